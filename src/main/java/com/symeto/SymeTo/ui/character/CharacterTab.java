package com.symeto.SymeTo.ui.character;

import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Upgrade;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.conditions.CoinPurchaseCondition;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.ScreenPage;
import com.symeto.SymeTo.settings.TryCharacterTab;
import com.symeto.SymeTo.settings.UpgradesTab;
import com.symeto.SymeTo.ui.ConfirmDialog;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.HotbarPanel;
import com.symeto.SymeTo.ui.ItemList;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.ScrollPane;
import com.symeto.SymeTo.ui.UpgradeItem;
import com.symeto.stage.aimed.BossStage;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The main menu's character panel: a scrollable grid with one card per registered character. The
 * card of a character that is not available yet stays hidden until PanelShowAction reveals it
 * (through characterButtons) and then selects the character; a character sold for coins
 * (CoinPurchaseCondition) shows its card, and a tap on it offers to buy it. A tap on an available
 * character's card opens its upgrades (UpgradesTab). Below the grid, the try button opens the
 * try-character page (TryCharacterTab) for the character last selected.
 */
public final class CharacterTab extends ScreenPage {
    public final GameScreen game;
    /** The demo playing behind the menu. */
    public final BossStage demo;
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
    /** Opens the try-character page for the selected character; shown once one is selected. */
    public final HighlightButton tryButton;
    /** The try-character page over the demo, kept so that its toggle stays the demo's switch. */
    public final TryCharacterTab tryPage;

    private final float[] vertices = new float[1];

    public CharacterTab(GameScreen game, BossStage demo, PageStack popups) {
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
            // Shown once the character is available, or while it is for sale.
            card.setVisible(card.source.isAvailable(game.saveManager) || card.source.animationSet instanceof CoinPurchaseCondition);
        }
        // A tap selects an available character and opens its upgrades, and offers a locked one
        // that is for sale.
        characterGrid.onSelected = characterGrid.onDeselected = new ItemList.ItemClickHandler() {
            @Override
            public void onItemClicked(HotbarPanel card, CharacterDef character) {
                if (character.isAvailable(CharacterTab.this.game.saveManager)) {
                    select(character);
                    openUpgrades(character);
                } else if (character.animationSet instanceof CoinPurchaseCondition) {
                    offerPurchase(character, (CoinPurchaseCondition) character.animationSet);
                }
            }
        };
        preview = new ScrollPane(characterGrid, game.loader.styles.scrollPanes.standard);
        tryPage = new TryCharacterTab(game, demo);
        tryButton = new HighlightButton(game, HighlightButton.ClickMode.INSTANT, null, game.loader.ui.dialogs.linkBackground);
        tryButton.c(new com.badlogic.gdx.h.a.b.h(game.loader.localization.bundle.a("characterTab-try"),
                new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.labelFont, com.badlogic.gdx.graphics.Color.a)));
        tryButton.setVisible(false);
        tryButton.callback = new Action() {
            @Override
            public void run2() {
                openTryCharacter(selected);
            }
        };
        LayoutTable root = new LayoutTable(game);
        root.add(preview).expand().fill();
        root.row();
        root.add(tryButton).height(50f).expandX().fillX();
        setRoot(root);
    }

    /**
     * Opens the try-character page over the demo: the character's ship comes into the demo's fight
     * (setShotFactory) with the fight's waves on, drawn over the boss, at full speed, and takes the
     * touches the page leaves; the page's back (its onBack) winds each of these down again.
     */
    private void openTryCharacter(CharacterDef character) {
        // The ship before (the demo's resting one, or the last one tried) leaves the party, so the
        // ship setShotFactory adds is the one it picks (index 0).
        demo.characters.f();
        demo.setShotFactory(character);
        demo.setSpellActive(true);
        demo.setBossEffect(true);
        demo.addAction(demo.actions.motionFactory.spawnColorTween(demo, 1.0F, 60, com.badlogic.gdx.math.Interpolation.d));
        tryPage.active = true;
        game.setInputProcessor(new com.badlogic.gdx.m(stage.inputMultiplexer, demo.activeCharacter));
        stage.openPage(tryPage);
    }

    /**
     * Asks whether to buy the character for the condition's price. Yes, with enough coins, takes
     * the coins and records the condition's item as bought (level 1 in the upgrades), which
     * unlocks the character; without enough coins nothing changes.
     */
    private void offerPurchase(final CharacterDef character, final CoinPurchaseCondition price) {
        final ConfirmDialog dialog = new ConfirmDialog(game,
                game.loader.localization.bundle.a("characterTab-confirm-coin-buy", Integer.valueOf(price.quantity)), true);
        stage.darken(0.8f);
        stage.showDialog(dialog);
        dialog.show();
        dialog.firstChoice.callback = new Action() {
            @Override
            public void run2() {
                if (game.saveManager.wallet.canAfford(price.quantity)) {
                    game.saveManager.wallet.spend(price.quantity);
                    game.saveManager.upgrades.preferences.putInteger(price.itemId, 1);
                    game.saveManager.upgrades.preferences.flush();
                    select(character);
                }
                stage.lighten();
                dialog.hide(0.25f);
            }
        };
        dialog.secondChoice.callback = new Action() {
            @Override
            public void run2() {
                stage.lighten();
                dialog.hide(0.25f);
            }
        };
    }

    /** Opens the upgrades page of the character: one item for each upgrade its tree holds. */
    private void openUpgrades(CharacterDef character) {
        UpgradesTab page = new UpgradesTab(game);
        for (Upgrade upgrade : game.upgradeTreeBuilder.upgradesFor(character.key).j()) {
            UpgradeItem item = new UpgradeItem(game, upgrade, page);
            page.items.a(item);
            page.itemTable.add(item).width(GameConstants.itemWidth).padBottom(20);
            page.itemTable.row();
        }
        stage.push(page);
    }

    /** Marks the character as the selected one; the try button shows. */
    public final void select(CharacterDef character) {
        selected = character;
        tryButton.setVisible(true);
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
