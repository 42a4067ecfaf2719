/*
 * Builds a boss stage that scatters orbs around itself in volleys; each orb later releases a line
 * of nine shots that slow to a stop, hold, then speed away. orbItem places one orb at a random
 * point in a zone centred on the boss and schedules ringTask on it. ringTask builds the nine-shot
 * line and hands its first shot to spawnTask, which attaches a SpawnBullet built from params. The
 * volley runnable queues volleyCount orbItem calls one frame apart and raises a counter shared by
 * the three volleys. Each orb is linked to the boss and then waits on the enabled flag, which only
 * the closing callback sets true.
 */
package com.symeto.boss.attack2;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.geometry.CircleGenerator;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;
import com.symeto.effects.BurstShot;
import com.symeto.bullet2.SpawnBullet;

final class SpellRingStage extends PatternEnemy {
    private int baseLayer;
    /**
     * Gate that every orb's second sequence waits on; only the final callback sets it true.
     */
    private BooleanState enabled;

    SpellRingStage(GameScreen gameScreen, GameStage gameStage) {
        super(gameScreen, gameStage);
        this.enabled = new BooleanState(false);
    }

    public final void build(ColorScheme colors) {
        // Recreated here as well as in the constructor, so a repeat build starts with the gate
        // closed. The tasks read self.enabled when they run, so they see this new instance.
        this.enabled = new BooleanState(false);
        this.applyPattern(SpawnTables.RING_TABLE);
        Circle circle = this.game.gameStateLoader.circleFactory.create(this);
        circle.radius = 15.0F;
        this.pattern = circle;
        this.clearPattern();
        this.applyPattern(this.assets.sprites.bosses.mainForm);
        this.setSpeedMultiplier(3.4499998F);
        this.offsetY = 20.0F;
        this.layer = this.baseLayer = GameConstants.ENEMY_LAYER;
        this.initSprite();
        this.hitEnabled = true;
        this.initHooks();
        this.setColor(colors.glow);
        this.setColorTint(Colors.white, Interpolation.f);
        this.finishSetup();
        final SpawnBullet.SpawnParams params = new SpawnBullet.SpawnParams();
        params.tint = colors.core;
        params.radius = 20.0F;
        params.count = 30;
        params.startAngle = Interpolation.a;
        params.endAngle = Interpolation.a;
        params.scale = 0.4F;
        final BurstShot.BurstParams burst = new BurstShot.BurstParams();
        burst.speed = 9.0F;
        burst.color = colors.glow;
        burst.layer = GameConstants.BULLET_LAYER;
        burst.aimed = false;
        final AimedShot.AimedParams aimedParams = new AimedShot.AimedParams();
        aimedParams.speed = 20.0F;
        aimedParams.color = colors.glow;
        aimedParams.layer = GameConstants.BULLET_LAYER;
        final SpellRingStage self = this;
        // Orbs per volley, one of five values from stage.pick.
        final int volleyCount = this.stage.pick(new Integer[]{5, 10, 15, 20, 25});
        final PooledTask spawnTask = new PooledTask() {
            @Override
            public final void dispatch(Bullet2 source) {
                SpawnBullet spawnBullet = new SpawnBullet(self.game, self.stage, params);
                // source is the bullet passed to scripts.call, which here is the ring's first
                // shot.
                spawnBullet.attachTo(source);
                attach(spawnBullet);
            }
        };
        final PooledTask ringTask = new PooledTask() {
            @Override
            public final void dispatch(Bullet2 src) {
                // Drawn once per ring, so all nine shots decelerate over the same delay and hold
                // for the same holdFrames.
                final int delay = self.game.random.range(15, 20);
                int holdFrames = self.game.random.range(30, 40);
                float tiltAngle = self.game.aim.angleTo(src);
                Bullet2 first = null;
                for(int i = 0; i < 9; ++i) {
                    // Progress i / 8 runs from 0 at i = 0 to 1 at i = 8, stepping the negative
                    // start speeds from -30 to -13. Each shot then changes to speed 0 over delay
                    // frames, so the differing start speeds spread the line.
                    float startSpeed = Interpolation.a.apply(-30.0F, -13.0F, (float)i / 8.0F);
                    BurstShot shot = self.game.burstPool.obtain(self.game, self.stage).configure(burst);
                    shot.setPosition(src.position);
                    shot.setDirection(tiltAngle);
                    shot.addAction(self.spawnRegistry.bulletMoves.changeSpeed(shot, startSpeed, 0.0F, AngleCache.CURRENT, delay, Interpolation.a));
                    shot.beginSequence();
                    if (i == 0) {
                        // Only the first shot gets spawnTask, so each ring carries a single
                        // SpawnBullet.
                        shot.addAction(self.spriteFactory.scripts.call(shot, spawnTask));
                    }

                    shot.waitFrames(holdFrames);
                    // Relaunch speed is picked per shot. After the 20-frame change and a 30-frame
                    // wait, every shot is set to speed 30.
                    int vel = self.stage.pick(new Integer[]{30, 45, 45, 45, 50});
                    shot.addAction(self.spriteFactory.motions.changeSpeed(shot, 0.0F, vel, AngleCache.CURRENT, 20, Interpolation.a));
                    shot.waitFrames(30);
                    shot.addAction(self.spriteFactory.motions.setSpeed(shot, 30.0F));
                    shot.endSequence();
                    attach(shot);
                    // The rest of the ring follows the first bullet.
                    if (i == 0) {
                        first = shot;
                    } else {
                        first.link(shot);
                        shot.linkLayer = GameConstants.FOLLOWER_LAYER;
                    }
                }

            }
        };
        final PooledItem orbItem = new PooledItem() {
            private final CircleGenerator zone = new CircleGenerator(200.0F);

            @Override
            public final void init() {
                // The zone is a task field reused on every call, so it is recentred on the boss's
                // current position before a point is drawn.
                this.zone.place(self.position, 100.0F);
                AimedShot shot = self.game.aimedPool.obtain(self.game, self.stage).configure(aimedParams);
                shot.setPosition(this.zone.randomPoint(self.game.random, false));
                // Drifts at speed 0.1 in a random direction until its own sequence moves on.
                shot.addAction(self.spawnRegistry.bulletMoves.move(shot, 0.1F, AngleCache.fromDegrees(self.game.random.range(0, 360))));
                shot.beginSequence();
                // After 60 frames, the orb plays the charge sound, passes itself to ringTask as
                // the source, and freezes one frame later.
                shot.waitFrames(60);
                shot.addAction(self.spriteFactory.sounds.play(self.stage, self.game.audio.sfx.boss.chargeSound));
                shot.addAction(self.spriteFactory.scripts.call(shot, ringTask));
                shot.waitFrames(1);
                shot.addAction(self.spriteFactory.motions.freeze(shot));
                shot.endSequence();
                // The second sequence holds until enabled turns true, then freezes the orb again.
                shot.beginSequence();
                shot.waitFor(self.enabled);
                shot.addAction(self.spriteFactory.motions.freeze(shot));
                shot.endSequence();
                self.link(shot);
                attach(shot);
                attach(self.game.effects.flashes.muzzle.create(self.game, self.stage, shot, aimedParams.color, self.game.audio.sfx.boss.shotSound));
            }
        };
        // Shared by all three volleys. Each volley reads it while queuing its orb calls and raises
        // it by one afterwards, so later volleys pass larger values to callAt.
        final IntState counter = new IntState(0);
        final Runnable volley = new Runnable() {

            @Override
            public void run() {
                // The volley body runs inside a routine started on the boss, not directly in run.
                self.addAction(self.spriteFactory.routines.start(self, new Runnable() {
                    @Override
                    public void run() {
                        for(int i = 0; i < volleyCount; ++i) {
                            self.addAction(self.spriteFactory.scripts.callAt(orbItem, counter.value));
                            self.waitFrames(1);
                        }

                        counter.setValue(counter.value + 1);
                        self.notifyShot();
                    }
                }));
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
        // Three attacks run volley, with a 60-frame wait between each.
        this.effectFactory.attacks.perform(this, true, 3, AngleCache.FACING, false, volley);
        this.waitFrames(60);
        this.effectFactory.attacks.perform(this, true, 3, AngleCache.FACING, false, volley);
        this.waitFrames(60);
        this.effectFactory.attacks.perform(this, true, 3, AngleCache.FACING, false, volley);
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
                // Opens the gate first, so waiting orbs can finish their second sequence before
                // the mode change and death effects.
                self.enabled.setEnabled(true);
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
