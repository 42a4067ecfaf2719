package com.symeto.SymeTo.actions;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.l.style.TextStyle;

/**
 * Lifetime, stopper and orbit steps read through the action factory (actionFactory.lifetime,
 * actionFactory.pathFollower, Motions.orbit), built on BulletFactory's actions.
 */
public final class LifetimeActions {
    /** Frames a lifetime counts down before it removes its bullet. */
    public static final int FRAMES = 600;

    private final BulletFactory motion;

    LifetimeActions(BulletFactory motion) {
        this.motion = motion;
    }

    /** A frame countdown that removes the bullet (lifetime.create(actor)). */
    public final TextStyle create(Bullet2 b) { return motion.lifetime(b, FRAMES); }

    /** The bullet's running countdowns are dropped and a new one starts (lifetime.reset(self)). */
    public final TextStyle reset(final Bullet2 b) {
        return motion.createCall(() -> { b.removeEventsOfType(BulletFactory.Lifetime.class); b.addAction(motion.lifetime(b, FRAMES)); });
    }

    /** The stopper is set, so what polls it stops (pathFollower.create(stopper)). */
    public final TextStyle create(final BooleanState stopper) { return motion.createCall(() -> stopper.set(true)); }

    /** The bullet circles center at radius, one degree a frame, with no end (orbit.around(position, orb, 20f)). */
    public final TextStyle around(Vector2 center, Bullet2 b, float radius) { return motion.circle(b, center, radius, 1f, 0); }

    /**
     * The copier's copies put on every interval frames with no end, around the point the caller
     * read once (orbit.around(getPosition(), glowOrb, 20f), ended by the guard's flag); the point
     * is not read, the copies start where their source stands.
     */
    public final com.symeto.SymeTo.l.style.CircleStyle around(Vector2 unusedCenter, com.symeto.SymeTo.bullet.tasks.PooledItem copier, float interval) {
        return motion.tasks.spawnRange(copier, Math.max(1, (int) interval), Integer.MAX_VALUE);
    }
}
