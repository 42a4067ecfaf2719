package com.symeto.SymeTo.sound.pool;

import com.badlogic.gdx.utils.ad;
import com.symeto.SymeTo.sound.Poolable;

/**
 * Pooled item that remembers which ClassedPool it came from.
 */
public final class PooledItem<T> extends com.badlogic.gdx.utils.a_2<T> implements ad.a_2, Poolable {
    private ClassedPool<T> owner;

    public PooledItem(ClassedPool<T> owner) {
        this.owner = owner;
    }

    /**
     * reset gives the item back to its owning pool instead of clearing it here.
     */
    // The pool clears this object through Poolable, named t_ in the renamed library.
    public void t_() {
        onReset();
    }

    @Override
    public final void reset() {
        this.owner.freeItem(this);
    }

    @Override
    public final void onReset() {
        f();
    }

    /** Readies a newly made item for its first use: the list starts empty with its count in step. */
    public final void activate() {
        f();
    }

    /** reset under the name the layers call it by: the list goes back to its pool. */
    public final void free() {
        reset();
    }

    /**
     * With the identity flag it is the list's removeAll, as removeSequence is its removeValue: a
     * pattern that has ended takes its schedulers out (PatternEnemy.takeDamage).
     */
    public final void addSequence(com.badlogic.gdx.utils.a_2<? extends T> items, boolean identity) {
        removeAll(items, identity);
    }

    public final void addSequence(com.badlogic.gdx.utils.a_2<? extends T> items) {
        a(items);
    }

    /** removeValue under the enemies' name. */
    public final boolean removeSequence(T value, boolean identity) {
        return c(value, identity);
    }

    /** Adds one item at the end (the list's single-item add). */
    public final void add(T item) {
        a(item);
    }

    /** Item count under the name callers read; kept in step with the list's own count by the mutators below. */
    public int size;

    public final T get(int index) {
        return a(index);
    }

    public final boolean removeValue(T value, boolean identity) {
        return c(value, identity);
    }

    public final T removeIndex(int index) {
        return b(index);
    }

    public final void clear() {
        f();
    }

    @Override
    public void a(T value) {
        super.a(value);
        size = b;
    }

    @Override
    public void add(T value1, T value2) {
        super.add(value1, value2);
        size = b;
    }

    @Override
    public void add(T value1, T value2, T value3) {
        super.add(value1, value2, value3);
        size = b;
    }

    @Override
    public void add(T value1, T value2, T value3, T value4) {
        super.add(value1, value2, value3, value4);
        size = b;
    }

    @Override
    public void addAll(com.badlogic.gdx.utils.a_2<? extends T> array, int start, int count) {
        super.addAll(array, start, count);
        size = b;
    }

    @Override
    public void addAll(T[] array, int start, int count) {
        super.addAll(array, start, count);
        size = b;
    }

    @Override
    public void insert(int index, T value) {
        super.insert(index, value);
        size = b;
    }

    @Override
    public void insertRange(int index, int count) {
        super.insertRange(index, count);
        size = b;
    }

    @Override
    public boolean c(T value, boolean identity) {
        boolean removed = super.c(value, identity);
        size = b;
        return removed;
    }

    @Override
    public T b(int index) {
        T value = super.b(index);
        size = b;
        return value;
    }

    @Override
    public void removeRange(int start, int end) {
        super.removeRange(start, end);
        size = b;
    }

    @Override
    public boolean removeAll(com.badlogic.gdx.utils.a_2<? extends T> array, boolean identity) {
        boolean removed = super.removeAll(array, identity);
        size = b;
        return removed;
    }

    @Override
    public T b() {
        T value = super.b();
        size = b;
        return value;
    }

    @Override
    public void f() {
        super.f();
        size = b;
    }

    @Override
    public T[] setSize(int newSize) {
        T[] items = super.setSize(newSize);
        size = b;
        return items;
    }

    @Override
    public void truncate(int newSize) {
        super.truncate(newSize);
        size = b;
    }
}
