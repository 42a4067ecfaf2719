/*
 * Assembles one boss fight inside the constructor of a SpellCardAttack subclass: it prepares the
 * boss body, entrance and dialogue, then registers a long run of spell cards, and sets the defeat
 * effect last. Every card has one shape: shot parameter objects and ColorScheme values are filled
 * in, handed to BossStage$N helpers that nest inside one another (a wave inside a loop wrapper,
 * sometimes inside a start helper), and the results are attached as tasks between addPhase or
 * addPhaseUntil, beginPhase, endPhase and clearPhase. Order within a card comes from a
 * DeferredCalls queue held by a RandomScheduler, which reaches the phase through
 * Tasks.scripts.schedule. BooleanState flags made per card are the state shared between helpers,
 * reset helpers and the phase registration. The fields alias inherited factories and assets under
 * the names the helpers read, and the short methods at the end give base-class calls this boss's
 * own names.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.DeferredCalls;
import com.symeto.SymeTo.Utils.RandomScheduler;
import com.symeto.SymeTo.Utils.conditions.AndCondition;
import com.symeto.SymeTo.Utils.conditions.NotCondition;
import com.symeto.SymeTo.Utils.conditions.XorCondition;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.bullet.tasks.BatchDispatcher;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.pattern3.RandomBurst;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.effects.AimedShot;
import com.symeto.effects.BurstShot;
import com.symeto.effects.RingEffect;
import com.symeto.effects.SweepEffect;
import com.symeto.bullet2.FollowerBullet;
import com.symeto.bullet2.DualShot;
import com.symeto.bullet2.BulletCopier;
import com.symeto.bullet2.SpawnBullet;

/**
 * Final, so the fight cannot be changed by subclassing. Its own state is spriteId, one scratch
 * vector reachable as both cursor and viewportWidth (a write through either name is a write to
 * both), runnerFactory and the aliases of inherited fields. Each card's state lives in the helpers
 * and flags the constructor creates.
 */
public final class BossStage extends SpellCardAttack {

    /**
     * Set once in the constructor from GameConstants.BOSS_SPRITE and passed straight to setSprite;
     * no other member reads it afterwards.
     */
    private int spriteId;

    /** Scratch vector the BossStage$N helpers aim and place with. */
    final Vector2 cursor = new Vector2 ();

    /** The same scratch vector as cursor, under the name TimedFirer places its rows with. */
    final Vector2 viewportWidth = cursor;

    /**
     * The game's action factories (actions) and assets, under the names this boss's script reads
     * them by: Tasks.moves, Scripts.spell, Effects.intro, Assets.music and so on.
     */
    final com.symeto.SymeTo.actions.ActionFactory2 Tasks = this.actions, Scripts = this.actions, Effects = this.actions, Motions = this.actions;
    /**
     * Initialized at the same point as the names above, which is why setMusic in the constructor
     * can already read Assets.music.
     */
    final com.symeto.SymeTo.assets.GameAssets Assets = this.assets;

    /**
     * The action factories under the name the BossStage$N helpers read the shot steps by
     * (stage.bullets.shooter), as PetalStage does; it hides BulletGroup's bullets list, which no
     * helper of this boss reads.
     */
    final com.symeto.SymeTo.actions.ActionFactory2 bullets = this.actions;

    /**
     * The fight is built in one pass, in this order: hitbox and base set-up, music and body
     * settings, entrance and dialogue, then each card from its phase registration to clearPhase,
     * then the defeat effect. Moving a card's block moves it in the order the phases are
     * registered.
     */
    public BossStage (GameScreen game, GameStage stage) {
        super (game, stage);
        // The hitbox comes from the session's hitbox store for this boss and has resetRadius
        // applied before setHitbox attaches it.
        Circle hitbox = game.getGameSession ().hitboxes.create (this);
        hitbox.resetRadius ();
        setHitbox (hitbox);
        // initPatterns and restart run before setMusic and before any addPhase below. The note
        // above initTimers lists the template these set-up calls follow.
        initPatterns ();
        restart ();
        // Assets is already set here because the field initializers ran right after super.
        setMusic (Assets.music.boss.theme);
        setSpeedScale (5.0F);
        // By their bodies below, initTimers, initHud and initSequence set offsetY to 40, collides
        // to false and persistent to true. setSprite, between them, uses the id just stored in
        // spriteId.
        initTimers ();
        spriteId = GameConstants.BOSS_SPRITE;
        setSprite (spriteId);
        initHud ();
        initSequence ();
        // The white fade-in of 40 runs only when the stage reports ready. moveIn on the next line
        // runs either way, with the stage's delay, the ramp easing and 5.
        if (stage.isReady ()) {
            fadeIn (Colors.white, 40.0F);
        }
        moveIn (40.0F, stage.getDelay (), Easing.ramp, 5.0F);
        // Each dialogue opens only when the stage supplies that spell, and each show call is
        // followed by its own endDialogue. So every show made here is paired with one endDialogue,
        // and with both spells null neither show call is made.
        if (stage.getPreviousSpell () != null) {
            showDialogue (stage.getPreviousSpell (), 30.0F);
            endDialogue ();
        }
        if (stage.getCurrentSpell () != null) {
            showSpellDialogue (stage.getCurrentSpell (), stage.getSpellTurns ());
            endDialogue ();
        }
        fadeInEased (Colors.white, com.badlogic.gdx.math.Interpolation.f);
        // applyBackground, by its body below, calls setPosition with spawnManager.backdrop after
        // resetPosition, and setupCamera then sets clipped to false. Keep applyBackground after
        // resetPosition so the backdrop point is the later of the two.
        resetPosition ();
        applyBackground (stage.spawnManager.backdrop);
        setupCamera ();

        // Each spell card below builds its patterns, then registers a phase and attaches its tasks.
        ColorScheme shadeD = ColorScheme.SHADE_D;
        // Each card copies its schemes into fresh locals; the numbered suffixes only keep names
        // apart in this single long method. For example, paletteJ and paletteJ2 both read
        // ColorScheme.PALETTE_J.
        ColorScheme paletteJ = ColorScheme.PALETTE_J;
        ColorScheme shadeC = ColorScheme.SHADE_C;
        ColorScheme shadeG = ColorScheme.SHADE_G;
        ColorScheme shadeA = ColorScheme.SHADE_A;
        ColorScheme shadeE = ColorScheme.SHADE_E;
        // opening is passed on as openingWave's last argument and is given to nothing else here.
        BossStage$1 opening = new BossStage$1 (this, game, stage);
        // These parameters (speed 7, shadeC's color, the rice sprite) travel inside BossStage$69,
        // which the dispatcher receives after randomBurst.
        AimedShot.AimedParams openingShot = new AimedShot.AimedParams ();
        openingShot.speed = 7.0F;
        openingShot.color = shadeC.color;
        openingShot.sprite = GameConstants.RICE_BULLET;
        // RandomBurst goes into the dispatcher first and BossStage$69 second. openingWave then
        // receives the dispatcher together with shadeG and opening.
        RandomBurst randomBurst = new RandomBurst (game, stage, 3);
        BatchDispatcher dispatcher = new BatchDispatcher (game);
        dispatcher.add (randomBurst);
        dispatcher.add (new BossStage$69 (this, game, stage, openingShot));
        BossStage$80 openingWave = new BossStage$80 (this, stage, game, shadeG, dispatcher, opening);
        new BossStage$91 (this, openingWave);

        // cardDone starts false and is the same object that pairWave receives and that
        // addPhaseUntil is given below, so whatever pairWave does with it is what the phase
        // registration sees.
        ColorScheme paletteP = ColorScheme.PALETTE_P;
        ColorScheme shadeA2 = ColorScheme.SHADE_A;
        ColorScheme paletteU = ColorScheme.PALETTE_U;
        ColorScheme shadeG2 = ColorScheme.SHADE_G;
        BooleanState cardDone = new BooleanState (false);
        // burst goes to burstWave. pairFirst and pairSecond below repeat its values (speed 8,
        // paletteP, small sprite), except that pairSecond takes shadeA2's color.
        BurstShot.BurstParams burst = new BurstShot.BurstParams ();
        burst.speed = 8.0F;
        burst.color = paletteP.color;
        burst.sprite = GameConstants.SMALL_BULLET;
        // The four lists are built side by side with five entries each and go to burstWave
        // together. The counts stay at 20 and 5, while speeds fall by 0.5 from 5.0 to 3.0 and
        // widths fall by 2 from 20 to 12. So the third entries (index 2) are 20, 5, 4.0 and 16.
        CyclicList<Integer> burstCounts = new CyclicList<> ();
        burstCounts.add (20);
        burstCounts.add (20);
        burstCounts.add (20);
        burstCounts.add (20);
        burstCounts.add (20);
        CyclicList<Integer> waveCounts = new CyclicList<> ();
        waveCounts.add (5);
        waveCounts.add (5);
        waveCounts.add (5);
        waveCounts.add (5);
        waveCounts.add (5);
        CyclicList<Float> waveSpeeds = new CyclicList<> ();
        waveSpeeds.add (5.0F);
        waveSpeeds.add (4.5F);
        waveSpeeds.add (4.0F);
        waveSpeeds.add (3.5F);
        waveSpeeds.add (3.0F);
        CyclicList<Float> sweepWidths = new CyclicList<> ();
        sweepWidths.add (20.0F);
        sweepWidths.add (18.0F);
        sweepWidths.add (16.0F);
        sweepWidths.add (14.0F);
        sweepWidths.add (12.0F);
        BossStage$102 burstWave = new BossStage$102 (this, game, burstCounts, waveCounts, waveSpeeds, sweepWidths, stage, paletteP, burst);
        // Each wave in this card gets a wrapper built from it alone (burstLoop, ringLoop,
        // pairLoop), and the queue below receives only the wrappers.
        BossStage$113 burstLoop = new BossStage$113 (this, burstWave);
        RingEffect.Options ring = new RingEffect.Options ();
        ring.speed = 15.0F;
        ring.color = paletteP.color;
        ring.sprite = GameConstants.LARGE_BULLET;
        // count and fade are 0 here, as in ringFirst, ringSecond, orbRing and whiteRing. Rings
        // such as spawnRing and riceRing set counts from 10 to 60 and fades from 0.6 to 0.8.
        ring.count = 0;
        ring.fade = 0.0F;
        BossStage$124 ringWave = new BossStage$124 (this, game, stage, ring);
        BossStage$135 ringLoop = new BossStage$135 (this, ringWave);
        BurstShot.BurstParams pairFirst = new BurstShot.BurstParams ();
        pairFirst.speed = 8.0F;
        pairFirst.color = paletteP.color;
        pairFirst.sprite = GameConstants.SMALL_BULLET;
        BurstShot.BurstParams pairSecond = new BurstShot.BurstParams ();
        pairSecond.speed = 8.0F;
        pairSecond.color = shadeA2.color;
        pairSecond.sprite = GameConstants.SMALL_BULLET;
        // pairWave gets both burst sets, four schemes (paletteP, shadeA2, paletteU, shadeG2),
        // game, stage and cardDone.
        BossStage$146 pairWave = new BossStage$146 (this, pairFirst, pairSecond, paletteP, shadeA2, paletteU, shadeG2, game, stage, cardDone);
        BossStage$2 pairLoop = new BossStage$2 (this, pairWave);
        // The queue holds four chargeThen entries, each followed by queueOption(100): pairLoop,
        // burstLoop, pairLoop again, then ringLoop. So pairLoop is queued twice per pass and the
        // other two once each.
        DeferredCalls sequence = new DeferredCalls (this);
        // All four chargeThen calls take the same arguments (false, 3, the default rotation,
        // false, the spell-card sound, paletteP and the charge-up animation) and differ only in
        // the wrapper they carry last.
        sequence.queue (Scripts.spell.chargeThen (this, stage, false, 3, AngleCache.defaultRotation, false,
                game.getLoader ().sounds.spellCard, paletteP, game.getLoader ().animations.boss.chargeUp, pairLoop));
        sequence.queueOption (100);
        sequence.queue (Scripts.spell.chargeThen (this, stage, false, 3, AngleCache.defaultRotation, false,
                game.getLoader ().sounds.spellCard, paletteP, game.getLoader ().animations.boss.chargeUp, burstLoop));
        sequence.queueOption (100);
        sequence.queue (Scripts.spell.chargeThen (this, stage, false, 3, AngleCache.defaultRotation, false,
                game.getLoader ().sounds.spellCard, paletteP, game.getLoader ().animations.boss.chargeUp, pairLoop));
        sequence.queueOption (100);
        sequence.queue (Scripts.spell.chargeThen (this, stage, false, 3, AngleCache.defaultRotation, false,
                game.getLoader ().sounds.spellCard, paletteP, game.getLoader ().animations.boss.chargeUp, ringLoop));
        sequence.queueOption (100);
        // The scheduler holds only this queue; it reaches the phase through Tasks.scripts.schedule
        // below.
        RandomScheduler scheduler = new RandomScheduler (game.getInputHandler (), false);
        scheduler.add (sequence);
        // The three followers share paletteP's color and differ in their shot sound and their last
        // number (-1, -2, 2).
        FollowerBullet follower1 = new FollowerBullet (game, stage, this, paletteP.color, game.getLoader ().sounds.shotLow, -1.0F);
        FollowerBullet follower2 = new FollowerBullet (game, stage, this, paletteP.color, game.getLoader ().sounds.shotMid, -2.0F);
        FollowerBullet follower3 = new FollowerBullet (game, stage, this, paletteP.color, game.getLoader ().sounds.shotHigh, 2.0F);
        // All three get fadeTo(0.9, 100). follower1 is also shrunk, while follower2 and follower3
        // get slowDown instead.
        follower1.fadeTo (0.9F, 100);
        follower1.shrink ();
        follower2.slowDown ();
        follower2.fadeTo (0.9F, 100);
        follower3.slowDown ();
        follower3.fadeTo (0.9F, 100);
        // Registers the card's phase with 3000, 10000 and cardDone. Most cards pass 3000 and
        // 10000, and every card that passes 10000 twice uses plain addPhase.
        addPhaseUntil (3000, 10000, cardDone);
        // Every addTask of the card must come after this call and before endPhase, since
        // beginPhase opens the sequence the tasks join.
        beginPhase ();
        // Tasks.bullets here is the action factory's own member, not this class's bullets field,
        // because Tasks is the factory object itself.
        addTask (Tasks.bullets.follow (follower1));
        addTask (Tasks.bullets.follow (follower2));
        addTask (Tasks.bullets.follow (follower3));
        // Called directly, not passed to addTask, at the stage point positions.at(0, 25). Every
        // card below repeats this call, and only the first rain card uses positions.at(0, 0).
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.schedule (this, scheduler));
        // exitToward with Direction.BOTTOM is attached to most cards. The shadeBurst card uses
        // Tasks.moves.exit instead, and several cards near the end attach no move task.
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        endPhase ();
        // Closes this card's pattern through endPattern. Every card ends with endPhase followed by
        // clearPhase before the next card's set-up starts.
        clearPhase ();

        ColorScheme paletteJ2 = ColorScheme.PALETTE_J;
        ColorScheme paletteG = ColorScheme.PALETTE_G;
        ColorScheme paletteR = ColorScheme.PALETTE_R;
        com.badlogic.gdx.utils.a_2 spawnGates = new com.badlogic.gdx.utils.a_2<> ();
        spawnGates.a (stage.spawnManager.firstSpawn);
        spawnGates.a (stage.spawnManager.secondSpawn);
        BossStage$13 gateWave = new BossStage$13 (this, spawnGates, game, stage, paletteJ2);
        new BossStage$24 (this, gateWave);
        // spreadFirst and spreadSecond differ only in spin (5 against 3) and color. Both run from
        // positions.at(0, 0) to positions.at(0, 1) with count 20 and the orb sprite.
        SpreadShot.Params spreadFirst = new SpreadShot.Params ();
        spreadFirst.speed = 5.0F;
        spreadFirst.range = 100.0F;
        spreadFirst.from = stage.positions.at (0, 0);
        spreadFirst.to = stage.positions.at (0, 1);
        spreadFirst.interval = 10.0F;
        spreadFirst.spin = 5.0F;
        spreadFirst.count = 20;
        spreadFirst.offset = 0;
        spreadFirst.easing = com.badlogic.gdx.math.Interpolation.f;
        spreadFirst.color = paletteJ2.color;
        spreadFirst.sprite = GameConstants.ORB_BULLET;
        SpreadShot.Params spreadSecond = new SpreadShot.Params ();
        spreadSecond.speed = 5.0F;
        spreadSecond.range = 100.0F;
        spreadSecond.from = stage.positions.at (0, 0);
        spreadSecond.to = stage.positions.at (0, 1);
        spreadSecond.interval = 10.0F;
        spreadSecond.spin = 3.0F;
        spreadSecond.count = 20;
        spreadSecond.offset = 0;
        spreadSecond.easing = com.badlogic.gdx.math.Interpolation.f;
        spreadSecond.color = paletteG.color;
        spreadSecond.sprite = GameConstants.ORB_BULLET;
        // ringFirst and ringSecond differ only in color, and both set aimed to false.
        RingEffect.Options ringFirst = new RingEffect.Options ();
        ringFirst.speed = 10.0F;
        ringFirst.color = paletteJ2.color;
        ringFirst.sprite = GameConstants.ORB_BULLET;
        ringFirst.count = 0;
        ringFirst.fade = 0.0F;
        ringFirst.aimed = false;
        RingEffect.Options ringSecond = new RingEffect.Options ();
        ringSecond.speed = 10.0F;
        ringSecond.color = paletteG.color;
        ringSecond.sprite = GameConstants.ORB_BULLET;
        ringSecond.count = 0;
        ringSecond.fade = 0.0F;
        ringSecond.aimed = false;
        // The helpers form two chains. spreadWave goes into ringSpreadFirst with ringFirst, and
        // spreadPairWave (holding both spread sets) goes into ringSpreadSecond with ringSecond.
        // ringSpreadLoop holds both chains.
        BossStage$35 spreadWave = new BossStage$35 (this, spreadFirst, game, stage);
        BossStage$46 spreadPairWave = new BossStage$46 (this, spreadFirst, game, stage, spreadSecond);
        BossStage$57 ringSpreadFirst = new BossStage$57 (this, game, stage, ringFirst, spreadWave, paletteJ2);
        BossStage$65 ringSpreadSecond = new BossStage$65 (this, game, stage, ringSecond, spreadPairWave);
        BossStage$66 ringSpreadLoop = new BossStage$66 (this, ringSpreadFirst, ringSpreadSecond);
        AimedShot.AimedParams starShot = new AimedShot.AimedParams ();
        starShot.speed = 8.0F;
        starShot.color = paletteR.color;
        starShot.sprite = GameConstants.STAR_BULLET;
        com.badlogic.gdx.utils.a_2<Vector2> starOffsets = new com.badlogic.gdx.utils.a_2<> ();
        // Three offsets are made. Each is a new Vector2 (0, 200) handed index * 360 / 3, which
        // gives 0, 120 and 240 for indices 0, 1 and 2. A new vector per index keeps the three
        // apart.
        for (int index = 0; index < 3; index++) {
            Vector2 offset = new Vector2 (0.0F, 200.0F);
            offset.f (index * 360.0F / 3.0F);
            starOffsets.a (offset);
        }
        BossStage$67 starWave = new BossStage$67 (this, starOffsets, game, stage, starShot, paletteR);
        BossStage$68 starLoop = new BossStage$68 (this, starWave);
        // pause queues nothing but queueOption(100). scheduler2 takes it with add, after starLoop
        // at addAt 0 and ringSpreadLoop at addAt 1.
        DeferredCalls pause = new DeferredCalls (this);
        pause.queueOption (100);
        RandomScheduler scheduler2 = new RandomScheduler (game.getInputHandler (), false);
        scheduler2.addAt (0, starLoop);
        scheduler2.addAt (1, ringSpreadLoop);
        scheduler2.add (pause);
        // cardDone2 is given both to addPhaseUntil and to the looped DelayedSpawn, so the two
        // share one flag.
        BooleanState cardDone2 = new BooleanState (false);
        addPhaseUntil (3000, 10000, cardDone2);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.schedule (this, scheduler2));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        // DelayedSpawn gets the boss, the stage and cardDone2, and is attached as a loop task
        // beside the schedule and exit tasks.
        addTask (Tasks.scripts.loop (this, new DelayedSpawn (this, stage, cardDone2)));
        endPhase ();
        clearPhase ();

        ColorScheme paletteJ3 = ColorScheme.PALETTE_J;
        ColorScheme paletteG2 = ColorScheme.PALETTE_G;
        ColorScheme paletteR2 = ColorScheme.PALETTE_R;
        // openingRing is placed at addAt 0 of scheduler3, ahead of the queue that carries
        // largeLoop.
        BossStage$71 openingRing = new BossStage$71 (this, game, stage, paletteG2);
        // Each byDifficulty call is given three values for the stage to choose from. With the
        // third values the card gets 80 shots, 6 lines, 1 repeat, gap 5, speed 2.0 and lunatic
        // true; with the first, 15, 5, 5, 5, 2.0 and false.
        int shotCount = stage.byDifficulty (15, 20, 80).intValue ();
        int waveLines = stage.byDifficulty (5, 6, 6).intValue ();
        int waveRepeat = stage.byDifficulty (5, 5, 1).intValue ();
        int waveGap = stage.byDifficulty (5, 5, 5).intValue ();
        float waveSpeed = stage.byDifficulty (2.0F, 2.0F, 2.0F).floatValue ();
        boolean lunatic = stage.byDifficulty (Boolean.FALSE, Boolean.FALSE, Boolean.TRUE).booleanValue ();
        AimedShot.AimedParams mediumShot = new AimedShot.AimedParams ();
        // The speed is read as an int (12, 12 or 10) before it is stored.
        mediumShot.speed = stage.byDifficulty (12, 12, 10).intValue ();
        mediumShot.color = paletteG2.color;
        mediumShot.sprite = GameConstants.MEDIUM_BULLET;
        // Two schemes, paletteR2 then paletteJ3, handed to mediumWave in that order.
        CyclicList<ColorScheme> waveColors = new CyclicList<> ();
        waveColors.add (paletteR2);
        waveColors.add (paletteJ3);
        BossStage$72 mediumWave = new BossStage$72 (this, shotCount, waveLines, waveGap, mediumShot, waveColors, waveSpeed, lunatic, game, stage,
                paletteJ3);
        // mediumLoop gets waveRepeat (5, 5 or 1) with mediumWave and is attached as its own loop
        // task in the same phase as scheduler3.
        BossStage$73 mediumLoop = new BossStage$73 (this, mediumWave, waveRepeat);
        AimedShot.AimedParams largeFirst = new AimedShot.AimedParams ();
        largeFirst.speed = 10.0F;
        largeFirst.color = paletteG2.color;
        largeFirst.sprite = GameConstants.LARGE_BULLET;
        AimedShot.AimedParams largeSecond = new AimedShot.AimedParams ();
        largeSecond.speed = 10.0F;
        largeSecond.color = paletteG2.color;
        largeSecond.sprite = GameConstants.LARGE_BULLET;
        // largeSpread and largeRange are read through intValue and widened to float, so they
        // arrive as whole numbers: 20, 14, 14 and 80, 40, 40. largeFirst and largeSecond are
        // identical.
        int largeCount = stage.byDifficulty (14, 16, 20).intValue ();
        float largeSpread = stage.byDifficulty (20, 14, 14).intValue ();
        float largeRange = stage.byDifficulty (80, 40, 40).intValue ();
        BossStage$74 largeWave = new BossStage$74 (this, largeCount, game, stage, largeSpread, largeFirst, largeSecond, largeRange, paletteJ3);
        BossStage$75 largeLoop = new BossStage$75 (this, largeWave);
        DeferredCalls sequence3 = new DeferredCalls (this);
        sequence3.queue (largeLoop);
        sequence3.queueOption (100);
        RandomScheduler scheduler3 = new RandomScheduler (game.getInputHandler (), false);
        scheduler3.addAt (0, openingRing);
        scheduler3.add (sequence3);
        // DualShot gets getDepth () - 1: if getLayer returns 5, it gets 4.
        DualShot dualShot = new DualShot (game, stage, this, game.getLoader ().textures.ringInner, game.getLoader ().textures.ringOuter, paletteG2.color, getDepth () - 1);
        // Plain addPhase, so this card has no BooleanState of its own, and it attaches no move
        // task.
        addPhase (3000, 10000);
        beginPhase ();
        // This card makes two intro calls: play with paletteG2's color, then the usual playAt.
        Effects.intro.play (this, stage, paletteG2.color);
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.bullets.follow (dualShot));
        addTask (Tasks.scripts.schedule (this, scheduler3));
        addTask (Tasks.scripts.loop (this, mediumLoop));
        endPhase ();
        clearPhase ();

        ColorScheme paletteZ = ColorScheme.PALETTE_Z;
        ColorScheme shadeE2 = ColorScheme.SHADE_E;
        ColorScheme shadeH = ColorScheme.SHADE_H;
        // sweepTiming and sweepTiming2 below hold the same values. The two sweep waves differ only
        // in speed: 5 here against 2 in sweepWave2.
        SweepEffect.Timing sweepTiming = new SweepEffect.Timing ();
        sweepTiming.radius = 20.0F;
        sweepTiming.duration = 50;
        sweepTiming.delay = 10;
        sweepTiming.repeat = 10;
        sweepTiming.easeIn = com.badlogic.gdx.math.Interpolation.k_2;
        sweepTiming.easeOut = com.badlogic.gdx.math.Interpolation.k_2;
        SweepEffect.Wave sweepWave = new SweepEffect.Wave ();
        sweepWave.count = 10;
        sweepWave.color = paletteZ.color;
        sweepWave.sprite = GameConstants.SMALL_BULLET;
        sweepWave.interval = 30;
        sweepWave.minDelay = 10;
        sweepWave.maxDelay = 30;
        sweepWave.easing = com.badlogic.gdx.math.Interpolation.d;
        sweepWave.fadeEasing = com.badlogic.gdx.math.Interpolation.k_2;
        sweepWave.aimed = false;
        sweepWave.angle = 270.0F;
        sweepWave.speed = 5.0F;
        sweepWave.layers = 5;
        // The two blast sets share every value but radius: 80 in aura, used by columnSweep, and 50
        // in aura2, used by sweepBurst.
        SpellCardEffects.BlastParams aura = new SpellCardEffects.BlastParams ();
        aura.scheme = paletteZ;
        aura.radius = 80.0F;
        aura.speed = 3.0F;
        aura.offset = 0;
        aura.sound = game.getLoader ().sounds.charge;
        aura.duration = 60;
        // The cast truncates toward zero. A bounds width of 400 gives 400 / 45 = 8.9, so 8
        // columns, and any width under 45 gives 0.
        int columns = (int) (stage.getBounds ().width / 45.0F);
        BossStage$76 columnSweep = new BossStage$76 (this, stage, columns, aura, sweepWave, sweepTiming);
        SweepEffect.Timing sweepTiming2 = new SweepEffect.Timing ();
        sweepTiming2.radius = 20.0F;
        sweepTiming2.duration = 50;
        sweepTiming2.delay = 10;
        sweepTiming2.repeat = 10;
        sweepTiming2.easeIn = com.badlogic.gdx.math.Interpolation.k_2;
        sweepTiming2.easeOut = com.badlogic.gdx.math.Interpolation.k_2;
        SweepEffect.Wave sweepWave2 = new SweepEffect.Wave ();
        sweepWave2.count = 10;
        sweepWave2.color = paletteZ.color;
        sweepWave2.sprite = GameConstants.SMALL_BULLET;
        sweepWave2.interval = 30;
        sweepWave2.minDelay = 10;
        sweepWave2.maxDelay = 30;
        sweepWave2.easing = com.badlogic.gdx.math.Interpolation.d;
        sweepWave2.fadeEasing = com.badlogic.gdx.math.Interpolation.k_2;
        sweepWave2.aimed = false;
        sweepWave2.angle = 270.0F;
        sweepWave2.speed = 2.0F;
        sweepWave2.layers = 5;
        SpellCardEffects.BlastParams aura2 = new SpellCardEffects.BlastParams ();
        aura2.scheme = paletteZ;
        aura2.radius = 50.0F;
        aura2.speed = 3.0F;
        aura2.offset = 0;
        aura2.sound = game.getLoader ().sounds.charge;
        aura2.duration = 60;
        CyclicList<SweepEffect.Wave> sweepWaves = new CyclicList<> ();
        // Ninety separate Wave instances are constructed from sweepWave2, so each list entry is
        // its own object, not a second reference to sweepWave2.
        for (int index = 0; index < 90; index++) {
            sweepWaves.add (new SweepEffect.Wave (sweepWave2));
        }
        BossStage$77 sweepBurst = new BossStage$77 (this, sweepWave2, sweepWaves, stage, aura2, sweepTiming2);
        // riceFirst and riceSecond differ only in color, shadeE2 against shadeH.
        BurstShot.BurstParams riceFirst = new BurstShot.BurstParams ();
        riceFirst.speed = 7.0F;
        riceFirst.color = shadeE2.color;
        riceFirst.sprite = GameConstants.RICE_BULLET;
        BurstShot.BurstParams riceSecond = new BurstShot.BurstParams ();
        riceSecond.speed = 7.0F;
        riceSecond.color = shadeH.color;
        riceSecond.sprite = GameConstants.RICE_BULLET;
        BossStage$78 riceWave = new BossStage$78 (this, riceFirst, riceSecond, game, stage);
        BossStage$79 riceLoop = new BossStage$79 (this, riceWave);
        // Each card that wanders calls stage.areas.create with 100, 100 and 200 for its own area.
        RectGenerator moveArea = stage.areas.create (100.0F, 100.0F, 200.0F);
        // The queue runs: wander then charge into sweepBurst, 100, riceLoop, 60, the same two
        // again, then a wander with null where the others nest chargeThen, followed by columnSweep
        // as its own entry and 100.
        DeferredCalls sequence4 = new DeferredCalls (this);
        sequence4.queue (Scripts.spell.wanderThen (this, stage, moveArea, 1, Scripts.spell.chargeThen (this, stage, false, 3,
                AngleCache.defaultRotation, false, game.getLoader ().sounds.spellCard, paletteZ, game.getLoader ().animations.boss.chargeUp, sweepBurst)));
        sequence4.queueOption (100);
        sequence4.queue (riceLoop);
        sequence4.queueOption (60);
        sequence4.queue (Scripts.spell.wanderThen (this, stage, moveArea, 1, Scripts.spell.chargeThen (this, stage, false, 3,
                AngleCache.defaultRotation, false, game.getLoader ().sounds.spellCard, paletteZ, game.getLoader ().animations.boss.chargeUp, sweepBurst)));
        sequence4.queueOption (100);
        sequence4.queue (riceLoop);
        sequence4.queueOption (60);
        sequence4.queue (Scripts.spell.wanderThen (this, stage, moveArea, 1, null));
        sequence4.queue (columnSweep);
        sequence4.queueOption (100);
        RandomScheduler scheduler4 = new RandomScheduler (game.getInputHandler (), false);
        scheduler4.add (sequence4);
        // The phase flag is made inline, so this card's addPhaseUntil holds the only reference to
        // it.
        addPhaseUntil (3000, 10000, new BooleanState (false));
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.schedule (this, scheduler4));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        endPhase ();
        clearPhase ();

        // Six flags are created for this card and shared as follows. firstActive goes to shadeWave
        // and firstSwitch. secondActive goes to shadeWave, secondSwitch and thirdSwitch.
        // thirdActive goes to pinkWave and secondSwitch. firstReady goes to pinkWave, firstSwitch
        // and thirdSwitch. secondReady goes to orbWave and thirdSwitch. thirdReady goes to
        // orbWave, firstSwitch and secondSwitch.
        BooleanState firstActive = new BooleanState (false);
        BooleanState secondActive = new BooleanState (false);
        BooleanState thirdActive = new BooleanState (false);
        BooleanState firstReady = new BooleanState (false);
        BooleanState secondReady = new BooleanState (false);
        BooleanState thirdReady = new BooleanState (false);
        ColorScheme paletteP2 = ColorScheme.PALETTE_P;
        ColorScheme shadeG3 = ColorScheme.SHADE_G;
        ColorScheme paletteZ2 = ColorScheme.PALETTE_Z;
        // largeSprite goes into pinkShot and shadeShot, while pinkWave, shadeWave and orbWave each
        // take mediumSprite and smallSprite.
        int largeSprite = GameConstants.LARGE_BULLET;
        int mediumSprite = GameConstants.MEDIUM_BULLET;
        int smallSprite = GameConstants.SMALL_BULLET;
        // pinkShot and shadeShot below match (speed 8, large sprite, aimed false) apart from
        // color.
        AimedShot.AimedParams pinkShot = new AimedShot.AimedParams ();
        pinkShot.speed = 8.0F;
        pinkShot.color = paletteP2.color;
        pinkShot.sprite = largeSprite;
        pinkShot.aimed = false;
        // pinkWave holds pinkShot plus pinkSpray and pinkTrail, the two helpers built just before
        // it.
        BossStage$81 pinkTrail = new BossStage$81 (this, game, stage, paletteP2);
        BossStage$82 pinkSpray = new BossStage$82 (this, game, stage, paletteP2);
        BossStage$83 pinkWave = new BossStage$83 (this, game, stage, thirdActive, firstReady, pinkShot, pinkSpray, pinkTrail, mediumSprite, smallSprite);
        BossStage$84 pinkLoop = new BossStage$84 (this, pinkWave);
        AimedShot.AimedParams shadeShot = new AimedShot.AimedParams ();
        shadeShot.speed = 8.0F;
        shadeShot.color = shadeG3.color;
        shadeShot.sprite = largeSprite;
        shadeShot.aimed = false;
        BossStage$85 shadeTrail = new BossStage$85 (this, game, stage, shadeG3);
        BossStage$86 shadeWave = new BossStage$86 (this, game, stage, firstActive, secondActive, shadeShot, mediumSprite, shadeTrail, smallSprite);
        BossStage$87 shadeLoop = new BossStage$87 (this, shadeWave);
        RingEffect.Options orbRing = new RingEffect.Options ();
        orbRing.speed = 20.0F;
        orbRing.color = paletteZ2.color;
        orbRing.sprite = GameConstants.ORB_BULLET;
        orbRing.count = 0;
        orbRing.fade = 0.0F;
        orbRing.aimed = false;
        BossStage$88 orbWave = new BossStage$88 (this, game, stage, secondReady, thirdReady, orbRing, mediumSprite, smallSprite);
        BossStage$89 orbLoop = new BossStage$89 (this, orbWave);
        // secondSwitch and thirdSwitch are two BossStage$92 instances with different flag triples,
        // while firstSwitch is a BossStage$90.
        BossStage$90 firstSwitch = new BossStage$90 (this, stage, firstActive, firstReady, thirdReady);
        BossStage$92 secondSwitch = new BossStage$92 (this, stage, thirdActive, secondActive, thirdReady);
        BossStage$92 thirdSwitch = new BossStage$92 (this, stage, secondReady, secondActive, firstReady);
        RectGenerator moveArea2 = stage.areas.create (100.0F, 100.0F, 200.0F);
        // follower4 uses paletteP2's color, the low shot sound, -3 and fadeTo(0.9, 100).
        FollowerBullet follower4 = new FollowerBullet (game, stage, this, paletteP2.color, game.getLoader ().sounds.shotLow, -3.0F);
        follower4.fadeTo (0.9F, 100);
        // The queue has three rounds of one shape: a wander with null, a loop, queueOption(150),
        // then the switch built for that loop. shadeLoop pairs with firstSwitch, pinkLoop with
        // secondSwitch and orbLoop with thirdSwitch.
        DeferredCalls sequence5 = new DeferredCalls (this);
        sequence5.queue (Scripts.spell.wanderThen (this, stage, moveArea2, 1, null));
        sequence5.queue (shadeLoop);
        sequence5.queueOption (150);
        sequence5.queue (firstSwitch);
        sequence5.queue (Scripts.spell.wanderThen (this, stage, moveArea2, 1, null));
        sequence5.queue (pinkLoop);
        sequence5.queueOption (150);
        sequence5.queue (secondSwitch);
        sequence5.queue (Scripts.spell.wanderThen (this, stage, moveArea2, 1, null));
        sequence5.queue (orbLoop);
        sequence5.queueOption (150);
        sequence5.queue (thirdSwitch);
        RandomScheduler scheduler5 = new RandomScheduler (game.getInputHandler (), false);
        scheduler5.add (sequence5);
        addPhase (3000, 10000);
        beginPhase ();
        addTask (Tasks.bullets.follow (follower4));
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.schedule (this, scheduler5));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        endPhase ();
        clearPhase ();

        ColorScheme shadeB = ColorScheme.SHADE_B;
        ColorScheme shadeD2 = ColorScheme.SHADE_D;
        ColorScheme paletteW = ColorScheme.PALETTE_W;
        // riceShot goes into the RingSpawner together with shadeB; riceStreamLoop wraps that
        // spawner.
        AimedShot.AimedParams riceShot = new AimedShot.AimedParams ();
        riceShot.speed = 7.0F;
        riceShot.color = shadeB.color;
        riceShot.sprite = GameConstants.RICE_BULLET;
        AimedShot.AimedParams riceShot2 = new AimedShot.AimedParams ();
        riceShot2.speed = 7.0F;
        riceShot2.color = shadeD2.color;
        riceShot2.sprite = GameConstants.RICE_BULLET;
        RingSpawner riceStream = new RingSpawner (this, game, stage, shadeB, riceShot);
        BossStage$95 riceStreamLoop = new BossStage$95 (this, riceStream);
        // whiteRing sets count and fade to 0. whiteRingWave holds it, and whiteRingLoop wraps that
        // wave.
        RingEffect.Options whiteRing = new RingEffect.Options ();
        whiteRing.speed = 10.0F;
        whiteRing.color = paletteW.color;
        whiteRing.sprite = GameConstants.ORB_BULLET;
        whiteRing.count = 0;
        whiteRing.fade = 0.0F;
        BossStage$96 whiteRingWave = new BossStage$96 (this, game, stage, whiteRing);
        BossStage$97 whiteRingLoop = new BossStage$97 (this, whiteRingWave);
        // This queue opens with queueOption(50) before whiteRingLoop, the reverse of the
        // wrapper-then-option order most queues use.
        DeferredCalls sequence6 = new DeferredCalls (this);
        sequence6.queueOption (50);
        sequence6.queue (whiteRingLoop);
        RandomScheduler scheduler6 = new RandomScheduler (game.getInputHandler (), false);
        scheduler6.add (sequence6);
        BooleanState cardDone3 = new BooleanState (false);
        addPhaseUntil (3000, 10000, cardDone3);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        // The rice stream is attached through startWith, not loop or schedule, next to the
        // scheduler that carries the white rings.
        addTask (Tasks.scripts.startWith (this, riceStreamLoop));
        addTask (Tasks.scripts.schedule (this, scheduler6));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        // BossStage$98 gets cardDone3, the flag this phase was registered with, and is attached as
        // a loop task.
        addTask (Tasks.scripts.loop (this, new BossStage$98 (this, stage, cardDone3)));
        endPhase ();
        clearPhase ();

        ColorScheme shadeG4 = ColorScheme.SHADE_G;
        ColorScheme shadeD3 = ColorScheme.SHADE_D;
        // spawning starts false, and notSpawning wraps that same object. Both go to spawnRingWave
        // and spawnShotWave, so the two helpers see one shared flag and its NotCondition.
        // spawnReset below gets spawning as well.
        BooleanState spawning = new BooleanState (false);
        NotCondition notSpawning = new NotCondition (spawning);
        RingEffect.Options spawnRing = new RingEffect.Options ();
        spawnRing.speed = 20.0F;
        spawnRing.color = shadeG4.color;
        spawnRing.sprite = GameConstants.MEDIUM_BULLET;
        spawnRing.count = 20;
        spawnRing.fade = 0.7F;
        spawnRing.aimed = false;
        BossStage$99 spawnRingWave = new BossStage$99 (this, game, stage, spawnRing, spawning, notSpawning, shadeG4);
        BossStage$100 spawnRingLoop = new BossStage$100 (this, spawnRingWave);
        AimedShot.AimedParams spawnShot = new AimedShot.AimedParams ();
        spawnShot.speed = 7.0F;
        spawnShot.color = shadeG4.color;
        spawnShot.sprite = GameConstants.RICE_BULLET;
        // The spawn bullet uses shadeG4's light color, radius 30, duration 100, k_2 on both ends
        // and scale 0.5.
        SpawnBullet.Params spawnBullet = new SpawnBullet.Params ();
        spawnBullet.color = shadeG4.lightColor;
        spawnBullet.radius = 30.0F;
        spawnBullet.duration = 100;
        spawnBullet.easeIn = com.badlogic.gdx.math.Interpolation.k_2;
        spawnBullet.easeOut = com.badlogic.gdx.math.Interpolation.k_2;
        spawnBullet.scale = 0.5F;
        BossStage$101 spawnShotWave = new BossStage$101 (this, game, stage, spawnShot, spawning, notSpawning, shadeD3, shadeG4);
        // spawnWave receives spawnBullet, spawnRingLoop and spawnShotWave; the queue names only
        // spawnWave.
        BossStage$103 spawnWave = new BossStage$103 (this, game, stage, spawnBullet, spawnRingLoop, spawnShotWave);
        // bigRing and smallRing differ only in speed, 20 against 15; both use count 20 and fade
        // 0.7.
        RingEffect.Options bigRing = new RingEffect.Options ();
        bigRing.speed = 20.0F;
        bigRing.color = shadeG4.color;
        bigRing.sprite = GameConstants.MEDIUM_BULLET;
        bigRing.count = 20;
        bigRing.fade = 0.7F;
        bigRing.aimed = false;
        RingEffect.Options smallRing = new RingEffect.Options ();
        smallRing.speed = 15.0F;
        smallRing.color = shadeG4.color;
        smallRing.sprite = GameConstants.MEDIUM_BULLET;
        smallRing.count = 20;
        smallRing.fade = 0.7F;
        smallRing.aimed = false;
        BossStage$104 doubleRingWave = new BossStage$104 (this, game, stage, bigRing, smallRing);
        BossStage$105 doubleRingLoop = new BossStage$105 (this, doubleRingWave, shadeG4, stage, game);
        BossStage$106 spawnReset = new BossStage$106 (this, stage, spawning);
        // FollowAttack gets the boss, the stage and doubleRingLoop. The queue starts with it, then
        // spawnWave, then the charge carrying spawnReset, then queueOption(200).
        FollowAttack doubleRingStart = new FollowAttack (this, stage, doubleRingLoop);
        DeferredCalls sequence7 = new DeferredCalls (this);
        sequence7.queue (doubleRingStart);
        sequence7.queue (spawnWave);
        // This chargeThen takes ColorScheme.PALETTE_F straight from ColorScheme rather than from a
        // local.
        sequence7.queue (Scripts.spell.chargeThen (this, stage, false, 3, AngleCache.defaultRotation, false,
                game.getLoader ().sounds.spellCard, ColorScheme.PALETTE_F, game.getLoader ().animations.boss.chargeUp, spawnReset));
        sequence7.queueOption (200);
        RandomScheduler scheduler7 = new RandomScheduler (game.getInputHandler (), false);
        scheduler7.add (sequence7);
        addPhase (3000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.schedule (this, scheduler7));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        endPhase ();
        clearPhase ();

        ColorScheme paletteJ4 = ColorScheme.PALETTE_J;
        ColorScheme shadeB2 = ColorScheme.SHADE_B;
        ColorScheme paletteZ3 = ColorScheme.PALETTE_Z;
        // smallLoop is placed at addAt 0 of scheduler8. The pale bursts (shadeB2's and paletteZ3's
        // pale colors, medium sprite) run through the queue with queueOption(25).
        AimedShot.AimedParams smallShot = new AimedShot.AimedParams ();
        smallShot.speed = 8.0F;
        smallShot.color = paletteJ4.color;
        smallShot.sprite = GameConstants.SMALL_BULLET;
        BossStage$108 smallWave = new BossStage$108 (this, game, stage, smallShot, paletteJ4);
        BossStage$109 smallLoop = new BossStage$109 (this, smallWave);
        BurstShot.BurstParams paleFirst = new BurstShot.BurstParams ();
        paleFirst.speed = 8.0F;
        paleFirst.color = shadeB2.paleColor;
        paleFirst.sprite = GameConstants.MEDIUM_BULLET;
        BurstShot.BurstParams paleSecond = new BurstShot.BurstParams ();
        paleSecond.speed = 8.0F;
        paleSecond.color = paletteZ3.paleColor;
        paleSecond.sprite = GameConstants.MEDIUM_BULLET;
        BossStage$110 paleWave = new BossStage$110 (this, paleFirst, paleSecond, game, stage, shadeB2);
        BossStage$111 paleLoop = new BossStage$111 (this, paleWave);
        DeferredCalls sequence8 = new DeferredCalls (this);
        sequence8.queue (paleLoop);
        sequence8.queueOption (25);
        RandomScheduler scheduler8 = new RandomScheduler (game.getInputHandler (), false);
        scheduler8.addAt (0, smallLoop);
        scheduler8.add (sequence8);
        BooleanState cardDone4 = new BooleanState (false);
        // Three followers in paletteJ4's color. follower5 has the low sound, -3 and fadeTo(0.9,
        // 100); follower6 (high sound) and follower7 (mid sound) share 3 and fadeTo(0.9, 30).
        FollowerBullet follower5 = new FollowerBullet (game, stage, this, paletteJ4.color, game.getLoader ().sounds.shotLow, -3.0F);
        FollowerBullet follower6 = new FollowerBullet (game, stage, this, paletteJ4.color, game.getLoader ().sounds.shotHigh, 3.0F);
        FollowerBullet follower7 = new FollowerBullet (game, stage, this, paletteJ4.color, game.getLoader ().sounds.shotMid, 3.0F);
        follower5.fadeTo (0.9F, 100);
        follower6.fadeTo (0.9F, 30);
        follower7.fadeTo (0.9F, 30);
        addPhaseUntil (3000, 10000, cardDone4);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.bullets.follow (follower5));
        addTask (Tasks.bullets.follow (follower6));
        addTask (Tasks.bullets.follow (follower7));
        addTask (Tasks.scripts.schedule (this, scheduler8));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        // BossStage$112 holds cardDone4, the flag this card's phase was registered with.
        addTask (Tasks.scripts.loop (this, new BossStage$112 (this, stage, cardDone4)));
        endPhase ();
        clearPhase ();

        ColorScheme paletteW2 = ColorScheme.PALETTE_W;
        ColorScheme shadeG5 = ColorScheme.SHADE_G;
        ColorScheme shadeH2 = ColorScheme.SHADE_H;
        ColorScheme paletteZ4 = ColorScheme.PALETTE_Z;
        ColorScheme shadeB3 = ColorScheme.SHADE_B;
        // chargeDone is shared by chargeWave and chargeReset. The queue reaches chargeReset only
        // through the chargeThen near its end.
        BooleanState chargeDone = new BooleanState (false);
        AimedShot.AimedParams whiteShot = new AimedShot.AimedParams ();
        whiteShot.speed = 8.0F;
        whiteShot.color = paletteW2.color;
        whiteShot.sprite = GameConstants.MEDIUM_BULLET;
        BossStage$114 whiteWave = new BossStage$114 (this, game, stage, whiteShot, paletteW2);
        BossStage$115 whiteLoop = new BossStage$115 (this, whiteWave);
        RingEffect.Options shadeRing = new RingEffect.Options ();
        shadeRing.speed = 20.0F;
        shadeRing.color = shadeH2.color;
        shadeRing.sprite = GameConstants.MEDIUM_BULLET;
        shadeRing.count = 20;
        shadeRing.fade = 0.7F;
        // lightBurst and darkBurst take shadeG5's light and dark colors at speed 6 with the large
        // sprite. delayedShot (aimed false, delay 100) joins them in burstSpawnWave.
        BurstShot.BurstParams lightBurst = new BurstShot.BurstParams ();
        lightBurst.speed = 6.0F;
        lightBurst.color = shadeG5.lightColor;
        lightBurst.sprite = GameConstants.LARGE_BULLET;
        BurstShot.BurstParams darkBurst = new BurstShot.BurstParams ();
        darkBurst.speed = 6.0F;
        darkBurst.color = shadeG5.darkColor;
        darkBurst.sprite = GameConstants.LARGE_BULLET;
        AimedShot.AimedParams delayedShot = new AimedShot.AimedParams ();
        delayedShot.speed = 6.0F;
        delayedShot.color = shadeH2.color;
        delayedShot.sprite = GameConstants.MEDIUM_BULLET;
        delayedShot.aimed = false;
        delayedShot.delay = 100;
        BurstShot.BurstParams fillerBurst = new BurstShot.BurstParams ();
        fillerBurst.speed = 5.0F;
        fillerBurst.color = paletteZ4.color;
        fillerBurst.sprite = GameConstants.SMALL_BULLET;
        SpawnBullet.Params spawnBullet2 = new SpawnBullet.Params ();
        spawnBullet2.color = ColorScheme.PALETTE_J.lightColor;
        spawnBullet2.radius = 15.0F;
        spawnBullet2.duration = 30;
        spawnBullet2.easeIn = com.badlogic.gdx.math.Interpolation.k_2;
        spawnBullet2.easeOut = com.badlogic.gdx.math.Interpolation.k_2;
        // The helpers nest from the inside out: spawnWave2 goes into burstSpawnWave, which goes
        // into chargeWave with shadeRing and chargeDone, and chargeLoop wraps chargeWave.
        BossStage$116 spawnWave2 = new BossStage$116 (this, stage, game, spawnBullet2);
        BossStage$117 burstSpawnWave = new BossStage$117 (this, stage, game, lightBurst, darkBurst, spawnWave2, delayedShot, shadeH2);
        BossStage$118 chargeWave = new BossStage$118 (this, game, stage, shadeRing, chargeDone, burstSpawnWave, paletteW2);
        BossStage$119 chargeLoop = new BossStage$119 (this, chargeWave);
        BossStage$120 chargeReset = new BossStage$120 (this, chargeDone);
        RectGenerator moveArea3 = stage.areas.create (100.0F, 100.0F, 200.0F);
        DeferredCalls sequence9 = new DeferredCalls (this);
        // The queue runs: spin into whiteLoop, wander with 30, spin into whiteLoop again, move to
        // positions.at(0, 0), spin into chargeLoop, queueOption(100), a charge into chargeReset,
        // queueOption(200), then a wander with 100.
        sequence9.queue (Scripts.spell.spinThen (this, true, 3, AngleCache.defaultRotation, true, whiteLoop));
        sequence9.queue (Scripts.spell.wanderThen (this, stage, moveArea3, 30, null));
        sequence9.queue (Scripts.spell.spinThen (this, true, 3, AngleCache.defaultRotation, true, whiteLoop));
        sequence9.queue (Scripts.spell.moveTo (this, stage, stage.positions.at (0, 0)));
        sequence9.queue (Scripts.spell.spinThen (this, true, 3, AngleCache.defaultRotation, true, chargeLoop));
        sequence9.queueOption (100);
        // This chargeThen passes true as its first flag, where every charge before it passes
        // false.
        sequence9.queue (Scripts.spell.chargeThen (this, stage, true, 3, AngleCache.defaultRotation, false,
                game.getLoader ().sounds.spellCard, paletteW2, game.getLoader ().animations.boss.chargeUp, chargeReset));
        sequence9.queueOption (200);
        sequence9.queue (Scripts.spell.wanderThen (this, stage, moveArea3, 100, null));
        RandomScheduler scheduler9 = new RandomScheduler (game.getInputHandler (), false);
        scheduler9.add (sequence9);
        addPhase (3000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        // drift is started directly, outside addTask, with moveArea3, 100.0, 100 and null. This
        // card attaches no move task.
        Effects.drift.start (this, stage, moveArea3, 100.0F, 100, null);
        addTask (Tasks.scripts.schedule (this, scheduler9));
        endPhase ();
        clearPhase ();

        ColorScheme paletteW3 = ColorScheme.PALETTE_W;
        ColorScheme shadeG6 = ColorScheme.SHADE_G;
        ColorScheme shadeH3 = ColorScheme.SHADE_H;
        ColorScheme paletteZ5 = ColorScheme.PALETTE_Z;
        ColorScheme shadeB4 = ColorScheme.SHADE_B;
        // whiteLight and whiteDark use speed 6 with the large sprite. shadeLight and shadeDark
        // below use the same values but add aimed false and delay 100.
        BurstShot.BurstParams whiteLight = new BurstShot.BurstParams ();
        whiteLight.speed = 6.0F;
        whiteLight.color = paletteW3.lightColor;
        whiteLight.sprite = GameConstants.LARGE_BULLET;
        BurstShot.BurstParams whiteDark = new BurstShot.BurstParams ();
        whiteDark.speed = 6.0F;
        whiteDark.color = paletteW3.darkColor;
        whiteDark.sprite = GameConstants.LARGE_BULLET;
        BurstShot.BurstParams shadeLight = new BurstShot.BurstParams ();
        shadeLight.speed = 6.0F;
        shadeLight.color = shadeG6.lightColor;
        shadeLight.sprite = GameConstants.LARGE_BULLET;
        shadeLight.aimed = false;
        shadeLight.delay = 100;
        BurstShot.BurstParams shadeDark = new BurstShot.BurstParams ();
        shadeDark.speed = 6.0F;
        shadeDark.color = shadeG6.darkColor;
        shadeDark.sprite = GameConstants.LARGE_BULLET;
        shadeDark.aimed = false;
        shadeDark.delay = 100;
        AimedShot.AimedParams delayedShot2 = new AimedShot.AimedParams ();
        delayedShot2.speed = 6.0F;
        delayedShot2.color = shadeH3.color;
        delayedShot2.sprite = GameConstants.MEDIUM_BULLET;
        delayedShot2.aimed = false;
        delayedShot2.delay = 100;
        BurstShot.BurstParams fillerFirst = new BurstShot.BurstParams ();
        fillerFirst.speed = 5.0F;
        fillerFirst.color = paletteZ5.color;
        fillerFirst.sprite = GameConstants.SMALL_BULLET;
        BurstShot.BurstParams fillerSecond = new BurstShot.BurstParams ();
        fillerSecond.speed = 5.0F;
        fillerSecond.color = shadeB4.color;
        fillerSecond.sprite = GameConstants.SMALL_BULLET;
        // The helpers nest from the inside: fillerWave (two small bursts at speed 5) goes into
        // delayedWave with delayedShot2, which goes into crossWave with the four large bursts, and
        // crossLoop wraps crossWave.
        BossStage$121 fillerWave = new BossStage$121 (this, stage, game, fillerFirst, fillerSecond, paletteZ5);
        BossStage$122 delayedWave = new BossStage$122 (this, game, stage, delayedShot2, fillerWave);
        BossStage$123 crossWave = new BossStage$123 (this, game, stage, whiteLight, whiteDark, shadeLight, shadeDark, delayedWave);
        BossStage$125 crossLoop = new BossStage$125 (this, crossWave);
        RectGenerator moveArea4 = stage.areas.create (100.0F, 100.0F, 200.0F);
        // flash runs first, then crossLoop, queueOption(400) and a wander with 100.
        DeferredCalls sequence10 = new DeferredCalls (this);
        sequence10.queue (Scripts.spell.flash (this, stage, paletteW3.color, com.badlogic.gdx.graphics.Color.A));
        sequence10.queue (crossLoop);
        sequence10.queueOption (400);
        sequence10.queue (Scripts.spell.wanderThen (this, stage, moveArea4, 100, null));
        RandomScheduler scheduler10 = new RandomScheduler (game.getInputHandler (), false);
        scheduler10.add (sequence10);
        addPhase (3000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        // Here the exit task is attached before drift starts and before the schedule task.
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        Effects.drift.start (this, stage, moveArea4, 100.0F, 100, null);
        addTask (Tasks.scripts.schedule (this, scheduler10));
        endPhase ();
        clearPhase ();

        ColorScheme paletteT = ColorScheme.PALETTE_T;
        // tealLight and tealDark take paletteT's light and dark colors at speed 6 with the small
        // sprite, and both go into tealWave.
        BurstShot.BurstParams tealLight = new BurstShot.BurstParams ();
        tealLight.speed = 6.0F;
        tealLight.color = paletteT.lightColor;
        tealLight.sprite = GameConstants.SMALL_BULLET;
        BurstShot.BurstParams tealDark = new BurstShot.BurstParams ();
        tealDark.speed = 6.0F;
        tealDark.color = paletteT.darkColor;
        tealDark.sprite = GameConstants.SMALL_BULLET;
        BossStage$126 tealWave = new BossStage$126 (this, game, stage, tealLight, tealDark);
        BossStage$127 tealLoop = new BossStage$127 (this, tealWave);
        DeferredCalls sequence11 = new DeferredCalls (this);
        sequence11.queue (tealLoop);
        sequence11.queueOption (300);
        RandomScheduler scheduler11 = new RandomScheduler (game.getInputHandler (), false);
        scheduler11.add (sequence11);
        addPhase (3000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.schedule (this, scheduler11));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        endPhase ();
        clearPhase ();

        ColorScheme paletteQ = ColorScheme.PALETTE_Q;
        ColorScheme paletteU2 = ColorScheme.PALETTE_U;
        // Shots and rings come in paletteQ and paletteU2 pairs. The shots run at speed 8 with the
        // small sprite; the rings run at speed 15 with count 30 and fade 0.6.
        AimedShot.AimedParams firstShot = new AimedShot.AimedParams ();
        firstShot.speed = 8.0F;
        firstShot.color = paletteQ.color;
        firstShot.sprite = GameConstants.SMALL_BULLET;
        AimedShot.AimedParams secondShot = new AimedShot.AimedParams ();
        secondShot.speed = 8.0F;
        secondShot.color = paletteU2.color;
        secondShot.sprite = GameConstants.SMALL_BULLET;
        RingEffect.Options firstRing = new RingEffect.Options ();
        firstRing.speed = 15.0F;
        firstRing.color = paletteQ.color;
        firstRing.sprite = GameConstants.SMALL_BULLET;
        firstRing.count = 30;
        firstRing.fade = 0.6F;
        RingEffect.Options secondRing = new RingEffect.Options ();
        secondRing.speed = 15.0F;
        secondRing.color = paletteU2.color;
        secondRing.sprite = GameConstants.SMALL_BULLET;
        secondRing.count = 30;
        secondRing.fade = 0.6F;
        // twinShotWave goes inside twinRingWave with both rings, and twinLoop wraps that. The
        // queue charges into twinLoop, takes queueOption(400), then patrols stage.areas.upper with
        // 100 and 5.
        BossStage$128 twinShotWave = new BossStage$128 (this, game, firstShot, paletteQ, secondShot, paletteU2, stage);
        BossStage$129 twinRingWave = new BossStage$129 (this, stage, game, firstRing, secondRing, twinShotWave);
        BossStage$130 twinLoop = new BossStage$130 (this, twinRingWave);
        DeferredCalls sequence12 = new DeferredCalls (this);
        sequence12.queue (Scripts.spell.chargeThen (this, stage, false, 3, AngleCache.defaultRotation, false,
                game.getLoader ().sounds.spellCard, paletteQ, game.getLoader ().animations.boss.chargeUp, twinLoop));
        sequence12.queueOption (400);
        sequence12.queue (Scripts.spell.patrol (this, stage.areas.upper, 100.0F, 5.0F));
        RandomScheduler scheduler12 = new RandomScheduler (game.getInputHandler (), false);
        scheduler12.add (sequence12);
        addPhase (3000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.schedule (this, scheduler12));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        endPhase ();
        clearPhase ();

        ColorScheme paletteL = ColorScheme.PALETTE_L;
        ColorScheme paletteO = ColorScheme.PALETTE_O;
        // spawnBullet3 uses paletteL's light color, radius 15, duration 30 and k_2 on both ends.
        SpawnBullet.Params spawnBullet3 = new SpawnBullet.Params ();
        spawnBullet3.color = paletteL.lightColor;
        spawnBullet3.radius = 15.0F;
        spawnBullet3.duration = 30;
        spawnBullet3.easeIn = com.badlogic.gdx.math.Interpolation.k_2;
        spawnBullet3.easeOut = com.badlogic.gdx.math.Interpolation.k_2;
        RingEffect.Options riceRing = new RingEffect.Options ();
        riceRing.speed = 10.0F;
        riceRing.color = paletteL.color;
        riceRing.sprite = GameConstants.RICE_BULLET;
        riceRing.count = 60;
        riceRing.fade = 0.8F;
        riceRing.aimed = false;
        // riceRingCopy is a second RingEffect.Options constructed from riceRing (speed 10, count
        // 60, fade 0.8, aimed false), so riceRingWave receives two distinct objects.
        RingEffect.Options riceRingCopy = new RingEffect.Options (riceRing);
        AimedShot.AimedParams orangeShot = new AimedShot.AimedParams ();
        orangeShot.speed = 8.0F;
        orangeShot.color = paletteO.color;
        orangeShot.sprite = GameConstants.SMALL_BULLET;
        BossStage$131 orangeWave = new BossStage$131 (this, orangeShot, game, stage, paletteL);
        BossStage$132 riceRingWave = new BossStage$132 (this, game, stage, riceRing, riceRingCopy);
        // orbitWave receives spawnBullet3, both schemes, orangeWave and riceRingWave. It is the
        // only entry of its queue, with no queueOption after it.
        BossStage$133 orbitWave = new BossStage$133 (this, game, stage, spawnBullet3, paletteL, paletteO, orangeWave, riceRingWave);
        DeferredCalls sequence13 = new DeferredCalls (this);
        sequence13.queue (orbitWave);
        RandomScheduler scheduler13 = new RandomScheduler (game.getInputHandler (), false);
        scheduler13.add (sequence13);
        BooleanState cardDone5 = new BooleanState (false);
        // glowOrb is a BulletCopier in paletteL's glow color; it is the object handed to
        // Motions.orbit.around below.
        BulletCopier glowOrb = new BulletCopier (game, stage, paletteL.glowColor, this);
        DualShot dualShot2 = new DualShot (game, stage, this, game.getLoader ().textures.ringInner, game.getLoader ().textures.ringOuter, paletteL.color, getDepth () - 1);
        addPhaseUntil (3000, 10000, cardDone5);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.bullets.follow (dualShot2));
        // getPosition () is evaluated once here, and the orbit task built with it and 20 is
        // wrapped in a guard on cardDone5, the same flag addPhaseUntil was given.
        addTask (Tasks.guards.until (Motions.orbit.around (getPosition (), glowOrb, 20.0F), cardDone5));
        addTask (Tasks.scripts.schedule (this, scheduler13));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        endPhase ();
        clearPhase ();

        // cardDone6 goes only to heavyReset. The queue reaches heavyReset through a charge with 1
        // in place of the 3 that most charges pass.
        BooleanState cardDone6 = new BooleanState (false);
        ColorScheme paletteJ5 = ColorScheme.PALETTE_J;
        ColorScheme shadeC2 = ColorScheme.SHADE_C;
        ColorScheme paletteO2 = ColorScheme.PALETTE_O;
        // splitShot (speed 7, paletteO2, medium) goes into splitWave, which heavyWave receives
        // along with heavyShot and shadeC2.
        AimedShot.AimedParams heavyShot = new AimedShot.AimedParams ();
        heavyShot.speed = 12.0F;
        heavyShot.color = paletteJ5.color;
        heavyShot.sprite = GameConstants.SMALL_BULLET;
        heavyShot.aimed = false;
        AimedShot.AimedParams splitShot = new AimedShot.AimedParams ();
        splitShot.speed = 7.0F;
        splitShot.color = paletteO2.color;
        splitShot.sprite = GameConstants.MEDIUM_BULLET;
        BossStage$134 splitWave = new BossStage$134 (this, game, stage, splitShot, paletteO2);
        BossStage$136 heavyWave = new BossStage$136 (this, stage, game, heavyShot, shadeC2, splitWave, paletteJ5);
        BossStage$137 heavyLoop = new BossStage$137 (this, heavyWave);
        BossStage$138 heavyReset = new BossStage$138 (this, cardDone6);
        DeferredCalls sequence14 = new DeferredCalls (this);
        // The queue opens with queueOption(300) before the charge into heavyReset. heavyLoop does
        // not go through the queue; it is attached as its own loop task.
        sequence14.queueOption (300);
        sequence14.queue (Scripts.spell.chargeThen (this, stage, false, 1, AngleCache.defaultRotation, false,
                game.getLoader ().sounds.spellCard, paletteJ5, game.getLoader ().animations.boss.chargeUp, heavyReset));
        RandomScheduler scheduler14 = new RandomScheduler (game.getInputHandler (), false);
        scheduler14.add (sequence14);
        addPhase (3000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.loop (this, heavyLoop));
        addTask (Tasks.scripts.schedule (this, scheduler14));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        endPhase ();
        clearPhase ();

        ColorScheme paletteK = ColorScheme.PALETTE_K;
        ColorScheme paletteW4 = ColorScheme.PALETTE_W;
        // This card is a single looping wave at speed 15 with paletteK's color and the small
        // sprite, with no queue or scheduler.
        AimedShot.AimedParams fastShot = new AimedShot.AimedParams ();
        fastShot.speed = 15.0F;
        fastShot.color = paletteK.color;
        fastShot.sprite = GameConstants.SMALL_BULLET;
        BossStage$139 fastWave = new BossStage$139 (this, game, stage, fastShot, paletteW4);
        BossStage$140 fastLoop = new BossStage$140 (this, fastWave);
        addPhase (3000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.loop (this, fastLoop));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        endPhase ();
        clearPhase ();

        ColorScheme paletteG3 = ColorScheme.PALETTE_G;
        ColorScheme paletteG4 = ColorScheme.PALETTE_G;
        ColorScheme paletteN = ColorScheme.PALETTE_N;
        ColorScheme paletteN2 = ColorScheme.PALETTE_N;
        ColorScheme paletteI = ColorScheme.PALETTE_I;
        ColorScheme paletteI2 = ColorScheme.PALETTE_I;
        // Four side flags, one per color and side, all starting false.
        BooleanState greenLeft = new BooleanState (false);
        BooleanState blueLeft = new BooleanState (false);
        BooleanState greenRight = new BooleanState (false);
        BooleanState blueRight = new BooleanState (false);
        // greenOneSide and blueOneSide each pair the left and right flag of one color. allIdle
        // nests a NotCondition of each of the four flags under two levels of AndCondition. All
        // three conditions go into sideWave together with the flags.
        XorCondition greenOneSide = new XorCondition (greenLeft, greenRight);
        XorCondition blueOneSide = new XorCondition (blueLeft, blueRight);
        AndCondition allIdle = new AndCondition (new AndCondition (new NotCondition (greenLeft),
                new NotCondition (blueLeft)),
                new AndCondition (new NotCondition (greenRight),
                new NotCondition (blueRight)));
        AimedShot.AimedParams greenShot = new AimedShot.AimedParams ();
        greenShot.speed = 8.0F;
        greenShot.color = paletteG3.color;
        greenShot.sprite = GameConstants.MEDIUM_BULLET;
        AimedShot.AimedParams blueShot = new AimedShot.AimedParams ();
        blueShot.speed = 8.0F;
        blueShot.color = paletteN.color;
        blueShot.sprite = GameConstants.MEDIUM_BULLET;
        AimedShot.AimedParams violetShot = new AimedShot.AimedParams ();
        violetShot.speed = 8.0F;
        violetShot.color = paletteI.color;
        violetShot.sprite = GameConstants.MEDIUM_BULLET;
        // sideWave takes the green and blue shot sets with their schemes, conditions and flags,
        // plus allIdle. tripleLoop then holds both tripleWave and sideWave.
        BossStage$141 sideWave = new BossStage$141 (this, greenShot, paletteG4, greenOneSide, greenLeft, greenRight, blueShot, paletteN2, blueOneSide, blueLeft, blueRight, game, stage, allIdle);
        new BossStage$142 (this, game, stage, paletteI2);
        BossStage$143 tripleWave = new BossStage$143 (this, greenShot, blueShot, game, stage, violetShot);
        BossStage$144 tripleLoop = new BossStage$144 (this, tripleWave, sideWave);
        // Each of the four On helpers pairs one scheme with one flag (green left, blue left, green
        // right, blue right), and sidesOff holds all four flags.
        BossStage$145 greenLeftOn = new BossStage$145 (this, stage, paletteG3, greenLeft);
        BossStage$147 blueLeftOn = new BossStage$147 (this, stage, paletteN, blueLeft);
        BossStage$148 greenRightOn = new BossStage$148 (this, stage, paletteG3, greenRight);
        BossStage$149 blueRightOn = new BossStage$149 (this, stage, paletteN, blueRight);
        BossStage$150 sidesOff = new BossStage$150 (this, greenLeft, blueLeft, greenRight, blueRight);
        // The queue runs: queueOption(100), move to (-100, 200), tripleLoop, move to (100, 200),
        // tripleLoop, move to the top corner. Then come charges into greenLeftOn, blueLeftOn,
        // greenRightOn and blueRightOn, separated by 15, 100 and 15, with 100 after the last, and
        // finally sidesOff.
        DeferredCalls sequence15 = new DeferredCalls (this);
        sequence15.queueOption (100);
        sequence15.queue (Scripts.spell.moveToPoint (this, -100.0F, 200.0F, 30, com.badlogic.gdx.math.Interpolation.f));
        sequence15.queue (tripleLoop);
        sequence15.queue (Scripts.spell.moveToPoint (this, 100.0F, 200.0F, 30, com.badlogic.gdx.math.Interpolation.f));
        sequence15.queue (tripleLoop);
        // Third corner of an equilateral triangle with side 200 above y = 200
        sequence15.queue (Scripts.spell.moveToPoint (this, 0.0F, (float) (Math.sqrt (3.0) * 200.0 / 2.0 + 200.0), 30, com.badlogic.gdx.math.Interpolation.f));
        sequence15.queue (Scripts.spell.chargeThen (this, stage, false, 1, AngleCache.defaultRotation, false,
                game.getLoader ().sounds.spellCard, paletteG3, game.getLoader ().animations.boss.chargeUp, greenLeftOn));
        sequence15.queueOption (15);
        sequence15.queue (Scripts.spell.chargeThen (this, stage, false, 1, AngleCache.defaultRotation, false,
                game.getLoader ().sounds.spellCard, paletteN, game.getLoader ().animations.boss.chargeUp, blueLeftOn));
        sequence15.queueOption (100);
        // Only the green right charge passes true as its first flag; the other three side charges
        // pass false.
        sequence15.queue (Scripts.spell.chargeThen (this, stage, true, 1, AngleCache.defaultRotation, false,
                game.getLoader ().sounds.spellCard, paletteG3, game.getLoader ().animations.boss.chargeUp, greenRightOn));
        sequence15.queueOption (15);
        sequence15.queue (Scripts.spell.chargeThen (this, stage, false, 1, AngleCache.defaultRotation, false,
                game.getLoader ().sounds.spellCard, paletteN, game.getLoader ().animations.boss.chargeUp, blueRightOn));
        sequence15.queueOption (100);
        sequence15.queue (sidesOff);
        RandomScheduler scheduler15 = new RandomScheduler (game.getInputHandler (), false);
        scheduler15.add (sequence15);
        addPhase (3000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.schedule (this, scheduler15));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        endPhase ();
        clearPhase ();

        ColorScheme paletteJ6 = ColorScheme.PALETTE_J;
        ColorScheme paletteO3 = ColorScheme.PALETTE_O;
        ColorScheme shadeB5 = ColorScheme.SHADE_B;
        // burstRing is the only options object in the constructor that sets loop, here to false;
        // it uses count 30 and fade 0.75.
        RingEffect.Options burstRing = new RingEffect.Options ();
        burstRing.speed = 15.0F;
        burstRing.color = paletteJ6.color;
        burstRing.sprite = GameConstants.MEDIUM_BULLET;
        burstRing.count = 30;
        burstRing.fade = 0.75F;
        burstRing.loop = false;
        AimedShot.AimedParams burstShot = new AimedShot.AimedParams ();
        burstShot.speed = 9.0F;
        burstShot.color = paletteJ6.color;
        burstShot.sprite = GameConstants.MEDIUM_BULLET;
        BossStage$151 burstShotWave = new BossStage$151 (this, game, stage, burstShot, paletteO3, paletteJ6);
        BossStage$152 burstRingWave = new BossStage$152 (this, game, stage, burstRing, burstShotWave, paletteJ6);
        BossStage$153 burstRingLoop = new BossStage$153 (this, burstRingWave);
        AimedShot.AimedParams sideShot = new AimedShot.AimedParams ();
        sideShot.speed = 15.0F;
        sideShot.color = shadeB5.color;
        sideShot.sprite = GameConstants.SMALL_BULLET;
        // sideShot (speed 15, shadeB5, small sprite) goes to sideShotWave, which sideShotLoop
        // wraps.
        BossStage$154 sideShotWave = new BossStage$154 (this, game, stage, sideShot, shadeB5);
        BossStage$155 sideShotLoop = new BossStage$155 (this, sideShotWave);
        // The queue runs sideShotLoop, a glide to the center with 5, sideShotLoop again, another
        // glide, and a leave toward the bottom. It ends with two charges into burstRingLoop that
        // differ only in their first flag, then queueOption(100).
        DeferredCalls sequence16 = new DeferredCalls (this);
        sequence16.queue (sideShotLoop);
        sequence16.queue (Scripts.spell.glideTo (this, stage.areas.center, 5.0F, com.badlogic.gdx.math.Interpolation.f));
        sequence16.queue (sideShotLoop);
        sequence16.queue (Scripts.spell.glideTo (this, stage.areas.center, 5.0F, com.badlogic.gdx.math.Interpolation.f));
        sequence16.queue (Scripts.spell.leave (this, Direction.BOTTOM));
        sequence16.queue (Scripts.spell.chargeThen (this, stage, false, 3, AngleCache.defaultRotation, true,
                game.getLoader ().sounds.spellCard, paletteJ6, game.getLoader ().animations.boss.chargeUp, burstRingLoop));
        sequence16.queue (Scripts.spell.chargeThen (this, stage, true, 3, AngleCache.defaultRotation, true,
                game.getLoader ().sounds.spellCard, paletteJ6, game.getLoader ().animations.boss.chargeUp, burstRingLoop));
        sequence16.queueOption (100);
        RandomScheduler scheduler16 = new RandomScheduler (game.getInputHandler (), false);
        scheduler16.add (sequence16);
        addPhase (3000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.schedule (this, scheduler16));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        endPhase ();
        clearPhase ();

        // Two bursts at speed 7 with the small sprite, in PALETTE_V's and PALETTE_U's colors read
        // straight from ColorScheme.
        BurstShot.BurstParams violetBurst = new BurstShot.BurstParams ();
        violetBurst.speed = 7.0F;
        violetBurst.color = ColorScheme.PALETTE_V.color;
        violetBurst.sprite = GameConstants.SMALL_BULLET;
        BurstShot.BurstParams purpleBurst = new BurstShot.BurstParams ();
        purpleBurst.speed = 7.0F;
        purpleBurst.color = ColorScheme.PALETTE_U.color;
        purpleBurst.sprite = GameConstants.SMALL_BULLET;
        BossStage$156 twinBurstWave = new BossStage$156 (this, game, stage, violetBurst, purpleBurst);
        BossStage$3 twinBurstLoop = new BossStage$3 (this, twinBurstWave);
        DeferredCalls sequence17 = new DeferredCalls (this);
        sequence17.queue (twinBurstLoop);
        sequence17.queueOption (300);
        RandomScheduler scheduler17 = new RandomScheduler (game.getInputHandler (), false);
        scheduler17.add (sequence17);
        addPhase (3000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.schedule (this, scheduler17));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        endPhase ();
        clearPhase ();

        ColorScheme paletteJ7 = ColorScheme.PALETTE_J;
        ColorScheme paletteJ8 = ColorScheme.PALETTE_J;
        ColorScheme paletteQ2 = ColorScheme.PALETTE_Q;
        ColorScheme paletteQ3 = ColorScheme.PALETTE_Q;
        ColorScheme paletteL2 = ColorScheme.PALETTE_L;
        int smallSprite2 = GameConstants.SMALL_BULLET;
        // laneDone and laneStates go to both laneWave and laneShotWave; laneStart and laneEnd go
        // to laneWave alone.
        BooleanState laneDone = new BooleanState (false);
        // Math.ceil rounds up, so a partial band still counts. A height of 480 gives 6, while 500
        // gives 6.25 and so 7.
        int laneCount = (int) Math.ceil (stage.getBounds ().height / 80.0F);
        com.badlogic.gdx.utils.a_2<BooleanState> laneStates = new com.badlogic.gdx.utils.a_2<> ();
        // One new BooleanState(false) is made per lane, so laneCount separate flags are created
        // and no two lanes share one.
        for (int index = 0; index < laneCount; index++) {
            laneStates.a (new BooleanState (false));
        }
        Vector2 laneStart = new Vector2 ();
        Vector2 laneEnd = new Vector2 ();
        SpellCardEffects.BurstStyle laneMove = new SpellCardEffects.BurstStyle ();
        laneMove.speed = 5.0F;
        laneMove.distance = 1000.0F;
        laneMove.duration = 100;
        laneMove.easing = com.badlogic.gdx.math.Interpolation.a;
        BossStage$4 laneWave = new BossStage$4 (this, stage, paletteJ8, smallSprite2, laneMove, laneCount, paletteQ2, paletteJ7, laneDone, laneEnd, laneStart, laneStates);
        AimedShot.AimedParams laneShot = new AimedShot.AimedParams ();
        laneShot.speed = 9.0F;
        laneShot.color = paletteJ8.color;
        laneShot.sprite = smallSprite2;
        // laneShotWave receives laneDone, laneStates and laneCount with the shot and three
        // schemes. laneShotLoop wraps it together with stage and paletteL2.
        BossStage$5 laneShotWave = new BossStage$5 (this, laneDone, laneStates, game, laneShot, paletteL2, paletteJ8, paletteQ3, laneCount, stage);
        BossStage$6 laneShotLoop = new BossStage$6 (this, laneShotWave, stage, paletteL2);
        DeferredCalls sequence18 = new DeferredCalls (this);
        // The wander area is made inline, and the spin with false flags nests laneShotLoop inside
        // the wander.
        sequence18.queue (Scripts.spell.wanderThen (this, stage, stage.areas.create (100.0F, 100.0F, 200.0F), 30,
                Scripts.spell.spinThen (this, false, 3, AngleCache.defaultRotation, false, laneShotLoop)));
        sequence18.queueOption (30);
        DeferredCalls sequence19 = new DeferredCalls (this);
        sequence19.queue (laneWave);
        sequence19.queueOption (250);
        // sequence18 and sequence19 are registered through addPeriodic with the same 2 and offsets
        // 0 and 1. sequence18 carries the wander-spin-shots step; sequence19 carries laneWave
        // followed by queueOption(250).
        RandomScheduler scheduler18 = new RandomScheduler (game.getInputHandler (), false);
        scheduler18.addPeriodic (0, 2, sequence18);
        scheduler18.addPeriodic (1, 2, sequence19);
        // These followers match the cardDone4 card's three apart from color: -3 with fadeTo(0.9,
        // 100), and two at 3 with fadeTo(0.9, 30).
        FollowerBullet follower8 = new FollowerBullet (game, stage, this, paletteL2.color, game.getLoader ().sounds.shotLow, -3.0F);
        FollowerBullet follower9 = new FollowerBullet (game, stage, this, paletteL2.color, game.getLoader ().sounds.shotHigh, 3.0F);
        FollowerBullet follower10 = new FollowerBullet (game, stage, this, paletteL2.color, game.getLoader ().sounds.shotMid, 3.0F);
        follower8.fadeTo (0.9F, 100);
        follower9.fadeTo (0.9F, 30);
        follower10.fadeTo (0.9F, 30);
        addPhase (3000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.bullets.follow (follower8));
        addTask (Tasks.bullets.follow (follower9));
        addTask (Tasks.bullets.follow (follower10));
        addTask (Tasks.scripts.schedule (this, scheduler18));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        endPhase ();
        clearPhase ();

        ColorScheme shadeG7 = ColorScheme.SHADE_G;
        ColorScheme paletteQ4 = ColorScheme.PALETTE_Q;
        // narrowFirst and narrowSecond differ only in color, shadeG7 against paletteQ4.
        AimedShot.AimedParams narrowFirst = new AimedShot.AimedParams ();
        narrowFirst.speed = 8.0F;
        narrowFirst.color = shadeG7.color;
        narrowFirst.sprite = GameConstants.MEDIUM_BULLET;
        AimedShot.AimedParams narrowSecond = new AimedShot.AimedParams ();
        narrowSecond.speed = 8.0F;
        narrowSecond.color = paletteQ4.color;
        narrowSecond.sprite = GameConstants.MEDIUM_BULLET;
        // Half the chord width of a 2.4 degree arc at a distance of 300
        float narrowGap = (float) (Math.sin (Math.toRadians (2.4F) * 0.5) * 300.0);
        BossStage$7 narrowWave = new BossStage$7 (this, game, stage, narrowFirst, narrowSecond, narrowGap);
        BossStage$8 narrowLoop = new BossStage$8 (this, narrowWave);
        DeferredCalls sequence20 = new DeferredCalls (this);
        sequence20.queue (Scripts.spell.wanderThen (this, stage, stage.areas.create (100.0F, 100.0F, 200.0F), 30,
                Scripts.spell.spinThen (this, false, 3, AngleCache.defaultRotation, false, narrowLoop)));
        sequence20.queueOption (200);
        RandomScheduler scheduler20 = new RandomScheduler (game.getInputHandler (), false);
        scheduler20.add (sequence20);
        addPhase (3000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.schedule (this, scheduler20));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        endPhase ();
        clearPhase ();

        // One looped wave at speed 12 in PALETTE_T's color with the small sprite, with no queue.
        AimedShot.AimedParams tealShot = new AimedShot.AimedParams ();
        tealShot.speed = 12.0F;
        tealShot.color = ColorScheme.PALETTE_T.color;
        tealShot.sprite = GameConstants.SMALL_BULLET;
        BossStage$9 tealShotWave = new BossStage$9 (this, game, stage, tealShot);
        BossStage$10 tealShotLoop = new BossStage$10 (this, tealShotWave);
        addPhase (3000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.loop (this, tealShotLoop));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        endPhase ();
        clearPhase ();

        // rainDelays is given 55, 50, 45, 40 and 35, falling by 5, and rainColors is given
        // PALETTE_X then PALETTE_W; both go to rainPattern.
        com.badlogic.gdx.utils.a_2<Integer> rainDelays = new com.badlogic.gdx.utils.a_2<> ();
        rainDelays.a (55);
        rainDelays.a (50);
        rainDelays.a (45);
        rainDelays.a (40);
        rainDelays.a (35);
        com.badlogic.gdx.utils.a_2<ColorScheme> rainColors = new com.badlogic.gdx.utils.a_2<> ();
        rainColors.a (ColorScheme.PALETTE_X);
        rainColors.a (ColorScheme.PALETTE_W);
        BurstShot.BurstParams rainBurst = new BurstShot.BurstParams ();
        rainBurst.speed = 5.0F;
        rainBurst.color = ColorScheme.PALETTE_K.color;
        rainBurst.sprite = GameConstants.SMALL_BULLET;
        // rainTiming matches rainTiming2 of the next card except for its delay.
        SweepEffect.Timing rainTiming = new SweepEffect.Timing ();
        rainTiming.radius = 20.0F;
        rainTiming.duration = 40;
        rainTiming.delay = 300000;
        rainTiming.repeat = 20;
        rainTiming.easeIn = com.badlogic.gdx.math.Interpolation.k_2;
        rainTiming.easeOut = com.badlogic.gdx.math.Interpolation.k_2;
        SweepEffect.Wave rainWave = new SweepEffect.Wave ();
        rainWave.count = 25;
        rainWave.color = ColorScheme.PALETTE_K.color;
        rainWave.sprite = GameConstants.MEDIUM_BULLET;
        rainWave.interval = 5;
        rainWave.minDelay = 10;
        rainWave.maxDelay = 30;
        rainWave.easing = com.badlogic.gdx.math.Interpolation.d;
        rainWave.fadeEasing = com.badlogic.gdx.math.Interpolation.k_2;
        rainWave.aimed = false;
        rainWave.angle = 270.0F;
        rainWave.speed = 3.0F;
        rainWave.layers = 10;
        // rainAura uses radius 80, speed 4, offset -20 and the bigShot sound, the same as
        // rainAura2 apart from the scheme.
        SpellCardEffects.BlastParams rainAura = new SpellCardEffects.BlastParams ();
        rainAura.scheme = ColorScheme.PALETTE_K;
        rainAura.radius = 80.0F;
        rainAura.speed = 4.0F;
        rainAura.offset = -20;
        rainAura.sound = game.getLoader ().sounds.bigShot;
        rainAura.duration = 60;
        BossStage$11 rainPattern = new BossStage$11 (this, rainWave, rainTiming, rainColors, game, stage, rainBurst, rainDelays, rainAura);
        DeferredCalls sequence21 = new DeferredCalls (this);
        // rainPattern is the only entry of its queue, with no queueOption.
        sequence21.queue (rainPattern);
        RandomScheduler scheduler21 = new RandomScheduler (game.getInputHandler (), false);
        scheduler21.add (sequence21);
        addPhase (3000, 10000);
        beginPhase ();
        // This card plays its intro at positions.at(0, 0), not the (0, 25) every other card uses.
        Effects.intro.playAt (this, stage, stage.positions.at (0, 0), Colors.spellTint);
        addTask (Tasks.scripts.schedule (this, scheduler21));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        endPhase ();
        clearPhase ();

        ColorScheme shadeG8 = ColorScheme.SHADE_G;
        ColorScheme paletteZ6 = ColorScheme.PALETTE_Z;
        AimedShot.AimedParams heavyShot2 = new AimedShot.AimedParams ();
        heavyShot2.speed = 12.0F;
        heavyShot2.color = shadeG8.color;
        heavyShot2.sprite = GameConstants.SMALL_BULLET;
        // heavyWave2 is wrapped by heavyLoop2, which is attached as a loop task beside the
        // scheduler carrying rainPattern2.
        BossStage$12 heavyWave2 = new BossStage$12 (this, game, stage, heavyShot2, shadeG8);
        BossStage$14 heavyLoop2 = new BossStage$14 (this, heavyWave2);
        SweepEffect.Timing rainTiming2 = new SweepEffect.Timing ();
        rainTiming2.radius = 20.0F;
        rainTiming2.duration = 40;
        rainTiming2.delay = 120;
        rainTiming2.repeat = 20;
        rainTiming2.easeIn = com.badlogic.gdx.math.Interpolation.k_2;
        rainTiming2.easeOut = com.badlogic.gdx.math.Interpolation.k_2;
        // rainWave2 differs from rainWave in count 20, interval 20, the rice sprite and
        // paletteZ6's color.
        SweepEffect.Wave rainWave2 = new SweepEffect.Wave ();
        rainWave2.count = 20;
        rainWave2.color = paletteZ6.color;
        rainWave2.sprite = GameConstants.RICE_BULLET;
        rainWave2.interval = 20;
        rainWave2.minDelay = 10;
        rainWave2.maxDelay = 30;
        rainWave2.easing = com.badlogic.gdx.math.Interpolation.d;
        rainWave2.fadeEasing = com.badlogic.gdx.math.Interpolation.k_2;
        rainWave2.aimed = false;
        rainWave2.angle = 270.0F;
        rainWave2.speed = 3.0F;
        rainWave2.layers = 10;
        SpellCardEffects.BlastParams rainAura2 = new SpellCardEffects.BlastParams ();
        rainAura2.scheme = paletteZ6;
        rainAura2.radius = 80.0F;
        rainAura2.speed = 4.0F;
        rainAura2.offset = -20;
        rainAura2.sound = game.getLoader ().sounds.bigShot;
        rainAura2.duration = 60;
        AimedShot.AimedParams spareShot = new AimedShot.AimedParams ();
        spareShot.speed = 12.0F;
        spareShot.color = shadeG8.color;
        spareShot.sprite = GameConstants.SMALL_BULLET;
        BossStage$15 rainPattern2 = new BossStage$15 (this, game, stage, rainWave2, rainTiming2, rainAura2);
        // rainPattern2 goes to the scheduler directly, with no DeferredCalls around it.
        RandomScheduler scheduler22 = new RandomScheduler (game.getInputHandler (), false);
        scheduler22.add (rainPattern2);
        addPhase (3000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.loop (this, heavyLoop2));
        addTask (Tasks.scripts.schedule (this, scheduler22));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        endPhase ();
        clearPhase ();

        ColorScheme paletteJ9 = ColorScheme.PALETTE_J;
        ColorScheme paletteP3 = ColorScheme.PALETTE_P;
        // The blue and pink sets match apart from color: rings at 15 with the orb sprite, count 30
        // and fade 0.75, and shots at 8 with the small sprite.
        RingEffect.Options blueRing = new RingEffect.Options ();
        blueRing.speed = 15.0F;
        blueRing.color = paletteJ9.color;
        blueRing.sprite = GameConstants.ORB_BULLET;
        blueRing.count = 30;
        blueRing.fade = 0.75F;
        AimedShot.AimedParams blueShot2 = new AimedShot.AimedParams ();
        blueShot2.speed = 8.0F;
        blueShot2.color = paletteJ9.color;
        blueShot2.sprite = GameConstants.SMALL_BULLET;
        RingEffect.Options pinkRing = new RingEffect.Options ();
        pinkRing.speed = 15.0F;
        pinkRing.color = paletteP3.color;
        pinkRing.sprite = GameConstants.ORB_BULLET;
        pinkRing.count = 30;
        pinkRing.fade = 0.75F;
        AimedShot.AimedParams pinkShot2 = new AimedShot.AimedParams ();
        pinkShot2.speed = 8.0F;
        pinkShot2.color = paletteP3.color;
        pinkShot2.sprite = GameConstants.SMALL_BULLET;
        // The curve is sampled once here, with 30 as its first argument, and the same array goes
        // into mirrorWave.
        float[] ringCurve = game.getCurves ().sample (30, com.badlogic.gdx.math.Interpolation.a);
        BossStage$16 mirrorWave = new BossStage$16 (this, game, stage, blueRing, blueShot2, ringCurve, pinkRing, pinkShot2, paletteJ9);
        BossStage$17 mirrorLoop = new BossStage$17 (this, mirrorWave);
        // cardDone7 goes to addPhaseUntil and to BossStage$18, which is attached as a loop task.
        BooleanState cardDone7 = new BooleanState (false);
        addPhaseUntil (3000, 10000, cardDone7);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.loop (this, mirrorLoop));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        addTask (Tasks.scripts.loop (this, new BossStage$18 (this, stage, cardDone7)));
        endPhase ();
        clearPhase ();

        ColorScheme paletteT2 = ColorScheme.PALETTE_T;
        ColorScheme shadeF = ColorScheme.SHADE_F;
        // The teal and shadeF sets match: shots at 7 with the medium sprite, and rings at 10 with
        // the orb sprite, count 10 and fade 0.75.
        AimedShot.AimedParams tealShot2 = new AimedShot.AimedParams ();
        tealShot2.speed = 7.0F;
        tealShot2.color = paletteT2.color;
        tealShot2.sprite = GameConstants.MEDIUM_BULLET;
        AimedShot.AimedParams shadeShot2 = new AimedShot.AimedParams ();
        shadeShot2.speed = 7.0F;
        shadeShot2.color = shadeF.color;
        shadeShot2.sprite = GameConstants.MEDIUM_BULLET;
        RingEffect.Options tealRing = new RingEffect.Options ();
        tealRing.speed = 10.0F;
        tealRing.color = paletteT2.color;
        tealRing.sprite = GameConstants.ORB_BULLET;
        tealRing.count = 10;
        tealRing.fade = 0.75F;
        RingEffect.Options shadeRing2 = new RingEffect.Options ();
        shadeRing2.speed = 10.0F;
        shadeRing2.color = shadeF.color;
        shadeRing2.sprite = GameConstants.ORB_BULLET;
        shadeRing2.count = 10;
        shadeRing2.fade = 0.75F;
        // crossRingWave goes into crossRingLoop, which crossRingStart holds along with stage,
        // paletteT2 and game. The looped task is crossRingStart.
        BossStage$19 crossRingWave = new BossStage$19 (this, game, stage, tealRing, shadeRing2, tealShot2, shadeShot2, paletteT2);
        BossStage$20 crossRingLoop = new BossStage$20 (this, crossRingWave);
        BossStage$21 crossRingStart = new BossStage$21 (this, stage, paletteT2, game, crossRingLoop);
        addPhase (3000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.loop (this, crossRingStart));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        endPhase ();
        clearPhase ();

        ColorScheme shadeB6 = ColorScheme.SHADE_B;
        BurstShot.BurstParams shadeBurst = new BurstShot.BurstParams ();
        shadeBurst.speed = 5.0F;
        shadeBurst.color = shadeB6.color;
        shadeBurst.sprite = GameConstants.MEDIUM_BULLET;
        // shadeBurst (speed 5, shadeB6, medium sprite) goes into shadeBurstWave, which
        // shadeBurstLoop wraps.
        BossStage$22 shadeBurstWave = new BossStage$22 (this, game, stage, shadeBurst, shadeB6);
        BossStage$23 shadeBurstLoop = new BossStage$23 (this, shadeBurstWave);
        addPhase (3000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.loop (this, shadeBurstLoop));
        // This card uses Tasks.moves.exit (this) with no direction, and loops BossStage$25, which
        // is built from the boss and game only.
        addTask (Tasks.moves.exit (this));
        addTask (Tasks.scripts.loop (this, new BossStage$25 (this, game)));
        endPhase ();
        clearPhase ();

        ColorScheme paletteO4 = ColorScheme.PALETTE_O;
        ColorScheme paletteZ7 = ColorScheme.PALETTE_Z;
        // With the first values the card gets stream count 40, gap 30, ringInterval 300,
        // ringBullets 15 and ringLayers 3; with the third it gets 50, 20, 200, 40 and 5.
        int streamCount = stage.byDifficulty (40, 45, 50).intValue ();
        int streamGap = stage.byDifficulty (30, 25, 20).intValue ();
        AimedShot.AimedParams streamShot = new AimedShot.AimedParams ();
        streamShot.speed = 8.0F;
        streamShot.color = paletteO4.color;
        streamShot.sprite = GameConstants.MEDIUM_BULLET;
        BossStage$26 streamWave = new BossStage$26 (this, streamCount, game, stage, streamShot, paletteO4);
        BossStage$27 streamLoop = new BossStage$27 (this, streamWave, streamGap);
        int ringInterval = stage.byDifficulty (300, 250, 200).intValue ();
        int ringBullets = stage.byDifficulty (15, 30, 40).intValue ();
        int ringLayers = stage.byDifficulty (3, 4, 5).intValue ();
        BurstShot.BurstParams layerBurst = new BurstShot.BurstParams ();
        layerBurst.speed = 5.0F;
        layerBurst.color = paletteZ7.color;
        layerBurst.sprite = GameConstants.MEDIUM_BULLET;
        RingEffect.Options layerRing = new RingEffect.Options ();
        layerRing.speed = 20.0F;
        layerRing.color = paletteZ7.color;
        layerRing.sprite = GameConstants.ORB_BULLET;
        layerRing.count = 10;
        layerRing.fade = 0.75F;
        // layerWave gets ringLayers and ringBullets, layerRingWave adds layerRing, and layerLoop
        // takes ringInterval with the ring wave.
        BossStage$28 layerWave = new BossStage$28 (this, ringLayers, ringBullets, game, stage, layerBurst, paletteZ7);
        BossStage$29 layerRingWave = new BossStage$29 (this, stage, game, layerRing, layerWave);
        BossStage$30 layerLoop = new BossStage$30 (this, ringInterval, stage, game, paletteZ7, layerRingWave);
        BooleanState cardDone8 = new BooleanState (false);
        addPhaseUntil (3000, 10000, cardDone8);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        // streamLoop and layerLoop are attached as two loop tasks in one phase, beside the exit
        // and the BossStage$31 loop that holds cardDone8.
        addTask (Tasks.scripts.loop (this, streamLoop));
        addTask (Tasks.scripts.loop (this, layerLoop));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        addTask (Tasks.scripts.loop (this, new BossStage$31 (this, stage, cardDone8)));
        endPhase ();
        clearPhase ();

        // purpleShot sets aimed to false at speed 10; tealShot3 below does not set aimed.
        AimedShot.AimedParams purpleShot = new AimedShot.AimedParams ();
        purpleShot.speed = 10.0F;
        purpleShot.color = ColorScheme.PALETTE_U.color;
        purpleShot.sprite = GameConstants.MEDIUM_BULLET;
        purpleShot.aimed = false;
        AimedShot.AimedParams tealShot3 = new AimedShot.AimedParams ();
        tealShot3.speed = 8.0F;
        tealShot3.color = ColorScheme.PALETTE_T.color;
        tealShot3.sprite = GameConstants.SMALL_BULLET;
        BossStage$32 purpleWave = new BossStage$32 (this, game, stage, purpleShot, tealShot3);
        BossStage$33 purpleLoop = new BossStage$33 (this, purpleWave);
        RandomScheduler scheduler23 = new RandomScheduler (game.getInputHandler (), false);
        // purpleLoop goes to the scheduler directly, with no queue.
        scheduler23.add (purpleLoop);
        addPhase (3000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.schedule (this, scheduler23));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        endPhase ();
        clearPhase ();

        // poolBatches is 10 for the first two values and 5 for the third, and poolSpeed halves
        // from 5.3 to 2.65 on the third.
        int poolBatches = stage.byDifficulty (10, 10, 5).intValue ();
        float poolSpeed = stage.byDifficulty (5.3F, 5.3F, 2.65F).floatValue ();
        // The pool is built with 32, the same number attachPool divides by below.
        AimedShot.AimedShotFactory pool = new AimedShot.AimedShotFactory (game, stage, 32);
        ColorScheme paletteO5 = ColorScheme.PALETTE_O;
        ColorScheme paletteP4 = ColorScheme.PALETTE_P;
        ColorScheme paletteQ5 = ColorScheme.PALETTE_Q;
        // Three large-sprite shots in SHADE_D's color: poolShot at 8, and poolShot2 and poolShot3
        // at 7. poolWave receives each next to one of paletteP4, paletteO5 and paletteQ5.
        AimedShot.AimedParams poolShot = new AimedShot.AimedParams ();
        poolShot.speed = 8.0F;
        poolShot.color = ColorScheme.SHADE_D.color;
        poolShot.sprite = GameConstants.LARGE_BULLET;
        AimedShot.AimedParams poolShot2 = new AimedShot.AimedParams ();
        poolShot2.speed = 7.0F;
        poolShot2.color = ColorScheme.SHADE_D.color;
        poolShot2.sprite = GameConstants.LARGE_BULLET;
        AimedShot.AimedParams poolShot3 = new AimedShot.AimedParams ();
        poolShot3.speed = 7.0F;
        poolShot3.color = ColorScheme.SHADE_D.color;
        poolShot3.sprite = GameConstants.LARGE_BULLET;
        // Two curves of 200 samples, one built with Interpolation.f and one with Interpolation.d,
        // both passed to poolWave with the pool and poolSpeed.
        float[] poolCurve = game.getCurves ().sample (200, com.badlogic.gdx.math.Interpolation.f);
        float[] poolCurve2 = game.getCurves ().sample (200, com.badlogic.gdx.math.Interpolation.d);
        BossStage$34 poolWave = new BossStage$34 (this, poolShot2, paletteO5, poolShot3, paletteQ5, poolShot, paletteP4, pool, poolCurve, poolCurve2, poolSpeed, game, stage);
        // poolLoop receives poolBatches along with poolWave.
        BossStage$36 poolLoop = new BossStage$36 (this, poolWave, poolBatches);
        ColorScheme shadeH4 = ColorScheme.SHADE_H;
        RingEffect.Options poolRing = new RingEffect.Options ();
        poolRing.speed = 20.0F;
        poolRing.color = shadeH4.color;
        poolRing.sprite = GameConstants.SMALL_BULLET;
        poolRing.count = 20;
        poolRing.fade = 0.8F;
        // poolRingCurve is sampled with 50. poolRing uses speed 20, shadeH4, the small sprite,
        // count 20 and fade 0.8.
        float[] poolRingCurve = game.getCurves ().sample (50, com.badlogic.gdx.math.Interpolation.a);
        BossStage$37 poolRingWave = new BossStage$37 (this, game, stage, poolRing, poolRingCurve, shadeH4);
        BossStage$38 poolRingLoop = new BossStage$38 (this, poolRingWave);
        // attachPool must come after addPhase, since it joins the phase just added, and before
        // beginPhase opens the card's tasks.
        addPhase (10000, 10000);
        // Float division and the ceiling keep count times poolBatches at 32 or more. With 10
        // batches, 32 / 10 = 3.2 becomes 4 (4 × 10 = 40); with 5, 6.4 becomes 7 (7 × 5 = 35).
        attachPool (pool, (int) Math.ceil (32.0F / poolBatches));
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        addTask (Tasks.scripts.loop (this, poolLoop));
        addTask (Tasks.scripts.loop (this, poolRingLoop));
        endPhase ();
        clearPhase ();

        // layerSpacing is read as an int and widened (40, 30, 25). poolSize rises 400, 800, 1400;
        // layerSpeed is 1.5, 1.5, 1.2; and layerDuration is 200, 200, 350.
        float layerSpacing = stage.byDifficulty (40, 30, 25).intValue ();
        int poolSize = stage.byDifficulty (400, 800, 1400).intValue ();
        float layerSpeed = stage.byDifficulty (1.5F, 1.5F, 1.2F).floatValue ();
        int layerDuration = stage.byDifficulty (200, 200, 350).intValue ();
        ColorScheme paletteO6 = ColorScheme.PALETTE_O;
        ColorScheme paletteP5 = ColorScheme.PALETTE_P;
        ColorScheme paletteQ6 = ColorScheme.PALETTE_Q;
        ColorScheme paletteZ8 = ColorScheme.PALETTE_Z;
        ColorScheme shadeC3 = ColorScheme.SHADE_C;
        ColorScheme shadeF2 = ColorScheme.SHADE_F;
        int orbSprite = GameConstants.ORB_BULLET;
        // The pool is sized by poolSize, and prefill is called on it before any helper receives
        // it.
        AimedShot.AimedShotFactory pool2 = new AimedShot.AimedShotFactory (game, stage, poolSize);
        pool2.prefill ();
        // For each set of values, each of the three base shots is 2 faster than the one before it:
        // inner 10/8/6, middle 12/10/8 and outer 14/12/10, all non-aimed orb shots.
        AimedShot.AimedParams innerShot = new AimedShot.AimedParams ();
        innerShot.speed = stage.byDifficulty (10, 8, 6).intValue ();
        innerShot.color = paletteO6.color;
        innerShot.sprite = orbSprite;
        innerShot.aimed = false;
        AimedShot.AimedParams middleShot = new AimedShot.AimedParams ();
        middleShot.speed = stage.byDifficulty (12, 10, 8).intValue ();
        middleShot.color = paletteP5.color;
        middleShot.sprite = orbSprite;
        middleShot.aimed = false;
        AimedShot.AimedParams outerShot = new AimedShot.AimedParams ();
        outerShot.speed = stage.byDifficulty (14, 12, 10).intValue ();
        outerShot.color = paletteQ6.color;
        outerShot.sprite = orbSprite;
        outerShot.aimed = false;
        // Each alternate is a new AimedParams constructed from its base shot and then given its
        // own color. Assigning innerAltShot.color sets a field of the new object, so innerShot
        // keeps paletteO6's color.
        AimedShot.AimedParams innerAltShot = new AimedShot.AimedParams (innerShot);
        innerAltShot.color = paletteZ8.color;
        AimedShot.AimedParams middleAltShot = new AimedShot.AimedParams (middleShot);
        middleAltShot.color = shadeC3.color;
        AimedShot.AimedParams outerAltShot = new AimedShot.AimedParams (outerShot);
        outerAltShot.color = shadeF2.color;
        // layerPattern takes poolSize, all six shots, pool2, spacing, duration, speed, game and
        // stage. layerPatternLoop wraps it, and layerPatternStart, with paletteO6 and paletteZ8,
        // is the queue's one entry.
        BossStage$39 layerPattern = new BossStage$39 (this, poolSize, innerShot, innerAltShot, middleShot, middleAltShot, outerShot, outerAltShot, pool2, layerSpacing, layerDuration,
                layerSpeed, game, stage);
        BossStage$40 layerPatternLoop = new BossStage$40 (this, layerPattern);
        BossStage$41 layerPatternStart = new BossStage$41 (this, paletteO6, paletteZ8, stage, game, layerPatternLoop);
        DeferredCalls sequence24 = new DeferredCalls (this);
        sequence24.queue (layerPatternStart);
        RandomScheduler scheduler24 = new RandomScheduler (game.getInputHandler (), false);
        scheduler24.add (sequence24);
        addPhase (10000, 10000);
        // attachPool with 50 for pool2 sits in the same place relative to addPhase and beginPhase
        // as for the first pool. This card attaches only its schedule task.
        attachPool (pool2, 50);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.schedule (this, scheduler24));
        endPhase ();
        clearPhase ();

        // volleyCount (10, 15 or 20) goes to volleyWave with violetShot2 and shadeShot3, two small
        // shots at speed 8.
        int volleyCount = stage.byDifficulty (10, 15, 20).intValue ();
        AimedShot.AimedParams violetShot2 = new AimedShot.AimedParams ();
        violetShot2.speed = 8.0F;
        violetShot2.color = ColorScheme.PALETTE_V.color;
        violetShot2.sprite = GameConstants.SMALL_BULLET;
        AimedShot.AimedParams shadeShot3 = new AimedShot.AimedParams ();
        shadeShot3.speed = 8.0F;
        shadeShot3.color = ColorScheme.SHADE_F.color;
        shadeShot3.sprite = GameConstants.SMALL_BULLET;
        BossStage$42 volleyWave = new BossStage$42 (this, game, stage, volleyCount, violetShot2, shadeShot3);
        BossStage$43 volleyLoop = new BossStage$43 (this, volleyWave);
        addPhase (10000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.loop (this, volleyLoop));
        endPhase ();
        clearPhase ();

        // A single looped wave at speed 12 in PALETTE_J's color. Like the volley and triple-burst
        // cards, it registers with 10000 twice and attaches no move task.
        AimedShot.AimedParams blueShot3 = new AimedShot.AimedParams ();
        blueShot3.speed = 12.0F;
        blueShot3.color = ColorScheme.PALETTE_J.color;
        blueShot3.sprite = GameConstants.SMALL_BULLET;
        BossStage$44 blueWave = new BossStage$44 (this, game, stage, blueShot3);
        BossStage$45 blueLoop = new BossStage$45 (this, blueWave);
        addPhase (10000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.loop (this, blueLoop));
        endPhase ();
        clearPhase ();

        ColorScheme shadeE3 = ColorScheme.SHADE_E;
        ColorScheme shadeC4 = ColorScheme.SHADE_C;
        ColorScheme paletteZ9 = ColorScheme.PALETTE_Z;
        // Three small bursts at speed 5 in shadeE3's, shadeC4's and paletteZ9's colors, each
        // passed to tripleBurstWave next to its own scheme.
        BurstShot.BurstParams tripleFirst = new BurstShot.BurstParams ();
        tripleFirst.speed = 5.0F;
        tripleFirst.color = shadeE3.color;
        tripleFirst.sprite = GameConstants.SMALL_BULLET;
        BurstShot.BurstParams tripleSecond = new BurstShot.BurstParams ();
        tripleSecond.speed = 5.0F;
        tripleSecond.color = shadeC4.color;
        tripleSecond.sprite = GameConstants.SMALL_BULLET;
        BurstShot.BurstParams tripleThird = new BurstShot.BurstParams ();
        tripleThird.speed = 5.0F;
        tripleThird.color = paletteZ9.color;
        tripleThird.sprite = GameConstants.SMALL_BULLET;
        BossStage$47 tripleBurstWave = new BossStage$47 (this, game, tripleFirst, shadeE3, tripleSecond, shadeC4, tripleThird, paletteZ9, stage);
        BossStage$48 tripleBurstLoop = new BossStage$48 (this, tripleBurstWave);
        addPhase (10000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.loop (this, tripleBurstLoop));
        endPhase ();
        clearPhase ();

        // orbitScale compares half the stage bounds width with 200: a width of 400 gives 1.0, and
        // 480 gives 1.2.
        float orbitScale = stage.getBounds ().width / 2.0F / 200.0F;
        ColorScheme paletteW5 = ColorScheme.PALETTE_W;
        SpellCardEffects.BurstStyle orbitMove = new SpellCardEffects.BurstStyle ();
        orbitMove.speed = 5.0F;
        orbitMove.distance = 200.0F;
        orbitMove.duration = 20;
        orbitMove.easing = com.badlogic.gdx.math.Interpolation.a;
        // minAngle and maxAngle are both 20. center takes whatever getCenter returns while the
        // boss is built, since the call is made once here.
        SpellCardEffects.PathPoint orbit = new SpellCardEffects.PathPoint ();
        orbit.speed = 7.0F;
        orbit.radius = 200.0F;
        orbit.center = stage.getPlayer ().getCenter ();
        orbit.minAngle = 20.0F;
        orbit.maxAngle = 20.0F;
        orbit.duration = 30;
        orbit.easing = com.badlogic.gdx.math.Interpolation.k_2;
        BossStage$49 orbitWave2 = new BossStage$49 (this, stage, paletteW5, orbitMove, orbit, orbitScale);
        DeferredCalls sequence25 = new DeferredCalls (this);
        sequence25.queue (orbitWave2);
        sequence25.queueOption (300);
        RandomScheduler scheduler25 = new RandomScheduler (game.getInputHandler (), false);
        scheduler25.add (sequence25);
        addPhase (3000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.schedule (this, scheduler25));
        endPhase ();
        clearPhase ();

        // target is one Vector2 made here and handed to moveWave. moveWave also gets longMove
        // (distance 400) and shortMove (distance 200), which otherwise match.
        Vector2 target = new Vector2 ();
        ColorScheme paletteW6 = ColorScheme.PALETTE_W;
        SpellCardEffects.BurstStyle shortMove = new SpellCardEffects.BurstStyle ();
        shortMove.speed = 5.0F;
        shortMove.distance = 200.0F;
        shortMove.duration = 20;
        shortMove.easing = com.badlogic.gdx.math.Interpolation.a;
        SpellCardEffects.BurstStyle longMove = new SpellCardEffects.BurstStyle ();
        longMove.speed = 5.0F;
        longMove.distance = 400.0F;
        longMove.duration = 20;
        longMove.easing = com.badlogic.gdx.math.Interpolation.a;
        BossStage$50 moveWave = new BossStage$50 (this, game, stage, target, paletteW6, longMove, shortMove);
        BossStage$51 moveLoop = new BossStage$51 (this, moveWave);
        DeferredCalls sequence26 = new DeferredCalls (this);
        sequence26.queue (moveLoop);
        // queueOption(1000) follows moveLoop; it is the largest value any queue in the constructor
        // uses.
        sequence26.queueOption (1000);
        RandomScheduler scheduler26 = new RandomScheduler (game.getInputHandler (), false);
        scheduler26.add (sequence26);
        addPhase (10000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.schedule (this, scheduler26));
        endPhase ();
        clearPhase ();

        ColorScheme paletteW7 = ColorScheme.PALETTE_W;
        // slowMove uses distance 100 and duration 40, against 200 and 20 in orbitMove and
        // shortMove.
        SpellCardEffects.BurstStyle slowMove = new SpellCardEffects.BurstStyle ();
        slowMove.speed = 5.0F;
        slowMove.distance = 100.0F;
        slowMove.duration = 40;
        slowMove.easing = com.badlogic.gdx.math.Interpolation.a;
        AimedShot.AimedParams tealShot4 = new AimedShot.AimedParams ();
        tealShot4.speed = 12.0F;
        tealShot4.color = ColorScheme.PALETTE_T.color;
        tealShot4.sprite = GameConstants.SMALL_BULLET;
        BossStage$52 slowMoveWave = new BossStage$52 (this, stage, paletteW7, slowMove);
        BossStage$53 tealShotWave2 = new BossStage$53 (this, game, stage, tealShot4);
        BossStage$54 tealShotLoop2 = new BossStage$54 (this, tealShotWave2);
        // moveAndShoot holds slowMoveWave and tealShotLoop2, the wrapper around the speed-12 teal
        // wave. It is the queue's only entry before queueOption(300).
        BossStage$55 moveAndShoot = new BossStage$55 (this, slowMoveWave, tealShotLoop2);
        DeferredCalls sequence27 = new DeferredCalls (this);
        sequence27.queue (moveAndShoot);
        sequence27.queueOption (300);
        RandomScheduler scheduler27 = new RandomScheduler (game.getInputHandler (), false);
        scheduler27.add (sequence27);
        addPhase (10000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.schedule (this, scheduler27));
        endPhase ();
        clearPhase ();

        AimedShot.AimedParams tealShot5 = new AimedShot.AimedParams ();
        tealShot5.speed = 12.0F;
        tealShot5.color = ColorScheme.PALETTE_T.color;
        tealShot5.sprite = GameConstants.SMALL_BULLET;
        AimedShot.AimedParams purpleShot2 = new AimedShot.AimedParams ();
        // 23 is the highest speed set on any parameter object in the constructor; tealShot5 runs
        // at 12.
        purpleShot2.speed = 23.0F;
        purpleShot2.color = ColorScheme.PALETTE_U.color;
        purpleShot2.sprite = GameConstants.SMALL_BULLET;
        BossStage$56 speedWave = new BossStage$56 (this, tealShot5, purpleShot2, game, stage);
        BossStage$58 speedLoop = new BossStage$58 (this, speedWave);
        DeferredCalls sequence28 = new DeferredCalls (this);
        sequence28.queue (speedLoop);
        sequence28.queueOption (300);
        RandomScheduler scheduler28 = new RandomScheduler (game.getInputHandler (), false);
        scheduler28.add (sequence28);
        // cardDone9 goes to addPhaseUntil and to the looped BossStage$59.
        BooleanState cardDone9 = new BooleanState (false);
        addPhaseUntil (3000, 10000, cardDone9);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.schedule (this, scheduler28));
        addTask (Tasks.moves.exitToward (this, Direction.BOTTOM));
        addTask (Tasks.scripts.loop (this, new BossStage$59 (this, stage, cardDone9)));
        endPhase ();
        clearPhase ();

        ColorScheme paletteW8 = ColorScheme.PALETTE_W;
        ColorScheme paletteZ10 = ColorScheme.PALETTE_Z;
        // The white and Z sets match apart from color: rice shots at 10, and orb rings at 20 with
        // count 20 and fade 0.8. alternatingPattern receives both sets with their schemes.
        AimedShot.AimedParams whiteRice = new AimedShot.AimedParams ();
        whiteRice.speed = 10.0F;
        whiteRice.color = paletteW8.color;
        whiteRice.sprite = GameConstants.RICE_BULLET;
        RingEffect.Options whiteOrbRing = new RingEffect.Options ();
        whiteOrbRing.speed = 20.0F;
        whiteOrbRing.color = paletteW8.color;
        whiteOrbRing.sprite = GameConstants.ORB_BULLET;
        whiteOrbRing.count = 20;
        whiteOrbRing.fade = 0.8F;
        AimedShot.AimedParams zRice = new AimedShot.AimedParams ();
        zRice.speed = 10.0F;
        zRice.color = paletteZ10.color;
        zRice.sprite = GameConstants.RICE_BULLET;
        RingEffect.Options zOrbRing = new RingEffect.Options ();
        zOrbRing.speed = 20.0F;
        zOrbRing.color = paletteZ10.color;
        zOrbRing.sprite = GameConstants.ORB_BULLET;
        zOrbRing.count = 20;
        zOrbRing.fade = 0.8F;
        BossStage$60 alternatingPattern = new BossStage$60 (this, paletteW8, whiteRice, whiteOrbRing, paletteZ10, zRice, zOrbRing, stage, game);
        RandomScheduler scheduler29 = new RandomScheduler (game.getInputHandler (), false);
        // alternatingPattern goes to the scheduler directly, with no queue.
        scheduler29.add (alternatingPattern);
        addPhase (3000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.schedule (this, scheduler29));
        endPhase ();
        clearPhase ();

        // tealBurst (speed 7, PALETTE_T, small sprite) goes into tealBurstWave, whose loop is
        // queued with queueOption(60).
        BurstShot.BurstParams tealBurst = new BurstShot.BurstParams ();
        tealBurst.speed = 7.0F;
        tealBurst.color = ColorScheme.PALETTE_T.color;
        tealBurst.sprite = GameConstants.SMALL_BULLET;
        BossStage$61 tealBurstWave = new BossStage$61 (this, game, stage, tealBurst);
        BossStage$62 tealBurstLoop = new BossStage$62 (this, tealBurstWave);
        DeferredCalls sequence30 = new DeferredCalls (this);
        sequence30.queue (tealBurstLoop);
        sequence30.queueOption (60);
        RandomScheduler scheduler30 = new RandomScheduler (game.getInputHandler (), false);
        scheduler30.add (sequence30);
        addPhase (3000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.schedule (this, scheduler30));
        endPhase ();
        clearPhase ();

        AimedShot.AimedParams whiteShot2 = new AimedShot.AimedParams ();
        whiteShot2.speed = 10.0F;
        whiteShot2.color = ColorScheme.PALETTE_W.color;
        whiteShot2.sprite = GameConstants.SMALL_BULLET;
        AimedShot.AimedParams purpleShot3 = new AimedShot.AimedParams ();
        purpleShot3.speed = 8.0F;
        purpleShot3.color = ColorScheme.PALETTE_U.color;
        purpleShot3.sprite = GameConstants.SMALL_BULLET;
        // finalWave gets whiteShot2 at 10 and purpleShot3 at 8, both small, and its loop is queued
        // with queueOption(60).
        BossStage$63 finalWave = new BossStage$63 (this, game, stage, whiteShot2, purpleShot3);
        BossStage$64 finalLoop = new BossStage$64 (this, finalWave);
        DeferredCalls sequence31 = new DeferredCalls (this);
        sequence31.queue (finalLoop);
        sequence31.queueOption (60);
        RandomScheduler scheduler31 = new RandomScheduler (game.getInputHandler (), false);
        scheduler31.add (sequence31);
        addPhase (3000, 10000);
        beginPhase ();
        Effects.intro.playAt (this, stage, stage.positions.at (0, 25), Colors.spellTint);
        addTask (Tasks.scripts.schedule (this, scheduler31));
        endPhase ();
        clearPhase ();

        // The same color is passed as both the main and the secondary defeat color.
        com.badlogic.gdx.graphics.Color defeatColor = com.badlogic.gdx.graphics.Color.a;
        // Set last, after every card. By setDefeatEffect's body this calls setupSpellCard with 50,
        // 1000, the color twice and the flash and ring sprite sets.
        setDefeatEffect (50, 1000, defeatColor, defeatColor, Assets.textures.defeatFlash, Assets.textures.defeatRing);
    }

    /** Opens the sequence that holds the card's tasks and effects. */
    public final void beginPhase () {
        // In the constructor, each addPhase or addPhaseUntil is followed by one beginPhase (with
        // attachPool between them where a pool is used), and the card's addTask calls come after
        // it.
        beginSequence ();
    }

    /** Closes the card's sequence; it joins the card's pattern. */
    public final void endPhase () {
        // Each card calls this after its last task and just before clearPhase.
        endSequence ();
    }

    /** The stage's player ship; the BossStage$N helpers aim at it through the boss. */
    public final com.symeto.SymeTo.enemy.attack.PlayerShip getPlayer () {
        // Reads the player from the stage on every call; nothing here keeps it.
        return stage.getPlayer ();
    }

    /** The player ship, whose position FollowAttack dashes towards (position ().getX ()). */
    public final com.symeto.SymeTo.enemy.attack.PlayerShip position () {
        // Returns the same object getPlayer returns, under a second name.
        return getPlayer ();
    }

    /** The runner steps (runners.runnerFactory.create), each a Runnable over the boss steps. */
    final RunnerFactory runnerFactory = new RunnerFactory (this.actions.boss);

    /** This boss under the name FollowAttack and BossStage$105 reach runnerFactory by. */
    final BossStage runners = this;

    /**
     * Joins a shot pool to the phase just added (addPattern): while the phase runs, the pool's
     * free stack is refilled with up to count new shots.
     */
    public final void attachPool (com.symeto.SymeTo.Utils.ObjectPool2 pool, int count) {
        // In the constructor this sits between addPhase and beginPhase: first for pool, built with
        // 32, with ceil(32 / poolBatches), then for pool2 with 50.
        addPattern (pool, count);
    }

    /** The boss's draw layer; shots built with getDepth () - 1 are drawn under the boss. */
    public final int getDepth () {
        // getLayer is read on each call, so DualShot's depth is the layer at the moment that
        // DualShot is built.
        return getLayer ();
    }

    /** Closes the card's pattern; the next card's pattern starts after it. */
    public final void clearPhase () {
        // Each card's block ends with this call; the constructor's next addPhase or addPhaseUntil
        // starts the following card.
        endPattern ();
    }

    // This boss's names for the set-up steps of the bosses' constructor template (SpellCardAttack).
    // BossActor takes the same steps in the same places as offsetY = 40, collides = false,
    // persistent = true, setPosition (spawnManager.center) and clipped = false.

    /** Draws the boss 40 units above its position. */
    final void initTimers () {
        offsetY = 40.0F;
    }

    /** The boss takes no contact hits. */
    final void initHud () {
        collides = false;
    }

    /** The boss stays when it leaves the play area. */
    final void initSequence () {
        persistent = true;
    }

    /** Places the boss at the stage point it starts from. */
    final void applyBackground (Vector2 point) {
        // The constructor calls this with spawnManager.backdrop right after resetPosition.
        setPosition (point);
    }

    /** The boss is not clipped to the play area. */
    final void setupCamera () {
        clipped = false;
    }

    /** The stage-object factories under the name SplitLaserSpawner reads them by (stageObjects.curveLasers). */
    final com.symeto.SymeTo.actions.ActionFactory2 stageObjects = this.actions;

    /** The boss's track (setTheme). */
    public final void setMusic (com.symeto.SymeTo.Utils.NamedAlpha track) {
        // Called early in the constructor with Assets.music.boss.theme.
        setTheme (track);
    }

    /** The defeat (setupSpellCard): its power and damage, two colors and the two sprite sets. */
    public final void setDefeatEffect (int power, int damage, com.badlogic.gdx.graphics.Color mainColor, com.badlogic.gdx.graphics.Color secondaryColor,
            com.symeto.SymeTo.sound.SpritePool spriteFactory, com.symeto.SymeTo.sound.SpritePool vanillaSpriteFactory) {
        // The constructor passes the same color for both colors and Assets.textures.defeatFlash
        // and defeatRing as the two sprite sets.
        setupSpellCard (power, damage, mainColor, secondaryColor, spriteFactory, vanillaSpriteFactory);
    }
}
