/*
 * Sets up an enemy for a spell card that uses two colour schemes, then scripts its attack. Two
 * pooled tasks fire the bullets. The first, h, spawns an arm of ten chained shots fanned around
 * 270 degrees. The second, h2, spawns a fan of single shots in the secondary colour, sized by
 * difficulty. A runnable aims the enemy at the player and then queues both tasks, and the spawner
 * schedules it inside the attack sequence. The defeat callback freezes frames, shakes the screen
 * and releases drops.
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

final class DoubleSpiralSpellPattern extends PatternEnemy {
    /**
     * Assigned in the same statement as layer, so after setup both hold GameConstants.bulletLayer.
     */
    private int colorId;

    DoubleSpiralSpellPattern(GameScreen game, GameStage stage) {
        super(game, stage);
    }

    /**
     * Sets up the enemy and its whole attack in one call. primary colours the chained arm, its
     * flash and the shockwave; secondary colours only the single-shot fan and its flash.
     */
    public void attackFromBoth(final ColorScheme primary, final ColorScheme secondary) {
        setStage(SpawnTables.doubleSpiralStage);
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

        // Every shot of the arm shares this params object. Its speed is rewritten before each
        // spawn in h, so no spawn ever uses the 12 set here.
        final AimedShot.AimedParams b = new AimedShot.AimedParams();
        b.speed = 12f;
        b.color = primary.glow;
        b.layer = GameConstants.shotLayer;
        b.length = 300f;

        // Each difficulty table holds one value per difficulty level. pairs and range are the same
        // at every level, so h always fires one arm spread over range * pairs = 10 degrees around
        // 270.
        final int pairs = stage.byDifficulty(1, 1, 1, 1, 1).intValue();
        final int range = stage.byDifficulty(10, 10, 10, 10, 10).intValue();
        final int endR = stage.byDifficulty(6, 8, 9, 10, 15).intValue();
        final int startR = stage.byDifficulty(11, 13, 14, 15, 17).intValue();
        // maxR is 0 at every level, so kickY below is always 0 and the curve radii are just startR
        // and endR.
        final int maxR = stage.byDifficulty(0, 0, 0, 0, 0).intValue();

        // Chained shots fanned around a downward angle
        final PooledItem h = new PooledItem() {
            @Override
            public void execute() {
                float center = 270f;

                for (int i = 0; i < pairs; i++) {
                    float angle = GameUtils.spreadPosition(pairs, i, range
                            * pairs, center, true, Interpolation.a);
                    // With one arm, t is fixed at 1, which avoids dividing by pairs - 1 = 0. With
                    // several arms, t runs evenly from 0 to 2; for example, three arms give 0, 1
                    // and 2.
                    float t = (pairs == 1) ? 1f : (float) i / (pairs - 1) * 2f;
                    float pingPong = GameUtils.pingPong(t, 0f, 1f);
                    float kickY = maxR * pingPong;

                    Bullet2 prev = null;

                    // Ten shots per arm, with cp stepping from 0 to 1 in ninths. cp drives both
                    // the curve radius and the speed interpolation from the first shot to the
                    // last.
                    for (int ci = 0; ci < 10; ci++) {
                        float cp = ci / 9f;
                        float curveR = Interpolation.a.apply(startR - kickY,
                                endR - kickY, cp);
                        // The delay uses the end radius for every shot in the arm, so along the
                        // chain only curveR and speed vary.
                        float curveDelay = endR - kickY;

                        b.speed = Interpolation.a.apply(13f, 8f, cp);

                        final AimedShot s = game.aimedShots
                                .create(game, stage).spawn(b);
                        s.setPosition(position);
                        s.setAngle(angle);
                        s.addAction(spawnRegistry.speed.change(s, curveR, curveDelay, AngleCache.relative, 60,
                                Interpolation.a));
                        addShot(s);

                        // prev is assigned only once. Each of the nine later shots is therefore
                        // chained to the arm's first shot and moved to the glow blend layer, while
                        // the first shot keeps its own layer.
                        if (prev == null) {
                            prev = s;
                        } else {
                            prev.chain(s);
                            s.blendLayer = GameConstants.glowLayer;
                        }
                    }
                }

                addSound(game.shotEffects.flash.small.play(game, stage, DoubleSpiralSpellPattern.this, primary.glow,
                        game.loader.assets.common.burstSound));

                // The pattern advances once per execution of h, after the whole arm and its flash;
                // h2 does not advance it.
                nextPattern();
            }
        };

        // Fan of single shots in the second colour
        final AimedShot.AimedParams b2 = new AimedShot.AimedParams();
        b2.speed = 14f;
        b2.color = secondary.glow;
        b2.layer = GameConstants.shotLayer;

        // The first two difficulty entries are 0, so at those levels h2 spawns nothing and the
        // guard below also skips its flash and sound.
        final int fanCount = stage.byDifficulty(0, 0, 1, 3, 7).intValue();

        final PooledItem h2 = new PooledItem() {
            @Override
            public void execute() {
                for (int i = 0; i < fanCount; i++) {
                    float srcX = 10f;
                    float targetAngle = 270f;
                    float sweep = 90f;
                    // Spreads fanCount shots across a 90 degree sweep centred on 270 degrees,
                    // independent of where the enemy is facing.
                    float angle = GameUtils.spreadPosition(fanCount, i,
                            sweep, targetAngle, true, Interpolation.a);

                    final AimedShot s = game.aimedShots
                            .create(game, stage).spawn(b2);
                    s.setPosition(position);
                    s.setAngle(angle);
                    s.addAction(spawnRegistry.speed.change(s, srcX, 3f, AngleCache.relative, 60, Interpolation.a));
                    addShot(s);
                }
                if (fanCount > 0) {
                    addSound(game.shotEffects.flash.small.play(game, stage, DoubleSpiralSpellPattern.this,
                            secondary.glow, game.loader.assets.common.burstSound));
                }
            }
        };

        // Each run aims the enemy at the player and then queues h before h2. h and h2 use fixed
        // 270 degree centres, so the aim does not change their shot angles.
        final Runnable p = new Runnable() {
            @Override
            public void run() {
                addAction(spriteFactory.movement.aimAtPlayer(DoubleSpiralSpellPattern.this));
                addAction(spriteFactory.tasks.runTask(h));
                addAction(spriteFactory.tasks.runTask(h2));
            }
        };

        setAngle(270f);

        // The order matters: the spawner schedules p, the sequence then waits for the queued
        // tasks, and only then does runOnReset run, all before the sequence is closed.
        beginSequence();
        disposeCurrentScreen();
        effectFactory.spawner.schedule(this, true, 3, AngleCache.centered, false, p);
        addAction(spriteFactory.movement.awaitTasks((TransformActor) this));
        runOnReset();
        endSequence();
        spawnRing();

        emitShockwave(primary.glow, 200f);

        playCue(resources.cues.spellStart);
        setDuration(stage.spellDuration);
        setOnDefeat(new EnemyBase.Callback() {
            @Override
            public void onEvent(EnemyBase e) {
                // On defeat, the enemy freezes two frames and is unsuspended. It then shows the
                // banner with the stage title and hands the screen shake and drop release to the
                // stage as tasks.
                stage.freezeFrames = 2;
                setSuspended(false);
                game.loader.assets.common.spellBanner.show(stage.bannerTitle);
                stage.addTask(spawnRegistry.screen.shake(stage, 10f, 10));
                stage.addTask(spawnRegistry.drops.release(DoubleSpiralSpellPattern.this));
            }
        });        
    }

}
