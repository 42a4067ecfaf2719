package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;

import java.util.Iterator;

/**
 * Turns every collected burst shot into a relaunched shot with a light tint and a flash, then
 * cancels the enemy events.
 */
final class CollectedRelease implements Runnable {
	private a_2 bullets;
	private GameScreen ring;
	private GameStage pattern;
	private a_2 enemies;
	private PetalStage owner;

	CollectedRelease(PetalStage owner, a_2 bullets, GameScreen ring, GameStage pattern, a_2 enemies) {
		this.owner = owner;
		this.bullets = bullets;
		this.ring = ring;
		this.pattern = pattern;
		this.enemies = enemies;
	}

	@Override
	public final void run() {
		Iterator iterator = this.bullets.iterator();

		while (iterator.hasNext()) {
			// Every element must be a BurstShot, or the cast throws.
			BurstShot burstItem = (BurstShot) iterator.next();
			// Old motion is cleared first so the new launch is the only motion acting on the shot.
			burstItem.addAction(this.owner.bulletActions.motion.clearMotion(burstItem));
			burstItem.addAction(this.owner.bulletActions.motion.launch(burstItem, 0.0F, 4.0F, AngleCache.PRIMARY, 30, Interpolation.d));
			burstItem.addAction(this.owner.bulletActions.timing.tintTo(burstItem, this.owner.octonaryTint.lightColor, 1, Interpolation.a));
			PetalStage stage = this.owner;
			stage.addAction(stage.spawners.waits.attach(this.ring.effects.bullets.spawnFlash.create(this.ring, this.pattern, burstItem, this.owner.octonaryTint.lightColor, this.ring.loader.sounds.shots.burst)));
		}

		iterator = this.enemies.iterator();

		// Every element must be a TimelineEvent. This list is never emptied here.
		while (iterator.hasNext()) {
			((TimelineEvent) iterator.next()).getHandle().cancel();
		}

		// Emptied so a later run does not relaunch the same shots.
		this.bullets.f();
	}
}
