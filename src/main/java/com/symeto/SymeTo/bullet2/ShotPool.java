/*
 * Works like EnemyBulletPool but with Rectangle hitboxes: newObject2 builds a Rectangle bound to
 * this pool and the given CollisionChecker, and spawn places it at a Bullet2's world position and
 * sets its hitbox from the bullet's world rotation.
 */
package com.symeto.SymeTo.bullet2;

import com.symeto.SymeTo.Utils.CollisionChecker;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.shape.Rectangle;
import com.symeto.SymeTo.sound.ObjectPool;
import com.symeto.SymeTo.sound.Poolable;

public final class ShotPool extends ObjectPool {
    private CollisionChecker owner;

    public ShotPool(CollisionChecker owner) {
        super(1000);
        this.owner = owner;
    }

    public Rectangle spawn(Bullet2 bullet) {
        Rectangle instance = (Rectangle) super.obtain();
        instance.position = bullet.worldPosition;
        instance.setHitbox(bullet.worldRotation);
        return instance;
    }

    /** Callers' name for spawn. */
    public Rectangle obtain(Bullet2 bullet) { return spawn(bullet); }

    /**
     * Another alias that only runs spawn.
     */
    public Rectangle obtainFor(Bullet2 bullet) { return spawn(bullet); }

    @Override
    public Poolable newObject2() {
        return new Rectangle(this, owner);
    }
}
