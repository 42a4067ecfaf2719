package com.symeto.SymeTo.bullet.hit;

/**
 * What a hit callback is told about the thing that made the hit: the entities (ManagedEntity) are
 * handed to DualArgCallback.onEvent(EnemyBase, HitInfo) under this type.
 */
public interface HitInfo {
}
