/*
 * Builds a large-fairy enemy that, after its attack phase and a wait, aims itself and runs a
 * spell-card block effect. fireSpiral sets up the body with a larger sprite and entrance. After
 * waitForAll it delays by totalShots and registers an arrival trigger. When that trigger runs, it
 * waits 5, aims the enemy once through burstSchedule, glides the enemy over hold plus fade steps,
 * and declares the spell with the BlockStyle built here. A death listener sets bossPhase to 2,
 * drops items and despawns the enemy.
 */
package com.symeto.pattern3;

import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.spell.shot.SpawnTables;

final class SpiralPattern extends PatternEnemy {
    private int colorIndex;

    SpiralPattern(GameScreen gameInput, GameStage stageInput) {
        super(gameInput, stageInput);
    }

    /**
     * totalShots is used only as the length of the delay before the arrival trigger.
     */
    final void fireSpiral(final int totalShots) {
        setPatternType(SpawnTables.SPIRAL);
        final Circle spiralShape = game.collision.circles.obtain(this);
        spiralShape.radius = 15.0f;
        pattern = spiralShape;
        clearPattern();
        setSprite(resources.sprites.enemies.largeFairy);
        setScale(3.0f);
        spriteSize = 30.0f;
        tintColor = colorIndex = GameConstants.TINT_COLOR;
        // The large sprite uses a fixed y offset of 27 in place of applyDefaultOffset, and
        // setupLargeEntrance in place of setupEntrance.
        spriteOffsetY = 27.0f;
        persistent = true;
        registerHitbox();
        setupLargeEntrance();
        tweenColor(Colors.TRANSPARENT, com.badlogic.gdx.math.Interpolation.f);
        show();

        // choreo supplies both the glide length, hold + fade = 14, and the style passed to the
        // spell declaration, so changing hold or fade changes both.
        final SpellCardEffects.BlockStyle choreo = new SpellCardEffects.BlockStyle();
        choreo.startSize = 20;
        choreo.hold = 7;
        choreo.fade = 7;
        choreo.tintStart = com.badlogic.gdx.math.Interpolation.f;
        choreo.tintEnd = com.badlogic.gdx.math.Interpolation.e;
        choreo.texture = null;
        choreo.fadeEdges = false;

        final SpiralPattern self = this;

        final PooledItem burst = new PooledItem() {
            @Override
            public final void execute() {
                // Fires no shots.
            }
        };

        final Runnable burstSpawner = new Runnable() {
            @Override
            public final void run() {
                self.addAction(self.actions.schedule.run(burst));
            }
        };

        final Runnable burstSchedule = new Runnable() {
            @Override
            public final void run() {
                // Turns the enemy to the angle that game.aim gives for it; this runs once through
                // timing.once.
                float angle = self.game.aim.angleTo(self);
                self.setAngle(angle);
            }
        };

        setAngle(270.0f);
        resetTimer();
        startIntro();

        beginAttack();
        waitForAll();
        resetTimer();
        delay(totalShots);
        addAction(actions.triggers.onArrival(this, new Runnable() {
            @Override
            public final void run() {
                self.delay(5);
                self.addAction(self.actions.timing.once(burstSchedule));
                self.addAction(self.actions.timing.glide(self, 0.0f, 50.0f, choreo.hold + choreo.fade,
                        com.badlogic.gdx.math.Interpolation.a));
                self.sequences.spells.declare(self, choreo);
            }
        }));
        waitForAll();
        leave();

        setDeathSound(resources.sounds.enemyBurst);
        setLayer(stage.enemyLayer);

        addDeathListener(new EnemyBase.Callback() {
            @Override
            public final void onDeath(EnemyBase enemy) {
                self.stage.bossPhase = 2;
                self.setHostile(false);
                self.game.audio.sfx.enemy.defeat.play(self.stage.sfxVolume);
                // Drops use 5.0f, half the 10.0f used by the small-fairy patterns, with the same
                // count of 10.
                self.stage.addAction(self.behaviors.drops.scatter(self.stage, 5.0f, 10));
                self.stage.addAction(self.behaviors.lifecycle.despawn(self));
            }
        });
    }
}
