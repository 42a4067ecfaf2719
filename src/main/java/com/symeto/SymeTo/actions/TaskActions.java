package com.symeto.SymeTo.actions;

import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.l.style.TextStyle;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.timeline.TimelineEvent;

/**
 * Tasks the content reads under short names: scheduling runs a script Runnable (a scheduler or
 * a boss's steps) as a loop on its owner, custom runs a Runnable every frame, run (of) and signal
 * call one once, cues play a sound, and ends, removals
 * and activator take a bullet off or put it on its stage's spawner.
 */
public class TaskActions {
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
    public TextStyle run(Bullet2 owner, Runnable script) {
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

    /** One step of a script (FinaleStage's tasks.run.of): runs the Runnable once. */
    public final TextStyle of(Runnable action) { return actions.sceneFactory.createCall(action); }

    public final TextStyle call(Bullet2 owner, Runnable action) { return fork(owner, action); }
    /** Runs the pooled item once, putting what it spawns on the spawner (scripts.call(task)), as trailFactory.call. */
    public final com.symeto.SymeTo.l.style.CircleStyle call(com.symeto.SymeTo.bullet.tasks.PooledItem item) { return actions.trailFactory.call(item); }

    public final TextStyle cue(GameStage stage, SoundPlayer sound) { return actions.waitFactory.play(stage, sound); }

    /** Takes the bullet off its stage's spawner. */
    public final TimelineEvent end(Bullet2 bullet) { return actions.trailFactory.despawn(bullet); }

    public final TimelineEvent remove(Bullet2 bullet) { return actions.trailFactory.remove(bullet); }

    /**
     * Takes the bullet off its stage's spawner: the last step a bullet queues on itself after its
     * fade (circle.create(self), commands.create(bullet)); it runs on a bullet already on the field.
     */
    public final TimelineEvent create(Bullet2 bullet) { return actions.trailFactory.remove(bullet); }

    // ---- More content names (runs, sequencer, ringSpawner, timing, callbacks, commands, circle,
    // shots, wait, schedulers, spawners, timer, repeater, bulletSpawner, pooled, delays, exit,
    // exits, expiry, conditions, bounds, entry, signal) ----

    /** Loops the script on owner (runs.loop, wait.create(owner, scheduler), callbacks.delayedAction). */
    public final TextStyle loop(Bullet2 owner, Runnable script) { return run(owner, script); }

    /** A spell card's start (timing.repeatedAction(card, start)): its steps run once, as once. */
    public final TextStyle repeatedAction(Bullet2 owner, Runnable script) { return fork(owner, script); }

    public final TextStyle create(Bullet2 owner, Runnable script) { return run(owner, script); }

    /** Runs the script's steps once, beside owner's others (runs.once, sequencer.start, ringSpawner.spawn). */
    public final TextStyle once(Bullet2 owner, Runnable script) { return fork(owner, script); }

    public final TextStyle start(Bullet2 owner, Runnable script) { return fork(owner, script); }

    public final TextStyle spawn(Bullet2 owner, Runnable script) { return fork(owner, script); }

    /** The card's fire step queued by its start (delayedAction(card, step)): the step repeats, as loop. */
    public final TextStyle delayedAction(Bullet2 owner, Runnable script) { return run(owner, script); }

    /** wait.create(owner, frames, then): after frames, then runs once. */
    public final TextStyle create(final Bullet2 owner, final int frames, final Runnable then) {
        return fork(owner, () -> {
            owner.waitFrames(frames);
            owner.addAction(fork(owner, then));
        });
    }

    /** entry.start: the spell-card turn of a caster, then next. */
    public final void start(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, boolean clockwise, int count, com.symeto.SymeTo.Utils.Rotation rotation,
            boolean withBullets, Runnable next) {
        actions.boss.start(pe, clockwise, count, rotation, withBullets, next);
    }

    /** Runs a pooled item once (commands, circle, shots, bulletSpawner, pooled, spawners). */
    public final com.symeto.SymeTo.l.style.CircleStyle create(com.symeto.SymeTo.bullet.tasks.PooledItem item) { return actions.trailFactory.run(item); }

    public final com.symeto.SymeTo.l.style.CircleStyle run(com.symeto.SymeTo.bullet.tasks.PooledItem item) { return actions.trailFactory.run(item); }

    public final com.symeto.SymeTo.l.style.CircleStyle wrap(com.symeto.SymeTo.bullet.tasks.PooledItem item) { return actions.trailFactory.run(item); }

    /** The speed tween of the movement factory (shots.accelerate, sequences.accelerate). */
    public final TextStyle accelerate(Bullet2 b, float from, float to, com.symeto.SymeTo.Utils.Rotation angle, int frames, com.badlogic.gdx.math.Interpolation path) {
        return actions.sceneFactory.accelerate(b, from, to, angle, frames, path);
    }

    /** The item's slot-th run (bulletSpawner.runOffset). */
    public final com.symeto.SymeTo.l.style.CircleStyle runOffset(com.symeto.SymeTo.bullet.tasks.PooledItem item, int slot) {
        return actions.trailFactory.spawnCounted(item, slot);
    }

    /** Runs the item every interval frames, last the frame it stops (timer, repeater). */
    public final com.symeto.SymeTo.l.style.CircleStyle repeat(com.symeto.SymeTo.bullet.tasks.PooledItem item, int interval, int last) {
        return actions.trailFactory.repeat(item, interval, last);
    }

    /** The task runs on the bullet every interval frames (laserFactory.attach, delays.createDelay). */
    public final com.symeto.SymeTo.l.style.CircleStyle attach(Bullet2 bullet, com.symeto.SymeTo.bullet.tasks.PooledTask task, int interval) {
        return actions.trailFactory.create(bullet, task, interval);
    }

    public final com.symeto.SymeTo.l.style.CircleStyle createDelay(Bullet2 bullet, com.symeto.SymeTo.bullet.tasks.PooledTask task, int interval) {
        return attach(bullet, task, interval);
    }

    /** spawners.runTask(bullet, task): the task runs on the bullet once it is on the spawner. */
    public final com.symeto.SymeTo.l.style.CircleStyle runTask(Bullet2 bullet, com.symeto.SymeTo.bullet.tasks.PooledTask task) {
        return actions.trailFactory.spawnAttached(bullet, task);
    }

    /** Puts a bullet (a shot, a grid shot, an orbit shooter) on the spawner. */
    public final com.symeto.SymeTo.l.style.CircleStyle fire(Bullet2 bullet) { return actions.trailFactory.fire(bullet); }

    public final com.symeto.SymeTo.l.style.CircleStyle createFor(Bullet2 bullet) { return actions.trailFactory.spawn(bullet); }

    /** wait.begin: a caster's opening white glow, as an action for the caster's script (chargeUp's glow). */
    public final TextStyle begin(com.symeto.SymeTo.enemy.attack.PatternEnemy pe) {
        return actions.sceneFactory.createFlash(pe, com.badlogic.gdx.graphics.Color.a, com.badlogic.gdx.math.Interpolation.a,
                com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.GLOW_FRAMES, 1);
    }

    /** wait.create(shot, color, frames, path): the shot's tint eases to color. */
    public final TextStyle create(com.symeto.SymeTo.bullet.TintedActor shot, com.badlogic.gdx.graphics.Color color, int frames,
            com.badlogic.gdx.math.Interpolation path) {
        return actions.sceneFactory.tintTo(shot, color, frames, path);
    }

    /** Faces a direction (bounds.clamp, bounds.keepInside: the edge it keeps to). */
    public final TextStyle clamp(com.symeto.SymeTo.bullet.TransformActor t, Enum<?> edge) {
        return actions.sceneFactory.clampTo(t, com.symeto.SymeTo.direction.Direction.valueOf(edge.name()));
    }

    public final TextStyle keepInside(com.symeto.SymeTo.bullet.TransformActor t, Enum<?> edge) { return clamp(t, edge); }

    /** Leaves the field along its course (exit.leave, exits.leave, exits.toEdge). */
    public final TextStyle leave(Bullet2 b, Enum<?> edge) { return actions.sceneFactory.createLeave(b); }

    public final TextStyle toEdge(Bullet2 b) { return actions.sceneFactory.createLeave(b); }

    /** Fades out over 30 frames, then takes the actor off (exit.fadeOutAndRemove). */
    public final TextStyle fadeOutAndRemove(final com.symeto.SymeTo.bullet.TintedActor t) {
        return fork(t, () -> {
            t.addAction(actions.sceneFactory.vanish(t));
            t.waitFrames(30);
            t.addAction(actions.trailFactory.remove(t));
        });
    }

    /** The stage may cull the bullet once it leaves the field (expiry, conditions). */
    public final TextStyle offscreen(Bullet2 b) { return actions.trailFactory.despawnOnExit(b); }

    public final TextStyle removeWhenOffscreen(Bullet2 b) { return actions.trailFactory.despawnOnExit(b); }

    /** Culled off the field; the task runs on the bullet meanwhile. */
    public final TextStyle offscreenThen(final Bullet2 b, final com.symeto.SymeTo.bullet.tasks.PooledTask task) {
        b.addAction(actions.trailFactory.attach(b, task));
        return actions.trailFactory.despawnOnExit(b);
    }

    /** The bullet is taken off once it has no children left (conditions.removeWhenChildrenDone). */
    public final TextStyle removeWhenChildrenDone(final Bullet2 b) {
        final boolean[] removed = {false};
        return everyFrame(b, () -> {
            if (!removed[0] && b.allChildrenDeleted()) {
                removed[0] = true;
                b.addAction(actions.trailFactory.remove(b));
            }
        });
    }

    /** A spell card's stop step (conditions.whileNot(stopped)): raises the flag its fire step fires while not set, as the stopper (pathFollower.create). */
    public final TextStyle whileNot(com.symeto.SymeTo.Utils.BooleanState flag) { return actions.endFactory.raise(flag); }

    /** Puts the bullet on its stage's spawner (entry.create). */
    public final com.symeto.SymeTo.l.style.CircleStyle enter(Bullet2 bullet) { return actions.trailFactory.spawnOnce(bullet); }

    // signal: a shot effect's pulses. pulse swells the effect by amount over its frames, ping
    // flashes it white, emit fades it out over lifeEnd frames from lifeStart.
    public final TextStyle pulse(com.symeto.SymeTo.bullet.TintedActor effect, float amount) {
        return actions.alpha.pulse(effect, amount / 100f, 10);
    }

    public final TextStyle pulse(com.symeto.SymeTo.bullet.TintedActor effect, int frames) {
        return actions.alpha.pulse(effect, 0.1f, frames);
    }

    public final TextStyle ping(com.symeto.SymeTo.bullet.TintedActor effect) {
        return actions.sceneFactory.createFlash(effect, com.badlogic.gdx.graphics.Color.a, com.badlogic.gdx.math.Interpolation.a, 10, 1);
    }

    public final TextStyle emit(com.symeto.SymeTo.bullet.TintedActor effect, float alpha, int frames) {
        return actions.sceneFactory.createAlphaTo(effect, Math.min(1f, alpha), Math.max(1, frames), com.badlogic.gdx.math.Interpolation.a);
    }

    public final TextStyle emit(com.symeto.SymeTo.bullet.TintedActor effect, int lifeEnd, int lifeStart) {
        return actions.sceneFactory.createAlphaTo(effect, 0f, Math.max(1, lifeEnd - lifeStart), com.badlogic.gdx.math.Interpolation.a);
    }

    /** Puts the enemy on its stage (appear.of). */
    public final com.symeto.SymeTo.l.style.CircleStyle of(Bullet2 enemy) { return actions.trailFactory.spawnOnce(enemy); }

    /** Loops the schedule on owner (timeline.play). */
    public final TextStyle play(Bullet2 owner, Runnable schedule) { return run(owner, schedule); }

    /** The motion runs on owner as given (sequences.runMotion). */
    public final TimelineEvent runMotion(Bullet2 owner, TimelineEvent motion) { return motion; }

    /** Puts the bullet on the spawner as parent's child, at position (Life.spawn). */
    public final com.symeto.SymeTo.l.style.CircleStyle spawn(Bullet2 bullet, com.badlogic.gdx.math.Vector2 position,
            com.symeto.SymeTo.Utils.Rotation rotation, Bullet2 parent) {
        return actions.trailFactory.spawnAt(bullet, position, rotation, parent);
    }

    /** Runs the pooled item once (custom.of with a wave item). */
    public final com.symeto.SymeTo.l.style.CircleStyle of(com.symeto.SymeTo.bullet.tasks.PooledItem item) { return actions.trailFactory.run(item); }

    // commands: a shot turns to the player, a burst turns by (to - from) or changes layer.
    public final TextStyle aimAtPlayer(com.symeto.SymeTo.bullet.TransformActor shot) {
        return actions.sceneFactory.lookAt(shot, shot.stage.getPlayer());
    }

    public final TextStyle turn(Bullet2 b, float from, float to, int frames, com.badlogic.gdx.math.Interpolation path) {
        return actions.sceneFactory.createRotateBy(b, to - from, frames, path);
    }

    public final TextStyle setLayer(Bullet2 b, int layer) { return actions.sceneFactory.setLayer(b, layer); }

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

    /** Plays the sound on the stage (cues.schedule(stage, sound)). */
    public final TextStyle schedule(GameStage stage, com.symeto.SymeTo.Utils.SoundPlayer sound) { return actions.waitFactory.play(stage, sound); }

    /** A spell card's cast step (sequences.create(card, true, 1, ANGLE_270, false, next)), as the boss steps' start. */
    public final void create(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, boolean clockwise, int count, com.symeto.SymeTo.Utils.Rotation rotation,
            boolean withBullets, Runnable next) {
        actions.boss.start(pe, clockwise, count, rotation, withBullets, next);
    }

    /**
     * action runs once position crosses value going the way of dir: y at or below it for a downward
     * dir, at or above for upward, and likewise x for a sideways dir
     * (zones.onCross(ef.position, spread, AngleCache.DOWN, true, true, trigger)).
     */
    public final TimelineEvent onCross(com.symeto.SymeTo.marker.MarkerItem position, float value, com.symeto.SymeTo.Utils.Rotation dir, boolean freeze, boolean holdAtFinish, com.symeto.SymeTo.l.style.CircleStyle action) {
        double rad = Math.toRadians(dir.getAngle());
        float dx = (float) Math.cos(rad), dy = (float) Math.sin(rad);
        if (Math.abs(dy) >= Math.abs(dx))
            return actions.delayed.obtainCompareYCondition(position, value, dy < 0 ? 6 : 5, freeze, holdAtFinish, action);
        return actions.delayed.obtainCompareXCondition(position, value, dx < 0 ? 6 : 5, freeze, holdAtFinish, action);
    }

    /** Runs the pooled task from the bullet, putting what it spawns on it (trailFactory.call). */
    public final com.symeto.SymeTo.l.style.CircleStyle call(Bullet2 owner, com.symeto.SymeTo.bullet.tasks.PooledTask task) { return actions.trailFactory.call(owner, task); }
    /** Runs the pooled item once with the index given as its value (trailFactory.spawnCounted). */
    public final com.symeto.SymeTo.l.style.CircleStyle callAt(com.symeto.SymeTo.bullet.tasks.PooledItem item, int index) { return actions.trailFactory.spawnCounted(item, index); }

    /** Loops the script on owner (timer.schedule(self, fire-then-wait)), as loop. */
    public final TextStyle schedule(Bullet2 owner, Runnable script) { return run(owner, script); }

    /** timer.repeat: the spell-card turn of a caster, then next (start). */
    public final void repeat(com.symeto.SymeTo.enemy.attack.PatternEnemy pe, boolean clockwise, int count, com.symeto.SymeTo.Utils.Rotation rotation,
            boolean withBullets, Runnable next) {
        start(pe, clockwise, count, rotation, withBullets, next);
    }

    /** Slides down by distance over frames (entry.slideIn), as the boss steps' slideIn. */
    public final TimelineEvent slideIn(Bullet2 owner, float distance, int frames, com.badlogic.gdx.math.Interpolation path) { return actions.boss.slideIn(owner, distance, frames, path); }

    /**
     * Runs the script's steps once on owner (fork), as boss9's patterns write it (script.wrap): the
     * ring burst fires its ten volleys once after it spawns, the tri-spread its one volley.
     */
    public final TextStyle wrap(Bullet2 owner, Runnable script) { return fork(owner, script); }

    /** Puts the effect on the stage once (run.effect), as the directed shooters' bullets queue their charge and burst. */
    public final com.symeto.SymeTo.l.style.CircleStyle effect(com.symeto.SymeTo.view.effect.EffectActor effect) { return actions.trailFactory.spawnOnce(effect); }

    /** Runs a pooled item once (run.task). */
    public final com.symeto.SymeTo.l.style.CircleStyle task(com.symeto.SymeTo.bullet.tasks.PooledItem item) { return actions.trailFactory.run(item); }


    /** The follow-up runs 60 frames after the attack it follows (create(owner, 60, then)). */
    public final TextStyle runAfter(Bullet2 owner, Runnable then) { return create(owner, 60, then); }
}
