package com.symeto.characters.teleporter;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * One spawn of the teleporter's turret patterns: init() fires the shots and hands each to
 * accept(), as any PooledItem does; the patterns are run by the spawn actions.
 */
abstract class BulletPattern extends PooledItem {
}
