/*
 * Builds the whole boss fight inside the constructor: it sets up the hit circle and sprite, plays
 * the intro (optional fade, slide to the boss home point, cut-ins), then runs three attack blocks
 * in a fixed order, ending with defeat. Each block follows the same pattern. Anonymous PooledItem
 * subclasses spawn one burst of AimedShots per fire, Runnables fire them repeatedly with pauses,
 * and those volleys are queued into a DeferredCalls list. The list is handed to a RandomScheduler
 * and looped between beginAttack/prepareAttack and finishAttack/awaitAttack. Each item's Cycler
 * and captured fields persist between fires, and several params objects are mutated just before
 * shots are created, so the order of those statements matters.
 */
package com.symeto.boss9;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.DeferredCalls;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.RandomScheduler;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.effects.AimedShot;
import com.symeto.effects.SweepEffect;
import com.symeto.spell.shot.SpawnTables;

public final class BossEnemy extends SpellCardAttack {
    /**
     * Set once from GameConstants.colorPrimary and copied into fillColor; nothing else in this
     * class reassigns it.
     */
    private int baseColor;

    public BossEnemy(GameScreen screen, GameStage stage) {
        super(screen, stage);

        // The circle comes from the stage clock bound to this boss, gets radius 15 and becomes the
        // pattern before clearPattern and restart run.
        Circle hitCircle = screen.gameStateLoader.clock.newCircle(this);
        hitCircle.radius = 15;
        pattern = hitCircle;
        clearPattern();
        restart();
        setMode(assets.sprites.boss.idle);
        setSpeed(5);

        offsetY = 40;
        baseColor = GameConstants.colorPrimary;
        fillColor = baseColor;
        interruptible = false;
        animated = true;

        // Fade in intro
        if (stage.fadeIntro) {
            fadeTo(Colors.white, 40);
        }
        slideIn(40, stage.arena.bossHome, Easing.SMOOTH, 5);
        // The previous spell's cut-in plays for 30 frames and waitIntro follows it; the same wait
        // follows attaching the current spell, so each present step is waited on in turn.
        if (stage.previousSpell != null) {
            showCutin(stage.previousSpell, 30);
            waitIntro();
        }
        if (stage.currentSpell != null) {
            attachSpellCard(stage.currentSpell, stage.spellTurns);
            waitIntro();
        }
        tintTo(Colors.white, Interpolation.f);
        startBattle();

        setSpriteSet(assets.sprites.boss.idle);

        // Cleared only after startBattle; in the attack blocks the boss is positioned solely by
        // the movement actions they queue.
        movable = false;

        // ----------- First attack -----------
        {
            ColorScheme primary = ColorScheme.PRIMARY;
            ColorScheme secondary = ColorScheme.SECONDARY;

            AimedShot.AimedParams shotParams = new AimedShot.AimedParams();
            shotParams.size = 12;
            shotParams.color = primary.color;
            shotParams.outlineColor = GameConstants.colorAccent;

            // Both values come from five-entry difficulty tables, so a row holds count / rows
            // shots, for example 80 / 10 = 8.
            int count = stage.pickByDifficulty(50, 80, 80, 80, 120);
            int rows = stage.pickByDifficulty(10, 10, 10, 10, 12);
            PooledItem fanItem = new PooledItem() {
                // Sized to rows so its step indexes rows, and it persists across fires of this
                // item.
                private final Cycler cycler = new Cycler(rows);

                @Override public final void init() {
                    float angle = 270;
                    for (int i = 0; i < count; i++) {
                        // Shots are dealt to rows round-robin by index, so row r holds every
                        // rows-th shot around the ring.
                        int row = i % rows;
                        // Rows before the current step are left out
                        if (row >= cycler.step) {
                            // row / (rows - 1) runs from 0 for row 0 to 1 for the last row, so
                            // rows must be at least 2; the tables give 10 or 12.
                            float progress = (float) row / (rows - 1);
                            // Speed and acceleration are blended from 15 and 2.5 at row 0 toward 8
                            // and 2 at the last row, then the difficulty table adds 0, 0, 2, 8 or
                            // 12.
                            float speed = Interpolation.a.apply(15, 8, progress) + stage.pickByDifficulty(0, 0, 2, 8, 12);
                            float accel = Interpolation.a.apply(2.5f, 2, progress) + stage.pickByDifficulty(0, 0, 2, 8, 12);

                            AimedShot shot = screen.charSelect.forStage(screen, stage).create(shotParams);
                            shot.setPosition(BossEnemy.this.position);
                            shot.setAngle(angle);
                            shot.addMotion(BossEnemy.this.spawnRegistry.motion.accelerate(shot, speed, accel, AngleCache.ANGLE_90, 15, Interpolation.a));
                            this.bind(shot);
                        }
                        // The angle advances for skipped shots too, so surviving shots keep their
                        // ring slots; with count 80 the slot width is 4.5 degrees.
                        angle += 360.0f / count;
                    }

                    // One charge flash and sound is bound per fire, after all the shots.
                    this.bind(screen.fx.charge.flash.spawn(screen, stage, BossEnemy.this, ColorScheme.ACCENT.color, screen.resources.sounds.shots.scatter));

                    // Moves the cycler so the next fire reads the next step value.
                    cycler.advance();
                }
            };

            Runnable fanVolley = new Runnable() {
                @Override public void run() {
                    // The item is fired once per row, so one volley makes rows fires and walks the
                    // fan cycler through a full set of steps.
                    for (int i = 0; i < rows; i++) {
                        addAction(sequences.items.fire(fanItem));
                        pause(stage.pickByDifficulty(7, 6, 4, 2, 2));
                    }
                }
            };

            AimedShot.AimedParams p1AimedShotParams = new AimedShot.AimedParams();
            p1AimedShotParams.size = stage.pickByDifficulty(25, 25, 25, 15, 15);
            p1AimedShotParams.color = secondary.color;
            p1AimedShotParams.outlineColor = GameConstants.colorSecondary;

            int p1LineCount = stage.pickByDifficulty(1, 1, 3, 5, 9);
            float p1LineSpread = stage.pickByDifficulty(30, 30, 30, 50, 60);
            int p1RingCount = stage.pickByDifficulty(1, 1, 1, 3, 3);

            PooledItem spiralItem = new PooledItem() {
                // Ten steps match the ten fires spiralVolley makes between its longer breaks.
                private final Cycler cycler = new Cycler(10);
                private float targetAngle = 0;

                @Override public final void init() {
                    // Capture target angle at first cycle
                    if (cycler.isFirst()) {
                        targetAngle = screen.gameSession.angleToPlayer(BossEnemy.this);
                    }

                    // Three rings 120 degrees apart, each spreading p1LineCount lines across
                    // p1LineSpread degrees around the ring offset plus the stored aim; on the
                    // highest table entry that is 3 × 9 = 27 shots per fire.
                    for (int i = 0; i < 3; i++) {
                        float ringOffset = i * 360f / 3;
                        for (int j = 0; j < p1LineCount; j++) {
                            float angle = GameUtils.spreadAngle(p1LineCount, j, p1LineSpread, ringOffset + targetAngle, true, Interpolation.a);

                            AimedShot shot = screen.charSelect.forStage(screen, stage).create(p1AimedShotParams);
                            shot.setPosition(BossEnemy.this.position);
                            shot.setAngle(angle);
                            float speed = stage.pickByDifficulty(4, 5, 7, 13, 15);
                            float accel = stage.pickByDifficulty(2.5f, 3.0f, 5.0f, 10.0f, 10.0f);
                            shot.addMotion(BossEnemy.this.spawnRegistry.motion.accelerate(shot, speed, accel, AngleCache.ANGLE_90, 30, Interpolation.a));
                            this.bind(shot);
                        }
                    }
                    this.bind(screen.fx.charge.flash.spawn(screen, stage, BossEnemy.this, p1AimedShotParams.color, screen.resources.sounds.shots.spread));
                    cycler.advance();
                }
            };
            Runnable spiralVolley = new Runnable() {
                @Override public void run() {
                    // With p1RingCount 3 there are 30 fires; the extra 10-frame pause comes before
                    // fires 10 and 20, never before the first.
                    for (int i = 0; i < p1RingCount * 10; i++) {
                        // Short break after every ten shots
                        if (i % 10 == 0 && i != 0) {
                            pause(10);
                        }
                        addAction(sequences.items.fire(spiralItem));
                        pause(stage.pickByDifficulty(10, 8, 5, 3, 3));
                    }
                }
            };

            // The inset rectangle limits where the wander step at the end of the script may move
            // the boss.
            RectGenerator wanderArea = stage.arena.inset(50, 50, 150, 250);

            // ----------- Sub-scripts -----------
            DeferredCalls calls = new DeferredCalls(BossEnemy.this);
            calls.add(waves.steps.chargeAndFire(BossEnemy.this, stage, false, 1, AngleCache.ANGLE_270, true, screen.resources.chargeFx.ring, primary, screen.resources.sounds.shots.bigShot, fanVolley));
            calls.delay(70);
            calls.add(waves.steps.chargeAndFire(BossEnemy.this, stage, true, 3, AngleCache.ANGLE_270, false, screen.resources.chargeFx.focus, secondary, null, spiralVolley));
            calls.delay(60);
            calls.add(waves.steps.chargeAndFire(BossEnemy.this, stage, false, 1, AngleCache.ANGLE_270, true, screen.resources.chargeFx.ring, primary, screen.resources.sounds.shots.bigShot, fanVolley));
            calls.delay(70);
            calls.add(waves.steps.chargeAndFire(BossEnemy.this, stage, true, 3, AngleCache.ANGLE_270, false, screen.resources.chargeFx.focus, secondary, null, spiralVolley));
            calls.delay(60);
            calls.add(waves.steps.wander(BossEnemy.this, stage, wanderArea, 60, null));
            RandomScheduler scheduler = new RandomScheduler(screen.random, false);
            scheduler.schedule(calls);

            // Life and time limits come from SpawnTables through the stage, separately for each
            // attack.
            beginAttack(stage.valueFor(SpawnTables.ATTACK1_LIFE), stage.valueFor(SpawnTables.ATTACK1_TIME));
            prepareAttack();

            // The primary-colour glow is applied and then aura.clear is called on the boss in the
            // same setup order.
            spellEffects.aura.glow(BossEnemy.this, stage, primary.color);
            spellEffects.aura.clear(BossEnemy.this);

            // The scheduler loop and the bottom hold are queued as actions; finishAttack and
            // awaitAttack then run before the second block builds its patterns.
            addAction(sequences.scripts.loop(BossEnemy.this, scheduler));
            addAction(sequences.movement.hold(BossEnemy.this, Direction.BOTTOM));

            finishAttack();
            awaitAttack();
        }

        // ----------- Second attack -----------
        {
            ColorScheme primary = ColorScheme.PRIMARY;
            ColorScheme secondary = ColorScheme.SECONDARY;

            AimedShot.AimedParams waveParams = new AimedShot.AimedParams();
            waveParams.size = 25;
            waveParams.color = primary.color;
            waveParams.outlineColor = GameConstants.colorAccent;

            int waveCount = stage.pickByDifficulty(3, 3, 5, 10, 13);
            int waveLines = stage.pickByDifficulty(3, 5, 5, 5, 7);
            float waveSpread = stage.pickByDifficulty(20, 30, 30, 25, 30);

            PooledItem waveItem = new PooledItem() {
                // Fifteen steps match the fifteen fires in waveVolley.
                private final Cycler cycler = new Cycler(15);
                private float targetAngle = 0;
                // Kept per item, so the shots of one cycle share a launch point while the boss
                // moves toward the centre in this phase.
                private final com.badlogic.gdx.math.Vector2 origin = new com.badlogic.gdx.math.Vector2();

                @Override public final void init() {
                    // Shot size follows cycler.progress between 20 and 10 and is written into the
                    // shared params before any shot of this fire is created.
                    waveParams.size = Interpolation.a.apply(20, 10, cycler.progress());
                    // Aim and origin are fixed for the whole cycle
                    if (cycler.isFirst()) {
                        targetAngle = screen.gameSession.angleToPlayer(BossEnemy.this);
                        // Origin and aim are captured only on the first step, so later fires in
                        // the cycle reuse them.
                        origin.a(BossEnemy.this.position);
                    }

                    for (int i = 0; i < waveCount; i++) {
                        for (int j = 0; j < waveLines; j++) {
                            // j / (waveLines - 1) × 2 is clamped to 1, then scaled by 5; with 5
                            // lines the boosts are 0, 2.5, 5, 5 and 5, so the later lines of each
                            // fan move faster.
                            float boost = GameUtils.clamp((float) j / (waveLines - 1) * 2, 0, 1) * 5;
                            // waveCount fans are spaced evenly around the circle from the stored
                            // aim, each spanning waveSpread degrees.
                            float angle = GameUtils.spreadAngle(waveLines, j, waveSpread, i * 360f / waveCount + targetAngle, true, Interpolation.a);

                            AimedShot shot = screen.charSelect.forStage(screen, stage).create(waveParams);
                            shot.setPosition(origin);
                            shot.setAngle(angle);
                            float speed = stage.pickByDifficulty(3, 5, 5, 8, 10);
                            float accel = stage.pickByDifficulty(3, 4, 4, 5, 7);
                            shot.addMotion(BossEnemy.this.spawnRegistry.motion.accelerate(shot, speed + boost, accel, AngleCache.ANGLE_90, 30, Interpolation.a));
                            this.bind(shot);
                        }
                    }
                    this.bind(screen.fx.charge.flash.spawn(screen, stage, BossEnemy.this, waveParams.color, screen.resources.sounds.shots.spread));
                    cycler.advance();
                }
            };
            Runnable waveVolley = new Runnable() {
                @Override public void run() {
                    // Fifteen fires two frames apart, one full pass of the wave cycler per volley.
                    for (int i = 0; i < 15; i++) {
                        addAction(sequences.items.fire(waveItem));
                        pause(2);
                    }
                }
            };

            AimedShot.AimedParams p2AimedShotParams = new AimedShot.AimedParams();
            p2AimedShotParams.size = 10;
            p2AimedShotParams.color = secondary.color;
            p2AimedShotParams.outlineColor = GameConstants.colorSecondary;

            int p2Count = stage.pickByDifficulty(2, 3, 8, 20, 30);
            PooledItem scatterItem = new PooledItem() {
                @Override public final void init() {
                    for (int i = 0; i < p2Count; i++) {
                        // Size is written into the shared params just before each create, so every
                        // scatter shot draws its own size from 8 to 13.
                        p2AimedShotParams.size = screen.random.range(8, 13);
                        AimedShot shot = screen.charSelect.forStage(screen, stage).create(p2AimedShotParams);
                        shot.setPosition(BossEnemy.this.position);
                        shot.setAngle(screen.random.range(0, 360));
                        // Angle, speed and acceleration are random per shot; the difficulty table
                        // adds 0, 0, 2, 2 or 4 to both.
                        float speed = screen.random.range(5, 10) + stage.pickByDifficulty(0, 0, 2, 2, 4);
                        float accel = screen.random.range(2, 4) + stage.pickByDifficulty(0, 0, 2, 2, 4);
                        shot.addMotion(BossEnemy.this.spawnRegistry.motion.accelerate(shot, speed, accel, AngleCache.ANGLE_90, 30, Interpolation.a));
                        this.bind(shot);
                    }
                    this.bind(screen.fx.charge.flash.spawn(screen, stage, BossEnemy.this, p2AimedShotParams.color, screen.resources.sounds.shots.scatter));
                }
            };
            Runnable scatterVolley = new Runnable() {
                @Override public void run() {
                    // Twenty fires three frames apart; scatterItem has no cycler, so each fire
                    // draws its values independently.
                    for (int i = 0; i < 20; i++) {
                        addAction(sequences.items.fire(scatterItem));
                        pause(3);
                    }
                }
            };

            // ----------- Sub-scripts -----------
            DeferredCalls calls = new DeferredCalls(BossEnemy.this);
            // A 50-frame charge, then the wave attack, then the scatter volley, each followed by a
            // 50-frame delay; scatterVolley is queued directly without a charge step.
            calls.add(waves.steps.charge(BossEnemy.this, stage, primary.color, 50));
            calls.delay(50);
            calls.add(waves.steps.chargeAndFire(BossEnemy.this, stage, true, 2, AngleCache.ANGLE_270, false, screen.resources.chargeFx.focus, primary, screen.resources.sounds.shots.burst, waveVolley));
            calls.delay(50);
            calls.add(scatterVolley);
            calls.delay(50);
            RandomScheduler scheduler = new RandomScheduler(screen.random, false);
            scheduler.schedule(calls);

            // The same BooleanState object is passed to beginTimedAttack and to each untilSet move
            // below, linking the timed attack to the centring moves.
            BooleanState moveFlag = new BooleanState(false);
            beginTimedAttack(stage.valueFor(SpawnTables.ATTACK2_LIFE), stage.valueFor(SpawnTables.ATTACK2_TIME), moveFlag);
            prepareAttack();

            spellEffects.aura.glow(BossEnemy.this, stage, primary.color);
            spellEffects.aura.burst(BossEnemy.this, stage, stage.layout.point(0, 25), Colors.highlight);

            addAction(sequences.scripts.loop(BossEnemy.this, scheduler));
            addAction(sequences.movement.hold(BossEnemy.this, Direction.BOTTOM));
            // Each repeat queues a call that adds a move toward the arena centre wrapped in
            // untilSet with moveFlag, then pauses 250 frames, the same 250 passed to moveTo and
            // untilSet.
            addAction(sequences.scripts.repeat(BossEnemy.this, new Runnable() {
                @Override public void run() {
                    addAction(sequences.calls.call(new Runnable() {
                        @Override public void run() {
                            addAction(spawnRegistry.motion.untilSet(spawnRegistry.motion.moveTo(BossEnemy.this, stage.arena.center, 100, 250, Interpolation.d), moveFlag, 250));
                        }
                    }));
                    pause(250);
                }
            }));

            finishAttack();
            awaitAttack();
        }

        // ----------- Third attack -----------
        {
            ColorScheme primary = ColorScheme.PRIMARY;
            ColorScheme secondary = ColorScheme.SECONDARY;

            AimedShot.AimedParams p1AimedShotParams = new AimedShot.AimedParams();
            p1AimedShotParams.size = 12;
            p1AimedShotParams.color = primary.color;
            p1AimedShotParams.outlineColor = GameConstants.colorTertiary;

            int p1LinesCount = stage.pickByDifficulty(20, 35, 40, 46, 50);
            int p1FrequencyL = stage.pickByDifficulty(5, 9, 15, 9, 13);
            int p1PeriodsC = stage.pickByDifficulty(4, 4, 4, 4, 4);

            PooledItem spinItem = new PooledItem() {
                // Sized to p1LinesCount so one spinVolley, which fires that many times, covers one
                // cycle.
                private Cycler cycler = new Cycler(p1LinesCount);
                private float targetAngle = 0;

                @Override public final void init() {
                    // Odd cycles set reverse, flipping the spread direction on alternate volleys.
                    boolean reverse = cycler.cycle % 2 == 1;
                    // swing is derived from the cycler step and p1FrequencyL by
                    // GameUtils.pingPong, and picks the line index passed to spreadAngle.
                    int swing = GameUtils.pingPong(cycler.step, 0, p1FrequencyL, true, false);
                    // Aim at the player and pick the colour at the start of each cycle
                    if (cycler.isFirst()) {
                        targetAngle = screen.gameSession.angleToPlayer(BossEnemy.this);
                        if (cycler.isFlipped()) {
                            p1AimedShotParams.color = primary.color;
                        } else {
                            p1AimedShotParams.color = secondary.color;
                        }
                    }
                    // Three arms 120 degrees apart, each getting one random jitter from -2 to 2
                    // that its p1PeriodsC shots share.
                    for (int i = 0; i < 3; i++) {
                        float angle = GameUtils.spreadAngle(p1FrequencyL, swing, 100, targetAngle, reverse, Interpolation.a) + i * 360f / 3;
                        float jitter = screen.random.range(-2, 2);
                        for (int j = 0; j < p1PeriodsC; j++) {
                            AimedShot shot = screen.charSelect.forStage(screen, stage).create(p1AimedShotParams);
                            shot.setPosition(BossEnemy.this.position);
                            shot.setAngle(angle + jitter);
                            // With p1PeriodsC 4 the blend factors are 0, 1/3, 2/3 and 1 between 7
                            // and 10, so each arm fires a line of shots at staggered speeds on one
                            // angle; p1PeriodsC must be at least 2.
                            float speed = Interpolation.a.apply(7, 10, (float) j / (p1PeriodsC - 1)) + stage.pickByDifficulty(0, 0, 1, 3, 6);
                            // Acceleration is 4 plus the table value, giving 4, 4, 5, 7 and 4.
                            float accel = stage.pickByDifficulty(0.0f, 0.0f, 1.0f, 3.0f, 0.0f) + 4.0f;
                            shot.addMotion(BossEnemy.this.spawnRegistry.motion.accelerate(shot, speed, accel, AngleCache.ANGLE_90, 30, Interpolation.a));
                            this.bind(shot);
                        }
                    }
                    this.bind(screen.fx.charge.flash.spawn(screen, stage, BossEnemy.this, p1AimedShotParams.color, screen.resources.sounds.shots.spiral));
                    cycler.advance();
                }
            };
            Runnable spinVolley = new Runnable() {
                @Override public void run() {
                    for (int i = 0; i < p1LinesCount; i++) {
                        addAction(sequences.items.fire(spinItem));
                        pause(stage.pickByDifficulty(2, 2, 2, 2, 1));
                    }
                }
            };

            // Despite its name this local holds the target spacing; for example, a width of 600
            // and a target of 100 give ceil(6) = 6 columns and p2SpacingL = 600 / 5 = 120.
            float pickByDifficulty = stage.pickByDifficulty(150, 130, 100, 50, 40);
            int p2SpacingC = (int) Math.ceil(stage.stageSize.width / pickByDifficulty);
            // Dividing by p2SpacingC - 1 places the first and last columns exactly on the stage
            // edges, which requires at least two columns.
            float p2SpacingL = stage.stageSize.width / (p2SpacingC - 1);

            SweepEffect.Params sfxParams = new SweepEffect.Params();
            sfxParams.width = 20;
            sfxParams.warnFrames = 50;
            sfxParams.activeFrames = 30;
            sfxParams.fadeFrames = 20;
            sfxParams.openEase = Interpolation.k_2;
            sfxParams.closeEase = Interpolation.k_2;

            SweepEffect.Config sfxConfig = new SweepEffect.Config();
            sfxConfig.size = 25;
            sfxConfig.color = primary.color;
            sfxConfig.outlineColor = GameConstants.colorTertiary;
            sfxConfig.count = 30;
            sfxConfig.interval = 10;
            sfxConfig.duration = 30;
            sfxConfig.inEase = Interpolation.d;
            sfxConfig.outEase = Interpolation.k_2;
            sfxConfig.aimed = false;
            sfxConfig.angle = 270;
            sfxConfig.speed = 3.0f;
            sfxConfig.delay = 10;

            SpellCardEffects.BlastParams blastParams = new SpellCardEffects.BlastParams();
            blastParams.scheme = primary;
            blastParams.length = 80;
            blastParams.thickness = 4;
            blastParams.offset = -20;
            blastParams.chargeEffect = screen.resources.chargeFx.wide;
            blastParams.duration = 60;

            // Sweeps across the stage, alternating direction and colour each time
            Runnable p3 = new Runnable() {
                // Owned by this Runnable, so each run alternates with the previous one.
                private boolean fromLeft = true;
                @Override public void run() {
                    float start, end;
                    int count = p2SpacingC;
                    // Colour and scheme are written into the shared sfxConfig and blastParams
                    // before the sweeps that read them.
                    if (fromLeft) {
                        sfxConfig.color = primary.color;
                        blastParams.scheme = primary;
                        start = -stage.stageSize.width / 2.0f;
                        end = stage.stageSize.width / 2.0f;
                    } else {
                        sfxConfig.color = secondary.color;
                        blastParams.scheme = secondary;
                        // The reverse pass starts and ends half a spacing inside the edges and
                        // fires one fewer sweep; with width 600 and spacing 120 it runs 5 sweeps
                        // from 240 to -240, between the 6 forward columns.
                        start = stage.stageSize.width / 2.0f - p2SpacingL / 2.0f;
                        end = -stage.stageSize.width / 2.0f + p2SpacingL / 2.0f;
                        count -= 1;
                    }

                    for (int i = 0; i < count; i++) {
                        // count - 1 makes the first and last sweeps land exactly on start and end.
                        float blendFactor = (float) i / (count - 1);
                        float center_x = Interpolation.a.apply(start, end, blendFactor);
                        // Every sweep uses the y value from stage.layout.point(0, 35) and is
                        // followed by a 5-frame pause.
                        spellEffects.lasers.sweep(BossEnemy.this, stage, center_x, stage.layout.point(0, 35).b, 0, blastParams, sfxConfig, sfxParams);
                        pause(5);
                    }
                    fromLeft = !fromLeft;
                }
            };
            Runnable sweepLauncher = new Runnable() {
                @Override public void run() {
                    // p3 runs through sequences.scripts.spawn, and since it is the same instance
                    // each launch, its fromLeft flag carries over between launches.
                    addAction(sequences.scripts.spawn(BossEnemy.this, p3));
                }
            };

            // ----------- Sub-scripts -----------
            DeferredCalls calls = new DeferredCalls(BossEnemy.this);
            // The list alternates spin volleys with charge-then-sweep steps: the first sweep step
            // passes true with the primary scheme, the second false with secondary.
            calls.add(spinVolley);
            calls.add(waves.steps.charge(BossEnemy.this, stage, primary.color, 50));
            calls.delay(50);
            calls.add(waves.steps.chargeAndFire(BossEnemy.this, stage, true, 2, AngleCache.ANGLE_270, false, screen.resources.chargeFx.focus, primary, screen.resources.sounds.shots.laser, sweepLauncher));
            calls.add(spinVolley);
            calls.add(waves.steps.charge(BossEnemy.this, stage, primary.color, 50));
            calls.delay(50);
            calls.add(waves.steps.chargeAndFire(BossEnemy.this, stage, false, 2, AngleCache.ANGLE_270, false, screen.resources.chargeFx.focus, secondary, screen.resources.sounds.shots.laser, sweepLauncher));
            RandomScheduler scheduler = new RandomScheduler(screen.random, false);
            scheduler.schedule(calls);

            // Third-phase limits come from the ATTACK3 entries of SpawnTables.
            beginAttack(stage.valueFor(SpawnTables.ATTACK3_LIFE), stage.valueFor(SpawnTables.ATTACK3_TIME));
            prepareAttack();

            spellEffects.aura.glow(BossEnemy.this, stage, primary.color);
            spellEffects.aura.burst(BossEnemy.this, stage, stage.layout.point(0, 25), Colors.highlight);

            addAction(sequences.scripts.loop(BossEnemy.this, scheduler));
            addAction(sequences.movement.hold(BossEnemy.this, Direction.BOTTOM));

            finishAttack();
            awaitAttack();

            // defeat runs only after the third attack's awaitAttack, using the DEFEAT_TIME table
            // value and the explosion and shockwave effects.
            int clock = stage.valueFor(SpawnTables.DEFEAT_TIME);
            defeat(clock, 1000, com.badlogic.gdx.graphics.Color.a, com.badlogic.gdx.graphics.Color.a, assets.defeatFx.explosion, assets.defeatFx.shockwave);
        }
    }
}
