package com.symeto.SymeTo.logic.actions.shot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.actions.ActionFactory2;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TintedActor;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.geometry.PointGenerator;
import com.symeto.SymeTo.l.style.TextStyle;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.timeline.EventSpawner;

/**
 * A shot's own actions (ActionFactory2.shooter): speed tweens along a sampled curve, turns to its
 * course, sparks and fades. Most are the pooled actions of the scene factory; the curve tweens
 * are pooled here, and the caller sets their fields before adding them.
 */
public final class ShotActions {
    /** The factory the curve tweens belong to. */
    public final ActionFactory2 owner;
    public final ReflectActorPool<CurveTween> curveTweens;
    public final ReflectActorPool<HeldCurveTween> heldCurveTweens;

    public ShotActions(ActionFactory2 owner) {
        this.owner = owner;
        this.curveTweens = new ReflectActorPool<>(owner.pools, CurveTween.class, 100);
        this.heldCurveTweens = new ReflectActorPool<>(owner.pools, HeldCurveTween.class, 100);
    }

    /**
     * The mover goes to a random point of the area over frames (a boss drifting about the field
     * between its rings); distance is the farthest it is meant to go.
     */
    public final com.symeto.SymeTo.timeline.TimelineEvent emitCircle(Bullet2 mover, PointGenerator area, float distance, int frames, Interpolation path) {
        return owner.sceneFactory.wander(mover, area, 0f, distance, frames, path);
    }

    /**
     * A creator whose event runs the given one for at most frames updates and stops as soon as
     * the flag is raised (the phase's end), so a move started late in a phase does not outlast it.
     */
    public final EventSpawner emitGate(final com.symeto.SymeTo.timeline.TimelineEvent event, final BooleanState flag, final int frames) {
        return new EventSpawner() {
            @Override
            public com.symeto.SymeTo.timeline.TimelineEvent createEvent() {
                return ShotActions.this.owner.sceneFactory.stopOn(event, flag, frames);
            }
        };
    }

    /** Speed from from to to along angle over frames, then held until finishFrame. */
    public final TextStyle accelerate(Bullet2 shot, float from, float to, Rotation angle, int frames, Interpolation path, int finishFrame) {
        return owner.sceneFactory.accelerate(shot, from, to, angle, frames, path, finishFrame);
    }

    public final TextStyle accelerate(Bullet2 shot, float from, float to, Rotation angle, int frames, Interpolation path) {
        return owner.sceneFactory.accelerate(shot, from, to, angle, frames, path);
    }

    /** A speed tween, as accelerate (a burst shot's launch). */
    public final TextStyle emit(Bullet2 shot, float from, float to, Rotation angle, int frames, Interpolation path) {
        return accelerate(shot, from, to, angle, frames, path);
    }

    /** Turns the shot along its course. */
    public final TextStyle orient(Bullet2 shot) {
        return owner.sceneFactory.createAlignToVelocity(shot);
    }

    /** The shot flies on at speed. */
    public final TextStyle travel(Bullet2 shot, float speed) {
        return owner.sceneFactory.cruise(shot, speed);
    }

    /** The shot's tint eases to color over frames (sparks). */
    public final TextStyle emit(TintedActor shot, Color color, int frames, Interpolation path) {
        return owner.sceneFactory.tintTo(shot, color, frames, path);
    }

    /** Moves to a point of the area over frames (give or take variance), then raises arrived. */
    public final TextStyle emit(Bullet2 shot, PointGenerator area, int variance, int frames, Interpolation path, BooleanState arrived) {
        return owner.sceneFactory.create(shot, area, frames, variance, path, arrived);
    }

    /** Switches the shot's sprite to the effect mode (GameConstants.EFFECT_*). */
    public final TextStyle emitEffect(TransformActor shot, int mode) {
        return owner.sceneFactory.animate(shot, mode);
    }

    /** The shot fades out and is taken off. */
    public final EventSpawner createFade(TintedActor shot) {
        return owner.spellEffects.bullets.shakeFactory.createFade(shot);
    }

    /** Spawns the pooled item's shots. */
    public final EventSpawner createCallback(PooledItem item) {
        return owner.spellEffects.bullets.glowFactory.createCallback(item);
    }

    /** Runs the Runnable once, from the stage's spawner. */
    public final EventSpawner createCallback(Runnable callback) {
        return owner.spellEffects.bullets.shockFactory.newCallback(callback);
    }

    /** Takes the shot off. */
    public final com.symeto.SymeTo.l.style.CircleStyle finish(Bullet2 shot) {
        return owner.trailFactory.remove(shot);
    }

    // Shot launches under the stage scripts' names: emitWave and emitRing are speed tweens
    // (emitArc's angles are the launch curve it shares with the others), spin turns every
    // frame, linkTo follows a leader, prepareShot turns to its course, fadeIn grows the shot in.
    /** A creator (stage.addCreator) whose event is that speed tween, built when the event is made. */
    public final EventSpawner emitWave(final Bullet2 shot, final float from, final float to, final Rotation angle, final int frames,
            final Interpolation path, final int finishFrame) {
        return new EventSpawner() {
            @Override
            public com.symeto.SymeTo.timeline.TimelineEvent createEvent() {
                return accelerate(shot, from, to, angle, frames, path, finishFrame);
            }
        };
    }

    public final TextStyle emitRing(Bullet2 shot, float from, float to, float angle, int frames, Interpolation path) {
        return owner.sceneFactory.accelerate(shot, from, to, angle, frames, path);
    }

    public final TextStyle emitArc(Bullet2 shot, float from, float to, Rotation angle, int frames, float[] curve) {
        return accelerate(shot, from, to, angle, frames, Interpolation.a);
    }

    public final TextStyle spin(Bullet2 shot, float degreesPerFrame, int frames) {
        return owner.sceneFactory.createSpin(shot, degreesPerFrame, frames);
    }

    public final TextStyle linkTo(Bullet2 shot, Bullet2 leader, float factor) {
        return owner.sceneFactory.createFollow(shot, leader, factor);
    }

    public final TextStyle prepareShot(Bullet2 shot) { return orient(shot); }

    public final TextStyle fadeIn(TintedActor shot, float scale, int frames, Interpolation path) {
        return owner.sceneFactory.resizeTo(shot, scale, frames, path);
    }

    /**
     * Speed from from to to over duration frames, eased by the sampled curve (curve[i] is the
     * progress at frame i), along the shot's own course. Speeds are per second.
     */
    public static class CurveTween extends TextStyle {
        public Bullet2 target;
        public float from, to;
        public int duration;
        public float[] curve;
        public ActionFactory2 owner;
        int frame;

        @Override
        public void update() {
            step();
            if (frame >= duration) finish();
        }

        final void step() {
            int i = Math.min(frame, duration - 1);
            float progress = curve[Math.min(curve.length - 1, i * curve.length / Math.max(1, duration))];
            float speed = (from + (to - from) * progress) / 60f;
            double rad = Math.toRadians(target.rotation.getAngle());
            target.position.a += speed * (float) Math.cos(rad);
            target.position.b += speed * (float) Math.sin(rad);
            frame++;
        }

        @Override
        public void recycle() {
            frame = 0;
            super.recycle();
        }
    }

    /** A CurveTween whose end speed is then held for holdFrames frames. */
    public static class HeldCurveTween extends CurveTween {
        public int holdFrames;

        @Override
        public final void update() {
            step();
            if (frame >= duration + holdFrames) finish();
        }
    }
}
