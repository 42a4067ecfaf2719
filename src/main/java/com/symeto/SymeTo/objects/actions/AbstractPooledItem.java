package com.symeto.SymeTo.objects.actions;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * A pooled spawn task whose body is written as init() (PooledItem under the name some enemy
 * scripts use).
 */
public abstract class AbstractPooledItem extends PooledItem {
}
