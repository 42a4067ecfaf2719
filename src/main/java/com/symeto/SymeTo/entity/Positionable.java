package com.symeto.SymeTo.entity;

/** An entity standing at a position on the field, at which effects (an explosion) can be placed. */
public interface Positionable {
}
