/*
 * Sets up an enemy whose entry sequence launches ringCount ring heads at evenly spaced angles,
 * each trailing a tapering chain of 15 follower rings. After 60 frames each head runs a shatter
 * task. The task spawns a straight-moving center bullet with shardCount shards parented to it, and
 * each shard hands burstEffect to its despawn trigger. computeAspectScale does all setup in one
 * call. Configs and counts are fixed first, then the three nested tasks capture them. Finally the
 * entry sequence, color phases, death trigger and callback are registered.
 */
package com.symeto.bullet.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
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
import com.symeto.world.projectile.shots.BurstBullet;
import com.symeto.world.projectile.shots.RingBullet;

public final class RingPattern extends PatternEnemy {
    private int level;

    RingPattern(final GameScreen game, final GameStage stage) {
        super(game, stage);
    }

    final void computeAspectScale(final ColorScheme scheme) {
        this.setSpellType(SpawnTables.RING_PATTERN);
        final Circle hitbox = game.gameStateLoader.zoneHelper.create(this);
        hitbox.radius = 15.0f;
        this.pattern = hitbox;
        this.clearPattern();
        this.setPhase(assets.animations.enemies.standard);
        this.setSpeed(3.8999999f);
        this.hitRadius = 20.0f;
        this.level = GameConstants.LAYER_ENEMY;
        this.layer = this.level;
        this.timer = 10.0f;
        this.repeating = true;
        this.resetPhase();
        this.prepareHooks();
        this.setTint(Colors.white, Interpolation.f);
        this.applyDefaults();
        final BurstBullet.Config burstOptions = new BurstBullet.Config();
        burstOptions.radius = 10.0f;
        burstOptions.color = scheme.glow;
        burstOptions.sprite = GameConstants.SPRITE_BURST;
        final RingBullet.Config ringOptions = new RingBullet.Config();
        ringOptions.radius = 15.0f;
        ringOptions.color = scheme.glow;
        ringOptions.sprite = GameConstants.SPRITE_RING;
        ringOptions.duration = 60;
        ringOptions.alpha = 0.8f;
        // trailOptions starts from ringOptions, and only its radius is rewritten in the trail
        // loop.
        final RingBullet.Config trailOptions = new RingBullet.Config(ringOptions);
        // Both counts come from stage.pickRandom over five listed values. shardCount is also the
        // divisor of the per-shard angle step, so 30 shards step by 12 and 40 by 9.
        final int ringCount = stage.pickRandom(5, 5, 5, 5, 8);
        final int shardCount = stage.pickRandom(15, 30, 40, 60, 50);
        // burstEffect keeps no state, so one instance is shared by every shard of every shatter.
        final PooledTask burstEffect = new PooledTask() {
            @Override
            public final void dispatch(final Bullet2 bullet2) {
                bind(game.titleMenu.effects.shotFlash.create(game, stage, bullet2, scheme.glow, game.loader.bulletSystem.sounds.burst));
            }
        };
        final PooledTask shatter = new PooledTask() {
            // A single vector is reused by every dispatch of this task, so each dispatch must set
            // it afresh before the shard loop reads it.
            private final Vector2 offset = new Vector2();

            @Override
            public final void dispatch(final Bullet2 bullet2) {
                final Bullet2 center = game.bulletFactory.create(game, stage);
                center.setPosition(bullet2.position);
                center.addAction(behaviors.paths.straight(center));
                this.offset.a(50.0f, 0.0f);
                // The shard speed is picked once per shatter, so all shards of one shatter share
                // it.
                final int shardSpeed = stage.pickRandom(4, 4, 4, 4, 8);
                // shards start on a circle around the center bullet and fly outwards
                for (int i = 0; i < shardCount; ++i) {
                    final BurstBullet item = game.burstBulletFactory.create(game, stage).configure(burstOptions);
                    item.setPosition(this.offset);
                    item.setDirection(this.offset.g());
                    item.addAction(behaviors.paths.accelerate(item, 0.0f, shardSpeed, AngleCache.ANGLE_90, 200, Interpolation.a));
                    item.addAction(behaviors.triggers.despawnThen(item, burstEffect));
                    // Shards are parented to the center bullet, which is accepted only after all
                    // of its shards.
                    item.setParent(center);
                    accept(item);
                    this.offset.g(360.0f / shardCount);
                }
                accept(center);
            }
        };
        final PooledItem ringItem = new PooledItem() {
            // angle and cycler persist across init calls because this single ringItem is reused
            // for every head the entry runnable spawns.
            private float angle = 0.0f;
            private final Cycler cycler = new Cycler(ringCount);

            @Override
            public final void init() {
                // The cycler is sized to ringCount, the same number of spawns per entry run, so a
                // fresh random start angle is drawn once per full set of heads.
                if (this.cycler.isFirst()) {
                    this.angle = game.rng.nextFloat(0.0f, 360.0f);
                }
                final RingBullet head = game.ringBulletFactory.create(game, stage).configure(ringOptions);
                head.setPosition(RingPattern.this.position);
                head.setDirection(this.angle);
                head.beginSequence();
                // Head timeline: accelerate, wait 60 frames, run shatter, wait 1 frame, then stop.
                // The shatter places its center at the head's position at that moment, before the
                // stop.
                head.addAction(actions.motion.accelerate(head, 0.0f, 100.0f, 30, Interpolation.s));
                head.waitFrames(60);
                head.addAction(actions.spawner.runTask(head, shatter));
                head.waitFrames(1);
                head.addAction(actions.motion.stop(head));
                head.endSequence();
                accept(head);
                // a trail of shrinking rings, each following the one before it
                Bullet2 previous = head;
                for (int i = 0; i < 15; ++i) {
                    // The fraction runs from 1/15 up to exactly 1 at the fifteenth link. The
                    // radius must be written before configure is called for this link, since the
                    // same trailOptions object serves every link.
                    trailOptions.radius = Interpolation.e.apply(ringOptions.radius, 4.0f, (i + 1) / 15.0f);
                    final RingBullet link = game.ringBulletFactory.create(game, stage).configure(trailOptions);
                    link.sortOrder = GameConstants.SORT_ORDER_CHAIN;
                    link.setPosition(head.position);
                    link.addAction(behaviors.paths.follow(link, previous, 0.4f));
                    // Each link is a child of the one before it and follows it with 0.4f, so the
                    // chain hangs off the head.
                    previous.attachChild(link);
                    accept(link);
                    previous = link;
                }
                // Stepping by 360/ringCount spaces the heads evenly: 5 heads sit 72 degrees apart
                // and 8 sit 45 degrees apart.
                this.angle += 360.0f / ringCount;
                this.cycler.advance();
            }
        };
        this.setDirection(270.0f);
        this.beginSequence();
        this.disposeCurrentScreen();
        sequences.entry.start(this, true, 3, AngleCache.ANGLE_270, false, new Runnable() {
            @Override
            public final void run() {
                for (int i = 0; i < ringCount; ++i) {
                    addAction(actions.spawner.run(ringItem));
                    // The gap between heads is one of five listed frame counts, either 20 or 10.
                    waitFrames(stage.pickRandom(20, 20, 20, 20, 10));
                }
            }
        });
        this.runOnReset();
        this.endSequence();
        this.finishLoop();
        this.addColorPhase(scheme.glow, 200.0f);
        this.addColorPhase(scheme.glow, 300.0f);
        this.setTrigger(assets.effects.deathEffect);
        this.setMode(this.stage.mode);
        this.addCallback(new EnemyBase.Callback() {
            @Override
            public final void onEvent(final EnemyBase enemyBase) {
                // stageMode becomes 2 and the enemy is unsuspended, then the track is registered
                // and the reward and despawn events are queued in that order.
                stage.stageMode = 2;
                RingPattern.this.setSuspended(false);
                game.loader.bulletSystem.sounds.tracker.register(stage.trackId);
                stage.addEvent(behaviors.rewards.create(RingPattern.this.stage, 10.0f, 10));
                stage.addEvent(behaviors.triggers.despawn(RingPattern.this));
            }
        });
    }
}
