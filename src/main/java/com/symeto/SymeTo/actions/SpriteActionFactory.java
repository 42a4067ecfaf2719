/*
 * Holds three pools of 50 for one-step actions that each apply a single change to an EnemyBase,
 * then call release(). ToggleAction passes its visible value to setSuspended, SetFlagAction writes
 * its flag into the sprite's damageable field, and PauseAction calls isWideScreen() on the sprite.
 * The constructor is package-private, and the actions' public fields are filled by the code taking
 * them from a pool.
 */
package com.symeto.SymeTo.actions;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.l.style.TextStyle;

public final class SpriteActionFactory {
    public ReflectActorPool<ToggleAction> togglePool;
    public ReflectActorPool<SetFlagAction> setFlagPool;
    public ReflectActorPool<PauseAction> pausePool;

    SpriteActionFactory(a_2<ReflectActorPool> pools) {
        int capacity = 50;
        togglePool = new ReflectActorPool<>(pools, ToggleAction.class, capacity);
        setFlagPool = new ReflectActorPool<>(pools, SetFlagAction.class, capacity);
        pausePool = new ReflectActorPool<>(pools, PauseAction.class, capacity);
    }

    public static class ToggleAction extends TextStyle {
        public EnemyBase sprite;
        public boolean visible;

        @Override
        public final void update() {
            sprite.setSuspended(visible);
            release();
        }
    }

    public static class SetFlagAction extends TextStyle {
        public EnemyBase sprite;
        public boolean flag;

        @Override
        public final void update() {
            sprite.damageable = flag;
            release();
        }
    }

    public static class PauseAction extends TextStyle {
        public EnemyBase sprite;

        @Override
        public final void update() {
            sprite.isWideScreen();
            release();
        }
    }
}
