/*
 * Sets up a ring-themed enemy for a spell card in one colour scheme. It scripts an entrance
 * followed by a two-phase attack. The warmup runnable fires full circles of fast shots; it is
 * scheduled once, plus three more times on Lunatic. The main runnable alternates two RingTask hubs
 * that launch ring effects from opposite centre angles with opposite sweep directions. Each effect
 * accelerates away, pauses, and then triggers the shared PooledTask, which emits rings of shots
 * from the effect's position. The enemy is captured as me so the inner classes can reach its
 * members.
 */
package com.symeto.spellpattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;
import com.symeto.effects.RingEffect;

public final class RingSpellPattern extends PatternEnemy {
    /**
     * Assigned in the same statement as layer, so after setup both hold GameConstants.bulletLayer.
     */
    private int colorId;

    public RingSpellPattern(GameScreen game, GameStage stage) {
        super(game, stage);
    }

    /**
     * Sets up the enemy and its whole attack in one call. gc supplies the glow colour for the
     * tint, every shot, the ring effects, the flashes and both shockwaves.
     */
    public void computeAspectScale(final ColorScheme gc) {
        final int crystalSpeed = 7;
        // These frames serve three purposes: the ring effect's acceleration time, its pause before
        // triggering taskA, and the value passed to taskA's speed changes.
        final int homingDelay = 30;

        setStage(SpawnTables.ringStage);
        Circle circle = game.gameStateLoader.circleFactory.create(this);
        circle.radius = 15f;
        collider = circle;
        clearPattern();
        setSprite(resources.sprites.bosses.ringSprite);
        setHitRadius(3.4499998f);
        offsetY = 20f;
        layer = colorId = GameConstants.bulletLayer;
        enableVisibility();
        homing = true;
        prepareSequence();

        setTint(gc.glow);
        fadeTo(Colors.white, Interpolation.f);
        resetCounter();

        final RingEffect.Options bo = new RingEffect.Options();
        bo.size = 20f;
        bo.tint = gc.glow;
        bo.lifetime = GameConstants.effectLayer;
        bo.count = 20;
        bo.angle = 0.7f;

        final AimedShot.Params b2 = new AimedShot.Params();
        b2.speed = crystalSpeed;
        b2.color = gc.glow;
        b2.layer = GameConstants.basicShotLayer;
        
        // Sets both the number of slots in each RingTask and the number of times p fires the hubs
        // per run: 5, 10, 15, 15 or 20 by difficulty.
        final int crystalFireCount = stage.byDifficulty(5, 10, 15, 15, 20).intValue();

        // Fired from each ring effect: rings of shots around the effect's position
        final PooledTask taskA = new PooledTask() {
            private int count;
            private int maxRing;
            {
                // count is the number of directions per dispatch: 7 for the first difficulty entry
                // and 10 otherwise. Each direction gets maxRing shots, so one dispatch spawns 70
                // or 100 shots.
                count = stage.byDifficulty(7, 10, 10, 10, 10).intValue();
                maxRing = 10;
            }

            @Override
            public void dispatch(Bullet2 d) {
                // Directions start at the angle computeAngle returns for the dispatching effect
                // and step by 360 / count. For example, count 10 gives 36 degree steps that close
                // a full circle.
                float ang = game.gameSession.computeAngle(d);
                float interval = stage.byDifficulty(3, 4, 4, 4, 7).intValue();
                for (int j = 0; j < count; j++) {
                    for (int i = 0; i < maxRing; i++) {
                        final AimedShot b = game.basicShots.create(game, stage).spawn(b2);
                        b.setPosition(d.position);
                        b.setAngle(ang);
                        // Shots in one direction share position and angle; only the second speed
                        // argument differs, growing by 0.5 per shot. With interval 4, it runs 4.0,
                        // 4.5 and so on up to 8.5 across the ten shots.
                        b.addAction(spawnRegistry.speed.change(b, interval, interval + i * 0.5f, AngleCache.relative,
                                homingDelay, Interpolation.a));
                        addShot(b);
                    }
                    ang += 360f / count;
                }
            }
        };

        float range = 150f;
        // me names the outer enemy for RingTask and the runnables, where a bare this would refer
        // to the inner object.
        final RingSpellPattern me = this;
        
        // Each hub keeps its own index, so repeated execute calls walk through its count slots in
        // turn. The effect options and the triggered task are shared by both hubs.
        final class RingTask extends PooledItem {
            private int count, angle, index;
            private RingEffect.Options options;
            private boolean direction;
            private PooledTask task;
            RingTask(int angle, boolean direction, int count, RingEffect.Options bo, PooledTask task) {
                this.count = count;
                this.options = bo;
                this.task = task;
                this.angle = angle;
                this.direction = direction;
                this.index = 0;
            }

            @Override
            public void execute() {
                // The local angle shadows the field. The field is the hub's centre; the local is
                // this slot's position within the 150 degree spread.
                float angle = GameUtils.spreadPosition(count, index, range, this.angle, direction, Interpolation.a);
                RingEffect e = me.game.ringEffects.create(me.game, me.stage).spawn(options);
                e.setPosition(me.position);
                e.setAngle(angle);
                // The effect script accelerates from 0 to 200 over homingDelay frames, waits
                // homingDelay frames, plays the charge sound, fires task from the effect's
                // position, waits one frame and stops.
                e.beginSequence();
                e.addAction(me.spriteFactory.motion.accelerate(e, 0f, 200f, homingDelay, Interpolation.k_2));
                e.delay(homingDelay);
                e.addAction(me.spriteFactory.audio.playSound(me.stage, me.game.loader.assets.common.chargeSound));
                e.addAction(me.spriteFactory.tasks.trigger(e, task));
                e.delay(1);
                e.addAction(me.spriteFactory.motion.halt(e));
                e.endSequence();
                me.attach(e);
                addShot(e);
                addSound(me.game.shotEffects.flash.large.play(me.game, me.stage, me,
                        options.tint, me.game.loader.assets.common.shotSound));
                // Step to the next slot, wrapping after the last one
                index = ++index % count;
            }
        }

        // Hub A centres on 360 degrees and sweeps one way; hub B centres on 180 and sweeps the
        // other way. Both run crystalFireCount slots through taskA with the same effect options.
        final RingTask crystalHubA = new RingTask(360, true, crystalFireCount, bo, taskA);
        final RingTask crystalHubB = new RingTask(180, false, crystalFireCount, bo, taskA);
        final Runnable p = new Runnable() {
            private int count;
            private PooledItem first, second;
            private RingSpellPattern me;
            {
                me = RingSpellPattern.this;
                count = crystalFireCount;
                first = crystalHubA;
                second = crystalHubB;
            }

            @Override
            public void run() {
                me.addAction(me.spriteFactory.movement.aimAtPlayer(me));
                // count equals each hub's slot count. Once every queued task has run, one run of p
                // has executed each hub once per slot and left both indexes back at 0. delay(1)
                // separates each pair.
                for (int j = 0; j < count; j++) {
                    me.addAction(me.spriteFactory.tasks.runTask(first));
                    me.addAction(me.spriteFactory.tasks.runTask(second));
                    me.delay(1);
                }
            }
        };

        final AimedShot.AimedParams b3 = new AimedShot.AimedParams();
        b3.speed = 20f;
        b3.color = gc.glow;
        b3.layer = GameConstants.shotLayer;

        int tc = stage.byDifficulty(15, 20, 25, 35, 40).intValue();
        final int tcFinal = tc;

        final PooledItem task2 = new PooledItem() {
            @Override
            public void execute() {
                // Fires a full circle of tcFinal shots starting at 270 degrees and spaced 360 /
                // tcFinal apart: 18 degrees at tc 20, and 9 degrees at tc 40.
                float angle = 270f;
                for (int i = 0; i < tcFinal; i++) {
                    // Read inside the loop, but the value is the same for every shot of the
                    // circle: 10 to 25 by difficulty.
                    float delay = stage.byDifficulty(10, 15, 20, 20, 25).intValue();
                    final AimedShot b = game.aimedShots.create(game, stage).spawn(b3);
                    b.setPosition(position);
                    b.setAngle(angle);
                    b.addAction(spawnRegistry.speed.change(b, 3f, delay, AngleCache.relative, 50, Interpolation.a));
                    addShot(b);
                    angle += 360f / tcFinal;
                }
                addSound(game.shotEffects.flash.small.play(game, stage, me, gc.glow,
                        game.loader.assets.common.burstSound));
            }
        };

        final Runnable warmupCallback = new Runnable() {
            @Override
            public void run() {
                me.addAction(me.spriteFactory.movement.aimAtPlayer(me));
                me.addAction(me.spriteFactory.tasks.runTask(task2));
            }
        };

        // The entrance runs as its own sequence before the attack sequence: a descent, then a sway
        // out and a sway back of 30 frames each.
        setAngle(270f);
        addAction(spawnRegistry.entrance.descend(this, 15f, 20, Interpolation.d));
        resetSequence();
        addAction(spriteFactory.movement.swayOut(this, 20f, 30, Interpolation.i_3));
        delay(30);
        addAction(spriteFactory.movement.swayBack(this, 20f, 30, Interpolation.i_3));
        delay(30);
        endSequence();

        beginSequence();
        disposeCurrentScreen();

        // The warmup circle is scheduled once with value 2; on Lunatic it is scheduled three more
        // times with 1. The main ring phase is scheduled after delay(10).
        effectFactory.spawner.schedule(this, true, 2, AngleCache.centered, false, warmupCallback);
        if (stage.isDifficulty(GameStage.Difficulty.LUNATIC)) {
            effectFactory.spawner.schedule(this, true, 1, AngleCache.centered, false, warmupCallback);
            effectFactory.spawner.schedule(this, true, 1, AngleCache.centered, false, warmupCallback);
            effectFactory.spawner.schedule(this, true, 1, AngleCache.centered, false, warmupCallback);
        }
        delay(10);

        effectFactory.spawner.schedule(this, true, 3, AngleCache.centered, false, p);
        addAction(spriteFactory.movement.awaitTasks((TransformActor) this));

        // runOnReset comes after the sequence waits for queued tasks, and before the sequence is
        // closed.
        runOnReset();
        endSequence();
        spawnRing();

        emitShockwave(gc.glow, 200f);
        emitShockwave(gc.glow, 300f);

        playCue(resources.cues.spellStart);
        setDuration(stage.spellDuration);
        // Defeat handling goes through me, because inside the anonymous callback this is the
        // callback object. drops.release needs the enemy itself.
        setOnDefeat(new EnemyBase.Callback() {
            @Override
            public void onEvent(EnemyBase e) {
                stage.freezeFrames = 2;
                me.setSuspended(false);
                game.loader.assets.common.spellBanner.show(stage.bannerTitle);
                stage.addTask(spawnRegistry.screen.shake(stage, 10f, 10));
                stage.addTask(spawnRegistry.drops.release(me));
            }
        });        
    }

}
