/*
 * Turns this enemy into a spell card that charges, then fires one to three flower-laser arms from
 * a spinning emitter. cast sets the hitbox, sprite and aura, and builds shared sweep and blast
 * parameters. It derives the charge length and spin rates from those parameters and from
 * difficulty. The Runnable spawns an emitter aimed at the player whose spin switches from hStart
 * to hEnd, and attaches the arms to it. The main sequence runs the charge and then the Runnable. A
 * defeat listener switches the stage to phase 2 and clears bullets.
 */
package com.symeto.spellcard4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.patterns.boss.charge.RingBlast;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.SweepEffect;

final class SpiralBurstCard extends PatternEnemy {
    /**
     * Set in cast to the same frame budget as the inherited totalSpellFrames.
     */
    private int spellFrames;

    SpiralBurstCard(GameScreen game, GameStage stage) {
        super(game, stage);
    }

    final void cast(ColorScheme scheme) {
        setSpellCard(SpawnTables.spiralBurst);

        Circle c = game.collision.circles.create(this);
        c.radius = 15f;
        pattern = c;

        clearPattern();
        setSprite(resources.sprites.enemies.fairy);
        setScale(3.4499998F);
        offsetY = 20f;
        totalSpellFrames = this.spellFrames = GameConstants.SPELL_FRAMES;
        countsHits = true;

        showAura();
        setAuraColor(scheme.color);
        setTint(Colors.DEFAULT, Interpolation.f);

        startTimer();

        final SweepEffect.Params shot238 = new SweepEffect.Params();
        shot238.radius = 15f;
        shot238.count = 50;
        shot238.interval = 120;
        shot238.gap = 20;
        shot238.start = Interpolation.k_2;
        shot238.end = Interpolation.k_2;

        final SweepEffect.Config shot239plus = new SweepEffect.Config();
        shot239plus.lifetime = 25;
        shot239plus.tint = scheme.color;
        shot239plus.layers = GameConstants.SHOT_LAYER;
        // Difficulty shortens this from 50 down to 20. The value also feeds totalDuration and
        // shot238Start.
        shot239plus.frames = stage.byDifficulty(50, 40, 30, 25, 20);
        shot239plus.steps = 10;
        shot239plus.order = 30;
        shot239plus.from = Interpolation.d;
        shot239plus.to = Interpolation.k_2;
        shot239plus.mirror = false;
        shot239plus.speed = 270f;
        shot239plus.offsetX = 3f;
        shot239plus.kind = 10;

        final RingBlast.BlastParams flower099 = new RingBlast.BlastParams();
        flower099.color = scheme;
        flower099.radius = 80f;
        flower099.speed = 4f;
        flower099.count = -20;
        flower099.shape = game.resources.shapes.flower;
        flower099.duration = 20;

        // Charge length is count + interval + frames + steps: 50 + 120 + 50 + 10 = 230 on the
        // first difficulty, and 50 + 120 + 20 + 10 = 200 on the last.
        final int totalDuration = shot238.count + 0 + shot238.interval
                + shot239plus.frames + shot239plus.steps;
        // hStart and hEnd are the spin values before and after the switch. Both rise with
        // difficulty, for example 0.05 and 0.03 at the lowest.
        final float hStart = stage.byDifficulty(0.05f, 0.08f, 0.12f, 0.16f, 0.2f);
        final float hEnd = stage.byDifficulty(0.03f, 0.04f, 0.08f, 0.12f, 0.13f);
        // A single arm on the first three difficulties, three on the last two.
        final int armCount = stage.byDifficulty(1, 1, 1, 3, 3);

        final Runnable instructionSpiral339 = new Runnable() {
            @Override
            public void run() {
                // Frames before the spin switch: 50 + 50 = 100 on the first difficulty, 20 + 50 =
                // 70 on the last.
                int shot238Start = shot239plus.frames + shot238.count;

                // Central emitter aimed at the player; its spin changes after shot238Start frames
                Bullet2 spawnAsMain_weave = game.emitterPool.obtain(game, stage);
                spawnAsMain_weave.attachTo(SpiralBurstCard.this);
                // Aimed once, at spawn time. Later turning comes only from the spin actions.
                spawnAsMain_weave.setAngle(game.targeting.angleToPlayer(SpiralBurstCard.this));
                spawnAsMain_weave.addAction(motions.linear.forward(spawnAsMain_weave));
                spawnAsMain_weave.beginSequence();
                spawnAsMain_weave.addAction(scripts.tweens.spinUp(spawnAsMain_weave, stage.timeScale, true, hStart,
                        shot238Start));
                spawnAsMain_weave.delay(shot238Start);
                // This step sits after spinUp and a further shot238Start-frame delay in the
                // sequence, so hEnd applies only after both.
                spawnAsMain_weave.addAction(scripts.tweens.spin(spawnAsMain_weave, stage.timeScale, hEnd));
                spawnAsMain_weave.endSequence();

                addAction(scripts.control.spawn(spawnAsMain_weave));

                // Arms fanned out over 30 degrees, each attached to the central emitter
                for (int armIndex = 0; armIndex < armCount; armIndex++) {
                    SweepEffect.Config armConfig = new SweepEffect.Config(shot239plus);
                    // The arm's speed field receives a direction spread over 30 degrees around
                    // 270. With one arm there is a single direction.
                    armConfig.speed = GameUtils.spreadAngle(armCount, armIndex, 30f, 270f, true, Interpolation.a);
                    Bullet2 arm = attacks.patterns.flowerLaser(
                            SpiralBurstCard.this, stage, 0f, -50f, 0, flower099,
                            armConfig, shot238);
                    // Attaching each arm to the emitter makes the arms share its motion and spin.
                    arm.attachTo(spawnAsMain_weave);

                    // With armCount 3 the index is 3 / 2 + 1 = 2, so only the last arm gets a
                    // follow action. With armCount 1 the index is 1, which the loop never reaches,
                    // so no follow is added.
                    if (armCount / 2 + 1 == armIndex) {
                        addAction(scripts.positioning.follow(SpiralBurstCard.this, arm));
                    }
                }
            }
        };

        setAngle(270f);
        beginSequence();
        disposeCurrentScreen();
        // The charge, sized by totalDuration, precedes the attack call in the sequence.
        attacks.patterns.charge(this, stage, game.resources.effects.charge, scheme.color, totalDuration);
        addAction(scripts.tweens.call(this, instructionSpiral339));
        runOnReset();
        endSequence();
        finish();
        addDeathBurst(scheme.color, 200f);
        addDeathBurst(scheme.color, 300f);
        setSpellEffect(resources.effects.spellCircle);
        setBonus(stage.spellBonus);
        final SpiralBurstCard card = this;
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
