package com.symeto.SymeTo.enemy;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.group.BulletGroup;
import com.symeto.SymeTo.events.ChangeListener;

/**
 * The listener Bullet2.spawnEffectsIfMatch adds: when the group that changes is target, owner
 * queues the spawn event its spawner makes for it.
 */
public final class Bullet2$2 extends ChangeListener {
    private final Bullet2 owner;
    private final Bullet2 target;

    public Bullet2$2(Bullet2 owner, Bullet2 target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onChange(BulletGroup group) {
        if (this.target == group) {
            this.owner.addEvent(this.owner.spawnRegistry.spawner.create(this.owner));
        }
    }
}
