package com.symeto.SymeTo.actions;

import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.l.style.TextStyle;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.timeline.TimelineEvent;

/**
 * Tasks the content reads under short names: scheduling runs a script Runnable (a scheduler or
 * a boss's steps) as a loop on its owner, custom runs a Runnable every frame, run and signal call
 * one once, cues play a sound, and ends, removals
 * and activator take a bullet off or put it on its stage's spawner.
 */
public final class TaskActions {
    final ActionFactory2 actions;
    private final ReflectActorPool<RepeatAction> repeats;
    private final ReflectActorPool<LoopAction> loops;
    private final ReflectActorPool<SequenceAction> sequences;

    TaskActions(ActionFactory2 actions) {
        this.actions = actions;
        this.repeats = new ReflectActorPool<>(actions.pools, RepeatAction.class, 50);
        this.loops = new ReflectActorPool<>(actions.pools, LoopAction.class, 50);
        this.sequences = new ReflectActorPool<>(actions.pools, SequenceAction.class, 100);
    }

    /**
     * Opens a loop on owner, runs the script (which queues its steps and waits there) and closes
     * the loop, so the owner repeats those steps for as long as it lives.
     */
    public final TextStyle run(Bullet2 owner, Runnable script) {
        LoopAction out = loops.obtain();
        out.owner = owner; out.script = script;
        return out;
    }

    /** Loops the script on owner (sequences.repeat). */
    public final TextStyle repeat(Bullet2 owner, Runnable script) { return run(owner, script); }

    /**
     * Opens a sequence on owner, runs the script (which queues its steps and waits) and closes it:
     * the steps run once, alongside owner's other sequences (fork, runParallel).
     */
    public final TextStyle fork(Bullet2 owner, Runnable script) {
        SequenceAction out = sequences.obtain();
        out.owner = owner; out.script = script;
        return out;
    }

    /** Runs the Runnable each frame until owner is removed (owner null: while attached). */
    public final TextStyle everyFrame(Bullet2 owner, Runnable action) {
        RepeatAction out = repeats.obtain();
        out.owner = owner; out.action = action;
        return out;
    }

    public final TextStyle of(Runnable action) { return everyFrame(null, action); }

    public final TextStyle call(Bullet2 owner, Runnable action) { return actions.sceneFactory.createCall(action); }

    public final TextStyle cue(GameStage stage, SoundPlayer sound) { return actions.waitFactory.play(stage, sound); }

    /** Takes the bullet off its stage's spawner. */
    public final TimelineEvent end(Bullet2 bullet) { return actions.trailFactory.despawn(bullet); }

    public final TimelineEvent remove(Bullet2 bullet) { return actions.trailFactory.remove(bullet); }

    /** Puts the bullet on its stage's spawner. */
    public final TimelineEvent create(Bullet2 bullet) { return actions.trailFactory.spawnOnce(bullet); }

    public static class LoopAction extends TextStyle {
        Bullet2 owner;
        Runnable script;

        @Override
        public final void update() {
            owner.beginLoop();
            script.run();
            owner.endLoop();
            finish();
        }
    }

    public static class SequenceAction extends TextStyle {
        Bullet2 owner;
        Runnable script;

        @Override
        public final void update() {
            owner.beginSequence();
            script.run();
            owner.endSequence();
            finish();
        }
    }

    public static class RepeatAction extends TextStyle {
        Bullet2 owner;
        Runnable action;

        @Override
        public final void update() {
            if (owner != null && owner.isRemoved()) {
                finish();
                return;
            }
            action.run();
        }
    }
}
