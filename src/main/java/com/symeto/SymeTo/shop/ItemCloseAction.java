/*
 * Runs when the purchase flow closes: it ends the loading screen, clears the page's stage and,
 * only if the ready flag is set, applies the purchase. For entitlement products the SKU is
 * recorded as owned before the follow-up runnable and the product's own purchase step run.
 */
package com.symeto.SymeTo.shop;

import com.badlogic.gdx.g.i;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.ScreenPage;

public final class ItemCloseAction extends Action
{
    private Product product;
    private ScreenPage page;
    private BooleanState ready;
    private PageStack pages;
    private Runnable then;

    public ItemCloseAction(Product product, ScreenPage page, BooleanState ready, PageStack pages, Runnable then)
    {
        this.product = product;
        this.page = page;
        this.ready = ready;
        this.pages = pages;
        this.then = then;
    }

    @Override
    public final void run2()
    {
        this.product.game.loader.loadingScreen.end();
        this.page.stage.clear();
        if(this.ready.enabled)
        {
            this.product.onPurchased();
            if(this.product.type == i.ENTITLEMENT)
            {
                // getSku is evaluated before markOwned, so a list-based product records the SKU
                // just bought rather than the next one.
                this.product.game.saveManager.inAppPurchase.markOwned(this.product.getSku());
            }

            this.then.run();
            // Runs after then, on the stage that was cleared above.
            this.product.purchase(this.page.stage, this.pages);
        }

    }
}
