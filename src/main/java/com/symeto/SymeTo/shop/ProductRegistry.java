/*
 * Creates the four shop products, all sharing the same game, and adds them in the order
 * EraseAdsItem, AllCharactersItem, AdditionalLifeItem, CoinItem.
 */
package com.symeto.SymeTo.shop;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.items.AdditionalLifeItem;
import com.symeto.SymeTo.items.AllCharactersItem;
import com.symeto.SymeTo.items.CoinItem;
import com.symeto.SymeTo.items.EraseAdsItem;
import com.symeto.GameScreen;

public final class ProductRegistry
{
    public a_2<Product> products;

    public ProductRegistry(GameScreen game)
    {
        this.products = new a_2<>();
        this.products.a(new EraseAdsItem(game));
        this.products.a(new AllCharactersItem(game));
        this.products.a(new AdditionalLifeItem(game));
        this.products.a(new CoinItem(game));
    }
}
