package com.symeto.SymeTo.bullet.laser;

/** One of the stretches a laser's length is cut into; the player is hit by one segment at a time. */
public final class LaserSegment {
	/** The laser the segment belongs to. */
	public Laser laser;
	/** The segment's place along the laser, counted from the laser's start. */
	public int index;
}
