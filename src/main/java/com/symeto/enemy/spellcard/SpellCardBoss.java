/*
 * Builds the whole fight in the constructor: body, sprite, scoring and opening steps, then three
 * phases queued in order, each closed by endPhase(), and finally the defeat sequence. Each phase
 * sets shot params and links BossPattern classes into a chain: a Runnable fires a PooledItem that
 * spawns emitters and shots, and those shots fire PooledTasks. Each chain runs in parallel with
 * the aura visuals and a RandomScheduler holding DeferredCalls. BooleanState flags carry timing
 * between the pieces. In phase two, the charge cues pulse trigger for BossPattern14. In phase
 * three, BossPattern3's first ring raises trigger2 to release the scheduler's spray.
 */
package com.symeto.enemy.spellcard;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.DeferredCalls;
import com.symeto.SymeTo.Utils.RandomScheduler;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.common.ItemType;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.stage.Stage;
import com.symeto.SymeTo.motion.Mover;
import com.symeto.SymeTo.placement.Edge;
import com.symeto.SymeTo.placement.Spread;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.content.enemy.BossStat;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.effects.AimedShot;
import com.symeto.shot.pattern.LaserShot;

public final class SpellCardBoss extends SpellCardAttack {

	/**
	 * Holds GameConstants.BOSS_BULLET_SKIN, which is also copied into skin.
	 */
	private int bulletSkin;
	
	public SpellCardBoss(GameScreen world, com.symeto.SymeTo.debug.GameStage stage) {
		super(world, stage);
		
		// The hover mover with radius 15 is stored in pattern before clearPattern() and restart()
		// run.
		Mover circular = world.movers.hover.create(this);
		circular.radius = 15f;
		pattern = circular;
		clearPattern();
		restart();

		setSprite(resources.sprites.bosses.body);
		setRadius(5f);
		finalScoreValue = 40f;
		bulletSkin = GameConstants.BOSS_BULLET_SKIN;
		skin = bulletSkin;
		countDownTimer = false;
		Integer one = 1;
		invulnerable = true;
		// Only when the stage sets dropsPower; through drop, this becomes flash(Color.a, 40).
		if (stage.dropsPower) {
			drop(ItemType.POWER, 40f);
		}
		// Through dropSpread this becomes moveIn(40, stage.pointDrops, Easing.DEFAULT, 5).
		dropSpread(40f, stage.pointDrops, Spread.RING, 5f);
		// Each non-null drop field adds one step followed by endDialogue through
		// spawnLifeFragment, so this part makes 0 to 2 endDialogue calls.
		if (stage.bonusDrop != null) {
			dropBonus(stage.bonusDrop, 30f);
			spawnLifeFragment();
		}
		if (stage.extraDrop != null) {
			dropExtra(stage.extraDrop, stage.extraDropAmount);
			spawnLifeFragment();
		}
		
		// Becomes fadeFrom(Color.a, Interpolation.f).
		dropOnDefeat(ItemType.POWER, Interpolation.f);

		prepare();
		
		setMusic(stage.music.bossTheme);

		leaveDeathOrbs = false;
		ColorScheme primary = ColorScheme.PRIMARY;
		ColorScheme secondary = ColorScheme.SECONDARY;
		ColorScheme accent = ColorScheme.ACCENT;
		
		//Spell Card Stage 1
		{
			//spell card start
			AimedShot.AimedParams bulletPlan = new AimedShot.AimedParams();
			bulletPlan.color = secondary.color;
			bulletPlan.size = 12f;
			bulletPlan.sprite = GameConstants.ORB_SPRITE;
			LaserShot.LaserParams laserPlan = new LaserShot.LaserParams();
			laserPlan.color = secondary.color;
			laserPlan.width = 14f;
			laserPlan.sprite = GameConstants.THIN_LASER_SPRITE;
			laserPlan.delay = 0;
			laserPlan.length = 0f;
			
			// Shots per BossPattern1 volley range from 15 to 42; at 42 they sit 360/42, about 8.6
			// degrees, apart.
			int bulletCount = stage.byDifficulty(15, 20, 25, 35, 42);
			// Frames BossPattern9 pauses after each volley.
			int durationBuffer = stage.byDifficulty(30, 20, 20, 20, 18);
			BossPattern1 pattern1 = new BossPattern1(this, world, stage, bulletCount, bulletPlan, laserPlan, secondary);
			BossPattern9 pattern2 = new BossPattern9(this, pattern1, durationBuffer);
			
			// This scheduler holds only a 300-frame delay, so the random schedule running beside
			// the loop starts no attacks in this phase.
			DeferredCalls scheduler = new DeferredCalls(this);
			scheduler.delay(300);

			RandomScheduler random = new RandomScheduler(world.random, false);

			random.add(scheduler);

			// Opens the non-spell phase with its health and time from the stage stats; every step
			// queued until endPhase() belongs to it.
			beginNonSpell(stage.stat(BossStat.PHASE_ONE_HEALTH), stage.stat(BossStat.PHASE_ONE_TIME));

			beginParallel();
			visuals.aura.show(this, stage, secondary.color);
			visuals.aura.showPlain(this);

			// Repeats BossPattern9: fire a BossPattern1 volley, then wait durationBuffer frames.
			add(actions.loops.run(this, pattern2));
			
			add(actions.loops.schedule(this, random));
			
			endParallel();
			
			endPhase();
			//spell card end
		}
		
		{
			//spell card start
			LaserShot.LaserParams laserPlan = new LaserShot.LaserParams();
			laserPlan.color = primary.color;
			laserPlan.width = 25f;
			laserPlan.sprite = GameConstants.WIDE_LASER_SPRITE;
			laserPlan.collides = false;
			laserPlan.showsWarning = false;
			
			AimedShot.AimedParams bulletPlan = new AimedShot.AimedParams();
			bulletPlan.color = primary.color;
			bulletPlan.size = 20f;
			bulletPlan.sprite = GameConstants.SMALL_ORB_SPRITE;
			bulletPlan.extent = 300f;
			
			AimedShot.AimedParams bulletPlan2 = new AimedShot.AimedParams();
			bulletPlan2.color = secondary.color;
			bulletPlan2.size = 13f;
			bulletPlan2.sprite = GameConstants.SMALL_ORB_SPRITE;
			bulletPlan2.extent = 200f;

			// Number of lasers in BossPattern14's ring, from 3 to 12.
			int divisor = stage.byDifficulty(3, 4, 6, 10, 12);
			BooleanState trigger = new BooleanState(false);
			
			// Bullets per BossPattern13 fan, from 15 to 33.
			int laserCount = stage.byDifficulty(15, 20, 25, 30, 33);
			// Bullets per BossPattern10 ring, from 5 to 13.
			int dur = stage.byDifficulty(5, 5, 7, 13, 13);
			// In this chain, BossPattern15 fires BossPattern14 once. On the first pulse each laser
			// fires BossPattern13, whose bullets follow up with BossPattern12; on the second pulse
			// it fires BossPattern11, which loops BossPattern10 rings.
			BossPattern10 pattern3 = new BossPattern10(this, world, dur, stage, bulletPlan2);
			BossPattern11 pattern4 = new BossPattern11(this, pattern3);
			BossPattern12 pattern5 = new BossPattern12(this, world, stage, accent);
			BossPattern13 pattern6 = new BossPattern13(this, accent, laserCount, world, stage, bulletPlan, pattern5);
			BossPattern14 pattern7 = new BossPattern14(this, world, stage, trigger, divisor, laserPlan, primary, pattern6, secondary, pattern4);
			BossPattern15 pattern8 = new BossPattern15(this, pattern7);
			BossPattern16 extraSpawn = new BossPattern16(this, trigger);
			// One pass runs 25 frames, a charge cue carrying extraSpawn, 160 frames, a second cue,
			// then 75 frames. That is 260 frames and two pulses, matching BossPattern14's two
			// waits per cycle.
			DeferredCalls scheduler = new DeferredCalls(this);
			scheduler.delay(25);

			scheduler.add(cues.charge.create(this, stage, false, 3, AngleCache.AIMED, true, world.assets.charges.large, primary, world.assets.audio.sounds.chargeLong, extraSpawn));
			scheduler.delay(160);
			scheduler.add(cues.charge.create(this, stage, false, 3, AngleCache.AIMED, true, world.assets.charges.large, primary, world.assets.audio.sounds.chargeLong, extraSpawn));
			scheduler.delay(75);
			
			RandomScheduler random = new RandomScheduler(world.random, false);
			random.add(scheduler);
			
			// Given both to beginSpellCard and to BossPattern2, whose until() step watches it.
			BooleanState spellTrigger = new BooleanState(false);
			beginSpellCard(stage.stat(BossStat.PHASE_TWO_HEALTH), stage.stat(BossStat.PHASE_TWO_TIME), spellTrigger);

			beginParallel();
			visuals.aura.show(this, stage, secondary.color);
			visuals.aura.showRing(this, stage, stage.random.nextInt(0, 25), primary.color);

			// Run once: BossPattern14's emitter and lasers are built a single time and then cycle
			// through their own loops.
			add(actions.loops.runOnce(this, pattern8));
			
			add(actions.loops.schedule(this, random));
			
			add(actions.colors.fromEdge(this, Edge.BOTTOM));
			
			BossPattern2 pattern9 = new BossPattern2(this, stage, spellTrigger);

			// Repeats the move toward the centre followed by 150 frames.
			add(actions.loops.run(this, pattern9));
			
			endParallel();
			
			endPhase();
			//spell card end
		}
		
		{
			//spell card start
			LaserShot.LaserParams laserPlan = new LaserShot.LaserParams();
			laserPlan.color = primary.color;
			// Width is 15 on every setting except the last, where it is 17; BossPattern3Inner
			// scales 15 to 120 and then 30.
			laserPlan.width = stage.byDifficulty(15, 15, 15, 15, 17);
			laserPlan.sprite = GameConstants.WIDE_LASER_SPRITE;
			laserPlan.collides = false;
			laserPlan.showsWarning = false;
			laserPlan.fadesIn = true;
			AimedShot.AimedParams bulletPlan = new AimedShot.AimedParams();
			bulletPlan.color = primary.color;
			bulletPlan.size = 15f;
			bulletPlan.sprite = GameConstants.SMALL_ORB_SPRITE;
			AimedShot.AimedParams bulletPlan2 = new AimedShot.AimedParams();
			bulletPlan2.color = secondary.color;
			bulletPlan2.size = 10f;
			bulletPlan2.sprite = GameConstants.SMALL_ORB_SPRITE;

			// laserCount is the number of lasers per ring and laserBulletCount the number of
			// rings; the third values give 3 rings of 8, or 24 lasers.
			int laserCount = stage.byDifficulty(6, 7, 8, 11, 15);
			int laserBulletCount = stage.byDifficulty(2, 2, 3, 7, 11);
			BooleanState trigger2 = new BooleanState(false);
			// trigger2 is raised and lowered by ring 0's lasers in BossPattern3Inner, and the
			// scheduler below waits on it.
			BossPattern3 ring = new BossPattern3(this, world, laserBulletCount, stage, laserCount, laserPlan, accent, trigger2);
			BossPattern4 laserRing = new BossPattern4(this, ring);
			
			bulletPlan2 = new AimedShot.AimedParams();
			bulletPlan2.color = secondary.color;
			bulletPlan2.size = 13f;
			bulletPlan2.sprite = GameConstants.SMALL_ORB_SPRITE;
			
			// Bullets per BossPattern5 spray, from 1 to 3.
			int bulletCount2 = stage.byDifficulty(one, one, 2, 3, 3);
			// loto is the number of BossPattern6 sub-emitters, and hi is the number of frames
			// between their sprays.
			int loto = stage.byDifficulty(2, 2, 3, 4, 4); 
			int hi = stage.byDifficulty(3, 2, 2, 2, 2);
			
			BossPattern5 spray2 = new BossPattern5(this, bulletCount2, world, stage, bulletPlan2);
			
			// In this chain, BossPattern7 fires BossPattern6, whose sub-emitters fire BossPattern5
			// every hi frames.
			BossPattern6 spray = new BossPattern6(this, world, stage, Interpolation.f, loto, spray2, hi, Interpolation.f);
			
			BossPattern7 pattern3 = new BossPattern7(this, spray);
			
			DeferredCalls scheduler = new DeferredCalls(this);
			// Each pass blocks until trigger2 is true, then charges, fires the spray and waits 200
			// frames.
			scheduler.waitFor(trigger2);
			scheduler.add(cues.charge.create(this, stage, false, 3, AngleCache.AIMED, true, world.assets.charges.small, primary, world.assets.audio.sounds.chargeShort, pattern3));
			scheduler.delay(200);
			
			RandomScheduler random = new RandomScheduler(world.random, false);
			random.add(scheduler);
			
			BooleanState trigger = new BooleanState(false);
			// Given both to beginSpellCard and to BossPattern8, whose until() step watches it.
			beginSpellCard(stage.stat(BossStat.PHASE_THREE_HEALTH), stage.stat(BossStat.PHASE_THREE_TIME), trigger);

			beginParallel();
			visuals.aura.show(this, stage, primary.color);
			visuals.aura.showRing(this, stage, stage.random.nextInt(0, 25), primary.color);

			add(actions.loops.runOnce(this, laserRing));
			
			add(actions.loops.schedule(this, random));
			
			add(actions.colors.fromEdge(this, Edge.BOTTOM));
			
			BossPattern8 pattern9 = new BossPattern8(this, stage, trigger);

			// Repeats the move within 50 of the centre followed by 175 frames.
			add(actions.loops.run(this, pattern9));
			
			endParallel();
			
			endPhase();
			//spell card end
		}

		// Queued after all three phases, so the defeat sequence follows the last endPhase().
		int difficulty = stage.stat(BossStat.DEFEAT_REWARD);
		Color tint = Color.a;
		addDefeatSequence(difficulty, 1000, tint, tint, resources.cutIns.front, resources.cutIns.back);
	}

	/** Closes the phase's pattern; the next phase starts once it is cleared. */
	public final void endPhase() {
		endPattern();
	}

	/** Plays track as the fight's music (the stage's boss theme). */
	public final void setMusic(com.symeto.SymeTo.Utils.NamedAlpha track) {
		// A null track leaves the music unchanged. Otherwise musicB is preferred, musicA plays
		// only when musicB is null, and nothing plays if the stage has no such track.
		if (track == null) {
			return;
		}
		com.symeto.SymeTo.Utils.MusicVolume music = stage.getTrack(track);
		if (music != null && music.musicB != null) {
			music.musicB.play();
		} else if (music != null && music.musicA != null) {
			music.musicA.play();
		}
	}

	// The constructor's opening steps, in the order every boss on SpellCardAttack takes them: the
	// flash of size 40 (drop), the entrance moveIn(40, delay, easing, 5) (dropSpread), the two
	// spell dialogues each closed by its own step (dropBonus, dropExtra, spawnLifeFragment) and
	// the fade from white (dropOnDefeat).

	final void drop(ItemType kind, float strength) {
		// Passes strength to the flash with colour Color.a.
		flash(Color.a, strength);
	}

	final void dropSpread(float frames, int delay, Spread spread, float settle) {
		// frames and settle become moveIn's first and last arguments, with delay between them and
		// Easing.DEFAULT as the easing.
		moveIn(frames, delay, com.symeto.SymeTo.direction.Easing.DEFAULT, settle);
	}

	/** The dialogue steps: no dialogue system stands in the tree (see showDialogue). */
	final void dropBonus(ItemType kind, float frames) {
	}

	final void dropExtra(ItemType kind, int turns) {
	}

	final void spawnLifeFragment() {
		// Each call closes one dialogue; the constructor calls it once after dropBonus and once
		// after dropExtra, each only when that step runs.
		endDialogue();
	}

	final void dropOnDefeat(ItemType kind, Interpolation interpolation) {
		fadeFrom(Color.a, interpolation);
	}
}
