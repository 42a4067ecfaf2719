package com.symeto.SymeTo.ui.character;

import com.symeto.GameScreen;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.ScreenPage;
import com.symeto.SymeTo.ui.HotbarPanel;
import com.symeto.SymeTo.ui.ItemList;
import com.symeto.SymeTo.ui.ScrollPane;
import com.symeto.stages.play.title.TitleDemo;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The main menu's character panel: a scrollable grid with one card per registered character. The
 * card of a character that is not available yet stays hidden until PanelShowAction reveals it
 * (through characterButtons) and then selects the character.
 */
public final class CharacterTab extends ScreenPage {
    public final GameScreen game;
    /** The demo playing behind the menu. */
    public final TitleDemo demo;
    /** The menu's popup queue. */
    public final PageStack popups;
    /** One card per character, in registration order. */
    public final ItemList characterGrid;
    /** Scrolls over characterGrid. */
    public final ScrollPane preview;
    /** Each card by its character's key. */
    public final HashMap<String, HotbarPanel> characterButtons = new HashMap<String, HotbarPanel>();
    /** The character last selected, null until select is called. */
    public CharacterDef selected;

    private final float[] vertices = new float[1];

    public CharacterTab(GameScreen game, TitleDemo demo, PageStack popups) {
        super();
        this.game = game;
        this.demo = demo;
        this.popups = popups;
        theme = game.loader.themes.characters;
        characterGrid = new ItemList(game, game.unlockManager, game.loader.drawables.backgrounds.partyListBackground);
        Iterator<HotbarPanel> it = characterGrid.items.j();
        while (it.hasNext()) {
            HotbarPanel card = it.next();
            characterButtons.put(card.source.key, card);
            // Shown once the character is available.
            card.setVisible(card.source.isAvailable(game.saveManager));
        }
        preview = new ScrollPane(characterGrid, game.loader.styles.scrollPanes.standard);
        setRoot(preview);
    }

    /** Marks the character as the selected one. */
    public final void select(CharacterDef character) {
        selected = character;
    }

    @Override
    public void build() {
        vertices[0] = getRoot().getStage().b.c;
    }

    @Override
    public float[] getVertices() {
        return vertices;
    }

    @Override
    public void onExit() {
    }
}
