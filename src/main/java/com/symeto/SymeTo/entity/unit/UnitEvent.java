package com.symeto.SymeTo.entity.unit;

/** A kind of event an entity raises (EntityEvents.Listener); its listeners treat every kind alike. */
public enum UnitEvent {
}
