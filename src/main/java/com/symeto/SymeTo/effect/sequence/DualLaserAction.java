/*
 * Queues a two-axis move on a pattern enemy and then ends its sequence. The run moves the enemy by
 * startX on x with one easing and by startY on y with another, both over layer. It then unmirrors
 * the enemy, waits layer and queues finish.
 */
package com.symeto.SymeTo.effect.sequence;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.pattern.AttackState;

public final class DualLaserAction implements Runnable {
    private SequenceFactory owner;
    private PatternEnemy enemy;
    private float startX;
    private float startY;
    private int layer;
    private int phase;
    private Interpolation colorA;
    private Interpolation colorB;
    
    /**
     * spreadCount is stored as layer and used as both the move duration and the wait; spreadDir
     * and fireDir become the x and y easings.
     */
    public DualLaserAction(SequenceFactory context, PatternEnemy e, float startX, float startY, int spreadCount, Interpolation spreadDir, Interpolation fireDir) {
        owner = context;
        enemy = e;
        this.startX = startX;
        this.startY = startY;
        layer = spreadCount;
        phase = 0;
        colorA = spreadDir;
        colorB = fireDir;
    }
    
    @Override
    public final void run() {
        AttackState context = this.owner.context;
        final PatternEnemy e = this.enemy;
        final float startX = this.startX;
        final float startY = this.startY;
        final int layer = this.layer;
        final Interpolation colorA = this.colorA;
        final Interpolation colorB = this.colorB;
        
        e.delay(0);
        // The x and y moves are queued as two separate actions with equal duration so each axis
        // can have its own easing; for example startX 100 and startY 50 over layer 20 reach (+100,
        // +50) after 20.
        e.addAction(context.actions.motion.moveBy(e, startX, 0.0f, layer, colorA));
        e.addAction(context.actions.motion.moveBy(e, 0.0f, startY, layer, colorB));
        e.addAction(context.actions.tween.unmirror((TransformActor) e));
        // The wait equals the move duration, so finish is queued only after both axis moves
        // complete.
        e.delay(layer);
        e.addAction(context.actions.flow.finish(e));
    }
}
