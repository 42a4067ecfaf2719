/*
 * Defines a scatter enemy set up like BurstSpell, but with 400 life, its own animation, and no
 * damageable assignment of its own. Its constructor queues entry, a 100-frame pause and a drift,
 * and installs a death handler. The nested ScatterLauncher exposes the package-level launcher
 * under the name the stages use.
 */
package com.symeto.spell.burst;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.Colors.Palette;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class ScatterSpell extends PatternEnemy {
	private int spriteIndex;

	public ScatterSpell(GameScreen g, GameStage s) {
		super(g, s);
		
		initLife(400);
		
		Circle shape = g.gameStateLoader.shapeFactory.create(this);
		shape.radius = 15.0F;
		hitShape = shape;

		clearPattern();
		setPhase(resources.animations.enemies.scatter);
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
		pauseFrames(100);
		addAction(spawns.movement.drift(this, 100.0F));
		finishSetup();
		
		resetCounters();
		setFrameDelay(0);
		setCooldown(100, false);
		setSprite(resources.textures.trace);
		setDifficulty(s.difficulty);

		ScatterSpell self = this;
		
		// On death the enemy is un-suspended and the defeat sound plays at the stage's effect
		// volume. Then drops and destruction are queued on the stage, in that order, as in
		// BurstSpell.
		setDeathListener(new EnemyBase.Callback() { 
			@Override
			public void onDeath(EnemyBase target) {
				self.setSuspended(false);
				g.loader.sounds.enemy.defeat.play(s.sfxVolume);
				
				s.addAction(self.patterns.drops.scatter(s, 10.0F, 10));
				s.addAction(self.patterns.lifecycle.destroy(self));
		}});
	}


	/**
	 * The launcher under the name FinaleStage imports it by (ScatterSpell.ScatterLauncher); it runs
	 * the package's ScatterLauncher with the same spell and parameters.
	 */
	public static final class ScatterLauncher implements Runnable {
		private final com.symeto.spell.burst.ScatterLauncher launcher;

		public ScatterLauncher(ScatterSpell spell, com.symeto.effects.AimedShot.AimedParams params) {
			// The wrapped launcher is built once here, so every run of this wrapper runs that same
			// instance.
			launcher = new com.symeto.spell.burst.ScatterLauncher(spell, params);
		}

		@Override
		public final void run() {
			launcher.run();
		}
	}
}
