/*
 * Builds pooled actions that drive a FrameScheduler: one hands it back to a pool, one restarts its
 * frame counters, and two keep it running until a test passes. Each action is a RectStyle whose
 * update does its work and then calls detach, so the waiting ones stay attached and retest on
 * every update. All four pool fields are null until the constructor runs.
 */
package com.symeto.SymeTo.actions;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.timeline.FrameScheduler;
import com.symeto.SymeTo.bullet.Bullet2;

public final class ConditionActionFactory {
    public ReflectActorPool<ReleaseAction> releasePool;
    public ReflectActorPool<ResetStateAction> resetPool;
    public ReflectActorPool<WaitSignalAction> waitSignalPool;
    public ReflectActorPool<WaitConditionAction> waitConditionPool;

    ConditionActionFactory(com.badlogic.gdx.utils.a_2<ReflectActorPool> pools) {
        releasePool = new ReflectActorPool<>(pools, ReleaseAction.class, 3000);
        resetPool = new ReflectActorPool<>(pools, ResetStateAction.class, 200);
        waitConditionPool = new ReflectActorPool<>(pools, WaitConditionAction.class, 50);
        waitSignalPool = new ReflectActorPool<>(pools, WaitSignalAction.class, 50);
    }

    // 释放回对象池
    public static class ReleaseAction extends com.symeto.SymeTo.l.style.RectStyle {
        public FrameScheduler target;
        public a_2<FrameScheduler> pool;

        /**
         * Clears the scheduler's events before passing it to pool.c with true, so the scheduler
         * goes back holding no events. The action runs once.
         */
        @Override
        public final void update() {
            target.clearEvents();
            pool.c(target, true);
            detach();
        }
    }

    public static class ResetStateAction extends com.symeto.SymeTo.l.style.RectStyle {
        public FrameScheduler target;

        @Override
        public final void update() {
            // A paused scheduler with frameOffset above 1 loses one offset frame and is then
            // restarted; at 1 or below, the action leaves without touching it. Example: a paused
            // scheduler with frameOffset 3 drops to 2 and restarts, and an unpaused one always
            // restarts.
            if (target.paused) {
                if (target.frameOffset <= 1) {
                    detach();
                    return;
                }
                --target.frameOffset;
            }
            // Every frame position goes back to 0 and frameIterator is dropped, so nothing of the
            // old frame position is kept.
            target.pendingRefresh = true;
            target.frameCounter = 0;
            target.currentFrameStart = 0;
            target.nextEventFrame = 0;
            target.frameIterator = null;
            detach();
        }
    }

    // 条件等待：检查表达式
    public static class WaitConditionAction extends com.symeto.SymeTo.l.style.RectStyle {

        public FrameScheduler target;
        public com.symeto.SymeTo.timeline.TimelineEvent.Predicate condition;

        private boolean armed;

        /**
         * Must be called before the first update, or this action never sets the scheduler running;
         * it returns true so the call can sit inside a boolean expression.
         */
        public static boolean arm(WaitConditionAction action) {
            action.armed = true;
            return true;
        }

        @Override
        public final void update() {
            if (armed) {
                armed = false;
                target.running = true;
            }
            // The test runs on the same update that sets running, so a condition that is already
            // true stops the scheduler at once and the action detaches after a single update.
            if (condition.test()) {
                target.running = false;
                detach();
            }
        }
    }

    // 主动唤醒调度器：置运行后等待信号条件
    public static class WaitSignalAction extends com.symeto.SymeTo.l.style.RectStyle {
        public FrameScheduler target;
        public com.symeto.SymeTo.timeline.TimelineEvent.Condition condition;
        public Bullet2 signal;

        private boolean armed;

        public static boolean arm(WaitSignalAction action) {
            action.armed = true;
            return true;
        }

        @Override
        public final void update() {
            if (armed) {
                armed = false;
                target.running = true;
            }
            // Works like WaitConditionAction, but the condition is checked against signal, so
            // signal must be set before the first update.
            if (condition.check(signal)) {
                target.running = false;
                detach();
            }
        }
    }
}
