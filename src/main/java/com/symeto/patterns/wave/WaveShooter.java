/*
 * Builds a wave shooter body whose head bullet is created, parented to this body and given spawn
 * effects before the body adds a follow action on it.
 */
package com.symeto.patterns.wave;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class WaveShooter extends Bullet2 {
	public static final class WaveShooterHead extends Bullet {
		public WaveShooterHead(GameScreen s, GameStage stg) {
			super(s, stg);
			setRegion(atlas.shooters.wave);
			setAngle(45f);
			advance(2f);
			layer = GameConstants.LAYER_SHOOTERS;
			tint(Color.t, 0f);
			// A y offset of -10, against the -15 used by the fan and side heads.
			offsetY = -10f;
		}
	}

	private static int cooldown = 60;
	public WaveShooterHead head;

	public WaveShooter(GameScreen s, GameStage stg) {
		super(s, stg);
		head = new WaveShooterHead(s, stg);
		head.setParent(this);
		head.spawnEffects();
		addAction(behaviors.tracking.follow(head));
	}
}
