/*
 * Defines a burst enemy with 200 life and a circular hit shape of radius 15. Its constructor
 * queues an entry move, a 100-frame pause and a drift, and installs a death handler. The attack
 * comes from buildPattern, which wraps a BurstLauncher with aimed-shot parameters in a timeline
 * event; fire returns the same event for callers that queue it by that name.
 */
package com.symeto.spell.burst;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.Colors.Palette;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

public final class BurstSpell extends PatternEnemy {
	private int spriteIndex;

	public BurstSpell(GameScreen g, GameStage s) {
		super(g, s);
		
		initLife(200);
		// Set right after initLife. ScatterSpell is set up the same way but leaves this flag
		// as the base class sets it.
		damageable = true;
		
		Circle shape = g.gameStateLoader.shapeFactory.create(this);
		shape.radius = 15.0F;
		hitShape = shape;

		clearPattern();
		setPhase(resources.animations.enemies.burst);
		setSpeed(3.0F);
		offsetY = 20.0F;

		spriteIndex = GameConstants.SPRITE_bubble;
		spriteId = spriteIndex;
		enableAutoTarget();
		enabled = true;
		setupHitbox();
		setupCollision();
		turn(Palette.BASE, Interpolation.f);

		setupRender();

		addAction(patterns.motion.enter(this));

		setupRenderLayer();
		// The pause sits between the entry and drift actions in the queue, so moving it changes
		// when drifting starts relative to the entry.
		pauseFrames(100);
		addAction(spawns.movement.drift(this, 100.0F));
		finishSetup();
		
		resetCounters();
		setFrameDelay(0);
		setCooldown(100, false);
		setSprite(resources.textures.trace);
		setDifficulty(s.difficulty);

		BurstSpell self = this;
		
		setDeathListener(new EnemyBase.Callback() { 
			@Override
			public void onDeath(EnemyBase target) {
				// On death the enemy is un-suspended and the defeat sound plays at the stage's
				// effect volume. Then the drop scatter and the enemy's destruction are queued on
				// the stage s, drops first, rather than on the enemy.
				self.setSuspended(false);
				g.loader.sounds.enemy.defeat.play(s.sfxVolume);
				
				s.addAction(self.patterns.drops.scatter(s, 10.0F, 10));
				s.addAction(self.patterns.lifecycle.destroy(self));
		}});
	}

	public TimelineEvent buildPattern() {
		// Each call makes a new params object (speed 10, shot palette, shared shot style), so
		// separately built patterns never share one.
		AimedShot.AimedParams config = new AimedShot.AimedParams();
		config.speed = 10.0F;
		config.palette = Palette.SHOT;
		config.style = GameConstants.SHOT_STYLE;
		
		return spawns.movement.pattern(new BurstLauncher(this, config));
	}

	/** The pattern under the name the stages queue it by (FinaleStage's volleys). */
	public TimelineEvent fire() {
		return buildPattern();
	}
}
