package com.symeto.SymeTo.bullet2;

import com.symeto.SymeTo.Utils.CollisionChecker;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.sound.ObjectPool;
import com.symeto.SymeTo.sound.Poolable;

/**
 * Pool of Circle hitboxes. Every Circle it makes gets this pool and the one CollisionChecker
 * passed in here.
 */
public final class EnemyBulletPool extends ObjectPool {
    private CollisionChecker owner;

    public EnemyBulletPool(CollisionChecker owner) {
        super(15000);
        this.owner = owner;
    }

    /**
     * Takes a pooled Circle and sets it from the bullet's world position and world rotation.
     */
    public Circle spawn(Bullet2 bullet) {
        Circle instance = (Circle) super.obtain();
        instance.position = bullet.worldPosition;
        instance.setHitbox(bullet.worldRotation);
        return instance;
    }

    @Override
    public Poolable newObject() {
        return new Circle(this, owner);
    }
}
