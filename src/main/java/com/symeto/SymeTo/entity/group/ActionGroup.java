package com.symeto.SymeTo.entity.group;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/** A spawner task whose body is written as populate(): it adds the bullets it makes. */
public abstract class ActionGroup extends PooledItem {

	/** Adds this group's bullets; does nothing unless overridden. */
	public void populate() {
	}

	@Override
	public void spawn() {
		populate();
	}
}
