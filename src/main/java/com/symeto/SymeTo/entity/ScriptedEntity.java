package com.symeto.SymeTo.entity;

/**
 * An entity that runs a script of actions, as the spell cards hand themselves to
 * moves.waitUntilDone: the wait ends once the entity is finished.
 */
public interface ScriptedEntity {
	/** True once the entity (and every entity it hangs from) has finished. */
	boolean isFinished();
}
