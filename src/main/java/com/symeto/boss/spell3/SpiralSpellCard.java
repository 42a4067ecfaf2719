package com.symeto.boss.spell3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.presets.Shades;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

final class SpiralSpellCard extends PatternEnemy {
	RingBurstSpell spell;
	AimedShot.AimedParams aimStyle;
	private int color;
	/** Scratch vector the beam batches use to place each start point around the boss. */
	final com.badlogic.gdx.math.Vector2 offset = new com.badlogic.gdx.math.Vector2();
	
	SpiralSpellCard(final GameScreen game, final GameStage stage, RingBurstSpell spell, AimedShot.AimedParams aimStyle) {
		super(game, stage);
		this.spell = spell;
		this.aimStyle = aimStyle;
		
		// Takes 500 life, against 300 for BurstSpellCard, and drops nothing because disableDrops
		// is set below.
		initLife(500);
		Circle shape = game.shapes.circles.create(this);
		shape.radius = 15;
		pattern = shape;
		resetPattern();
		
		setSprite(assets.sprites.enemies.orb);
		setSpeedScale(3);
		radius = 20;
		this.color = GameConstants.DEFAULT_COLOR;
		exitFrame = this.color;
		disableDrops = true;
		
		initPattern();
		setShadow(Shades.white, Interpolation.f);
		clearPattern();
		endLoop();
		setPhase(0);
		setAnimationSpeed(100, false);
		setAnimation(assets.animations.spin);
		setOnEnd(stage.endEffect);
		
		// Inside the anonymous listener this refers to the listener, so the card is captured as
		// self.
		final SpiralSpellCard self = this;
		addListener(new EnemyBase.Callback() {
			@Override
			public final void onEvent(EnemyBase action) {
				self.takeDamage(false);
				game.media.audio.sounds.explosion.play(stage.sfxVolume);
				// Shockwave and removal go onto the stage's actions, not the card's own, and
				// removal is queued after the shockwave.
				stage.addAction(self.patterns.shockwave.create(stage, 10, 10));
				stage.addAction(self.patterns.removal.create(self));
			}
		});
	}
}
