package com.symeto.SymeTo.palette;

/** The kinds of glow drawn around a caster while it charges. */
public enum Auras {
	SOFT
}
