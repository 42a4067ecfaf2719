/*
 * This callback applies value to the pattern enemy through takeDamage, passing it in both amount
 * positions along with the entity. The reset zeroes value and leaves settings in place.
 */
package com.symeto.SymeTo.sound.actions;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;

public final class ValueAction extends Callbacks.DualArgCallback {
    public GameScreen settings;
    public int value;

    @Override
    public final void onEvent(PatternEnemy enemy, ManagedEntity entity) {
        int i = this.value;
        enemy.takeDamage(i, i, true, entity, false);
    }

    @Override
    public final void onReset() {
        super.onReset();
        this.value = 0;
    }
}
