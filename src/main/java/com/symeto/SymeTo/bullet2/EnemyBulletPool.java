/*
 * Pools Circle hitboxes for enemy bullets. newObject2 builds each Circle bound to this pool and to
 * the CollisionChecker given at construction. spawn takes one from ObjectPool, places it at a
 * Bullet2's world position and sets its hitbox from the bullet's world rotation, and the one-line
 * methods below all run spawn.
 */
package com.symeto.SymeTo.bullet2;

import com.symeto.SymeTo.Utils.CollisionChecker;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.sound.ObjectPool;
import com.symeto.SymeTo.sound.Poolable;

public final class EnemyBulletPool extends ObjectPool {
    /**
     * Handed to every Circle that newObject2 builds; only the constructor sets it.
     */
    private CollisionChecker owner;

    public EnemyBulletPool(CollisionChecker owner) {
        super(15000);
        this.owner = owner;
    }

    public Circle spawn(Bullet2 bullet) {
        // The cast expects ObjectPool to return what newObject2 builds, a Circle; super.obtain()
        // names the inherited no-argument obtain, not the obtain(Bullet2) alias below.
        Circle instance = (Circle) super.obtain();
        instance.position = bullet.worldPosition;
        instance.setHitbox(bullet.worldRotation);
        return instance;
    }

    /** Callers' names for spawn. */
    public Circle obtain(Bullet2 bullet) { return spawn(bullet); }
    public Circle create(Bullet2 bullet) { return spawn(bullet); }
    public Circle newCircle(Bullet2 bullet) { return spawn(bullet); }
    public Circle createCircle(Bullet2 bullet) { return spawn(bullet); }
    public Circle acquire(Bullet2 bullet) { return spawn(bullet); }
    public Circle circleFor(Bullet2 bullet) { return spawn(bullet); }
    public Circle createFor(Bullet2 bullet) { return spawn(bullet); }
    public Circle obtainFor(Bullet2 bullet) { return spawn(bullet); }
    public Circle attach(Bullet2 bullet) { return spawn(bullet); }
    public Circle track(Bullet2 bullet) { return spawn(bullet); }

    @Override
    public Poolable newObject2() {
        return new Circle(this, owner);
    }
}
