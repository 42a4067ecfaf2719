/*
 * Defines a pooled boss enemy that BossStage's triSpreads pool resets by calling
 * computeAspectScale with PALETTE_K. Each call sets the hit circle, sprite, speed and tint and
 * installs a script that fires one volley. The volley aims at the angle gameSession.angleTo gives
 * for this enemy and launches count carrier bullets fanned evenly from that angle. Each carrier
 * gets three attached AimedShots at 120-degree steps. Carriers slow toward their heading, drift
 * and vanish, while the attached shots speed up from zero.
 */
package com.symeto.boss9;

import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.spell.shot.SpawnTables;

final class TriSpreadPattern extends PatternEnemy {
    /**
     * Holds the same value that computeAspectScale writes to tintIndex.
     */
    private int color;

    TriSpreadPattern(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }

    /**
     * boss9's names for the steps its siblings open their script with (beginSequence, then
     * disposeCurrentScreen): the script's sequence and, first in it, the wave's entry.
     */
    @Override
    public void beginPattern() {
        beginSequence();
    }

    @Override
    public void resetTimer() {
        disposeCurrentScreen();
    }

    public final void computeAspectScale(ColorScheme scheme) {
        this.setSpawnKind(SpawnTables.spawnTableB);
        Circle hitCircle = this.game10.shapes.circleFactory.create(this);
        hitCircle.radius = 15.0F;
        this.pattern = hitCircle;
        this.clearPattern();
        this.setSprite(this.assets.sprites.enemies.small);
        this.setSpeed(3.0F);
        this.hitRadius = 20.0F;
        this.tintIndex = this.color = GameConstants.defaultColor;
        this.enableHits();
        // minCount feeds the first four candidates of count below, so count is 1 on those levels
        // and 5 only on the fifth.
        Integer minCount = 1;
        this.tracking = true;
        this.initMotion();
        this.resetSpread();
        this.setTint(Colors.white, com.badlogic.gdx.math.Interpolation.f);
        this.resetAim();
        final int count = (Integer)this.stage6.pickByDifficulty(minCount, minCount, minCount, minCount, 5);
        final AimedShot.AimedParams params = new AimedShot.AimedParams();
        GameStage stage = this.stage6;
        Integer slowSpeed = 10;
        Integer baseSpeed = 15;
        // The candidates are 10, 15, 15, 15 and 20. Shots go on secondaryLayer, whereas
        // RingBurstPattern uses defaultLayer.
        params.speed = (Integer)stage.pickByDifficulty(slowSpeed, baseSpeed, baseSpeed, baseSpeed, 20);
        params.color = scheme.glow;
        params.layer = GameConstants.secondaryLayer;
        final TriSpreadPattern self = this;
        PooledItem volley = new PooledItem() {
            @Override
            public final void init() {
                // Read on every init call, so each volley aims using where things stand at that
                // moment. It is then advanced locally per carrier.
                float aimAngle = self.game10.gameSession.angleTo(self);
                // Each carrier's target speed comes from the candidates 2.5 to 8. decelerateToward
                // takes the carrier from 10 to that speed along aimAngle over 60.
                float carrierSpeed = (Float)self.stage6.pickByDifficulty(2.5F, 3.0F, 5.0F, 6.0F, 8.0F);

                for(int carrierIndex = 0; carrierIndex < count; ++carrierIndex) {
                    Bullet2 carrier = self.game10.carriers.acquire(self.game10, self.stage6);
                    carrier.setKind(self.bulletKind);
                    carrier.addAction(self.actions.motion.decelerateToward(carrier, 10.0F, carrierSpeed, aimAngle, 60, com.badlogic.gdx.math.Interpolation.a));
                    carrier.addAction(self.actions.motion.drift(carrier, 5.0F, 0));
                    carrier.addAction(self.actions.motion.vanish(carrier));
                    this.accept(carrier);
                    // Reset to 270 for every carrier, so each carrier's three shots point at 270,
                    // 390 and 510 no matter which way the carrier is heading. setParent ties each
                    // shot to its own carrier.
                    float shotAngle = 270.0F;

                    // three shots attached to each carrier, 120 degrees apart
                    for(int shotIndex = 0; shotIndex < 3; ++shotIndex) {
                        AimedShot shot = self.game10.aimedShots.acquire(self.game10, self.stage6).configure(params);
                        shot.setParent(carrier);
                        shot.setAngle(shotAngle);
                        // Picked again for every shot from the candidates 10, 15, 20, 30 and 35.
                        // Each shot accelerates from 0 to that speed over 30.
                        int shotSpeed = (Integer)self.stage6.pickByDifficulty(10, 15, 20, 30, 35);
                        shot.addAction(self.actions.motion.accelerate(shot, 0.0F, shotSpeed, 30, com.badlogic.gdx.math.Interpolation.f));
                        this.accept(shot);
                        shotAngle += 120.0F;
                    }

                    // With count 5, carriers leave at the aim angle plus 0, 72, 144, 216 and 288.
                    // With count 1, the single carrier goes straight along the aim.
                    aimAngle += 360.0F / (float)count;
                }

                self.rotateStep();
                this.accept(self.game10.particles.bursts.ring.spawn(self.game10, self.stage6, self, scheme.glow, self.game10.loader.effects.player.defaultTexture));
            }
        };
        Runnable burst = new Runnable() {
            @Override
            public final void run() {
                // Schedules the volley once, where RingBurstPattern's burst schedules ten volleys
                // 10 apart.
                self.addAction(self.hooks.emitter.schedule(volley));
            }
        };
        this.setAngle(270.0F);
        this.beginPattern();
        this.resetTimer();
        this.addAction(this.hooks.script.wrap(this, burst));
        // Added between the script wrap and the follow binding, so it falls inside the sequence
        // that beginPattern opens and endSequence closes.
        this.effects.spiral.spawnSpread(this, this.stage6, 40, 1080.0F, 30);
        this.addAction(this.hooks.follow.bind((TransformActor) this));
        this.runOnReset();
        this.endSequence();
        this.finishSetup();
        this.addGlowEffect(scheme.glow, 200.0F);
        this.playSound(this.assets.sounds.appear);
        this.setDifficulty(this.stage6.bonus);
        // Same callback as RingBurstPattern's: a two-frame stage freeze, clearing suspension, then
        // queuing a shake and the defeat trigger.
        this.addCallback(new EnemyBase.Callback() {
            @Override
            public final void onEvent(EnemyBase enemy) {
                self.stage6.freezeFrames = 2;
                self.setSuspended(false);
                self.game10.loader.effects.player.sounds.play(self.stage6.drawCharacterInfo);
                self.stage6.addEvent(self.actions.shake.start(self.stage6, 10.0F, 10));
                self.stage6.addEvent(self.actions.defeat.trigger(self));
            }
        });
    }
}
