package com.symeto.SymeTo.entity.script;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * A pooled spawn task whose body is written as init(): each run collects what init() accepts
 * (PooledItem under the name the enemy scripts use).
 */
public abstract class Callback extends PooledItem {
}
