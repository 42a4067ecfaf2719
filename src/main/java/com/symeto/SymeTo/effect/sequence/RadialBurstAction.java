/*
 * Queues a delayed curved move and a turn on a pattern enemy. The run waits layer, then starts a
 * curved move to startX and startY over lifetime with the stored easing, and unmirrors the enemy.
 * After a wait equal to the move's length it turns the enemy by fireDelay.
 */
package com.symeto.SymeTo.effect.sequence;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.pattern.AttackState;

public final class RadialBurstAction implements Runnable {
    private SequenceFactory owner;
    private PatternEnemy enemy;
    private float offsetX;
    private float startX;
    private float startY;
    private int lifetime;
    private int layer;
    private Interpolation easing;
    private int delay;
    
    /**
     * spreadCount becomes the initial wait layer, and fireDelay becomes the turn amount rather
     * than a wait.
     */
    public RadialBurstAction(SequenceFactory context, PatternEnemy e, float startX, float startY, int lifeTime, int spreadCount, Interpolation spreadDir, int fireDelay) {
        owner = context;
        enemy = e;
        offsetX = 0.0f;
        this.startX = startX;
        this.startY = startY;
        lifetime = lifeTime;
        layer = spreadCount;
        easing = spreadDir;
        delay = fireDelay;
    }
    
    @Override
    public final void run() {
        AttackState context = this.owner.context;
        final PatternEnemy e = this.enemy;
        final float startX = this.startX;
        final float startY = this.startY;
        final int lifetime = this.lifetime;
        final int layer = this.layer;
        final Interpolation easing = this.easing;
        final int delay = this.delay;
        
        e.delay(layer);
        e.addAction(context.actions.motion.moveCurved(e, 0.0f, startX, startY, lifetime, easing));
        // The enemy must be a TransformActor here and a Bullet2 for the turn below, or the casts
        // throw ClassCastException.
        e.addAction(context.actions.tween.unmirror((TransformActor) e));
        // Waiting lifetime, the same duration as the curved move, queues the turn only after the
        // move has run its course.
        e.delay(lifetime);
        e.addAction(context.actions.motion.turn((Bullet2) e, (float) delay));
    }
}
