package com.symeto.SymeTo.Utils;

import com.symeto.SymeTo.enemy.attack.PatternEnemy;

/**
 * A stage's pool factory (PoolFactory) under the name spellcard.pattern.SpellCardSequence gives it:
 * a subclass builds its enemy in create and sets a reused one up again in reset.
 */
public abstract class EnemySpawner extends PoolFactory<PatternEnemy> {
	public abstract PatternEnemy create();

	@Override
	public final PatternEnemy newObject() {
		return create();
	}
}
