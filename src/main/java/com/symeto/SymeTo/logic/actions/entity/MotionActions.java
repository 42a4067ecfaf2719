package com.symeto.SymeTo.logic.actions.entity;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.SymeTo.l.style.TextStyle;
import com.symeto.SymeTo.sound.PoolRegistry;
import com.symeto.SymeTo.sound.ReflectActorPool;

/**
 * The name the boss scripts give the bullet-motion factory (actions.movement / actions.motion, an
 * actions.BulletFactory): the two pooled actions they fill in by hand, each with the factory's
 * context. It is also the sequences' VisualActions (sequenceActions.visual, with its colour flashes).
 */
public abstract class MotionActions extends com.symeto.SymeTo.logic.action.move.MoveActions {
    /** Handed to each action the scripts fill in by hand (attach.context = motion.context). */
    public final PoolRegistry context;
    public final ReflectActorPool<AttachAction> attachPool;
    public final ReflectActorPool<MoveInAreaAction> moveInAreaPool;
    public final ReflectActorPool<RandomMoveAction> randomMovePool;

    protected MotionActions(com.badlogic.gdx.utils.a_2<ReflectActorPool> pools, PoolRegistry context) {
        super(pools);
        this.context = context;
        this.attachPool = new ReflectActorPool<>(pools, AttachAction.class, 50);
        this.moveInAreaPool = new ReflectActorPool<>(pools, MoveInAreaAction.class, 50);
        this.randomMovePool = new ReflectActorPool<>(pools, RandomMoveAction.class, 50);
    }

    /** actor becomes a child of target (keeping its local position) on the first update. */
    public static class AttachAction extends TextStyle {
        public Bullet2 actor, target;
        public PoolRegistry context;

        @Override
        public final void update() {
            actor.attachTo(target);
            detach();
        }
    }

    /**
     * target moves to a random point of area over duration frames along interpolation; the point
     * is drawn from the game's random source on the first update.
     */
    public static class MoveInAreaAction extends TextStyle {
        public Bullet2 target;
        public RectGenerator area;
        public int duration;
        public Interpolation interpolation;
        public PoolRegistry context;
        private final Vector2 start = new Vector2(), end = new Vector2();
        private int frame;

        @Override
        public final void update() {
            if (frame == 0) {
                start.a(target.position.a, target.position.b);
                Vector2 point = area.generate(target.game.inputHandler, false);
                end.a(point.a, point.b);
            }
            frame++;
            float t = duration <= 0 ? 1f : Math.min(1f, frame / (float) duration);
            target.position.a = interpolation.apply(start.a, end.a, t);
            target.position.b = interpolation.apply(start.b, end.b, t);
            if (t >= 1f) {
                frame = 0;
                detach();
            }
        }
    }

    /**
     * actor wanders: it moves distance in a random direction over duration frames along
     * interpolation, the end point kept inside area (the boss's wander in BossPatternBuilder$17).
     */
    public static class RandomMoveAction extends TextStyle {
        public Bullet2 actor;
        public RectGenerator area;
        public float distance;
        public int duration;
        public Interpolation interpolation;
        public PoolRegistry context;
        private final Vector2 start = new Vector2(), end = new Vector2();
        private int frame;

        @Override
        public final void update() {
            if (frame == 0) {
                start.a(actor.position.a, actor.position.b);
                double angle = Math.toRadians(actor.game.inputHandler.nextFloat(0f, 360f));
                float x = start.a + distance * (float) Math.cos(angle);
                float y = start.b + distance * (float) Math.sin(angle);
                end.a(Math.max(area.minX, Math.min(area.maxX, x)), Math.max(area.minY, Math.min(area.maxY, y)));
            }
            frame++;
            float t = duration <= 0 ? 1f : Math.min(1f, frame / (float) duration);
            actor.position.a = interpolation.apply(start.a, end.a, t);
            actor.position.b = interpolation.apply(start.b, end.b, t);
            if (t >= 1f) {
                frame = 0;
                detach();
            }
        }
    }
}
