/*
 * Builds a small-fairy enemy that fires waves of aimed shots from random points around itself, all
 * sharing one heading. fireScatter sets up the body and hitbox and prepares shared AimedParams,
 * the wave counts and a CircleGenerator. It then hands a spawner Runnable to the spell
 * declaration. The spawner schedules the scatter item k times with a delay of 2 between them, and
 * each run spawns j shots. The heading comes from game.aim on the first run only. A death listener
 * sets bossPhase to 2 and despawns the enemy.
 */
package com.symeto.pattern3;

import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.geometry.CircleGenerator;
import com.symeto.effects.AimedShot;
import com.symeto.spell.shot.SpawnTables;

final class ScatterPattern extends PatternEnemy {
    private int colorIndex;

    ScatterPattern(GameScreen gameInput, GameStage stageInput) {
        super(gameInput, stageInput);
    }

    public final void fireScatter(final ColorScheme primary,
            final ColorScheme secondary) {
        setPatternType(SpawnTables.SCATTER);
        final Circle scatterShape = game.collision.circles.obtain(this);
        scatterShape.radius = 15.0f;
        pattern = scatterShape;
        clearPattern();
        setSprite(resources.sprites.enemies.smallFairy);
        setScale(3.0f);
        spriteSize = 20.0f;
        tintColor = colorIndex = GameConstants.TINT_COLOR;
        applyDefaultOffset();
        persistent = true;
        registerHitbox();
        setupEntrance();
        tweenColor(Colors.TRANSPARENT, com.badlogic.gdx.math.Interpolation.f);
        show();

        // args is shared and changed during play: speed is overwritten with a random value from 7
        // to 11 before each create, so the 7.0f set here is only the starting value.
        final AimedShot.AimedParams args = new AimedShot.AimedParams();
        args.speed = 7.0f;
        args.color = secondary.color;
        args.layer = GameConstants.SHOT_LAYER;
        // k is the number of waves and j the number of shots per wave, so the lowest setting gives
        // 4 × 4 = 16 shots and the highest gives 13 × 9 = 117.
        final int k = stage.byDifficulty(4, 6, 8, 10, 13);
        final int j = stage.byDifficulty(4, 5, 5, 7, 9);
        // The generator's argument takes one of five per-difficulty values from 15 to 55.
        final CircleGenerator circle = new CircleGenerator(stage.byDifficulty(15, 20, 30, 50, 55));
        final ScatterPattern self = this;

        final PooledItem scatter = new PooledItem() {
            // count and angle live in the single scatter instance that the spawner schedules every
            // time, so their values carry over from wave to wave.
            private int count = 0;
            private float angle = 0;

            @Override
            public final void execute() {
                // Aim once at the first wave and reuse that angle afterwards
                if (count == 0)
                    angle = self.game.aim.angleTo(self);
                for (int q = 0; q < j; q++) {
                    args.speed = self.game.random.range(7f, 11f);
                    AimedShot shot = self.game.aimedShots.get(self.game, self.stage).create(args);
                    // Each shot takes a new point from circle, drawn with game.random.
                    shot.setPosition(circle.next(self.game.random, false).c(self.position));
                    shot.setAngle(angle);
                    // The acceleration delay is random between per-difficulty bounds: 4 to 7 on
                    // the three lowest settings and 3 to 5 on the two highest.
                    float delay = self.game.random.range(self.stage.byDifficulty(4f, 4f, 4f, 3f, 3f),
                            self.stage.byDifficulty(7, 7, 7, 5, 5));
                    shot.addAction(self.behaviors.motion.accelerate(shot, 10.0f, delay, AngleCache.FORWARD, 10,
                            com.badlogic.gdx.math.Interpolation.a));
                    spawn(shot);
                    spawn(self.game.fx.shots.muzzle.create(self.game, self.stage, shot, primary.color,
                            self.game.audio.sfx.enemy.scatterShot));
                }
                count++;
            }
        };

        final Runnable spawner = new Runnable() {
            @Override
            public final void run() {
                for (int i = 0; i < k; i++) {
                    // Each wave is scheduled and then followed by a delay of 2.
                    self.addAction(self.actions.schedule.run(scatter));
                    self.delay(2);
                }
            }
        };

        setAngle(270.0f);
        resetTimer();
        startIntro();

        sequences.spells.declare(this, stage, true, 1, AngleCache.CENTER, true, game.audio.cues.charge, primary,
                game.audio.sfx.enemy.scatterCharge, spawner);

        addAction(actions.effects.dissolve((Bullet2) this));
        beginAttack();
        waitForAll();
        leave();

        setGlow(primary.color, 200.0f);
        setDeathSound(resources.sounds.enemyDestroyed);
        setLayer(stage.enemyLayer);

        addDeathListener(new EnemyBase.Callback() {
            @Override
            public final void onDeath(EnemyBase enemy) {
                self.stage.bossPhase = 2;
                self.setHostile(false);
                self.game.audio.sfx.enemy.defeat.play(self.stage.sfxVolume);
                self.stage.addAction(self.behaviors.drops.scatter(self.stage, 10.0f, 10));
                self.stage.addAction(self.behaviors.lifecycle.despawn(self));
            }
        });
    }
}
