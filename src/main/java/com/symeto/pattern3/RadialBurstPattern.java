/*
 * Builds a small-fairy enemy that keeps throwing ring shots from random points around itself
 * during its attack. computeAspectScale sets up the body and hitbox and fills one
 * RingEffect.Options object that every ring shares. It then passes a particles Runnable to
 * actions.timing.repeat with a count of 50. Each run of that Runnable schedules one to three
 * bursts, depending on difficulty. Each burst places a ring 50 units from the enemy at a random
 * angle and faces it along that same angle. The death listener sets bossPhase to 2 and despawns
 * the enemy.
 */
package com.symeto.pattern3;

import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.effects.RingEffect;
import com.symeto.spell.shot.SpawnTables;

final class RadialBurstPattern extends PatternEnemy {
    private int colorIndex;

    RadialBurstPattern(GameScreen gameInput, GameStage stageInput) {
        super(gameInput, stageInput);
    }

    public final void computeAspectScale(final ColorScheme scheme) {
        setPatternType(SpawnTables.RADIAL_BURST);
        final Circle burstShape = game.collision.circles.obtain(this);
        burstShape.radius = 15.0f;
        pattern = burstShape;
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

        final RingEffect.Options ringOpts = new RingEffect.Options();
        // Ring size takes one of five per-difficulty values from 7 to 15, and every ring created
        // from these options gets the same settings.
        ringOpts.size = stage.byDifficulty(7, 9, 9, 12, 15);
        ringOpts.tint = scheme.color;
        ringOpts.lifetime = GameConstants.RING_LIFETIME;
        ringOpts.count = 0;
        ringOpts.angle = 0.0f;

        final RadialBurstPattern self = this;

        final PooledItem burst = new PooledItem() {
            @Override
            public final void execute() {
                // One random angle sets both the ring's start point and its facing, so the two
                // always share a direction.
                float angle = self.game.random.range(0.0f, 360.0f);
                // offset is reused on every burst: it is reset to (0, 50), turned by the angle and
                // moved to the enemy's position, so at angle 0 the ring starts 50 units along +y
                // from the enemy.
                self.offset.set(0.0f, 50.0f);
                self.offset.rotate(angle);
                self.offset.add(self.position);
                RingEffect ring = self.game.ringShots.get(self.game, self.stage).create(ringOpts);
                ring.setPosition(self.offset);
                ring.setAngle(angle);
                // Each ring draws a fresh random value from 3 to 5 for its acceleration call.
                ring.addAction(self.behaviors.motion.accelerate(ring, 6.0f, self.game.random.range(3.0f, 5.0f),
                        AngleCache.FORWARD, 10, com.badlogic.gdx.math.Interpolation.a));
                spawn(ring);
                spawn(self.game.fx.shots.muzzle.create(self.game, self.stage, ring, scheme.color,
                        self.game.audio.sfx.enemy.ringShot));
            }
        };

        final Runnable particles = new Runnable() {
            @Override
            public final void run() {
                // One burst is always scheduled, NORMAL or above adds a second and HARD or above a
                // third, so a run schedules 1, 2 or 3 rings and then waits 2.
                self.addAction(self.actions.schedule.run(burst));
                if (self.stage.atLeast(GameStage.Difficulty.NORMAL)) {
                    self.addAction(self.actions.schedule.run(burst));
                }
                if (self.stage.atLeast(GameStage.Difficulty.HARD)) {
                    self.addAction(self.actions.schedule.run(burst));
                }
                self.delay(2);
            }
        };

        resetTimer();
        startIntro();

        addAction(actions.timing.repeat(this, 50, particles));
        beginAttack();
        waitForAll();
        leave();

        setGlow(scheme.color, 200.0f);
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
