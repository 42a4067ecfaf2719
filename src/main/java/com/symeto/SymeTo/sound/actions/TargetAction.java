/*
 * On the player ship's event, this callback calls disposeCurrentScreen on its held target entity,
 * ignoring the ship itself.
 */
package com.symeto.SymeTo.sound.actions;

import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.enemy.attack.PlayerShip;

public final class TargetAction extends Callbacks.SingleArgCallback {
    public ManagedEntity target;

    @Override
    public final void onEvent(PlayerShip player) {
        this.target.disposeCurrentScreen();
    }

    @Override
    public final void onReset() {
        super.onReset();
        // The held entity is released before the reference is dropped; the null check covers a
        // callback that never got a target.
        ManagedEntity target2 = this.target;
        if (target2 != null) {
            target2.release();
        }
        this.target = null;
    }
}
