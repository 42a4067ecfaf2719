package com.symeto.SymeTo.event;

import com.symeto.SymeTo.bullet.Bullet2;

/**
 * Told of a bullet by the action it is handed to (e.g. a path follower reporting each point it
 * passes, where the listener leaves a spark).
 */
public abstract class BulletListener {
    public abstract void onBullet(Bullet2 bullet);
}
