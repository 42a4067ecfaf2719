package com.symeto.entities.config;

/** Settings shared by the enemies of the stages. */
public final class EnemyConfig {

	/** Values an enemy takes unless its stage sets its own. */
	public static final class Defaults {
		/** How many enemies a wave spawns. */
		public static int count = 1;

		private Defaults() {
		}
	}

	private EnemyConfig() {
	}
}
