/*
 * Shop product that unlocks every character and then reveals the newly unlocked ones on the
 * character tab. isConsumable stays true only while super allows it and some character with an
 * available animation set is still locked for the save. onPurchased records each character in
 * stage order that is not yet available. purchase then walks that record, pushes a PanelShowAction
 * for the grid panel of each character that has become available, and deactivates the page stack
 * if it pushed any.
 */
package com.symeto.SymeTo.items;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.character.CharacterTab;
import com.symeto.SymeTo.ui.transition.PanelShowAction;
import com.symeto.SymeTo.shop.Product;
import com.symeto.SymeTo.ui.HotbarPanel;
import com.symeto.GameScreen;

import java.util.Iterator;

// 全キャラ開放アイテム
public final class AllCharactersItem extends Product {
    private final a_2<CharacterDef> characters;
    /**
     * Kept because the constructor's game argument is needed again by the overrides.
     */
    private GameScreen game2;

    public AllCharactersItem(GameScreen game) {
        super(game,
            game.loader.localization.bundle.a("items-all-character-name"),
            game.loader.localization.bundle.a("items-all-character-description"),
            "others.all_characters",
            game.loader.skin.atlas.charactersTexture, 80);
        game2 = game;
        characters = new a_2<>();
    }

    @Override
    public boolean isConsumable() {
        boolean hasUnavailable = false;
        for (CharacterDef def : game2.stageManager.characters.values()) {
            if (def.animationSet.available && !def.isAvailable(game2.saveManager)) {
                hasUnavailable = true;
                break;
            }
        }
        return super.isConsumable() && hasUnavailable;
    }

    @Override public void onPurchased() {
        characters.f();

        Iterator<String> names = game2.stageManager.order.j();
        while (names.hasNext()) {
            CharacterDef character = game2.stageManager.characters.get(names.next());
            if (!character.isAvailable(game2.saveManager)) {
                characters.a(character);
            }
        }
    }

    @Override
    public void purchase(PlayScreen playScreen, PageStack pageStack) {
        CharacterTab characterTab = (CharacterTab)playScreen.getPage(CharacterTab.class);

        // Only characters that onPurchased recorded while locked and that are available now get
        // shown, so nothing appears unless onPurchased ran before the unlock was saved.
        boolean movedGrid = false;
        Iterator<CharacterDef> it = characters.j();
        while (it.hasNext()) {
            CharacterDef character = it.next();
            if (character.isAvailable(game2.saveManager)) {
                HotbarPanel characterPanel = characterTab.characterGrid.panelFor(character);

                PanelShowAction action = new PanelShowAction(game2, pageStack, characterTab, characterPanel);
                pageStack.push(action);
                movedGrid = true;
            }
        }
        if (movedGrid) {
            pageStack.setActive(false);
        }
    }
}
