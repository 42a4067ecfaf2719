/*
 * Builds a boss that fires rings of small bullet clusters, with the first cluster aimed at the
 * player. build sets up the boss, then defines a Task that places lanternCount clusters evenly
 * around a full turn, and a Runnable that queues that task rainbowSteps times, ribbonDelay frames
 * apart, inside the looped sequence. Each cluster has a centre bullet and a side pair, plus an
 * outer pair when the stage rank allows it. The bullets in a cluster differ only in their angle
 * and in the second value passed to their speed ramp. A defeat listener handles the freeze, the
 * sound, the shake and the removal.
 */
package com.symeto.spell;

import com.badlogic.gdx.math.Interpolation;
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
 * Spell: FlowerBurstSpell — fires rings of small bullet clusters starting at the
 * player's direction.
 */
final class FlowerBurstSpell extends PatternEnemy {

    private int spriteId;

    /**
     * Creates the spell with references to the game's core objects.
     */
    FlowerBurstSpell(GameScreen game, GameStage stage) {
        super(game, stage);
    }

    /**
     * Sets up the boss and its attack sequence.
     */
    final void build(final ColorScheme c) {

        setSpawnTable(com.symeto.spell.shot.SpawnTables.flowerBurst);

        final Circle border = game.gameStateLoader.clock.create(this);
        border.radius = 15f;
        pattern = border;
        clearPattern();
        setAnimation(res.sprites.boss.small);
        setSpeed(3.0f);
        offsetY = 20f;

        layer = spriteId = GameConstants.BOSS_SPRITE;

        resetState();

        homing = true;

        resetRotation();

        disableDrops();

        setColorRgba(Anchor.CENTER, Interpolation.f);

        endSetup();

        // Every bullet in every cluster is built from this one shared params object.
        final AimedShot.AimedParams cellConfig = new AimedShot.AimedParams();
        cellConfig.speed = 8.0f;
        cellConfig.color = c.glow;
        cellConfig.layer = GameConstants.BULLET_LAYER;

        // rainbowSteps is the number of rings queued per loop pass, ribbonDelay is the number of
        // frames waited after each ring, and lanternCount is the number of clusters per ring.
        final int rainbowSteps     = stage.byDifficulty(1, 3, 4, 4, 7);
        final int lanternCount     = stage.byDifficulty(1, 3, 3, 3, 10);
        final int ribbonDelay      = stage.byDifficulty(30, 20, 15, 15, 10);

        final FlowerBurstSpell self = this;

        final Task rainbow = new Task() {
            @Override
            public final void execute() {
                // The player angle is read once per call, so every cluster in a ring is placed
                // relative to the same aim.
                float baseAngle = self.game.aim.angleToPlayer(self);
                // spread is the third ramp argument for every bullet, and spacing sets the second
                // argument by offset: outer bullets get spacing, side bullets spacing+2 and the
                // centre spacing+4, which with spacing 8 gives 8, 10 and 12.
                float spread     = self.stage.byDifficulty(4, 6, 6, 6, 3);
                float spacing    = self.stage.byDifficulty(8, 8, 8, 8, 6);

                int step = 0;

                // A cluster has 3 bullets, or 5 with the outer pair, so on the last setting with
                // 10 clusters a ring holds 30 or 50 bullets.
                while (step < lanternCount) {

                    // Centre bullet of the cluster, the fastest at launch.
                    AimedShot bullet = self.game.bulletFactory.forStage(self.game, self.stage).create(cellConfig);
                    bullet.moveTo(self.position);
                    bullet.setAngle(baseAngle);

                    bullet.addBehavior(self.behaviors.speed.ramp(bullet, spacing + 4f, spread, Transition.DIRECT, 30, Interpolation.a));
                    spawn(bullet);

                    // Side bullets at +/-3 degrees, slightly slower at launch.
                    float rampStart = spacing + 2f;
                    AimedShot bullet2 = self.game.bulletFactory.forStage(self.game, self.stage).create(cellConfig);
                    bullet2.moveTo(self.position);
                    bullet2.setAngle(baseAngle + 3f);
                    bullet2.addBehavior(self.behaviors.speed.ramp(bullet2, rampStart, spread, Transition.DIRECT, 30, Interpolation.a));
                    spawn(bullet2);

                    AimedShot bullet3 = self.game.bulletFactory.forStage(self.game, self.stage).create(cellConfig);
                    bullet3.moveTo(self.position);
                    bullet3.setAngle(baseAngle - 3f);
                    bullet3.addBehavior(self.behaviors.speed.ramp(bullet3, rampStart, spread, Transition.DIRECT, 30, Interpolation.a));
                    spawn(bullet3);

                    // Outer pair at +/-6 degrees, added depending on the stage rank.
                    if (self.stage.byRank(false, false, true)) {
                        AimedShot endCap1 = self.game.bulletFactory.forStage(self.game, self.stage).create(cellConfig);
                        endCap1.moveTo(self.position);
                        endCap1.setAngle(baseAngle + 6f);
                        endCap1.addBehavior(self.behaviors.speed.ramp(endCap1, spacing, spread, Transition.DIRECT, 30, Interpolation.a));
                        spawn(endCap1);

                        AimedShot endCap2 = self.game.bulletFactory.forStage(self.game, self.stage).create(cellConfig);
                        endCap2.moveTo(self.position);
                        endCap2.setAngle(baseAngle - 6f);
                        endCap2.addBehavior(self.behaviors.speed.ramp(endCap2, spacing, spread, Transition.DIRECT, 30, Interpolation.a));
                        spawn(endCap2);
                    }

                    // With 3 clusters they sit 120 degrees apart, and with 10 clusters they sit 36
                    // degrees apart, starting from the player angle.
                    baseAngle += (360f / lanternCount);
                    step++;
                }

                // This flash is spawned once per ring, after all of its clusters.
                spawn(self.game.visuals.effectFactory.flash.spawn(self.game, self.stage, self, c.glow, self.game.assets.audio.sfx.shot));
            }
        };

        // With 7 rings and a delay of 10, one pass of the loop waits 70 frames in total.
        Runnable onFire = new Runnable() {
            public void run() {
                for (int r = 0; r < rainbowSteps; r++) {
                    self.addAction(self.actions.triggers.run(rainbow));
                    self.waitFrames(ribbonDelay);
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
        setPosition(c.glow, 200f);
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
