/*
 * Builds a boss enemy whose whole setup happens in its constructor: a circular hit shape, a
 * sprite, a scripted movement sequence, a repeating ring-of-bullets sequence, a spin, and a death
 * listener. The sequences are queued in order and closed by endLoop and setPhase(0). The nested
 * action fires one evenly spaced ring from the enemy's current position each time init runs, using
 * the stage difficulty to pick bullet count, start speed and ramp length.
 */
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
import com.symeto.SymeTo.action.Action;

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
		
		float x = getX();
		float y = getY();
		
		float width = getViewport().getWidth();
		float height = getViewport().getHeight();
		
		pauseSequence();
		beginSequence();
		// Between beginSequence and endSequence the steps queue in this order: wander, delay(100),
		// approach, then follow.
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
		// byDifficulty takes five values, one per difficulty slot. Here that is 15 for the first
		// slot, 20 for the next three and 14 for the fifth. With 20 bullets the ring spacing below
		// is 360 / 20 = 18 degrees.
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
		// When this callback fires, the enemy takes damage with false and plays the explosion at
		// the stage's sfx volume. The shockwave and the enemy's own removal are then queued on the
		// stage, not on the enemy.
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

	/**
	 * Sends out a ring of bullets.
	 *
	 */
	static final class BurstSpellCard$1 extends Action {
		private BurstSpellCard context;
		private int count;
		private AimedShot.AimedParams style;
		/**
		 * Fade length for the second speed action. It lives on the instance and grows by 20 after
		 * each ring, so repeated init calls on the same object use 10, then 30, then 50.
		 */
		private int frames = 10;
		private GameScreen screen;
		private GameStage stage;
		private RingBurstSpell spell;

		BurstSpellCard$1(BurstSpellCard context, int count, GameScreen screen, GameStage stage, AimedShot.AimedParams style, RingBurstSpell spell) {
			this.context = context;
			this.count = count;
			this.style = style;
			this.screen = screen;
			this.stage = stage;
			this.spell = spell;
		}

		/**
		 * Places count bullets at the enemy's position, starting at 270 and stepping by 360 /
		 * count. With 20 bullets the angles are 270, 288, 306 and so on, and the last one is at
		 * 612. Each bullet gets a ramp action and a fade action before it is added as a child.
		 */
		@Override public final void init() {
			float startAngle = 270;
			float angle = startAngle;
			for (int i = 0; i < count; i++) {
				AimedShot b = screen.bulletFactory.forStage(screen, stage).create(style);
				b.setPosition(context.position);
				b.setAngle(angle);

				float acceleration = 1;
				// Only LUNATIC randomizes acceleration, using screen.random.range(1, 4). On every
				// other difficulty it stays 1.
				if (stage.isDifficulty(GameStage.Difficulty.LUNATIC)) {
					acceleration = screen.random.range(1, 4);
				}

				// Only the fifth slot differs here: the start value is 1 instead of 5, and the
				// ramp length is 60 instead of 10 (the first slot uses 20).
				int lenFrom = stage.byDifficulty(Integer.valueOf(5), Integer.valueOf(5), Integer.valueOf(5), Integer.valueOf(5), Integer.valueOf(1)).intValue();
				int lenFromFrames = stage.byDifficulty(Integer.valueOf(20), Integer.valueOf(10), Integer.valueOf(10), Integer.valueOf(10), Integer.valueOf(60)).intValue();

				b.addAction(context.patterns.speed.create(b, lenFrom, acceleration, AngleCache.ANGLE_0, lenFromFrames, Interpolation.a));
				b.addAction(context.patterns.speed.createFade(b, 0, 20, frames, Interpolation.f));
				addAction(b);
				angle += (360f / count);
			}

			addAction(screen.fx.spell.flash.create(screen, stage, context, spell.burstTexture.region, screen.media.audio.sounds.shot));
			// Each further ring takes longer for its second phase
			frames += 20;
		}

	}
}
