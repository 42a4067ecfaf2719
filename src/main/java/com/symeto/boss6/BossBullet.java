/*
 * Sets up one orbiting boss bullet: the constructor picks its sprite, size, trail and palette,
 * then registers it, and onSpawn queues its movement script. BossEnemyCutin later builds extra
 * actions between resetTimeline and playTimeline, so each cut-in sequence is layered onto the same
 * bullet.
 */
package com.symeto.boss6;

import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.entity.Positionable;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

/**
 * Bullet that orbits in a chain around the boss.
 */
public final class BossBullet extends EnemyBase implements Positionable {

	private GameScreen game;
	
	/**
	 * Passed as the last argument of the orbit action in onSpawn, so changing it affects only that
	 * orbit step.
	 */
	private int lifetime = 30;

	public BossBullet(GameScreen g, GameStage stage, boolean upgraded) {
		super(g, stage);
		
		game = g;
		
		setSprite(upgraded ? g.assets.sprites.orbs.upgraded : g.assets.sprites.orbs.normal);
		radius = 22;
		layer = GameConstants.LAYER_ENEMY;
		setScale(2.4f);
		
		spinning = true;
		hitRadius = 22;
		
		// Gives each bullet its own random offset, so bullets in one chain start their animation
		// at different points.
		animationOffset = g.random.nextInt(0, 100);
		
		initTrail(22, stage.trailStyle, Easing.SMOOTH, 2.4f);
		
		// The palette is optional; with no stage palette the sprite keeps its own colors.
		if(stage.palette != null) {
			setPalette(stage.palette, stage.paletteAlt);
			applyPalette();
		}
		
		register();
	}

	@Override
	public final void onSpawn() {
		// Drops any queued actions, so the spawn script starts from an empty queue.
		clearActions();
		
		addAction(queue.movement.setSpeed(this, 100f));
		addAction(queue.effects.anchor(this, Direction.BOTTOM));
		addAction(queue.effects.scaleTo(this, 5f, 60, com.badlogic.gdx.math.Interpolation.a));
		delay(20);
		addAction(queue.effects.orbit(this, game.assets.layout.center, 60, com.symeto.SymeTo.types.Direction.CLOCKWISE, lifetime));
		addAction(queue.movement.accelerate(this, 1f, 10f, AngleCache.OUTWARD, 60, com.badlogic.gdx.math.Interpolation.a));
		addAction(queue.effects.fadeOut(this, 25f, 20));
		delay(1000);
	}
	
	/** Opens the sequence BossEnemyCutin fills for this bullet (beginSequence). */
	public final void resetTimeline() {
		beginSequence();
	}

	/** Closes the sequence BossEnemyCutin filled, so it runs (endSequence). */
	public final void playTimeline() {
		endSequence();
	}

}
