/*
 * Shop product for removing ads whose view is set, through setView, to an animated ad icon inside
 * a LayoutTable. On purchase it first pauses the play screen with 0.8 and then restarts the app,
 * with no other work done here.
 */
package com.symeto.SymeTo.items;

import com.badlogic.gdx.h.a.b.e;
import com.badlogic.gdx.utils.ah;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.shop.Product;
import com.symeto.SymeTo.ui.AnimatedSprite;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.GameScreen;

// 広告削除アイテム
public final class EraseAdsItem extends Product {
    public EraseAdsItem(GameScreen game) {
        super(game,
            game.loader.localization.bundle.a("items-erase-ads-name"),
            game.loader.localization.bundle.a("items-erase-ads-description"),
            "others.erase_ads", game.loader.skin.atlas.eraseAdsTexture, 40);

        // Animated ad icon
        e icon = new AnimatedSprite(game.loader.skin.atlas.adsIcon, 10);
        icon.a(ah.d);

        LayoutTable adsStopView = new LayoutTable(game);
        adsStopView.c(icon).b(30.0F);
        setView(adsStopView);
    }

    @Override
    public void purchase(PlayScreen playScreen, PageStack pageStack) {
        playScreen.pauseGame(0.8f);
        playScreen.restartApp();
    }
}
