/*
 * Sets up a spiral enemy for a spell card in one colour scheme and scripts a single repeating
 * attack. spiralBurst fires pairCount arms of ten chained shots, fanned around the angle
 * computeAngle returns for this enemy. Arm count, spread and curve radii are scaled by difficulty.
 * A runnable aims at the player and queues the burst, and the spawner schedules it inside the
 * attack sequence. The defeat callback freezes frames, shakes the screen and releases drops.
 */
package com.symeto.spellpattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;

final class SpiralSpellPattern extends PatternEnemy {
    /**
     * Assigned in the same statement as layer, so after setup both hold GameConstants.bulletLayer.
     */
    private int colorId;

    SpiralSpellPattern(GameScreen game, GameStage stage) {
        super(game, stage);
    }

    /**
     * Sets up the enemy and its attack in one call. gc gives the glow colour of every shot, the
     * burst flash and the shockwave.
     */
    public void computeAspectScale(final ColorScheme gc) {
        setStage(SpawnTables.spiralStage);
        Circle circle = game.gameStateLoader.circleFactory.create(this);
        circle.radius = 15f;
        collider = circle;
        clearPattern();
        setSprite(resources.sprites.bosses.spiralSprite);
        setHitRadius(3.0f);
        offsetY = 20f;
        layer = colorId = GameConstants.bulletLayer;
        enableVisibility();
        homing = true;
        resetTint();
        disableAutoAdvance();
        fadeTo(Colors.white, Interpolation.f);
        resetCounter();

        // Every spawn shares this params object. Its speed is rewritten before each spawn, so no
        // spawn uses the 12 set here.
        final AimedShot.AimedParams b = new AimedShot.AimedParams();
        b.speed = 12f;
        b.color = gc.glow;
        b.layer = GameConstants.shotLayer;
        b.length = 300f;

        // The arm count is 1, 1, 5, 7 or 11 by difficulty. The fan spans angleRange * pairCount
        // degrees; on the third entry that is 3 * 5 = 15.
        final int pairCount = stage.byDifficulty(1, 1, 5, 7, 11).intValue();
        final int oppEndR = stage.byDifficulty(6, 8, 10, 12, 20).intValue();
        final int oppStartR = stage.byDifficulty(11, 13, 15, 17, 25).intValue();
        final float angleRange = stage.byDifficulty(1.0f, 1.0f, 3.0f, 2.6f, 3.0f).floatValue();
        final int baseR = stage.byDifficulty(1, 1, 2, 3, 4).intValue();

        final PooledItem spiralBurst = new PooledItem() {
            @Override
            public void execute() {
                // The centre is recomputed on every burst from this enemy, so the fan follows
                // whatever computeAngle returns at that moment.
                float center = game.gameSession.computeAngle(SpiralSpellPattern.this);

                for (int i = 0; i < pairCount; i++) {
                    float angle = GameUtils.spreadPosition(pairCount, i,
                            angleRange * pairCount, center, true, Interpolation.a);
                    // With one arm, t is fixed at 1, which avoids dividing by pairCount - 1 = 0.
                    // With five arms, t is 0, 0.5, 1, 1.5 and 2.
                    float t = (pairCount == 1) ? 1f : (float) i / (pairCount - 1) * 2f;
                    float pingPong = GameUtils.pingPong(t, 0f, 1f);
                    // radiusOffset is subtracted from both ends of the curve. On the third entry
                    // with an offset of 2, curveR runs from 13 toward 8, and curveDelay is 8 for
                    // every shot of that arm.
                    float radiusOffset = baseR * pingPong;

                    // Each arm is a chain of ten shots whose speeds and
                    // sizes ease from the first shot to the last.
                    Bullet2 prev = null;

                    for (int ci = 0; ci < 10; ci++) {
                        float cp = ci / 9f;
                        float curveR = Interpolation.a.apply(oppStartR - radiusOffset,
                                oppEndR - radiusOffset, cp);
                        float curveDelay = oppEndR - radiusOffset;

                        b.speed = Interpolation.a.apply(13f, 8f, cp);

                        final AimedShot s = game.aimedShots
                                .create(game, stage).spawn(b);
                        s.setPosition(position);
                        s.setAngle(angle);
                        s.addAction(spawnRegistry.speed.change(s, curveR, curveDelay, AngleCache.relative, 60,
                                Interpolation.a));
                        addShot(s);

                        // prev is set only once, so each later shot chains to the arm's first shot
                        // and moves to the glow blend layer.
                        if (prev == null) {
                            prev = s;
                        } else {
                            prev.chain(s);
                            s.blendLayer = GameConstants.glowLayer;
                        }
                    }
                }
                addSound(game.shotEffects.flash.small.play(game, stage,
                        SpiralSpellPattern.this, gc.glow, game.loader.assets.common.burstSound));

                // The pattern advances once per burst, after every arm and the flash.
                nextPattern();
            }
        };

        // An alias only: the runnable queues the same PooledItem as spiralBurst.
        final PooledItem spiralStream = spiralBurst;
        final Runnable p = new Runnable() {
            @Override
            public void run() {
                addAction(spriteFactory.movement.aimAtPlayer(SpiralSpellPattern.this));
                addAction(spriteFactory.tasks.runTask(spiralStream));
            }
        };

        setAngle(270f);

        // The sequence schedules p through the spawner, waits for queued tasks, and runs
        // runOnReset before it is closed.
        beginSequence();
        disposeCurrentScreen();

        effectFactory.spawner.schedule(this, true, 3, AngleCache.centered, false,
                p);
        addAction(spriteFactory.movement.awaitTasks((TransformActor) this));

        runOnReset();
        endSequence();
        spawnRing();

        emitShockwave(gc.glow, 200f);
        
        playCue(resources.cues.spellStart);
        setDuration(stage.spellDuration);
        setOnDefeat(new EnemyBase.Callback() {
            @Override
            public void onEvent(EnemyBase e) {
                // On defeat, the enemy freezes two frames and is unsuspended. It then shows the
                // banner with the stage title and queues a screen shake and the drop release on
                // the stage.
                stage.freezeFrames = 2;
                setSuspended(false);
                game.loader.assets.common.spellBanner.show(stage.bannerTitle);
                stage.addTask(spawnRegistry.screen.shake(stage, 10f, 10));
                stage.addTask(spawnRegistry.drops.release(SpiralSpellPattern.this));
            }
        });        
    }

}
