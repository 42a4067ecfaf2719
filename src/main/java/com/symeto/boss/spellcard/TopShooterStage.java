/*
 * Sets up a boss stage panel and scripts its attack timeline. onPrepare sets speed, theme, tint,
 * lives, bombs, fade and cue on this class's own fields, then copies them onto the inherited
 * names. buildExtra defines object pools that build and reset pattern enemies. It then queues
 * labelled sections on sceneFactory, each with spawners, paths, a sequence drawn from one pool,
 * targets and a frame wait, and closes with finishSequence. chaseMain wraps patternFactory.create
 * in an ActionSpec whose runnable is built late, so the player's ship is read when the step runs.
 */
package com.symeto.boss.spellcard;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.suppliers.VerticalOffsetVector;
import com.symeto.SymeTo.Utils.PoolFactory;
import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.BasePanel;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.player.power.ChargeSource;
import com.symeto.pattern4.GridWaveAttack;
import com.symeto.pattern4.RingBurstAttack;
import com.symeto.pattern4.SpiralAttack;

public final class TopShooterStage extends BasePanel {
	public TopShooterStage(final CharacterFactory game) {
		super(game);
	}

	@Override
	public final void onPrepare() {
		// frameSpeed must be set before the copy into frameDelta below; the other setup fields
		// follow the same rule.
		this.frameSpeed = 1F;
		this.setTheme(game.resources.themes.topShooter);
		setTint(Colors.BlueGrays.slateLight);

		final int psource = ChargeSource.Level.RED;
		startLives = 1;

		showBombs = true;
		fadeLevel = 0.4F;
		musicId = game.resources.tracks.primary;
		// Plays the secondary track through playCue with 35 turns, while musicId keeps the primary
		// track for previousSpell.
		setBgm(game.resources.tracks.secondary, 35);
		// These copies must run after the assignments above. Otherwise the inherited fields would
		// get the field defaults: startLives 0, showBombs false, fadeLevel 0 and musicId null.
		frameDelta = frameSpeed;
		unusedCounter = startLives;
		ready = showBombs;
		delay = fadeLevel;
		previousSpell = musicId;
	}

	@Override
	public final void buildExtra() {
		final ColorScheme palette = ColorScheme.PALETTE_G, palette2 = ColorScheme.PALETTE_G, palette3 = ColorScheme.PALETTE_G;
		// Inside the anonymous pools, this means the PoolFactory, so the panel is captured in a
		// local to pass it and its game to each new pattern.
		final TopShooterStage stage = this;
		// SPIRAL builds a fresh SpiralAttack when the pool is empty. On reuse it recasts the
		// spiral with palette and a flag that alternates by index: idx 0 gives true, 1 gives
		// false, 2 gives true.
		final PoolFactory SPIRAL = new PoolFactory() {
			@Override
			public final PatternEnemy newObject() {
				return new SpiralAttack(stage.game, stage);
			}

			@Override
			public final void reset(final PatternEnemy pattern, final int idx) {
				((SpiralAttack) pattern).castSpiral(palette, idx % 2 == 0);
			}
		};
		// shot enemies to be reused

		final PoolFactory SPREAD = new PoolFactory() {
			@Override
			public final PatternEnemy newObject() {
				return new SpreadShotSpell(stage.game, stage);
			}

			// The cast matches the type newObject builds; an object of another type in this pool
			// would throw ClassCastException here.
			@Override
			public final void reset(final PatternEnemy pattern, final int idx) {
				((SpreadShotSpell) pattern).computeAspectScale(palette);
			}
		}, WAVE = new PoolFactory() {
			@Override
			public final PatternEnemy newObject() {
				return new GridWaveAttack(stage.game, stage);
			}

			@Override
			public final void reset(final PatternEnemy pattern, final int idx) {
				((GridWaveAttack) pattern).computeAspectScale(palette);
			}
		}, FAN = new PoolFactory() {
			@Override
			public final PatternEnemy newObject() {
				return new AimedFanSpell(stage.game, stage);
			}

			@Override
			public final void reset(final PatternEnemy pattern, final int idx) {
				((AimedFanSpell) pattern).computeAspectScale(palette);
			}
		}, RING = new PoolFactory() {
			@Override
			public final PatternEnemy newObject() {
				return new RingBurstAttack(stage.game, stage);
			}

			@Override
			public final void reset(final PatternEnemy pattern, final int idx) {
				((RingBurstAttack) pattern).computeAspectScale(palette);
			}

		}, RADIAL = new PoolFactory() {
			@Override
			public final PatternEnemy newObject() {
				return new RadialBurstSpell(stage.game, stage);
			}

			@Override
			public final void reset(final PatternEnemy pattern, final int idx) {
				((RadialBurstSpell) pattern).computeAspectScale(palette);
			}
		};

		// Opens the first section; the sections below each close with endSection before the next
		// label is set.
		startSection();

		sceneFactory.label = "Circle Creator from top";
		sceneFactory.addSpawner(patternFactory.create(0F, 350F, 60, 80, Interpolation.f));
		sceneFactory.addPath(patternFactory.create(-350F, 120, 120, Interpolation.e));
		// Draws patterns for this section from the SPIRAL pool, so the reset above runs on each
		// reused spiral.
		sceneFactory.addSequence(SPIRAL, 2, 0, 1, 0);
		// tries is the same list object that gains four more points at the later append step,
		// before the side-ring section passes it again.
		final CyclicList<Vector2> tries = new CyclicList<>();
		tries.add(points.diamond);
		tries.add(points.ring);
		sceneFactory.addTargets(tries);
		waitFrames(300);

		endSection();
		// Boxed Floats passed to computeAngle; the one result feeds both "Chase main position"
		// sections.
		final Float vel1 = 2F;
		final Float vel2 = 3F;

		final float angleOffset = computeAngle(vel1, vel2, vel2, vel2, vel2);

		sceneFactory.label = "Chase main position from top";
		// The two chase spawners differ only in speed, 3 against 2.5. angleOffset goes in as
		// chaseMain's y argument.
		sceneFactory.addSpawner(chaseMain(4F, angleOffset, 40, 3F, 0, 0));
		sceneFactory.addSpawner(chaseMain(4F, angleOffset, 40, 2.5F, 0, 0));
		// A timed path of 700, unlike the interpolated paths of the other sections.
		sceneFactory.addPath(patternFactory.createTimed(700));
		sceneFactory.addSequence(WAVE, 2, 0, 1, 0);
		sceneFactory.addTargets(points.arrow, points.burst);
		waitFrames(100);
		endSection();

		sceneFactory.label = "Circle of rotating danmakus from the top";
		sceneFactory.addSpawner(patternFactory.create(0F, 350F, 60, 80, Interpolation.f));
		sceneFactory.addPath(patternFactory.create(-350F, 120, 60, Interpolation.e));
		sceneFactory.addSequence(RING, 4, 100, 1, 0, 100);
		// Each section gets its own VerticalOffsetVector built from game with an offset of 50.
		sceneFactory.background = new VerticalOffsetVector(game, 50F);
		sceneFactory.addPath(points.star, points.spark);

		sceneFactory.label = "One direction shooter from top";
		sceneFactory.addSpawner(patternFactory.create(0F, 350F, 60, 80, Interpolation.f));
		sceneFactory.addSpawner(patternFactory.create(0F, 380F, 60, 80, Interpolation.f));
		sceneFactory.addPath(patternFactory.create(-350F, 120, 60, Interpolation.e));
		// FAN is the only pool drawn with a first sequence argument of 20, next to 1 to 4
		// elsewhere.
		sceneFactory.addSequence(FAN, 20, 30, 1, 0);
		sceneFactory.background = new VerticalOffsetVector(game, 50F);
		sceneFactory.addPath(points.star, points.spark);
		waitFrames(120);
		endSection();

		sceneFactory.label = "Random Direction from top";
		sceneFactory.addSpawner(patternFactory.create(0F, 400F, 60, 80, Interpolation.f));
		sceneFactory.addPath(patternFactory.create(-400F, 120, 300, Interpolation.e));
		sceneFactory.addSequence(SPREAD, 1, 0, 1, 0);
		sceneFactory.addTargets(points.pellet);
		waitFrames(360);
		endSection();

		// After these appends, tries holds six points in order: diamond, ring, orb, bolt, shard,
		// flame.
		tries.add(points.orb);
		tries.add(points.bolt);
		tries.add(points.shard);
		tries.add(points.flame);

		sceneFactory.label = "Circle of rotating danmakus from sides";
		// The two spawners mirror each other at x -200 and 200. The side paths mirror too, with
		// angles 180 and 0.
		sceneFactory.addSpawner(patternFactory.create(-200F, 0F, 60, 60, Interpolation.f));
		sceneFactory.addSpawner(patternFactory.create(200F, 0F, 60, 60, Interpolation.f));
		sceneFactory.addPath(patternFactory.createSidePath(5F, 180F, 60, 60, Interpolation.e));
		sceneFactory.addPath(patternFactory.createSidePath(5F, 0F, 60, 60, Interpolation.e));
		sceneFactory.addSequence(RING, 2, 30, 2, 120);
		sceneFactory.background = new VerticalOffsetVector(game, 50F);
		sceneFactory.addTargets(tries);
		waitFrames(100);
		endSection();

		// From here on, "sides" and "top" blasts alternate, all drawn from RADIAL. The "sides"
		// runs use sequence (2, 60) and two targets; the "top" runs use (1, 0) and one target.
		// Each waits 30 frames except the last, which waits 120.
		sceneFactory.label = "Blast from top sides";
		sceneFactory.addSpawner(patternFactory.create(0F, 400F, 60, 60, Interpolation.f));
		sceneFactory.addPath(patternFactory.create(-400F, 120, 60, Interpolation.e));
		sceneFactory.addSequence(RADIAL, 2, 60, 1, 0);
		sceneFactory.background = new VerticalOffsetVector(game, 50F);
		sceneFactory.addTargets(points.rune, points.rod);
		waitFrames(30);
		endSection();
		
		sceneFactory.label = "Blast from top";
		sceneFactory.addSpawner(patternFactory.create(0F, 400F, 60, 80, Interpolation.f));
		sceneFactory.addPath(patternFactory.create(-400F, 120, 60, Interpolation.e));
		sceneFactory.addSequence(RADIAL, 1, 0, 1, 0);
		sceneFactory.background = new VerticalOffsetVector(game, 50F);
		sceneFactory.addTargets(points.droplet);
		waitFrames(30);
		endSection();
		
		sceneFactory.label = "Blast from top sides";
		sceneFactory.addSpawner(patternFactory.create(0F, 400F, 60, 60, Interpolation.f));
		sceneFactory.addPath(patternFactory.create(-400F, 120, 60, Interpolation.e));
		sceneFactory.addSequence(RADIAL, 2, 60, 1, 0);
		sceneFactory.background = new VerticalOffsetVector(game, 50F);
		sceneFactory.addTargets(points.fan, points.wisp);
		waitFrames(30);
		endSection();
		
		sceneFactory.label = "Blast from top";
		sceneFactory.addSpawner(patternFactory.create(0F, 400F, 60, 80, Interpolation.f));
		sceneFactory.addPath(patternFactory.create(-400F, 120, 60, Interpolation.e));
		sceneFactory.addSequence(RADIAL, 1, 0, 1, 0);
		sceneFactory.background = new VerticalOffsetVector(game, 50F);
		sceneFactory.addTargets(points.lance);
		waitFrames(30);
		endSection();
		
		sceneFactory.label = "Blast from top sides";
		sceneFactory.addSpawner(patternFactory.create(0F, 400F, 60, 60, Interpolation.f));
		sceneFactory.addPath(patternFactory.create(-400F, 120, 60, Interpolation.e));
		sceneFactory.addSequence(RADIAL, 2, 60, 1, 0);
		sceneFactory.background = new VerticalOffsetVector(game, 50F);
		sceneFactory.addTargets(points.rune, points.rod);
		waitFrames(30);
		endSection();
		
		sceneFactory.label = "Blast from top";
		sceneFactory.addSpawner(patternFactory.create(0F, 400F, 60, 80, Interpolation.f));
		sceneFactory.addPath(patternFactory.create(-400F, 120, 60, Interpolation.e));
		sceneFactory.addSequence(RADIAL, 1, 0, 1, 0);
		sceneFactory.background = new VerticalOffsetVector(game, 50F);
		sceneFactory.addTargets(points.droplet);
		waitFrames(30);
		endSection();
		
		sceneFactory.label = "Blast from top sides";
		sceneFactory.addSpawner(patternFactory.create(0F, 400F, 60, 60, Interpolation.f));
		sceneFactory.addPath(patternFactory.create(-400F, 120, 60, Interpolation.e));
		sceneFactory.addSequence(RADIAL, 2, 60, 1, 0);
		sceneFactory.background = new VerticalOffsetVector(game, 50F);
		sceneFactory.addTargets(points.fan, points.wisp);
		waitFrames(120);
		endSection();

		// The second half repeats the opening sections. The spiral's second argument rises from 0
		// to 100, and its wait drops from 300 to 120 frames.
		sceneFactory.label = "Circle Creator from top";
		sceneFactory.addSpawner(patternFactory.create(0F, 350F, 60, 80, Interpolation.f));
		sceneFactory.addPath(patternFactory.create(-350F, 120, 120, Interpolation.e));
		sceneFactory.addSequence(SPIRAL, 2, 100, 1, 0);
		// A new two-point list, so this section does not receive the six-entry tries list.
		final CyclicList<Vector2> tries2 = new CyclicList<>();
		tries2.add(points.diamond);
		tries2.add(points.ring);
		sceneFactory.addTargets(tries2);
		waitFrames(120);
		endSection();

		sceneFactory.label = "Chase main position from top";
		sceneFactory.addSpawner(chaseMain(4F, angleOffset, 40, 3F, 0, 0));
		sceneFactory.addSpawner(chaseMain(4F, angleOffset, 40, 2.5F, 0, 0));
		sceneFactory.addPath(patternFactory.createTimed(700));
		sceneFactory.addSequence(WAVE, 2, 0, 1, 0);
		sceneFactory.addTargets(points.arrow, points.burst);
		waitFrames(100);
		endSection();

		sceneFactory.label = "Circle of rotating danmakus from the top";
		sceneFactory.addSpawner(patternFactory.create(0F, 350F, 60, 80, Interpolation.f));
		sceneFactory.addPath(patternFactory.create(-350F, 120, 60, Interpolation.e));
		sceneFactory.addSequence(RING, 4, 100, 1, 0, 100);
		sceneFactory.background = new VerticalOffsetVector(game, 50F);
		sceneFactory.addPath(points.star, points.spark);

		sceneFactory.label = "One direction shooter from top";
		sceneFactory.addSpawner(patternFactory.create(0F, 350F, 60, 80, Interpolation.f));
		sceneFactory.addSpawner(patternFactory.create(0F, 380F, 60, 80, Interpolation.f));
		sceneFactory.addPath(patternFactory.create(-350F, 120, 60, Interpolation.e));
		sceneFactory.addSequence(FAN, 20, 30, 1, 0);
		sceneFactory.background = new VerticalOffsetVector(game, 50F);
		sceneFactory.addPath(points.star, points.spark);
		waitFrames(120);
		// The last section closes with finishSequence rather than endSection.
		finishSequence();

	}

	// ---- this stage's setup names for GameStage's (copied over at the end of onPrepare) ----

	/** The stage's speed (frameDelta). */
	public float frameSpeed = 1f;
	/** The lives the stage starts with (unusedCounter). */
	public int startLives;
	/** Whether the stage is ready to start (ready). */
	public boolean showBombs;
	/** The delay before the stage starts (delay). */
	public float fadeLevel;
	/** The cue heard when a spell starts (previousSpell). */
	public com.symeto.SymeTo.Utils.NamedAlpha musicId;

	/** Shows the stage's theme effects (showEffect). */
	public final void setTheme(com.symeto.SymeTo.Utils.EffectQueue theme) {
		showEffect(theme);
	}

	/** The background colour (setBackgroundColor). */
	public final void setTint(com.badlogic.gdx.graphics.Color color) {
		setBackgroundColor(color);
	}

	/** Plays track as the stage's opening cue (playCue). */
	public final void setBgm(com.symeto.SymeTo.Utils.NamedAlpha track, int turns) {
		// turns is passed to playCue unchanged; onPrepare passes 35.
		playCue(track, turns);
	}

	/**
	 * The "Chase main position" spawner: createSpawn around the ship the player steers (target),
	 * read when the step's runnable is built, since no ship stands yet while buildExtra runs.
	 */
	private com.symeto.SymeTo.timeline.ActionSpec chaseMain(final float x, final float y, final int count,
			final float speed, final int spawnDelayFrames, final int interval) {
		// createRunnable builds a new spec on each call, so every run reads target as it is at
		// that moment.
		return new com.symeto.SymeTo.timeline.ActionSpec() {
			@Override
			public Runnable createRunnable() {
				com.symeto.SymeTo.timeline.ActionSpec spec = patternFactory.create(target, x, y, count, speed, spawnDelayFrames, interval);
				// Values set on the wrapper are copied onto the inner spec, which is the one that
				// actually runs.
				spec.priority = priority;
				spec.style = style;
				spec.layer = layer;
				spec.pool = pool;
				return spec.createRunnable();
			}
		};
	}
}
