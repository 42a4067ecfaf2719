/*
 * Ignoring the enemy, this callback calls disposeCurrentScreen on the entity. Its onReset only
 * defers to the base class, because it keeps no fields.
 */
package com.symeto.SymeTo.sound.actions;

import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;

public final class RenderAction extends Callbacks.DualArgCallback {
    @Override
    public final void onEvent(PatternEnemy enemy, ManagedEntity entity) {
        entity.disposeCurrentScreen();
    }

    @Override
    public final void onReset() {
        super.onReset();
    }
}
