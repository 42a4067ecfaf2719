/*
 * Starts loading the product's current SKU through the player loader, showing the loading screen
 * first, which ItemCloseAction later ends. Three callbacks report back through shared flags.
 * Completion sets both ready and failed. An error always sets ready, then sets failed only when
 * the error is of type g and otherwise shows an error on the page's stage. Cancel sets only ready.
 */
package com.symeto.SymeTo.shop;

import com.badlogic.gdx.g.g;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.billing.CompletionHandler;
import com.symeto.SymeTo.billing.ErrorCallback;
import com.symeto.SymeTo.screen.ScreenPage;

public final class ItemFinishAction extends Action
{
    private Product product;
    final BooleanState ready;
    final BooleanState failed;
    final ScreenPage page;

    public ItemFinishAction(Product product, BooleanState ready, BooleanState failed, ScreenPage page)
    {
        this.product = product;
        this.ready = ready;
        this.failed = failed;
        this.page = page;
    }

    @Override
    public final void run2()
    {
        this.product.game.loader.loadingScreen.begin();
        // The callbacks are assigned before load is called, so they are in place even if the
        // loader reports back during that call; each assignment replaces any handler left by an
        // earlier action.
        this.product.game.playerLoader.onComplete = new CompletionHandler()
        {
            @Override
            public final void onComplete()
            {
                ItemFinishAction.this.ready.setEnabled(true);
                ItemFinishAction.this.failed.setEnabled(true);
            }
        };
        this.product.game.playerLoader.onError = new ErrorCallback()
        {
            @Override
            public final void onError(Throwable error)
            {
                ItemFinishAction.this.ready.setEnabled(true);
                if(error instanceof g)
                {
                    ItemFinishAction.this.failed.setEnabled(true);
                }
                else
                {
                    ItemFinishAction.this.page.stage.showError(null, null);
                }

            }
        };
        this.product.game.playerLoader.onCancel = new Runnable()
        {
            @Override
            public final void run()
            {
                ItemFinishAction.this.ready.setEnabled(true);
            }
        };
        // getSku is read at this moment, so a list-based product loads the first SKU not yet
        // purchased now.
        this.product.game.playerLoader.load(this.product.getSku());
    }
}
