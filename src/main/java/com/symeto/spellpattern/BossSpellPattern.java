/*
 * Builds the whole spell card in its constructor: base setup and entrance, then three phases in
 * order. Each phase opens with beginPhase or beginTrackedPhase, opens and closes a sequence, and
 * ends with endPhase. For each phase the constructor creates spawn tasks that shape single
 * volleys, wraps each in a Runnable that fires it a set number of times, and queues those behind
 * charge or roam casts on a DeferredCalls sequencer run through a RandomScheduler. Phases two and
 * three also repeat a mover toward the stage center, tied to that phase's BooleanState. finish
 * closes the card.
 */
package com.symeto.spellpattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.DeferredCalls;
import com.symeto.SymeTo.Utils.RandomScheduler;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.direction.WindDirectionEnum;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.content.spell.SpellStats;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.effects.AimedShot.AimedParams;

/**
 * Boss spell card with three attack phases.
 */
public final class BossSpellPattern extends SpellCardAttack {

	/**
	 * Set from GameConstants.BOSS_BULLET_STYLE and copied into the inherited activeBulletStyle.
	 */
	private int bulletStyle;

	public BossSpellPattern(GameScreen parent, GameStage stage) {
		super(parent, stage);

		// The clock hands back a Circle tracked for this card; its radius is set before it becomes
		// the pattern and clearPattern runs.
		Circle pattern = parent.gameStateLoader.clock.track(this);
		pattern.radius = 15.0F;
		this.pattern = pattern;
		this.clearPattern();

		this.restart();
		this.setColors(resources.palettes.boss.primary);
		this.setStartRadius(5.0F);

		this.starCallSpawnRadius = 40.0F;
		this.bulletStyle = GameConstants.BOSS_BULLET_STYLE;
		activeBulletStyle = bulletStyle;
		this.dropsItems = false;
		this.cancellable = true;

		// When stage.ready is set, the boss is summoned at once in white with 40.0F, before the
		// growth below is configured.
		if (stage.ready) {
			this.summonInstantly(Colors.white, 40.0F);
		}
		this.setGrowth(40.0F, stage.delay, Easing.SMOOTH, 5.0F);

		// The two checks are independent, so a stage may have a previous spell, a current spell,
		// both or neither; each one present is followed by pause.
		if (stage.previousSpell != null) {
			this.playIntro(stage.previousSpell, 30.0F);
			this.pause();
		}

		if (stage.currentSpell != null) {
			this.summonStarCall(stage.currentSpell, stage.spellTurns);
			this.pause();
		}

		this.transition(Colors.white, Interpolation.f);

		this.convertStarCalls();

		this.applySpawnBehavior(stage.spawnManager.behavior);

		this.collidable = false;

		// Color schemes
		ColorScheme outlineColors = ColorScheme.PRIMARY;
		ColorScheme rectColors = ColorScheme.SECONDARY;
		ColorScheme fillSquareColors = ColorScheme.ACCENT;

		// Both lists go only to $14, which steps each once per volley: spiralCoverage for the base
		// color, octagonCoverage for the delayed tint and fade.
		CyclicList<Color> spiralCoverage = new CyclicList<>();
		spiralCoverage.add(outlineColors.outline);
		spiralCoverage.add(outlineColors.glow);
		CyclicList<Color> octagonCoverage = new CyclicList<>();
		octagonCoverage.add(rectColors.glow);
		octagonCoverage.add(fillSquareColors.glow);

		// One handler instance is shared by $12, $14 and $16; it keeps no per-bullet state and
		// reads each bullet's color when called.
		BossSpellPattern$1 retAtomDisplacer = new BossSpellPattern$1(this, parent, stage);

		// Phase one
		AimedParams recAtom1Settings = new AimedParams();
		recAtom1Settings.speed = 15.0F;
		recAtom1Settings.color = outlineColors.glow;
		recAtom1Settings.type = GameConstants.MEDIUM_BULLET;
		// byDifficulty picks one of the listed values for the current difficulty; 7 gives seven
		// shots in each of $12's five spreads, 35 per volley.
		int recAtom1RingCount = stage.byDifficulty(1, 3, 5, 7, 11).intValue();
		// Taken as an int and widened to float; it is the spread width that $12 passes to
		// GameUtils.spreadAngle.
		float recAtom1Radius = stage.byDifficulty(20, 30, 30, 35, 40).intValue();

		BossSpellPattern$12 recAtom1DoublePlusUltra = new BossSpellPattern$12(this, parent, recAtom1Settings,
				recAtom1RingCount, recAtom1Radius, stage, retAtomDisplacer, rectColors);
		// $13 fires 17 volleys, one per step of $12's 17-step timer.
		BossSpellPattern$13 recAtom1PlusNah0 = new BossSpellPattern$13(this, recAtom1DoublePlusUltra);

		AimedParams recAtom2Settings = new AimedParams();
		recAtom2Settings.speed = 15.0F;
		recAtom2Settings.color = rectColors.glow;
		recAtom2Settings.type = GameConstants.MEDIUM_BULLET;

		int recAtom2RingCount = stage.byDifficulty(2, 4, 5, 6, 10).intValue();
		// Passed as $14's radius, the degrees its heading swings per volley; 4 turns it 4 degrees
		// each volley.
		float recAtom2IndexDeviation = stage.byDifficulty(10, 8, 6, 4, 2).intValue();

		BossSpellPattern$14 recAtom2Spray;
		// Both names refer to the same task object.
		BossSpellPattern$14 recAtom2Action = recAtom2Spray = new BossSpellPattern$14(this, parent,
				recAtom2IndexDeviation, recAtom2Settings, spiralCoverage, octagonCoverage, stage, recAtom2RingCount,
				retAtomDisplacer);
		BossSpellPattern$15 recAtom2PlusNah0 = new BossSpellPattern$15(this, recAtom2Action);

		// Region handed to the roam cast queued below.
		RectGenerator rectGenerator = stage.spriteSet.region(50.0F, 50.0F, 200.0F, 250.0F);

		DeferredCalls patternSequencer = new DeferredCalls(this);
		// The same $13 runnable is queued behind three charges; each charge runs 17 volleys, one
		// full cycle of $12's timer, so each one begins with a fresh aim at the player.
		patternSequencer.queue(attackFactory.casts.charge(this, stage, true, 2, AngleCache.ANGLE_270, false,
				parent.loader.sprites.chargeFrames, rectColors, parent.loader.audio.sounds.charge, recAtom1PlusNah0));
		patternSequencer.queue(attackFactory.casts.charge(this, stage, true, 2, AngleCache.ANGLE_270, false,
				parent.loader.sprites.chargeFrames, rectColors, parent.loader.audio.sounds.charge, recAtom1PlusNah0));
		patternSequencer.queue(attackFactory.casts.charge(this, stage, true, 2, AngleCache.ANGLE_270, false,
				parent.loader.sprites.chargeFrames, rectColors, parent.loader.audio.sounds.charge, recAtom1PlusNah0));
		patternSequencer.queueOption(50);
		patternSequencer.queue(attackFactory.casts.roam(this, rectGenerator, 150.0F));
		// This charge passes null for its sound and fires $15, which runs $14 for 60 volleys.
		patternSequencer.queue(attackFactory.casts.charge(this, stage, true, 3, AngleCache.ANGLE_270, false,
				parent.loader.sprites.chargeFrames, rectColors, null, recAtom2PlusNah0));
		patternSequencer.queueOption(50);

		// Holds a single sequencer, so it has only one pattern to pick from.
		RandomScheduler commonPatterns = new RandomScheduler(parent.random, false);
		commonPatterns.add(patternSequencer);

		// Health and time limits come from the stage's stats; the sequence opened next is closed
		// by endSequence before endPhase.
		this.beginPhase(stage.stat(SpellStats.PHASE_1_HEALTH).intValue(),
				stage.stat(SpellStats.PHASE_1_TIME).intValue());
		this.beginSequence();
		phaseSetup.common.applyTheme(this, stage, outlineColors.glow);
		phaseSetup.common.applyDefaults(this);
		this.addBehavior(behaviors.sequences.run(this, commonPatterns));
		this.addBehavior(behaviors.visuals.align(this, WindDirectionEnum.BOTTOM));
		endSequence();
		endPhase();

		// Phase two
		CyclicList<Color> coveredTypeA = new CyclicList<>();
		coveredTypeA.add(outlineColors.glow);

		AimedParams spiralSettings = new AimedParams();
		spiralSettings.speed = 12.0F;
		spiralSettings.color = outlineColors.glow;
		spiralSettings.type = GameConstants.SMALL_BULLET;

		// Number of shots $16 spawns per volley; 3 gives three random shots and three ring
		// effects.
		int spiralShotLayerCount = stage.byDifficulty(1, 2, 3, 4, 4).intValue();

		BossSpellPattern$16 spiralShotSequenceAction = new BossSpellPattern$16(this, spiralSettings, coveredTypeA,
				parent, spiralShotLayerCount, stage, retAtomDisplacer, rectColors, outlineColors);
		BossSpellPattern$17 spiralShotStopPlusNah0 = new BossSpellPattern$17(this, spiralShotSequenceAction);

		AimedParams circleSettings = new AimedParams();
		circleSettings.speed = 15.0F;
		circleSettings.color = outlineColors.glow;
		circleSettings.type = GameConstants.MEDIUM_BULLET;

		// Sizes $18's timer and is also $19's fire count, so one run of $19 covers exactly one
		// cycle.
		int recAtom1CircleCount = stage.byDifficulty(15, 20, 40, 60, 70).intValue();
		// maxdiam goes to $18's minSpeed and mindiam to its maxSpeed; with 15 and 25, the start
		// speed moves between 15 and 25 and the end speed sits 3 below it.
		int recAtom1maxdiam = stage.byDifficulty(10, 15, 15, 15, 20).intValue();
		int recAtom1mindiam = stage.byDifficulty(15, 20, 23, 25, 28).intValue();

		BossSpellPattern$18 recAtom2CircleSequenceAction = new BossSpellPattern$18(this, recAtom1CircleCount, parent,
				recAtom1maxdiam, recAtom1mindiam, circleSettings, stage);
		BossSpellPattern$19 recAtom2CircleStopPlusNah0 = new BossSpellPattern$19(this, recAtom1CircleCount,
				recAtom2CircleSequenceAction);

		AimedParams ringSettings = new AimedParams();
		ringSettings.speed = 20.0F;
		ringSettings.color = outlineColors.core;
		ringSettings.type = GameConstants.MEDIUM_BULLET;
		// Number of $2 volleys that $3 fires, ten frames apart; 5 volleys mean 50 frames of
		// waiting.
		int starFrameCount = stage.byDifficulty(3, 5, 5, 5, 5).intValue();
		// Shots per spread in $2; 6 gives 30 shots per volley.
		int recAtom2SizeCount = stage.byDifficulty(3, 5, 6, 7, 9).intValue();

		BossSpellPattern$2 ringSequenceAction = new BossSpellPattern$2(this, parent, recAtom2SizeCount, stage,
				ringSettings);
		BossSpellPattern$3 ringStopAction = new BossSpellPattern$3(this, starFrameCount, ringSequenceAction);

		DeferredCalls patternSequencer2 = new DeferredCalls(this);
		patternSequencer2.queueOption(100);
		patternSequencer2.queue(attackFactory.casts.charge(this, stage, true, 3, AngleCache.ANGLE_270, false,
				parent.loader.sprites.chargeFrames, outlineColors, parent.loader.audio.sounds.charge,
				recAtom2CircleStopPlusNah0));
		patternSequencer2.queueOption(100);
		patternSequencer2.queue(attackFactory.casts.charge(this, stage, true, 3, AngleCache.ANGLE_270, false,
				parent.loader.sprites.chargeFrames, outlineColors, parent.loader.audio.sounds.charge,
				ringStopAction));

		RandomScheduler commonPatterns2 = new RandomScheduler(parent.random, false);
		commonPatterns2.add(patternSequencer2);

		// Starts false and is shared by beginTrackedPhase and $4, whose mover passes it to
		// linear.until.
		BooleanState boolRect = new BooleanState(false);
		this.beginTrackedPhase(stage.stat(SpellStats.PHASE_2_HEALTH).intValue(),
				stage.stat(SpellStats.PHASE_2_TIME).intValue(), boolRect);
		this.beginSequence();

		phaseSetup.common.applyTheme(this, stage, outlineColors.glow);
		phaseSetup.common.applyCell(this, stage, stage.gridLayout.cell(0, 25), Colors.shadow);

		this.addBehavior(behaviors.sequences.run(this, commonPatterns2));
		this.addBehavior(behaviors.visuals.align(this, WindDirectionEnum.BOTTOM));
		// Added beside the sequencer: $17 repeats, spawning $16 volleys two frames apart for the
		// rest of the phase.
		this.addBehavior(behaviors.sequences.repeat(this, spiralShotStopPlusNah0));
		// Repeats the move toward the stage center every 150 frames, tied to this phase's flag.
		this.addBehavior(behaviors.sequences.repeat(this, new BossSpellPattern$4(this, stage, boolRect)));

		endSequence();
		endPhase();

		// Phase three
		CyclicList<Color> coveredTypeB = new CyclicList<>();
		coveredTypeB.add(outlineColors.glow);

		AimedParams shapeSettings = new AimedParams();
		shapeSettings.speed = 15.0F;
		shapeSettings.color = rectColors.glow;
		shapeSettings.type = GameConstants.LARGE_BULLET;

		// Shots per $5 fan; 13 places thirteen shots across 150 degrees.
		int square3Slices = stage.byDifficulty(7, 11, 13, 15, 19).intValue();
		int square4Slices;
		// One value under two names: $5's timer size and $6's fire count, so one run of $6 covers
		// exactly one cycle of $5.
		int shapeRepeatCount = square4Slices = stage.byDifficulty(10, 15, 20, 25, 30).intValue();

		BossSpellPattern$5 recAtom2ShapeStartAction = new BossSpellPattern$5(this, square4Slices, parent,
				square3Slices, stage, shapeSettings);
		BossSpellPattern$6 recAtom2ShapeStopNah0 = new BossSpellPattern$6(this, shapeRepeatCount,
				recAtom2ShapeStartAction);

		AimedParams starSettings = new AimedParams();
		starSettings.speed = 12.0F;
		starSettings.color = outlineColors.glow;
		starSettings.type = GameConstants.SMALL_BULLET;

		// $7's angular shift in degrees per volley, added on top of the full turn its loop makes.
		float radio = stage.byDifficulty(3.0F, 3.5F, 4.0F, 4.0F, 4.5F).floatValue();

		// coveredTypeB is shared by $7 and $9; it holds one color, so their interleaved next calls
		// always yield outlineColors.glow.
		BossSpellPattern$7 recAtom2CircleStartAction = new BossSpellPattern$7(this, starSettings, coveredTypeB,
				parent, stage, outlineColors, radio);
		// $8 fires 50 volleys four frames apart, matching $7's 50-step timer.
		BossSpellPattern$8 starStopAction = new BossSpellPattern$8(this, recAtom2CircleStartAction);

		AimedParams scatterSettings = new AimedParams();
		scatterSettings.speed = 30.0F;
		scatterSettings.color = outlineColors.core;
		scatterSettings.type = GameConstants.SMALL_BULLET;
		// Number of random shots per $9 volley.
		int recAtom1DeviatedFrameCount = stage.byDifficulty(3, 4, 5).intValue();

		BossSpellPattern$9 recAtom2DeviantSequenceAction = new BossSpellPattern$9(this, scatterSettings, coveredTypeB,
				recAtom1DeviatedFrameCount, parent, stage, outlineColors);
		// $10 fires 50 scatter volleys two frames apart.
		BossSpellPattern$10 recAtom2DeviantStopNah0 = new BossSpellPattern$10(this, recAtom2DeviantSequenceAction);

		// Queued order: star volleys, then scatter, then fans, each followed by a queueOption.
		DeferredCalls patternSequencer3 = new DeferredCalls(this);
		patternSequencer3.queue(starStopAction);
		patternSequencer3.queueOption(10);
		patternSequencer3.queue(recAtom2DeviantStopNah0);
		patternSequencer3.queueOption(30);
		patternSequencer3.queue(recAtom2ShapeStopNah0);
		patternSequencer3.queueOption(30);

		RandomScheduler commonPatterns3 = new RandomScheduler(parent.random, false);
		commonPatterns3.add(patternSequencer3);

		// A new flag for phase three, separate from phase two's.
		BooleanState boolRect3 = new BooleanState(false);
		this.beginTrackedPhase(stage.stat(SpellStats.PHASE_3_HEALTH).intValue(),
				stage.stat(SpellStats.PHASE_3_TIME).intValue(), boolRect3);
		this.beginSequence();

		phaseSetup.common.applyTheme(this, stage, outlineColors.glow);
		phaseSetup.common.applyCell(this, stage, stage.gridLayout.cell(0, 25), Colors.shadow);

		this.addBehavior(behaviors.sequences.run(this, commonPatterns3));
		this.addBehavior(behaviors.visuals.align(this, WindDirectionEnum.BOTTOM));
		// Same return mover as phase two, built from $11 with this phase's flag.
		this.addBehavior(behaviors.sequences.repeat(this, new BossSpellPattern$11(this, stage, boolRect3)));

		endSequence();
		endPhase();

		// Read from the stage's stats and passed first to finish, together with the victory and
		// timeout cues.
		int finalDelay = stage.stat(SpellStats.FINAL_DELAY).intValue();
		Color baseColor = Color.a;
		this.finish(finalDelay, 1000, baseColor, baseColor, resources.cues.victory, resources.cues.timeout);
	}

	/** Closes the phase's pattern, after its sequence has been closed. */
	public final void endPhase() {
		// Each phase in the constructor ends through this call, which delegates to endPattern.
		endPattern();
	}
}
