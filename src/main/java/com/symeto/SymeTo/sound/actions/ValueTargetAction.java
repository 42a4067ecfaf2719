/*
 * The player ship takes value through takeDamage, with the held target entity passed along. The
 * reset releases that entity, then zeroes value and drops the reference.
 */
package com.symeto.SymeTo.sound.actions;

import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.enemy.attack.PlayerShip;

public final class ValueTargetAction extends Callbacks.SingleArgCallback {
    public int value;
    public ManagedEntity target;

    @Override
    public final void onEvent(PlayerShip player) {
        int i = this.value;
        player.takeDamage(i, i, true, this.target, false);
    }

    @Override
    public final void onReset() {
        super.onReset();
        ManagedEntity managedEntity = this.target;
        if (managedEntity != null) {
            managedEntity.release();
        }
        this.value = 0;
        this.target = null;
    }
}
