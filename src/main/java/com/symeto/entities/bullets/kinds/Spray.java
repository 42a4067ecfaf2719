package com.symeto.entities.bullets.kinds;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;

/** A fan of shots thrown by a caster that lunges forward, holds and draws back. */
public final class Spray {

	/** The caster's lunge: out by distance over inTime, held for holdTime, back over outTime. */
	public static final class Motion {
		public float distance;
		public int inTime;
		public int holdTime;
		public int outTime;
		public Interpolation easeIn;
		public Interpolation easeOut;
	}

	/** The shots: count of them over spread degrees, each faster by speedStep, one per interval. */
	public static final class Pattern {
		public int count;
		public Color color;
		public int sprite;
		public float size;
		public float speed;
		public int lifetime;
		public Interpolation easeIn;
		public Interpolation easeOut;
		public boolean aimed;
		public float spread;
		public float speedStep;
		public int interval;
	}

	private Spray() {
	}
}
