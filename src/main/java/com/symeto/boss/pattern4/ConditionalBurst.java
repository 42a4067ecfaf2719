/*
 * Replaces one aimed shot with a short-lived ring shot at the same spot, but only when the shot is
 * still alive and inside the arena bounds. The new shot waits, fades out, then despawns, and a
 * spawn flash is played for it.
 */
package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.effects.AimedShot;

final class ConditionalBurst extends PooledItem {
	private AimedShot shot;
	private CrossVolley volley;

	ConditionalBurst(final CrossVolley volley, final AimedShot shot) {
		this.volley = volley;
		this.shot = shot;
	}

	@Override
	public final void init() {
		// Only shots still alive inside the arena leave a ring shot behind
		if (!this.shot.isDead() && this.volley.host.arena.bounds.contains(this.shot.position)) {
			final AimedShot ringAim = ((AimedShot) this.volley.petal.petalPool.obtain()).setup(this.volley.params);
			ringAim.setPosition(this.shot.position);
			// The sequence runs a delay of 120, a fade to zero over 20, a further 20 so the fade
			// can finish, then the despawn.
			ringAim.beginSequence();
			ringAim.delay(120);
			ringAim.addAction(this.volley.petal.spawners.fades.fadeTo(ringAim, 0.0F, 20, Interpolation.e));
			ringAim.delay(20);
			ringAim.addAction(this.volley.petal.spawners.waits.despawn(ringAim));
			ringAim.endSequence();
			// The ring shot and its flash belong to this item through addAction, not to the shot
			// that was checked.
			this.addAction(ringAim);
			this.addAction(this.volley.screen.effects.bullets.spawnFlash.create(this.volley.screen, this.volley.host, ringAim, this.volley.params.color, this.volley.screen.loader.sounds.shots.spawn));
		}
	}
}
