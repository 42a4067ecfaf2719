/*
 * Shop product that adds coinValue coins to the saved wallet on each purchase.
 */
package com.symeto.SymeTo.items;

import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.shop.Product;
import com.symeto.GameScreen;

// コインアイテム
public final class CoinItem extends Product {
    private int coinValue = 5000000;
    private GameScreen game3;

    public CoinItem(GameScreen game) {
        super(game,
            game.loader.localization.bundle.a("items-coin-name"),
            game.loader.localization.bundle.a("items-coin-description", 5000000),
            "others.coin", game.loader.skin.atlas.coinTexture, 60);
        game3 = game;
    }

    @Override
    public void purchase(PlayScreen playScreen, PageStack pageStack) {
        game3.saveManager.wallet.addCoins(coinValue);
    }
}
