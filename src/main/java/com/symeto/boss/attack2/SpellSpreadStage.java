/*
 * Builds a boss stage that fires count rounds of six-shot lines, one round per frame, while the
 * boss spins. Each round's direction is swept from an angle stored at the first round. The pooled
 * task keeps that angle and two cyclers as fields, so state carries from call to call. fireAll
 * queues count task calls one frame apart. This boss has no approach or drift loop: its sequence
 * runs fireAll, then a spin, then a stop, and a closing callback plays the death effects.
 */
package com.symeto.boss.attack2;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.BurstShot;

final class SpellSpreadStage extends PatternEnemy {
    private int baseLayer;

    SpellSpreadStage(GameScreen gameScreen, GameStage gameStage) {
        super(gameScreen, gameStage);
    }

    public final void build(final ColorScheme colors) {
        this.applyPattern(SpawnTables.SPREAD_TABLE);
        Circle circle = this.game.gameStateLoader.circleFactory.create(this);
        circle.radius = 15.0F;
        this.pattern = circle;
        this.clearPattern();
        this.applyPattern(this.assets.sprites.bosses.spreadForm);
        this.setSpeedMultiplier(3.4499998F);
        this.offsetY = 20.0F;
        this.layer = this.baseLayer = GameConstants.ENEMY_LAYER;
        this.initCountdown();
        this.hitEnabled = true;
        this.initHooks();
        this.setColor(colors.glow);
        this.setColorTint(Colors.white, Interpolation.f);
        this.finishSetup();
        final BurstShot.BurstParams burst = new BurstShot.BurstParams();
        burst.speed = 9.0F;
        burst.color = colors.glow;
        burst.layer = GameConstants.BULLET_LAYER;
        final SpellSpreadStage self = this;
        // Sets both how many calls fireAll queues and the size of the rounds cycler, so one
        // fire-all advances rounds count times.
        final int count = this.stage.pick(new Integer[]{10, 25, 35, 45, 50});
        final PooledItem task = new PooledItem() {
            private float angle;
            private Cycler cycler = new Cycler(6);
            private Cycler rounds = new Cycler(count);

            @Override
            public final void init() {
                // The aim angle is refreshed only on the first round, when rounds.index is 0. Every
                // other round reuses the stored angle.
                if(this.rounds.index == 0) {
                    this.angle = self.game.aim.angleTo(self);
                }

                // sweepAngle takes count, the round index, 200 and the stored angle. Because the
                // angle is fixed after round 0, every round is swept from that one reading.
                float baseAngle = GameUtils.sweepAngle(count, this.rounds.index, 200.0F, this.angle, true, Interpolation.a);
                Bullet2 lastBullet = null;

                for(int i = 0; i < 6; ++i) {
                    // Start speed runs from 15 toward 13 by the cycler's progress. changeSpeed
                    // then moves it to the picked vel (6, 8 or 10) over 60 frames, so the
                    // differing end speeds stretch the line.
                    float startSpeed = Interpolation.a.apply(15.0F, 13.0F, this.cycler.progress());
                    int vel = self.stage.pick(new Integer[]{6, 8, 8, 8, 10});
                    BurstShot shot = self.game.burstPool.obtain(self.game, self.stage).configure(burst);
                    shot.setPosition(self.position);
                    shot.setDirection(baseAngle);
                    shot.addAction(self.spawnRegistry.bulletMoves.changeSpeed(shot, startSpeed, vel, AngleCache.CURRENT, 60, Interpolation.a));
                    attach(shot);
                    // lastBullet is set only when i is 0, so every later bullet links to the
                    // first.
                    if (i == 0) {
                        lastBullet = shot;
                    } else {
                        lastBullet.link(shot);
                        shot.linkLayer = GameConstants.FOLLOWER_LAYER;
                    }

                    this.cycler.advance();
                }

                self.notifyShot();
                // The muzzle flash and shot sound play on every round.
                attach(self.game.effects.flashes.muzzle.create(self.game, self.stage, self, colors.glow, self.game.audio.sfx.boss.shotSound));
                // Advanced last, so the index check at the top of the next call sees the next
                // round.
                this.rounds.advance();
            }
        };
        final Runnable fireAll = new Runnable() {
            @Override
            public void run() {
                for(int i = 0; i < count; ++i) {
                    self.addAction(self.spriteFactory.scripts.call(task));
                    self.waitFrames(1);
                }

            }
        };
        this.setDirection(270.0F);
        this.beginSequence();
        this.disposeCurrentScreen();
        // Runs fireAll, followed in the sequence by the spin and the stop.
        this.addAction(this.spriteFactory.motions.runTask(this, fireAll));
        this.effectFactory.attacks.spin(this, this.stage, 40, 1080.0F, 30);
        this.addAction(this.spriteFactory.moves.stop((TransformActor) this));
        this.runOnReset();
        this.endSequence();
        this.start();
        this.addColorKey(colors.glow, 200.0F);
        this.addColorKey(colors.glow, 300.0F);
        this.addAction(this.assets.sequences.bossIntro);
        this.setStageColor(this.stage.themeColor);
        this.addAction(new EnemyBase.Callback() {
            @Override
            public final void onEvent(EnemyBase enemy) {
                self.stage.mode = 2;
                self.setSuspended(false);
                self.game.audio.sfx.boss.deathSound.play(self.stage.origin);
                self.stage.addAction(self.spawnRegistry.screenEffects.shake(self.stage, 10.0F, 10));
                self.stage.addAction(self.spawnRegistry.deathEffects.explosion(self));
            }
        });
    }

    /** build under the name ScriptedStage's pool resets call. */
    public final void computeAspectScale(ColorScheme colors) {
        build(colors);
    }
}
