/*
 * Turns this enemy into a spell card that places a ring of flower lasers around a moving emitter.
 * cast sets the hitbox, sprite and a scheme-colored aura. It builds shared sweep parameters, a
 * sweep config and flower blast parameters that all shards reuse. One Runnable spawns an emitter
 * attached to the card and ringCount shards attached to that emitter. The main sequence calls the
 * Runnable once, then moves the card to Direction.BOTTOM. A defeat listener switches the stage to
 * phase 2, stops collisions and clears the card's bullets.
 */
package com.symeto.spellcard4;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.patterns.boss.charge.RingBlast;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.SweepEffect;

final class RotatingRingCard extends PatternEnemy {
    /**
     * Set in cast to the same frame budget as the inherited totalSpellFrames.
     */
    private int spellFrames;

    RotatingRingCard(GameScreen game, GameStage stage) {
        super(game, stage);
    }

    /**
     * scheme colors the aura glow, the sweep tint, the flower blasts and both death bursts.
     */
    final void cast(ColorScheme scheme) {
        setSpellCard(SpawnTables.rotatingRing);

        // Registers a 15-radius collision circle owned by this enemy and keeps it as pattern.
        Circle c = game.collision.circles.create(this);
        c.radius = 15f;
        pattern = c;

        clearPattern();
        setSprite(resources.sprites.enemies.spirit);
        setScale(3.4499998F);
        offsetY = 20f;
        totalSpellFrames = spellFrames = GameConstants.SPELL_FRAMES;
        countsHits = true;

        showAura();
        setGlowColor(scheme.color);
        setTint(Colors.DEFAULT, Interpolation.f);

        startTimer();

        // Sweep parameters shared, unmodified, by every shard of every wave.
        final SweepEffect.Params sub288 = new SweepEffect.Params();
        sub288.radius = 12f;
        sub288.count = 80;
        sub288.interval = 80;
        sub288.gap = 20;
        sub288.start = Interpolation.k_2;
        sub288.end = Interpolation.k_2;

        // Base sweep config. Each shard builds its own Config from it and overrides only speed.
        final SweepEffect.Config sub289plus = new SweepEffect.Config();
        sub289plus.lifetime = 15;
        sub289plus.tint = scheme.color;
        sub289plus.layers = GameConstants.SHOT_LAYER;
        sub289plus.frames = 30;
        sub289plus.steps = 10;
        sub289plus.order = 15;
        sub289plus.from = Interpolation.d;
        sub289plus.to = Interpolation.k_2;
        sub289plus.mirror = false;
        sub289plus.speed = 270f;
        sub289plus.offsetX = 3f;
        sub289plus.kind = 10;

        // Flower blast parameters passed unchanged to every flowerLaser call.
        final RingBlast.BlastParams flower290 = new RingBlast.BlastParams();
        flower290.color = scheme;
        flower290.radius = 80f;
        flower290.speed = 4f;
        flower290.count = -20;
        flower290.shape = game.resources.shapes.flower;
        flower290.duration = 20;

        // self names the enemy inside the anonymous Runnable, where `this` is the Runnable.
        final RotatingRingCard self = this;

        final Runnable instructionRingWave287 = new Runnable() {
            /** Reused across volleys. */
            private final Vector2 ringVec = new Vector2();

            // Shards per wave, from 3 up to 20 by difficulty. It is fixed when the Runnable is
            // built in cast.
            private final int ringCount = stage.byDifficulty(3, 4, 8, 14, 20);

            @Override
            public void run() {
                // A pooled emitter that rides on the card, faces 270 degrees and moves forward. It
                // is spawned through the card's action queue.
                Bullet2 spawnAsSub_weave = game.emitterPool.obtain(game, stage);
                spawnAsSub_weave.attachTo(self);
                spawnAsSub_weave.setAngle(270f);
                spawnAsSub_weave.addAction(motions.linear.forward(spawnAsSub_weave));
                addAction(scripts.control.spawn(spawnAsSub_weave));

                // Shards sit on a circle of radius 70, evenly spaced
                Vector2 ring = ringVec.a(0f, 70f);
                for (int i = 0; i < ringCount; i++) {
                    // Setting speed on the new Config leaves the shared sub289plus unchanged for
                    // the next shard.
                    SweepEffect.Config shardConfig = new SweepEffect.Config(sub289plus);
                    // The shard's speed field takes the value ring.g() returns at this step of the
                    // ring.
                    shardConfig.speed = ring.g();
                    // ring.a and ring.b are passed as the shard's two position arguments, and the
                    // shard is attached to the emitter so it moves with it.
                    attacks.patterns.flowerLaser(
                            self, stage, ring.a, ring.b, 0, flower290, shardConfig,
                            sub288).attachTo(spawnAsSub_weave);
                    // Step the spawn position around the ring
                    ring.g(360f / ringCount);
                }
            }
        };

        setAngle(270f);
        beginSequence();
        disposeCurrentScreen();
        // Wrapping the Runnable in a call action runs it as a sequence step, before the move to
        // the bottom.
        addAction(scripts.tweens.call(this, instructionRingWave287));
        addAction(scripts.positioning.moveTo(this, Direction.BOTTOM));
        runOnReset();
        endSequence();
        finish();
        // Two death bursts, with the values 200 and 300.
        addDeathBurst(scheme.color, 200f);
        addDeathBurst(scheme.color, 300f);
        setSpellEffect(resources.effects.spellCircle);
        setBonus(stage.spellBonus);
        final RotatingRingCard card = this;
        // Inside the callback `this` is the listener, so bullets are cleared through the captured
        // card.
        addDefeatListener(new EnemyBase.Callback() {
            @Override
            public final void onDefeat(EnemyBase enemy) {
                stage.phase = 2;
                setCollidable(false);
                game.resources.sounds.enemy.spellBreak.play(stage.soundVolume);
                stage.addAction(motions.screen.shake(stage, 10f, 10));
                stage.addAction(motions.cleanup.clearBullets(card));
            }
        });
    }
}
