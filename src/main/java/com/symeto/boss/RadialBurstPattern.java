/*
 * A needle shot that flies out, curves and then bursts. Its first sequence waits 5 frames and
 * switches to spark velocity. The second sequence moves and turns it for a random frame count,
 * then plays the burst sound, spawns a pulsing ScatterPattern and a ring effect at its position,
 * and despawns the needle. The ScatterPattern is built in the constructor but enters play only at
 * the end of the second sequence.
 */
package com.symeto.boss;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class RadialBurstPattern extends Bullet {

	public RadialBurstPattern(GameScreen screen, GameStage stage, CharacterDef character, PlayerShip owner, float startAngle) {
		super(screen, stage);

		setSprite(assets.shots.needle);
		setScale(1.5f);
		velocityScale = GameConstants.VELOCITY_BEAM;

		if (stage.glowEnabled) {
			setGlow(Color.h, 40f);
		}
		playSpawnEffect(20f, stage.delay, Easing.SMOOTH, 3f);
		beginSequence();
		waitFrames(5);
		addAction(spriteFactory.tweens.setVelocity(this, 
				GameConstants.VELOCITY_SPARK));
		endSequence();

		ScatterPattern scatter = new ScatterPattern(screen, stage, character, owner);
		scatter.addAction(spawnRegistry.tweens.pulse(scatter, 4f, 4f, AngleCache.ABSOLUTE, 60, Interpolation.a));

		// burstCount sets the move length, the turn length and the wait, so the burst comes when
		// those actions end. For example, a draw of -3 gives 47 frames.
		int burstCount = screen.inputHandler.nextInt(-5, 5) + 50;
		float baseSpeed = screen.inputHandler.nextFloat(-20f, 20f);
		float accel = screen.inputHandler.nextFloat(-5f, 5f);
		float color = screen.inputHandler.nextFloat(-5f, 5f);
		// The spin sign is +1 when nextInt returns 1 and -1 otherwise. The spin magnitude is color
		// + 10, so with color in [-5, 5] it falls between 5 and 15.
		float accelSign = screen.inputHandler.nextInt(1, 2) == 1 ? 1f : -1f;

		beginSequence();
		addAction(spriteFactory.motion.moveForward(this, 50f, burstCount));
		// The turn target is startAngle shifted by baseSpeed, which is up to ±20.
		addAction(spriteFactory.tweens.turnTo(this, 0f + accel, startAngle + baseSpeed, burstCount, Interpolation.a));
		addAction(spriteFactory.tweens.spin(this, accelSign * (color + 10f)));
		waitFrames(burstCount);

		addAction(spriteFactory.audio.playAt(stage, screen.loader.sounds.enemy.burst));
		addAction(spriteFactory.entities.spawnAt(scatter, position, AngleCache.RELATIVE, null));
		addAction(spriteFactory.entities.spawn(screen.fx.bursts.ring.make(screen, stage, scatter, Color.w, null)));
		addAction(spriteFactory.entities.despawn(this));
		endSequence();
	}
}
