package com.symeto.SymeTo.common;

/** Kinds of item an enemy drops. */
public enum ItemType {
	POWER,
	/** The score item (the stages' point drops). */
	POINT
}
