package com.symeto.characters.teleporter;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.sound.SpritePool;
import com.symeto.SymeTo.Utils.PatternUtils;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.events.EmitCallback;
import com.symeto.SymeTo.events.TriggerHandler;
import com.symeto.SymeTo.anchors.Colors.Palette;
import com.symeto.SymeTo.style.SpeedMode;
import com.symeto.SymeTo.style.SpriteStyle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.bosses.common.AfterImage;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.shot.sprite.SealSprite;
import com.symeto.boss4.MirroredLaser;

/**
 * Boss with a following core, up to four mirrored laser turrets and a trigger
 * that first marks a position (leaving a decoy) and then teleports back to it.
 */
public final class SpellBoss extends PlayerShip {

    // ---- Phase state: false until the first trigger marked a position ----
    boolean phaseActive = false;

    // ---- Core ----
    Bullet2 core;

    // ---- Mirrored turrets ----
    MirroredLaser turret1;
    MirroredLaser turret2;
    MirroredLaser turret3;
    MirroredLaser turret4;

    // ---- Decoy left at the marked position ----
    BossDecoy decoy;

    @Override
    public void resume() {
        // The decoy is only refreshed while a position is marked and no teleport has consumed it
        // yet.
        if (phaseActive) {
            BossDecoy decoy = this.decoy;
            if (decoy != null) {
                decoy.refresh();
            }
        }
        // The core is reactivated on every resume, whatever the phase.
        core.activate();
    }

    // ---- Position marked by the first trigger ----
    Vector2 anchorOffset = new Vector2();

    // ---- Teleport timing (frames) ----
    int warpOutFrames = 5;
    int warpInFrames = 5;

    private float rangeX = 95.0F;
    private float rangeY = 20.0F;
    private float rangeStep = 3.0F;

    // ---- Callbacks, also run when the core is destroyed ----
    Runnable onEnterCallback;
    Runnable onExitCallback;

    public SpellBoss(GameScreen game, GameStage stage, CharacterDef ch, boolean isBackDanmaku) {
        super(game, stage, ch, isBackDanmaku);
        setTrajectoryParams(1);
        setMoveParams(ch);
        setOrbitParams();
        setHoverParams();
        setSlewParams(ch);
        setSpinParams(ch);
        setAttackParams(ch);
        setOffCanvasParams(3.0F);
        radius = 20.0F;
        layer = GameConstants.LAYER_BOSS;

        setTint(Color.F, ch);

        // Upgrade slot 3 sets how many turrets exist (0 to 4) and slot 2 sets how many of them are
        // powered.
        int numTurrets = getUpgradeLevel(3);
        boolean simEnabled = hasUpgrade(0);
        boolean redVisible = hasUpgrade(1);
        int numChains = getUpgradeLevel(2);

        // Core
        core = new Bullet2(game, stage) {
            // The enter callback runs before the exit callback, so slow motion started by the
            // teleport is always switched off again when the core dies. Both are null until a
            // teleport with simEnabled assigns them.
            @Override
            public void onDestroy() {
                if (onEnterCallback != null) {
                    onEnterCallback.run();
                }
                if (onExitCallback != null) {
                    onExitCallback.run();
                }
            }
        };
        // The core is not culled off screen. It trails the boss using a follow factor of 0.3.
        core.removeOffscreen = false;
        core.addAction(actions.motion.follow(core, this, 0.3f));
        core.start();
        // The core is spawned at the boss position.
        addAction(actions.spawns.spawnAt(core, position, null, null));
        applyMovement(ch);
        setEntryDelay(15);

        // Flash spawned for every entity emitted by the seal emitter
        EmitCallback onCoreDropSave = new EmitCallback() {
            @Override
            public void onEmit(Bullet2 core_ref) {
                EffectActor coreFx = game.effectFactory.create(game, stage, game.assets.textures.coreFlashTexture);
                coreFx.color = Palette.CORE_FLASH;
                coreFx.layer = GameConstants.LAYER_FLASH;
                coreFx.setPosition(core_ref.position);
                stage.addAction(actions.spawns.add(coreFx));
            }
        };

        setTriggerHandler(new TriggerHandler() {
            @Override
            public void onTrigger() {
                if (!phaseActive) {
                    // Mark the current position and leave a decoy there
                    decoy = new BossDecoy(game, stage, SpellBoss.this);
                    decoy.setPosition(position);
                    // Both the decoy and the boss flash when the position is marked.
                    decoy.addAction(decoy.actions.visuals.flash(decoy, Color.t, Interpolation.d, 10, 2));
                    addAction(actions.spawns.add(decoy));
                    addAction(actions.visuals.flash(SpellBoss.this, Color.t, Interpolation.d, 10, 2));
                    // anchorOffset holds the marked position. The next trigger places the
                    // afterimage there and glides the boss to it.
                    anchorOffset.a(position);
                    // Restarts the attack pattern from its first step after marking.
                    setPatternStep(0);
                } else {
                    if (simEnabled) {
                        // The afterimage is spawned at the marked position and is also made a
                        // child of the core.
                        Bullet2 afterImage = new AfterImage(game, stage, warpOutFrames, 50);
                        afterImage.setPosition(anchorOffset);
                        addAction(actions.spawns.add(afterImage));
                        core.addChild(afterImage);
                        afterImage.start();
                    }
                    Bullet shadowActor = shadow;
                    Bullet aura = getAura();
                    Bullet2 marker = game.effectFactory.create(game, stage, game.assets.textures.warpMarkerTexture);
                    marker.layer = GameConstants.LAYER_MARKER;
                    // Attacks are stopped and movement is reset before the teleport, so the boss
                    // does not fire or drift during the squash.
                    setAttackEnabled(false);
                    applyMovement(ch);
                    stopMoving();
                    if (turret2 != null) {
                        // Turrets stay hidden exactly as long as the squash-out lasts.
                        turret2.hideFor(warpOutFrames);
                    }
                    if (turret1 != null) {
                        turret1.hideFor(warpOutFrames);
                    }
                    if (turret3 != null) {
                        turret3.hideFor(warpOutFrames);
                    }
                    if (turret4 != null) {
                        turret4.hideFor(warpOutFrames);
                    }
                    // These scales are read before the squash starts, so the scale-in restores the
                    // original values. Reading them after the scale-out would restore zero. shadow
                    // and getAura() must be non-null here.
                    float scaleY = getScaleY();
                    float scaleX = getScaleX();
                    float shadowScaleY = shadowActor.getScaleY();
                    float shadowScaleX = shadowActor.getScaleX();
                    float auraScaleX = aura.getScaleX();
                    float auraScaleY = aura.getScaleY();

                    // Squash out, jump to the marked position, squash back in
                    beginSequence();
                    addAction(sequence.soundCues.play(stage, game.assets.audio.sfx.teleportSound));
                    // Only X collapses to 0 while Y stays at its current value. The boss, shadow
                    // and aura squash horizontally for warpOutFrames.
                    addAction(sequence.visuals.scaleTo(SpellBoss.this, 0.0F, scaleY, warpOutFrames, Interpolation.j));
                    addAction(sequence.visuals.scaleTo(shadowActor, 0.0F, shadowScaleY, warpOutFrames, Interpolation.j));
                    addAction(sequence.visuals.scaleTo(aura, 0.0F, auraScaleY, warpOutFrames, Interpolation.j));
                    waitFrames(warpOutFrames);
                    addAction(sequence.motion.moveTo(marker, position));
                    addAction(sequence.motion.glideTo(SpellBoss.this, anchorOffset, 1, Interpolation.a));
                    addAction(sequence.spawns.add(marker));
                    addAction(sequence.visuals.scaleTo(SpellBoss.this, scaleX, scaleY, warpInFrames, Interpolation.k_2));
                    addAction(sequence.visuals.scaleTo(shadowActor, shadowScaleX, shadowScaleY, warpInFrames, Interpolation.k_2));
                    addAction(sequence.visuals.scaleTo(aura, auraScaleX, auraScaleY, warpInFrames, Interpolation.j));
                    addAction(sequence.visuals.flash(SpellBoss.this, Color.t, Interpolation.d, 10, 2));
                    addAction(sequence.motion.call(new Runnable() {
                        @Override
                        public void run() {
                            if (simEnabled) {
                                // Both callbacks carry their own fired flag, so each runs at most
                                // once. They can be reached from the core's sequence below and
                                // again from the core's onDestroy. If the core dies during the
                                // 50-frame window, onDestroy runs enter and then exit, so slow
                                // motion still ends switched off.
                                onEnterCallback = new Runnable() {
                                    private boolean fired = false;

                                    @Override
                                    public void run() {
                                        if (!fired) {
                                            fired = true;
                                            stage.setSlowMotion(true);
                                            stage.slowFactor = 3;
                                        }
                                    }
                                };
                                onExitCallback = new Runnable() {
                                    private boolean fired = false;

                                    @Override
                                    public void run() {
                                        if (!fired) {
                                            fired = true;
                                            stage.setSlowMotion(false);
                                        }
                                    }
                                };
                                // This runs on the core's own sequence, so it is not cleared by
                                // the boss's sequence: slow motion at factor 3 for 50 frames, then
                                // off.
                                core.beginSequence();
                                core.addAction(sequence.motion.call(onEnterCallback));
                                core.waitFrames(50);
                                core.addAction(sequence.motion.call(onExitCallback));
                                core.endSequence();
                            }
                            // The decoy's burst and removal run at most once, because the
                            // dismissed flag is set. The decoy is non-null here because this
                            // branch only runs after a marking trigger has assigned it.
                            if (!decoy.dismissed) {
                                decoy.burst(decoy.game.assets.particles.smoke, 5.0F, 10.0F, 40);
                                decoy.addAction(decoy.actions.spawns.remove(decoy));
                                decoy.dismissed = true;
                            }
                            if (turret2 != null) {
                                // After arrival the turrets fade out over 40 frames, longer than
                                // the 30 frames they were given at creation.
                                turret2.setFadeTime(40);
                                turret2.fadeOut();
                            }
                            if (turret1 != null) {
                                turret1.setFadeTime(40);
                                turret1.fadeOut();
                            }
                            if (turret3 != null) {
                                turret3.setFadeTime(40);
                                turret3.fadeOut();
                            }
                            if (turret4 != null) {
                                turret4.setFadeTime(40);
                                turret4.fadeOut();
                            }
                        }
                    }));
                    // The seals and the emitter spawn one frame after the decoy burst and the
                    // turret fade.
                    waitFrames(1);
                    addAction(sequence.motion.call(new Runnable() {
                        @Override
                        public void run() {
                            if (redVisible) {
                                SealSprite seal1 = spawnSeal(game.assets.seals.outerRing, 1.0F);
                                seal1.addAction(actions.motion.rotateBy(seal1, 90.0F, 30, Interpolation.s));
                                seal1.addAction(actions.motion.spin(seal1, 0.5F, 0));
                                SealSprite seal2 = spawnSeal(game.assets.seals.innerRingA, 0.1F);
                                seal2.addAction(actions.motion.rotateBy(seal2, -90.0F, 30, Interpolation.s));
                                seal2.addAction(actions.motion.spin(seal2, -0.2F, 0));
                                SealSprite seal3 = spawnSeal(game.assets.seals.innerRingB, 0.1F);
                                seal3.addAction(actions.motion.rotateBy(seal3, -90.0F, 30, Interpolation.s));
                                seal3.addAction(actions.motion.spin(seal3, -0.2F, 0));
                                SealSprite seal4 = spawnSeal(game.assets.seals.innerRingC, 0.1F);
                                seal4.addAction(actions.motion.rotateBy(seal4, 90.0F, 30, Interpolation.s));
                                seal4.addAction(actions.motion.spin(seal4, 0.2F, 0));
                                Bullet2 emitter = game.emitterFactory.create(game, stage);
                                // The emitter is not culled off screen and removes itself after 30
                                // frames.
                                emitter.removeOffscreen = false;
                                emitter.setPosition(position);
                                emitter.addAction(actions.motion.emitRing(emitter, GameConstants.LAYER_EMITTER, 0.0F, 180.0F, 2,
                                        onCoreDropSave, 30, Interpolation.f));
                                emitter.beginSequence();
                                emitter.waitFrames(30);
                                emitter.addAction(sequence.spawns.remove(emitter));
                                emitter.endSequence();
                                stage.addAction(actions.spawns.add(emitter));
                            }
                        }
                    }));
                    waitFrames(warpInFrames);
                    // Attacks were disabled when the teleport began. With the defaults, at least 5
                    // + 1 + 5 = 11 frames of waits pass before they are switched back on.
                    addAction(sequence.state.setAttackEnabled(SpellBoss.this, true));
                    addAction(sequence.visuals.resetColor(SpellBoss.this));
                    endSequence();
                }
                // The trigger alternates between two behaviours: odd calls mark the position and
                // leave a decoy, even calls teleport back to it. Flipping the flag only after the
                // branch has run keeps the branch tied to the state it was entered in.
                phaseActive = !phaseActive;
            }

            // Rotating seal sprite at the boss position
            final SealSprite spawnSeal(SpritePool image, float scale) {
                SealSprite seal = new SealSprite(game, stage, image, SpriteStyle.SEAL, scale, false);
                seal.setPosition(position);
                // Each seal spins once and fades in over 30 frames, while its caller adds a
                // further turn and a constant spin.
                seal.rotate(360.0F, 30, Interpolation.f);
                seal.fadeIn(30, 30, Interpolation.q);
                // Seals are not removed when off screen.
                seal.removeOffscreen = false;
                stage.addAction(actions.spawns.add(seal));
                return seal;
            }
        });

        // ---- Laser params ----
        LaserShot.LaserParams ringParamsA = new LaserShot.LaserParams();
        ringParamsA.speed = 4.5f; ringParamsA.color = Palette.TURRET_SHOT;
        ringParamsA.layer = GameConstants.LAYER_SHOT; ringParamsA.count = 2;
        ringParamsA.width = 0; ringParamsA.angle = 0.5f;

        LaserShot.LaserParams ringParamsB = new LaserShot.LaserParams();
        ringParamsB.speed = 10; ringParamsB.color = Color.u;
        ringParamsB.layer = GameConstants.LAYER_SHOT; ringParamsB.count = 3;
        ringParamsB.width = 0; ringParamsB.angle = 0.5f;

        // Mirrored turrets; the first numChains of them are powered
        if (numTurrets > 0) {
            // The four turrets take the four combinations of the two boolean flags. Turret n is
            // powered only when numChains is at least n.
            turret1 = new MirroredLaser(game, stage, true, false, this, numChains > 0);
            turret1.attachTo(core);
            turret1.setFadeTime(30);
        }
        if (numTurrets >= 2) {
            turret2 = new MirroredLaser(game, stage, false, false, this, numChains >= 2);
            turret2.attachTo(core);
            turret2.setFadeTime(30);
        }
        if (numTurrets >= 3) {
            turret3 = new MirroredLaser(game, stage, true, true, this, numChains >= 3);
            turret3.attachTo(core);
            turret3.setFadeTime(30);
        }
        if (numTurrets >= 4) {
            turret4 = new MirroredLaser(game, stage, false, true, this, numChains >= 4);
            turret4.attachTo(core);
            turret4.setFadeTime(30);
        }

        // Turrets are added to the stage only after all of them are created and attached to the
        // core.
        if (turret1 != null) addAction(actions.spawns.add(turret1));
        if (turret2 != null) addAction(actions.spawns.add(turret2));
        if (turret3 != null) addAction(actions.spawns.add(turret3));
        if (turret4 != null) addAction(actions.spawns.add(turret4));

        // ---- Pattern 1: shots from each turret, doubled and tinted for powered turrets ----
        BulletPattern sprayPattern = new BulletPattern() {
            private final int singleRing = 1, doubleRing = 2;
            private final int wideSpread = 10, narrowSpread = 5;
            private final Color tint = new Color();

            @Override
            public void init() {
                if (turret1 != null) {
                    boolean strong = numChains > 0;
                    // ringParamsA is shared by all four turrets. Its color is overwritten just
                    // before each turret's shots spawn, so each spawn must stay after its own
                    // assignment. Turrets fire in the order 1, 3, 2, 4.
                    ringParamsA.color = strong ? tint.a(Color.G).b(turret1.getColor()) : turret1.getColor();
                    // A powered turret fires 2 rings with a narrow spread of 5 at speed 32. An
                    // unpowered turret fires 1 ring with a spread of 10 at speed 22.
                    int shotCount = strong ? narrowSpread : wideSpread;
                    int ringCount = strong ? doubleRing : singleRing;
                    float spd = strong ? 32f : 22f;
                    for (int shotIdx = 0; shotIdx < ringCount; shotIdx++) {
                        LaserShot sapr = game.bulletFactory.ringShots(game, stage).spawn(ringParamsA);
                        sapr.setPosition(turret1.position);
                        sapr.setAngle(PatternUtils.spreadAngle(ringCount, shotIdx, shotCount, 90f, true, Interpolation.a));
                        sapr.addAction(actions.motion.speedTo(sapr, 30, spd, SpeedMode.DEFAULT, 10, Interpolation.a));
                        accept(sapr);
                    }
                }
                if (turret3 != null) {
                    boolean iIsGte3 = numChains >= 3;
                    ringParamsA.color = iIsGte3 ? tint.a(Color.G).b(turret3.getColor()) : turret3.getColor();
                    int shotCount = iIsGte3 ? narrowSpread : wideSpread;
                    int ringCount = iIsGte3 ? doubleRing : singleRing;
                    float spd = iIsGte3 ? 32f : 22f;
                    for (int shotIdx = 0; shotIdx < ringCount; shotIdx++) {
                        LaserShot sapr = game.bulletFactory.ringShots(game, stage).spawn(ringParamsA);
                        sapr.setPosition(turret3.position);
                        sapr.setAngle(PatternUtils.spreadAngle(ringCount, shotIdx, shotCount, 90f, true, Interpolation.a));
                        sapr.addAction(actions.motion.speedTo(sapr, 30, spd, SpeedMode.DEFAULT, 10, Interpolation.a));
                        accept(sapr);
                    }
                }
                if (turret2 != null) {
                    boolean jIsGte2 = numChains >= 2;
                    ringParamsA.color = jIsGte2 ? tint.a(Color.G).b(turret2.getColor()) : turret2.getColor();
                    int shotCount = jIsGte2 ? narrowSpread : wideSpread;
                    int ringCount = jIsGte2 ? doubleRing : singleRing;
                    float spd = jIsGte2 ? 32f : 22f;
                    for (int shotIdx = 0; shotIdx < ringCount; shotIdx++) {
                        LaserShot sapr = game.bulletFactory.ringShots(game, stage).spawn(ringParamsA);
                        sapr.setPosition(turret2.position);
                        sapr.setAngle(PatternUtils.spreadAngle(ringCount, shotIdx, shotCount, 90f, true, Interpolation.a));
                        sapr.addAction(actions.motion.speedTo(sapr, 30, spd, SpeedMode.DEFAULT, 10, Interpolation.a));
                        accept(sapr);
                    }
                }
                if (turret4 != null) {
                    boolean kIsGte4 = numChains >= 4;
                    ringParamsA.color = kIsGte4 ? tint.a(Color.G).b(turret4.getColor()) : turret4.getColor();
                    int shotCount = kIsGte4 ? narrowSpread : wideSpread;
                    int ringCount = kIsGte4 ? doubleRing : singleRing;
                    float spd = kIsGte4 ? 32f : 22f;
                    for (int shotIdx = 0; shotIdx < ringCount; shotIdx++) {
                        LaserShot sapr = game.bulletFactory.ringShots(game, stage).spawn(ringParamsA);
                        sapr.setPosition(turret4.position);
                        sapr.setAngle(PatternUtils.spreadAngle(ringCount, shotIdx, shotCount, 90f, true, Interpolation.a));
                        sapr.addAction(actions.motion.speedTo(sapr, 30, spd, SpeedMode.DEFAULT, 10, Interpolation.a));
                        accept(sapr);
                    }
                }

                game.assets.audio.sfx.shotSound.play(stage.sfxVolume);
            }
        };
        // Three sprays every 4 frames: a 2-frame wait, then a spray, then two 1-frame gaps each
        // followed by a spray.
        beginLoop();
        waitFrames(2);
        addAction(sequence.spawns.run(sprayPattern));
        waitFrames(1);
        addAction(sequence.spawns.run(sprayPattern));
        waitFrames(1);
        addAction(sequence.spawns.run(sprayPattern));
        endLoop();

        // ---- Pattern 2: fan of four shots from the boss ----
        BulletPattern fanPattern = new BulletPattern() {
            @Override
            public void init() {
                Vector2 origin = position;
                LaserShot shot1 = game.bulletFactory.laserShots(game, stage).spawn(ringParamsB);
                // Four shots sit at x offsets of ±15 and ±30 from the boss. The outer pair settles
                // at 32 and the inner pair at 35.
                shot1.placeAt(origin.a + 30.0F, origin.b);
                shot1.addAction(actions.motion.speedTo(shot1, 35.0F, 32.0F, SpeedMode.DEFAULT, 10, Interpolation.a));
                accept(shot1);
                LaserShot shot2 = game.bulletFactory.laserShots(game, stage).spawn(ringParamsB);
                shot2.placeAt(origin.a + 15.0F, origin.b);
                shot2.addAction(actions.motion.speedTo(shot2, 35.0F, 35.0F, SpeedMode.DEFAULT, 10, Interpolation.a));
                accept(shot2);
                LaserShot shot3 = game.bulletFactory.laserShots(game, stage).spawn(ringParamsB);
                shot3.placeAt(origin.a - 15.0F, origin.b);
                shot3.addAction(actions.motion.speedTo(shot3, 35.0F, 35.0F, SpeedMode.DEFAULT, 10, Interpolation.a));
                accept(shot3);
                LaserShot shot4 = game.bulletFactory.laserShots(game, stage).spawn(ringParamsB);
                shot4.placeAt(origin.a - 30.0F, origin.b);
                shot4.addAction(actions.motion.speedTo(shot4, 35.0F, 32.0F, SpeedMode.DEFAULT, 10, Interpolation.a));
                accept(shot4);
                game.assets.audio.sfx.shotSound.play(stage.sfxVolume);
            }
        };
        // The fan fires every 2 frames.
        beginLoop();
        waitFrames(2);
        addAction(sequence.spawns.run(fanPattern));
        endLoop();

        // ---- Pattern 3: spray of shots, each trailed by a chain of linked segments ----
        LaserShot.LaserParams sprayParamsA = new LaserShot.LaserParams();
        sprayParamsA.speed = 13; sprayParamsA.color = Palette.CHAIN_SHOT;
        sprayParamsA.layer = GameConstants.LAYER_CHAIN; sprayParamsA.count = 25;
        sprayParamsA.width = 0; sprayParamsA.angle = 0.4f;

        LaserShot.LaserParams splitParams = new LaserShot.LaserParams();
        splitParams.speed = 10; splitParams.color = Palette.CHAIN_SHOT;
        splitParams.layer = GameConstants.LAYER_CHAIN; splitParams.count = 0;
        splitParams.width = 0; splitParams.angle = 0.4f;
        BulletPattern chainSprayPattern = new BulletPattern() {
            // The shot count grows with the turret count. Integer division gives 3 shots for 0 or
            // 1 turrets, 4 for 2 or 3, and 5 for 4.
            private int shotCount = numTurrets / 2 + 3;
            private int burstCount = 5;
            private Callbacks.DualArgCallback hitListener = new Callbacks.DualArgCallback() {
                @Override
                public void onHit(PatternEnemy gameObject2, ManagedEntity sprayActor) {
                    EffectActor splitTrigger =
                            game.effectFactory.create(game, stage, game.assets.textures.hitSparkTexture);
                    PatternUtils.placeBetween(sprayActor, gameObject2, splitTrigger);
                    splitTrigger.layer = GameConstants.LAYER_HIT;
                    splitTrigger.color = Color.t;
                    stage.addAction(actions.sounds.play(stage, game.assets.audio.sfx.hitSound));
                    stage.addAction(actions.spawns.add(splitTrigger));
                }
            };

            @Override
            public void init() {
                for (int shotIdx = 0; shotIdx < shotCount; shotIdx++) {
                    LaserShot sapr = game.bulletFactory.laserShots(game, stage).spawn(sprayParamsA);
                    sapr.setPosition(position);
                    // The total spread scales with the shot count, for example 5 shots over 75
                    // degrees.
                    sapr.setAngle(PatternUtils.spreadAngle(shotCount, shotIdx, shotCount * 15, 90f, true, Interpolation.a));
                    sapr.addAction(actions.motion.speedTo(sapr, 20, 13,
                            SpeedMode.DEFAULT, 10, Interpolation.a));
                    // Each head shot also decays over time through this action.
                    sapr.addAction(actions.motion.decayTo(sapr, 100, 2, null, 400));
                    accept(sapr);
                    // Every head shot shares one hit listener, which spawns a spark between the
                    // bullet and the target it hit.
                    sapr.addHitListener(hitListener);

                    // Each segment follows the one before it
                    LaserShot sapr_prev = sapr;
                    for (int chainIdx = 0; chainIdx < burstCount; chainIdx++) {
                        // The segment speed runs from the head shot's speed (13) towards 4. The
                        // blend factor is (chainIdx + 1) / 5, which gives 0.2, 0.4, 0.6, 0.8 and
                        // 1.0, so the last segment gets exactly 4.
                        float splitSpeed =
                                Interpolation.e.apply(sprayParamsA.speed, 4,
                                        (chainIdx + 1F) / burstCount);
                        // splitParams is shared across all segments and is rewritten before every
                        // spawn. The spawn must therefore come after this assignment.
                        splitParams.speed = splitSpeed;
                        LaserShot linked = game.bulletFactory.laserShots(game, stage).spawn(splitParams);
                        linked.size = 2;
                        linked.autoRotate = false;
                        linked.setPosition(sapr.position);
                        // The segment's own motion is stopped so that the follow action alone
                        // moves it.
                        linked.stopMotion();
                        linked.addAction(actions.motion.follow(linked, sapr_prev,
                                0.6f));
                        sapr_prev.setNext(linked);
                        accept(linked);
                        sapr_prev = linked;
                    }
                }
            }
        };
        beginLoop();
        // The chain spray fires once every 25 frames.
        waitFrames(25);
        addAction(sequence.spawns.run(chainSprayPattern));
        endLoop();

        // Collision
        setDamageable(false);
        attachSprite(assets.textures.bossAuraTexture, false);
        attachSprite(stage.bossBackdrop, false);

        setupBody();
        setupGauge();

        // Defeat: stop attacking, shake the stage and remove the boss
        addDeathListener(new EnemyBase.Callback() {
            @Override
            public void onDeath(EnemyBase a_ref) {
                stage.bossState = 4;
                setAttackEnabled(false);
                collidable = false;
                // Pending actions are stopped before the removal is queued, so no queued attack or
                // teleport step runs after death.
                stopActions();
                game.assets.audio.sfx.defeatSound.play(stage.sfxVolume);
                stage.addAction(actions.camera.shake(stage, 30.0F, 15));
                addAction(actions.spawns.remove(SpellBoss.this));
            }
        });
    }
}
