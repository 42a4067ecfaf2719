/*
 * Builds a boss that fires full rings of bullets, with the starting angle of each ring swept
 * across an arc centred on 270 degrees. build sets up the boss body, sprite and tint, then defines
 * a Task that may fire one ring per call, and a Runnable that queues seventy calls of that task,
 * three frames apart, inside the boss's looped sequence. The Task keeps its own Cycler across
 * calls, and that counter decides both where the sweep is and whether a ring fires at all. A
 * defeat listener freezes the stage, plays the defeat sound, and adds a shake and a removal.
 */
package com.symeto.spell;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.Anchor;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Transition;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.action.task.Task;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

/**
 * Spell: AimedRingSpell — fires rings of bullets in bursts, sweeping the starting
 * angle of each ring across a small arc around 270 degrees.
 */
final class AimedRingSpell extends PatternEnemy {

    private int spriteId;

    /**
     * Creates the spell with references to the game's core objects.
     */
    AimedRingSpell(GameScreen game, GameStage stage) {
        super(game, stage);
    }

    /**
     * Sets up the boss and its attack sequence.
     */
    final void build(final ColorScheme colors) {

        setSpawnTable(com.symeto.spell.shot.SpawnTables.aimedRing);

        final Circle bossPattern = game.gameStateLoader.clock.create(this);
        bossPattern.radius = 15f;

        pattern = bossPattern;
        clearPattern();
        setAnimation(res.sprites.boss.large);
        setSpeed(3.9f);
        offsetY = 20f;

        layer = spriteId = GameConstants.BOSS_SPRITE;
        homing = true;

        resetRotation();
        setTint(colors.glow);

        setColorRgba(Anchor.CENTER, Interpolation.f);

        endSetup();

        // One params object is shared by every bullet this spell creates, so a change here changes
        // the speed, colour and layer of all of them.
        AimedShot.AimedParams rangedCfg = new AimedShot.AimedParams();
        rangedCfg.speed = 8.0f;
        rangedCfg.color = colors.glow;
        rangedCfg.layer = GameConstants.BULLET_LAYER;

        // rangedSteps is the number of bullets in each ring, and step 93 spaces them
        // 360/rangedSteps apart, so 18 bullets sit 20 degrees apart and 45 bullets sit 8 degrees
        // apart.
        final int rangedSteps   = stage.byDifficulty(18, 25, 30, 35, 45);
        // spread is the full width of the swept arc, so a value of 10 sweeps the start angle from
        // 265 to 275 degrees.
        final float spread      = stage.byDifficulty(10, 10, 10, 10, 12);
        final int rangedWaves   = stage.byDifficulty(10, 10, 10, 10, 9);
        // phaseDuration and rangedWaves together choose the calls that fire: a ring fires when
        // timer.index modulo rangedWaves is at most phaseDuration, so with 9 and 6 the remainders
        // 0 through 6 fire and 7 and 8 stay silent.
        final int phaseDuration = stage.byDifficulty(3, 4, 5, 6, 6);
        final float distance    = stage.byDifficulty(3.0f, 3.0f, 3.0f, 3.0f, 2.5f);

        // self lets the anonymous classes reach the boss, because inside them this refers to the
        // Task or Runnable.
        final AimedRingSpell self = this;

        // A single Task instance is reused by all seventy queued triggers, so targetAngle and
        // timer carry over from one call to the next.
        final Task rangedWave = new Task() {

            private float targetAngle;
            private Cycler timer = new Cycler(70);

            @Override
            public final void execute() {
                // The start angle sweeps across the arc during the first third of each cycle.
                targetAngle = Interpolation.d.apply(270f - spread / 2f, 270f + spread / 2f, GameUtils.clamp(timer.progress(), 0f, 0.33333f) / 0.33333f);

                // When this test fails, no bullets are spawned, but the flash and the timer
                // advance below still run.
                if ((timer.index % rangedWaves) <= phaseDuration) {
                    for (int a = 0; a < rangedSteps; a++) {
                        AimedShot bullet = self.game.bulletFactory.forStage(self.game, self.stage).create(rangedCfg);

                        bullet.moveTo(self.position);
                        bullet.setAngle(targetAngle);

                        bullet.addBehavior(self.behaviors.speed.ramp(bullet, 10.0f, distance, Transition.DIRECT, 30, Interpolation.a));
                        spawn(bullet);

                        // After rangedSteps additions the angle has moved a full 360 degrees past
                        // the sweep value for this call.
                        targetAngle += (360f / (float) rangedSteps);
                    }
                }

                spawn(self.game.visuals.effectFactory.flash.spawn(self.game, self.stage, self, colors.glow, self.game.assets.audio.sfx.shot));

                // The timer advances last, so the sweep value and the firing test in this call
                // both use the same index.
                timer.advance();
            }
        };

        final Runnable onFire = new Runnable() {
            public void run() {
                // This adds 70 trigger and wait pairs inside the beginLoop and endLoopRepeat pair
                // opened just before it is called, which gives 70 times 3, or 210, waited frames
                // per pass.
                for (int r = 0; r < 70; r++) {
                    self.addAction(self.actions.triggers.run(rangedWave));
                    self.waitFrames(3);
                }
            }
        };

        setAngle(270f);
        beginSequence();
        beginLoop();
        onFire.run();

        endLoopRepeat();
        endSequence();
        endLoop();
        setPosition(colors.glow, 200f);
        setPosition(colors.glow, 300f);
        setDeathSound(res.sounds.defeat);
        setOpacity(stage.opacity);

        addDefeatListener(new EnemyBase.Callback() {
            @Override
            public void onDefeat(EnemyBase action) {
                self.stage.freezeFrames = 2;
                self.unregisterStage(false);
                self.game.assets.audio.sfx.bossDefeat.play(self.stage.volume);
                self.stage.add(self.behaviors.shake.create(self.stage, 10f, 10));
                self.stage.add(self.behaviors.removal.create(self));
            }
        });
    }
}
