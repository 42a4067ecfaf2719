/*
 * Builds pooled tasks that act on a PatternEnemy: setting its active flag, size or group, clearing
 * it and running an action before installing its next FrameScheduler, easing its speedScale, and
 * driving a timeline while a pattern stays current. Each pool is registered on the shared pools
 * list with room for 50. The factory methods obtain a task, fill its fields and return it; for the
 * public pools the caller fills the public fields. Every task detaches itself when its work ends.
 */
package com.symeto.SymeTo.actions;

import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.timeline.FrameScheduler;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.l.style.TextStyle;
import com.symeto.SymeTo.bullet.factory.EffectFactory;

public final class EffectTaskFactory {
    public ReflectActorPool<SetFlagEffectTask> clearPool;
    public ReflectActorPool<RunThenAttachTask> clearGroupPool;
    private ReflectActorPool<RunThenClearAllTask> runPool;
    public ReflectActorPool<RunThenClearTask> runClearPool;
    public ReflectActorPool<RunThenSpawnTask> runClearAllPool;
    public ReflectActorPool<ClearGroupTask> fadePool;
    public ReflectActorPool<SetSizeTask> sizePool;
    private ReflectActorPool<FadeTask> fadeTaskPool;
    private ReflectActorPool<ClearTask> flagEffectPool;

    public EffectTaskFactory(com.badlogic.gdx.utils.a_2<ReflectActorPool> pools) {
        this.clearPool = new ReflectActorPool<>(pools, EffectTaskFactory.SetFlagEffectTask.class, 50);
        this.clearGroupPool = new ReflectActorPool<>(pools, EffectTaskFactory.RunThenAttachTask.class, 50);
        this.runPool = new ReflectActorPool<>(pools, EffectTaskFactory.RunThenClearAllTask.class, 50);
        this.runClearPool = new ReflectActorPool<>(pools, EffectTaskFactory.RunThenClearTask.class, 50);
        this.runClearAllPool = new ReflectActorPool<>(pools, EffectTaskFactory.RunThenSpawnTask.class, 50);
        this.fadePool = new ReflectActorPool<>(pools, EffectTaskFactory.ClearGroupTask.class, 50);
        this.sizePool = new ReflectActorPool<>(pools, EffectTaskFactory.SetSizeTask.class, 50);
        this.fadeTaskPool = new ReflectActorPool<>(pools, EffectTaskFactory.FadeTask.class, 50);
        this.flagEffectPool = new ReflectActorPool<>(pools, EffectTaskFactory.ClearTask.class, 50);
    }

    public final TextStyle createSequence(PatternEnemy target, Runnable action) {
        RunThenClearAllTask task;
        (task = this.runPool.obtain()).target = target;
        task.action = action;
        return task;
    }

    /**
     * start is the value eased toward, not the starting one. started and elapsed are reset here
     * because a pooled FadeTask keeps its old values, and FadeTask reads the starting speed on its
     * first update.
     */
    public final TextStyle createArc(PatternEnemy target, float start, int duration,
            com.badlogic.gdx.math.Interpolation interpolation, int end) {
        FadeTask task;
        (task = this.fadeTaskPool.obtain()).target = target;
        task.interpolation = interpolation;
        task.start = start;
        task.duration = duration;
        task.end = end;
        task.started = false;
        task.elapsed = 1;
        return task;
    }

    // bullet.factory.EffectFactory's names: arcTask is createArc, chainTask is createSequence.
    public final TextStyle arcTask(PatternEnemy target, float start, int duration,
            com.badlogic.gdx.math.Interpolation interpolation, int end) {
        return createArc(target, start, duration, interpolation, end);
    }

    public final TextStyle chainTask(PatternEnemy target, Runnable action) { return createSequence(target, action); }

    /**
     * The task drives timeline only while target stays on patternIndex. If another pattern is
     * already current, the task ends after one update.
     */
    public final TimelineEvent createPlaceholder(PatternEnemy target, TimelineEvent timeline, int patternIndex) {
        ClearTask task;
        (task = this.flagEffectPool.obtain()).target = target;
        task.timeline = timeline;
        task.patternIndex = patternIndex;
        task.frameIndex = timeline.frameIndex;
        return task;
    }

    public static class ClearTask extends TextStyle {

        PatternEnemy target;
        TimelineEvent timeline;
        int patternIndex;

        @Override
        public final void update() {
            // The timeline advances before the check, so it still gets one update on the frame the
            // pattern changes.
            this.timeline.update();
            if (this.patternIndex != this.target.currentPattern) {
                this.detach();
            }

        }

        @Override
        public final void reset3() {
            // Resetting and dropping the timeline keeps a reused ClearTask from holding or driving
            // the timeline of an earlier use.
            if (this.timeline != null) {
                this.timeline.reset();
                this.timeline = null;
            }

            super.reset3();
        }
    }

    public static class FadeTask extends TextStyle {

        PatternEnemy target;
        com.badlogic.gdx.math.Interpolation interpolation;
        float start;
        int duration;
        int end;
        private boolean started;
        private int elapsed;
        private float startValue;

        @Override
        public final void update() {
            // The starting value is read on the first update, not when the task is built, so it is
            // the speed the target has when the fade begins.
            if (!this.started) {
                this.startValue = this.target.getParams().speed;
                this.started = true;
            }

            // Example: with duration 20 and end 20, the first update uses fraction 1/20 = 0.05 and
            // the twentieth uses 1.0 and then detaches. An end above duration pushes the fraction
            // past 1.
            this.target.speedScale = this.interpolation.apply(this.startValue, this.start, (float) this.elapsed / (float) this.duration);
            if (this.elapsed == this.end) {
                this.detach();
            }

            ++this.elapsed;
        }
    }

    public static class SetSizeTask extends TextStyle {

        public PatternEnemy target;
        public int width;
        public int height;

        @Override
        public final void update() {
            this.target.setSize(this.width, this.height);
            this.detach();
        }
    }

    public static class ClearGroupTask extends TextStyle {

        public PatternEnemy target;
        public int value;

        @Override
        public final void update() {
            this.target.setGroup(this.value);
            this.detach();
        }
    }

    public static class RunThenSpawnTask extends TextStyle {

        public PatternEnemy target;
        public Runnable action;
        public int index;

        @Override
        public final void update() {
            // The order is clear, then the action, then the scheduler. The scheduler at index is
            // looked up only after the action has run, and is then installed.
            this.target.clear();
            this.action.run();
            FrameScheduler scheduler = this.target.schedulerAt(this.index);
            this.target.setScheduler(scheduler);
            this.detach();
        }
    }

    public static class RunThenClearTask extends TextStyle {

        public PatternEnemy target;
        public Runnable action;

        @Override
        public final void update() {
            this.target.clear();
            this.action.run();
            // Same steps as RunThenSpawnTask, except the target's next scheduler is installed
            // instead of one at an index.
            FrameScheduler scheduler = this.target.nextScheduler();
            this.target.setScheduler(scheduler);
            this.detach();
        }
    }

    public static class RunThenClearAllTask extends TextStyle {

        PatternEnemy target;
        Runnable action;

        @Override
        public final void update() {
            // Uses clearAll rather than clear, and installs the target's default scheduler
            // afterwards.
            this.target.clearAll();
            this.action.run();
            FrameScheduler scheduler = this.target.defaultScheduler();
            this.target.setScheduler(scheduler);
            this.detach();
        }
    }

    public static class RunThenAttachTask extends TextStyle {

        public PatternEnemy target;
        public Runnable action;
        public EffectFactory factory;

        @Override
        public final void update() {
            this.target.clearAll();
            this.action.run();
            // After the action, a task built by factory from the same target and action is queued
            // on the target, before the default scheduler is set.
            this.target.addTask(this.factory.createSequence(this.target, this.action));
            FrameScheduler scheduler = this.target.defaultScheduler();
            this.target.setScheduler(scheduler);
            this.detach();
        }
    }

    public static class SetFlagEffectTask extends TextStyle {

        public PatternEnemy target;
        public boolean flag;

        @Override
        public final void update() {
            // Applies the flag in a single update. The caller fills target and flag after
            // obtaining the task from clearPool.
            this.target.active = this.flag;
            this.detach();
        }
    }

    /**
     * Each frame the scheduler's due events are put on the enemy (delayFactory.create(enemy,
     * scheduler, patternIndex)); the pattern index is not read.
     */
    public final com.symeto.SymeTo.timeline.TimelineEvent create(final com.symeto.SymeTo.enemy.attack.PatternEnemy enemy, final com.symeto.SymeTo.timeline.FrameScheduler scheduler, int unusedIndex) {
        // Not pooled: each call builds a new task. It ends only once the enemy is removed; until
        // then, every update adds each event the scheduler collects as due to the enemy's actions.
        return new com.symeto.SymeTo.l.style.TextStyle() {
            @Override
            public void update() {
                if (enemy.isRemoved()) { detach(); return; }
                com.badlogic.gdx.utils.a_2<com.symeto.SymeTo.timeline.TimelineEvent> due = scheduler.collectEvents();
                for (int i = 0; i < due.b; i++) enemy.addAction(due.a(i));
            }
        };
    }
}
