/*
 * Pooled number label with no state of its own, which simply runs the parent's bind and release
 * steps. Unlike DamagePopup and ScorePopup, its update has no getLoader reset between
 * disposeResources and release2, since there is nothing of its own to reset.
 */
package com.symeto.SymeTo.popup;

import com.symeto.SymeTo.bullet.NumberLabel;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameScreen;

public class SimplePopup extends NumberLabel {
    public SimplePopup(ReferencedPool pool, GameScreen screen) {
        super(pool, screen);
    }

    @Override
    public final void bindGame(GameScreen context) {
        setup(context);
        addPendingChild(context);
        removeBullet(context);
    }

    @Override
    public final void update() {
        updateChildDepths();
        disposeResources();
        release2();
        resetState();
        releaseActions();
        inUse = false;
    }

    @Override
    public void dispose() {
        super.dispose();
    }
}
