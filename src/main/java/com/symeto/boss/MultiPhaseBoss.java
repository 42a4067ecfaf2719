/*
 * Builds a boss ship and queues its whole attack script in the constructor. The constructor runs
 * the base ship setup, then creates optional companions chosen by options 0, 1 and 2, then adds
 * tracks that fire laser waves and radial bursts. Options 2 and 0 each spawn two anchors that
 * follow the boss and attach a pair of SpellBossPattern or BossEnemy companions to them. Those
 * companions are kept in fields so that later waves, the guard tracks and halt can reach them.
 * Every wave reads self.position only when it runs, so its shots start wherever the boss is at
 * that moment.
 */
package com.symeto.boss;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.conditions.NotCondition;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.events.Handler;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

public final class MultiPhaseBoss extends PlayerShip {

	/**
	 * Set only when option 2 is on and null otherwise. For that reason halt null-checks them, and
	 * the beam wave that reads their positions is queued only under the same option.
	 */
	SpellBossPattern leftSpell;
	SpellBossPattern rightSpell;
	/**
	 * Set only when option 0 (status) is on. The guard-finish tracks dereference these fields, so
	 * those tracks are built only under the same condition.
	 */
	private BossEnemy leftGuard;
	private BossEnemy rightGuard;

	public MultiPhaseBoss(GameScreen game, GameStage stage, CharacterDef character, boolean isAlt) {
		super(game, stage, character, isAlt);
		setPhase(1);
		loadPortrait(character);
		enableCollision();
		enableBossBar();
		loadName(character);
		loadStats(character);
		loadSprite(character);
		setScale(3.0f);
		hitRadius = 20f;
		velocityScale = GameConstants.VELOCITY_FAMILIAR;
		setTint(Color.o, character);
		// The three option flags are read once here. The same locals later decide which waves and
		// tracks are queued, so each later condition must match the block that created the objects
		// it uses.
		boolean status = hasOption(0);
		boolean flag = hasOption(1);
		boolean spellsEnabled = hasOption(2);
		if (spellsEnabled) {
			// The anchor is parented to the boss and follows it, so the offsets (-40, -30) and
			// (40, -30) are relative to the boss. The SpellBossPattern given this anchor orbits
			// it.
			Bullet2 leftAnchor = game.familiarFactory.build(game, stage);
			leftAnchor.followParent();
			leftAnchor.setParent(this);
			leftAnchor.setPosition(-40f, -30f);
			addAction(spawnRegistry.entities.spawn(leftAnchor));
			Bullet2 rightAnchor = game.familiarFactory.build(game, stage);
			rightAnchor.followParent();
			rightAnchor.setParent(this);
			rightAnchor.setPosition(40f, -30f);
			addAction(spawnRegistry.entities.spawn(rightAnchor));
			leftSpell = new SpellBossPattern(game, stage,
					leftAnchor);
			leftSpell.setLayer(stage.layers.foreground);
			addAction(spawnRegistry.entities.spawn(leftSpell));
			// Passing true makes the callback given to the orbit tween also queue a vanish on the
			// familiar the first time that callback runs.
			leftSpell.castSpell(true);
			rightSpell = new SpellBossPattern(game, stage,
					rightAnchor);
			rightSpell.setLayer(stage.layers.foreground);
			addAction(spawnRegistry.entities.spawn(rightSpell));
			rightSpell.castSpell(true);
		}
		if (status) {
			Bullet2 leftAnchor = game.familiarFactory.build(game, stage);
			leftAnchor.followParent();
			leftAnchor.setParent(this);
			// The guard anchors sit at (-80, 0) and (80, 0), outside the spell anchors at ±40,
			// -30.
			leftAnchor.setPosition(-80f, 0f);
			addAction(spawnRegistry.entities.spawn(leftAnchor));
			Bullet2 rightAnchor = game.familiarFactory.build(game, stage);
			rightAnchor.followParent();
			rightAnchor.setParent(this);
			rightAnchor.setPosition(80f, 0f);
			addAction(spawnRegistry.entities.spawn(rightAnchor));
			leftGuard
					= new BossEnemy(game, stage, character, this,
							leftAnchor);
			leftGuard.setLayer(stage.layers.foreground);
			addAction(spawnRegistry.entities.spawn(leftGuard));
			leftGuard.setCasting(true);
			rightGuard = new BossEnemy(game, stage, character, this,
					rightAnchor);
			rightGuard.setLayer(stage.layers.foreground);
			addAction(spawnRegistry.entities.spawn(rightGuard));
			rightGuard.setCasting(true);
		}
		loadDialogue(character);
		// Forwards 15 to setSpecialAbility.
		setRecovery(15);

		final MultiPhaseBoss self = this;
		// Run by the start handler. It creates six RadialBurstPatterns with a final argument of
		// 300, plus five more with 150 when option 1 (flag) is set. Each burst gets its own angle
		// from spreadAngle by index and is placed at the boss's position at run time.
		PooledItem burstWave = new PooledItem() {
			private float step = 10f;

			@Override
			public final void init() {
				for (int i = 0; i < 6; i++) {
					RadialBurstPattern burst = new RadialBurstPattern(game, stage, character, self, 300f);
					burst.setAngle(GameUtils.spreadAngle(6, i, 50f, 90f, true, Interpolation.a));
					burst.placeAt(self.position);
					bind(burst);
				}
				if (flag) {
					for (int i = 0; i < 5; i++) {
						RadialBurstPattern burst = new RadialBurstPattern(game, stage, character, self, 150f);
						burst.setAngle(GameUtils.spreadAngle(5, i, 40f, 90f, true, Interpolation.a));
						burst.placeAt(self.position);
						bind(burst);
					}
				}
			}
		};

		// Registered through addSpecialHandler. On fire it queues the charge sound cue and then
		// the burst wave on the boss, in that order.
		setStartHandler(new Handler() {
			@Override
			public final void fire() {
				self.addAction(self.spawnRegistry.cues.cue(stage,
						game.loader.sounds.enemy.charge));
				self.addAction(self.spawnRegistry.entities.run(burstWave));
			}
		});

		// The three parameter sets differ only in width, colour and length: rain is 10/PRIMARY/14,
		// fan is 10/SECONDARY/13 and beam is 15/PRIMARY/5. Each object is shared by every laser
		// that is configured from it.
		LaserShot.LaserParams rainParams = new LaserShot.LaserParams();
		rainParams.width = 10f;
		rainParams.color = Colors.PRIMARY;
		rainParams.velocity = GameConstants.VELOCITY_BEAM;
		rainParams.length = 14;
		rainParams.offset = 0.0f;
		rainParams.fadeTime = 0.3f;

		LaserShot.LaserParams fanParams = new LaserShot.LaserParams();
		fanParams.width = 10f;
		fanParams.color = Colors.SECONDARY;
		fanParams.velocity = GameConstants.VELOCITY_BEAM;
		fanParams.length = 13;
		fanParams.offset = 0.0f;
		fanParams.fadeTime = 0.3f;

		LaserShot.LaserParams beamParams = new LaserShot.LaserParams();
		beamParams.width = 15.0f;
		beamParams.color = Colors.PRIMARY;
		beamParams.velocity = GameConstants.VELOCITY_BEAM;
		beamParams.length = 5;
		beamParams.offset = 0.0f;
		beamParams.fadeTime = 0.3f;

		PooledItem rainWave = new PooledItem() {
			@Override
			public final void init() {
				Vector2 origin = self.position;
				for (int i = 0; i < 4; i++) {
					LaserShot laser = game.laserPool.obtain(game, stage).configure(rainParams);
					// The four lasers are spread across 60 units around the boss's x: i = 0..3
					// gives offsets of -30, -10, +10 and +30.
					laser.setPosition((float) origin.a - 30f + 60f * (float) i / 3f, origin.b);
					// The pulse value 20 - |1.5 - i| * 3 peaks in the middle. For i = 0..3 it
					// gives 15.5, 18.5, 18.5 and 15.5.
					laser.addAction(self.spawnRegistry.tweens.pulse(laser, 30f, 20f - Math.abs(1.5f - (float) i) * 3f,
							AngleCache.ABSOLUTE, 10, Interpolation.a));
					bind(laser);
				}
				game.loader.sounds.enemy.laser.play(stage.sfxVolume);
			}
		};
		// The track waits 22 frames, then runs a rain wave, and repeats the wave after each of two
		// further 5-frame waits. That makes three volleys in total.
		beginTrack();
		waitFrames(22);
		addAction(spriteFactory.entities.run(rainWave));
		waitFrames(5);
		addAction(spriteFactory.entities.run(rainWave));
		waitFrames(5);
		addAction(spriteFactory.entities.run(rainWave));
		endTrack();

		PooledItem fanWave = new PooledItem() {
			@Override
			public final void init() {
				// One random offset in [-1, 1] is added to all five angles, so the whole fan
				// rotates together by at most one degree.
				float rand = game.inputHandler.nextFloat(-1.0f, 1.0f);
				for (int i = 0; i < 5; i++) {
					float degree = GameUtils.spreadAngle(5, i, 30f, 90f, true, Interpolation.a);
					LaserShot laser = game.laserPool.obtain(game, stage)
							.configure(fanParams);
					laser.setAngle(degree + rand);
					laser.placeAt(self.position);
					laser.addAction(self.spawnRegistry.tweens.pulse(laser, 30f, 20f, AngleCache.ABSOLUTE, 10, Interpolation.a));
					bind(laser);
				}
				game.loader.sounds.enemy.laser.play(stage.sfxVolume);
			}
		};
		beginTrack();
		waitFrames(5);
		addAction(spriteFactory.entities.run(fanWave));

		endTrack();

		if (spellsEnabled) {
			// Reads leftSpell and rightSpell when it runs, which is why it is built only under
			// option 2. Both beams point at 90 degrees from each familiar's current position.
			PooledItem beamWave = new PooledItem() {
				@Override
				public final void init() {
					LaserShot leftBeam = game.laserPool.obtain(game, stage).configure(beamParams);
					leftBeam.setAngle(90f);
					leftBeam.placeAt(self.leftSpell.position);
					leftBeam.addAction(self.spawnRegistry.tweens.pulse(leftBeam, 15f, 15f, AngleCache.ABSOLUTE, 10, Interpolation.a));
					bind(leftBeam);
					LaserShot rightBeam = game.laserPool.obtain(game, stage).configure(beamParams);
					rightBeam.setAngle(90f);
					rightBeam.placeAt(self.rightSpell.position);
					rightBeam.addAction(self.spawnRegistry.tweens.pulse(rightBeam, 15f, 15f, AngleCache.ABSOLUTE, 10, Interpolation.a));
					bind(rightBeam);
				}
			};

			beginTrack();
			waitFrames(7);
			addAction(spriteFactory.entities.run(beamWave));
			endTrack();
		}

		if (status) {
			beginTrack();
			// Each guard gets its own track: a NotCondition on that guard's finished value, a
			// 100-frame wait, and then a call that finishes that guard.
			addAction(new NotCondition(leftGuard.finished));
			waitFrames(100);
			addAction(spriteFactory.tweens.call(new Runnable() {
				@Override
				public final void run() {
					self.leftGuard.finish();
				}
			}));
			endTrack();
			beginTrack();
			addAction(new NotCondition(rightGuard.finished));
			waitFrames(100);
			addAction(spriteFactory.tweens.call(new Runnable() {
				@Override
				public final void run() {
					self.rightGuard.finish();
				}
			}));
			endTrack();
		}
		setShooting(false);
		// toggle ignores a null track, so a missing theme is skipped without error.
		toggle(assets.music.bossTheme, false);
		toggle(stage.stageTheme, false);
		startBattle();
		startTimer();

		// Sets bossState to 4, turns off updating and collision, and drops every queued action.
		// The despawn is added after clearActions, so it is not dropped with the rest.
		setDefeatHandler(new EnemyBase.Callback() {
			@Override
			public final void onEvent(EnemyBase source) {
				stage.bossState = 4;
				self.setAttacking(false);
				self.collidable = false;
				self.clearActions();
				game.loader.sounds.enemy.explosion.play(stage.sfxVolume);
				stage.schedule(self.spawnRegistry.effects.shakeScreen(stage,
						30f, 15));
				self.addAction(self.spawnRegistry.entities.despawn(self));
			}
		});
	}

	@Override
	public final void halt() {
		// Each companion is checked for null because it exists only under its option.
		// castSpell(false) rebuilds the familiar's orbit without the vanish step.
		if (rightGuard != null) {
			rightGuard.setCasting(false);
		}
		if (leftGuard != null) {
			leftGuard.setCasting(false);
		}
		if (rightSpell != null) {
			rightSpell.castSpell(false);
		}
		if (leftSpell != null) {
			leftSpell.castSpell(false);
		}
	}

	// ---- the ship's setup steps under the names this boss calls them by ----

	/** The phase the boss starts in. */
	public int startPhase;
	/** The character whose dialogue the boss carries. */
	public CharacterDef dialogue;
	/** Whether the player's shots can hit the boss. */
	public boolean collidable = true;
	/** Whether the battle timer is running. */
	public boolean timerRunning;

	public final void setPhase(int phase) {
		startPhase = phase;
	}

	/**
	 * Each one-line wrapper from here down forwards to a ship method under a different name:
	 * loadPortrait runs loadVelocity, enableCollision runs clearTransitions and enableBossBar runs
	 * disposeCurrentScreen. Go by the body, not the name, when reordering the constructor's calls.
	 */
	public final void loadPortrait(CharacterDef character) {
		loadVelocity(character);
	}

	public final void enableCollision() {
		clearTransitions();
	}

	public final void enableBossBar() {
		disposeCurrentScreen();
	}

	public final void loadName(CharacterDef character) {
		loadMagneticRange(character);
	}

	public final void loadStats(CharacterDef character) {
		loadMpRecovery(character);
	}

	public final void loadSprite(CharacterDef character) {
		loadSpecialCost(character);
	}

	public final void setTint(Color color, CharacterDef character) {
		setup(color, character);
	}

	public final void loadDialogue(CharacterDef character) {
		// Stores the reference only; nothing is loaded here.
		dialogue = character;
	}

	/** The frames the special needs to come back. */
	public final void setRecovery(int frames) {
		setSpecialAbility(frames);
	}

	public final void setStartHandler(Handler handler) {
		addSpecialHandler(handler);
	}

	/** Shows or hides track. */
	public final void toggle(com.symeto.SymeTo.Utils.NamedAlpha track, boolean on) {
		if (track != null) {
			track.visible = on;
		}
	}

	public final void startBattle() {
		active = true;
	}

	public final void startTimer() {
		timerRunning = true;
	}

	public final void setAttacking(boolean attacking) {
		// Writes the inherited updating flag. The defeat handler passes false.
		updating = attacking;
	}

	public final void clearActions() {
		clearEvents();
	}
}
