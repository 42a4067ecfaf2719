package com.symeto.SymeTo.sprite;

/** The point of a sprite that is placed on its owner's position. */
public enum Anchor {
	CENTER
}
