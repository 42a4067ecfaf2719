package com.symeto.SymeTo.entities;

/** An entity the transform actions may stop and move (enemies are). */
public interface Transformable {
}
