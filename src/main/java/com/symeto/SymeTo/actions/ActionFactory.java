/*
 * Builds pooled one-step actions that schedule sound and shot calls for a GameStage, plus plain
 * call steps made through a separate factory. The constructor makes one ReflectActorPool per
 * action type, all on the caller's a_2 list, and the obtain methods fill an action from its pool
 * and return it as a TextStyle. Each action does its work on one update and calls release(),
 * except RepeatAction, which first waits a set number of updates. create and setEnabled need the
 * calls field assigned beforehand.
 */
package com.symeto.SymeTo.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.Utils.ObservableLong;
import com.symeto.SymeTo.Utils.RandomSource;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.l.style.TextStyle;
import com.symeto.GameScreen;

public final class ActionFactory {
    public final RandomSource host;
    private final ReflectActorPool<UpdateAction> updatePool;
    private final ReflectActorPool<ShotAction> shotPool;
    public final ReflectActorPool<RepeatAction> repeatPool;
    public final ReflectActorPool<FireAction> firePool;
    public final ReflectActorPool<TickAction> tickPool;
    public final ReflectActorPool<AimAction> aimPool;
    public final ReflectActorPool<FlushAction> flushPool;
    /**
     * The enemies' death sound under the sound factory (spawner.sounds.enemyDeath): the assets'
     * SoundManager.enemyDeath, set by GameScreen once GameAssets is built (this factory is built
     * before the assets).
     */
    public SoundPlayer enemyDeath;

    public ActionFactory(a_2<ReflectActorPool> list, RandomSource hostEngine) {
        // All seven pools are built on the same list with this one capacity.
        int capacity = 50;
        repeatPool = new ReflectActorPool<>(list, RepeatAction.class, capacity);
        updatePool = new ReflectActorPool<>(list, UpdateAction.class, capacity);
        aimPool = new ReflectActorPool<>(list, AimAction.class, capacity);
        tickPool = new ReflectActorPool<>(list, TickAction.class, capacity);
        flushPool = new ReflectActorPool<>(list, FlushAction.class, capacity);
        shotPool = new ReflectActorPool<>(list, ShotAction.class, capacity);
        firePool = new ReflectActorPool<>(list, FireAction.class, capacity);
        host = hostEngine;
    }


    /**
     * When run, UpdateAction passes the stage's drawCharacterInfo flag to playIfReady instead of
     * testing it, so the sound player decides what a false flag means.
     */
    public final TextStyle obtainUpdate(GameStage host, SoundPlayer period) {
        UpdateAction action = updatePool.obtain();
        action.timeline = period;
        action.factory = this;
        action.shooter = host;
        return action;
    }

    /**
     * Parameters land under other names: system becomes bulletSource, dir aimRule, type
     * burstCount, pos offset and host shooter; ShotAction calls playSfxFade only while
     * drawCharacterInfo is true.
     */
    public final TextStyle obtainShot(GameScreen system, MusicVolume dir, int type, Interpolation pos, GameStage host) {
        ShotAction action = shotPool.obtain();
        action.shooter = host;
        action.bulletSource = system;
        action.aimRule = dir;
        action.burstCount = type;
        action.offset = pos;
        return action;
    }

    // The content's names for obtainUpdate: both play sound on stage when the stage allows it.
    public final TextStyle play(GameStage stage, SoundPlayer sound) { return obtainUpdate(stage, sound); }

    public final TextStyle playSound(GameStage stage, SoundPlayer sound) { return obtainUpdate(stage, sound); }

    public final TextStyle playAt(GameStage stage, SoundPlayer sound) { return obtainUpdate(stage, sound); }

    /** obtainShot under the boss entrance's name: the volume eases in over frames. */
    public final TextStyle fadeIn(GameScreen system, MusicVolume volume, int frames, Interpolation path, GameStage host) {
        return obtainShot(system, volume, frames, path, host);
    }

    public static class UpdateAction extends TextStyle {
        SoundPlayer timeline;
        GameStage shooter;
        ActionFactory factory;

        @Override
        public final void update() {
            timeline.playIfReady(shooter.drawCharacterInfo);
            release();
        }
    }

    public static class ShotAction extends TextStyle {
        GameStage shooter;
        MusicVolume aimRule;
        int burstCount;
        Interpolation offset;
        GameScreen bulletSource;

        @Override
        public final void update() {
            if (shooter.drawCharacterInfo) {
                bulletSource.playSfxFade(aimRule, burstCount, offset);
            }
            // release() sits outside the check, so the action ends on its first update whether or
            // not the sound was played.
            release();
        }
    }

    /**
     * Like ShotAction, but it also passes burstIndex to playSfxThen; no method in this class fills
     * its public fields.
     */
    public static class FireAction extends TextStyle {
        public GameStage shooter;
        public MusicVolume aimRule;
        public int burstCount;
        public Interpolation offset;
        public GameScreen bulletSource;
        public int burstIndex;

        @Override
        public final void update() {
            if (shooter.drawCharacterInfo) {
                bulletSource.playSfxThen(aimRule, burstCount, burstIndex, offset);
            }
            release();
        }
    }

    public static class AimAction extends TextStyle {
        public ObservableLong clock;
        public SoundPlayer timeline;
        public ActionFactory factory;
        public GameStage shooter;

        @Override
        public final void update() {
            // clock is set to whatever playIfReady returns on this run.
            clock.setValue(timeline.playIfReady(shooter.drawCharacterInfo));
            release();
        }
    }

    public static class TickAction extends TextStyle {
        public SoundPlayer timeline;
        public ObservableLong clock;

        @Override
        public final void update() {
            // Unlike the other sound steps, this one has no stage check and calls stopIfLooping on
            // every run.
            timeline.stopIfLooping();
            release();
        }
    }

    public static class FlushAction extends TextStyle {
        public GameStage shooter;
        public GameScreen bulletSource;
        public int count;
        public Interpolation offset;

        @Override
        public final void update() {
            if (shooter.drawCharacterInfo) {
                // The call passes null as its third argument and is skipped while
                // drawCharacterInfo is false.
                bulletSource.fadeOutThen(count, offset, null);
            }
            release();
        }
    }

    /**
     * With counter 0 and limit 3, the first three updates only raise counter to 1, 2 and 3; the
     * fourth sees 3 <= 3, plays, calls release(), and counter still becomes 4. A limit of 0 or
     * less plays on the first update.
     */
    public static class RepeatAction extends TextStyle {
        public int step;
        public SoundPlayer timeline;
        public int counter, limit;
        public GameStage shooter;

        @Override
        public final void update() {
            // Plays once the counter has reached the limit; the counter advances on every tick.
            if (limit <= counter) {
                timeline.playIfReady(shooter.drawCharacterInfo);
                release();
            }
            counter++;
        }
    }

    // Set by ActionFactory2: the scene factory whose pooled call create hands out.
    BulletFactory calls;

    /** Runs a spell task (a Runnable) once for owner; the task queues its own steps. */
    public final TextStyle create(com.symeto.SymeTo.bullet.Bullet2 owner, Runnable task) {
        // A null calls field throws NullPointerException here.
        return calls.createCall(task);
    }

    /** The bullets whose sounds are off (sound.setEnabled(boss, false)); the sound players are to read it. */
    public final java.util.Set<com.symeto.SymeTo.bullet.Bullet2> muted = new java.util.HashSet<>();

    /** Turns the bullet's sounds on or off when the step runs (sound.setEnabled(self, false/true)). */
    public final TextStyle setEnabled(final com.symeto.SymeTo.bullet.Bullet2 b, final boolean enabled) {
        // The lambda captures b and enabled, so muted changes only when the returned step runs;
        // adding an already muted bullet or removing an unmuted one leaves the set unchanged.
        return calls.createCall(() -> { if (enabled) muted.remove(b); else muted.add(b); });
    }
}
