/*
 * Adds one new action to the FlashEffect's flash actor after clearing its old ones; the action
 * gets 0.8, 0.1 and Interpolation.k_2.
 */
package com.symeto.SymeTo.ui;

/** Restarts the flash actor's alpha action */
public final class FadeOutRunnable implements Runnable
{
    private FlashEffect flash;
    public FadeOutRunnable(FlashEffect flashEffect)
    {
        super();
        this.flash = flashEffect;
    }

    @Override
    public void run()
    {
        // Clearing first stops any earlier action from running alongside the new one.
        flash.flashActor.clearActions();
        flash.flashActor.addAction(com.badlogic.gdx.h.a.a.a_2.d(0.8f, 0.1f, com.badlogic.gdx.math.Interpolation.k_2));
    }
}
