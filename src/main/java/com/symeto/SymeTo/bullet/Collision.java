package com.symeto.SymeTo.bullet;

import com.symeto.SymeTo.bullet.laser.LaserSegment;
import com.symeto.SymeTo.enemy.attack.PlayerShip;

/** Collision hooks of the bullets that touch the player. */
public final class Collision {

	private Collision() {
	}

	/** Told when the player touches one segment of a laser. */
	public interface Listener {
		void onCollide(PlayerShip player, LaserSegment segment);
	}
}
