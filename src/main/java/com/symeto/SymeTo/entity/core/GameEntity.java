package com.symeto.SymeTo.entity.core;

/** An entity on the field, as the event listeners are told of it (EntityEvents.Listener). */
public interface GameEntity {
}
