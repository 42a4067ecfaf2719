/*
 * Sets up an enemy that fires volleys of aimed fans during its entry sequence. Each shot spawns
 * bulletsPerShot AimedBullets spread across 90 degrees around an angle picked once per volley, and
 * each bullet accelerates along its path. computeAspectScale configures the enemy and fixes the
 * three counts via stage.pickRandom. It then builds one reusable PooledItem and schedules it from
 * the entry runnable. Last it adds a hold action, a color phase, the death trigger and the end
 * callback.
 */
package com.symeto.bullet.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.world.projectile.shots.AimedBullet;

final class SpiralPattern extends PatternEnemy {
    private int level;

    SpiralPattern(GameScreen game, final GameStage stage) {
        super(game, stage);
    }

    public final void computeAspectScale(final ColorScheme scheme) {
        this.setSpellType(SpawnTables.SPIRAL_PATTERN);
        final Circle hitbox = game.gameStateLoader.zoneHelper.create(this);
        hitbox.radius = 15.0f;
        this.pattern = hitbox;
        this.clearPattern();
        this.setPhase(assets.animations.enemies.spiral);
        this.setSpeed(3.0f);
        this.hitRadius = 20.0f;
        this.level = GameConstants.LAYER_ENEMY;
        this.layer = this.level;
        this.setModeC();
        this.repeating = true;
        this.resetCallbacks();
        this.prepareHooks();
        this.setTint(Colors.white, Interpolation.f);
        this.applyDefaults();
        final AimedBullet.Config aimedConfig = new AimedBullet.Config();
        aimedConfig.radius = 15.0f;
        aimedConfig.color = scheme.glow;
        aimedConfig.sprite = GameConstants.SPRITE_AIMED;
        final int shotsPerVolley = stage.pickRandom(3, 5, 5, 5, 7);
        final int volleys = stage.pickRandom(1, 1, 2, 3, 5);
        // Each entry run fires volleys × shotsPerVolley × bulletsPerShot bullets; the last listed
        // values give 5 × 7 × 17 = 595.
        final int bulletsPerShot = stage.pickRandom(3, 5, 9, 13, 17);
        final PooledItem fireFlower = new PooledItem() {
            private float angleStep;
            // Sized to shotsPerVolley, so its first position lines up with the first shot of each
            // volley in the entry loop.
            private final Cycler cycler = new Cycler(shotsPerVolley);

            @Override
            public final void init() {
                // the angle is picked once at the start of each volley
                if (cycler.isFirst()) {
                    angleStep = game.sceneFactory.pickAngle(SpiralPattern.this);
                }
                for (int j = 0; j < bulletsPerShot; ++j) {
                    // The fan width is fixed at 90 degrees, so raising the count only packs
                    // bullets closer: 3 or 17 bullets share the same 90 degrees.
                    final float spreadPosition = GameUtils.spreadPosition(bulletsPerShot, j, 90.0f, this.angleStep, true, Interpolation.a);
                    final AimedBullet item = game.aimedBulletFactory.create(game, stage).configure(aimedConfig);
                    item.setPosition(SpiralPattern.this.position);
                    item.setDirection(spreadPosition);
                    item.addAction(behaviors.paths.accelerate(item, 10.0f, 8.0f, AngleCache.ANGLE_90, 60, Interpolation.a));
                    accept(item);
                }
                bind(game.titleMenu.effects.shotFlash.create(game, stage, SpiralPattern.this, scheme.glow, game.loader.bulletSystem.sounds.fire));
                SpiralPattern.this.finishShots();
                // The cycler advances only after the shot is spawned, so the isFirst check at the
                // top of init sees the position for the current shot.
                cycler.advance();
            }
        };
        this.setDirection(270.0f);
        this.beginSequence();
        this.disposeCurrentScreen();
        sequences.entry.start(this, true, 3, AngleCache.ANGLE_270, false, new Runnable() {
            @Override
            public final void run() {
                // Timing example: 3 volleys of 5 shots take 3 × 5 × 3 = 45 frames of shot gaps
                // plus 2 × 30 = 60 frames between volleys. The check skips the pause after the
                // last volley.
                for (int i = 0; i < volleys; ++i) {
                    for (int j = 0; j < shotsPerVolley; ++j) {
                        addAction(actions.spawner.run(fireFlower));
                        waitFrames(3);
                    }
                    if (i != volleys - 1) {
                        waitFrames(30);
                    }
                }
            }
        });
        this.addAction(actions.control.hold((Bullet2) this));
        this.runOnReset();
        this.endSequence();
        this.finishLoop();
        this.addColorPhase(scheme.glow, 200.0f);
        this.setTrigger(assets.effects.deathEffect);
        this.setMode(this.stage.mode);
        this.addCallback(new EnemyBase.Callback() {
            @Override
            public final void onEvent(final EnemyBase enemyBase) {
                // The stage enters mode 2, the enemy resumes and the stage track is registered.
                // Then the reward event (10.0f, 10) and the despawn event are queued in that
                // order.
                stage.stageMode = 2;
                SpiralPattern.this.setSuspended(false);
                game.loader.bulletSystem.sounds.tracker.register(stage.trackId);
                stage.addEvent(behaviors.rewards.create(SpiralPattern.this.stage, 10.0f, 10));
                stage.addEvent(behaviors.triggers.despawn(SpiralPattern.this));
            }
        });
    }
}
