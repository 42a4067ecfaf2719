/*
 * Turns this enemy, marked as a final spell, into a card that fires alternating curving rings of
 * large bullets. computeAspectScale sets a 25-radius hitbox, the sprite and one large-bullet
 * template, then builds a SpawnTask and a Runnable. Each task run spawns an emitter turning one
 * way and a full ring of petals attached to it. The task keeps its turn direction and aim between
 * runs. The Runnable queues burstsPerVolley runs spaced by interBurstDelay, and the main sequence
 * repeats it and then moves the card randomly. A defeat listener stops collisions and clears
 * bullets.
 */
package com.symeto.spellcard4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.bullet.Bullet2;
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

final class SweepBarrageCard extends PatternEnemy {
    /**
     * Set in computeAspectScale to the same frame budget as the inherited totalSpellFrames.
     */
    private int spellFrames;

    SweepBarrageCard(GameScreen game, GameStage stage) {
        super(game, stage);
    }

    /**
     * scheme colors the petals, the muzzle effect and the death burst.
     */
    public final void computeAspectScale(ColorScheme scheme) {
        setSpellCard(SpawnTables.sweepBarrage);

        Circle c = game.collision.circles.create(this);
        c.radius = 25f;
        pattern = c;

        clearPattern();
        setSprite(resources.sprites.enemies.spirit);
        setScale(3.4499998F);
        offsetY = 20f;
        totalSpellFrames = this.spellFrames = GameConstants.SPELL_FRAMES;
        markFinalSpell();
        countsHits = true;

        hideAura();
        resetAura();
        setTint(Colors.DEFAULT, Interpolation.f);

        startTimer();

        // Shared template for every petal: radius 20, large bullet type, the scheme's color.
        final AimedShot.AimedParams petal397 = new AimedShot.AimedParams();
        petal397.radius = 20f;
        petal397.color = scheme.color;
        petal397.type = GameConstants.LARGE_BULLET;

        final int burstsPerVolley = stage.byDifficulty(3, 5, 6, 7, 10);
        final int petalsPerBurst = stage.byDifficulty(10, 15, 17, 20, 20);
        // Volley length is bursts times delay: 3 × 60 = 180 frames on the first difficulty and 10
        // × 30 = 300 on the last.
        final int interBurstDelay = stage.byDifficulty(60, 50, 40, 30, 30);
        final float angularAccel = stage.byDifficulty(0.1f, 0.1f, 0.15f, 0.2f, 0.3f);

        final SweepBarrageCard self = this;

        // Built once per computeAspectScale call, so its two fields carry over across every burst
        // and every repeat.
        final SpawnTask volleyOnServer = new SpawnTask() {
            /** Turning direction of the next burst's emitter; flipped after each burst. */
            private boolean directionRight = false;
            /** Aim of the next petal; keeps advancing across bursts. */
            private float currentAim = 270f;

            @Override
            public void execute() {
                Bullet2 spawner = self.game.emitterPool.obtain(self.game, self.stage);
                spawner.setPosition(self.position);
                spawner.addAction(self.motions.linear.forward(spawner));
                // With directionRight starting false, the first burst turns at -angularAccel, the
                // next at +angularAccel, and so on.
                spawner.addAction(self.motions.linear.turn(spawner, directionRight ? angularAccel : -angularAccel, 0));
                spawn(spawner);

                // Petals evenly spaced around the emitter
                for (int petalIndex = 0; petalIndex < petalsPerBurst; petalIndex++) {
                    AimedShot shot = self.game.bulletPool.obtain(self.game, self.stage).init(petal397);
                    // Petals are attached to the emitter, so they follow its forward motion and
                    // turning.
                    shot.attachTo(spawner);
                    shot.setAngle(currentAim);
                    shot.addAction(self.motions.linear.accelerate(shot, 10f, 4f, AngleCache.STANDARD, 60, Interpolation.a));
                    spawn(shot);
                    // One burst adds petalsPerBurst × 360 / petalsPerBurst = 360 degrees. With 20
                    // petals that is 18-degree steps, so every burst starts at the same direction
                    // modulo 360, up to float rounding.
                    currentAim += 360f / petalsPerBurst;
                }
                spawn(self.game.effects.shots.small.spawn(self.game, self.stage, self,
                        scheme.color, self.game.resources.sounds.enemy.smallShot));
                // Flipping after the burst makes consecutive emitters curve in opposite
                // directions.
                directionRight = !directionRight;
            }
        };

        final Runnable instructionSweeper446 = new Runnable() {
            @Override
            public void run() {
                // addAction and delay are called on the card, so the bursts queue on its own
                // action sequence.
                for (int i = 0; i < burstsPerVolley; i++) {
                    addAction(scripts.control.run(volleyOnServer));
                    delay(interBurstDelay);
                }
            }
        };

        setAngle(270f);
        beginSequence();
        disposeCurrentScreen();
        attacks.patterns.repeat(this, true, 3, AngleCache.CENTERED, false,
                instructionSweeper446);
        addAction(scripts.positioning.moveRandomly((TransformActor) this));
        runOnReset();
        endSequence();
        finish();
        addDeathBurst(scheme.color, 200f);
        // The final-spell circle matches the markFinalSpell call above.
        setSpellEffect(resources.effects.finalSpellCircle);
        setBonus(stage.spellBonus);
        final SweepBarrageCard card = this;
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
