package com.symeto.SymeTo.bullet.group;

/** An entity that belongs to a bullet group, as the hit callbacks are handed the entity that hit. */
public interface GroupMember {
}
