package com.symeto.SymeTo.movement;

/** Moves an enemy about (the movers' factories make one per enemy); speed is how fast it goes. */
public class Mover {
	public float speed;
}
