package com.symeto.SymeTo.world.tasks;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;

/**
 * A task run at a bullet (SpiralEnemy's burst when an orb leaves the field): onTrigger gets the
 * bullet it runs at, and track hands each bullet it makes to the list that spawns them.
 */
public abstract class SpawnTask extends PooledTask {

    @Override
    public final void spawnAt(Bullet2 parent) {
        onTrigger(parent);
    }

    public abstract void onTrigger(Bullet2 source);

    public final void track(Bullet2 bullet) {
        add(bullet);
    }
}
