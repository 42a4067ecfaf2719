package com.symeto.SymeTo.logic.action.move;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.l.style.TextStyle;
import com.symeto.SymeTo.sound.ReflectActorPool;

/**
 * The name the spell scripts give the bullet-motion factory (actions.moves, an actions.BulletFactory)
 * where they fill in a pooled circle move by hand (moves.circleMovePool, moves.defaultCurve).
 */
public abstract class MoveActions extends com.symeto.SymeTo.actions.sequence.visual.VisualActions {
    /** The easing a script gives a move when it names none. */
    public final Interpolation defaultCurve = Interpolation.a;
    public final ReflectActorPool<CircleMove> circleMovePool;

    protected MoveActions(com.badlogic.gdx.utils.a_2<ReflectActorPool> pools) {
        this.circleMovePool = new ReflectActorPool<>(pools, CircleMove.class, 50);
    }

    /**
     * target spirals out from where it stands: turns full turns, FRAMES_PER_TURN frames each, its
     * distance from that point easing from 0 to distance along curve.
     */
    public static class CircleMove extends TextStyle {
        public static final int FRAMES_PER_TURN = 60;
        public Bullet2 target;
        public float distance;
        public int turns;
        public Interpolation curve;
        private float centerX, centerY;
        private int frame;

        @Override
        public final void update() {
            if (target.isRemoved()) { frame = 0; detach(); return; }
            if (frame == 0) { centerX = target.position.a; centerY = target.position.b; }
            frame++;
            int duration = Math.max(1, turns * FRAMES_PER_TURN);
            float t = Math.min(1f, frame / (float) duration);
            float r = (curve != null ? curve : Interpolation.a).apply(0f, distance, t);
            double rad = Math.toRadians(360.0 * turns * t);
            target.position.a = centerX + r * (float) Math.cos(rad);
            target.position.b = centerY + r * (float) Math.sin(rad);
            if (frame >= duration) { frame = 0; detach(); }
        }
    }
}
