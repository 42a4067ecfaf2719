package com.symeto.SymeTo.bullet.laser;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.assets.ContentSets;
import com.symeto.SymeTo.bullet.Collision;
import com.symeto.SymeTo.debug.GameStage;

/**
 * A beam bullet: its length runs along its rotation and is cut into segments, and a listener is
 * told which segment the player touched.
 */
public class Laser extends Bullet {
	/** How many segments the length is cut into. */
	protected int segments = 1;
	/** Told when the player touches a segment; none by default. */
	protected Collision.Listener collisionListener;
	/** Whether the laser hits the player; off until a script turns it on. */
	protected boolean collisionEnabled;
	/** The beam regions (body and tip) the lasers are drawn with. */
	public final ContentSets.LaserAtlas laserAtlas;

	public Laser(GameScreen screen, GameStage stage) {
		super(screen, stage);
		this.laserAtlas = screen.loader.laserAtlas;
	}

	public final void setSegments(int count) {
		this.segments = Math.max(1, count);
	}

	public final void setCollisionListener(Collision.Listener listener) {
		this.collisionListener = listener;
	}

	/** Turns hitting the player on or off (actions.collision.setEnabled). */
	public final void setEnabled(boolean enabled) {
		this.collisionEnabled = enabled;
	}

	/**
	 * Lets the laser go at once (RingWave lets its ring go before it shrinks itself): the pending
	 * steps are dropped and the laser is despawned.
	 */
	public void dismiss() {
		clearActions();
		addAction(actions.motions.finish(this));
	}
}
