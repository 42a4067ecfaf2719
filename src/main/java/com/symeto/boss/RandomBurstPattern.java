/*
 * A small familiar shot aimed in a random direction. It accelerates, moves forward for a random
 * time, then spawns a TimedShot at its own position and despawns. Three of these come from each
 * Scatter pattern's hit callback.
 */
package com.symeto.boss;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.TimedShot;

public final class RandomBurstPattern extends Bullet {

	public RandomBurstPattern(GameScreen screen, GameStage stage) {
		super(screen, stage);

		setLife(50f, 15);
		setSprite(assets.sprites.familiars.small);
		setScale(1.8000001f);
		velocityScale = GameConstants.VELOCITY_SPARK;
		animationFrame = 121f;
		freezeFrame();
		playSpawnEffect(20f, stage.delay, Easing.SMOOTH, 3f);

		Color tint = Colors.PastelColors.MUTED;
		TimedShot shot = new TimedShot(screen, stage, 30,
				TimedShot.Mode.NORMAL, TimedShot.Level.BASE, null);

		// random parameters
		float burstCount = screen.inputHandler.nextInt(-15, 15) + 30;
		// burstAngle is the frame count: it is 50 plus a draw in [-15, 15], so a draw of 10 gives
		// 60 frames. The wait uses the same value, so the TimedShot spawns as the move finishes.
		// burstCount fills moveForward's other slot.
		int burstAngle = screen.inputHandler.nextInt(-15, 15) + 50;
		float speed = screen.inputHandler.nextFloat(1.0F, 3.0F);
		// Each instance picks its own heading from 0 to 360, so the three bursts from one hit
		// scatter independently.
		setAngle(screen.inputHandler.nextFloat(0.0f, 360.0f));

		beginSequence();
		addAction(spriteFactory.tweens.accelerate(this, speed, AngleCache.ABSOLUTE));
		addAction(spriteFactory.motion.moveForward(this, burstCount, burstAngle));
		waitFrames(burstAngle);
		addAction(spriteFactory.entities.spawnAt(shot, position, AngleCache.RELATIVE, null));
		addAction(spriteFactory.entities.despawn(this));
		endSequence();
	}
}
