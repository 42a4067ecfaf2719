/*
 * A frame-animation condition that is met once the shared ready flag is enabled, which
 * ItemFinishAction's completion, error and cancel callbacks each do.
 */
package com.symeto.SymeTo.shop;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.ui.FrameAnimationActor;

public final class ItemReadyCondition extends FrameAnimationActor.Condition
{
    private Product product;
    private BooleanState ready;

    public ItemReadyCondition(Product product, BooleanState ready)
    {
        this.product = product;
        this.ready = ready;
    }

    @Override
    public final boolean isMet()
    {
        return this.ready.enabled;
    }
}
