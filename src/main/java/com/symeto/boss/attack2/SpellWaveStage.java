/*
 * Builds a boss stage that releases winding chains. Each lead shot rides a hidden, intangible
 * anchor, moves in two scheduled steps and drags five smaller, slower trail shots behind it.
 * fireAll queues the pooled task five times with the boss as source, and each dispatch makes three
 * anchor, lead and trail groups. One fire-all therefore yields 15 leads and 75 trail shots.
 * aimedCopy is a shared copy of the lead parameters whose speed is rewritten before each trail
 * shot is configured.
 */
package com.symeto.boss.attack2;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.Utils.RandomScheduler;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;

final class SpellWaveStage extends PatternEnemy {
    private int baseLayer;

    SpellWaveStage(GameScreen gameScreen, GameStage gameStage) {
        super(gameScreen, gameStage);
    }

    final void build(ColorScheme colors) {
        this.applyPattern(SpawnTables.WAVE_TABLE);
        Circle circle = this.game.gameStateLoader.circleFactory.create(this);
        circle.radius = 15.0F;
        this.pattern = circle;
        this.clearPattern();
        this.applyPattern(this.assets.sprites.bosses.waveForm);
        this.setSpeedMultiplier(3.0F);
        this.offsetY = 20.0F;
        this.layer = this.baseLayer = GameConstants.ENEMY_LAYER;
        this.hitEnabled = true;
        this.initHooks();
        this.disableAutoAdvance();
        this.setColorTint(Colors.white, Interpolation.f);
        this.finishSetup();
        final AimedShot.AimedParams aimedParams = new AimedShot.AimedParams();
        aimedParams.speed = 10.0F;
        aimedParams.color = colors.glow;
        aimedParams.layer = GameConstants.CHAIN_LAYER;
        aimedParams.aimed = false;
        // Used only for trail shots, so rewriting its speed leaves aimedParams at 10 for the
        // leads.
        final AimedShot.AimedParams aimedCopy = new AimedShot.AimedParams(aimedParams);
        final SpellWaveStage self = this;
        final PooledTask task = new PooledTask() {
            @Override
            public final void dispatch(Bullet2 src) {
                for (int n = 0; n < 3; ++n) {
                    // Hidden, held, intangible and kept alive, the anchor only carries the lead
                    // shot, and it starts in a random direction.
                    final Bullet2 laser = self.game.anchorPool.obtain(self.game, self.stage);
                    laser.attachTo(src);

                    laser.setDirection(self.game.random.range(0.0F, 360.0F));
                    laser.hide();
                    laser.addAction(self.spawnRegistry.bulletMoves.hold(laser));
                    laser.makeIntangible();
                    laser.keepAlive();
                    attach(laser);
                    final AimedShot shot = self.game.aimedPool.obtain(self.game, self.stage).configure(aimedParams);
                    shot.keepAlive();
                    shot.attachTo(laser);
                    attach(shot);
                    RandomScheduler scheduler = new RandomScheduler(self.game.random, false);
                    scheduler.insert(0, new Runnable() {
                        @Override
                        public void run() {
                            // Pushes 50 to 100 in the second offset, with ±2 in the first. frames
                            // = max(distance / 5, 1), so a distance of 73 takes 14 frames, and the
                            // max keeps it at least 1.
                            float distance = self.game.random.range(50.0F, 100.0F);
                            float flip = self.game.random.chance() ? 2.0F : -2.0F;
                            int frames = Math.max((int)(distance / 5.0F), 1);
                            shot.addAction(self.spriteFactory.motions.moveBy(shot, flip, distance, frames, Interpolation.f));
                            shot.waitFrames(frames);
                        }
                    });
                    scheduler.add(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the lead's position when this runnable runs, so the move
                            // depends on where the first push left it.
                            boolean positiveY = shot.position.b > 0.0F;

                            // Adding |b| makes the move cross b = 0 and finish 50 to 100 past it.
                            // From b = 40 with 60 drawn, the distance is 100 and the offset is
                            // -100, ending at -60.
                            float distance = self.game.random.range(50.0F, 100.0F) + Math.abs(shot.position.b);
                            int frames = Math.max((int)(distance / 5.0F), 1);
                            // Makes frames even, so the two frames / 2 horizontal moves add up to
                            // the vertical move's length. A distance of 87 gives 17, raised to 18
                            // and split 9 and 9.
                            if (frames % 2 == 1) {
                                ++frames;
                            }

                            float verticalDistance = positiveY ? -distance : distance;
                            boolean positiveX = shot.position.a > 0.0F;
                            float sweep = self.game.random.range(10.0F, 50.0F);
                            // The outward and back offsets sum to -2·a when a > 0 and to 2·|a|
                            // otherwise. For example, from a = 30 with sweep 20, -80 then +20 nets
                            // -60. The sign of b changes neither value.
                            float overshoot = Math.abs(shot.position.a) * 2.0F;
                            float outward;
                            float back = 0.0F;
                            // The horizontal swing direction depends on which side of x = 0 the shot is on.
                            if (positiveY && positiveX) {
                                outward = -sweep - overshoot;
                                back = sweep;
                            } else if (positiveY && !positiveX) {
                                outward = sweep + overshoot;
                                back = -sweep;
                            } else if (!positiveY && positiveX) {
                                outward = -sweep - overshoot;
                                back = sweep;
                            } else if (!positiveY && !positiveX) {
                                outward = sweep + overshoot;
                                back = -sweep;
                            } else {
                                outward = 0.0F;
                            }

                            // No wait follows the vertical move, so the outward move is added
                            // right after it, and the two frames / 2 waits then span its length.
                            shot.addAction(self.spriteFactory.motions.moveBy(shot, 0.0F, verticalDistance, frames, Interpolation.d));
                            shot.addAction(self.spriteFactory.motions.moveBy(shot, outward, 0.0F, frames / 2, Interpolation.f));
                            shot.waitFrames(frames / 2);
                            shot.addAction(self.spriteFactory.motions.moveBy(shot, back, 0.0F, frames / 2, Interpolation.e));
                            shot.waitFrames(frames / 2);
                        }
                    });
                    shot.addAction(self.spawnRegistry.bulletMoves.schedule(shot, self.spriteFactory.motions, scheduler));
                    // previous moves down the chain, so each trail shot follows and links to the
                    // one before it.
                    Bullet2 previous = shot;

                    // A tail of smaller, slower shots trails behind the lead shot.
                    for(int i = 0; i < 5; ++i) {
                        // For i = 0..4, progress is 0.2, 0.4, 0.6, 0.8, 1.0. It steps speed from
                        // the lead's 10 toward 4 and scale from 0.8 toward 0.5 through
                        // Interpolation.e.
                        float progress = (float)(i + 1) / 5.0F;
                        // Written into the shared copy just before configure, so each trail shot
                        // gets its own speed.
                        aimedCopy.speed = Interpolation.e.apply(aimedParams.speed, 4.0F, progress);
                        float scale = Interpolation.e.apply(0.8F, 0.5F, progress);
                        AimedShot trailShot = self.game.aimedPool.obtain(self.game, self.stage).configure(aimedCopy);
                        trailShot.setPosition(shot.position);
                        trailShot.addAction(self.spawnRegistry.bulletMoves.trail(trailShot, previous, scale));
                        previous.link(trailShot);
                        attach(trailShot);
                        previous = trailShot;
                    }

                }
            }
        };
        final Runnable fireAll = new Runnable() {

            @Override
            public void run() {
                for(int i = 0; i < 5; ++i) {
                    // The five calls are queued back to back with no frame wait between them,
                    // unlike the other stages' fire loops.
                    self.addAction(self.spriteFactory.scripts.call(self, task));
                }

            }
        };
        this.setDirection(270.0F);
        this.addAction(this.spawnRegistry.enemyMoves.approach(this, 15.0F, 20, Interpolation.d));
        this.beginLoop();
        this.addAction(this.spriteFactory.moves.driftForward(this, 20.0F, 30, Interpolation.i_3));
        this.waitFrames(30);
        this.addAction(this.spriteFactory.moves.driftBack(this, 20.0F, 30, Interpolation.i_3));
        this.waitFrames(30);
        this.endLoop();
        this.beginSequence();
        this.disposeCurrentScreen();
        this.addAction(this.spriteFactory.motions.runTask(this, fireAll));
        this.runOnReset();
        this.endSequence();
        this.start();
        this.addColorKey(colors.glow, 200.0F);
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
