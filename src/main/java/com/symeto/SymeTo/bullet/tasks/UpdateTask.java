package com.symeto.SymeTo.bullet.tasks;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;

/**
 * A {@link PooledTask} whose parent must be a {@link TransformActor}.
 */
public abstract class UpdateTask extends PooledTask {

    private int priority;

    /**
     * The value lives in priority; the inherited value field is not used by these final accessors.
     */
    @Override
    public final int getValue() {
        return priority;
    }

    @Override
    public final void setValue(int value) {
        priority = value;
    }

    /** Runs the body, which a subclass writes as update, onUpdate or run. */
    public void update(TransformActor parent) {
        onUpdate(parent);
        run(parent);
        apply(parent);
    }

    public void apply(TransformActor parent) {
    }

    public void onUpdate(TransformActor parent) {
    }

    public void run(TransformActor parent) {
    }

    /** Set while the body runs: what the body dispatches (the pattern4 boss's tasks) is accepted. */
    private boolean running;

    @Override
    public final void dispatch(Bullet2 parent) {
        if (running) {
            accept(parent);
            return;
        }
        // Rejects with an Error rather than an Exception, so a catch (Exception) block does not
        // stop it.
        if(!(parent instanceof TransformActor)) throw new Error("Received a Object that is not a SimplerDrawableGameObject!");
        running = true;
        update((TransformActor) parent);
        running = false;
    }
}
