package com.symeto.SymeTo.enemy;

/**
 * An enemy that the spell runners may anchor (spellRunners.anchor.attach takes one). Pattern
 * enemies are EnemyUnits.
 */
public interface EnemyUnit {
}
