/*
 * Sets up an enemy that fires a burst of straight-moving bullets from its own position once its
 * entry sequence starts. When its callback fires, it queues reward and despawn events. fireBurst
 * must be called once after construction. It configures the hitbox, speed, layer and tint, and
 * builds a PooledItem that spawns the bullets. It then queues that item inside the entry runnable
 * and registers the color phases, death trigger and callback.
 */
package com.symeto.bullet.pattern;

import com.badlogic.gdx.math.Interpolation;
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

public final class BurstPattern extends PatternEnemy {
    /**
     * Holds the same layer value that fireBurst writes to layer.
     */
    private int layerIndex;

    public BurstPattern(final GameScreen game, final GameStage stage) {
        super(game, stage);
    }

    /**
     * scheme gives the glow for the fill, the TongueBossPattern's first color, the flash and both
     * color phases. trailScheme gives the other two TongueBossPattern colors. With random false,
     * exactly one bullet fires at 270 degrees.
     */
    public final void fireBurst(final ColorScheme scheme, final ColorScheme trailScheme, final boolean random) {
        this.setSpellType(SpawnTables.BURST_PATTERN);
        final Circle hitbox = game.gameStateLoader.zoneHelper.create(this);
        hitbox.radius = 15.0f;
        this.pattern = hitbox;
        this.clearPattern();
        this.setPhase(assets.animations.enemies.standard);
        this.setSpeed(3.8999999f);
        this.hitRadius = 20.0f;
        this.layer = (this.layerIndex = GameConstants.LAYER_ENEMY);
        this.repeating = true;
        this.resetPhase();
        this.setFillColor(scheme.glow);
        this.setTint(Colors.white, Interpolation.f);
        this.applyDefaults();
        final EnemyPatterns.TongueBossPattern tongueBoss = new EnemyPatterns.TongueBossPattern(this.game, this.stage, scheme.glow, trailScheme.glow, trailScheme.glow);
        // stage.pickRandom chooses among the five listed counts, and only the last two give more
        // than one bullet.
        final int bulletCount = !random ? 1 : this.stage.pickRandom(1, 1, 1, 3, 5);
        final PooledItem item = new PooledItem() {
            @Override
            public final void init() {
                // random bursts use the picked angle, the others fire straight down
                final float baseAngle = random ? game.sceneFactory.pickAngle(BurstPattern.this) : 270.0f;
                for (int i = 0; i < bulletCount; ++i) {
                    final Bullet2 bullet = game.bulletFactory.create(game, stage);
                    bullet.setPosition(BurstPattern.this.position);
                    // The spread width grows by 15 degrees per bullet: 1 bullet passes 15, 3 pass
                    // 45 and 5 pass 75.
                    bullet.setDirection(GameUtils.spreadPosition(bulletCount, i, bulletCount * 15, baseAngle, true, Interpolation.a));
                    bullet.addAction(behaviors.paths.straight(bullet));
                    // Every bullet goes through the same tongueBoss instance, which is created
                    // once per fireBurst call.
                    tongueBoss.fire(bullet, this);
                    BurstPattern.this.attachChild(bullet);
                    accept(bullet);
                }
                // The flash and fire sound are bound once per init call, after the whole burst is
                // spawned, not once per bullet.
                bind(game.titleMenu.effects.shotFlash.create(game, stage, BurstPattern.this, scheme.glow, game.loader.bulletSystem.sounds.fire));
            }
        };
        this.setDirection(270.0f);
        this.beginSequence();
        this.disposeCurrentScreen();
        // The item is queued as a spawner action only when the entry runnable runs, so no bullets
        // exist before the entry sequence reaches it.
        sequences.entry.start(this, true, 3, AngleCache.ANGLE_270, false, new Runnable() {
            @Override
            public final void run() {
                BurstPattern.this.addAction(actions.spawner.run(item));
            }
        });
        this.runOnReset();
        this.endSequence();
        this.finishLoop();
        this.addColorPhase(scheme.glow, 200.0f);
        this.addColorPhase(scheme.glow, 300.0f);
        this.setTrigger(assets.effects.deathEffect);
        this.setMode(stage.mode);
        this.addCallback(new EnemyBase.Callback() {
            @Override
            public final void onEvent(final EnemyBase enemy) {
                // stageMode becomes 2 and the enemy is unsuspended before the reward event (10.0f,
                // 10) and then the despawn event are queued.
                stage.stageMode = 2;
                BurstPattern.this.setSuspended(false);
                game.loader.bulletSystem.sounds.tracker.register(stage.trackId);
                stage.addEvent(behaviors.rewards.create(BurstPattern.this.stage, 10.0f, 10));
                stage.addEvent(behaviors.triggers.despawn(BurstPattern.this));
            }
        });
    }
}
