/*
 * Pools spawners that each produce one state action for a PlayerShip from the StateActionFactory
 * given at construction. Every create method takes a spawner from its pool, sets backend, target
 * and its own arguments, and returns it. createEvent then takes an action from one of the
 * backend's pools and copies those fields into it. Three spawners copy a boolean into flag actions
 * from the zFlag, xFlag and qFlag pools. One fills a ResetOffsetAction with only the target, and
 * one fills a SetOverrideAction with a value and a frame count.
 */
package com.symeto.SymeTo.bullet.factory;

import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.sound.ReflectComponentPool;
import com.symeto.SymeTo.timeline.EventSpawner;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.actions.StateActionFactory;

public final class TrailFactory {
    private ReflectComponentPool<ToggleTrail> toggleTrails;
    private ReflectComponentPool<LoopTrail> loopTrails;
    private ReflectComponentPool<SimpleTrail> simpleTrails;
    private ReflectComponentPool<VisibilityTrail> visibilityTrails;
    private ReflectComponentPool<TimedTrail> timedTrails;
    private StateActionFactory backend;

    /**
     * Each of the five pools shares the pools collection and gets 10 as its numeric argument.
     */
    TrailFactory(com.badlogic.gdx.utils.a_2<ReflectComponentPool> pools, StateActionFactory backend) {
        this.toggleTrails = new ReflectComponentPool<>(pools, ToggleTrail.class, 10);
        this.loopTrails = new ReflectComponentPool<>(pools, LoopTrail.class, 10);
        this.simpleTrails = new ReflectComponentPool<>(pools, SimpleTrail.class, 10);
        this.visibilityTrails = new ReflectComponentPool<>(pools, VisibilityTrail.class, 10);
        this.timedTrails = new ReflectComponentPool<>(pools, TimedTrail.class, 10);
        this.backend = backend;
    }

    /**
     * The toggled value ends up in a SetZFlagAction's value when the event is created.
     */
    public final EventSpawner createToggle(PlayerShip playerShip, boolean toggled) {
        ToggleTrail spawner = this.toggleTrails.obtain();
        spawner.backend = this.backend;
        spawner.target = playerShip;
        spawner.toggled = toggled;
        return spawner;
    }

    /**
     * The looping value ends up in a SetXFlagAction's value.
     */
    public final EventSpawner createLoop(PlayerShip playerShip, boolean looping) {
        LoopTrail spawner = this.loopTrails.obtain();
        spawner.backend = this.backend;
        spawner.target = playerShip;
        spawner.looping = looping;
        return spawner;
    }

    public final EventSpawner createSimple(PlayerShip playerShip) {
        SimpleTrail spawner = this.simpleTrails.obtain();
        spawner.backend = this.backend;
        spawner.target = playerShip;
        return spawner;
    }

    /**
     * The visible value ends up in a SetQFlagAction's value.
     */
    public final EventSpawner createVisibility(PlayerShip playerShip, boolean visible) {
        VisibilityTrail spawner = this.visibilityTrails.obtain();
        spawner.backend = this.backend;
        spawner.target = playerShip;
        spawner.visible = visible;
        return spawner;
    }

    /**
     * width becomes the action's overrideValue and frames its frames; for example,
     * createTimed(ship, 4, 30) yields an override of 4 over 30 frames.
     */
    public final EventSpawner createTimed(PlayerShip playerShip, int width, int frames) {
        TimedTrail spawner = this.timedTrails.obtain();
        spawner.backend = this.backend;
        spawner.target = playerShip;
        spawner.width = width;
        spawner.frames = frames;
        return spawner;
    }

    public static class TimedTrail extends EventSpawner {
        PlayerShip target;
        int width;
        int frames;
        StateActionFactory backend;

        @Override
        public final TimelineEvent createEvent() {
            StateActionFactory.SetOverrideAction action = backend.overridePool.obtain2();
            action.target = this.target;
            action.overrideValue = this.width;
            action.frames = this.frames;
            // elapsed and started are written on every call instead of relying on whatever state
            // the action obtained from overridePool already holds, so each event begins with
            // elapsed 1 and not started.
            action.elapsed = 1;
            action.started = false;
            return action;
        }
    }

    public static class VisibilityTrail extends EventSpawner {
        PlayerShip target;
        boolean visible;
        StateActionFactory backend;

        @Override
        public final TimelineEvent createEvent() {
            StateActionFactory.SetQFlagAction action = backend.qFlagPool.obtain2();
            action.target = this.target;
            action.value = this.visible;
            return action;
        }
    }

    public static class SimpleTrail extends EventSpawner {
        PlayerShip target;
        StateActionFactory backend;

        @Override
        public final TimelineEvent createEvent() {
            // Only the target is set; the action carries no value from the spawner.
            StateActionFactory.ResetOffsetAction action = backend.offsetResetPool.obtain2();
            action.target = this.target;
            return action;
        }
    }

    public static class LoopTrail extends EventSpawner {
        PlayerShip target;
        boolean looping;
        StateActionFactory backend;

        @Override
        public final TimelineEvent createEvent() {
            StateActionFactory.SetXFlagAction action = backend.xFlagPool.obtain2();
            action.target = this.target;
            action.value = this.looping;
            return action;
        }
    }

    public static class ToggleTrail extends EventSpawner {
        PlayerShip target;
        boolean toggled;
        StateActionFactory backend;

        @Override
        public final TimelineEvent createEvent() {
            StateActionFactory.SetZFlagAction action = backend.zFlagPool.obtain2();
            action.target = this.target;
            action.value = this.toggled;
            return action;
        }
    }
}
