/*
 * Builds a three-phase boss fight entirely in the constructor: shared setup of the boss body, then
 * one block per phase, then the battle's end. Each phase block defines its bullet generators as
 * anonymous PooledItem, PooledTask and Runnable objects, chains some of them into a DeferredCalls
 * list, and hands that list to a RandomScheduler, which a tasks.flow.schedule action runs. Phases
 * 1 and 3 start spell cards with a BooleanState that gates the boss's move home, while phase 2
 * starts a non-spell. Each block ends with awaitPhase before the next block is set up, and
 * finishBattle comes last.
 */
package com.symeto.spellcard5;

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
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.SpriteBullet;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.debug.ViewportSize;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.effects.AimedShot;
import com.symeto.effects.BurstShot;
import com.symeto.effects.RingEffect;
import com.symeto.bullet2.DualShot;

/**
 * Boss with three phases:
 *
 *   1. Spell card: burst fans that reverse every other cycle, plus trailing
 *      streams falling from a swaying emitter.
 *   2. Non-spell: rings aimed at the player, rain from the top or bottom edge
 *      and fading warning lines.
 *   3. Spell card: random rings, a stream from a drifting emitter and a
 *      summoned dual shot.
 */
public final class SpellcardPattern extends SpellCardAttack {

    /**
     * Holds GameConstants.BOSS_LAYER; it is copied into depth, and phase 3 gives its dual shot
     * depth - 1, one below the boss.
     */
    private int               baseSpeed;

    /**
     * Setup order matters: the hitbox, sprite and texture come first, then the entrance and the
     * dialogues, each followed by awaitDialogue so the next step waits for it.
     */
    public SpellcardPattern(final GameScreen screen, final GameStage stage) {
        super(screen, stage);

        // The hitbox circle is obtained from a pool keyed to this boss rather than allocated; its
        // radius of 15 is much smaller than the contactRadius of 40 set below.
        final Circle circle = screen.gameStateLoader.circles.obtain(this);
        circle.radius = 15f;
        setHitbox(circle);
        setupSprite(); setupShadow();
        setTexture(assets.sprites.bosses.bossSprite);
        setScale(5f);
        contactRadius = 40f;
        baseSpeed = GameConstants.BOSS_LAYER;
        depth = baseSpeed;
        contactDamage = false;
        shielded = true;
        // The flash is only played when the stage reports ready.
        if (stage.ready) { flashColor(Colors.white, 40f); }
        enterFrom(40f, stage.delay, Easing.ENTRANCE, 5f);
        // The previous spell's dialogue is shown for 30 before the current spell's dialogue, and
        // each is skipped when its field is null.
        if (stage.previousSpell != null) { showDialogue(stage.previousSpell, 30f); awaitDialogue(); }
        if (stage.currentSpell  != null) { playDialogue(stage.currentSpell, stage.spellTurns); awaitDialogue(); }
        fadeIn(Colors.white, Interpolation.f);
        // The boss starts with collision disabled and active false at the spawn manager's top
        // point; the phases below don't set active back in the shown code.
        disableCollision();
        setPosition(stage.spawnManager.top);
        active = false;

        //==================================================================
        // Phase 1: spell card with reversing burst fans and trailing streams
        //==================================================================
        {
            final ColorScheme palette = ColorScheme.PALETTE_G2;
            final ColorScheme pr      = ColorScheme.PALETTE_F;
            final ColorScheme boomA   = ColorScheme.PALETTE_C;
            // byDifficulty picks one of five values per difficulty; here count is 40, 60, 70, 80
            // or 100, and all five are even, which burstVolley relies on to spawn exactly count
            // bursts.
            final int count = stage.byDifficulty(Integer.valueOf(40), Integer.valueOf(60), Integer.valueOf(70), Integer.valueOf(80), Integer.valueOf(100)).intValue();
            // Number of shots per burst, from 2 to 8; it is never below 2, so the division by
            // interval - 1 in spellBurst cannot divide by zero.
            final int interval = stage.byDifficulty(Integer.valueOf(2), Integer.valueOf(4), Integer.valueOf(5), Integer.valueOf(6), Integer.valueOf(8)).intValue();
            // One BurstParams object is shared by every burst shot; burst.color is also reused for
            // the flash spawned after each burst.
            final BurstShot.BurstParams burst = new BurstShot.BurstParams();
            {
                burst.speed = 8f;
                burst.color = palette.glow;
                burst.layer = GameConstants.BURST_LAYER;
            }
            // Attached to the burst shots of even cycles; each dispatch emits a flash particle in
            // pr's glow color with the burst sound at the owning shot.
            final PooledTask sourceTask = new PooledTask() {
                @Override public void dispatch(Bullet2 owner) {
                    emit(screen.titleMenu.particles.flashes.create(screen, stage, owner,
                        pr.glow, screen.loader.audio.sfx.burst
                    ));
                }
            };
            // Each init call fires one fan of interval shots at a single angle and advances the
            // cycler, so consecutive calls sweep the angle across the count positions of one
            // cycle.
            final PooledItem spellBurst = new PooledItem() {
                // The cycler's length equals count, the number of init calls one burstVolley
                // makes.
                private final Cycler cycler = new Cycler(count);
                private boolean               flipped = false;
                // Toggled to its negative on every even cycle, so the turn direction applied in
                // the loop below alternates between successive even cycles.
                private float                  sign = 1f;
                @Override public void init() {
                    // The fan angle is derived from the cycler's position out of count with 350
                    // and 270 as arguments, and the even-cycle flag passed in changes the spread.
                    final float angle = GameUtils
                        .spreadPosition(count, cycler.index, 350f, 270f, cycler.isEvenCycle(), Interpolation.f);
                    // The even-cycle flag is read once before the loop so every shot of this burst
                    // sees the same value, and the sign flips before any shot uses it.
                    boolean iseven = cycler.isEvenCycle();
                    if (iseven) {
                        flipped ^= true;
                        sign = -sign;
                    }
                    // Shot i gets a speed interpolated between 8 and 5 at fraction i / (interval -
                    // 1); with interval 4 the fractions are 0, 1/3, 2/3 and 1, so the first and
                    // last shots sit at the two ends.
                    for (int i = 0; i < interval; ++i) {
                        Interpolation interp = Interpolation.a;
                        float parameter = (float) i;
                        final float lerp = interp.apply(8f, 5f, parameter / (interval - 1));
                        // Every shot is configured from the shared burst parameters and placed on
                        // this boss's anchor.
                        final BurstShot shot = screen.settingsMenu.obtain(screen, stage).configure(burst);
                        shot.prepare();
                        shot.setAnchor(anchor);
                        shot.setAngle(angle);
                        shot.addAction(motions.basic.setSpeed(shot, lerp, 3f, AngleCache.ANGLE_90, 30, Interpolation.a));
                        // Every other cycle the shots turn and start emitting flashes
                        if (iseven) {
                            shot.beginSequence();
                            shot.delay(60);
                            shot.addAction(tasks.spawning.attach(shot, sourceTask));
                            // The turn grows with the shot's index: with interval 4, shot 3 turns
                            // 30 degrees times sign, while shot 0 never turns, so the fan opens
                            // like a hand of cards.
                            shot.addAction(tasks.motion.turn(shot, sign * 10f * parameter, 10, Interpolation.a));
                            shot.addAction(tasks.visual.tint(shot, pr.glow, 30, Interpolation.a));
                            shot.addAction(tasks.lighting.glowTo(shot, pr.glow, 30, Interpolation.a));
                            shot.endSequence();
                        }
                        spawn(shot);
                    }
                    // The cycler is advanced after the shots are built, so the angle and even flag
                    // above belong to the position before this call.
                    cycler.advance();
                    // One flash with the shot sound marks each burst at the boss, separate from
                    // the flashes the turning shots emit later.
                    spawn(screen.titleMenu.particles.flashes.create(
                        screen, stage, SpellcardPattern.this, burst.color,
                        screen.loader.audio.sfx.shot
                    ));
                }
            };
            // Queues count / 2 steps, each spawning spellBurst twice and then delaying 1; with
            // count 40 this is 20 steps and 40 bursts, one full pass through the cycler.
            final Runnable burstVolley = new Runnable() {
                @Override public void run() {
                    for (int i = 0; i < count / 2; ++i) {
                        addAction(tasks.spawning.spawn(spellBurst));
                        addAction(tasks.spawning.spawn(spellBurst));
                        delay(1);
                    }
                }
            };
            // Target stream density per second, from 2 to 6 depending on difficulty.
            final float perSecond = stage.byDifficulty(Float.valueOf(2f), Float.valueOf(4f), Float.valueOf(4.5f), Float.valueOf(5f), Float.valueOf(6f)).floatValue();
            // The stream's x range is three playfield widths centred on zero; rate scales
            // perSecond by spread / ViewportSize.WIDTH and divides by 60, so when the playfield
            // width equals ViewportSize.WIDTH and perSecond is 4, rate is 4 * 3 / 60 = 0.2.
            final float spread = stage.playfield.width * 3f;
            // Shots per frame, scaled by the playfield width
            final float rate = perSecond * spread / ViewportSize.WIDTH / 60f;
            // head and trail start identical, but trail.speed is overwritten for every segment
            // inside the stream loop, so the two objects cannot be merged.
            final AimedShot.AimedParams head = new AimedShot.AimedParams();
            {
                head.speed = 20f;
                head.color = boomA.glow;
                head.layer = GameConstants.AIMED_LAYER;
                head.aimed = false;
            }
            final AimedShot.AimedParams trail = new AimedShot.AimedParams();
            {
                trail.speed = 20f;
                trail.color = boomA.glow;
                trail.layer = GameConstants.AIMED_LAYER;
                trail.aimed = false;
            }
            // Dispatched once per loop pass of the swaying emitter; it accumulates fractional
            // shots in pending and fires whole ones, so a rate below 1 still yields a steady
            // stream.
            final PooledTask stream = new PooledTask() {
                // Seed fixed per task instance; together with the increasing index it gives
                // shuffledPosition a sequence of x positions across the spread.
                private final int seed = screen.inputHandler.nextInt(0, 1000000);
                private int index = 0;
                private float pending = 0f;
                @Override public void dispatch(Bullet2 emitter) {
                    // With rate 0.2, pending passes 1 after about five or six dispatches; the
                    // comparison is strictly greater than 1, so a value of exactly 1 waits one
                    // more dispatch.
                    pending += rate;
                    // A while loop rather than an if, so a rate above 1 fires several leads in one
                    // dispatch and keeps the remainder in pending.
                    while (pending > 1f) {
                        pending -= 1f;
                        float x = GameUtils.shuffledPosition(-spread / 2f, spread / 2f, index, seed);
                        AimedShot lead = screen.aimedShots.obtain(screen, stage).configure(head);
                        lead.setOffscreenLimit(200f, 4);
                        lead.placeAt(x, stage.spawnManager.top.b);
                        // The lead takes on the emitter's current velocity, so the sway of the
                        // emitter bends the falling shots.
                        lead.copyVelocity(emitter.velocity);
                        lead.addAction(motions.basic.setSpeed(lead, screen.inputHandler.nextFloat(-3f, 3f) + 20f, 2f, AngleCache.ANGLE_90, 30, Interpolation.a));
                        lead.beginSequence();
                        lead.delay(60);
                        // Sixty frames after spawning, a second sequence brings the lead's speed
                        // toward 0.
                        lead.addAction(tasks.motion.changeSpeed(lead, 0f, 5f, AngleCache.ANGLE_90, 30, Interpolation.a));
                        lead.endSequence();
                        emit(lead);
                        // Chain of shrinking segments following the lead shot
                        AimedShot previous = lead;
                        // Ten trailing segments are linked after each lead: each follows the one
                        // before it at 0.6 and is registered with setNext, forming a chain headed
                        // by the collidable lead.
                        for (int i = 1; i <= 10; ++i) {
                            // The shared trail.speed is set just before configure reads it; with i
                            // running 1 to 10, the fraction i / 10 goes 0.1 to 1.0 between
                            // head.speed (20) and 4.
                            trail.speed = Interpolation.e.apply(head.speed, 4f, i / 10f);
                            AimedShot segment = screen.aimedShots.obtain(screen, stage).configure(trail);
                            segment.setOffscreenLimit(200f, 4);
                            // Only the lead keeps collision; the segments are drawn in the trail
                            // render mode and share the lead's anchor.
                            segment.disableCollision();
                            segment.renderMode = GameConstants.TRAIL_RENDER_MODE;
                            segment.setAnchor(lead.anchor);
                            segment.addAction(motions.basic.follow(segment, previous, 0.6f));
                            previous.setNext(segment);
                            emit(segment);
                            previous = segment;
                        }
                        // index advances once per lead, not per segment, so each lead takes the
                        // next shuffled x position.
                        index++;
                    }
                }
            };
            // Spawns one emitter aimed at 270 that runs two loops: one sways its heading, the
            // other attaches the stream task every frame.
            final PooledItem swayingEmitter = new PooledItem() {
                @Override public void init() {
                    Bullet2 emitter = screen.emitters.obtain(screen, stage);
                    emitter.setAngle(270f);
                    emitter.prepare();
                    // The four turns of 20, -20, -20 and 20 sum to zero, so each pass of this loop
                    // ends at the starting angle of 270, swinging to either side in between.
                    emitter.beginLoop();
                    emitter.delay(240);
                    emitter.addAction(tasks.motion.turn(emitter, 20f, 240, Interpolation.d));
                    emitter.delay(240);
                    emitter.addAction(tasks.motion.turn(emitter, -20f, 240, Interpolation.d));
                    emitter.delay(240);
                    emitter.addAction(tasks.motion.turn(emitter, -20f, 240, Interpolation.d));
                    emitter.delay(240);
                    emitter.addAction(tasks.motion.turn(emitter, 20f, 240, Interpolation.d));
                    emitter.endLoop();
                    // A delay of 1 before each attach makes the stream task run once per loop
                    // pass, matching the per-frame rate above.
                    emitter.beginLoop();
                    emitter.delay(1);
                    emitter.addAction(tasks.spawning.attach(emitter, stream));
                    emitter.endLoop();
                    spawn(emitter);
                }
            };
            // Wrapping the spawn in a Runnable lets it be passed to tasks.flow.launch in the phase
            // sequence.
            final Runnable launchEmitter = new Runnable() {
                @Override public void run() {
                    addAction(tasks.spawning.spawn(swayingEmitter));
                }
            };
            // The deferred list waits 10 and then queues a burstVolley.
            final DeferredCalls spawner = new DeferredCalls(this);
            {
                spawner.pause(10);
                spawner.then(burstVolley);
            }
            // The scheduler is given this single DeferredCalls list, so its choice always falls on
            // the same list.
            final RandomScheduler burstSpawner = new RandomScheduler(screen.inputHandler, false);
            {
                burstSpawner.add(spawner);
            }
            // Passed to startSpellCard and later read by whenSet, gating the boss's move home at
            // the end of the phase.
            final BooleanState done = new BooleanState(false);
            // Health and time for the spell card are looked up from the phase 1 entries of
            // SpawnTables.
            startSpellCard(stage.lookup(SpawnTables.PHASE1_HEALTH).intValue(), stage.lookup(SpawnTables.PHASE1_TIME).intValue(), done);
            beginSequence();
            effects.aura.show(this, stage, palette.glow);
            effects.aura.hide(this);
            // The emitter is launched once, while the scheduler repeats the burst list.
            addAction(tasks.flow.launch(this, launchEmitter));
            addAction(tasks.flow.schedule(this, burstSpawner));
            addAction(tasks.visual.clampTo(this, Direction.BOTTOM));
            // On finish, a deferred moveTo to stage.spriteSet.bossHome is wrapped in whenSet with
            // done and 200, followed by a delay of 150.
            addAction(tasks.flow.onFinish(this, new Runnable() { public void run() {
                addAction(tasks.motion.defer(new Runnable() { public void run() {
                    addAction(motions.basic.whenSet(motions.basic.moveTo(
                        SpellcardPattern.this, stage.spriteSet.bossHome, 100f, 200,
                        Interpolation.d), done, 200
                    ));
                }}));
                delay(150);
            }}));
            endSequence();
            // The next block is not set up until awaitPhase returns.
            awaitPhase();
        }

        //==================================================================
        // Phase 2: aimed rings, rain from alternating edges, warning lines
        //==================================================================
        {
            final ColorScheme palette = ColorScheme.PALETTE_G2;
            final ColorScheme pr      = ColorScheme.PALETTE_F;
            final ColorScheme boomA   = ColorScheme.PALETTE_C;
            // Ring options shared by every halo of phase 2; count and angle start at 0, and each
            // halo gets its own angle through setAngle instead.
            final RingEffect.Options ring = new RingEffect.Options();
            {
                ring.size = 15f;
                ring.tint = Color.a;
                ring.lifetime = GameConstants.RING_LIFETIME;
                // The ring count is left at 0 here; the number of halos comes from ringCount in
                // the loop below.
                ring.count = 0;
                ring.angle = 0f;
            }
            // Halos per ring, from 20 to 50; the spacing between them is 360 / ringCount degrees,
            // 12 degrees for 30.
            final int ringCount = stage.byDifficulty(Integer.valueOf(20), Integer.valueOf(30), Integer.valueOf(40), Integer.valueOf(40), Integer.valueOf(50)).intValue();
            // Number of rings fired per ringVolley, from 3 to 17, also used as the length of
            // aimedRing's cycler.
            final int volleys = stage.byDifficulty(Integer.valueOf(3), Integer.valueOf(5), Integer.valueOf(10), Integer.valueOf(15), Integer.valueOf(17)).intValue();
            // angle is a field, so it carries over between init calls; after the loop it has grown
            // by exactly 360, so every ring in a cycle starts at the same aim, apart from float
            // drift.
            final PooledItem aimedRing = new PooledItem() {
                private float angle;
                private final Cycler cycler = new Cycler(volleys);
                @Override public void init() {
                    // Aim at the player once at the start of every cycle
                    if (cycler.isCycleStart()) {
                        // Aimed only at a cycle start; since each ringVolley spawns volleys rings
                        // and the cycler's length is volleys, each volley re-aims once at the
                        // player.
                        angle = screen.targeting.angleToPlayer(SpellcardPattern.this);
                    }
                    // With ringCount 30, halo i is placed 12 * i degrees past the aimed angle, and
                    // all halos move out from this boss's anchor.
                    for (int i = 0; i < ringCount; ++i) {
                        RingEffect halo = screen.rings.obtain(screen, stage).configure(ring);
                        halo.setAnchor(anchor);
                        halo.setAngle(angle);
                        halo.addAction(motions.basic.setSpeed(halo, 15f, 10f, AngleCache.ANGLE_90, 30, Interpolation.a));
                        spawn(halo);
                        angle += 360f / ringCount;
                    }
                    spawn(screen.titleMenu.particles.flashes.create(screen, stage, SpellcardPattern.this,
                        palette.glow, screen.loader.audio.sfx.shot
                    ));
                    // Advanced after spawning so the cycle-start check above refers to this call.
                    cycler.advance();
                }
            };
            // Plays the charge sound, then launches a separate runnable that spawns the rings two
            // frames apart, so the sound queues at the start of the volley.
            final Runnable ringVolley = new Runnable() {
                @Override public void run() {
                    addAction(tasks.sound.play(stage, screen.loader.audio.sfx.charge));
                    addAction(tasks.flow.launch(SpellcardPattern.this, new Runnable() {
                        @Override public void run() {
                            for (int i = 0; i < volleys; ++i) {
                                addAction(tasks.spawning.spawn(aimedRing));
                                delay(2);
                            }
                        }
                    }));
                }
            };
            // perWave is taken as an int by difficulty and stored as a float so the division below
            // does not truncate before the cast.
            final float perWave = stage.byDifficulty(Integer.valueOf(15), Integer.valueOf(20), Integer.valueOf(25), Integer.valueOf(25), Integer.valueOf(30)).intValue();
            final float width = stage.playfield.width;
            // Drops per wave scaled by playfield width and truncated: 20 per wave on a playfield
            // as wide as ViewportSize.WIDTH gives 20, on half that width 10.
            final int drops = (int) (perWave * width / ViewportSize.WIDTH);
            final AimedShot.AimedParams head = new AimedShot.AimedParams();
            {
                head.speed = 20f;
                head.color = boomA.glow;
                head.layer = GameConstants.AIMED_LAYER;
                head.aimed = false;
            }
            final AimedShot.AimedParams trail = new AimedShot.AimedParams();
            {
                trail.speed = 20f;
                trail.color = boomA.glow;
                trail.layer = GameConstants.AIMED_LAYER;
                trail.aimed = false;
            }
            // Each init drops one wave of drops leads with trails along the top or bottom edge;
            // the seed and index persist between waves, so later waves take further shuffled x
            // positions.
            final PooledItem rain = new PooledItem() {
                private final int seed = screen.inputHandler.nextInt(0, 1000000);
                private int index = 0;
                // Toggled only on HARD difficulty, so on other difficulties every wave comes from
                // the top heading 270, while on HARD waves alternate with the bottom edge heading
                // 90.
                private boolean fromTop = true;
                @Override public void init() {
                    float y;
                    float baseAngle;
                    if (fromTop) {
                        y = stage.spawnManager.top.b;
                        baseAngle = 270f;
                    } else {
                        y = stage.spawnManager.bottom.b;
                        baseAngle = 90f;
                    }
                    for (int i = 0; i < drops; ++i) {
                        float x = GameUtils.shuffledPosition(-width / 2f, width / 2f, index, seed);
                        // Random target speed around 20, from nextFloat(-5, 5) + 20, and
                        // acceleration from nextFloat(0, 8) + 2, so each drop falls at a different
                        // pace.
                        float speed = screen.inputHandler.nextFloat(-5f, 5f) + 20f;
                        float acceleration = screen.inputHandler.nextFloat(0f, 8f) + 2f;
                        AimedShot lead = screen.aimedShots.obtain(screen, stage).configure(head);
                        lead.setOffscreenLimit(200f, 15);
                        lead.placeAt(x, y);
                        // Each drop leans a random amount of up to 10 degrees either way from the
                        // edge's base angle.
                        lead.setAngle(screen.inputHandler.nextFloat(-10f, 10f) + baseAngle);
                        // Two separate sequences are queued: one waits a random delay from
                        // nextInt(0, 20) and then speeds up, the other changes the speed toward 0
                        // after 60.
                        lead.beginSequence();
                        lead.delay(screen.inputHandler.nextInt(0, 20));
                        lead.addAction(tasks.motion.changeSpeed(lead, speed, acceleration, AngleCache.ANGLE_90, 30, Interpolation.a));
                        lead.endSequence();
                        lead.beginSequence();
                        lead.delay(60);
                        lead.addAction(tasks.motion.changeSpeed(lead, 0f, 5f, AngleCache.ANGLE_90, 30, Interpolation.a));
                        lead.endSequence();
                        spawn(lead);
                        // Chain of shrinking segments following the lead shot
                        AimedShot previous = lead;
                        // Same ten-segment trail as in phase 1; the shared trail.speed is set
                        // before each configure, and j / 10 runs 0.1 to 1.0.
                        for (int j = 1; j <= 10; ++j) {
                            trail.speed = Interpolation.e.apply(head.speed, 4f, j / 10f);
                            AimedShot segment = screen.aimedShots.obtain(screen, stage).configure(trail);
                            // Segments get an offscreen limit argument of 4, while their lead uses
                            // 15.
                            segment.setOffscreenLimit(200f, 4);
                            segment.renderMode = GameConstants.TRAIL_RENDER_MODE;
                            segment.disableCollision();
                            segment.setAnchor(lead.anchor);
                            segment.addAction(motions.basic.follow(segment, previous, 0.6f));
                            previous.setNext(segment);
                            spawn(segment);
                            previous = segment;
                        }
                        // index grows per lead, so the next wave continues the shuffled sequence
                        // instead of repeating it.
                        index++;
                    }
                    if (stage.isDifficulty(GameStage.Difficulty.HARD)) {
                        fromTop ^= true;
                    }
                }
            };
            final Runnable launchRain = new Runnable() {
                @Override public void run() {
                    addAction(tasks.spawning.spawn(rain));
                }
            };
            final float lineWidth = stage.playfield.width;
            // One warning line per 30 units of playfield width, rounded up; a width of 400 gives
            // ceil(13.33) = 14 lines.
            final int lines = (int) Math.ceil(lineWidth / 30f);
            // Each init spawns lines lines across the playfield; the cycler of length lines sets
            // each one's x from its progress.
            final PooledItem warningLines = new PooledItem() {
                private final Cycler cycler = new Cycler(lines);
                private boolean fromTop = true;
                @Override public void init() {
                    float y;
                    float angle;
                    if (fromTop) {
                        y = stage.gridLayout.point(0, 45).b;
                        angle = 270f;
                    } else {
                        y = stage.gridLayout.point(0, -45).b;
                        angle = 90f;
                    }
                    for (int i = 0; i < lines; ++i) {
                        Interpolation interp = Interpolation.a;
                        // x interpolates from width / 2 down to -width / 2 by cycler progress, so
                        // the lines run from one side to the other.
                        float x = interp.apply(lineWidth / 2f, -lineWidth / 2f, cycler.progress());
                        SpriteBullet line = screen.sprites.obtain(screen, stage);
                        line.prepare();
                        line.placeAt(x, y);
                        line.setAngle(angle);
                        line.setTexture(screen.loader.effectTextures.warningLine);
                        line.setScale(1f);
                        line.depth = GameConstants.SPRITE_LAYER;
                        line.setColor(palette.glow);
                        line.setAlpha(0f);
                        // Fade in, hold, fade out, then remove
                        line.beginSequence();
                        // Each line fades in over 20, holds for 100, fades out over 20, waits 20
                        // more and then despawns, starting from alpha 0 set just above.
                        line.addAction(tasks.visual.fadeTo((Bullet) line, 1f, 20, (Interpolation) Interpolation.f));
                        line.delay(100);
                        line.addAction(tasks.visual.fadeTo((Bullet) line, 0f, 20, (Interpolation) Interpolation.e));
                        line.delay(20);
                        line.addAction(tasks.spawning.despawn(line));
                        line.endSequence();
                        spawn(line);
                        cycler.advance();
                    }
                    // As with the rain, only HARD alternates the warning lines between the y from
                    // gridLayout point (0, 45) heading 270 and point (0, -45) heading 90.
                    if (stage.isDifficulty(GameStage.Difficulty.HARD)) {
                        fromTop ^= true;
                    }
                }
            };
            final Runnable launchWarnings = new Runnable() {
                @Override public void run() {
                    addAction(tasks.spawning.spawn(warningLines));
                }
            };
            // One pass runs in order: a gather effect in the palette color with 60, a pause of 30,
            // the warning lines, a PathSpawnTask at grid point (0, 0), a ring volley, a rain wave
            // and a closing pause of 30.
            final DeferredCalls spawner = new DeferredCalls(this);
            {
                spawner.then(spellLibrary.scripts.gatherEffect(this, stage, palette.glow, 60));
                spawner.pause(30);
                spawner.then(launchWarnings);
                spawner.then(spellLibrary.scripts.new PathSpawnTask(this, stage, stage.gridLayout.point(0, 0)));
                spawner.then(ringVolley);
                spawner.then(launchRain);
                spawner.pause(30);
            }
            // Holds this one DeferredCalls list, so each pick yields the same sequence.
            final RandomScheduler pointChooser = new RandomScheduler(screen.inputHandler, false);
            {
                pointChooser.add(spawner);
            }
            // A non-spell takes only health and time; unlike the spell cards it gets no
            // BooleanState and no onFinish move home.
            startNonSpell(stage.lookup(SpawnTables.PHASE2_HEALTH).intValue(), stage.lookup(SpawnTables.PHASE2_TIME).intValue());
            beginSequence();
            effects.aura.show(this, stage, palette.glow);
            effects.aura.showAt(this, stage, stage.gridLayout.point(0, 25), palette.glow);
            // The scheduled list is the only attack source in this phase; unlike phases 1 and 3,
            // no emitter is launched.
            addAction(tasks.flow.schedule(this, pointChooser));
            addAction(tasks.visual.clampTo(this, Direction.BOTTOM));
            endSequence();
            awaitPhase();
        }

        //==================================================================
        // Phase 3: random rings, stream from a drifting emitter, dual shot
        //==================================================================
        {
            final ColorScheme nodeA = ColorScheme.PALETTE_G2;
            final ColorScheme boom0 = ColorScheme.PALETTE_C;
            // Ring options for phase 3, the same as phase 2's except for a size of 12 instead of
            // 15.
            final RingEffect.Options twigT = new RingEffect.Options();
            {
                twigT.size = 12f;
                twigT.tint = Color.a;
                twigT.lifetime = GameConstants.RING_LIFETIME;
                twigT.count = 0;
                twigT.angle = 0f;
            }
            // Halos per random ring, from 20 to 60.
            final int ringCount = stage.byDifficulty(Integer.valueOf(20), Integer.valueOf(30), Integer.valueOf(40), Integer.valueOf(50), Integer.valueOf(60)).intValue();
            final PooledItem randomRing = new PooledItem() {
                @Override public void init() {
                    // A fresh random start angle per ring, so unlike aimedRing consecutive rings
                    // are not lined up with each other or the player.
                    float angle = screen.inputHandler.nextFloat(0f, 360f);
                    for (int i = 0; i < ringCount; ++i) {
                        RingEffect halo = screen.rings.obtain(screen, stage).configure(twigT);
                        halo.setAnchor(anchor);
                        halo.setAngle(angle);
                        // Phase 3 halos are given setSpeed arguments of 3 and 2.5, against 15 and
                        // 10 in phase 2.
                        halo.addAction(motions.basic.setSpeed(halo, 3f, 2.5f, AngleCache.ANGLE_90, 30, Interpolation.a));
                        spawn(halo);
                        angle += 360f / ringCount;
                    }
                    spawn(screen.titleMenu.particles.flashes.create(screen, stage, SpellcardPattern.this,
                        nodeA.glow, screen.loader.audio.sfx.shot
                    ));
                }
            };
            final Runnable launchRing = new Runnable() {
                @Override public void run() {
                    addAction(tasks.spawning.spawn(randomRing));
                }
            };
            // Stream density per second from 3 to 9; with a playfield as wide as
            // ViewportSize.WIDTH and perSecond 5, rate is 5 * 3 / 60 = 0.25, one lead about every
            // four dispatches.
            final float perSecond = stage.byDifficulty(Integer.valueOf(3), Integer.valueOf(5), Integer.valueOf(6), Integer.valueOf(7), Integer.valueOf(9)).intValue();
            final float spread = stage.playfield.width * 3f;
            // Shots per frame, scaled by the playfield width
            final float rate = perSecond * spread / ViewportSize.WIDTH / 60f;
            final AimedShot.AimedParams head = new AimedShot.AimedParams();
            {
                head.speed = 20f;
                head.color = boom0.glow;
                head.layer = GameConstants.AIMED_LAYER;
                head.aimed = false;
            }
            final AimedShot.AimedParams trail = new AimedShot.AimedParams();
            {
                trail.speed = 20f;
                trail.color = boom0.glow;
                trail.layer = GameConstants.AIMED_LAYER;
                trail.aimed = false;
            }
            // Works like the phase 1 stream, but each lead is placed through a reused Vector2 and
            // aimed from the emitter's velocity instead of copying it.
            final PooledTask stream = new PooledTask() {
                private final int seed = screen.inputHandler.nextInt(0, 1000000);
                private int index = 0;
                // Fractional shots carry over in pending between dispatches; leads are only fired
                // while pending stays above 1.
                private float pending = 0f;
                private Vector2 position = new Vector2();
                @Override public void dispatch(Bullet2 emitter) {
                    pending += rate;
                    while (pending > 1f) {
                        pending -= 1f;
                        float x = GameUtils.shuffledPosition(-spread / 2f, spread / 2f, index, seed);
                        // position is reused across leads; it is filled with the shuffled x and
                        // the top edge's b, then passed emitter.heading.f() through g, before
                        // being handed to setPosition.
                        position.a(x, stage.spawnManager.top.b);
                        position.g(emitter.heading.f());
                        AimedShot lead = screen.aimedShots.obtain(screen, stage).configure(head);
                        // The offscreen limit argument here is 700 for both the lead and its
                        // segments, against 200 in phases 1 and 2.
                        lead.setOffscreenLimit(700f, 15);
                        lead.setPosition(position);
                        // The lead's direction is 180 degrees added to the value from
                        // emitter.velocity.f().
                        lead.setDirection(emitter.velocity.f() + 180f);
                        lead.addAction(motions.basic.setSpeed(lead, screen.inputHandler.nextFloat(-3f, 3f) + 8f, 5f, AngleCache.ANGLE_90, 30, Interpolation.a));
                        emit(lead);
                        // Chain of shrinking segments following the lead shot
                        AimedShot previous = lead;
                        for (int i = 1; i <= 10; ++i) {
                            trail.speed = Interpolation.e.apply(head.speed, 4f, i / 10f);
                            AimedShot segment = screen.aimedShots.obtain(screen, stage).configure(trail);
                            segment.setOffscreenLimit(700f, 15);
                            segment.disableCollision();
                            segment.renderMode = GameConstants.TRAIL_RENDER_MODE;
                            segment.setAnchor(lead.anchor);
                            segment.addAction(motions.basic.follow(segment, previous, 0.6f));
                            previous.setNext(segment);
                            emit(segment);
                            previous = segment;
                        }
                        index++;
                    }
                }
            };
            // Spawns one emitter at angle 90 that drifts with 0.3 and attaches the stream every
            // frame; unlike phase 1's emitter it has no sway loop.
            final PooledItem driftingEmitter = new PooledItem() {
                @Override public void init() {
                    Bullet2 emitter = screen.emitters.obtain(screen, stage);
                    emitter.setAngle(90f);
                    emitter.prepare();
                    emitter.addAction(motions.basic.drift(emitter, 0.3f, 0));
                    // Only one loop, with a delay of 1 before each attach, so the stream is
                    // dispatched once per pass.
                    emitter.beginLoop();
                    emitter.delay(1);
                    emitter.addAction(tasks.spawning.attach(emitter, stream));
                    emitter.endLoop();
                    spawn(emitter);
                }
            };
            final Runnable launchEmitter = new Runnable() {
                @Override public void run() {
                    addAction(tasks.spawning.spawn(driftingEmitter));
                }
            };
            // Waits 50 and then fires one random ring per pass.
            final DeferredCalls spawner = new DeferredCalls(this);
            {
                spawner.pause(50);
                spawner.then(launchRing);
            }
            // The scheduler is given this single list, so ring timing is set by the pause of 50.
            final RandomScheduler ringSpawner = new RandomScheduler(screen.inputHandler, false);
            {
                ringSpawner.add(spawner);
            }
            final BooleanState done = new BooleanState(false);
            // Created before the spell card starts but only spawned from the spell circle's
            // callback; it uses this boss's anchor object, the orb textures and depth - 1.
            final DualShot dualShot = new DualShot(screen, stage, this,
                screen.loader.bossTextures.orbInner, screen.loader.bossTextures.orbOuter, boom0.glow, depth - 1);
            // Health and time come from the phase 3 entries of SpawnTables, and done gates the
            // move home in onFinish.
            startSpellCard(stage.lookup(SpawnTables.PHASE3_HEALTH).intValue(), stage.lookup(SpawnTables.PHASE3_TIME).intValue(), done);
            beginSequence();
            effects.aura.show(this, stage, nodeA.glow);
            effects.aura.showAt(this, stage, stage.gridLayout.point(0, 25), nodeA.glow);
            // The callback runs from the spell circle cast; only then are the dual shot spawned
            // and the drifting emitter launched, so the stream starts later than the ring
            // scheduler queued after it.
            effects.spellCircle.cast(this, stage, true, 5, AngleCache.ALTERNATE, true,
                screen.loader.spellTextures.magicCircle, boom0, screen.loader.audio.sfx.spell,
                new Runnable() { public void run() {
                    addAction(tasks.spawning.spawnDualShot(dualShot));
                    addAction(tasks.flow.launch(SpellcardPattern.this, launchEmitter));
                }});
            addAction(tasks.flow.schedule(this, ringSpawner));
            addAction(tasks.visual.clampTo(this, Direction.BOTTOM));
            // As in phase 1, the move to bossHome is deferred and wrapped in whenSet with done,
            // followed by a delay of 150.
            addAction(tasks.flow.onFinish(this, new Runnable() { public void run() {
                addAction(tasks.motion.defer(new Runnable() { public void run() {
                    addAction(motions.basic.whenSet(motions.basic.moveTo(
                        SpellcardPattern.this, stage.spriteSet.bossHome, 100f, 200,
                        Interpolation.d), done, 200
                    ));
                }}));
                delay(150);
            }}));
            endSequence();
            awaitPhase();
        }

        {
            // The clear bonus count is looked up from SpawnTables and passed to finishBattle with
            // 1000 and the same Color.a value for both color arguments.
            final int         turns      = stage.lookup(SpawnTables.CLEAR_BONUS).intValue();
            final Color       icon       = Color.a;
            // Runs only after phase 3's awaitPhase returns, using the clear background and
            // foreground from assets.endings.
            finishBattle(turns, 1000, icon, icon, assets.endings.clearBackground, assets.endings.clearForeground);
        }
    }
}
