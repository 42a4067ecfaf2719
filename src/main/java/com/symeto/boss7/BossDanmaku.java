/*
 * Builds the boss's whole fight inside its constructor: hitbox and look, the scripted entry and
 * any dialog, then three timed phases and finally the defeat. Each phase creates its bullet
 * emitters (the package's BossDanmaku1 to BossDanmaku21 objects) and wires them into one another.
 * It strings them into a Sequence of charges and delays, wraps that in a RandomScheduler and loops
 * it between startPhase and endPhase. Emitters share option objects, colour lists, a Color and
 * BooleanState flags, so a change one makes is seen by the others. Each phase's actions must sit
 * between beginSequence and endSequence, and those between startPhase and endPhase.
 */
package com.symeto.boss7;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.RandomScheduler;
import com.symeto.SymeTo.Utils.Sequence;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.direction.EntryMode;
import com.badlogic.gdx.math.Vector2;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.effects.AimedShot;
import com.symeto.effects.BurstShot;
import com.symeto.effects.RingEffect;
import com.symeto.spell.shot.SpawnTables;

public final class BossDanmaku extends SpellCardAttack {
    /**
     * Aura colour index; the constructor sets it to GameConstants.BOSS_COLOR and copies it into
     * auraColor.
     */
    private int color3;

    public BossDanmaku(GameScreen gameScreen, GameStage gameStage) {
        super(gameScreen, gameStage);
        // The hitbox comes from the loader's hitbox pool for this boss and gets radius 15 before
        // setHitbox attaches it; drawSize is set to 40 separately.
        Circle bossHitbox = gameScreen.gameStateLoader.hitboxes.create(this);
        bossHitbox.radius = 15.0F;
        setHitbox(bossHitbox);
        initialize();
        // Called right after initialize and before any script is built, so the entry below starts
        // from an empty event queue.
        resetMovement();
        setSprite(assets.textures.bosses.boss7);
        setMoveSpeed(5.0F);
        drawSize = 40.0F;
        color3 = GameConstants.BOSS_COLOR;
        auraColor = color3;
        invertColors = false;
        glowing = true;
        // The white fade-in plays only when the stage reports itself ready.
        if (gameStage.ready) {
            fadeIn(Colors.WHITE, 40.0F);
        }
        // gameStage.delay is in seconds; enter turns it into frames before the 40-frame move at
        // speed 5.
        enter(40.0F, gameStage.delay, EntryMode.FROM_ABOVE, 5.0F);
        // The previous spell's dialog plays first and the script waits on it, then the current
        // spell's scene; each is skipped when null.
        if (gameStage.previousSpell != null) {
            playDialog(gameStage.previousSpell, 30.0F);
            waitForDialog();
        }
        if (gameStage.currentSpell != null) {
            playScene(gameStage.currentSpell, gameStage.spellTurns);
            waitForDialog();
        }
        // Runs once the dialogs are done, so the white tint clears before the battle starts.
        fadeFrom(Colors.WHITE, Interpolation.f);
        startBattle();
        setPosition(gameStage.arena.bossPosition);
        // Turned off here after startBattle; the field's own initial value is true.
        hittable = false;
        ColorScheme spell1 = ColorScheme.GREEN;
        ColorScheme spell2 = ColorScheme.BLUE;
        ColorScheme spell3 = ColorScheme.PURPLE;
        // Passed to startPhase and to both blue burst tasks, BossDanmaku18 and BossDanmaku19,
        // which return without spawning while its value is true.
        BooleanState firstIteration = new BooleanState(false);
        // Sizes both the cycler inside BossDanmaku1 and the number of fires BossDanmaku12 queues,
        // so one charge lays spiralInterval rings 360/spiralInterval degrees apart; on the first
        // setting that is 3 rings 120 degrees apart.
        int spiralInterval = gameStage.byDifficulty(3, 4, 5, 8, 9).intValue();
        // Purple then blue; BossDanmaku1 takes the next entry for every ring, so with two entries
        // the rings alternate.
        CyclicList spiralColors = new CyclicList<>();
        spiralColors.add(spell3.glow);
        spiralColors.add(spell2.glow);
        // Reused by every green ring; BossDanmaku1 overwrites tint before each setup, so the green
        // tint set here is replaced.
        RingEffect.Options spiralOptions = new RingEffect.Options();
        spiralOptions.size = 20.0F;
        spiralOptions.tint = spell1.glow;
        spiralOptions.lifetime = GameConstants.LIFETIME_SHORT;
        spiralOptions.radius = 300.0F;
        spiralOptions.mirror = true;
        spiralOptions.frame = 0;
        spiralOptions.spin = 0.0F;
        // shootGreen spawns one ring per call; arcGreen queues spiralInterval indexed calls of it
        // 5 frames apart.
        BossDanmaku1 shootGreen = new BossDanmaku1(this, spiralInterval, gameScreen, spiralOptions, spiralColors, gameStage);
        BossDanmaku12 arcGreen = new BossDanmaku12(this, spiralInterval, shootGreen);
        // waveCount is both the number of fires BossDanmaku17 queues and the cycler length of
        // BossDanmaku16; waveBullets is the ring count of each fire.
        int waveCount = gameStage.byDifficulty(20, 25, 30, 40, 45).intValue();
        int waveBullets = gameStage.byDifficulty(5, 10, 13, 17, 20).intValue();
        RingEffect.Options waveOptions = new RingEffect.Options();
        waveOptions.size = 8.0F;
        waveOptions.tint = spell1.glow;
        waveOptions.lifetime = GameConstants.LIFETIME_SHORT;
        waveOptions.mirror = true;
        waveOptions.frame = 0;
        waveOptions.spin = 0.0F;
        // Wave chain: waveRepeat fires waveFire waveCount times 2 frames apart, each fire spawns
        // waveBullets rings, and each ring after 30 frames runs wave, which puts a green flash on
        // it.
        BossDanmaku15 wave = new BossDanmaku15(this, gameScreen, gameStage, spell1);
        BossDanmaku16 waveFire = new BossDanmaku16(this, waveCount, gameScreen, waveBullets, gameStage, waveOptions, wave);
        BossDanmaku17 waveRepeat = new BossDanmaku17(this, waveCount, waveFire);
        RingEffect.Options rowOptions = new RingEffect.Options();
        rowOptions.size = 20.0F;
        rowOptions.tint = spell2.glow;
        rowOptions.lifetime = GameConstants.LIFETIME_LONG;
        rowOptions.radius = 300.0F;
        rowOptions.mirror = true;
        rowOptions.frame = 0;
        rowOptions.spin = 0.0F;
        // Shared by both blue burst tasks; BossDanmaku18 also uses its tint for the flash.
        BurstShot.BurstParams burstParams = new BurstShot.BurstParams();
        burstParams.size = 8.0F;
        burstParams.tint = spell2.glow;
        burstParams.lifetime = GameConstants.LIFETIME_BURST;
        // Minus half the stage width; BossDanmaku21 receives it as the line whose crossing runs
        // splitBlue.
        float leftEdge = -gameStage.stageSize.width / 2.0F;
        // rowSpan is the stage height plus four spacings and rowCount how many spacings fit in it;
        // with height 600 and spacing 100 the span is 1000 and rowCount 10, and the int cast drops
        // any fraction.
        float rowSpacing = gameStage.byDifficulty(140, 100, 80).intValue();
        float rowSpan = gameStage.stageSize.height + 4.0F * rowSpacing;
        int rowCount = (int) (rowSpan / rowSpacing);
        // Blue row chain from the inside out: shootBlueRowRepeat queues rowCount calls of
        // alarmRowBlue, each ring crossing leftEdge runs splitBlue, and splitBlue's hidden bullet
        // runs scatterBlue on its way and shootBlue when released.
        BossDanmaku18 shootBlue = new BossDanmaku18(this, firstIteration, gameScreen, gameStage, burstParams);
        BossDanmaku19 scatterBlue = new BossDanmaku19(this, firstIteration, gameScreen, gameStage, burstParams);
        BossDanmaku20 splitBlue = new BossDanmaku20(this, gameScreen, gameStage, scatterBlue, shootBlue, spell2);
        BossDanmaku21 alarmRowBlue = new BossDanmaku21(this, rowCount, rowSpan, gameScreen, rowSpacing, gameStage, rowOptions, leftEdge, splitBlue);
        BossDanmaku2 shootBlueRowRepeat = new BossDanmaku2(this, rowCount, alarmRowBlue);

        // First phase: charged green arcs alternating with falling blue rows
        Sequence phase1 = new Sequence(this);
        // The wave is fired after the charge has moved the boss to this point, the sprite set's
        // centre.
        Vector2 blueBossSpawnPoint = gameStage.spriteSet.center;
        // Three rounds of a green charge that fires arcGreen, each followed by four blue rows 30
        // frames apart; the tail then moves the boss for the wave and adds four more rows.
        for (int i = 0; i < 3; i++) {
            phase1.then(spells.charge.channel(this, gameStage, false, 3, AngleCache.DOWN, false, gameScreen.loader.auras.circle, spell1, gameScreen.loader.effects.textures.chargeLarge, arcGreen));
            phase1.delay(10);
            for (int j = 0; j < 4; j++) {
                phase1.then(shootBlueRowRepeat);
                phase1.delay(30);
            }
        }
        // moveAndChannel brings the boss to blueBossSpawnPoint with the ring aura and fires
        // waveRepeat there.
        phase1.then(spells.charge.moveAndChannel(this, gameStage, blueBossSpawnPoint, 500, 30, 5.0F, gameScreen.loader.auras.ring, spell1, waveRepeat));
        phase1.delay(30);
        for (int i = 0; i < 4; i++) {
            phase1.then(shootBlueRowRepeat);
            phase1.delay(30);
        }
        phase1.delay(30);
        // phase1 is the scheduler's only entry, so every pick runs phase1 again while
        // patterns.loop keeps it going.
        RandomScheduler Sequence1 = new RandomScheduler(gameScreen.inputHandler, false);
        Sequence1.add(phase1);
        // Health and time come from SpawnTables; firstIteration is the same flag the blue burst
        // tasks read.
        startPhase(gameStage.lookup(SpawnTables.PHASE1_HEALTH).intValue(), gameStage.lookup(SpawnTables.PHASE1_TIME).intValue(), firstIteration);
        beginSequence();
        // The aura uses the blue glow, while the charges use the green scheme.
        decor.boss.aura(this, gameStage, spell2.glow);
        decor.boss.shadow(this);
        addAction(queued.patterns.loop(this, Sequence1));
        endSequence();
        endPhase();

        // Second phase: rotating aimed rings with colour-cycling purple bursts
        CyclicList ringColors = new CyclicList<>();
        // Blue then purple; the next() call below takes blue for ringTint, so BossDanmaku7's first
        // change draws the following entry.
        ringColors.add(spell2.glow);
        ringColors.add(spell3.glow);
        // A new Color built from the glow colour, so in-place changes by BossDanmaku7 alter only
        // this object, which BossDanmaku3 writes into ringParams.tint for every ring.
        Color ringTint = new Color((Color) ringColors.next());
        AimedShot.AimedParams ringParams = new AimedShot.AimedParams();
        ringParams.size = 12.0F;
        ringParams.tint = spell2.glow;
        ringParams.lifetime = GameConstants.LIFETIME_AIMED;
        BossDanmaku3 shootPurpleRing = new BossDanmaku3(this, gameStage, ringParams, ringTint, gameScreen, spell2);
        // Fires shootPurpleRing and then waits 20 frames; phase 2 runs it through patterns.every.
        BossDanmaku4 purpleRing = new BossDanmaku4(this, shootPurpleRing);
        // Sizes both BossDanmaku5's cycler and BossDanmaku6's fire count, so one burst lays
        // purpleCount rings 360/purpleCount degrees apart in one colour; 4 rings sit 90 degrees
        // apart.
        int purpleCount = gameStage.byDifficulty(4, 7, 10, 13, 15).intValue();
        CyclicList purpleColors = new CyclicList<>();
        purpleColors.add(spell3.glow);
        purpleColors.add(spell2.glow);
        RingEffect.Options purpleOptions = new RingEffect.Options();
        purpleOptions.size = 100.0F;
        purpleOptions.tint = spell1.glow;
        purpleOptions.lifetime = GameConstants.LIFETIME_SHORT;
        purpleOptions.radius = 300.0F;
        purpleOptions.mirror = true;
        purpleOptions.frame = 0;
        purpleOptions.spin = 0.0F;
        BossDanmaku5 shootPurple = new BossDanmaku5(this, purpleCount, gameScreen, purpleOptions, purpleColors, gameStage);
        BossDanmaku6 purpleBurst = new BossDanmaku6(this, purpleCount, shootPurple);
        // Each run changes ringTint, and with it the colour of every later aimed ring.
        BossDanmaku7 flipGreenDeceleratedBullets = new BossDanmaku7(this, ringTint, ringColors);
        Vector2 purpleSpawnPoint = gameStage.spriteSet.center;
        // The colour change is queued first, then the purple burst; only the moving charge runs
        // this sequence.
        Sequence purpleBurstSequence = new Sequence(this);
        purpleBurstSequence.then(flipGreenDeceleratedBullets);
        purpleBurstSequence.then(purpleBurst);

        Sequence phase2 = new Sequence(this);
        phase2.delay(30);
        // These three charges fire purpleBurst alone, so ringTint changes once per pass of phase2,
        // at the move-and-charge.
        for (int i = 0; i < 3; i++) {
            phase2.then(spells.charge.channel(this, gameStage, false, 3, AngleCache.DOWN, false, gameScreen.loader.auras.circle, spell1, gameScreen.loader.effects.textures.chargeSmall, purpleBurst));
            phase2.delay(30);
        }
        phase2.then(spells.charge.moveAndChannel(this, gameStage, purpleSpawnPoint, 500, 30, 5.0F, gameScreen.loader.auras.ring, spell1, purpleBurstSequence));
        phase2.delay(30);
        RandomScheduler Sequence2 = new RandomScheduler(gameScreen.inputHandler, false);
        Sequence2.add(phase2);

        BooleanState secondIteration = new BooleanState(false);
        startPhase(gameStage.lookup(SpawnTables.PHASE2_HEALTH).intValue(), gameStage.lookup(SpawnTables.PHASE2_TIME).intValue(), secondIteration);
        beginSequence();
        decor.boss.aura(this, gameStage, spell1.glow);
        // The particle count is drawn from gameStage.random with bounds 0 and 25.
        decor.boss.particles(this, gameStage, gameStage.random.nextInt(0, 25), Colors.GRAY);
        // The aimed rings are added with patterns.every and the phase loop with patterns.loop, in
        // that order, before the boss is aligned to the bottom.
        addAction(queued.patterns.every(this, purpleRing));
        addAction(queued.patterns.loop(this, Sequence2));
        addAction(queued.visual.alignTo(this, Direction.BOTTOM));
        endSequence();
        endPhase();

        // Third phase: spinning ray emitters followed by pink rings
        AimedShot.AimedParams rayParams = new AimedShot.AimedParams();
        // Radius 500 is set both on the ray shots and on the rings they turn into.
        rayParams.size = 18.0F;
        rayParams.tint = spell3.glow;
        rayParams.lifetime = GameConstants.LIFETIME_RAY;
        rayParams.radius = 500.0F;
        RingEffect.Options rayRingOptions = new RingEffect.Options();
        rayRingOptions.size = 22.0F;
        rayRingOptions.tint = spell3.glow;
        rayRingOptions.lifetime = GameConstants.LIFETIME_RAY_RING;
        rayRingOptions.frame = 0;
        rayRingOptions.spin = 0.0F;
        rayRingOptions.radius = 500.0F;
        // Ray chain: blueRayStagger fires blueRay once, blueRay spawns rayCount hidden arms that
        // run shootBlueRay, and each ray shot after 60 frames relays its index to spawnRayBlue,
        // which tilts even and odd indexes to opposite sides.
        BossDanmaku8 spawnRayBlue = new BossDanmaku8(this, gameScreen, gameStage, rayRingOptions, spell1);
        BossDanmaku9 shootBlueRay = new BossDanmaku9(this, gameScreen, gameStage, rayParams, spawnRayBlue);
        Interpolation spinEasing = Interpolation.a;
        Interpolation extendEasing = Interpolation.a;
        int rayCount = gameStage.byDifficulty(3, 4, 4, 6, 8).intValue();
        BossDanmaku10 blueRay = new BossDanmaku10(this, gameScreen, gameStage, spinEasing, rayCount, shootBlueRay, extendEasing);
        BossDanmaku11 blueRayStagger = new BossDanmaku11(this, blueRay);
        // pinkCount is both the cycler length in BossDanmaku13 and the fire count in
        // BossDanmaku14; pinkRadius is the radius each pink ring expands to.
        int pinkCount = gameStage.byDifficulty(4, 5, 5, 5, 7).intValue();
        CyclicList pinkColors = new CyclicList<>();
        pinkColors.add(spell3.glow);
        pinkColors.add(spell2.glow);
        RingEffect.Options pinkOptions = new RingEffect.Options();
        pinkOptions.size = 20.0F;
        pinkOptions.tint = spell1.glow;
        pinkOptions.lifetime = GameConstants.LIFETIME_SHORT;
        pinkOptions.radius = 300.0F;
        pinkOptions.mirror = true;
        pinkOptions.frame = 0;
        pinkOptions.spin = 0.0F;
        int pinkRadius = gameStage.byDifficulty(200, 250, 250, 200, 200).intValue();
        BossDanmaku13 shootPink = new BossDanmaku13(this, pinkCount, gameScreen, pinkOptions, pinkColors, gameStage, pinkRadius);
        BossDanmaku14 pinkDelay = new BossDanmaku14(this, pinkCount, shootPink);
        Sequence phase3 = new Sequence(this);
        // The rays come first, then three pink bursts with difficulty-based gaps; on the first
        // setting the waits are 170, 120 and 120 frames.
        phase3.then(blueRayStagger);
        phase3.delay(gameStage.byDifficulty(170, 150, 150, 100, 150).intValue());
        phase3.then(pinkDelay);
        phase3.delay(gameStage.byDifficulty(120, 100, 100, 75, 50).intValue());
        phase3.then(pinkDelay);
        phase3.delay(gameStage.byDifficulty(120, 100, 100, 100, 50).intValue());
        phase3.then(pinkDelay);
        RandomScheduler Sequence3 = new RandomScheduler(gameScreen.inputHandler, false);
        Sequence3.add(phase3);
        BooleanState thirdIteration = new BooleanState(false);

        startPhase(gameStage.lookup(SpawnTables.PHASE3_HEALTH).intValue(), gameStage.lookup(SpawnTables.PHASE3_TIME).intValue(), thirdIteration);
        beginSequence();
        decor.boss.aura(this, gameStage, spell1.glow);
        decor.boss.particles(this, gameStage, gameStage.random.nextInt(0, 25), Colors.GRAY);
        addAction(queued.patterns.loop(this, Sequence3));
        addAction(queued.visual.alignTo(this, Direction.BOTTOM));
        endSequence();
        endPhase();

        int spellCardBonus = gameStage.lookup(SpawnTables.SPELL_BONUS).intValue();
        Color white = Color.a;
        // Declared after all three phases, with the table's spell bonus and both explosion sounds.
        defeat(spellCardBonus, 1000, white, white, assets.sounds.explosion, assets.sounds.explosionEcho);
    }

    /** Closes the phase's pattern, after its sequence has been closed. */
    public final void endPhase() {
        // One call per phase, after endSequence has closed that phase's actions.
        endPattern();
    }

    // ---- the boss's own state and steps, as its constructor calls them ----

    /** The boss's effects (aura, shadow, particles), under the name the phases read them by. */
    final com.symeto.SymeTo.actions.ActionFactory2 decor = this.actions;
    /** The size the boss is drawn at; its hitbox is smaller. */
    public float drawSize;
    /** The colour of the boss's aura (GameConstants colour index). */
    public int auraColor;
    /** Whether the boss's colours are drawn inverted. */
    public boolean invertColors;
    /** Whether the boss glows. */
    public boolean glowing;
    /** Whether the player's shots can hit the boss. */
    public boolean hittable = true;

    /** Drops every movement queued so far. */
    public final void resetMovement() {
        clearEvents();
    }

    /**
     * Comes in: after delay seconds the boss moves frames frames from where it stands, by speed
     * per frame, downward for EntryMode.FROM_ABOVE.
     */
    public final void enter(float frames, float delay, com.symeto.SymeTo.direction.EntryMode mode, float speed) {
        // The wait and the move sit in one script, so the move starts only when the wait has
        // ended.
        beginScript();
        // Seconds are rounded to frames at 60 per second: a delay of 0.5 waits 30 frames.
        delay(Math.round(delay * 60f));
        // Moves speed times frames units along negative y over frames frames; the constructor's 40
        // frames at speed 5 move the boss 200 units.
        perform(actions.motion.moveBy(this, 0f, -speed * frames, (int) frames, Interpolation.f));
        endScript();
    }
}
