/*
 * Builds the whole boss fight inside the constructor by queueing an entry sequence, three timed
 * attack phases and a defeat step onto the task queue inherited from SpellCardAttack. Each phase
 * sets difficulty-scaled counts with stage.byDifficulty and defines pooled items or tasks whose
 * init or dispatch spawns and scripts bullets. Runnables then fire those items through
 * sequenced.tasks.fire. Each phase opens with a begin call and sync, and closes with an exit
 * toward the bottom edge, end and nextPhase. The anonymous classes capture the constructor's final
 * locals and the inherited position, so any parameter object they overwrite is shared by every
 * later spawn.
 */
package com.symeto.spellcard.pattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.DeferredCalls;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.RandomScheduler;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spellcard.boss.BossParameter;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.effects.AimedShot;
import com.symeto.effects.BurstShot;
import com.symeto.effects.RingEffect;
import com.symeto.effects.SpeedShot;

/** Boss with three attack phases followed by the defeat sequence. */
public final class SpellCardBoss extends SpellCardAttack {
	/**
	 * Set once to GameConstants.BOSS_SPRITE and copied into spriteColor; nothing else in this
	 * class reads it.
	 */
	private int bulletColor;

	public SpellCardBoss(final GameScreen screen, final GameStage stage) {
		super(screen, stage);
		// A pooled circle of radius 15 becomes the pattern, and it is assigned before clearPattern
		// and spawn run.
		final Circle hitbox = screen.shapes.circles.obtain(this);
		hitbox.radius = 15;
		pattern = hitbox;
		clearPattern();
		spawn();
		setMode(resources.modes.boss.MIXED);
		setDuration(5);
		// lifeTime, the duration, the mode and the flags below are set before any entry step is
		// queued.
		lifeTime = 40;
		bulletColor = GameConstants.BOSS_SPRITE;
		spriteColor = bulletColor;
		rotates = false;
		persistent = true;

		//entry
		if (stage.flashOnStart)
			flash(Colors.WHITE, 40);
		// The entry steps are queued in order: an optional flash, the move to stage.entryPoint,
		// then dialogue and cutscene, each skipped when null and each followed by waitForEvent,
		// then the fade; commit closes this group.
		enter(40, stage.entryPoint, Easing.SMOOTH, 5);
		if (stage.dialogue != null) {
			say(stage.dialogue, 30);
			this.waitForEvent();
		}
		if (stage.cutscene != null) {
			playCutscene(stage.cutscene, stage.cutsceneTarget);
			this.waitForEvent();
		}
		fadeTo(Colors.WHITE, Interpolation.f);
		commit();

		playMusic(stage.audio.bossTheme);

		// Cleared only after the entry group is committed and the theme is started.
		this.skippable = false;

		//first phase
		//colors
		final ColorScheme colorSchemeB = ColorScheme.PRIMARY;
		final ColorScheme colorSchemeD = ColorScheme.SECONDARY;

		final SpeedShot.SpeedParams speedParamsMain = new SpeedShot.SpeedParams();
		speedParamsMain.size = 16;
		speedParamsMain.color = colorSchemeD.color;
		speedParamsMain.sprite = GameConstants.BULLET_ROUND;

		final SpeedShot.SpeedParams speedParamsCountershot = new SpeedShot.SpeedParams();
		speedParamsCountershot.size = 35;
		speedParamsCountershot.color = colorSchemeD.color;
		speedParamsCountershot.sprite = GameConstants.BULLET_LARGE;

		// Each byDifficulty call takes five values, one per difficulty tier.
		final int spokesMain = stage.byDifficulty(35, 50, 50, 50, 55);
		// Used as the pause after each cast in shotType2, so the time between spin bursts falls
		// from 60 on the first tiers to 7 on the last.
		final int ringSubcountMain = stage.byDifficulty(60, 60, 30, 10, 7);
		// Despite its name, this is the upper bound for each main shot's random final speed (from
		// 3 to 5, or to 8 on the last tier), not a count of shots.
		final int countershotSpokes = stage.byDifficulty(5, 5, 5, 5, 8);
		// Each init lays spokesMain shots evenly around a random start angle. With 50 spokes the
		// step is 360/50 = 7.2 degrees, so one call covers exactly one full turn.
		final PooledItem spinPattern = new PooledItem() {
			private final Cycler cycler = new Cycler(15);

			@Override
			public final void init() {
				// The cycler is advanced only inside this branch, so below LUNATIC its state never
				// changes and no countershot is spawned.
				if (stage.isAtLeast(GameStage.Difficulty.LUNATIC)) {
					//one large shot at the start of every cycle
					if (cycler.isFirst()) {
						final float angle = screen.targeting.angleTo(SpellCardBoss.this);
						final SpeedShot baseShot = screen.speedShots.forStage(screen, stage).spawn(speedParamsCountershot);
						baseShot.setRotation(screen.random.range(0, 360));
						baseShot.setPosition(position);
						baseShot.setAngle(angle);//aimed direction
						// Two immediate accelerations make up the opening motion. After sync and
						// delay(120), the sequenced acceleration, tint and glow fade follow.
						baseShot.queue(immediate.motion.accelerate(baseShot, 10, 3, AngleCache.ABSOLUTE, 60, Interpolation.a));
						baseShot.queue(immediate.motion.accelerate(baseShot, 0, -3, AngleCache.ABSOLUTE, 120, Interpolation.a));
						baseShot.sync();
						baseShot.delay(120);

						baseShot.queue(sequenced.motion.accelerate(baseShot, 0, 5, AngleCache.ABSOLUTE, 120, Interpolation.a));
						baseShot.queue(sequenced.common.tint(baseShot, colorSchemeB.color, 30, Interpolation.a));
						baseShot.queue(sequenced.glow.fade(baseShot, colorSchemeB.color, 30, Interpolation.a));
						baseShot.end();

						// Binding ties the shot to this attack, as every spawned bullet and flash
						// effect in this class is bound.
						bind(baseShot);
					}
					cycler.advance();
				}

				//main bullets, evenly distributed
				float offset = screen.random.range(0, 360);
				for (int i = 0; i < spokesMain; i++) {
					// A random final speed between 3 and countershotSpokes, drawn separately for
					// each shot.
					final float spread = screen.random.range(3, countershotSpokes);
					// This overwrites the shared params on every iteration before spawn, giving a
					// spin magnitude from 0.1 to 1.5 with a random sign.
					speedParamsMain.spin = screen.random.range(.1f, 1.5f) * (screen.random.nextBoolean() ? -1 : 1);

					final SpeedShot baseShot = screen.speedShots.forStage(screen, stage).spawn(speedParamsMain);
					baseShot.setRotation(screen.random.range(0, 360));
					baseShot.setPosition(position);
					baseShot.setAngle(offset);
					baseShot.queue(immediate.motion.accelerate(baseShot, 10, 3, AngleCache.ABSOLUTE, 60, Interpolation.a));
					baseShot.queue(immediate.motion.accelerate(baseShot, 0, -3, AngleCache.ABSOLUTE, 120, Interpolation.a));
					baseShot.sync();
					// The 120 base plus a random 0 to 10 staggers when each shot leaves its
					// opening motion, so the ring breaks up slightly.
					baseShot.delay(screen.random.rangeInt(0, 10) + 120);

					baseShot.queue(sequenced.motion.accelerate(baseShot, 0, spread, AngleCache.ABSOLUTE, 120, Interpolation.a));
					baseShot.queue(sequenced.common.tint(baseShot, colorSchemeD.color, 30, Interpolation.a));
					baseShot.queue(sequenced.glow.fade(baseShot, colorSchemeD.color, 30, Interpolation.a));
					baseShot.end();

					bind(baseShot);
					//evenly distribute
					offset += 360f / spokesMain;
				}

				// A single flash effect with the big-shot sound is bound once per init, after all
				// shots are spawned.
				bind(screen.fx.bullets.flash.create(screen, stage, SpellCardBoss.this, colorSchemeB.color, screen.loader.audio.shots.bigShot));
			}
		};

		// Each run casts once, queues a fire of spinPattern from the cast callback, and then waits
		// ringSubcountMain.
		final Runnable shotType2 = new Runnable() {
			public final void run() {
				effects.casts.cast(SpellCardBoss.this, true, 1, AngleCache.RELATIVE, false, new Runnable() {public final void run() {
					queue(sequenced.tasks.fire(spinPattern));
				}});

				delay(ringSubcountMain);
			}
		};

		// Shared by beginFlaggedPhase and the until-wrapped move below, which passes it as its
		// stop condition.
		final BooleanState circleFlag = new BooleanState(false);

		// The health and time limits come from the stage's BossParameter table.
		beginFlaggedPhase(stage.lookup(BossParameter.CARD1_HEALTH), stage.lookup(BossParameter.CARD1_TIME), circleFlag);
		sync();

		effects.aura.chargeUp(this, stage, colorSchemeD.color);
		effects.aura.shockwave(this);

		// shotType2 repeats without limit inside a forever loop.
		queue(sequenced.loops.forever(this, shotType2));

		queue(sequenced.common.exit(this, Direction.BOTTOM));

		queue(sequenced.loops.forever(this, new Runnable() {public final void run() {
			queue(sequenced.motion.run(new Runnable() {public final void run() {
				// A move to the field centre wrapped in until with circleFlag and 200. The
				// enclosing forever loop re-queues it with delay(150) between rounds.
				queue(immediate.motion.until(immediate.motion.moveTo(SpellCardBoss.this, stage.field.center, 100, 200, Interpolation.d), circleFlag, 200));
			}}));
			delay(150);
		}}));

		end();

		// The first phase ends here. The second phase's locals below are built before beginPhase
		// is called.
		nextPhase();

		//second phase
		//colors
		final ColorScheme colorSchemeL = ColorScheme.ACCENT;
		final ColorScheme colorSchemeJ = ColorScheme.SECONDARY;
		final ColorScheme colorSchemeB2 = ColorScheme.PRIMARY;

		final BooleanState triggerFlag = new BooleanState(false);

		final AimedShot.AimedParams paramsAimedShot = new AimedShot.AimedParams();
		paramsAimedShot.size = 30;
		paramsAimedShot.color = colorSchemeB2.color;
		paramsAimedShot.sprite = GameConstants.BULLET_POINTED;

		// This is both the cycler length and the number of fires in shotType3Full, so one full
		// burst calls init exactly aimedCountColor times.
		final int aimedCountColor = stage.byDifficulty(6, 6, 8, 10, 14);
		// With paramsAimedShot.size at 30 this is 60; the grow step on the last two tiers doubles
		// it to 120.
		final float burstColorTime = 30 + paramsAimedShot.size;

		final PooledItem shotType3 = new PooledItem() {
			private final Cycler cycler = new Cycler(aimedCountColor);

			@Override
			public final void init() {
				final AimedShot baseShot = screen.aimedShots.forStage(screen, stage).spawn(paramsAimedShot);
				baseShot.setPosition(position);
				// The angle comes from GameUtils.spreadAngle using the cycler index and whether
				// the cycle is even, so consecutive bursts can alternate their layout.
				baseShot.setAngle(GameUtils.spreadAngle(aimedCountColor, cycler.index, 180, 90, cycler.isEvenCycle(), Interpolation.a));
				// Each aimed shot gets a speed between 14 and 16.
				final float speedRand = screen.random.range(-1, 1) + 15;
				baseShot.queue(immediate.motion.accelerate(baseShot, speedRand, 0, AngleCache.ABSOLUTE, 30, Interpolation.a));
				baseShot.sync();

				// triggerFlag is also toggled by flagPulse, which flips it and flips it back one
				// delay apart.
				baseShot.linkFlag(triggerFlag);
				// The shift doubles the index into a stagger: shot 5 waits 10 before its sequenced
				// block.
				baseShot.delay(cycler.index << 1);

				baseShot.queue(sequenced.motion.run(new Runnable() {public final void run() {
					final int blossomColor = stage.byDifficulty(6, 6, 8, 10, 12);
					// Despite its name, this holds the angle from targeting.angleTo(baseShot),
					// truncated to int, and is passed as the AngleCache offset for the relative
					// acceleration.
					final int ballDistance = (int)screen.targeting.angleTo(baseShot);

					// The grow step applies only on the last two of the five tiers.
					if (stage.byDifficulty(false, false, false, true, true))
						baseShot.queue(immediate.size.grow(baseShot, burstColorTime * 2, 60, Interpolation.d));

					baseShot.queue(immediate.common.tint(baseShot, colorSchemeJ.color, 60, Interpolation.d));
					baseShot.queue(immediate.outline.fade(baseShot, colorSchemeJ.color, 60, Interpolation.d));

					// The relative acceleration toward blossomColor runs 60 steps alongside the
					// tint and outline fade queued just above.
					baseShot.queue(immediate.motion.accelerateRelative(baseShot, 0, blossomColor, AngleCache.offset(ballDistance), 60, Interpolation.a));
				}}));
				baseShot.end();

				bind(baseShot);

				bind(screen.fx.bullets.flash.create(screen, stage, SpellCardBoss.this, colorSchemeL.color, screen.loader.audio.shots.shot));
				cycler.advance();
			}
		};

		// Fires aimedCountColor shots two apart. For example, 10 shots span delays totalling 20.
		final Runnable shotType3Full = new Runnable() {
			public final void run() {
				for (int i = 0; i < aimedCountColor; i++) {
					queue(sequenced.tasks.fire(shotType3));
					delay(2);
				}
			}
		};

		final RingEffect.Options paramsRingSpinAnnoyAim = new RingEffect.Options();
		paramsRingSpinAnnoyAim.size = stage.byDifficulty(20, 20, 25, 30, 35);
		paramsRingSpinAnnoyAim.color = colorSchemeB2.color;
		paramsRingSpinAnnoyAim.sprite = GameConstants.BULLET_GLOW;
		paramsRingSpinAnnoyAim.delay = 0;
		paramsRingSpinAnnoyAim.offset = 0;

		// Each shotType4 call spreads this many rings over a full turn. With 20 rings the step is
		// 18 degrees.
		final int countRingAnimations = stage.byDifficulty(10, 15, 20, 30, 35);
		final PooledItem shotType4 = new PooledItem() {
			private final Cycler cycler = new Cycler(10);
			//direction for these rings is chosen randomly at the start of each cycle
			private float simultaneousDirection = 0;

			@Override
			public final void init() {
				// The direction is randomised only at the first index. The loop adds a full 360
				// per call, so between refreshes every call starts at the same angle modulo 360,
				// up to float rounding.
				if (cycler.isFirst())
					simultaneousDirection = screen.random.range(0, 360);
				// The first speed argument eases from 10 toward 5 as the cycle progresses.
				final float offsetScale = Interpolation.a.apply(10, 5, cycler.progress());
				for (int i = 0; i < countRingAnimations; i++) {
					final RingEffect baseShot = screen.ringEffects.forStage(screen, stage).spawn(paramsRingSpinAnnoyAim);
					baseShot.setPosition(position);
					baseShot.setAngle(simultaneousDirection);
					baseShot.queue(immediate.motion.accelerate(baseShot, offsetScale, 4, AngleCache.ABSOLUTE, 60, Interpolation.a));

					bind(baseShot);
					simultaneousDirection += 360f / countRingAnimations;
				}

				bind(screen.fx.bullets.flash.create(screen, stage, SpellCardBoss.this, paramsRingSpinAnnoyAim.color, screen.loader.audio.shots.ringShot));
				cycler.advance();
			}
		};

		// Ten fires five apart, matching the cycler length of 10 in shotType4.
		final Runnable shotType4Repeat = new Runnable() {
			public final void run() {
				for (int i = 0; i < 10; i++) {
					queue(sequenced.tasks.fire(shotType4));
					delay(5);
				}
			}
		};

		// Flips triggerFlag, waits one, and flips it back, giving a short pulse seen by every
		// aimed shot linked to the flag.
		final Runnable flagPulse = new Runnable() {
			public final void run() {
				queue(sequenced.flags.toggle(triggerFlag));
				delay(1);
				queue(sequenced.flags.toggle(triggerFlag));
			}
		};

		final SpeedShot.SpeedParams speedParamsRing = new SpeedShot.SpeedParams();
		speedParamsRing.size = 13;
		speedParamsRing.color = colorSchemeL.color;
		speedParamsRing.sprite = GameConstants.BULLET_ROUND;

		// The carrier rings for the exploding fan are invisible and use a delay of 30.
		final RingEffect.Options paramsRingExplodeFan = new RingEffect.Options();
		paramsRingExplodeFan.size = 16;
		paramsRingExplodeFan.color = colorSchemeL.color;
		paramsRingExplodeFan.sprite = GameConstants.BULLET_GLOW;
		paramsRingExplodeFan.delay = 30;
		paramsRingExplodeFan.offset = 0;
		paramsRingExplodeFan.visible = false;

		// The number of rings each carrier releases: 3, or 5 on the last tier.
		final int countRingAnnoyExplode = stage.byDifficulty(3, 3, 3, 3, 5);
		// Shots per ring, from 10 to 40 depending on tier.
		final int radialToPointShot = stage.byDifficulty(10, 20, 30, 35, 40);
		final int radialToSpreadShot = stage.byDifficulty(10, 10, 10, 10, 20);

		// Dispatched from a carrier bullet. It builds countRingAnnoyExplode rings of
		// radialToPointShot shots around the carrier's position, starting at 270 degrees.
		final PooledTask speedShotType3 = new PooledTask() {
			private final Cycler cycler = new Cycler(countRingAnnoyExplode);

			//the rings are fired from the given puppet
			@Override
			public final void dispatch(final Bullet2 puppet) {
				float simultaneousDirection = 270;
				for (int j = 0; j < countRingAnnoyExplode; j++) {
					// The first speed argument eases from radialToSpreadShot toward 5 as the ring
					// cycler advances.
					final float spreadScale = Interpolation.a.apply(radialToSpreadShot, 5, cycler.progress());
					for (int i = 0; i < radialToPointShot; i++) {
						// Each shot's acceleration varies between 1.8 and 2.2.
						final float extraSpeed = screen.random.range(-.2f, .2f) + 2;
						final SpeedShot baseShot = screen.speedShots.forStage(screen, stage).spawn(speedParamsRing);
						baseShot.setPosition(puppet.position);
						baseShot.setAngle(simultaneousDirection);
						baseShot.queue(immediate.motion.accelerate(baseShot, spreadScale, extraSpeed, AngleCache.ABSOLUTE, 30, Interpolation.a));
						baseShot.sync();

						// Later rings wait longer before tinting: 100, 110, 120 for rings 0 to 2.
						baseShot.delay(100 + j * 10);

						//effects
						baseShot.queue(sequenced.common.tint(baseShot, colorSchemeJ.color, 30, Interpolation.a));
						baseShot.queue(sequenced.glow.fade(baseShot, colorSchemeJ.color, 30, Interpolation.a));
						baseShot.end();

						bind(baseShot);
						//evenly distributed angles
						simultaneousDirection += 360f / radialToPointShot;
					}

					//offset the next ring by half a step
					simultaneousDirection += 360f / (radialToPointShot << 1);
					// With 30 shots per ring the step is 12 degrees, and the half-step shift makes
					// the next ring start 6 degrees further round.
					cycler.advance();
				}

				bind(screen.fx.bullets.burst.create(screen, stage, puppet, speedParamsRing.color, screen.loader.audio.shots.burstShot));
			}
		};

		// Each call launches two invisible carrier rings. Each carrier travels outward, swells,
		// collapses, dispatches speedShotType3 from its own position, and is then removed.
		final PooledItem shotType5 = new PooledItem() {
			private final Cycler cycler = new Cycler(2);

			@Override
			public final void init() {
				for (int i = 0; i < 2; i++) {
					// The cycler of length 2 is advanced once per carrier, so the two carriers of
					// a call take consecutive indices.
					final float clockOffset = GameUtils.spreadAngle(2, cycler.index, 170, 270, cycler.isEvenCycle(), Interpolation.a);

					final RingEffect baseShot = screen.ringEffects.forStage(screen, stage).spawn(paramsRingExplodeFan);
					baseShot.setPosition(position);
					baseShot.setAngle(clockOffset);
					// travel moves the carrier from 0 to 150 over 30 steps before its sequenced
					// steps begin.
					baseShot.queue(immediate.motion.travel(baseShot, 0, 150, 30, Interpolation.f));
					baseShot.sync();
					baseShot.delay(30);

					//expand, then shrink back
					baseShot.queue(sequenced.radius.expand(baseShot, (float)(paramsRingExplodeFan.size * 2) + 50, 25, Interpolation.f));
					baseShot.delay(25);

					baseShot.queue(sequenced.radius.expand(baseShot, 0, 25, Interpolation.d));
					baseShot.delay(25);

					//shots
					baseShot.queue(sequenced.tasks.fireFrom(baseShot, speedShotType3));
					baseShot.delay(1);

					baseShot.queue(sequenced.motion.remove(baseShot));

					baseShot.end();

					bind(baseShot);
					cycler.advance();
				}
				bind(screen.fx.bullets.burst.create(screen, stage, SpellCardBoss.this, colorSchemeL.color, screen.loader.audio.shots.shot));
			}
		};

		final Runnable shotType5ArcRepeat = new Runnable() {
			public final void run() {
				queue(sequenced.tasks.fire(shotType5));
			}
		};

		// The anchor is used both for the phase's opening chargeAt and as the point the boss
		// returns to at the end of each sequence.
		final Vector2 anchorPoint = stage.grid.point(0, 20);
		// One cycle of phase two: the carrier attack, a pause of 100, optional charged bursts, a
		// move to the centre, the ring attack, a pause of 40, and a return to the anchor.
		final DeferredCalls sequence = new DeferredCalls(this);
		sequence.add(behaviors.boss.attack(this, true, 1, AngleCache.RELATIVE, false, shotType5ArcRepeat));
		sequence.pause(100);
		// The charged aimed burst and the flag pulse that follows it are added only from the third
		// tier up.
		if (stage.byDifficulty(false, false, true, true, true)) {
			sequence.add(behaviors.boss.chargedAttack(this, stage, false, 3, AngleCache.RELATIVE, false, screen.loader.particles.charge, colorSchemeL, screen.loader.audio.shots.charge, shotType3Full));
			sequence.pause(10);
			sequence.add(behaviors.boss.chargedAttack(this, stage, false, 3, AngleCache.RELATIVE, false, screen.loader.particles.charge, colorSchemeL, screen.loader.audio.shots.release, flagPulse));
		}
		sequence.pause(10);
		sequence.add(behaviors.boss.moveTo(this, stage.field.center, 5, Interpolation.f));
		sequence.add(behaviors.boss.attack(this, false, 1, AngleCache.RELATIVE, false, shotType4Repeat));
		sequence.pause(40);
		sequence.add(behaviors.boss.moveTo(this, anchorPoint, 5, Interpolation.f));
		// Only this one sequence is added to the scheduler, which the schedule loop queued below
		// then drives.
		final RandomScheduler scheduler = new RandomScheduler(screen.random, false);
		scheduler.add(sequence);

		// Phase two has no flag, unlike the first phase's beginFlaggedPhase.
		beginPhase(stage.lookup(BossParameter.CARD2_HEALTH), stage.lookup(BossParameter.CARD2_TIME));
		sync();

		effects.aura.chargeUp(this, stage, colorSchemeJ.color);
		effects.aura.chargeAt(this, stage, anchorPoint, Colors.GLOW);

		queue(sequenced.loops.schedule(this, scheduler));

		queue(sequenced.common.exit(this, Direction.BOTTOM));

		end();

		nextPhase();

		//third phase
		//colors
		final ColorScheme colorSchemeB3 = ColorScheme.PRIMARY;
		final ColorScheme colorSchemeJ2 = ColorScheme.SECONDARY;
		final ColorScheme colorSchemeL2 = ColorScheme.ACCENT;
		final ColorScheme colorSchemeN = ColorScheme.HIGHLIGHT;
		final ColorScheme colorSchemeJ3 = ColorScheme.SECONDARY;

		final int countColorShift = stage.byDifficulty(1, 2, 5, 5, 7);
		// Math.ceil rounds the constant up to 4.0, so each shotType6 and shotType7 charged attack
		// repeats 4 times.
		final int chargeRepeats = (int) Math.ceil(3.3333332538604736);

		final SpeedShot.SpeedParams paramsShotGrow = new SpeedShot.SpeedParams();
		paramsShotGrow.size = 15;
		// A separate Color instance, so the per-call colour shift touches only these params.
		paramsShotGrow.color = new Color();
		paramsShotGrow.sprite = GameConstants.BULLET_GLOW;

		final Color shiftFrom = colorSchemeL2.color;
		final Color shiftTo = colorSchemeN.color;
		final PooledItem shotType6 = new PooledItem() {
			private final Cycler cycler = new Cycler(50);

			@Override
			public final void init() {
				//shift the bullet color over the cycle
				paramsShotGrow.color.a(shiftFrom).a(shiftTo, cycler.progress());
				// The aim is taken once per call; each shot then adds its own jitter of up to 5
				// degrees either side.
				final float aimAngle = screen.targeting.angleTo(SpellCardBoss.this);
				for (int i = 0; i < countColorShift; i++) {
					paramsShotGrow.spin = screen.random.range(.1f, 1.5f);
					paramsShotGrow.spin *= screen.random.nextBoolean() ? -1 : 1;
					final SpeedShot baseShot = screen.speedShots.forStage(screen, stage).spawn(paramsShotGrow);
					baseShot.setRotation(screen.random.range(0, 360));
					baseShot.setPosition(position);
					baseShot.setAngle(screen.random.range(-5, 5) + aimAngle);
					// The size on the shared params is re-rolled between 9 and 15 on each
					// iteration.
					paramsShotGrow.size = screen.random.range(9, 15);
					final float maxSpeed = stage.byDifficulty(9, 10, 10, 15, 15);
					final float maxAccel = stage.byDifficulty(5, 6, 6, 8, 8);
					// On the lowest tier maxSpeed is 9, so the range collapses and every shot gets
					// speed 9.
					final float speed = screen.random.range(9, maxSpeed);
					final float accel = screen.random.range(3, maxAccel);
					baseShot.queue(immediate.motion.accelerate(baseShot, speed, accel, AngleCache.ABSOLUTE, 30, Interpolation.a));
					bind(baseShot);
				}
				bind(screen.fx.bullets.flash.create(screen, stage, SpellCardBoss.this, paramsShotGrow.color, screen.loader.audio.shots.shot));
				cycler.advance();
			}
		};

		// Fifty fires one apart, matching the cycler length of 50 so the colour shift spans the
		// whole run.
		final Runnable shotType6Repeat = new Runnable() {
			public final void run() {
				for (int i = 0; i < 50; i++) {
					queue(sequenced.tasks.fire(shotType6));
					delay(1);
				}
			}
		};

		final BurstShot.BurstParams paramsSlideRepellOut = new BurstShot.BurstParams();
		paramsSlideRepellOut.size = 9;
		paramsSlideRepellOut.color = colorSchemeJ3.color;
		paramsSlideRepellOut.sprite = GameConstants.BULLET_GLOW;

		final int radialCountGrow = stage.byDifficulty(5, 7, 10, 21, 25);
		// A fan of radialCountGrow burst shots per call. Its base angle is re-aimed at the first
		// cycler index and kept for the rest of the cycle.
		final PooledItem shotType7Full = new PooledItem() {
			private final Cycler cycler = new Cycler(10);
			//aimed at the start of each cycle
			private float baseAngle = 0;

			@Override
			public final void init() {
				if (cycler.isFirst())
					baseAngle = screen.targeting.angleTo(SpellCardBoss.this);
				final float accel = stage.byDifficulty(4, 4, 5, 7, 13);
				// The start speed eases from 15 toward the tier's acceleration value as the cycle
				// progresses. On the last tier, for example, it moves toward 13.
				final float speed = Interpolation.a.apply(15, accel, cycler.progress());
				for (int i = 0; i < radialCountGrow; i++) {
					// Slot angles come from GameUtils.spreadAngle using the slot index, the 100
					// width argument and baseAngle.
					final float angle = GameUtils.spreadAngle(radialCountGrow, i, 100, baseAngle, true, Interpolation.a);
					final BurstShot baseShot = screen.burstShots.forStage(screen, stage).spawn(paramsSlideRepellOut);
					baseShot.setPosition(position);
					baseShot.setAngle(angle);
					baseShot.queue(immediate.motion.accelerate(baseShot, speed, accel, AngleCache.ABSOLUTE, 30, Interpolation.a));
					bind(baseShot);
				}
				bind(screen.fx.bullets.flash.create(screen, stage, SpellCardBoss.this, paramsSlideRepellOut.color, screen.loader.audio.shots.ringShot));
				cycler.advance();
			}
		};

		// Ten fires three apart, matching the cycler length of 10.
		final Runnable shotType7Repeat = new Runnable() {
			public final void run() {
				for (int i = 0; i < 10; i++) {
					queue(sequenced.tasks.fire(shotType7Full));
					delay(3);
				}
			}
		};

		final SpeedShot.SpeedParams paramsSpreadFan = new SpeedShot.SpeedParams();
		paramsSpreadFan.size = 20;
		paramsSpreadFan.color = colorSchemeB3.color;
		paramsSpreadFan.sprite = GameConstants.BULLET_LARGE;

		final int countSpreadFan = stage.byDifficulty(10, 20, 30, 35, 40);
		final int spreadFanAccel = stage.byDifficulty(2, 2, 2, 2, 3);
		// Each call fires a full ring of large shots from a fresh random direction. The cycler of
		// 4 matches the four single-fire attacks that sequence2 adds in a row.
		final PooledItem shotType8 = new PooledItem() {
			private final Cycler cycler = new Cycler(4);
			private float direction = 0;

			@Override
			public final void init() {
				direction = screen.random.range(0, 360);
				// progress is reversed, so the top speed eases from 12 at the start of the cycle
				// toward 3 at its end.
				final float topSpeed = Interpolation.a.apply(3, 12, 1 - cycler.progress());
				for (int i = 0; i < countSpreadFan; i++) {
					paramsSpreadFan.size = screen.random.range(16, 25);
					// Speeds fall between topSpeed - 2 and topSpeed. For example, a top speed of
					// 12 gives 10 to 12.
					final float speed = screen.random.range(topSpeed - 2, topSpeed);
					final SpeedShot baseShot = screen.speedShots.forStage(screen, stage).spawn(paramsSpreadFan);
					baseShot.setPosition(position);
					baseShot.setAngle(direction);
					baseShot.queue(immediate.motion.accelerate(baseShot, speed, spreadFanAccel, AngleCache.ABSOLUTE, 60, Interpolation.a));
					baseShot.sync();
					// After 120 steps the shots tint and fade to the secondary colour over 60.
					baseShot.delay(120);
					baseShot.queue(sequenced.common.tint(baseShot, colorSchemeJ2.color, 60, Interpolation.a));
					baseShot.queue(sequenced.glow.fade(baseShot, colorSchemeJ2.color, 60, Interpolation.a));
					baseShot.end();

					bind(baseShot);
					//evenly distribute
					direction += 360f / countSpreadFan;
				}
				bind(screen.fx.bullets.flash.create(screen, stage, SpellCardBoss.this, paramsSpreadFan.color, screen.loader.audio.shots.shot));
				cycler.advance();
			}
		};

		final Runnable shotType8Repeat = new Runnable() {
			public final void run() {
				queue(sequenced.tasks.fire(shotType8));
			}
		};

		final AimedShot.AimedParams paramsAimedRing = new AimedShot.AimedParams();
		// These guided aimed shots use a guide length of 150.
		paramsAimedRing.size = stage.byDifficulty(35, 45, 55, 65, 70);
		paramsAimedRing.color = colorSchemeB3.color;
		paramsAimedRing.sprite = GameConstants.BULLET_ROUND;
		paramsAimedRing.glow = true;
		paramsAimedRing.guided = true;
		paramsAimedRing.guideLength = 150;

		final int countAimedRing = stage.byDifficulty(5, 7, 10, 15, 20);
		final int aimedRingAccel = stage.byDifficulty(1, 1, 1, 1, 2);
		// One shot per call, stepping 360/countAimedRing degrees from a direction that is
		// randomised at the first index. With 10 shots that is a 36-degree step, so one repeat
		// lays a full ring.
		final PooledItem shotType9 = new PooledItem() {
			private final Cycler cycler = new Cycler(countAimedRing);
			private float direction = 0;

			@Override
			public final void init() {
				if (cycler.isFirst())
					direction = screen.random.range(0, 360);
				final AimedShot baseShot = screen.aimedShots.forStage(screen, stage).spawn(paramsAimedRing);
				baseShot.setPosition(position);
				baseShot.setAngle(direction);
				final float speed = screen.random.range(6, 10);
				baseShot.queue(immediate.motion.accelerate(baseShot, speed, aimedRingAccel, AngleCache.ABSOLUTE, 60, Interpolation.a));
				bind(baseShot);
				direction += 360f / countAimedRing;
				bind(screen.fx.bullets.flash.create(screen, stage, SpellCardBoss.this, paramsAimedRing.color, screen.loader.audio.shots.ringShot));
				cycler.advance();
			}
		};

		final Runnable shotType9Repeat = new Runnable() {
			public final void run() {
				for (int i = 0; i < countAimedRing; i++) {
					queue(sequenced.tasks.fire(shotType9));
					delay(2);
				}
			}
		};

		// The boss wanders inside this area for 120 in each wander step of sequence2.
		final RectGenerator wanderArea = stage.field.area(50, 50, 150, 250);
		// One cycle of phase three: charged colour-shift stream, aimed ring, four fans, wander,
		// charged burst fans, aimed ring, four fans, wander.
		final DeferredCalls sequence2 = new DeferredCalls(this);
		sequence2.add(behaviors.boss.chargedAttack(this, stage, false, chargeRepeats, AngleCache.RELATIVE, true, screen.loader.particles.charge, colorSchemeL2, screen.loader.audio.shots.spell, shotType6Repeat));
		sequence2.add(behaviors.boss.chargedAttack(this, stage, false, 2, AngleCache.RELATIVE, true, screen.loader.particles.charge, colorSchemeB3, screen.loader.audio.shots.spell, shotType9Repeat));
		for (int i = 0; i < 4; i++) {
			sequence2.add(behaviors.boss.attack(this, false, 1, AngleCache.RELATIVE, false, shotType8Repeat));
		}
		sequence2.add(behaviors.boss.wander(this, wanderArea, 120));
		sequence2.add(behaviors.boss.chargedAttack(this, stage, false, chargeRepeats, AngleCache.RELATIVE, true, screen.loader.particles.charge, colorSchemeJ3, screen.loader.audio.shots.spell, shotType7Repeat));
		sequence2.add(behaviors.boss.chargedAttack(this, stage, false, 2, AngleCache.RELATIVE, true, screen.loader.particles.charge, colorSchemeB3, screen.loader.audio.shots.spell, shotType9Repeat));
		for (int i = 0; i < 4; i++) {
			sequence2.add(behaviors.boss.attack(this, false, 1, AngleCache.RELATIVE, false, shotType8Repeat));
		}
		sequence2.add(behaviors.boss.wander(this, wanderArea, 120));
		final RandomScheduler scheduler2 = new RandomScheduler(screen.random, false);
		scheduler2.add(sequence2);

		// Like phase two, this phase is driven by a schedule loop over a single-sequence
		// scheduler.
		beginPhase(stage.lookup(BossParameter.CARD3_HEALTH), stage.lookup(BossParameter.CARD3_TIME));
		sync();

		effects.aura.chargeUp(this, stage, colorSchemeL2.color);
		effects.aura.chargeAt(this, stage, stage.grid.point(0, 25), colorSchemeB3.color);

		queue(sequenced.loops.schedule(this, scheduler2));

		queue(sequenced.common.exit(this, Direction.BOTTOM));

		end();

		nextPhase();

		//defeat
		final int defeatBonus = stage.lookup(BossParameter.DEFEAT_BONUS);
		final Color finishColor = Color.a;
		// The same colour is passed for both colour arguments, alongside the defeat and explosion
		// sounds.
		finish(defeatBonus, 1000, finishColor, finishColor, resources.sounds.defeat, resources.sounds.explosion);
	}

}
