package com.symeto.SymeTo.bullet.tasks;

import com.badlogic.gdx.utils.a_2;
import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.sound.pool.ClassedPool;

import java.util.ArrayList;

/**
 * Utility class to combine multiple {@link UpdateTask} instances into one. All tasks added to this utility class will be
 * executed in the order they were added.
 * <p></p>
 * As this class is itself an UpdateTask, it can be combined further with other UpdateTasks to form larger batches.
 */
public final class BatchDispatcher extends UpdateTask {

    private ArrayList<UpdateTask> updaters;
    private ClassedPool<Bullet2> pool2;

    public BatchDispatcher(GameScreen settings) {
        updaters = new ArrayList<>();
        this.pool2 = settings.gameStateLoader.bulletPool;
    }

    /**
     * Add a UpdateTask instance to this batch.
     *
     * @param phases The task to add.
     */
    public final void add(UpdateTask phases) {
        updaters.add(phases);
    }

    /**
     * Must run while this dispatcher is itself bound, because accept adds to its own list.
     */
    @Override
    public final void update(TransformActor parent) {
        // Queue bullet2s
        for (UpdateTask phase : updaters) {
            // Each child fills its own pooled list, and the bullets are copied into this
            // dispatcher's list.
            a_2<Bullet2> pool = phase.bind(pool2, parent);
            for (Bullet2 spawn : pool) accept(spawn);
        }
        // Clean up the tasks
        for (UpdateTask phase : updaters) {
            phase.recycle();
        }
    }
}
