/*
 * Builds a boss spell whose delayed start creates two hidden emitters parented to the spell. The
 * emitters turn a full circle in opposite directions over spin frames. Each emitter runs ringTask
 * through a task runner, and every dispatch fires shotCount aimed shots along the emitter's world
 * heading plus 90 degrees, then flashes with the shot sound. After spin frames each emitter
 * removes itself. Setup, halo, hit sound and the shutdown callback follow the same steps as the
 * other spells in this package.
 */
package com.symeto.boss.pattern3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.spell.shot.SpawnTables;

/**
 * Two emitters turn in opposite directions and repeatedly fire shots
 * along their current heading.
 */
final class SpiralBurstSpell extends PatternEnemy {
	private int colorId;

	SpiralBurstSpell(GameScreen s, GameStage st) {
		super(s, st);
	}

	public final void perform(final ColorScheme scheme) {
		final SpiralBurstSpell self = this;

		this.setSpellId(SpawnTables.SPIRAL_BURST);
		// The hitbox circle gets radius 25, which is larger than the radius 15 used by the
		// smaller-sprite spells.
		Circle sh = this.game.shapes.circles.obtain(this);
		sh.radius = 25;
		this.pattern = sh;
		this.clearPattern();
		this.setSprite(this.resources.sprites.bosses.large);
		this.setDuration(3.8999999F);
		this.yOffset = 20;
		this.layer = this.colorId = GameConstants.SHOT_LAYER;
		this.activateSpell();
		this.stopOnHit = true;
		this.fireSpreadMedium();
		this.applyGlow(scheme.glow);
		this.setColorAndFade(Colors.white, Interpolation.f);
		this.prepareDanmaku();

		// Speed, colour and layer are shared by every aimed shot this spell creates.
		final AimedShot.AimedParams shot = new AimedShot.AimedParams();
		shot.speed = 13;
		shot.color = scheme.glow;
		shot.layer = GameConstants.FADE_LAYER;

		// Number of shots fired per dispatch: 1, 2, 3, 5 or 8.
		final int shotCount = this.stage.pickRandom(1, 2, 3, 5, 8);
		// Spin sets the frames for one full emitter turn and is also passed to waitFrames before
		// removal, so each emitter is removed when its turn ends.
		final int spin = this.stage.pickRandom(100, 120, 120, 120, 150);
		final Interpolation ease = Interpolation.a;

		final PooledTask ringTask = new PooledTask() {
			@Override
			public final void dispatch(Bullet2 bullet) {
				for (int i = 0; i < shotCount; i++) {
					// The inner this is the PooledTask, so shots are queued on the task rather
					// than on the spell.
					final AimedShot s = self.game.aimedShots.obtain(self.game, self.stage).create(shot);
					s.setPosition(bullet.position);
					// The heading comes from the emitter's world rotation, which includes its
					// parent spell's rotation, plus a fixed 90-degree offset.
					s.setAngle(bullet.worldRotation.getDegrees() + 90f);
					// Each shot's start and end values rise with its index (i+4 to i+2). With
					// shotCount 3 this gives 4→2, 5→3 and 6→4, so shots from one dispatch spread
					// out along the same line.
					s.addAction(self.effectFactory.scaleIn.create(s, i + 4, i + 2, AngleCache.ANGLE_0, 60, Interpolation.a));
					this.addAction(s);
				}
				// The counter is reset after every dispatch, once the shots are queued and before
				// the flash.
				self.resetCounter();
				this.addAction(self.game.spawners.effects.flash.create(self.game, self.stage, self, scheme.glow,
					self.game.content.assets.sounds.shot));
			}
		};

		final PooledItem burst = new PooledItem() {
			@Override
			public final void init() {
				// Emitter 0 turns +360 degrees and emitter 1 turns −360, which gives the two
				// mirrored spirals.
				for (int i = 0; i < 2; i++) {
					final Bullet2 emitter = self.game.emitters.obtain(self.game, self.stage);
					emitter.setAngle(90f);
					// Parenting to the spell makes the emitter follow the spell's transform; hide
					// keeps it from being drawn.
					emitter.setParent(self);
					emitter.hide();
					emitter.addAction(self.effectFactory.scaleIn.rotate(emitter, i == 0 ? 360f : -360f, spin, ease));
					// The task runner invokes ringTask with the argument 2 for as long as the
					// emitter lives.
					emitter.addAction(self.effectFactory.taskRunner.create(emitter, ringTask, 2));
					self.addChild(emitter);
					this.addAction(emitter);
					emitter.beginSequence();
					emitter.waitFrames(spin);
					// After spin frames the emitter removes itself, which stops its task runner
					// from firing further.
					emitter.addAction(self.actionFactory.fire.remove(emitter));
					emitter.endSequence();
				}
			}
		};

		Runnable cb = new Runnable() {
			@Override
			public final void run() {
				self.addAction(self.actionFactory.fire.create(burst));
			}
		};

		this.setRotationFromDegrees(270f);
		this.beginSequence();
		this.disposeCurrentScreen();
		this.addAction(this.actionFactory.delayed.create(this, cb));
		this.addAction(this.actionFactory.lifetime.create((TransformActor) this));
		this.runOnReset();
		this.endSequence();
		this.spawnRing();

		this.addHalo(scheme.glow, 200);
		this.addHalo(scheme.glow, 300);
		this.setHitSound(this.resources.sfx.hit);
		this.setSpawnDelay(this.stage.spawnFlag);
		this.addCallback(new EnemyBase.Callback() {
			@Override
			public final void onEvent(EnemyBase enemy) {
				self.stage.loopCount = 2;
				self.setEnabled(false);
				self.game.content.assets.sounds.loop.stop(self.stage.spellHandle);
				self.stage.addAction(self.effectFactory.fade.create(self.stage, 10, 10));
				self.stage.addAction(self.effectFactory.taskRunner.finish(self));
			}
		});
	}
}
