/*
 * Pools spawners that each produce one action for an EffectActor from the SeededActionFactory
 * given at construction. A separate create method turns a Runnable into a one-shot timeline event
 * through the calls factory. createScroll takes a ScrollAction from its pool and sets both fields
 * its createEvent reads, so a reused spawner never keeps an earlier target or backend.
 */
package com.symeto.SymeTo.bullet.factory;

import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.sound.ReflectComponentPool;
import com.symeto.SymeTo.timeline.EventSpawner;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.actions.SeededActionFactory;

public final class ScrollFactory {
    private ReflectComponentPool<PlaceholderScroll> placeholderScrolls;
    private ReflectComponentPool<ScrollAction> scrollActions;
    private SeededActionFactory backend;

    ScrollFactory(com.badlogic.gdx.utils.a_2<ReflectComponentPool> pools, SeededActionFactory backend) {
        this.placeholderScrolls = new ReflectComponentPool<>(pools, PlaceholderScroll.class, 50);
        // scrollActions gets 100 as its numeric argument, placeholderScrolls 50; both share the
        // pools collection.
        this.scrollActions = new ReflectComponentPool<>(pools, ScrollAction.class, 100);
        this.backend = backend;
    }

    public final EventSpawner createScroll(EffectActor actor) {
        ScrollAction spawner = this.scrollActions.obtain();
        spawner.backend = this.backend;
        spawner.target = actor;
        return spawner;
    }

    public static class ScrollAction extends EventSpawner {
        EffectActor target;
        SeededActionFactory backend;

        @Override
        public final TimelineEvent createEvent() {
            // Delegates the whole action to the backend's newClearAction with the stored actor.
            return backend.newClearAction(this.target);
        }
    }

    // Unused spawner type; its body dereferences a null factory.
    public static class PlaceholderScroll extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            return (((SeededActionFactory) null).newSimulateAction(null, 0.0f));
        }
    }

    /** Set by FactoryRegistry: the scene factory whose pooled call create hands out. */
    public com.symeto.SymeTo.actions.BulletFactory calls;

    /** Runs action once. */
    public final TimelineEvent create(Runnable action) {
        // Throws NullPointerException if calls has not been assigned, since nothing in this class
        // sets it.
        return calls.createCall(action);
    }
}
