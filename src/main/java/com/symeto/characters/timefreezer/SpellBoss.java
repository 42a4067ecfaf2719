/*
 * A spell-casting ship whose onStart handler spins, flashes, plays a cast sound and spawns a
 * SpinningFairy. That fairy carries a second sequence that runs startAction near its birth and
 * endAction near its end. startAction starts the spell theme, sets the shared stop flag, marks the
 * stage spell-active and adds an aura render group, and endAction undoes each of these once. Three
 * looping patterns (volleys, rings and spirals) fire only while stop is clear, and their shapes
 * depend on upgrade counts. spellBody groups the fairy and the optional aura laser, and its pause
 * runs both hooks; onFinish freezes, shakes and despawns the boss.
 */
package com.symeto.characters.timefreezer;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.BulletColors;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.BulletManager;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.events.Handler;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.boss5.SpinningFairy;

public final class SpellBoss extends PlayerShip {
    /**
     * Created by startAction and removed and nulled by endAction, so it is non-null only between
     * the two.
     */
    BulletManager.RenderGroup auraEffect;
    /**
     * Assigned in the onStart handler and replaced with a fresh one-shot runnable on every start;
     * null before the first start.
     */
    Runnable endAction;
    /**
     * Child bullet that the fairy and the aura laser are attached to. Its pause runs both spell
     * hooks, and onDispose destroys it.
     */
    Bullet2 spellBody;
    /**
     * Same lifecycle as endAction. spellBody.pause runs this one first.
     */
    Runnable startAction;

    public SpellBoss(final GameScreen screen, final GameStage stage, CharacterDef def, boolean somethingAwarded) {
        super(screen, stage, def, somethingAwarded);
        setLevel(1);
        loadStats(def);
        clearTransitions();
        disposeCurrentScreen();
        loadSprite(def);
        loadPortrait(def);
        this.completed = false;
        // Shared spell flag: true from startAction until endAction. Every pattern action checks it
        // and fires nothing while it is set.
        final BooleanState stop = new BooleanState(false);
        loadName(def);
        setCooldown(3.0f);
        this.radius = 20.0f;
        this.layer = GameConstants.CASTER_LAYER;
        setTint(com.badlogic.gdx.graphics.Color.m, def);
        // red picks the volley layout (0 to 4) and scales ring and spiral counts; enableAura adds
        // the laser; spellChaos lengthens the spell.
        final int red = countUpgrade(0);
        final boolean enableAura = hasUpgrade(1);
        int spellChaos = countUpgrade(2);
        this.spellBody = new Bullet2(screen, stage) {

            // Runs the spell's start and end hooks.
            @Override
            public final void pause() {
                if (SpellBoss.this.startAction != null) {
                    SpellBoss.this.startAction.run();
                }
                if (SpellBoss.this.endAction != null) {
                    SpellBoss.this.endAction.run();
                }
            }
        };
        this.spellBody.setParent(this);
        this.spellBody.activateListeners();
        addAction(spawnRegistry.lifecycle.spawn(this.spellBody));
        // spellChaos 0 gives 80 frames and spellChaos 2 gives 160.
        final int spellLength = spellChaos * 40 + 80;
        final LaserShot.LaserParams linearBulletA = new LaserShot.LaserParams();
        linearBulletA.speed = 2000.0f;
        linearBulletA.color = BulletColors.BEAM;
        linearBulletA.layer = GameConstants.BULLET_LAYER;
        linearBulletA.count = 3;
        linearBulletA.width = 0.0f;
        linearBulletA.angle = 0.0f;
        linearBulletA.lifetime = 2;
        linearBulletA.fadeOut = false;
        linearBulletA.glow = false;
        linearBulletA.tint = com.badlogic.gdx.graphics.Color.m;
        // Builds a laser that lives as long as the spell and attaches it to both the boss and
        // spellBody.
        final PooledItem auraAction = new PooledItem() {

            @Override
            public final void init() {
                LaserShot father = screen.hudState.smallShots(screen, stage).create(linearBulletA);
                father.completed = false;
                father.beginSequence();
                // The extra 10 + 20 frames match the fairy's lead-in and tail waits, so the laser
                // vanishes together with the fairy's despawn; with spellLength 120 that is 150
                // frames.
                father.waitFrames(spellLength + 10 + 20);
                father.addAction(SpellBoss.this.spriteFactory.behaviors.vanish(father));
                father.endSequence();
                father.prepare();
                SpellBoss.this.attach(father);
                accept(father);
                SpellBoss.this.spellBody.attach(father);
                father.activateListeners();
            }
        };
        loadDuration(def);
        // Uses the same total as the fairy and the laser: spellChaos 1 gives 120 + 10 + 20 = 150
        // frames.
        setDuration(spellLength + 10 + 20);
        setOnStart(new Handler() {

            @Override
            public final void execute() {
                SpellBoss.this.resetPose();
                SpellBoss.this.addAction(SpellBoss.this.spawnRegistry.tweens.rotateBy(SpellBoss.this, 360.0f, 30, Interpolation.a));
                SpellBoss.this.addAction(SpellBoss.this.spawnRegistry.tweens.flashColor(SpellBoss.this, com.badlogic.gdx.graphics.Color.m, Interpolation.d, 20, 2));
                SpellBoss.this.addAction(SpellBoss.this.spawnRegistry.audio.play(stage, screen.loader.sounds.spell.cast));
                // Passing spellLength as endFrame makes the fairy despawn after spellLength + 30
                // frames.
                SpinningFairy spawnFairy = new SpinningFairy(screen, stage, spellLength);
                spawnFairy.setPosition(SpellBoss.this.worldPosition);
                SpellBoss.this.addAction(SpellBoss.this.spawnRegistry.lifecycle.spawn(spawnFairy));
                SpellBoss.this.spellBody.attach(spawnFairy);
                spawnFairy.activateListeners();
                // The laser is only fired when upgrade 1 is owned.
                if (enableAura) {
                    SpellBoss.this.addAction(SpellBoss.this.spawnRegistry.lifecycle.run(auraAction));
                }
                stage.flash(1.0f, 2, 30, 1.0f, 1, com.badlogic.gdx.graphics.Color.a);
                // The fired flag makes each instance one-shot; a later start builds a new instance
                // with a cleared flag.
                SpellBoss.this.startAction = new Runnable() {
                    private boolean fired = false;

                    @Override
                    public final void run() {
                        if (!this.fired) {
                            stage.playMusic(stage.game.loader.spellAssets.spellTheme, stage.spawnManager.elapsed, 0, false);
                            stop.setEnabled(true);
                            this.fired = true;
                            stage.setSpellActive(true);
                            stage.timeLimit = 30000;
                            SpellBoss.this.auraEffect = new BulletManager.RenderGroup(GameConstants.AURA_LAYER, screen.loader.textures.aura, spellLength + 10 + 20, com.badlogic.gdx.graphics.Color.m);
                            stage.objectManager.renderGroups.a(SpellBoss.this.auraEffect);
                        }
                    }
                };
                SpellBoss.this.endAction = new Runnable() {
                    private boolean fired = false;

                    @Override
                    public final void run() {
                        if (!this.fired) {
                            stage.stopMusic(stage.game.loader.spellAssets.spellTheme);
                            stop.setEnabled(false);
                            this.fired = true;
                            stage.setSpellActive(false);
                            // The check covers an endAction that runs without startAction having
                            // created the group.
                            if (SpellBoss.this.auraEffect != null) {
                                stage.objectManager.renderGroups.c(SpellBoss.this.auraEffect, true);
                                SpellBoss.this.auraEffect = null;
                            }
                            stage.flash(1.0f, 3, 30, 1.0f, 1, com.badlogic.gdx.graphics.Color.a);
                        }
                    }
                };
                // This second sequence calls startAction at once and then waits 10 + spellLength +
                // 19 frames before calling endAction. That is one frame short of the constructor's
                // own 10 + spellLength + 20 wait before the despawn.
                spawnFairy.beginSequence();
                spawnFairy.addAction(SpellBoss.this.spriteFactory.behaviors.call(SpellBoss.this.startAction));
                spawnFairy.waitFrames(10);
                spawnFairy.waitFrames(spellLength);
                spawnFairy.waitFrames(19);
                spawnFairy.addAction(SpellBoss.this.spriteFactory.behaviors.call(SpellBoss.this.endAction));
                spawnFairy.endSequence();
            }
        });
        // B, C and D are the volley and ring bullet params; which of B and C a volley uses is
        // chosen by red below.
        final LaserShot.LaserParams linearBulletB = new LaserShot.LaserParams();
        linearBulletB.speed = 6.0f;
        linearBulletB.color = BulletColors.SIDE;
        linearBulletB.layer = GameConstants.BULLET_LAYER;
        linearBulletB.count = 2;
        linearBulletB.width = 0.0f;
        linearBulletB.angle = 0.5f;
        final LaserShot.LaserParams linearBulletC = new LaserShot.LaserParams();
        linearBulletC.speed = 10.0f;
        linearBulletC.color = BulletColors.CENTER;
        linearBulletC.layer = GameConstants.BULLET_LAYER;
        linearBulletC.count = 3;
        linearBulletC.width = 0.0f;
        linearBulletC.angle = 0.5f;
        final LaserShot.LaserParams linearBulletD = new LaserShot.LaserParams();
        linearBulletD.speed = 6.0f;
        linearBulletD.color = BulletColors.RING;
        linearBulletD.layer = GameConstants.RING_LAYER;
        linearBulletD.count = 3;
        linearBulletD.width = 0.0f;
        linearBulletD.angle = 0.5f;
        final LaserShot.LaserParams spiralBulletA = new LaserShot.LaserParams();
        spiralBulletA.speed = 13.0f;
        spiralBulletA.color = BulletColors.BEAM;
        spiralBulletA.layer = GameConstants.SPIRAL_LAYER;
        spiralBulletA.count = 25;
        spiralBulletA.width = 0.0f;
        spiralBulletA.angle = 0.4f;
        // speed is overwritten for every trail segment in the spiral action before each create, so
        // the 10 set here is never read by a create call.
        final LaserShot.LaserParams spiralBulletB = new LaserShot.LaserParams();
        spiralBulletB.speed = 10.0f;
        spiralBulletB.color = BulletColors.BEAM;
        spiralBulletB.layer = GameConstants.SPIRAL_LAYER;
        spiralBulletB.count = 0;
        spiralBulletB.width = 0.0f;
        spiralBulletB.angle = 0.4f;
        // Bullets per volley; if red is outside 0 to 4, the count stays 0 and the list stays
        // empty, so volleys spawn nothing.
        final IntState absoluteCount = new IntState(0);
        // For each red value, the list length equals the per-volley count, so each volley takes
        // exactly one pass through the list.
        final CyclicList<LaserShot.LaserParams> bulletPattern = new CyclicList<>();
        if (red == 0) {
            absoluteCount.setValue(2);
            bulletPattern.add(linearBulletC);
            bulletPattern.add(linearBulletC);
        } else if (red == 1) {
            absoluteCount.setValue(4);
            bulletPattern.add(linearBulletB);
            bulletPattern.add(linearBulletC);
            bulletPattern.add(linearBulletC);
            bulletPattern.add(linearBulletB);
        } else if (red == 2) {
            absoluteCount.setValue(6);
            bulletPattern.add(linearBulletB);
            bulletPattern.add(linearBulletB);
            bulletPattern.add(linearBulletC);
            bulletPattern.add(linearBulletC);
            bulletPattern.add(linearBulletB);
            bulletPattern.add(linearBulletB);
        } else if (red == 3) {
            absoluteCount.setValue(6);
            bulletPattern.add(linearBulletB);
            bulletPattern.add(linearBulletC);
            bulletPattern.add(linearBulletC);
            bulletPattern.add(linearBulletC);
            bulletPattern.add(linearBulletC);
            bulletPattern.add(linearBulletB);
        } else if (red == 4) {
            absoluteCount.setValue(6);
            bulletPattern.add(linearBulletC);
            bulletPattern.add(linearBulletC);
            bulletPattern.add(linearBulletC);
            bulletPattern.add(linearBulletC);
            bulletPattern.add(linearBulletC);
            bulletPattern.add(linearBulletC);
        }
        final PooledItem absoluteVolleyAction = new PooledItem() {
            // The sweep angle eases between 30 and 160, using forward progress on even cycles and
            // inverse progress on odd ones, so successive volleys widen and then narrow.
            private Cycler cycler = new Cycler(10);

            @Override
            public final void init() {
                if (!stop.enabled) {
                    float angleSummand = Interpolation.a.apply(30.0f, 160.0f, this.cycler.isEvenCycle() ? this.cycler.progress() : this.cycler.inverseProgress());
                    for (int index = 0; index < absoluteCount.value; index++) {
                        float f = GameUtils.spreadOffset(absoluteCount.value, index, angleSummand, true, Interpolation.a);
                        // Pushes each offset 45 further from the center so the volley leaves a
                        // central gap: f = 20 becomes 65, f = -20 becomes -65, and f = 0 becomes
                        // -45.
                        float angle = f + (f > 0.0f ? 45.0f : -45.0f);
                        // Each bullet takes the next params from bulletPattern in turn.
                        LaserShot spawn = screen.hudState.smallShots(screen, stage).create((LaserShot.LaserParams) bulletPattern.next());
                        spawn.setPosition(SpellBoss.this.worldPosition);
                        spawn.setOffset(angle, 0.0f);
                        spawn.setAngle(90.0f);
                        spawn.addAction(SpellBoss.this.spawnRegistry.behaviors.easeSpeed(spawn, 30.0f, 23.0f, AngleCache.DEFAULT, 10, Interpolation.a));
                        accept(spawn);
                    }
                    this.cycler.advance();
                }
            }
        };
        final PooledItem absoluteRingAction = new PooledItem() {

            @Override
            public final void init() {
                // Integer division: red 0 or 1 gives 2 bullets, red 2 or 3 gives 3, and red 4
                // gives 4; arcWidth is 17 per bullet, so red 4 gives 68.
                int ringCount = (red / 2) + 2;
                float arcWidth = (float) (ringCount * 17);
                if (!stop.enabled) {
                    for (int i2 = 0; i2 < ringCount; i2++) {
                        float angle = GameUtils.spreadOffset(ringCount, i2, arcWidth, true, Interpolation.a);
                        LaserShot b = screen.hudState.largeShots(screen, stage).create(linearBulletD);
                        b.setPosition(SpellBoss.this.worldPosition);
                        b.setOffset(angle, 0.0f);
                        b.setAngle(90.0f);
                        b.addAction(SpellBoss.this.spawnRegistry.behaviors.easeSpeed(b, 35.0f, 35.0f, AngleCache.DEFAULT, 10, Interpolation.a));
                        accept(b);
                    }
                }
            }
        };
        final PooledItem absoluteSpiralAction = new PooledItem() {
            // Spiral head count: red 0 gives 4 and red 4 gives 12.
            private int count = (red << 1) + 4;
            private int segments = 5;
            // On a head's hit, spawns a spark aimed using the hit entity and the enemy, and plays
            // the hit sound. Both are added to the stage.
            private Callbacks.DualArgCallback onHit = new Callbacks.DualArgCallback() {

                public final void onEvent(PatternEnemy patternEnemy, ManagedEntity mine) {
                    EffectActor effect = screen.titleMenu.createEffect(screen, stage, screen.loader.spellAssets.hitSpark);
                    GameUtils.aimAtTarget(mine, patternEnemy, effect);
                    effect.layer = GameConstants.SPARK_LAYER;
                    effect.color = com.badlogic.gdx.graphics.Color.m;
                    stage.addAction(SpellBoss.this.spawnRegistry.audio.play(stage, screen.loader.sounds.spell.hit));
                    stage.addAction(SpellBoss.this.spawnRegistry.lifecycle.spawn(effect));
                }
            };

            @Override
            public final void init() {
                if (!stop.enabled) {
                    for (int index = 0; index < this.count; index++) {
                        LaserShot b = screen.hudState.smallShots(screen, stage).create(spiralBulletA);
                        b.setPosition(SpellBoss.this.worldPosition);
                        // Spreads count heads over 90 degrees centered on 90.
                        b.setAngle(GameUtils.spreadAngle(this.count, index, 90.0f, 90.0f, true, Interpolation.a));
                        b.addAction(SpellBoss.this.spawnRegistry.behaviors.easeSpeed(b, 20.0f, 13.0f, AngleCache.DEFAULT, 10, Interpolation.a));
                        // After the easing, the head ramps its speed up toward 100.
                        b.addAction(SpellBoss.this.spawnRegistry.behaviors.rampSpeed(b, 100.0f, 2.0f, null, 400));
                        LaserShot last = b;
                        accept(b);
                        b.setHitCallback(this.onHit);
                        // Each spiral bullet drags a tail of slower segments behind it.
                        int j = 0;
                        while (j < this.segments) {
                            j++;
                            // Segment speed eases from the head's 13 down to 4: with 5 segments, j
                            // = 5 gives exactly 4.
                            spiralBulletB.speed = Interpolation.e.apply(spiralBulletA.speed, 4.0f, ((float) j) / ((float) this.segments));
                            LaserShot laserShot = screen.hudState.smallShots(screen, stage).create(spiralBulletB);
                            laserShot.trailWidth = 2.0f;
                            // Only the head carries the hit callback; segments are drawn but never
                            // collide.
                            laserShot.collidable = false;
                            laserShot.setPosition(b.worldPosition);
                            laserShot.markTrailSegment();
                            // Each segment follows the previous link, and last then moves on, so
                            // the tail forms a chain behind the head.
                            laserShot.addAction(SpellBoss.this.spawnRegistry.behaviors.follow(laserShot, last, 0.6f));
                            last.attachTrail(laserShot);
                            accept(laserShot);
                            last = laserShot;
                        }
                    }
                }
            }
        };
        // The volley loop fires three times per 5 frames (gaps of 2, 2 and 1).
        beginLoop();
        waitFrames(2);
        addAction(this.spriteFactory.lifecycle.run(absoluteVolleyAction));
        waitFrames(2);
        addAction(this.spriteFactory.lifecycle.run(absoluteVolleyAction));
        waitFrames(1);
        addAction(this.spriteFactory.lifecycle.run(absoluteVolleyAction));
        endLoop();
        // The ring loop fires four times per 6 frames.
        beginLoop();
        waitFrames(2);
        addAction(this.spriteFactory.lifecycle.run(absoluteRingAction));
        waitFrames(2);
        addAction(this.spriteFactory.lifecycle.run(absoluteRingAction));
        waitFrames(1);
        addAction(this.spriteFactory.lifecycle.run(absoluteRingAction));
        waitFrames(1);
        addAction(this.spriteFactory.lifecycle.run(absoluteRingAction));
        endLoop();
        // The spiral loop fires once every 30 frames.
        beginLoop();
        waitFrames(30);
        addAction(this.spriteFactory.lifecycle.run(absoluteSpiralAction));
        endLoop();
        setDamageable(false);
        setScene(assets2.spellAssets.intro, false);
        setScene(stage.spellBackground, false);
        finishSetup();
        announce();
        // On finish: freezes the stage for 4 frames, stops the boss and drops its queued events,
        // plays the burst sound, shakes the camera for 15 frames, and despawns.
        setOnFinish(new EnemyBase.Callback() {

            @Override
            public final void onEvent(EnemyBase enemy) {
                stage.freezeFrames = 4;
                SpellBoss.this.setActive(false);
                SpellBoss.this.setShooting(false);
                SpellBoss.this.clearEvents();
                screen.loader.sounds.spell.burst.playAt(stage.center);
                stage.addAction(SpellBoss.this.spawnRegistry.camera.shake(stage, 30.0f, 15));
                SpellBoss.this.addAction(SpellBoss.this.spawnRegistry.lifecycle.despawn(SpellBoss.this));
            }
        });
    }

    @Override
    public final void onDispose() {
        this.spellBody.destroy();
    }

    /** The game's assets, under the name this boss reads them by (the loader, as assets). */
    private final com.symeto.SymeTo.assets.GameAssets assets2 = this.assets;
}
