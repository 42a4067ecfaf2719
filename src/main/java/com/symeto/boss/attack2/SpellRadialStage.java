/*
 * Builds a boss stage whose attack fires lines of six burst shots from the boss, all leaving in
 * one direction at different speeds. A pooled task emits these rings, and a runnable queues that
 * task 100 times one frame apart. The boss approaches, loops a forward and back drift, and runs
 * the attack inside a sequence. A closing callback switches the stage mode and plays the death
 * sound, shake and explosion.
 */
package com.symeto.boss.attack2;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.BurstShot;

final class SpellRadialStage extends PatternEnemy {
    private int baseLayer;

    SpellRadialStage(GameScreen gameScreen, GameStage gameStage) {
        super(gameScreen, gameStage);
    }

    public final void build(final ColorScheme colors) {
        this.applyPattern(SpawnTables.RADIAL_TABLE);
        Circle circle = this.game.gameStateLoader.circleFactory.create(this);
        circle.radius = 15.0F;
        this.pattern = circle;
        this.clearPattern();
        this.applyPattern(this.assets.sprites.bosses.mainForm);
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
        final SpellRadialStage self = this;
        // One of five step sizes from stage.pick. A step below 1 makes some calls fire nothing,
        // and a step above 1 makes some calls fire two rings.
        final float step = this.stage.pick(new Float[]{0.3F, 0.6F, 0.8F, 1.0F, 1.3F});
        final PooledItem burstTask = new PooledItem() {
            private Cycler cycler = new Cycler(6);
            // Holds fractional progress toward the next ring across calls. With step 0.3, the
            // fourth call reaches 1.2, fires once and keeps 0.2. With step 1.3, the totals run
            // 1.3, 1.6 and 1.9, firing once each, and the fourth call reaches 2.2 and fires twice.
            private float accumulator = 0.0F;

            @Override
            public final void init() {
                // Drawn once per call, so every ring fired in the same call shares this direction.
                float baseAngle = self.game.random.range(0.0F, 360.0F);

                // Fires one ring for every whole step accumulated.
                for(this.accumulator += step; this.accumulator >= 1.0F; --this.accumulator) {
                    Bullet2 lastBullet = null;

                    for(int i = 0; i < 6; ++i) {
                        int vel = self.stage.pick(new Integer[]{8, 10, 10, 10, 12});
                        float endSpeed = self.stage.pick(new Integer[]{6, 8, 8, 8, 9}).intValue();
                        // Interpolates between the picked vel and endSpeed by the cycler's
                        // progress. The cycler is a task field advanced once per bullet, so its
                        // position carries over between rings and calls.
                        float startSpeed = Interpolation.a.apply((float)vel, endSpeed, this.cycler.progress());
                        BurstShot shot = self.game.burstPool.obtain(self.game, self.stage).configure(burst);
                        shot.setPosition(self.position);
                        shot.setDirection(baseAngle);
                        // All six bullets share position and direction, so only these differing
                        // 60-frame speed changes spread them apart.
                        shot.addAction(self.spawnRegistry.bulletMoves.changeSpeed(shot, startSpeed, endSpeed, AngleCache.CURRENT, 60, Interpolation.a));
                        attach(shot);
                        // lastBullet is assigned only at i == 0, so every later bullet links to
                        // the ring's first bullet.
                        if(i == 0) {
                            lastBullet = shot;
                        } else {
                            lastBullet.link(shot);
                            shot.linkLayer = GameConstants.FOLLOWER_LAYER;
                        }

                        this.cycler.advance();
                    }

                    self.notifyShot();
                }

                // Attached on every call, even when the accumulator stays below 1 and no ring
                // fires.
                attach(self.game.effects.flashes.muzzle.create(self.game, self.stage, self, colors.glow, self.game.audio.sfx.boss.burstSound));
            }
        };
        final Runnable fireAll = new Runnable() {
            @Override
            public void run() {
                // Each queued call is followed by a one-frame wait, so the 100 task calls are
                // spaced a frame apart.
                for(int i = 0; i < 100; ++i) {
                    self.addAction(self.spriteFactory.scripts.call(burstTask));
                    self.waitFrames(1);
                }

            }
        };
        this.setDirection(270.0F);
        // After the approach, the loop repeats a 30-frame forward drift and a 30-frame back drift,
        // each followed by a wait of its own length.
        this.addAction(this.spawnRegistry.enemyMoves.approach(this, 15.0F, 20, Interpolation.d));
        this.beginLoop();
        this.addAction(this.spriteFactory.moves.driftForward(this, 20.0F, 30, Interpolation.i_3));
        this.waitFrames(30);
        this.addAction(this.spriteFactory.moves.driftBack(this, 20.0F, 30, Interpolation.i_3));
        this.waitFrames(30);
        this.endLoop();
        this.beginSequence();
        this.disposeCurrentScreen();
        this.effectFactory.attacks.perform(this, true, 3, AngleCache.FACING, false, fireAll);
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
