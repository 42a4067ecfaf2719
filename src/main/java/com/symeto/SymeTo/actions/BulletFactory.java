package com.symeto.SymeTo.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.RandomSource;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.sound.PoolRegistry;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.timeline.TimelineEvent;

/**
 * Motion actions on bullets, built on the shared pool list and the position tweens of
 * MotionFactory.
 */
public final class BulletFactory {
    final MotionFactory motion;
    final ActionFactory3 world;
    final ReflectionCalculator angles;
    final RandomSource random;
    final PoolRegistry registry;

    BulletFactory(com.badlogic.gdx.utils.a_2<ReflectActorPool> pools, MotionFactory motion, ActionFactory3 world, ReflectionCalculator angles, RandomSource random, PoolRegistry registry) {
        this.motion = motion;
        this.world = world;
        this.angles = angles;
        this.random = random;
        this.registry = registry;
    }

    /**
     * Moves bullet.position to destination over duration frames along path, then detaches. The
     * start point is taken from the bullet on the first update.
     */
    public final TimelineEvent createMoveTo(Bullet2 bullet, Vector2 destination, int duration, Interpolation path) {
        return motion.obtainMoveBySameDuration(bullet.position, destination, duration, path);
    }

    // The content's name for createMoveTo.
    public final TimelineEvent moveTo(Bullet2 bullet, Vector2 destination, int duration, Interpolation path) {
        return createMoveTo(bullet, destination, duration, path);
    }
}
