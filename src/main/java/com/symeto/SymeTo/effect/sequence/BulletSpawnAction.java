/*
 * Queues a move-and-turn step on a pattern enemy when run, with every setting fixed at
 * construction. The run sets the enemy's speed and starts an orbit around the given bullet at a
 * fixed angle. It also queues a move to (startX, startY) over lifetime. It then waits interval and
 * queues a turn.
 */
package com.symeto.SymeTo.effect.sequence;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AnchorMode;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.pattern.AttackState;

public final class BulletSpawnAction implements Runnable {
    private SequenceFactory owner;
    private PatternEnemy enemy;
    private Bullet2 bullet;
    private float startX;
    private float startY;
    private int lifetime;
    private float speed;
    private float angle;
    private int count;
    private int interval;
    private int delay;
    
    /**
     * The constructor renames two arguments: lifeTime is stored in lifetime and spreadCount in
     * count, which is the orbit's last argument.
     */
    public BulletSpawnAction(SequenceFactory context, PatternEnemy e, Bullet2 bullet, float startX, float startY, int lifeTime, float speed, float angle, int spreadCount, int interval, int delay) {
        owner = context;
        enemy = e;
        this.bullet = bullet;
        this.startX = startX;
        this.startY = startY;
        this.lifetime = lifeTime;
        this.speed = speed;
        this.angle = angle;
        this.count = spreadCount;
        this.interval = interval;
        this.delay = delay;
    }
    
    @Override
    public final void run() {
        AttackState context = this.owner.context;
        final PatternEnemy e = this.enemy;
        final Bullet2 bullet = this.bullet;
        final float startX = this.startX;
        final float startY = this.startY;
        final int lifetime = this.lifetime;
        final float speed = this.speed;
        final float fixedAngle = this.angle;
        final int delay = this.delay;
        final int interval = this.interval;
        final int count = this.count;
        
        e.addAction(context.actions.motion.setSpeed(e, speed));
        e.addAction(context.actions.motion.orbit(e, bullet, false, fixedAngle, count));
        // The move is queued with the speed and orbit actions before any wait, so the interval
        // below, not lifetime, decides when the turn is queued.
        e.addAction(context.actions.motion.moveTo(e, startX, startY, AnchorMode.DEFAULT, lifetime, Interpolation.a));
        e.delay(interval);
        // The field named delay is not a wait here; it becomes the turn argument as a float, for
        // example 90 becomes 90.0f. The enemy must be a Bullet2 at run time or the cast throws
        // ClassCastException.
        e.addAction(context.actions.motion.turn((Bullet2) e, (float) delay));
    }
}
