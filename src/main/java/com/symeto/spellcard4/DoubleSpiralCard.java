/*
 * Turns this enemy into a spell card that fires aimed bullet rings followed by a long stream of
 * random petals. cast configures the hitbox, sprite, timer and two bullet templates. It then
 * defines two SpawnTask objects, a ring volley and a petal burst, and one Runnable that queues
 * them on the card. That Runnable is handed to attacks.patterns.repeat between two random moves. A
 * defeat listener sets the stage phase to 2, stops collisions and clears the card's bullets.
 */
package com.symeto.spellcard4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;

final class DoubleSpiralCard extends PatternEnemy {
    /**
     * Set in cast to the same frame budget as the inherited totalSpellFrames.
     */
    private int spellFrames;

    DoubleSpiralCard(GameScreen game, GameStage stage) {
        super(game, stage);
    }

    /**
     * scheme colors the ring bullets, the muzzle effects and the death burst. scheme2 only colors
     * the petal bullets.
     */
    final void cast(ColorScheme scheme, ColorScheme scheme2) {
        setSpellCard(SpawnTables.doubleSpiral);

        // Registers a 15-radius collision circle owned by this enemy and keeps it as pattern.
        Circle c = game.collision.circles.create(this);
        c.radius = 15f;
        pattern = c;

        clearPattern();
        setSprite(resources.sprites.enemies.fairy);
        setScale(3f);
        offsetY = 20f;
        totalSpellFrames = this.spellFrames = GameConstants.SPELL_FRAMES;
        countsHits = true;

        hideAura();
        resetAura();
        setTint(Colors.DEFAULT, Interpolation.f);

        startTimer();

        // Shared template for every ring bullet: radius 10, the first scheme's color, range 300.
        // Each shot is initialised from it with init(sun343).
        final AimedShot.AimedParams sun343 = new AimedShot.AimedParams();
        sun343.radius = 10f;
        sun343.color = scheme.color;
        sun343.type = GameConstants.SMALL_BULLET;
        sun343.range = 300f;

        // Shared template for every petal bullet: radius 14, the second scheme's color, range 300.
        final AimedShot.AimedParams petal344 = new AimedShot.AimedParams();
        petal344.radius = 14f;
        petal344.color = scheme2.color;
        petal344.type = GameConstants.MEDIUM_BULLET;
        petal344.range = 300f;

        // Inside the anonymous tasks `this` is the task, so the enemy is reached through self.
        final DoubleSpiralCard self = this;

        // Rings of 30 bullets each, spread around the player's direction
        final SpawnTask ringComposite = new SpawnTask() {
            private int bulletsPerRing = 30;
            // Picked by difficulty from 1, 1, 5, 7, 11. It is evaluated once, when the task is
            // built during cast, and is the number of directions per volley.
            private int rotation = self.stage.byDifficulty(1, 1, 5, 7, 11);

            @Override
            public void execute() {
                // The aim is recomputed on each execute, so every volley tracks where the player
                // is at that moment.
                float aimBase = self.game.targeting.angleToPlayer(self);
                for (int p1 = 0; p1 < rotation; p1++) {
                    // Spreads the rotation directions over a 90-degree span around the aim. With
                    // rotation 1 this gives a single direction.
                    float d = GameUtils.spreadAngle(rotation, p1, 90f, aimBase, true, Interpolation.a);
                    // All 30 shots of one direction share its angle and start position; only their
                    // timing separates them.
                    for (int shotIndex = 0; shotIndex < 30; shotIndex++) {
                        AimedShot shot = self.game.bulletPool.obtain(self.game, self.stage).init(sun343);
                        shot.setPosition(self.position);
                        shot.setAngle(d);
                        shot.beginSequence();
                        // The offset shotIndex * 15 + 5 is used for both the speed change and the
                        // delay. Shot 0 uses 5 frames, shot 1 uses 20, and shot 29 uses 440, which
                        // strings the line out over time.
                        shot.addAction(self.scripts.tweens.changeSpeedAfter(shot, 8f, 2f, AngleCache.STANDARD,
                                shotIndex * 15 + 5, Interpolation.d, shotIndex * 15 + 5));
                        // Because the delay sits inside the sequence, the 2-to-4 speed change
                        // below starts only after it ends.
                        shot.delay(shotIndex * 15 + 5);
                        shot.addAction(self.scripts.tweens.changeSpeed(shot, 2f, 4f, AngleCache.STANDARD, 60, Interpolation.d));
                        shot.endSequence();
                        spawn(shot);
                    }
                    // One large-shot effect and sound per direction, so a volley at rotation 11
                    // plays 11 of them.
                    spawn(self.game.effects.shots.large.spawn(self.game, self.stage, self,
                            scheme.color, self.game.resources.sounds.enemy.largeShot));
                }
            }
        };

        // Number of petal bursts per run, from 10 up to 200 by difficulty.
        final int sunRingCount = stage.byDifficulty(10, 20, 30, 40, 200);
        // Returns 1 at every difficulty, so each burst releases a single petal.
        final int petalCount = stage.byDifficulty(1, 1, 1, 1, 1);

        // Petals in random directions with random end speed
        final SpawnTask centerBurst = new SpawnTask() {
            @Override
            public void execute() {
                for (int p1 = 0; p1 < petalCount; p1++) {
                    // Direction and final speed are drawn per petal, uniformly in 0–360 and 4–8.
                    float aim = self.game.random.range(0f, 360f);
                    float speedAtPetal = self.game.random.range(4f, 8f);
                    AimedShot shot = self.game.bulletPool.obtain(self.game, self.stage).init(petal344);
                    shot.setPosition(self.position);
                    shot.setAngle(aim);
                    shot.addAction(self.motions.linear.accelerate(shot, 10f, speedAtPetal, AngleCache.STANDARD, 60,
                            Interpolation.a));
                    spawn(shot);
                }
                // The flash and the small-shot effect happen once per burst, not once per petal.
                self.flash();
                spawn(self.game.effects.shots.small.spawn(self.game, self.stage, self, scheme.color,
                        self.game.resources.sounds.enemy.smallShot));
            }
        };

        final Runnable instructionMoatBlast310 = new Runnable() {
            @Override
            public void run() {
                // The ring volley runs first, and the 60-frame delay comes before the bursts
                // start.
                addAction(scripts.control.run(ringComposite));
                delay(60);
                for (int i = 0; i < sunRingCount; i++) {
                    addAction(scripts.control.run(centerBurst));
                    // Total burst time is sunRingCount times this delay: 10 × 3 = 30 frames on the
                    // first difficulty, 200 × 1 = 200 on the last.
                    delay(stage.byDifficulty(3, 2, 2, 2, 1));
                }
            }
        };

        setAngle(270f);
        // beginSequence and endSequence bracket the steps so they run in order: move, clear,
        // repeated attack, move.
        beginSequence();
        addAction(scripts.positioning.moveRandomly((TransformActor) this));
        disposeCurrentScreen();
        attacks.patterns.repeat(this, true, 2, AngleCache.CENTERED, false,
                instructionMoatBlast310);
        addAction(scripts.positioning.moveRandomly((TransformActor) this));
        runOnReset();
        endSequence();
        finish();
        addDeathBurst(scheme.color, 200f);
        setSpellEffect(resources.effects.spellCircle);
        setBonus(stage.spellBonus);
        final DoubleSpiralCard card = this;
        addDefeatListener(new EnemyBase.Callback() {
            @Override
            public final void onDefeat(EnemyBase enemy) {
                // Inside the callback `this` is the listener, so bullets are cleared through the
                // captured card.
                stage.phase = 2;
                setCollidable(false);
                game.resources.sounds.enemy.spellBreak.play(stage.soundVolume);
                stage.addAction(motions.screen.shake(stage, 10f, 10));
                stage.addAction(motions.cleanup.clearBullets(card));
            }
        });
    }
}
