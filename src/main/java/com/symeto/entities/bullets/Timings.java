package com.symeto.entities.bullets;

/** Frame counts the bullets and bonuses of a stage are timed by. */
public final class Timings {

	/** The bonus shown when a card is cleared. */
	public static final class Bonus {
		/** Frames the bonus stays on screen. */
		public static int frames = 60;

		private Bonus() {
		}
	}

	private Timings() {
	}
}
