/*
 * Builds a boss fight as one long constructor script: the boss enters, optionally shows a banner
 * and dialogue, then runs three timed cards and a finale. Each card is assembled the same way:
 * spawner objects and Runnables are built first, chained into a Sequence or handed straight to a
 * RandomScheduler, and a beginScript/endScript block between startCard and endCard queues the
 * intro and then cycles the scheduler. The third card shares state between its Runnables:
 * angularShape accumulates the starting angle, rotationalShape holds spoke shots until a chain is
 * built, and stream1, stream2 and stream3 collect the orbiters, anchors and links that later
 * Runnables iterate over. The private helpers at the bottom wrap inherited script calls and hold
 * the flags the HUD and the cards read.
 */
package com.symeto.boss.spell3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.Utils.RandomScheduler;
import com.symeto.SymeTo.Utils.Points;
import com.symeto.SymeTo.Utils.Sequence;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.entry.EntryStyle;
import com.symeto.SymeTo.logic.patterns.cards.CardHelper;
import com.symeto.SymeTo.logic.patterns.casting.CastHelper;
import com.symeto.SymeTo.palette.Auras;
import com.symeto.SymeTo.palette.Hue;
import com.symeto.SymeTo.palette.Tints;
import com.symeto.SymeTo.stage.Layout;
import com.symeto.SymeTo.stage.Stage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.callbacks.Trigger;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.entities.bullets.kinds.Orb;
import com.symeto.entities.bullets.kinds.Pellet;
import com.symeto.entities.bullets.kinds.Spray;
import com.symeto.entities.hazards.BlackHole;
import com.symeto.game.stages.CardValues;

import java.util.Iterator;

public final class SpellCard extends SpellCardAttack {

	final Hue topColor = Hue.MAIN;
	final Hue bodyColor = Hue.MAIN;
	final Hue accentColor = Hue.ALT;
	final Hue lowerColor = Hue.MAIN;
	final Hue outerColor = Hue.DARK;
	final Hue innerColor = Hue.ALT;
	
	private Hue baseColor = Hue.PALE;
	
	/**
	 * Assigned the same value as lives when the constructor runs.
	 */
	private int spriteIndex;

	/**
	 * Everything here only queues steps on the boss's script, and they play in the order queued:
	 * entry, banner, dialogue, fight start, card one, card two, card three, finale.
	 */
	public SpellCard (final GameScreen screen, final Stage stage) {
		
		super(screen, stage);
		
		// The collider is created with the boss as its owner; its radius of 15 is set directly,
		// separately from the scale of 5 applied below.
		Circle hitbox = screen.physics.colliders.create(this);
		hitbox.radius = 15.0F;
		setHitbox(hitbox);

		this.initBody();

		this.initShadow();

		this.setSprite(res.sprites.bosses.caster);

		this.setScale(5.0F);
		
		this.auraRadius = 40.0F;
		// Chained assignment: spriteIndex gets GameConstants.BOSS_LIVES first, then lives gets the
		// same value, which the black hole below reads as lives - 1.
		this.lives = this.spriteIndex = GameConstants.BOSS_LIVES;
		
		// Field initializers run right after super(), so these assignments override the defaults
		// declared at the bottom of the class.
		this.killable = false;
		this.persistent = true;

		if (stage.flashOnEntry) this.flash(Tints.NEUTRAL, 40);
		
		// enter queues a 40-frame move and then holds 40 + 5 = 45 frames before later steps run.
		this.enter(40, stage.entryPoint, EntryStyle.GLIDE, 5);
		
		// The banner and the dialogue are each followed by awaitDialogue, so the script waits
		// after each one that exists; a stage with neither goes straight to the tint fade.
		if (stage.banner != null) {
			
			this.showBanner(stage.banner, 30);
			this.awaitDialogue();
		}
		
		if (stage.dialogue != null) {
			
			this.showDialogue(stage.dialogue, stage.dialogueOptions);
			this.awaitDialogue();
		}
		
		this.fadeTint(Tints.NEUTRAL, Interpolation.f);
		this.startFight();
		
		// Shared by the first card's moveAndFire and glideAndFire, the second card's gatherAt and
		// the third card's moveAndCast.
		final Orb.Params orbParameters = new Orb.Params();
		orbParameters.size = 30;
		orbParameters.color = this.topColor.color;
		orbParameters.sprite = GameConstants.ORB_SPRITE;
		orbParameters.fadeIn = 30;
		orbParameters.alpha = 0.7f;

		// Every familiar in the first card is built with these pellet parameters.
		final Pellet.Params bulletParameters = new Pellet.Params();
		bulletParameters.size = 13;
		bulletParameters.color = this.topColor.color;
		bulletParameters.sprite = GameConstants.PELLET_SPRITE;

		// One of five counts chosen by the stage's difficulty, from 4 familiars up to 13.
		final int spiralBranches = stage.byDifficulty(4, 6, 8, 10, 13);
		
		// familiars placed in a ring around the boss, starting toward the aim angle
		final PooledItem randomCounterclockwiseSpiral = new PooledItem() {
			
			// Kept as a field of the anonymous class, so each spawn call reuses one vector instead
			// of allocating.
			private Vector2 offset = new Vector2();
			
			@Override
			public final void spawn () {
				
				offset.a(150.0F, 0.0F);
				offset.d(screen.aim.angleTo(SpellCard.this));
				
				// Familiar i starts after i * 3 frames, so with 4 branches the familiars set off
				// at 0, 3, 6 and 9 frames.
				for (int i = 0; i < spiralBranches; i++) {
					
					Familiar familiar = new Familiar(screen, stage, SpellCard.this, bulletParameters);
					int startDelay = i * 3;
					familiar.setColor(Color.a);
					
					Spray.Motion motion = new Spray.Motion();
					motion.distance = 20.0F;
					motion.inTime = 40;
					motion.holdTime = 30;
					motion.outTime = 20;
					motion.easeIn = Interpolation.k_2;
					motion.easeOut = Interpolation.k_2;
					
					Spray.Pattern pattern = new Spray.Pattern();
					pattern.count = 25;
					pattern.color = familiar.boss.topColor.color;
					pattern.sprite = GameConstants.SPRAY_SPRITE;
					pattern.size = 15;
					pattern.speed = 10;
					pattern.lifetime = 30;
					pattern.easeIn = Interpolation.d;
					pattern.easeOut = Interpolation.k_2;
					pattern.aimed = false;
					pattern.spread = 180.0F;
					pattern.speedStep = 3.0F;
					pattern.interval = 10;
					
					CastHelper.Burst burst = new CastHelper.Burst();
					burst.hue = familiar.boss.topColor;
					burst.radius = 80.0F;
					burst.speed = 4.0F;
					burst.offset = -20;
					burst.sound = familiar.game.assets.sounds.release;
					burst.duration = 60;
					
					familiar.beginScript();
					familiar.delay(24);
					familiar.perform(familiar.actions.transform.onFrame(familiar, familiar.sprayAction(pattern, motion, burst)));
					familiar.endScript();
					
					// The trail spawner is fetched before the second script is built, because that
					// script ends by spawning it as a group.
					PooledItem trail = familiar.trailSpawner();
					// The familiar's own and root coordinates are read here, before setPosition
					// below, so travel and sweep use the familiar's position at construction
					// rather than its place in the ring.
					float x = familiar.getX();
					float y = familiar.getY();
					float rootX = familiar.root().getX();
					float rootY = familiar.root().getY();
					
					familiar.resetActions();
					familiar.beginScript();
					familiar.delay(startDelay);
					familiar.routines.cast.travel(familiar, x, y, rootX, rootY, 10, null);
					familiar.delay(130);
					familiar.routines.cast.sweep(familiar, familiar.stage, x, rootX, 10);
					// The trail group is spawned before the despawn step, so the trail appears in
					// the same script that removes the familiar.
					familiar.perform(familiar.actions.spawning.spawnGroup(trail));
					familiar.perform(familiar.actions.spawning.despawn(familiar));
					familiar.endScript();
					
					familiar.setPosition(SpellCard.this.position.a + offset.a, SpellCard.this.position.b + offset.b);
					familiar.setRotation(offset.f());
					add(familiar);
					// The argument is one full turn split by spiralBranches: 90 for 4 branches,
					// about 27.7 for 13.
					offset.f(360.0F / spiralBranches);
				}
			}
		};
		
		// Wraps the group spawn in a Runnable so the charged step built below can fire it after
		// its charge finishes.
		final Runnable spiralRelease = new Runnable() {
			
			@Override
			public final void run () {
				
				SpellCard.this.perform(SpellCard.this.actions.spawning.spawnGroup(randomCounterclockwiseSpiral));
			}
		};
		
		final int latticeBranches = stage.byDifficulty(4, 6, 8, 10, 13);
		
		// a row of familiars spread across the play area
		final PooledItem fixedShapedClockwiseRoseLattice = new PooledItem() {
			
			@Override
			public final void spawn () {
				
				// The play area width is split into equal cells, one per familiar; with a width of
				// 480 and 6 branches, spacing is 80.
				float spacing = stage.playArea.width / latticeBranches;
				
				for (int i = 0; i < latticeBranches; i++) {
					
					Familiar familiar = new Familiar(screen, stage, SpellCard.this, bulletParameters);
					familiar.setColor(Color.a);
					
					Spray.Motion motion = new Spray.Motion();
					motion.distance = 20.0F;
					motion.inTime = 40;
					motion.holdTime = 30;
					motion.outTime = 20;
					motion.easeIn = Interpolation.k_2;
					motion.easeOut = Interpolation.k_2;
					
					Spray.Pattern pattern = new Spray.Pattern();
					pattern.count = 25;
					pattern.color = familiar.boss.topColor.color;
					pattern.sprite = GameConstants.SPRAY_SPRITE;
					pattern.size = 15;
					pattern.speed = 10;
					pattern.lifetime = 30;
					pattern.easeIn = Interpolation.d;
					pattern.easeOut = Interpolation.k_2;
					pattern.aimed = false;
					pattern.spread = 180.0F;
					pattern.speedStep = 3.0F;
					pattern.interval = 10;
					
					CastHelper.Burst burst = new CastHelper.Burst();
					burst.hue = familiar.boss.topColor;
					burst.radius = 80.0F;
					burst.speed = 4.0F;
					burst.offset = -20;
					burst.sound = familiar.game.assets.sounds.release;
					burst.duration = 60;
					
					familiar.beginScript();
					familiar.delay(24);
					familiar.perform(familiar.actions.transform.onFrame(familiar, familiar.rowSprayAction(pattern, motion, burst)));
					familiar.endScript();
					
					PooledItem rowShots = familiar.rowSpawner();
					Runnable rowRelease = familiar.rowRelease(rowShots);
					float x = familiar.getX();
					float y = familiar.getY();
					float rootX = familiar.root().getX();
					float rootY = familiar.root().getY();
					
					familiar.resetActions();
					familiar.beginScript();
					// Unlike the first pattern, every familiar in the row starts with no stagger.
					familiar.delay(0);
					familiar.routines.cast.travel(familiar, x, y, rootX, rootY, 10, null);
					familiar.delay(130);
					// The row shots go out through rowRelease after the charge, then the familiar
					// sweeps and despawns.
					familiar.routines.cast.charge(familiar, true, 2, Auras.SOFT, true, rowRelease);
					familiar.routines.cast.sweep(familiar, familiar.stage, x, rootX, 10);
					familiar.perform(familiar.actions.spawning.despawn(familiar));
					familiar.endScript();
					
					// The x places each familiar in the middle of its cell: with width 480 and
					// spacing 80 the x values are -200, -120, -40, 40, 120 and 200; the y starts
					// at grid cell (0, 10) and is shifted by 20 times the value Points.wave
					// returns for i.
					familiar.setPosition(-stage.playArea.width / 2.0F + spacing / 2.0F + i * spacing, stage.grid.at(0, 10).b + Points.wave(i, 1, latticeBranches / 2, true, true) * 20);
					familiar.setAura(Auras.SOFT);
					add(familiar);
				}
			}
		};
		
		final Runnable latticeRelease = new Runnable() {
			
			@Override
			public final void run () {
				
				SpellCard.this.perform(SpellCard.this.actions.spawning.spawnGroup(fixedShapedClockwiseRoseLattice));
			}
		};
		
		// Corner positions inset 50 from the play area edges, measured from its centre: the two
		// top corners always, and the two bottom corners only at NORMAL difficulty or above.
		final a_2<Vector2> origins = new a_2<Vector2>();
		
		origins.a(new Vector2(stage.playArea.width / 2.0F - 50.0F, stage.playArea.height / 2.0F - 50.0F));
		origins.a(new Vector2(-stage.playArea.width / 2.0F + 50.0F, stage.playArea.height / 2.0F - 50.0F));
		if (stage.isAtLeast(Stage.Difficulty.NORMAL)) {
			origins.a(new Vector2(stage.playArea.width / 2.0F - 50.0F, -stage.playArea.height / 2.0F + 50.0F));
			origins.a(new Vector2(-stage.playArea.width / 2.0F + 50.0F, -stage.playArea.height / 2.0F + 50.0F));
		}
		
		// one familiar at each corner origin
		final PooledItem coordinatedCornerPulses = new PooledItem() {
			
			@Override
			public final void spawn () {
				
				// Raw iterator, so each element is cast back to Vector2.
				Iterator iterator = origins.j();
				while (iterator.hasNext()) {
					
					Vector2 origin = (Vector2) iterator.next();
					Familiar familiar = new Familiar(screen, stage, SpellCard.this, bulletParameters);
					familiar.setTint(familiar.boss.topColor.color);
					
					Pellet.Params smallShot = new Pellet.Params();
					smallShot.size = 10.0F;
					smallShot.color = familiar.boss.topColor.color;
					smallShot.sprite = GameConstants.DOT_SPRITE;
					// One small shot per release on the first three difficulties, then 3 and 5.
					int smallCount = familiar.stage.byDifficulty(1, 1, 1, 3, 5);
					PooledItem smallShots = familiar.pelletSpawner(smallCount, smallShot);
					Runnable smallRelease = familiar.pelletRelease(smallShots);
					
					familiar.beginScript();
					familiar.delay(80);
					// The small shots are scheduled to fire 80 frames into this first script.
					familiar.perform(familiar.actions.transform.onFrame(familiar, smallRelease));
					familiar.endScript();
					
					Pellet.Params largeShot = new Pellet.Params();
					largeShot.size = 25.0F;
					largeShot.color = Hue.LIGHT.color;
					largeShot.sprite = GameConstants.DOT_SPRITE;
					// Large shots per release: 1 on the first three difficulties, then 2 and 3.
					int largeCount = familiar.stage.byDifficulty(1, 1, 1, 2, 3);
					PooledItem largeShots = familiar.largePelletSpawner(largeCount, largeShot);
					Runnable largeRelease = familiar.largePelletRelease(largeShots);
					float x = familiar.getX();
					float y = familiar.getY();
					float rootX = familiar.root().getX();
					float rootY = familiar.root().getY();
					
					familiar.resetActions();
					familiar.beginScript();
					familiar.delay(0);
					familiar.routines.cast.travel(familiar, x, y, rootX, rootY, 10, null);
					familiar.delay(130);
					// The large shots are released when the charge completes, before the sweep
					// back.
					familiar.routines.cast.charge(familiar, true, 2, Auras.SOFT, true, largeRelease);
					familiar.routines.cast.sweep(familiar, familiar.stage, x, rootX, 10);
					familiar.perform(familiar.actions.spawning.despawn(familiar));
					familiar.endScript();
					
					familiar.placeAt(origin);
					familiar.activate();
					add(familiar);
				}
			}
		};
		
		final Runnable cornerRelease = new Runnable() {
			
			@Override
			public final void run () {
				
				SpellCard.this.perform(SpellCard.this.actions.spawning.spawnGroup(coordinatedCornerPulses));
			}
		};
		
		// The same object as library.cards, which the next two lines use directly.
		final CardHelper cardBatch = library.cards;
		
		// All three steps charge the same way (3, soft aura, charge sound, top hue, magic circle)
		// and differ only in which release they run afterwards.
		final Runnable eventBatch_topColorNonrandomCorner = cardBatch.charged(this, stage, true, 3, Auras.SOFT, false, screen.assets.sounds.charge, this.topColor, screen.assets.circles.magicCircle, spiralRelease);
		
		final Runnable eventBatch_topColorNonrandomCorner2 = library.cards.charged(this, stage, true, 3, Auras.SOFT, false, screen.assets.sounds.charge, this.topColor, screen.assets.circles.magicCircle, latticeRelease);
		
		final Runnable eventBatch_topColorNonrandomCorner3 = library.cards.charged(this, stage, true, 3, Auras.SOFT, false, screen.assets.sounds.charge, this.topColor, screen.assets.circles.magicCircle, cornerRelease);
		
		// Steps run in order with pauses between them: move to a random point and fire, wait 120,
		// glide to grid cell (0, 20) and fire, wait 200, charge the corner pulses, wait 200.
		final Sequence eventStream = new Sequence(this);
		
		eventStream.add(library.cards.moveAndFire(this, stage, stage.bounds.randomPoint(100.0F, 100.0F, 200.0F, 250.0F), 100.0F, 50, Interpolation.f, orbParameters, eventBatch_topColorNonrandomCorner));
		eventStream.pause(120);
		
		final Runnable aimedBurstCautious = library.cards.glideAndFire(this, stage, stage.grid.at(0, 20), Interpolation.f, orbParameters, eventBatch_topColorNonrandomCorner2);
		
		eventStream.add(aimedBurstCautious);
		
		eventStream.pause(200);
		
		eventStream.add(eventBatch_topColorNonrandomCorner3);
		
		eventStream.pause(200);
		
		// The scheduler holds this one Sequence, so each cycle of the card replays the whole
		// stream.
		final RandomScheduler eventGroup = new RandomScheduler(screen.random, false);
		eventGroup.add(eventStream);
		
		this.playMusic(stage.music.bossTheme);
		
		this.dropsLoot = false;
		
		// first card
		this.startCard(stage.value(CardValues.PHASE_ONE), stage.value(CardValues.PHASE_ONE_BONUS));
		
		this.beginScript();
		routines.cardIntro.announce(this, stage, this.topColor.color);
		routines.cardIntro.startTimer(this);
		// The card's remaining time is spent cycling eventGroup; endCard then closes the card.
		this.perform(actions.flow.cycle(this, eventGroup));
		
		this.endScript();
		this.endCard();
		
		// scaled by the play area width relative to the base layout width
		final int starburstSegments = (int)(stage.byDifficulty(6, 10, 13, 17, 20) * stage.playArea.width / Layout.BASE_WIDTH);
		
		final Orb.Params starburstBulletParameters = new Orb.Params();
		starburstBulletParameters.size = 25;
		starburstBulletParameters.color = bodyColor.color;
		starburstBulletParameters.sprite = GameConstants.ORB_SPRITE;
		starburstBulletParameters.fadeIn = 30;
		starburstBulletParameters.alpha = 0.9f;
		starburstBulletParameters.grazeable = false;
		
		// Each orb that binds this trigger gets a Blossom spawned at that orb's position when the
		// trigger fires.
		final Trigger node = new Trigger() {
			
			@Override
			public final void fire (Bullet2 anchor) {
				
				Blossom blossom = new Blossom(screen, stage, SpellCard.this);
				blossom.placeAt(anchor.position);
				add(blossom);
			}
		};
		
		final Runnable singleLooseLeafStarburst = new Runnable() {
			
			private Vector2 point = new Vector2();
			
			@Override
			public final void run () {
				
				// One seed is drawn per burst and passed to Points.scatter with every segment
				// index i.
				int seed = screen.random.range(0, 1000000);
				
				for (int i = 0; i < starburstSegments; i++) {
					
					Points.scatter(stage.bounds.inset(20.0F, 20.0F, 20.0F, 20.0F), point, i, seed);
					Orb orb = screen.orbs.obtain(screen, stage).create(starburstBulletParameters);
					orb.placeAt(SpellCard.this.position);
					// The point's coordinates are copied as floats at this call, so moving on to
					// the next segment cannot change this orb's target.
					orb.perform(SpellCard.this.motions.path.moveTo(orb, point.a, point.b, 6.0F, Interpolation.f, null));
					orb.layer = GameConstants.BULLET_LAYER;
					// After 60 frames the orb binds the Blossom trigger, then one frame later
					// aligns to its velocity.
					orb.beginScript();
					orb.delay(60);
					orb.perform(SpellCard.this.actions.spawning.bind(orb, node));
					orb.delay(1);
					orb.perform(SpellCard.this.actions.transform.alignToVelocity(orb));
					orb.endScript();
					SpellCard.this.perform(SpellCard.this.actions.spawning.spawn(orb));
					// Each segment adds a 5-frame delay to the boss's script, so 13 segments take
					// 65 frames.
					SpellCard.this.delay(5);
				}
			}
		};
		
		final Runnable eventBatch_accentColorOddSelfDelayed = new Runnable() {
			
			@Override
			public final void run () {
				
				SpellCard.this.perform(SpellCard.this.actions.flow.invoke(SpellCard.this, singleLooseLeafStarburst));
				// Adds 130 frames after the starburst before the next scheduled step.
				SpellCard.this.delay(130);
			}
		};
		
		final Orb.Params singleColoredShot = new Orb.Params();
		singleColoredShot.size = 40;
		singleColoredShot.color = this.accentColor.color;
		singleColoredShot.sprite = GameConstants.ORB_SPRITE;
		singleColoredShot.fadeIn = 20;
		singleColoredShot.alpha = 0.7f;
		
		final Sequence eventStream2 = new Sequence(this);
		
		// A heavier charge using the inner hue, after which the starburst runs.
		final Runnable eventBatch_accentColorOddZoneCeiling = library.cards.charged(this, stage, true, 3, Auras.SOFT, false, screen.assets.sounds.heavyCharge, this.innerColor, screen.assets.circles.magicCircle, eventBatch_accentColorOddSelfDelayed);
		
		eventStream2.add(eventBatch_accentColorOddZoneCeiling);
		// The gap between bursts is 300 frames except on the highest difficulty, where it is 200.
		eventStream2.pause(stage.byDifficulty(300, 300, 300, 300, 200));
		
		final RandomScheduler eventGroup2 = new RandomScheduler(screen.random, false);
		eventGroup2.add(eventStream2);
		
		// second card
		this.startCard(stage.value(CardValues.PHASE_TWO), stage.value(CardValues.PHASE_TWO_BONUS));
		
		this.beginScript();
		
		routines.cardIntro.announce(this, stage, this.topColor.color);
		
		routines.cardIntro.gatherAt(this, stage, stage.grid.at(0, 0), Color.G, orbParameters);
		
		this.perform(actions.flow.cycle(this, eventGroup2));
		this.endScript();
		this.endCard();

		final int arcfanSegments = stage.byDifficulty(3, 4, 5, 7, 9);
		
		// Shared by spokeVolley and chainVolley, each of which adds 270 before computing its
		// angles; with spokeVolley first as scripted, spokes start at 270 and chains at 540, so
		// with 3 segments the chains sit at 540, 660 and 780.
		final FloatState angularShape = new FloatState(0.0F);
		
		// Filled by SpokeChain: the orbiters, the rotating anchors and the chain links, read later
		// by the charge, turn, rotation and fade Runnables.
		final a_2<Orbiter> stream1 = new a_2<Orbiter>();
		final a_2<Bullet2> stream2 = new a_2<Bullet2>();
		final a_2<ChainLink> stream3 = new a_2<ChainLink>();
		
		// Stays false until a SpokeChain finishes its orbiter; spoke shots wait on it before
		// turning to follow their velocity.
		final BooleanState rotationalShape = new BooleanState(false);
		
		final a_2<Orbiter> streams = new a_2<Orbiter>();
		
		// Spawns an invisible marker core, makes the boss face it, and runs the cast animation
		// while the boss is hidden, invulnerable and not looping.
		final Runnable coreSetup = new Runnable() {
			
			@Override
			public final void run () {
				
				final Bullet2 core = screen.markers.create(screen, stage);
				SpellCard.this.perform(SpellCard.this.actions.spawning.spawn(core));
				SpellCard.this.perform(SpellCard.this.actions.transform.lookAt(SpellCard.this, core));
				
				CastHelper cast = SpellCard.this.routines.cast;
				TransformActor actor = SpellCard.this;
				actor.perform(cast.actions.visuals.hide(actor));
				actor.perform(cast.actions.flow.setLooping(actor, false));
				actor.perform(cast.actions.state.setVulnerable(actor, false));
				actor.perform(cast.actions.transform.animate(actor, GameConstants.CAST_ANIMATION));
				actor.perform(cast.actions.visuals.show(actor));
				
				// After approaching the core, the boss starts a constant spin and two endless
				// loops: a 50-frame bob away from and back toward the core, and a 40-frame tint
				// pulse to the outer hue and back.
				SpellCard.this.perform(SpellCard.this.actions.visuals.approach(SpellCard.this, 30.0F, core, 30, Interpolation.d));
				SpellCard.this.delay(30);
				SpellCard.this.perform(SpellCard.this.actions.transform.spin(SpellCard.this, -3.0F));
				
				SpellCard.this.perform(SpellCard.this.actions.flow.loop(SpellCard.this, new Runnable() {
					
					@Override
					public final void run () {
						
						SpellCard.this.perform(SpellCard.this.actions.visuals.retreat(SpellCard.this, 20.0F, core, 25, Interpolation.d));
						SpellCard.this.delay(25);
						SpellCard.this.perform(SpellCard.this.actions.visuals.approach(SpellCard.this, 20.0F, core, 25, Interpolation.d));
						SpellCard.this.delay(25);
					}
				}));
				
				SpellCard.this.perform(SpellCard.this.actions.flow.loop(SpellCard.this, new Runnable() {
					
					@Override
					public final void run () {
						
						SpellCard.this.perform(SpellCard.this.actions.visuals.tintTo(SpellCard.this, SpellCard.this.outerColor.color, 20, Interpolation.d));
						SpellCard.this.delay(20);
						SpellCard.this.perform(SpellCard.this.actions.visuals.tintTo(SpellCard.this, Tints.NEUTRAL, 20, Interpolation.d));
						SpellCard.this.delay(20);
					}
				}));
			}
		};
		
		final Orb.Params animationParameters2 = new Orb.Params();
		animationParameters2.size = 25;
		animationParameters2.color = lowerColor.color;
		animationParameters2.sprite = GameConstants.ORB_SPRITE;
		animationParameters2.fadeIn = 15;
		animationParameters2.alpha = 0.7f;
		animationParameters2.grazeable = false;
		
		// an orb fired outward along one spoke, held until the rotation signal fires
		class SpokeShot implements Runnable {
			
			private float angle;
			
			SpokeShot (float angle) {
				
				this.angle = angle;
			}
			
			@Override
			public final void run () {
				
				Orb orb = screen.orbs.obtain(screen, stage).create(animationParameters2);
				orb.layer = GameConstants.BULLET_LAYER;
				orb.beginScript();
				orb.awaitSignal(rotationalShape);
				orb.perform(SpellCard.this.actions.transform.alignToVelocity(orb));
				orb.endScript();
				orb.placeAt(SpellCard.this.position);
				orb.setRotation(angle);
				SpellCard.this.perform(SpellCard.this.actions.spawning.spawn(orb));
				// The orb spreads from 0 to 220 over 60 frames, the same 220 reach the chains use.
				orb.perform(SpellCard.this.motions.path.expand(orb, 0.0F, 220.0F, 60, Interpolation.f));
			}
		}
		
		final Runnable spokeVolley = new Runnable() {
			
			@Override
			public final void run () {
				
				angularShape.add(270.0F);
				
				for (int i = 0; i < arcfanSegments; i++) {
					
					float angle = angularShape.value + i * 360.0F / arcfanSegments;
					SpellCard.this.perform(SpellCard.this.actions.flow.invoke(SpellCard.this, new SpokeShot(angle)));
				}
			}
		};
		
		// One orbiter per segment is built up front so the third card can attach them before its
		// script starts; SpokeChain i uses the orbiter at index i.
		for (int i = 0; i < arcfanSegments; i++) {
			
			streams.a(new Orbiter(screen, stage, this, arcfanSegments));
		}
		
		// a chain of links from the boss out to one orbiter, all following a rotating anchor
		class SpokeChain implements Runnable {
			
			private float angle;
			private int index;
			
			SpokeChain (float angle, int index) {
				
				this.angle = angle;
				this.index = index;
			}
			
			@Override
			public final void run () {
				
				Orbiter orbiter = (Orbiter) streams.a(index);
				Bullet2 anchor = screen.markers.create(screen, stage);
				// The anchor first spins at -1.0 for 14, then settles to a steady -0.2; the links
				// and the orbiter follow it.
				SpellCard.this.perform(SpellCard.this.actions.transform.spinFor(anchor, -1.0F, 14));
				SpellCard.this.perform(SpellCard.this.actions.transform.spin(anchor, -0.2F));
				stream1.a(orbiter);
				stream2.a(anchor);
				// Anchors and links are placed from the root of the boss's parent chain, not from
				// the boss itself.
				anchor.placeAt(SpellCard.this.root().position);
				SpellCard.this.perform(SpellCard.this.actions.spawning.spawn(anchor));
				
				Vector2 reach = new Vector2(220.0F, 0.0F);
				Vector2 step = new Vector2();
				reach.d(angle);
				
				// Links go at 15, 30 and so on up to 210, which is 14 links per chain; 225 fails
				// the bound, and the orbiter takes the 220 end of the reach.
				for (int distance = 15; distance < 220; distance += 15) {
					
					ChainLink link = new ChainLink(screen, stage, SpellCard.this.lowerColor.color, SpellCard.this.innerColor.color);
					link.passive = true;
					link.refreshState();
					step.a(reach).c(distance);
					link.setPosition(SpellCard.this.root().position.a + step.a, SpellCard.this.root().position.b + step.b);
					link.perform(SpellCard.this.motions.path.follow(link, anchor));
					SpellCard.this.perform(SpellCard.this.actions.spawning.spawn(link));
					SpellCard.this.perform(SpellCard.this.actions.spawning.spawn(screen.effects.trails.glow.attach(screen, stage, link, SpellCard.this.lowerColor.color, screen.assets.circles.linkGlow)));
					// One frame between links, so a chain grows outward over 14 frames.
					SpellCard.this.delay(1);
					orbiter.addLink(link);
					stream3.a(link);
				}
				
				orbiter.setPosition(SpellCard.this.root().position.a + reach.a, SpellCard.this.root().position.b + reach.b);
				orbiter.setRotation(reach.f());
				orbiter.perform(SpellCard.this.motions.path.follow(orbiter, anchor));
				SpellCard.this.perform(SpellCard.this.actions.spawning.spawn(orbiter));
				// Each finished chain sets the signal; the first one to do so releases all waiting
				// spoke shots.
				SpellCard.this.perform(SpellCard.this.actions.signals.set(rotationalShape, true));
			}
		}
		
		final Runnable chainVolley = new Runnable() {
			
			@Override
			public final void run () {
				
				angularShape.add(270.0F);
				
				for (int i = 0; i < arcfanSegments; i++) {
					
					float angle = angularShape.value + i * 360.0F / arcfanSegments;
					SpellCard.this.perform(SpellCard.this.actions.flow.invoke(SpellCard.this, new SpokeChain(angle, i)));
				}
				
				SpellCard.this.perform(SpellCard.this.actions.flow.invoke(SpellCard.this, coreSetup));
			}
		};
		
		final Runnable orbiterCharge = new Runnable() {
			
			@Override
			public final void run () {
				
				Iterator iterator = stream1.j();
				while (iterator.hasNext()) {
					
					Orbiter orbiter = (Orbiter) iterator.next();
					PooledItem ring = orbiter.ringSpawner();
					Runnable ringRelease = orbiter.ringRelease(ring);
					orbiter.beginScript();
					// Every collected orbiter charges and then fires its ring in its own script,
					// all at once.
					orbiter.routines.cast.chargeAndCast(orbiter, orbiter.stage, true, 3, null, false, orbiter.game.assets.sounds.release, orbiter.boss.lowerColor, orbiter.game.assets.circles.runeCircle, ringRelease);
					orbiter.endScript();
				}
			}
		};
		
		final Runnable orbiterTurn = new Runnable() {
			
			@Override
			public final void run () {
				
				Iterator iterator = stream1.j();
				while (iterator.hasNext()) {
					
					Orbiter orbiter = (Orbiter) iterator.next();
					// The fan is aimed half a turn away from the value read off the orbiter's
					// heading.
					float heading = orbiter.heading.g() + 180.0F;
					// Shots per fan: 40, or 50 on the highest difficulty.
					int fanCount = orbiter.stage.byDifficulty(40, 40, 40, 40, 50);
					PooledItem fan = orbiter.fanSpawner(fanCount, heading);
					Runnable fanRelease = orbiter.fanRelease(fanCount, fan);
					orbiter.beginScript();
					orbiter.routines.cast.chargeAndCast(orbiter, orbiter.stage, true, 3, null, false, orbiter.game.assets.sounds.release, orbiter.boss.innerColor, orbiter.game.assets.circles.haloCircle, fanRelease);
					orbiter.endScript();
				}
			}
		};
		
		final Runnable linksFadeA = new Runnable() {
			
			@Override
			public final void run () {
				
				Iterator iterator = stream3.j();
				while (iterator.hasNext()) {
					
					ChainLink link = (ChainLink) iterator.next();
					Interpolation.j ease = Interpolation.d;
					// Links already removed are skipped so no fade is queued on them; this fade
					// brings the rest back to onAlpha over 160 frames.
					if (!link.removed) {
						link.perform(link.motions.fade.fadeTo(link, link.onAlpha, 160, ease));
					}
				}
			}
		};
		
		final Runnable linksFadeB = new Runnable() {
			
			@Override
			public final void run () {
				
				Iterator iterator = stream3.j();
				while (iterator.hasNext()) {
					
					ChainLink link = (ChainLink) iterator.next();
					Interpolation.j ease = Interpolation.d;
					if (!link.removed) {
						// Fades surviving links to offAlpha over 120 frames, timed with the
						// 120-frame wait in rotationCycle.
						link.perform(link.motions.fade.fadeTo(link, link.offAlpha, 120, ease));
					}
				}
			}
		};
		
		// One cycle lasts 120 + 160 = 280 frames: charge rings, shrink anchors to half while
		// turning one segment and dimming links, then fire fans, grow anchors back while turning
		// another segment and restoring links.
		final Runnable rotationCycle = new Runnable() {
			
			@Override
			public final void run () {
				
				SpellCard.this.perform(SpellCard.this.actions.transform.call(orbiterCharge));
				
				Iterator iterator = stream2.j();
				while (iterator.hasNext()) {
					
					Bullet2 anchor = (Bullet2) iterator.next();
					SpellCard.this.perform(SpellCard.this.actions.transform.scaleTo(anchor, 0.5F, 160, Interpolation.d));
					// Turning by -360 / arcfanSegments moves each spoke onto its neighbour's old
					// angle; with 5 segments that is -72 per step and -144 per cycle.
					SpellCard.this.perform(SpellCard.this.actions.transform.rotateBy(anchor, -360.0F / arcfanSegments, 160, Interpolation.d));
				}
				
				SpellCard.this.perform(SpellCard.this.actions.transform.call(linksFadeB));
				SpellCard.this.delay(120);
				SpellCard.this.perform(SpellCard.this.actions.transform.call(orbiterTurn));
				
				Iterator iterator1 = stream2.j();
				while (iterator1.hasNext()) {
					
					Bullet2 anchor = (Bullet2) iterator1.next();
					SpellCard.this.perform(SpellCard.this.actions.transform.scaleTo(anchor, 1.0F, 160, Interpolation.d));
					SpellCard.this.perform(SpellCard.this.actions.transform.rotateBy(anchor, -360.0F / arcfanSegments, 160, Interpolation.d));
				}
				
				SpellCard.this.perform(SpellCard.this.actions.transform.call(linksFadeA));
				SpellCard.this.delay(160);
			}
		};

		final RandomScheduler eventGroup3 = new RandomScheduler(screen.random, false);
		eventGroup3.add(rotationCycle);
		
		// The black hole gets one less than the boss's lives.
		final BlackHole blackHole = new BlackHole(screen, stage, this, screen.assets.hazards.holeCore, screen.assets.hazards.holeRim, this.lowerColor.color, this.lives - 1);
		
		// third card
		this.attach(streams);
		this.beginScript();
		
		routines.cardIntro.announce(this, stage, this.topColor.color);
		routines.cardIntro.flare(this, stage, Color.G);

		// First move to grid cell (0, 20) and fire, then charge with the halo circle and launch
		// the spoke shots, which wait for the chains.
		routines.cast.moveAndCast(this, stage, stage.grid.at(0, 20), 30, Interpolation.f, orbParameters, library.cards.charged(this, stage, true, 3, Auras.SOFT, false, screen.assets.sounds.charge, this.lowerColor, screen.assets.circles.haloCircle, spokeVolley));
		
		this.delay(60);
		
		this.perform(actions.spawning.spawn(blackHole));
		
		// A wave in the outer hue with the values 0.5, 2000 and 60, queued after the black hole
		// spawns and before the chains are cast.
		routines.cast.shockwave(this, stage, this.outerColor.color, 0.5f, 2000.0F, 60);
		
		// The chains are built only after this charge, so spoke shots stay held until here;
		// chainVolley then starts coreSetup.
		routines.cast.chargeAndCast(this, stage, true, 3, Auras.SOFT, false, screen.assets.sounds.charge, this.lowerColor, screen.assets.circles.starCircle, chainVolley);
		
		this.perform(actions.flow.cycle(this, eventGroup3));
		this.endScript();
		this.endCard();

		// closing phase
		this.finish(stage.value(CardValues.FINALE), 1000, Color.a, Color.a, res.backgrounds.finaleBack, res.backgrounds.finaleFront);
		// The defeat's start marks the fight finished, so the HUD's card gauge shrinks away.
		onStart(new com.symeto.SymeTo.entities.enemies.Enemy.Callback() {
			@Override
			public final void invoke(com.symeto.SymeTo.entities.enemies.Enemy enemy) {
				finished = true;
			}
		});
	}

	// ---- the boss's own state and steps, as the script above calls them ----

	/** Routines the cards are scripted with. */
	final SpellRoutines routines = new SpellRoutines(this);
	/** Card steps built on routines. */
	final SpellLibrary library = new SpellLibrary(routines);

	/** Radius of the glow drawn around the boss. */
	public float auraRadius;
	/** Lives (cards) the boss has. */
	public int lives;
	/** Whether shots can finish the boss outside its cards. */
	public boolean killable = true;
	/** Whether the boss stays when it leaves the field. */
	public boolean persistent;
	/** Whether the boss drops items when a card ends. */
	public boolean dropsLoot = true;
	/** Whether the fight is over (its defeat has started); the HUD's card gauge reads it. */
	public boolean finished;
	/** Whether the running card's timer has been started. */
	public boolean timerStarted;
	/** Whether the boss casts a shadow. */
	public boolean hasShadow;

	/** Shows the boss's body. */
	public void initBody() {
		setVisible(true);
	}

	/** Gives the boss its shadow. */
	final void initShadow() {
		hasShadow = true;
	}

	/** Shows banner for frames before the fight, as showDialogue does. */
	final void showBanner(com.symeto.SymeTo.Utils.NamedAlpha banner, int frames) {
		showDialogue(banner, frames);
	}

	/** Starts the fight: the boss becomes active. */
	final void startFight() {
		startBattle();
	}

	/** Marks the card's timer as started. */
	public void startTimer() {
		timerStarted = true;
	}

	/**
	 * Comes in: glides to point over frames and stays there settle frames more before the rest of
	 * the script.
	 */
	final void enter(int frames, Vector2 point, com.symeto.SymeTo.entry.EntryStyle style, int settle) {
		beginScript();
		perform(actions.motion.moveTo(this, point, frames, Interpolation.f));
		delay(frames + settle);
		endScript();
	}

	/** Opens a card of life hit points; bonus is kept with it (see PatternEnemy.resize). */
	final void startCard(int life, int bonus) {
		timerStarted = false;
		resize(life, bonus);
	}

	/** Closes the card opened by startCard. */
	final void endCard() {
		endPattern();
	}

	/** Keeps the orbiters with the boss: each hangs from it. */
	final void attach(a_2<Orbiter> orbiters) {
		// Each orbiter is attached to this boss.
		for (int i = 0; i < orbiters.b; i++) {
			orbiters.a(i).attachTo(this);
		}
	}

	/** The top of the chain of parents the boss hangs from (itself when it has none). */
	final Bullet2 root() {
		// Starts at this boss and follows getParent until it returns null.
		Bullet2 root = this;
		while (root.getParent() != null) {
			root = root.getParent();
		}
		return root;
	}

	/** Puts bullet on the field at once. */
	final void add(Bullet2 bullet) {
		perform(actions.spawning.spawn(bullet));
	}
}
