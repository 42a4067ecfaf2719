/*
 * Fires count pairs of lasers from the boss's position. In each pair one laser slides right and
 * one slides left by the same distance, then both accelerate. One shot sound plays after all
 * pairs, so a count of zero only plays the sound.
 */
package com.symeto.script.boss;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.shot.pattern.LaserShot.LaserParams;

final class RingSpawner extends PooledItem {
	/**
	 * moveFrames is the slide duration, while baseOffset and spacing set the slide distance for
	 * each pair.
	 */
	private final int moveFrames = 10, baseOffset = 30, spacing = 20;
	private WaveBoss owner;
	private int count;
	private GameScreen screen;
	private GameStage stage;
	private CharacterDef spawnData;
	private LaserParams shot;

	RingSpawner(final WaveBoss owner, final int count, final GameScreen screen, final GameStage stage, final CharacterDef spawnData, final LaserParams shot) {
		this.owner = owner;
		this.count = count;
		this.screen = screen;
		this.stage = stage;
		this.spawnData = spawnData;
		this.shot = shot;
	}

	@Override
	public final void init() {
		for(int i = 0; i < this.count; i += 1) {
			// lamda grows by spacing with each pair: i=0 gives 1*20+30=50, i=1 gives 70 and i=2
			// gives 90, so later pairs spread wider.
			final float lamda = (i + 1)*this.spacing + this.baseOffset;
			{
				LaserShot laser = this.screen.hudState.createRing(this.screen, this.stage).apply(this.shot);
				laser.setXY(owner.position.a, owner.position.b);
				laser.beginSequence();
				// The slide comes first in the sequence, so the acceleration follows the sideways
				// move.
				laser.addAction(owner.bulletActions.motion.moveBy(laser, lamda, 0, this.moveFrames, Interpolation.k_2));
				laser.addAction(owner.bulletActions.motion.accelerate(laser, 35, 35, AngleCache.BASE_ANGLE, 25, Interpolation.e));
				laser.endSequence();
				this.register(laser);
			} {
				LaserShot laser = this.screen.hudState.createRing(this.screen, this.stage).apply(this.shot);
				laser.setXY(owner.position.a, owner.position.b);
				laser.beginSequence();
				// Mirror of the first laser: the same distance, to the left.
				laser.addAction(owner.bulletActions.motion.moveBy(laser, -lamda, 0, this.moveFrames, Interpolation.k_2));
				laser.addAction(owner.bulletActions.motion.accelerate(laser, 35, 35, AngleCache.BASE_ANGLE, 25, Interpolation.e));
				laser.endSequence();
				this.register(laser);
			}
		}
		this.screen.assets.audio.sfx.shot.playAt(this.stage.soundPosition);
	}
}
