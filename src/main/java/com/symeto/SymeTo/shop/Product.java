/*
 * Base for a shop product in one of two forms: a single-SKU product with a fixed SKU and texture,
 * or a list-based product that moves through a list of SKUs as they are purchased. Ownership and
 * consumability are checked against the save manager's purchase records for the current SKU.
 * Subclasses define purchase and may override onPurchased, which ItemCloseAction calls before
 * purchase.
 */
package com.symeto.SymeTo.shop;

import com.badlogic.gdx.g.i;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.h.a.b_2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.GameScreen;

import java.util.Iterator;

public abstract class Product
{
    public GameScreen game;
    public final String title;
    public final String sku;
    public a_2<String> skus;
    public final o texture;
    public final int sortOrder;
    public final boolean skuListBased;
    public b_2 view;
    public boolean viewAttached;
    /**
     * Fixed at construction from the SKU current then, even after later purchases change what
     * getSku returns.
     */
    final i type;
    private String defaultSku;

    public Product(GameScreen game, String title, String sku, String defaultSku, o texture, int sortOrder)
    {
        this.game = game;
        this.title = title;
        this.sku = sku;
        this.defaultSku = defaultSku;
        this.texture = texture;
        this.sortOrder = sortOrder;
        this.skuListBased = false;
        // getSku reads skuListBased and defaultSku, so both are assigned before this call.
        this.type = game.musicPlayer.typeOf(this.getSku());
    }

    public Product(GameScreen game, String title, String sku, a_2<String> skus)
    {
        this.game = game;
        this.title = title;
        this.sku = sku;
        this.skus = skus;
        this.texture = null;
        // List-based products always get sort order 80 and no texture.
        this.sortOrder = 80;
        this.skuListBased = true;
        // skus and skuListBased are set above because getSku walks the list here.
        this.type = game.musicPlayer.typeOf(this.getSku());
    }

    /**
     * viewAttached stays true once set: passing null later clears view but not the flag.
     */
    public final void setView(b_2 view)
    {
        this.view = view;
        if(view != null)
        {
            this.viewAttached = true;
        }

    }

    // The first SKU not yet owned, or the last one once all are owned.
    public final String getSku()
    {
        if(this.skuListBased)
        {
            Iterator iterator = this.skus.j();

            while(iterator.hasNext())
            {
                String candidate = (String)iterator.next();
                if(!this.game.saveManager.inAppPurchase.isPurchased(candidate))
                {
                    return candidate;
                }
            }

            // Reached only when every SKU in the list is already purchased.
            return this.skus.a(this.skus.b - 1);
        }
        else
        {
            return this.defaultSku;
        }
    }

    /**
     * An entitlement counts as consumable only until its current SKU is purchased, and any type
     * other than these two returns false.
     */
    public boolean isConsumable()
    {
        switch(this.type)
        {
        case CONSUMABLE:
            return true;
        case ENTITLEMENT:
            return !this.game.saveManager.inAppPurchase.isPurchased(this.getSku());
        default:
        }
        return false;
    }

    public final boolean isOwned()
    {
        return this.game.saveManager.inAppPurchase.isPurchased(this.getSku());
    }

    public abstract void purchase(PlayScreen screen, PageStack pages);

    public void onPurchased()
    {
    }
}
