/*
 * Shop product for an extra life that builds its own preview view. It passes localized name and
 * description text and two product keys to Product. The view shows a preview of a fresh character
 * made from the registry defaults, placed beside the localized image text with the life icon
 * tinted light green. The preview's direction cycles through a repeating delayed action, and
 * purchase itself does nothing here.
 */
package com.symeto.SymeTo.items;

import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.h.a.b.q;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.shop.Product;
import com.symeto.SymeTo.ui.BulletPreviewPanel;
import com.symeto.GameScreen;

// 追加ライフアイテム
public final class AdditionalLifeItem extends Product {
    public AdditionalLifeItem(GameScreen game) {
        super(game,
            game.loader.localization.bundle.a("items-additional-life-name"),
            game.loader.localization.bundle.a("items-additional-life-description"),
            new a_2<String>(new String[]{"others.additional_life_1", "others.additional_life_2"}));

        final BulletPreviewPanel preview = new BulletPreviewPanel(game, 0f);
        final CharacterDef defaultChar = new CharacterDef(game.loader.data.registry.defaults);
        // Refreshes the new character's sprites before the character is handed to the preview.
        defaultChar.refreshSprites();
        preview.setSourceQuiet(defaultChar);
        // Rotate the preview every 0.2 seconds, forever
        preview.addAction(com.badlogic.gdx.h.a.a.a_2.b(com.badlogic.gdx.h.a.a.a_2.a(0.2F,
            com.badlogic.gdx.h.a.a.a_2.a(new Runnable() { @Override public void run() { preview.cycleDirection(); } }))));
        preview.directionCount = 4;

        q container = new q();
        container.c(preview).a(32.0F).b(40.0F);

        q infiniteLives = new q();
        infiniteLives.c(container);
        infiniteLives.c(new h(
            game.loader.localization.bundle.a("items-additional-life-image"),
            new h.a_2(game.loader.textures.lifeIcon, Colors.lightGreen)));
        setView(infiniteLives);
    }

    @Override public void purchase(PlayScreen playScreen, PageStack pageStack) {}
}
