package com.symeto.boss.spell3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.layout.Anchor;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.presets.Shades;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.bullet.model.shot.Streak;

public final class BurstSpellCard extends PatternEnemy {
	private int color;
	
	public BurstSpellCard(final GameScreen game, final GameStage stage, RingBurstSpell spell) {
		super(game, stage);
		initLife(300);
		Circle shape = game.shapes.circles.create(this);
		shape.radius = 15;
		pattern = shape;
		resetPattern();
		
		setSprite(assets.sprites.enemies.orb);
		setSpeedScale(3);
		radius = 20;
		this.color = GameConstants.DEFAULT_COLOR;
		exitFrame = this.color;
		setDirection(Anchor.BOTTOM);
		disableDrops = true;
		
		initPattern();
		addBurstEffects();
		setShadow(Shades.white, Interpolation.f);
		clearPattern();
		
		// Position is read before any movement is queued, so wander and approach get the spawn
		// point.
		float x = getX();
		float y = getY();
		
		float width = getViewport().getWidth();
		float height = getViewport().getHeight();
		
		// Sequences run in this order: wander, delay(100), approach and follow; then the ring
		// burst; then the spin. endLoop closes them.
		pauseSequence();
		beginSequence();
		spawners.effects.wander(this, x, y, width, height, 10, null);
		delay(100);
		spawners.effects.approach(this, stage, x, width, 10);
		addAction(motions.runner.follow(this));
		endSequence();
		
		AimedShot.AimedParams aim = new AimedShot.AimedParams();
		aim.size = 10f;
		aim.texture = spell.burstTexture.region;
		aim.color = GameConstants.DEFAULT_LAYER;

		// Bullets per ring, by difficulty
		Integer fifteen = 15;
		Integer twenty = 20;
		// The fifth value is 14. With 20 bullets, the ring spacing is 360 / 20 = 18 degrees.
		int count = stage.byDifficulty(fifteen, twenty, twenty, twenty, Integer.valueOf(14)).intValue();
		BurstSpellCard$1 burst = new BurstSpellCard$1(this, count, game, stage, aim, spell);
		
		beginSequence();
		addAction(motions.runner.run(burst));
		endSequence();
		
		beginSequence();
		spawners.effects.spin(this, true, 3, AngleCache.ANGLE_180, false, null);
		endSequence();
		endLoop();
		setPhase(0);

		setAnimationSpeed(100, false);
		setAnimation(assets.animations.spin);
		setOnEnd(stage.endEffect);
		final BurstSpellCard self = this;
		// The card is captured as self because this inside the listener is the listener. Removal
		// is added to the stage after the shockwave.
		addListener(new EnemyBase.Callback() {
			@Override
			public final void onEvent(EnemyBase action) {
				self.takeDamage(false);
				game.media.audio.sounds.explosion.play(stage.sfxVolume);
				
				stage.addAction(self.patterns.shockwave.create(stage, 10, 10));
				stage.addAction(self.patterns.removal.create(self));
			}
		});
		
		Streak.Style dl = new Streak.Style();
		dl.size = 15f;
		dl.texture = spell.streakTexture.region;
		dl.color = GameConstants.DEFAULT_COLOR2;
		dl.count = 10;
		dl.alpha = 0.75f;
	}
}
