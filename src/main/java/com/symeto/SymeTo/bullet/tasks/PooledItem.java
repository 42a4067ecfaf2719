package com.symeto.SymeTo.bullet.tasks;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.spawn.ObjectSink;
import com.symeto.SymeTo.sound.pool.ClassedPool;

/**
 * Collects bullets into a pooled list while init() runs. Each bind must be followed by recycle
 * before the next bind.
 */
public abstract class PooledItem implements ObjectSink {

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
        // Valid only between bind and recycle; outside that window the list field is null.
        pool.add(bullet);
    }

    /** Same as {@link #accept}; the name some scripts use. */
    public final void spawn(Bullet2 bullet) {
        accept(bullet);
    }

    /** Same as {@link #accept}; the name some scripts use. */
    public final void add(Bullet2 bullet) {
        accept(bullet);
    }

    /** Same as {@link #accept}; the name some scripts use. */
    public final void emit(Bullet2 bullet) {
        accept(bullet);
    }

    /** Same as {@link #accept}; the name some scripts use. */
    public final void register(Bullet2 bullet) {
        accept(bullet);
    }

    /** Same as {@link #accept}; the name some scripts use. */
    public final void bind(Bullet2 bullet) {
        accept(bullet);
    }

    /**
     * Obtains a fresh list from the given pool and fills it by calling {@link #init()}.
     *
     * @param poolSource The pool the list is obtained from.
     * @return The list holding the new bullet2s.
     */
    public final a_2<Bullet2> bind(ClassedPool<Bullet2> poolSource) {
        pool = poolSource.obtain();
        init();
        return pool;
    }


    /**
     * Releases the list obtained in {@link #bind}.
     */
    public final void recycle() {
        pool.reset();
        pool = null;
    }

    /**
     * Fills the bound list; runs {@link #execute()} unless a subclass overrides it. Scripts write
     * their body as either method.
     */
    public void init() {
        execute();
    }

    /** The body for scripts that write it as execute(); runs {@link #run()} unless overridden. */
    public void execute() {
        run();
    }

    /** The body for scripts that write it as run(); runs {@link #spawn()} unless overridden. */
    public void run() {
        spawn();
    }

    /** The body for scripts that write it as spawn(); does nothing unless overridden. */
    public void spawn() {
    }


    /** Same as {@link #accept}; the names other scripts use (a subclass may give addAction its own body). */
    public void addAction(Bullet2 bullet) {
        accept(bullet);
    }

    public void addBullet(Bullet2 bullet) {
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

    /** The slot index a runner hands the task (runOffset(task, index) sets it): getValue. */
    public int index() {
        return getValue();
    }

    /** Same as {@link #accept}; the name the spell patterns hand their shots over by. */
    public void dispatch(Bullet2 bullet) {
        accept(bullet);
    }


    /** Same as {@link #accept}; the name SpiralEnemy's spiral task hands its orbs over by. */
    public final void track(Bullet2 bullet) {
        accept(bullet);
    }
}
