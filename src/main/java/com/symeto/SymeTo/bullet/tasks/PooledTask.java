package com.symeto.SymeTo.bullet.tasks;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.spawn.ObjectSink;
import com.symeto.SymeTo.sound.pool.ClassedPool;

public abstract class PooledTask implements ObjectSink {
    private com.symeto.SymeTo.sound.pool.PooledItem<Bullet2> pool;
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public final void accept(Bullet2 bullet) {
        pool.add(bullet);
    }

    /**
     * Obtains a list, lets dispatch fill it through accept, and returns it. The list stays held
     * here until recycle.
     */
    public final a_2<Bullet2> bind(ClassedPool<Bullet2> poolSource, Bullet2 parent) {
        pool = poolSource.obtain();
        dispatch(parent);
        runs++;
        return pool;
    }


    /**
     * Resets the list from bind and drops the reference, so it requires a prior bind.
     */
    public final void recycle() {
        pool.reset();
        pool = null;
    }

    public void dispatch(Bullet2 parent) {
        spawnAt(parent);
    }

    /** The body for scripts that write it as spawnAt(parent); does nothing unless overridden. */
    public void spawnAt(Bullet2 parent) {
    }

    /** Same as {@link #accept}; the name some scripts use. */
    public final void add(Bullet2 bullet) {
        accept(bullet);
    }

    /** Same as {@link #accept}; more names the scripts use. */
    public void spawn(Bullet2 bullet) {
        accept(bullet);
    }

    public void addBullet(Bullet2 bullet) {
        accept(bullet);
    }

    public void addAction(Bullet2 bullet) {
        accept(bullet);
    }

    /** accept under the name the ring patterns hand their flash effect over by. */
    public final void bind(Bullet2 bullet) {
        accept(bullet);
    }

    /** Same as {@link #accept}; the names the spell scripts use for shots, sounds and effects. */
    public void addShot(Bullet2 bullet) {
        accept(bullet);
    }

    public void addSound(Bullet2 bullet) {
        accept(bullet);
    }

    public void addEffect(Bullet2 bullet) {
        accept(bullet);
    }

    /** How many times the task has run (bind) before the run now under way. */
    private int runs;

    public final int timesRun() {
        return runs;
    }


    /** timesRun under BossPattern13's name: the runs before the one under way (0 on the first). */
    public final int count() {
        return timesRun();
    }
}
