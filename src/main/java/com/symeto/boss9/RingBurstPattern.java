/*
 * Defines a pooled boss enemy that BossStage's ringBursts pool resets by calling
 * computeAspectScale with PALETTE_K. Each call rebuilds the hit circle, sprite, speed, tint and
 * glow and installs a script that fires ten ring volleys. Each volley fires count AimedShots
 * spread evenly round a circle, each slowing down over 60. It then turns its stored angle for the
 * next ring and spawns a ring particle effect in the scheme's glow colour. A callback unsuspends
 * the enemy, then queues a screen shake and a defeat trigger.
 */
package com.symeto.boss9;

import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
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

final class RingBurstPattern extends PatternEnemy {
    /**
     * Holds the same value that computeAspectScale writes to tintIndex.
     */
    private int color;

    RingBurstPattern(GameScreen screen, GameStage stage) {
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

    /**
     * Runs the whole setup on every pool reset, so each call builds a new hit circle, params
     * object, volley and burst, and adds fresh actions and a callback.
     */
    public final void computeAspectScale(ColorScheme scheme) {
        this.setSpawnKind(SpawnTables.spawnTableA);
        Circle hitCircle = this.game10.shapes.circleFactory.create(this);
        hitCircle.radius = 25.0F;
        this.pattern = hitCircle;
        this.clearPattern();
        this.setSprite(this.assets.sprites.enemies.small);
        this.setSpeed(3.8999999F);
        this.hitRadius = 20.0F;
        this.tintIndex = this.color = GameConstants.defaultColor;
        this.enableHits();
        this.tracking = true;
        this.initMotion();
        this.setGlowColor(scheme.glow);
        this.setTint(Colors.white, com.badlogic.gdx.math.Interpolation.f);
        this.resetAim();
        final AimedShot.AimedParams params = new AimedShot.AimedParams();
        GameStage stage = this.stage6;
        Integer baseSpeed = 15;
        // The candidates are 15, 15, 15, 15 and 20, so only the fifth changes the shot speed.
        params.speed = (Integer)stage.pickByDifficulty(baseSpeed, baseSpeed, baseSpeed, baseSpeed, 20);
        params.color = scheme.glow;
        params.layer = GameConstants.defaultLayer;
        // Shots per ring, from the candidates 4, 7, 15, 20 and 30. With 4 the spacing below is
        // 360/4 = 90 degrees; with 30 it is 12.
        final int count = (Integer)this.stage6.pickByDifficulty(4, 7, baseSpeed, 20, 30);
        final RingBurstPattern self = this;
        PooledItem volley = new PooledItem() {
            // A field of the volley object, so init does not reset it. With 4 shots, one call
            // fires at 270, 360, 450 and 540, finishes at 630 and adds 60 to reach 690, so the
            // next ring starts 330 degrees round (690 minus 360).
            private float angle = 270.0F;

            @Override
            public final void init() {
                GameStage difficulty = self.stage6;
                Integer five = 5;
                float startSpeed = (float)(Integer)difficulty.pickByDifficulty(five, five, five, five, 10);
                difficulty = self.stage6;
                Integer three = 3;
                float endSpeed = (float)(Integer)difficulty.pickByDifficulty(three, three, three, three, five);
                difficulty = self.stage6;
                Boolean no = false;
                boolean randomize = (Boolean)difficulty.pickByDifficulty(no, no, no, no, true);
                // only the last difficulty level turns the ring by a random offset
                if (randomize) {
                    // The random offset is added to the angle carried over, so on the fifth level
                    // the offsets build up from ring to ring.
                    this.angle += (float)self.game10.random.nextInt(0, 360);
                }

                for(int shotIndex = 0; shotIndex < count; ++shotIndex) {
                    AimedShot shot = self.game10.aimedShots.acquire(self.game10, self.stage6).configure(params);
                    shot.setKind(self.bulletKind);
                    shot.setAngle(this.angle);
                    shot.addAction(self.actions.motion.decelerate(shot, startSpeed, endSpeed, AngleCache.ANGLE_90, 60, com.badlogic.gdx.math.Interpolation.a));
                    this.accept(shot);
                    this.angle += 360.0F / (float)count;
                }

                this.angle += 60.0F;
                self.rotateStep();
                this.accept(self.game10.particles.bursts.ring.spawn(self.game10, self.stage6, self, scheme.glow, self.game10.loader.effects.player.defaultTexture));
            }
        };
        Runnable burst = new Runnable() {
            @Override
            public final void run() {
                // Ten volleys, each scheduled as an action on this enemy and followed by a wait of
                // 10. The rings come 10 apart, each turned 60 degrees from the last plus any
                // random offset.
                for(int wave = 0; wave < 10; ++wave) {
                    self.addAction(self.hooks.emitter.schedule(volley));
                    self.waitFrames(10);
                }

            }
        };
        // The enemy faces 270 before the script sequence is opened.
        this.setAngle(270.0F);
        this.beginPattern();
        this.resetTimer();
        this.addAction(this.hooks.script.wrap(this, burst));
        this.addAction(this.hooks.follow.bind((TransformActor) this));
        this.runOnReset();
        this.endSequence();
        this.finishSetup();
        this.addGlowEffect(scheme.glow, 200.0F);
        this.addGlowEffect(scheme.glow, 300.0F);
        this.playSound(this.assets.sounds.appear);
        this.setDifficulty(this.stage6.bonus);
        // Registered once per computeAspectScale call. When it runs, it sets a two-frame freeze on
        // the stage and clears suspension before queuing the shake and the defeat trigger.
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
