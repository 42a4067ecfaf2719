/*
 * Sets up a boss enemy that fires rotating rings of aimed shots in a long loop started by its
 * entrance routine. The ring PooledItem keeps its own angle between volleys, so each call
 * continues from where the last one left off. fireLoop queues that item repeatedly on the boss and
 * then waits on a BooleanState. The done flag is created false, waited on by fireLoop and passed
 * to bindFlag during setup. An exit callback clears the stage, releases the spell id, plays the
 * defeat sound and schedules drops and despawn.
 */
package com.symeto.pattern5;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.types.EntranceStyle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.spell.shot.SpawnTables;

final class RingBurst extends PatternEnemy {

    /**
     * Set to SPELL_VALUE alongside spellValue; it is distinct from the spellId(...) method called
     * at the top of shootRing.
     */
    private int spellId;

    RingBurst(GameScreen game, GameStage stage) { super(game, stage); }

    public final void shootRing(ColorScheme waveC, boolean wave2) {
        spellId(SpawnTables.RING_SPELL);
        Circle circle = game.shapes.circles.obtain(this);
        circle.radius = 15.0F;
        setHitbox(circle);
        startPatternBuilder();
        setSprite(assets.textures.enemies.ringCaster);
        destinationY(3.8999999F);
        offscreenY = 20.0F;
        spellValue = spellId = GameConstants.SPELL_VALUE;
        startManualScaling();
        isBoss = true;
        enableAura();
        setGlow(waveC.glow);
        appear(EntranceStyle.FADE, Interpolation.f);
        activate();
        BooleanState done = new BooleanState(false);
        AimedShot.AimedParams params = new AimedShot.AimedParams();
        params.radius = 14.0F;
        params.color = waveC.glow;
        params.layer = GameConstants.AIMED_LAYER;
        // Volleys per loop, 30 to 90 by tier. With a 3-frame gap per volley the loop spans repeats
        // * 3 frames, so 60 volleys take 180 frames.
        int repeats = stage.getDifficulty(30, 50, 60, 70, 90).intValue();
        int count = stage.getDifficulty(2, 2, 3, 5, 7).intValue();
        int turnStep = stage.getDifficulty(10, 8, 5, 5, 5).intValue();
        PooledItem ring = new PooledItem() {
            // Persists across volleys and is never wrapped: each volley adds a full 360 plus the
            // turn step.
            private float angle = 270.0F;

            @Override
            public final void init() {
                float speed = stage.getDifficulty(2.0F, 2.5F, 3.0F, 5.0F, 6.0F).floatValue();
                for (int n = 0; n < count; n++) {
                    AimedShot shot = game.aimedShots.get(game, stage).create(params);
                    shot.setColor(shotColor);
                    shot.setAngle(angle);
                    // Each shot moves in two phases: this immediate acceleration, then, after a
                    // 100-frame queued wait, a second acceleration that uses the tier speed.
                    shot.enqueue(instantActions.speeds.accelerate(shot, 10.0F, 1.0F, AngleCache.ANGLE_90, 60, Interpolation.a));
                    shot.beginQueue();
                    shot.waitFrames(100);
                    shot.enqueue(queuedActions.speeds.accelerate(shot, 0.0F, speed, AngleCache.ANGLE_90, 60, Interpolation.a));
                    shot.endQueue();
                    accept(shot);
                    // The shots are spaced evenly. With count 3 starting at 270, they go to 270,
                    // 390 and 510, leaving angle at 630 before the turn step, or 635 after a +5
                    // turn.
                    angle += 360.0F / count;
                }
                muzzleFlash();
                accept(game.particles.shots.ring.spawn(game, stage, RingBurst.this, waveC.glow, game.audio.library.sfx.shoot));
                // The ring turns a little further each volley, direction chosen by wave2.
                angle += (float) (wave2 ? turnStep : -turnStep);
            }
        };
        Runnable fireLoop = new Runnable() {
            @Override
            public final void run() {
                enqueue(queuedActions.loops.repeat(RingBurst.this, repeats, new Runnable() {
                    @Override
                    public final void run() {
                        enqueue(queuedActions.tasks.run(ring));
                        waitFrames(3);
                    }
                }));
                // This wait equals the loop's total span of repeats * 3 frames, so the wait on
                // done is queued after it.
                waitFrames(repeats * 3);
                enqueue(queuedActions.waits.until(done));
            }
        };
        setAngle(270.0F);
        beginQueue();
        holdPosition();
        routines.entrance.play(this, true, 3, AngleCache.ANGLE_0, true, fireLoop);
        bindFlag(done);
        runOnReset();
        endQueue();
        resumeMovement();
        addGlowRing(waveC.glow, 200.0F);
        addGlowRing(waveC.glow, 300.0F);
        setEnemyType(assets.enemyTypes.boss);
        setLifeBar(stage.lifeBar);
        onExit(new EnemyBase.Callback() {
            @Override
            public final void onEvent(EnemyBase enemy) {
                stage.clearState = 2;
                dropSpellId(false);
                game.audio.library.sfx.defeat.play(stage.volume);
                stage.schedule(instantActions.drops.scatter(stage, 10.0F, 10));
                stage.schedule(instantActions.tasks.despawn(RingBurst.this));
            }
        });
    }
}
