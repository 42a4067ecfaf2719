/*
 * Scripts a three-phase boss fight in one long constructor. It builds the boss body and plays its
 * entry and intro. Then, for each phase, it builds shot parameter sets, attack objects and timed
 * step sequences, puts the sequences into a random scheduler, and wraps that scheduler in a
 * beginScript/endScript block followed by nextPhase. The opening phase uses the opening colours;
 * the second and third declare spell cards in the middle and final colours, and a defeat effect is
 * set last. The static helpers build composite shots from the two pools: a flower of linked petals
 * from a shared point set (free-standing or carried by a holder bullet), or a spinning ring of
 * eight pieces around a hub. Attack helpers reach the pools, schemes, factories and scratch vector
 * through alias fields that the constructor points at the same objects.
 */
package com.symeto.boss.pattern4;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.DeferredCalls;
import com.symeto.SymeTo.Utils.ExportedPoints;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.Utils.RandomScheduler;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.ShotLayout;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.actions.BulletFactory;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.effects.AimedShot;
import com.symeto.effects.BurstShot;
import com.symeto.effects.ShotEffect;
import com.symeto.bullet2.BulletCopier;

import java.util.HashMap;

public final class PetalStage extends SpellCardAttack {
   /**
    * Set once in the constructor: opening pink and blue, middle purple, cyan and green, final
    * green, cyan and purple; each phase's shots take the main or light shade of these.
    */
   final ColorScheme openingColor;
   final ColorScheme openingAltColor;
   final ColorScheme middleColor;
   final ColorScheme middleAltColor;
   final ColorScheme middleAccentColor;
   final ColorScheme finalColor;
   final ColorScheme finalAltColor;
   final ColorScheme finalAccentColor;
   private final ColorScheme reserveColor;
   /**
    * Shot pools: aimedShots is built with the argument 1000, and both are preloaded with 30 shots.
    * The helpers below take every core from aimedShots and every petal and ring piece from
    * burstShots.
    */
   AimedShot.AimedShotFactory aimedShots;
   BurstShot.BurstShotFactory burstShots;
   // The names the attack helpers give the two pools above: petalPool is aimedShots, burstPool and
   // fragmentPool are burstShots.
   AimedShot.AimedShotFactory petalPool;
   BurstShot.BurstShotFactory burstPool, fragmentPool;
   // The helpers number the colour schemes in the order they are declared above: mainTint is the
   // first (openingColor), secondaryTint the second, and so on to octonaryTint (finalAccentColor).
   ColorScheme mainTint, secondaryTint, tertiaryTint, quaternaryTint, quinaryTint, senaryTint, septenaryTint, octonaryTint;
   // The boss's shared scratch vector; the petal and ring helpers set it before each use.
   final com.badlogic.gdx.math.Vector2 tempVector = new com.badlogic.gdx.math.Vector2();
   // The game's action factories (actions) under the names the attack helpers use.
   com.symeto.SymeTo.actions.ActionFactory2 spawner, spawners, patternFactory, shotFactory, stage1SpellCards;

   // The phase and spell card steps of the game's action factories (actions), under the name the
   // script reads them by.
   final com.symeto.SymeTo.actions.ActionFactory2 phases = this.actions;
   // The boss's own point: rings are launched from it and the helpers aim at it.
   final com.badlogic.gdx.math.Vector2 launchPoint = this.position, centerPoint = this.position, origin = this.position;
   // The action factories again, under the name the attack helpers read them by.
   final com.symeto.SymeTo.actions.ActionFactory2 bullets = this.actions;
   // The tints of the two variants the cross and mirror attacks choose between.
   ColorScheme firstCardTint = ColorScheme.pink, secondCardTint = ColorScheme.blue;
   ColorScheme firstSpiralTint = ColorScheme.green, secondSpiralTint = ColorScheme.cyan;
   /** What kind of actor the boss is (GameConstants.KIND_*). */
   public int category;
   /** Whether the boss is removed once it leaves the screen. */
   public boolean offscreenDespawn = true;
   /**
    * Set true in the constructor together with category KIND_BOSS.
    */
   public boolean isBoss;
   /** Whether the phase timer is shown, and whether it runs. */
   public boolean showTimer, timerRunning;

   /**
    * Everything here runs in order: body and pools first, then entry and intro, then three blocks
    * each closed by nextPhase, then the defeat effect; objects built for a phase are shared by
    * every attack they are passed to.
    */
   public PetalStage(GameScreen screen, GameStage stage) {
      super(screen, stage);
      this.openingColor = ColorScheme.pink;
      this.openingAltColor = ColorScheme.blue;
      this.middleColor = ColorScheme.purple;
      this.middleAltColor = ColorScheme.cyan;
      this.middleAccentColor = ColorScheme.green;
      this.finalColor = ColorScheme.green;
      this.finalAltColor = ColorScheme.cyan;
      this.finalAccentColor = ColorScheme.purple;
      this.reserveColor = ColorScheme.gray;
      this.aimedShots = new AimedShot.AimedShotFactory(screen, stage, 1000);
      this.burstShots = new BurstShot.BurstShotFactory(screen, stage);
      this.petalPool = this.aimedShots;
      this.burstPool = this.fragmentPool = this.burstShots;
      this.mainTint = this.openingColor;
      this.secondaryTint = this.openingAltColor;
      this.tertiaryTint = this.middleColor;
      this.quaternaryTint = this.middleAltColor;
      this.quinaryTint = this.middleAccentColor;
      this.senaryTint = this.finalColor;
      this.septenaryTint = this.finalAltColor;
      this.octonaryTint = this.finalAccentColor;
      this.spawner = this.spawners = this.patternFactory = this.shotFactory = this.stage1SpellCards = this.actions;
      // Preloads 30 shots into each pool; components is usable here because field initializers,
      // including the one for components, run before this body.
      this.attach(components.pools.preload(this.aimedShots, 30));
      this.attach(components.pools.preload(this.burstShots, 30));
      // The hit shape is a circle of radius 15 obtained for this boss and stored as its pattern
      // before setupBody and restart run.
      Circle hitCircle = screen.gameStateLoader.shapes.circleFor(this);
      hitCircle.radius = 15.0F;
      this.pattern = hitCircle;
      // setupBody only makes the body visible; restart is called after it.
      this.setupBody();
      this.restart();
      this.setSprite(assets.textures.bosses.petalBoss);
      // The sprite is drawn at scale 5, with offsetY 40.
      this.setScale(5.0F);
      this.offsetY = 40.0F;
      // Marks the actor as a boss that stays when off screen, overriding the field default of
      // true.
      this.category = GameConstants.KIND_BOSS;
      this.offscreenDespawn = false;
      this.isBoss = true;
      // With fadeInOnStart set, the boss flashes white at strength 40 on arrival.
      if(stage.fadeInOnStart) {
         this.tint(Colors.white, 40.0F);
      }

      // Moves in to stage.entryPoint with the smooth easing, taking the arguments 40 and 5 as
      // given.
      this.moveIn(40.0F, stage.entryPoint, Easing.smooth, 5.0F);
      // Intro text and theme are both optional; each one present is followed by awaitIntro, which
      // ends the dialogue, so with both set endDialogue is called twice.
      if(stage.introText != null) {
         this.showText(stage.introText, 30.0F);
         this.awaitIntro();
      }

      if(stage.theme != null) {
         this.playMusic(stage.theme, stage.themeVolume);
         this.awaitIntro();
      }

      // After the intro the colour fades back to white and the battle starts; all attack setup
      // below comes after startBattle.
      this.fadeColor(Colors.white, Interpolation.f);
      this.startBattle();
      // The copier takes the opening main colour and this boss and follows center() with the
      // argument 20; center() returns position itself, so it tracks the boss's live point. Both
      // spell-end handlers later receive this same copier.
      BulletCopier copier = new BulletCopier(screen, stage, this.openingColor.main, this);
      this.attach(components.movement.follow(this.center(), copier, 20.0F));
      // Opening burst sets all copy burstBase (size 7, pellet) and change only the colour, so
      // burstMainA and burstMainB repeat the base colour and the Alt pair take openingAltColor.
      BurstShot.BurstParams burstBase = new BurstShot.BurstParams();
      burstBase.size = 7.0F;
      burstBase.color = this.openingColor.main;
      burstBase.kind = GameConstants.KIND_PELLET;
      BurstShot.BurstParams burstAltA = new BurstShot.BurstParams(burstBase);
      burstAltA.color = this.openingAltColor.main;
      BurstShot.BurstParams burstMainA = new BurstShot.BurstParams(burstBase);
      burstMainA.color = this.openingColor.main;
      BurstShot.BurstParams burstAltB = new BurstShot.BurstParams(burstBase);
      burstAltB.color = this.openingAltColor.main;
      BurstShot.BurstParams burstMainB = new BurstShot.BurstParams(burstBase);
      burstMainB.color = this.openingColor.main;
      // The orb (20), pellet (8) and medium (15) families follow the same copy-then-recolour
      // pattern; the pellet and medium variants use the light shades.
      AimedShot.AimedParams orbBase = new AimedShot.AimedParams();
      orbBase.size = 20.0F;
      orbBase.color = this.openingAltColor.main;
      orbBase.kind = GameConstants.KIND_ORB;
      AimedShot.AimedParams orbMain = new AimedShot.AimedParams(orbBase);
      orbMain.color = this.openingColor.main;
      AimedShot.AimedParams orbAlt = new AimedShot.AimedParams(orbBase);
      orbAlt.color = this.openingAltColor.main;
      AimedShot.AimedParams pelletBase = new AimedShot.AimedParams();
      pelletBase.size = 8.0F;
      pelletBase.color = this.openingColor.main;
      pelletBase.kind = GameConstants.KIND_PELLET;
      AimedShot.AimedParams pelletLight = new AimedShot.AimedParams(pelletBase);
      pelletLight.color = this.openingColor.light;
      AimedShot.AimedParams pelletAltLight = new AimedShot.AimedParams(pelletBase);
      pelletAltLight.color = this.openingAltColor.light;
      AimedShot.AimedParams mediumBase = new AimedShot.AimedParams();
      mediumBase.size = 15.0F;
      mediumBase.color = this.openingColor.main;
      mediumBase.kind = GameConstants.KIND_PELLET;
      AimedShot.AimedParams mediumLight = new AimedShot.AimedParams(mediumBase);
      mediumLight.color = this.openingColor.light;
      AimedShot.AimedParams mediumAltLight = new AimedShot.AimedParams(mediumBase);
      mediumAltLight.color = this.openingAltColor.light;
      // The heavy orbs have no spawn flash and cannot be grazed.
      AimedShot.AimedParams heavyBase = new AimedShot.AimedParams();
      heavyBase.size = 20.0F;
      heavyBase.color = this.openingColor.main;
      heavyBase.kind = GameConstants.KIND_ORB;
      heavyBase.spawnFlash = false;
      heavyBase.grazeable = false;
      AimedShot.AimedParams heavyMain = new AimedShot.AimedParams(heavyBase);
      heavyMain.color = this.openingColor.main;
      AimedShot.AimedParams heavyAlt = new AimedShot.AimedParams(heavyBase);
      heavyAlt.color = this.openingAltColor.main;
      // Local copies of the fields, holding the same schemes; the later phases read these locals.
      ColorScheme finalAccentColor = this.finalAccentColor;
      ColorScheme finalAltColor = this.finalAltColor;
      ColorScheme finalColor = this.finalColor;
      ColorScheme middleAccentColor = this.middleAccentColor;
      ColorScheme middleAltColor = this.middleAltColor;
      ColorScheme middleColor = this.middleColor;
      ColorScheme openingAltColor = this.openingAltColor;
      // PatternStart receives the twelve opening sets in its own parameter order; swapping two of
      // the same type changes which colour fires where without any error.
      PatternStart opening = new PatternStart(this, screen, stage, heavyMain, heavyAlt, orbAlt, burstMainA, pelletAltLight, mediumAltLight, orbMain, burstAltA, pelletLight, mediumLight, burstAltB, burstMainB);
      // Ring attack settings: 20 balls at speed 6 from launchPoint, which is the boss's position,
      // with spacing and interval 10; target is null while aimed is true.
      BurstShot.BurstParams ringBurst = new BurstShot.BurstParams();
      ringBurst.size = 7.0F;
      ColorScheme openingColor = this.openingColor;
      ringBurst.color = openingColor.main;
      ringBurst.kind = GameConstants.KIND_ORB;
      AimedShot.AimedParams ringShot = new AimedShot.AimedParams();
      ringShot.size = 12.0F;
      ringShot.color = openingColor.main;
      ringShot.kind = GameConstants.KIND_BALL;
      ShotEffect.Params ringParams = new ShotEffect.Params();
      ringParams.count = 20;
      ringParams.tint = openingColor.main;
      ringParams.kind = GameConstants.KIND_BALL;
      ringParams.origin = launchPoint;
      ringParams.target = null;
      ringParams.speed = 6.0F;
      ringParams.delay = 0;
      ringParams.aimed = true;
      ringParams.onFinish = null;
      ringParams.spacing = 10;
      ringParams.interval = 10;
      // The layout uses the opening scheme at radius 150 with bullets of size 7, and a timeline of
      // 20 start delay, 50 duration and 20 end delay, 90 in all.
      ShotEffect.Layout ringLayout = new ShotEffect.Layout();
      ringLayout.scheme = openingColor;
      ringLayout.radius = 150.0F;
      ringLayout.bulletSize = 7.0F;
      ringLayout.offset = 0;
      ringLayout.sound = screen.resources.sounds.shot;
      ringLayout.startDelay = 20;
      ringLayout.duration = 50;
      ringLayout.endDelay = 20;
      // One rotation state, starting at 0, is handed to RandomRotate and to both mirrors. The
      // mirrors also share the burst, shot, params and layout objects, so a change made through
      // one is seen by the others.
      FloatState ringRotation = new FloatState(0.0F);
      new RandomRotate(this, ringRotation, screen);
      BurstShot.BurstParams sharedBurst = ringBurst;
      AimedShot.AimedParams sharedShot = ringShot;
      FloatState sharedRotation = ringRotation;
      ShotEffect.Layout sharedLayout = ringLayout;
      // The two mirrors differ only in colour order: opening/alt/opening against alt/opening/alt.
      new PatternStartMirror(this, openingColor, openingAltColor, openingColor, sharedBurst, sharedShot, screen, stage, sharedRotation, ringParams, sharedLayout);
      new PatternStartMirror(this, openingAltColor, openingColor, openingAltColor, sharedBurst, sharedShot, screen, stage, sharedRotation, ringParams, sharedLayout);
      // Cross attack sets use the same copy-then-recolour pattern: a 15 ball, an 8 pellet, a 12
      // ball without spawn flash and a 7 orb burst, each in a main and an alt colour copy.
      AimedShot.AimedParams crossBase = new AimedShot.AimedParams();
      crossBase.size = 15.0F;
      crossBase.color = openingColor.main;
      crossBase.kind = GameConstants.KIND_BALL;
      AimedShot.AimedParams crossMain = new AimedShot.AimedParams(crossBase);
      crossMain.color = openingColor.main;
      AimedShot.AimedParams crossAlt = new AimedShot.AimedParams(crossBase);
      crossAlt.color = openingAltColor.main;
      AimedShot.AimedParams crossPelletBase = new AimedShot.AimedParams();
      crossPelletBase.size = 8.0F;
      crossPelletBase.color = openingColor.main;
      crossPelletBase.kind = GameConstants.KIND_PELLET;
      AimedShot.AimedParams crossPellet = new AimedShot.AimedParams(crossPelletBase);
      crossPellet.color = openingColor.main;
      AimedShot.AimedParams crossPelletAlt = new AimedShot.AimedParams(crossPelletBase);
      crossPelletAlt.color = openingAltColor.main;
      AimedShot.AimedParams crossBallBase = new AimedShot.AimedParams();
      crossBallBase.size = 12.0F;
      crossBallBase.color = openingColor.main;
      crossBallBase.kind = GameConstants.KIND_BALL;
      crossBallBase.spawnFlash = false;
      AimedShot.AimedParams crossBall = new AimedShot.AimedParams(crossBallBase);
      crossBall.color = openingColor.main;
      AimedShot.AimedParams crossBallAlt = new AimedShot.AimedParams(crossBallBase);
      crossBallAlt.color = openingAltColor.main;
      BurstShot.BurstParams crossBurstBase = new BurstShot.BurstParams();
      crossBurstBase.size = 7.0F;
      crossBurstBase.color = openingColor.main;
      crossBurstBase.kind = GameConstants.KIND_ORB;
      BurstShot.BurstParams crossBurstAlt = new BurstShot.BurstParams(crossBurstBase);
      crossBurstAlt.color = openingAltColor.main;
      BurstShot.BurstParams crossBurst = new BurstShot.BurstParams(crossBurstBase);
      crossBurst.color = openingColor.main;
      // DelayedCross gets its own rotation state starting at 0, separate from the ring rotation.
      FloatState crossRotation = new FloatState(0.0F);
      DelayedCross delayedCross = new DelayedCross(this, screen, crossBase, stage, crossRotation, crossMain, crossPellet, crossAlt, crossPelletAlt, crossBurst, crossBallAlt, crossBurstAlt, crossBall);
      // Opening sequence: move to the arena centre, wait 20, charge in the alt light colour for
      // 30, wait 30, run the opening pattern, then wait 150, giving 200 of delay besides the steps
      // themselves.
      DeferredCalls openingSequence = new DeferredCalls(this);
      openingSequence.add(steps.boss.moveTo(this, stage.arena.center, 100.0F, 5.0F));
      openingSequence.delay(20);
      openingSequence.add(steps.boss.charge(this, stage, openingAltColor.light, 30));
      openingSequence.delay(30);
      openingSequence.add(opening);
      openingSequence.delay(150);
      // Cross sequence: wander to a random position drawn with (0, 20), wait for arrival so the 20
      // delay starts only then, charge, wait 30, fire the cross, then wait 200.
      DeferredCalls crossSequence = new DeferredCalls(this);
      crossSequence.add(steps.boss.wanderTo(this, stage.randomizer.nextPosition(0, 20)));
      crossSequence.add(steps.boss.awaitArrival(this));
      crossSequence.delay(20);
      crossSequence.add(steps.boss.charge(this, stage, openingAltColor.light, 30));
      crossSequence.delay(30);
      crossSequence.add(delayedCross);
      crossSequence.delay(200);
      // The opening sequence is added with the chance arguments 1 and 2, and the cross sequence
      // without one.
      RandomScheduler openingScheduler = new RandomScheduler(screen.random, false);
      openingScheduler.addWithChance(1, 2, openingSequence);
      openingScheduler.add(crossSequence);
      // Timer visibility comes from the stage settings and the timer starts stopped; the phase
      // limits are set before the script block opens.
      this.setShowTimer(stage.settings.showTimer);
      this.timerRunning = false;
      this.setPhaseLimits(5000, 10000);
      // Each phase block has the same shape: beginScript, an opening transition, attach the phase
      // scheduler, endScript, then nextPhase; the next phase's objects are built after nextPhase.
      this.beginScript();
      phases.transitions.begin(this);
      this.attach(actions.scheduling.run(this, openingScheduler));
      this.endScript();
      this.nextPhase();
      // Middle phase: bubble, two drop and shard sets feed CrossBurst; the bubble has no spawn
      // flash and is not grazeable.
      AimedShot.AimedParams bubbleShot = new AimedShot.AimedParams();
      bubbleShot.size = 10.0F;
      bubbleShot.color = middleAltColor.main;
      bubbleShot.kind = GameConstants.KIND_BUBBLE;
      bubbleShot.spawnFlash = false;
      bubbleShot.grazeable = false;
      AimedShot.AimedParams dropShot = new AimedShot.AimedParams();
      dropShot.size = 10.0F;
      dropShot.color = middleAltColor.main;
      dropShot.kind = GameConstants.KIND_DROP;
      AimedShot.AimedParams dropShotB = new AimedShot.AimedParams();
      dropShotB.size = 10.0F;
      dropShotB.color = middleAltColor.main;
      dropShotB.kind = GameConstants.KIND_DROP;
      BurstShot.BurstParams shardBurst = new BurstShot.BurstParams();
      shardBurst.size = 7.0F;
      shardBurst.color = middleColor.main;
      shardBurst.kind = GameConstants.KIND_SHARD;
      CrossBurst crossBurstAttack = new CrossBurst(this, screen, stage, bubbleShot, dropShot, shardBurst, dropShotB);
      // Spiral sets are a 20 ball, a 7 orb burst and an 8 pellet in the light accent shade; the
      // expire trigger is built first because SpiralAttack takes it, and spiralTask wraps the
      // attack for the cast step.
      AimedShot.AimedParams spiralBall = new AimedShot.AimedParams();
      spiralBall.size = 20.0F;
      spiralBall.color = middleColor.main;
      spiralBall.kind = GameConstants.KIND_BALL;
      BurstShot.BurstParams spiralBurst = new BurstShot.BurstParams();
      spiralBurst.size = 7.0F;
      spiralBurst.color = middleAltColor.main;
      spiralBurst.kind = GameConstants.KIND_ORB;
      AimedShot.AimedParams spiralPellet = new AimedShot.AimedParams();
      spiralPellet.size = 8.0F;
      spiralPellet.color = middleAccentColor.light;
      spiralPellet.kind = GameConstants.KIND_PELLET;
      ExpireTrigger expireTrigger = new ExpireTrigger(this, stage, screen);
      SpiralAttack spiralAttack = new SpiralAttack(this, screen, stage, spiralBall, spiralBurst, expireTrigger, spiralPellet);
      AddActionTask spiralTask = new AddActionTask(this, spiralAttack);
      // StartupTask takes a 10 orb and a 7 pellet burst without spawn flash.
      AimedShot.AimedParams startupShot = new AimedShot.AimedParams();
      startupShot.size = 10.0F;
      startupShot.color = middleAltColor.main;
      startupShot.kind = GameConstants.KIND_ORB;
      BurstShot.BurstParams startupBurst = new BurstShot.BurstParams();
      startupBurst.size = 7.0F;
      startupBurst.color = middleColor.main;
      startupBurst.kind = GameConstants.KIND_PELLET;
      startupBurst.spawnFlash = false;
      StartupTask startupTask = new StartupTask(this, screen, stage, startupShot, startupBurst);
      new AddActionTask2(this, startupTask);
      // FanSweep takes stars and rice without spawn flash; FanStart takes an orb, a pellet, a
      // pellet burst and a small orb, and FanEnd wraps FanStart.
      AimedShot.AimedParams fanShot = new AimedShot.AimedParams();
      fanShot.size = 10.0F;
      fanShot.color = middleColor.main;
      fanShot.kind = GameConstants.KIND_STAR;
      fanShot.spawnFlash = false;
      BurstShot.BurstParams fanBurst = new BurstShot.BurstParams();
      fanBurst.size = 7.0F;
      fanBurst.color = middleAltColor.main;
      fanBurst.kind = GameConstants.KIND_RICE;
      fanBurst.spawnFlash = false;
      FanSweep fanSweep = new FanSweep(this, stage, fanShot, fanBurst, screen);
      AimedShot.AimedParams fanOrb = new AimedShot.AimedParams();
      fanOrb.size = 15.0F;
      fanOrb.color = middleColor.main;
      fanOrb.kind = GameConstants.KIND_ORB;
      fanOrb.spawnFlash = false;
      AimedShot.AimedParams fanPellet = new AimedShot.AimedParams();
      fanPellet.size = 8.0F;
      fanPellet.color = middleColor.main;
      fanPellet.kind = GameConstants.KIND_PELLET;
      AimedShot.AimedParams spareOrb = new AimedShot.AimedParams();
      spareOrb.size = 10.0F;
      spareOrb.color = middleAltColor.main;
      spareOrb.kind = GameConstants.KIND_ORB;
      BurstShot.BurstParams spareBurst = new BurstShot.BurstParams();
      spareBurst.size = 7.0F;
      spareBurst.color = middleColor.main;
      spareBurst.kind = GameConstants.KIND_PELLET;
      spareBurst.spawnFlash = false;
      AimedShot.AimedParams fanOrbSmall = new AimedShot.AimedParams();
      fanOrbSmall.size = 10.0F;
      fanOrbSmall.color = middleColor.main;
      fanOrbSmall.kind = GameConstants.KIND_ORB;
      BurstShot.BurstParams fanPelletBurst = new BurstShot.BurstParams();
      fanPelletBurst.size = 7.0F;
      fanPelletBurst.color = middleAltColor.main;
      fanPelletBurst.kind = GameConstants.KIND_PELLET;
      fanPelletBurst.spawnFlash = false;
      FanStart fanStart = new FanStart(this, screen, stage, fanOrb, fanPellet, fanPelletBurst, fanOrbSmall);
      FanEnd fanEnd = new FanEnd(this, fanStart);
      // Cross cast sequence: charge in the final alt light colour, wait 40, cast crossBurstAttack
      // with count 2, the circle layout, the cast sound and the charge animation, then wait 200.
      DeferredCalls crossCastSequence = new DeferredCalls(this);
      crossCastSequence.add(steps.boss.charge(this, stage, finalAltColor.light, 30));
      crossCastSequence.delay(40);
      crossCastSequence.add(steps.boss.cast(this, stage, false, 2, ShotLayout.circle, true, screen.resources.sounds.cast, finalAltColor, screen.resources.animations.spell.charge, crossBurstAttack));
      crossCastSequence.delay(200);
      // This sequence casts the spiral task, returns to the centre, casts the fan sweep and
      // returns again, with waits of 30, 20, 100 and 20 in between.
      DeferredCalls spiralCastSequence = new DeferredCalls(this);
      spiralCastSequence.add(steps.boss.cast(this, stage, true, 2, ShotLayout.circle, true, screen.resources.sounds.cast, middleColor, screen.resources.animations.spell.charge, spiralTask));
      spiralCastSequence.delay(30);
      spiralCastSequence.add(steps.boss.moveTo(this, stage.arena.center, 100.0F, 5.0F));
      spiralCastSequence.delay(20);
      spiralCastSequence.add(steps.boss.cast(this, stage, false, 2, ShotLayout.circle, true, screen.resources.sounds.cast, middleColor, screen.resources.animations.spell.charge, fanSweep));
      spiralCastSequence.delay(100);
      spiralCastSequence.add(steps.boss.moveTo(this, stage.arena.center, 100.0F, 5.0F));
      spiralCastSequence.delay(20);
      DeferredCalls fanCastSequence = new DeferredCalls(this);
      fanCastSequence.add(steps.boss.charge(this, stage, middleAltColor.light, 30));
      fanCastSequence.delay(40);
      fanCastSequence.add(steps.boss.cast(this, stage, false, 6, ShotLayout.circle, true, screen.resources.sounds.cast, middleAltColor, screen.resources.animations.spell.charge, fanEnd));
      fanCastSequence.delay(20);
      fanCastSequence.add(steps.boss.cast(this, stage, true, 6, ShotLayout.circle, true, screen.resources.sounds.cast, middleAltColor, screen.resources.animations.spell.charge, null));
      fanCastSequence.delay(50);
      // The cross cast sequence is added with weight 0, and the spiral sequence without a weight.
      RandomScheduler middleScheduler = new RandomScheduler(screen.random, false);
      middleScheduler.addWithWeight(0, crossCastSequence);
      middleScheduler.add(spiralCastSequence);
      // The middle spell-end handler gets the copier made during the opening.
      MiddleSpellEnd middleSpellEnd = new MiddleSpellEnd(this, screen, copier);
      // Phase two keeps the limits 5000 and 10000. Its transition begins at a random position
      // drawn with (0, 25) with a flash, then the spell card is declared with the middle scheme
      // and middleSpellEnd, and a pause of 30 comes before the scheduler is attached.
      this.setPhaseLimits(5000, 10000);
      this.beginScript();
      phases.transitions.beginAt(this, stage, stage.randomizer.nextPosition(0, 25), Colors.flash);
      phases.spellCards.declare(this, stage, true, 1, ShotLayout.circle, true, screen.resources.sounds.cast, middleColor, screen.resources.animations.spell.release, middleSpellEnd);
      this.pause(30);
      this.attach(actions.scheduling.run(this, middleScheduler));
      this.endScript();
      this.nextPhase();
      // Final phase: OrbitVolley takes a 20 ball and a 7 orb burst in the final alt and accent
      // colours.
      AimedShot.AimedParams orbitBall = new AimedShot.AimedParams();
      orbitBall.size = 20.0F;
      orbitBall.color = finalAltColor.main;
      orbitBall.kind = GameConstants.KIND_BALL;
      BurstShot.BurstParams orbitBurst = new BurstShot.BurstParams();
      orbitBurst.size = 7.0F;
      orbitBurst.color = finalAccentColor.main;
      orbitBurst.kind = GameConstants.KIND_ORB;
      OrbitVolley orbitVolley = new OrbitVolley(this, stage, screen, orbitBall, orbitBurst);
      new OrbitVolleyTask(this, orbitVolley);
      // BurstCollector and CollectedRelease receive the same two collections, and the collector
      // also gets the counter starting at 0, so what one changes in them the other sees.
      BurstShot.BurstParams collectBurst = new BurstShot.BurstParams();
      collectBurst.size = 7.0F;
      collectBurst.color = finalAltColor.main;
      collectBurst.kind = GameConstants.KIND_ORB;
      a_2 collectedShots = new a_2<>();
      a_2 collectedBursts = new a_2<>();
      IntState collectCount = new IntState(0);
      BurstCollector burstCollector = new BurstCollector(this, collectCount, screen, stage, collectBurst, collectedShots, collectedBursts);
      BurstCollectorTask collectorTask = new BurstCollectorTask(this, burstCollector);
      CollectedRelease collectedRelease = new CollectedRelease(this, collectedShots, screen, stage, collectedBursts);
      new CollectSequence(this, stage, screen, collectorTask, collectedRelease);
      AimedShot.AimedParams waveOrb = new AimedShot.AimedParams();
      waveOrb.size = 15.0F;
      waveOrb.color = finalColor.main;
      waveOrb.kind = GameConstants.KIND_ORB;
      waveOrb.spawnFlash = false;
      AimedShot.AimedParams wavePellet = new AimedShot.AimedParams();
      wavePellet.size = 11.0F;
      wavePellet.color = finalColor.main;
      wavePellet.kind = GameConstants.KIND_PELLET;
      AimedShot.AimedParams waveBall = new AimedShot.AimedParams();
      waveBall.size = 15.0F;
      waveBall.color = finalAltColor.main;
      waveBall.kind = GameConstants.KIND_BALL;
      BurstShot.BurstParams waveBurst = new BurstShot.BurstParams();
      waveBurst.size = 7.0F;
      waveBurst.color = finalAccentColor.main;
      waveBurst.kind = GameConstants.KIND_ORB;
      // SpiralWave takes a 15 orb without flash, an 11 pellet, a 15 ball and a 7 orb burst.
      SpiralWave spiralWave = new SpiralWave(this, stage, screen, waveOrb, wavePellet, waveBall, waveBurst);
      // self lets the anonymous runnables below reach the boss's attach, actions and pause.
      PetalStage self = this;
      Runnable waveRunner = new Runnable() {
         @Override
         public final void run() {
            // Attaches the wave waveCount times with a pause of 20 after each; a waveCount of 3
            // gives three attachments and 60 of pause. waveCount is read when run executes, not
            // when the runnable is built.
            for(int i = 0; i < spiralWave.waveCount; i++) {
               self.attach(self.actions.custom.of(spiralWave));
               self.pause(20);
            }
         }
      };
      AimedShot.AimedParams sweepStar = new AimedShot.AimedParams();
      sweepStar.size = 15.0F;
      sweepStar.color = finalColor.main;
      sweepStar.kind = GameConstants.KIND_STAR;
      sweepStar.spawnFlash = false;
      AimedShot.AimedParams sweepRice = new AimedShot.AimedParams();
      sweepRice.size = 11.0F;
      sweepRice.color = finalColor.main;
      sweepRice.kind = GameConstants.KIND_RICE;
      AimedShot.AimedParams sweepBubble = new AimedShot.AimedParams();
      sweepBubble.size = 15.0F;
      sweepBubble.color = finalAltColor.main;
      sweepBubble.kind = GameConstants.KIND_BUBBLE;
      BurstShot.BurstParams sweepBurst = new BurstShot.BurstParams();
      sweepBurst.size = 7.0F;
      sweepBurst.color = finalAccentColor.main;
      sweepBurst.kind = GameConstants.KIND_STAR;
      // Both sweeps share the same four parameter objects and differ only by the direction
      // argument, 1 or -1.
      SweepWave forwardSweep = new SweepWave(this, 1, sweepStar, stage, sweepRice, screen, sweepBubble, sweepBurst);
      Runnable forwardRunner = new Runnable() {
         @Override
         public final void run() {
            self.attach(self.actions.custom.of(forwardSweep));
         }
      };
      SweepWave reverseSweep = new SweepWave(this, -1, sweepStar, stage, sweepRice, screen, sweepBubble, sweepBurst);
      Runnable reverseRunner = new Runnable() {
         @Override
         public final void run() {
            self.attach(self.actions.custom.of(reverseSweep));
         }
      };
      // MirroredSweep receives the two runnables; each one attaches its own sweep when run.
      MirroredSweep mirroredSweep = new MirroredSweep(this, stage, screen, forwardRunner, reverseRunner);
      AimedShot.AimedParams comboOrb = new AimedShot.AimedParams();
      comboOrb.size = 15.0F;
      comboOrb.color = finalColor.main;
      comboOrb.kind = GameConstants.KIND_ORB;
      comboOrb.spawnFlash = false;
      AimedShot.AimedParams comboPellet = new AimedShot.AimedParams();
      comboPellet.size = 11.0F;
      comboPellet.color = finalColor.main;
      comboPellet.kind = GameConstants.KIND_PELLET;
      AimedShot.AimedParams comboBall = new AimedShot.AimedParams();
      comboBall.size = 15.0F;
      comboBall.color = finalAltColor.main;
      comboBall.kind = GameConstants.KIND_BALL;
      BurstShot.BurstParams comboBurst = new BurstShot.BurstParams();
      comboBurst.size = 7.0F;
      comboBurst.color = finalAccentColor.main;
      comboBurst.kind = GameConstants.KIND_ORB;
      // The strike sets reuse the middle colours inside the final phase.
      AimedShot.AimedParams strikeShot = new AimedShot.AimedParams();
      strikeShot.size = 10.0F;
      strikeShot.color = middleAltColor.main;
      strikeShot.kind = GameConstants.KIND_ORB;
      BurstShot.BurstParams strikeBurst = new BurstShot.BurstParams();
      strikeBurst.size = 7.0F;
      strikeBurst.color = middleColor.main;
      strikeBurst.kind = GameConstants.KIND_PELLET;
      // StrikeCombo joins the cross volley and the double strike, and ComboLoop runs that combo.
      DoubleStrike doubleStrike = new DoubleStrike(this, stage, strikeShot, strikeBurst, screen);
      CrossVolley crossVolley = new CrossVolley(this, comboOrb, screen, stage, comboPellet);
      StrikeCombo strikeCombo = new StrikeCombo(this, crossVolley, doubleStrike);
      ComboLoop comboLoop = new ComboLoop(this, stage, screen, strikeCombo);
      // Mirror cross sets repeat the opening cross layout in the final accent and alt colours,
      // with their own rotation state starting at 0.
      AimedShot.AimedParams mirrorCrossBase = new AimedShot.AimedParams();
      mirrorCrossBase.size = 15.0F;
      mirrorCrossBase.color = finalAccentColor.main;
      mirrorCrossBase.kind = GameConstants.KIND_BALL;
      mirrorCrossBase.spawnFlash = false;
      AimedShot.AimedParams mirrorCrossAccent = new AimedShot.AimedParams(mirrorCrossBase);
      mirrorCrossAccent.color = finalAccentColor.main;
      AimedShot.AimedParams mirrorCrossAlt = new AimedShot.AimedParams(mirrorCrossBase);
      mirrorCrossAlt.color = finalAltColor.main;
      AimedShot.AimedParams mirrorPelletBase = new AimedShot.AimedParams();
      mirrorPelletBase.size = 8.0F;
      mirrorPelletBase.color = finalAccentColor.main;
      mirrorPelletBase.kind = GameConstants.KIND_PELLET;
      AimedShot.AimedParams mirrorPellet = new AimedShot.AimedParams(mirrorPelletBase);
      mirrorPellet.color = finalAccentColor.main;
      AimedShot.AimedParams mirrorPelletAlt = new AimedShot.AimedParams(mirrorPelletBase);
      mirrorPelletAlt.color = finalAltColor.main;
      AimedShot.AimedParams mirrorBallBase = new AimedShot.AimedParams();
      mirrorBallBase.size = 12.0F;
      mirrorBallBase.color = finalAccentColor.main;
      mirrorBallBase.kind = GameConstants.KIND_BALL;
      mirrorBallBase.spawnFlash = false;
      AimedShot.AimedParams mirrorBall = new AimedShot.AimedParams(mirrorBallBase);
      mirrorBall.color = finalAccentColor.main;
      AimedShot.AimedParams mirrorBallAlt = new AimedShot.AimedParams(mirrorBallBase);
      mirrorBallAlt.color = finalAltColor.main;
      BurstShot.BurstParams mirrorBurstBase = new BurstShot.BurstParams();
      mirrorBurstBase.size = 7.0F;
      mirrorBurstBase.color = finalAccentColor.main;
      mirrorBurstBase.kind = GameConstants.KIND_ORB;
      BurstShot.BurstParams mirrorBurstAlt = new BurstShot.BurstParams(mirrorBurstBase);
      mirrorBurstAlt.color = finalAltColor.main;
      BurstShot.BurstParams mirrorBurst = new BurstShot.BurstParams(mirrorBurstBase);
      mirrorBurst.color = finalAccentColor.main;
      FloatState mirrorRotation = new FloatState(0.0F);
      MirrorCross mirrorCross = new MirrorCross(this, screen, mirrorCrossBase, stage, mirrorRotation, mirrorCrossAccent, mirrorPellet, mirrorCrossAlt, mirrorPelletAlt, mirrorBurst, mirrorBallAlt, mirrorBurstAlt, mirrorBall);
      // Wave sequence: move to the centre and charge with no delay between, wait 40, cast the wave
      // runner, then wait 100.
      DeferredCalls waveSequence = new DeferredCalls(this);
      waveSequence.add(steps.boss.moveTo(this, stage.arena.center, 100.0F, 5.0F));
      waveSequence.add(steps.boss.charge(this, stage, finalColor.light, 30));
      waveSequence.delay(40);
      waveSequence.add(steps.boss.cast(this, stage, true, 2, ShotLayout.circle, true, screen.resources.sounds.cast, finalColor, screen.resources.animations.spell.charge, waveRunner));
      waveSequence.delay(100);
      // Same shape as the opening cross sequence, using the final light colour and the mirror
      // cross.
      DeferredCalls mirrorSequence = new DeferredCalls(this);
      mirrorSequence.add(steps.boss.wanderTo(this, stage.randomizer.nextPosition(0, 20)));
      mirrorSequence.add(steps.boss.awaitArrival(this));
      mirrorSequence.delay(20);
      mirrorSequence.add(steps.boss.charge(this, stage, finalColor.light, 30));
      mirrorSequence.delay(30);
      mirrorSequence.add(mirrorCross);
      mirrorSequence.delay(200);
      // The final scheduler is built with true where the two before used false; the mirrored sweep
      // gets chance arguments 2 and 3, and the mirror sequence 1 and 3.
      RandomScheduler finalScheduler = new RandomScheduler(screen.random, true);
      finalScheduler.add(waveSequence);
      finalScheduler.add(comboLoop);
      finalScheduler.addWithChance(2, 3, mirroredSweep);
      finalScheduler.addWithChance(1, 3, mirrorSequence);
      FinalSpellEnd finalSpellEnd = new FinalSpellEnd(this, screen, copier);
      // The last phase uses 10000 for both limits; its block otherwise matches the middle phase,
      // with the final scheme and finalSpellEnd.
      this.setPhaseLimits(10000, 10000);
      this.beginScript();
      phases.transitions.beginAt(this, stage, stage.randomizer.nextPosition(0, 25), Colors.flash);
      phases.spellCards.declare(this, stage, true, 1, ShotLayout.circle, true, screen.resources.sounds.cast, finalColor, screen.resources.animations.spell.release, finalSpellEnd);
      this.pause(30);
      this.attach(actions.scheduling.run(this, finalScheduler));
      this.endScript();
      this.nextPhase();
      // The defeat effect passes the same colour twice, along with 50, 1000 and the two defeat
      // assets.
      Color defeatColor = Color.a;
      this.setDefeatEffect(50, 1000, defeatColor, defeatColor, assets.effects.defeatFlash, assets.effects.defeatRing);
   }

   /** Shows the boss's body. */
   final void setupBody() {
      this.setVisible(true);
   }

   /** Flashes the boss in color at strength (the other bosses' flash of size 40 at this step). */
   public final void tint(Color color, float strength) {
      this.flash(color, strength);
   }

   /** Shows text for frames before the fight, as showDialogue does. */
   final void showText(com.symeto.SymeTo.Utils.NamedAlpha text, float frames) {
      this.showDialogue(text, frames);
   }

   /** Waits for the intro shown before the fight (no dialogue system stands: nothing to wait). */
   final void awaitIntro() {
      this.endDialogue();
   }

   /** Plays track as the fight's music at volume. */
   final void playMusic(com.symeto.SymeTo.Utils.NamedAlpha track, float volume) {
      // A null track returns before the stage is asked for it.
      if (track == null) {
         return;
      }
      // If the stage has no entry for the track, nothing plays. Otherwise the volume scale is set
      // before playback, and musicB is preferred: musicA plays only when musicB is null.
      com.symeto.SymeTo.Utils.MusicVolume music = this.stage.getTrack(track);
      if (music != null) {
         music.setVolumeScale(volume);
         if (music.musicB != null) {
            music.musicB.play();
         } else if (music.musicA != null) {
            music.musicA.play();
         }
      }
   }

   /** The boss's centre, which its followers keep to. */
   final com.badlogic.gdx.math.Vector2 center() {
      // Returns the position object itself, so a follower given it sees later moves made on that
      // object.
      return this.position;
   }

   /**
    * Only stores the flag; the constructor sets it from the stage settings.
    */
   final void setShowTimer(boolean show) {
      this.showTimer = show;
   }

   /** Opens the next phase with life hit points and delay (see PatternEnemy.resize). */
   final void setPhaseLimits(int life, int delay) {
      this.startPhase(life, delay);
   }

   // The attack helpers' names for the three shot builders below.

   /** spawnSpinningRing on this boss. */
   final AimedShot makeAimedShot(GameStage stage, AimedShot.AimedParams coreParams, BurstShot.BurstParams ringParams, float spinSpeed, int delay) {
      return spawnSpinningRing(this, stage, coreParams, ringParams, spinSpeed, delay);
   }

   final AimedShot spawnAimedShot(GameStage stage, AimedShot.AimedParams coreParams, BurstShot.BurstParams ringParams, float spinSpeed, int delay) {
      return spawnSpinningRing(this, stage, coreParams, ringParams, spinSpeed, delay);
   }

   final AimedShot createShot(GameStage stage, AimedShot.AimedParams coreParams, BurstShot.BurstParams ringParams, float spinSpeed, int delay) {
      return spawnSpinningRing(this, stage, coreParams, ringParams, spinSpeed, delay);
   }

   /**
    * Static form for callers holding a boss reference; it gives the same result as the three
    * instance methods above.
    */
   static AimedShot access$1600(PetalStage boss, GameStage stage, AimedShot.AimedParams coreParams, BurstShot.BurstParams ringParams, float spinSpeed, int delay) {
      return spawnSpinningRing(boss, stage, coreParams, ringParams, spinSpeed, delay);
   }

   /** attachFlower on this boss. */
   final AimedShot makeAimedShot(AimedShot.AimedParams coreParams, BurstShot.BurstParams petalParams, Bullet2 holder) {
      return attachFlower(this, coreParams, petalParams, holder);
   }

   final AimedShot createCarriedShot(AimedShot.AimedParams coreParams, BurstShot.BurstParams petalParams, Bullet2 holder) {
      return attachFlower(this, coreParams, petalParams, holder);
   }

   /** spawnFlower on this boss. */
   final AimedShot spawnLinkedShot(AimedShot.AimedParams coreParams, BurstShot.BurstParams petalParams) {
      return spawnFlower(this, coreParams, petalParams);
   }

   /**
    * Builds a free-standing flower: a hidden, pulsing decorative core with one petal shot per
    * point of the flower point set parented to it and linked in groups. The caller's two params
    * objects have spawnFlash turned off in place, so later shots built from them also start
    * without a flash.
    */
   static AimedShot spawnFlower(PetalStage boss, AimedShot.AimedParams coreParams, BurstShot.BurstParams petalParams) {
      a_2 petals = new a_2<>();
      HashMap references = new HashMap<>();
      int index = 0;
      coreParams.spawnFlash = false;
      petalParams.spawnFlash = false;
      AimedShot core = ((AimedShot) boss.aimedShots.obtain()).init(coreParams);
      // The core gets the cull arguments 140 and 15, counts as decoration and is held in place.
      core.setCullRadius(140.0F, 15);
      core.kind = GameConstants.KIND_DECOR;
      core.attach(boss.components.movement.hold(core));
      // Starting at alpha 0, the loop fades to 0 over 40, waits, fades to 0.7 over 40, waits, and
      // repeats: a pulse with a period of 80.
      core.setAlpha(0.0F);
      core.beginLoop();
      core.attach(boss.actions.fades.to(core, 0.0F, 40, Interpolation.d));
      core.pause(40);
      core.attach(boss.actions.fades.to(core, 0.7F, 40, Interpolation.d));
      core.pause(40);
      core.endLoop();
      // Each point becomes one petal from burstShots. A point whose reference value is not 1 is
      // decoration; a point whose value is 1 is stored under its petal number, and a later
      // reference with the same number replaces the earlier one.
      ExportedPoints points = boss.screen.resources.pointSets.flower;
      for(int i = 0; i < points.length; i++) {
         BurstShot petal = ((BurstShot) boss.burstShots.obtain()).init(petalParams);
         // the point flagged as reference stands for its whole petal
         if((int) points.getValue("reference", i) != 1) {
            petal.kind = GameConstants.KIND_DECOR;
         } else {
            references.put((int) points.getValue("petal", i), petal);
         }
         // snapToParent runs before setPosition and setOrigin, so the point's x and y are the last
         // position written.
         petal.setParent(core);
         petal.snapToParent();
         petal.setPosition(boss.tempVector.a(points.positionX.a(i).floatValue(), points.positionY.a(i).floatValue()));
         petal.setOrigin(points.positionX.a(i).floatValue(), points.positionY.a(i).floatValue());
         petals.a(petal);
         petal.activate();
      }
      // every other point is linked to the reference of its petal
      for(; index < petals.b; index++) {
         Bullet2 reference = (Bullet2) references.get((int) points.getValue("petal", index));
         Bullet2 petal = (Bullet2) petals.a(index);
         if(petal != reference) {
            reference.link(petal);
         }
      }
      // linkAll on the core covers every petal, references included.
      core.attach(boss.components.groups.linkAll(petals));
      return core;
   }

   /**
    * Builds a ring: a core from aimedShots, and an invisible hub locked to that core and spinning
    * at spinSpeed, carrying eight decorative pieces that grow in after delay. The hub is the first
    * member, followed by the pieces, and all are linked to the core.
    */
   static AimedShot spawnSpinningRing(PetalStage boss, GameStage stage, AimedShot.AimedParams coreParams,
         BurstShot.BurstParams ringParams, float spinSpeed, int delay) {
      a_2 members = new a_2<>();
      AimedShot core = ((AimedShot) boss.aimedShots.obtain()).init(coreParams);
      // The hub comes from the screen's entity factory, not from the shot pools.
      com.symeto.SymeTo.bullet.Bullet hub = boss.screen.entities.create(boss.screen, stage);
      hub.setParent(core);
      hub.lockToParent();
      BulletFactory movement = boss.components.movement;
      int index = 0;
      hub.attach(movement.spin(hub, spinSpeed, 0));
      members.a(hub);
      // The hub waits delay, then fades from 0 to 1 over 20, so the ring stays hidden until then.
      hub.setAlpha(0.0F);
      hub.beginScript();
      hub.pause(delay);
      hub.attach(boss.actions.fades.to(hub, 1.0F, 20, Interpolation.d));
      hub.endScript();
      boss.tempVector.a(coreParams.size * 2.0F, 0.0F);
      // hiddenParams is a copy of ringParams with size 0, so each piece starts at size 0 and the
      // caller's ringParams keeps its size. After delay, expand goes to ringParams.size * 2 with
      // duration 5, which is 14 for a ring size of 7.
      BurstShot.BurstParams hiddenParams = new BurstShot.BurstParams(ringParams);
      hiddenParams.size = 0.0F;
      // eight shots, 45 degrees apart, grow to full size after the delay
      for(; index < 8; index++) {
         BurstShot shot = ((BurstShot) boss.burstShots.obtain()).init(hiddenParams);
         shot.kind = GameConstants.KIND_DECOR;
         shot.setParent(hub);
         shot.activate();
         shot.setPosition(boss.tempVector);
         shot.setDirection(boss.tempVector);
         shot.beginScript();
         shot.pause(delay);
         shot.attach(boss.actions.offsets.expand(shot, ringParams.size * 2.0F, 5, Interpolation.f));
         shot.endScript();
         members.a(shot);
         boss.tempVector.f(45.0F);
      }
      core.attach(boss.components.groups.linkAll(members));
      return core;
   }

   /**
    * Builds a flower around an existing holder bullet: the holder is anchored, parented and locked
    * to a new decorative core and linked to it, and the petals are parented to the holder. Unlike
    * spawnFlower, the core is activated here, uses cull arguments 400 and 15, and has no pulse
    * loop; the caller's params lose their spawn flash in the same way.
    */
   static AimedShot attachFlower(PetalStage boss, AimedShot.AimedParams coreParams, BurstShot.BurstParams petalParams,
         Bullet2 holder) {
      a_2 petals = new a_2<>();
      HashMap references = new HashMap<>();
      int index = 0;
      coreParams.spawnFlash = false;
      petalParams.spawnFlash = false;
      AimedShot core = ((AimedShot) boss.aimedShots.obtain()).init(coreParams);
      core.setCullRadius(400.0F, 15);
      core.kind = GameConstants.KIND_DECOR;
      holder.attach(boss.components.movement.anchor(holder));
      holder.setParent(core);
      holder.lockToParent();
      holder.link(core);
      core.activate();
      ExportedPoints points = boss.screen.resources.pointSets.flower;
      for(int i = 0; i < points.length; i++) {
         BurstShot petal = ((BurstShot) boss.burstShots.obtain()).init(petalParams);
         // the point flagged as reference stands for its whole petal
         if((int) points.getValue("reference", i) != 1) {
            petal.kind = GameConstants.KIND_DECOR;
         } else {
            references.put((int) points.getValue("petal", i), petal);
         }
         // There is no snapToParent call here before the position and origin are set.
         petal.setParent(holder);
         petal.setPosition(boss.tempVector.a(points.positionX.a(i).floatValue(), points.positionY.a(i).floatValue()));
         petal.setOrigin(points.positionX.a(i).floatValue(), points.positionY.a(i).floatValue());
         petals.a(petal);
         petal.activate();
      }
      // every other point is linked to the reference of its petal
      for(; index < petals.b; index++) {
         Bullet2 reference = (Bullet2) references.get((int) points.getValue("petal", index));
         Bullet2 petal = (Bullet2) petals.a(index);
         if(petal != reference) {
            reference.link(petal);
         }
      }
      // The holder is appended after the linking loop, so linkAll covers it along with the petals.
      petals.a(holder);
      core.attach(boss.components.groups.linkAll(petals));
      return core;
   }

   /**
    * The action factories under the names this boss reads them by: pools preloads the shot pools,
    * movement moves and follows, groups links the petals.
    */
   static final class Components {
      final BulletFactory pools, movement;
      final com.symeto.SymeTo.actions.BulletTaskFactory groups;

      Components(com.symeto.SymeTo.actions.ActionFactory2 actions) {
         // pools and movement are the same actions.movement object.
         this.pools = this.movement = actions.movement;
         this.groups = actions.groups;
      }
   }

   /**
    * Declared last, but initialized with the other field initializers before the constructor body,
    * so the constructor's components calls can use it; it reads this.actions as it stands after
    * the superclass constructor.
    */
   final Components components = new Components(this.actions);
}
