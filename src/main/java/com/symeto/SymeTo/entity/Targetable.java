package com.symeto.SymeTo.entity;

/** An entity the player can aim at, as the targeting actions lock on to it (lockOn). */
public interface Targetable {
	/** Whether the player's shots can hit it. */
	void setHittable(boolean enable);
}
