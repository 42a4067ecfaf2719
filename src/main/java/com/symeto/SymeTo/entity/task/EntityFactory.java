package com.symeto.SymeTo.entity.task;

import com.symeto.SymeTo.bullet.Bullet2;

/**
 * Builds a fresh entity each time a stage's emit action runs; the stage scripts fill in create
 * with the configured bullet or shot they want spawned.
 */
public interface EntityFactory {
    Bullet2 create();
}
