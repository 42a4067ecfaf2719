/*
 * Configures a pooled enemy each time it is handed out: shape, look, phases, a difficulty-scaled
 * burst of bullet clusters, and death handling. computeAspectScale is called from the stage
 * factory's reset and rebuilds every setting from scratch. The burst is a PooledItem wrapped in a
 * task action that the charge pattern triggers through `effect`. The ColorScheme argument colors
 * the bullets, the aura and the ring effect.
 */
package com.symeto.spellcard4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.effects.AimedShot;
import com.symeto.spell.shot.SpawnTables;

// Enemy that fires rings of bullets in timed bursts.
final class RingBurstSpell extends PatternEnemy {

    RingBurstSpell(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }

    private int colorIndex;

    public final void computeAspectScale( ColorScheme d) {
        setDefinition(SpawnTables.RING_BURST);

        // The hitbox circle is taken from the shared shape pool with this enemy as its owner; its
        // radius of 15 is set before it is installed.
        Circle circle = game.shapes.circles.obtain(this);
        circle.radius = 15.0f;
        setHitbox(circle);

        // The pattern is cleared before any actions are added, so the sequence below starts empty
        // even on a reused instance.
        clearPattern();

        setAppearance(assets.enemies.casters.ringBurst);
        setScale(3.0f);

        offsetY = 20.0f;

        layer = colorIndex = GameConstants.RING_BURST_TYPE;

        applyDefaults();

        homing = true;

        initPhases();
        resetTimers();

        fadeIn(Colors.SPAWN, Interpolation.f);

        show();

        AimedShot.AimedParams params = new AimedShot.AimedParams();
        params.speed = 15.0f;
        params.color = d.glow;
        params.layer = GameConstants.RING_BULLET;

        // byDifficulty picks one of five values by difficulty; at the third setting a burst is 7
        // groups of 8 bullets, 56 in all.
        int pointsCount = stage.byDifficulty(3, 6, 8, 10, 15);
        int pointsRange = stage.byDifficulty(1, 3, 7, 10, 20);

        PooledItem burst = new PooledItem() {
            @Override
            public final void init() {
                // The first group is aimed at the player's angle to this enemy; each later group
                // turns by 360 / pointsRange, so 7 groups sit about 51.4 degrees apart, and a
                // single group only fires at the player.
                float circleAngle = game.aim.angleTo(RingBurstSpell.this);
                for (int wave = 0; wave < pointsRange; wave++) {
                    float pointsDistanceFactor = stage.byDifficulty(2, 4, 4, 7, 9);
                    float circleAngleRate = stage.byDifficulty(1, 2, 2, 4, 5);
                    for (int j = 0; j < pointsCount; j++) {
                        float circleAngleFactor = game.random.range(-2.0f, 2.0f);
                        // Each bullet's target speed is drawn from the range between
                        // circleAngleRate and pointsDistanceFactor, for example 2 to 4 at the
                        // second setting, and tweened from 8 over 60 frames.
                        float circleAngleJump = game.random.range(circleAngleRate, pointsDistanceFactor);
                        AimedShot bullet = game.bullets.forStage(game, stage).spawn(params);
                        bullet.setGroup(bulletGroup);
                        // The bullets of one group differ only by a jitter of at most 2 degrees
                        // either way, so each group leaves as a tight 4-degree cluster.
                        bullet.setAngle(circleAngle + circleAngleFactor);
                        bullet.addAction(actions.speed.tween(bullet, 8.0f, circleAngleJump, AngleCache.DEFAULT, 60, Interpolation.a));
                        emit(bullet);
                    }
                    circleAngle += 360.0f / pointsRange;
                }
                // markFired and the ring effect with its burst sound come once per burst, after
                // every group has been emitted.
                markFired();
                attach(game.effects.spell.rings.create(game, stage, RingBurstSpell.this, d.glow, game.assets.sounds.enemy.burst));
            }
        };
        Runnable effect = () -> {
            addAction(motions.task.of(burst));
        };

        // Facing 270, the enemy grows to scale 15 over 20 frames, then sways left and right for 30
        // frames each, with a 30-frame pause after each sway.
        setFacing(270.0f);
        addAction(actions.scale.to(this, 15.0f, 20, Interpolation.d));
        beginSequence();
        addAction(motions.sway.left(this, 20.0f, 30, Interpolation.i_3));
        pause(30);
        addAction(motions.sway.right(this, 20.0f, 30, Interpolation.i_3));
        pause(30);
        endSequence();
        beginPhase();
        beginAttack();
        patterns.charge.start(this, true, 3, AngleCache.ALTERNATE, false, effect);
        addAction(motions.sway.stop((TransformActor) this));
        endAttack();
        endSequence();
        finish();
        setAura(d.glow, 200.0f);
        setEffect(assets.overlays.spellCircle);
        setLives(stage.lifeCount);

        // On the event, clearState is set to 2 and the enemy is marked not alive; the shake and
        // the removal are scheduled on the stage rather than run inside the callback.
        addListener(new EnemyBase.Callback() {
            @Override
            public final void onEvent(EnemyBase enemy) {
                stage.clearState = 2;
                setAlive(false);
                game.assets.sounds.enemy.defeat.play(stage.sfxVolume);
                stage.schedule(actions.shake.create(stage, 10.0f, 10));
                stage.schedule(actions.removal.create(RingBurstSpell.this));
            }
        });
        // Only on Lunatic is a second listener added; each event fires one aimed bullet at speed
        // 50, turned toward the player and tweened over 300 frames.
        if (stage.isDifficulty(GameStage.Difficulty.LUNATIC)) {
            addListener(new EnemyBase.Callback() {
                @Override
                public final void onEvent(EnemyBase enemy) {
                    AimedShot.AimedParams params2 = new AimedShot.AimedParams();
                    params2.speed = 50.0f;
                    params2.color = d.glow;
                    params2.layer = GameConstants.AIMED_BULLET;

                    PooledItem nest = new PooledItem() {
                        @Override
                        public final void init() {
                            AimedShot b = game.bullets.forStage(game, stage).spawn(params2);
                            b.setGroup(bulletGroup);
                            b.setAngle(game.aim.angleTo(b));
                            b.addAction(actions.speed.tween(b, 0.0f,
                                    10.0f, AngleCache.DEFAULT, 300, Interpolation.a));
                            emit(b);
                        }
                    };
                    stage.schedule(actions.run.of(nest));
                }
            });
        }
    }
}
