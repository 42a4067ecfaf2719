/*
 * Builds a boss character whose constructor sets up its stats, a phase-controller companion and a
 * queued attack script, then starts it. A Handler summons a BossMidPhase with two orbit rings.
 * While the summon is out, onStart dims and deactivates the boss; onDefeat restores it unless
 * onDespawn has cleared active3. Three loops fire the spell waves: a spread of red shots, a blue
 * shot plus one shot per tracked aura, and an aura wave whose auras fold once spellGate reads
 * false. The death callback freezes, shakes and refocuses the stage, then removes the boss.
 */
package com.symeto.boss3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.Utils.conditions.NotCondition;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.conditions.CompositeCondition;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.events.Handler;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.shot.effect.OrbitSprite;

public class BossSpellCard extends PlayerShip {
    /**
     * Stays true until onDespawn; onDefeat checks it so that a mid phase finishing after the boss
     * is gone does not bring the boss back.
     */
    boolean active3 = true;
    /**
     * Companion from the score board, attached to this boss and to each summoned mid phase, and
     * removed in onDespawn.
     */
    Bullet2 phaseController;

    public BossSpellCard(final GameScreen screen, final GameStage stage, CharacterDef data, boolean alternate) {
        super(screen, stage, data, alternate);
        setPlayerIndex(1);
        applyStats(data);
        clearTransitions();
        resetPosition();
        applySprites(data);
        applyShots(data);
        applyAnimations(data);
        advance(3);
        baseSize = 20;
        renderLayer = GameConstants.LAYER_CHARACTER;
        setTint(Color.G, data);

        // Upgrade levels are read once here and captured by the handler and the waves below: count
        // sets the mid phase lifetime, count1 the size of spellCard2, and hasSpecial its shot
        // type.
        final int count = countUpgrade(0);
        final int count1 = countUpgrade(1);
        final boolean hasSpecial = hasUpgrade(2);

        phaseController = screen.scoreBoard.createCompanion(screen, stage);
        phaseController.attachTo(this);
        phaseController.initialize();
        addAction(actionFactories.lifecycle.spawn(phaseController));
        applySounds(data);

        CompositeCondition notInBoss = new CompositeCondition();
        final BooleanState gate = new BooleanState(true);
        // gate is the only condition in notInBoss. The handler closes it when it summons and
        // onDefeat reopens it, so it reads true only while no summon is pending.
        notInBoss.addCondition(gate);
        setCondition(notInBoss);

        final CharacterDef character = data;
        // Passed to BossMidPhase as onUnfit, which the phase queues first, so the boss fades to
        // half alpha, is deactivated and hides its shadow as the summon appears.
        final Runnable onStart = new Runnable() {
            @Override
            public final void run() {
                addAction(actionFactories.visual.fadeTo((TransformActor) BossSpellCard.this, 0.5f, 10, Interpolation.a));
                addAction(actionFactories.visual.deactivate(BossSpellCard.this));
                getShadow().setVisible(false);
            }
        };

        final Runnable onDefeat = new Runnable() {
            @Override
            public final void run() {
                // Once the boss has despawned, active3 is false and the whole restore is skipped,
                // which leaves gate closed.
                if (active3) {
                    gate.setEnabled(true);
                    addAction(actionFactories.visual.fadeTo((TransformActor) BossSpellCard.this, 1, 10, Interpolation.a));
                    addAction(actionFactories.visual.activate(BossSpellCard.this));
                    addAction(actionFactories.sounds.play(stage, screen.loader.audio.effects.restoreSound));
                    flash(Colors.cornflowerBlue, Interpolation.a, 10, 2);
                    getShadow().setVisible(true);
                }
            }
        };

        // Summons the mid phase together with its two counter-rotating rings
        setHandler(new Handler() {
            @Override
            public final void handle() {
                gate.setEnabled(false);
                // The lifetime grows by 50 per level of upgrade 0: level 0 gives 200, and level 2
                // gives 300.
                BossMidPhase phase = new BossMidPhase(screen, stage, character.summon.animations, count * 50 + 200,
                        BossSpellCard.this, onStart, onDefeat);
                phase.addAction(BossSpellCard.this.actionFactories.control.home(phase, 1, AngleCache.ANGLE_90));
                OrbitSprite innerRing = new OrbitSprite(screen, stage, phase, Color.G, screen.loader.textures.ringInner, 120, 3);
                OrbitSprite outerRing = new OrbitSprite(screen, stage, phase, Color.G, screen.loader.textures.ringOuter, 120, -3);
                innerRing.alpha = 1;
                outerRing.alpha = 1;
                innerRing.scale = 0.5f;
                outerRing.scale = 0.5f;
                BossSpellCard.this.addAction(BossSpellCard.this.actionFactories.lifecycle.spawn(innerRing));
                BossSpellCard.this.addAction(BossSpellCard.this.actionFactories.lifecycle.spawn(outerRing));
                phase.setTeam(BossSpellCard.this.team);
                BossSpellCard.this.addAction(BossSpellCard.this.actionFactories.sounds.play(stage, screen.loader.audio.effects.summonSound));
                BossSpellCard.this.addAction(BossSpellCard.this.actionFactories.lifecycle.spawn(phase));
                BossSpellCard.this.phaseController.attach(phase);
            }
        });

        // Spin is left unset in these four templates; the waves below write a random spin into
        // them right before each use.
        LaserShot.LaserParams red = new LaserShot.LaserParams();
        red.speed = 15;
        red.color = Colors.red;
        red.layer = GameConstants.LAYER_SHOT;
        red.count = 2;
        red.width = 0;
        red.angle = 0.5f;

        LaserShot.LaserParams blue = new LaserShot.LaserParams();
        blue.speed = 15;
        blue.color = Colors.magenta;
        blue.layer = GameConstants.LAYER_SHOT_BACK;
        blue.count = 4;
        blue.width = 0;
        blue.angle = 0.5f;

        LaserShot.LaserParams bigBlue = new LaserShot.LaserParams();
        bigBlue.speed = 18;
        bigBlue.color = Colors.magenta;
        bigBlue.layer = GameConstants.LAYER_SHOT_BACK;
        bigBlue.count = 4;
        bigBlue.width = 0;
        bigBlue.angle = 0.5f;

        LaserShot.LaserParams bigRed = new LaserShot.LaserParams();
        bigRed.speed = 15;
        bigRed.color = Colors.red;
        bigRed.layer = GameConstants.LAYER_SHOT_FRONT;
        bigRed.count = 2;
        bigRed.width = 0;
        bigRed.angle = 0.65f;

        // Collects every aura that spawnAura emits, and spellCard3 fires one extra shot from each
        // aura it holds.
        final TimedSet tracked = new TimedSet();
        final BooleanState spellGate = new BooleanState(false);
        final NotCondition notSpellGate = new NotCondition(spellGate);
        // spellGate is off at first, switched on by the callback given to showLoading, and off
        // again by the pre-action. Auras fold away whenever it reads false, because notSpellGate
        // holds then.
        showLoading(new Runnable() {
            @Override
            public final void run() {
                spellGate.setEnabled(true);
            }
        });
        addPreAction(new Runnable() {
            @Override
            public final void run() {
                spellGate.setEnabled(false);
            }
        });

        final BossSpellCardWave spellCard1 = new BossSpellCardWave(this, screen, stage, character, notSpellGate, tracked) {
            @Override
            public final void init() {
                BossSpellCard.this.addAction(BossSpellCard.this.actionFactories.visual.flash(BossSpellCard.this, Color.G, Interpolation.d, 15, 2));
                BossSpellCard.this.addAction(BossSpellCard.this.actionFactories.visual.rotateBy(BossSpellCard.this, 360, 15, Interpolation.a));
                // Offsets -70 and 70 place the two auras on either side of the boss.
                spawnAura(-70);
                spawnAura(70);
            }
        };

        final PooledItem spellCard2 = new PooledItem() {
            // With count1 at 0 a volley has 4 shots and speedBase 25; with count1 at 1 it has 5
            // shots and 31.25, because the float cast keeps the fraction of 25 / 4.
            private int total = count1 + 4;
            private float speedBase = 25 + (float) count1 * 25 / 4;

            @Override
            public final void init() {
                for (int index = 0; index < total; index++) {
                    // The spin is a random value from 10 to 15 with a random sign. bigRed gets the
                    // same value, so either branch spins the same way.
                    red.spin = screen.random.nextFloat(10, 15) * screen.random.pick(-1, 1);
                    bigRed.spin = red.spin;
                    LaserShot bullet;
                    if (hasSpecial) {
                        // With upgrade 2 each shot is a heavy bigRed laser that accelerates;
                        // without it, each shot is a light red laser with a random starting
                        // rotation.
                        bullet = screen.shotFactory.createHeavy(screen, stage).configure(bigRed);
                        bullet.addAction(BossSpellCard.this.actionFactories.control.accelerate(bullet, 400, 1.5f));
                    } else {
                        bullet = screen.shotFactory.createLight(screen, stage).configure(red);
                        bullet.setRotation(screen.random.nextFloat(0, 360));
                    }
                    bullet.setTeam(BossSpellCard.this.team);
                    bullet.setAngle(GameUtils.spreadPosition(total, index, speedBase, 90, true, Interpolation.a));
                    bullet.addAction(BossSpellCard.this.actionFactories.control.homeEased(bullet, 35, 35, AngleCache.ANGLE_90, 10, Interpolation.a));
                    emit(bullet);
                }
            }
        };

        final PooledItem spellCard3 = new PooledItem() {
            @Override
            public final void init() {
                // The centre shot uses bigBlue on the boss's team, while each aura shot takes the
                // aura's own team.
                bigBlue.spin = screen.random.nextFloat(10, 15) * screen.random.pick(-1, 1);
                LaserShot nonTracking = screen.shotFactory.createLight(screen, stage).configure(bigBlue);
                nonTracking.setRotation(screen.random.nextFloat(0, 360));
                nonTracking.setAngle(90);
                nonTracking.setTeam(BossSpellCard.this.team);
                nonTracking.addAction(BossSpellCard.this.actionFactories.control.homeEased(nonTracking, 30, 30, AngleCache.ANGLE_90, 10, Interpolation.a));
                emit(nonTracking);
                // One extra shot from every aura that is still alive
                for (Bullet2 aura : tracked) {
                    blue.spin = screen.random.nextFloat(10, 15) * screen.random.pick(-1, 1);
                    LaserShot bullet = screen.shotFactory.createLight(screen, stage).configure(blue);
                    bullet.setRotation(screen.random.nextFloat(0, 360));
                    bullet.setAngle(90);
                    bullet.setTeam(aura.team);
                    bullet.addAction(BossSpellCard.this.actionFactories.control.homeEased(bullet, 35, 35, AngleCache.ANGLE_90, 10, Interpolation.a));
                    emit(bullet);
                }
            }
        };

        // Each of the first two loops fires its wave twice per pass, with pauses of 2 and then 1
        // before the shots.
        beginLoop();
        pause(2);
        addAction(bulletFactories.lifecycle.fire(spellCard2));
        pause(1);
        addAction(bulletFactories.lifecycle.fire(spellCard2));
        endLoop();
        beginLoop();
        pause(2);
        addAction(bulletFactories.lifecycle.fire(spellCard3));
        pause(1);
        addAction(bulletFactories.lifecycle.fire(spellCard3));
        endLoop();
        // The aura wave first fires after 60 and then waits 6000000 before its loop can fire it
        // again.
        beginLoop();
        pause(60);
        addAction(bulletFactories.lifecycle.fire(spellCard1));
        pause(6000000);
        endLoop();
        setShooting(false);
        bindKey(screen.inputHandler.keys.special, false);
        bindKey(stage.pauseKey, false);
        finishSetup();
        start();
        setDeathCallback(new EnemyBase.Callback() {
            @Override
            public final void onEvent(EnemyBase enemy) {
                stage.addAction(BossSpellCard.this.actionFactories.camera.focus(stage, stage.defaultFocus));
                stage.freezeFrames = 4;

                BossSpellCard.this.setAlive(false);
                BossSpellCard.this.controllable = false;
                BossSpellCard.this.stopMoving();
                screen.loader.audio.effects.voice.play(stage.drawCharacterInfo);
                stage.addAction(BossSpellCard.this.actionFactories.camera.shake(stage, 30, 15));
                BossSpellCard.this.addAction(BossSpellCard.this.actionFactories.lifecycle.remove(BossSpellCard.this));
            }
        });
    }

    @Override
    public final void onDespawn() {
        // Clearing active3 first makes any later onDefeat from a mid phase that is still running
        // do nothing; the companion is then queued for removal.
        active3 = false;
        phaseController.addAction(actionFactories.lifecycle.remove(phaseController));
    }

    /** The screen's action factories, under the name this boss's steps read them by. */
    final com.symeto.SymeTo.actions.ActionFactory2 actionFactories = this.actions;
}
