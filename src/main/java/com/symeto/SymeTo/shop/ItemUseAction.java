/*
 * A trigger that, when run, makes the given frame animation wait a fixed quarter of a second,
 * whatever the product.
 */
package com.symeto.SymeTo.shop;

import com.symeto.SymeTo.callbacks.Trigger;
import com.symeto.SymeTo.ui.FrameAnimationActor;

public final class ItemUseAction extends Trigger
{
    private Product product;
    private FrameAnimationActor animation;

    public ItemUseAction(Product product, FrameAnimationActor animation)
    {
        this.product = product;
        this.animation = animation;
    }

    @Override
    public final void run()
    {
        this.animation.waitSeconds(0.25F);
    }
}
