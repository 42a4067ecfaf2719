/*
 * Fires four lasers in a row around the boss's current position with one shared shot sound. The
 * outer pair at ±30 uses 30 for both accelerate values, while the inner pair at ±15 gets the
 * larger 35.
 */
package com.symeto.script.boss;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.shot.pattern.LaserShot.LaserParams;

final class FourBurst extends PooledItem {
	private WaveBoss owner;
	private GameScreen screen;
	private GameStage stage;
	private CharacterDef spawnData;
	private LaserParams shot;

	FourBurst (final WaveBoss owner, final GameScreen screen, final GameStage stage, final CharacterDef spawnData, final LaserParams shot) {
		this.owner = owner;
		this.screen = screen;
		this.stage = stage;
		this.spawnData = spawnData;
		this.shot = shot;
	}

	@Override
	public final void init() {
		// pos is read once, so all four offsets are measured from the boss position at the moment
		// init runs.
		final Vector2 pos = owner.position;
		{
			// All four start from the same shot params, so they share color and layer and differ
			// only in x offset and the accelerate values.
			final LaserShot laser = this.screen.hudState.createBasic(this.screen, this.stage).apply(this.shot);
			laser.setXY(pos.a+30, pos.b);
			laser.addAction(owner.actions.motion.accelerate(laser, 30, 30, AngleCache.BASE_ANGLE, 10, Interpolation.a));
			this.register(laser);
		} {
			final LaserShot laser = this.screen.hudState.createBasic(this.screen, this.stage).apply(this.shot);
			laser.setXY(pos.a+15, pos.b);
			laser.addAction(owner.actions.motion.accelerate(laser, 35, 35, AngleCache.BASE_ANGLE, 10, Interpolation.a));
			this.register(laser);
		} {
			final LaserShot laser = this.screen.hudState.createBasic(this.screen, this.stage).apply(this.shot);
			laser.setXY(pos.a-15, pos.b);
			laser.addAction(owner.actions.motion.accelerate(laser, 35, 35, AngleCache.BASE_ANGLE, 10, Interpolation.a));
			this.register(laser);
		} {
			final LaserShot laser = this.screen.hudState.createBasic(this.screen, this.stage).apply(this.shot);
			laser.setXY(pos.a-30, pos.b);
			laser.addAction(owner.actions.motion.accelerate(laser, 30, 30, AngleCache.BASE_ANGLE, 10, Interpolation.a));
			this.register(laser);
		}
		// The sound plays once, after all four lasers are registered, rather than once per laser.
		this.screen.assets.audio.sfx.shot.playAt(this.stage.soundPosition);
	}
}
