package com.symeto.SymeTo.entity;

import com.symeto.SymeTo.entity.core.GameEntity;
import com.symeto.SymeTo.entity.unit.UnitEvent;

/** The events an entity tells its listeners of (addEventListener). */
public final class EntityEvents {

	private EntityEvents() {
	}

	/** Told of each event an entity raises, with the entity and the kind of event. */
	public interface Listener {
		void onEvent(GameEntity entity, UnitEvent eventType);
	}
}
