/*
 * Fires a fan of six lasers spread horizontally across the boss's current position and plays one
 * shot sound for the whole volley.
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

final class FanSpawner extends PooledItem {
	private WaveBoss owner;
	private GameScreen screen;
	private GameStage stage;
	private CharacterDef spawnData;
	private LaserParams shot;
	
	FanSpawner (final WaveBoss owner, final GameScreen screen, final GameStage stage, final CharacterDef spawnData, final LaserParams shot) {
		this.owner = owner;
		this.screen = screen;
		this.stage = stage;
		this.spawnData = spawnData;
		this.shot = shot;
	}
	
	@Override
	public final void init() {
		final Vector2 pos = owner.position;
		for(int i = 0; i < 6; i += 1) {
			final LaserShot laser = this.screen.hudState.createBasic(this.screen, this.stage).apply(this.shot);
			// The x offsets run from -60 to +60 in steps of 24 (120/5), so i=0 sits at pos.a-60
			// and i=5 at pos.a+60, all at the boss's height.
			laser.setXY(pos.a - 60 + 120f * i / 5, pos.b);
			// The second value falls off with distance from the middle: i=2 and i=3 get
			// 35-1.5=33.5, while i=0 and i=5 get 35-7.5=27.5.
			laser.addAction(owner.actions.motion.accelerate(laser, 35, 35 - Math.abs(2.5f - i) * 3, AngleCache.BASE_ANGLE, 10, Interpolation.a));
			this.register(laser);
		}
		this.screen.assets.audio.sfx.shot.playAt(this.stage.soundPosition);
	}
}
