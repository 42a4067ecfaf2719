/*
 * Sets up a boss enemy that fires short bursts of fanned BurstShots toward the player once its
 * entrance routine calls back. The wave PooledItem fires one fan and measures the aim angle again
 * on each call. The fire Runnable queues several of those volleys one frame apart. params, count
 * and repeats are fixed at setup and shared by every volley. An exit callback clears the stage,
 * releases the spell id, plays the defeat sound and schedules drops and despawn.
 */
package com.symeto.pattern5;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.types.EntranceStyle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;
import com.symeto.spell.shot.SpawnTables;

final class WaveBurst extends PatternEnemy {

    /**
     * Receives SPELL_VALUE along with spellValue; the spellId(...) call is a separate method.
     */
    private int spellId;

    WaveBurst(GameScreen game, GameStage stage) { super(game, stage); }

    public final void shootWave(ColorScheme c) {
        spellId(SpawnTables.WAVE_SPELL);
        Circle circle = game.shapes.circles.obtain(this);
        circle.radius = 15.0F;
        setHitbox(circle);
        startPatternBuilder();
        setSprite(assets.textures.enemies.waveCaster);
        destinationY(3.0F);
        offscreenY = 20.0F;
        spellValue = this.spellId = GameConstants.SPELL_VALUE;
        startManualScaling();
        isBoss = true;
        disableAura();
        hideGlow();
        appear(EntranceStyle.FADE, Interpolation.f);
        activate();
        BurstShot.BurstParams params = new BurstShot.BurstParams();
        // Every BurstShot in every volley is created from this one params object.
        params.speed = 10.0F;
        params.color = c.glow;
        params.layer = GameConstants.WAVE_LAYER;
        // Shots per fan (1 to 11) and fans per burst (3 to 15), both fixed when shootWave runs.
        int count = stage.getDifficulty(1, 3, 5, 7, 11).intValue();
        int repeats = stage.getDifficulty(3, 5, 10, 10, 15).intValue();
        PooledItem wave = new PooledItem() {
            @Override
            public final void init() {
                float baseAngle = game.targeting.angleTo(WaveBurst.this);
                // The tier speed is fetched as an int and widened to float, so it is always a
                // whole number.
                float speed = stage.getDifficulty(3, 4, 5, 7, 10).intValue();
                for (int n = 0; n < count; n++) {
                    // The spread argument is a fixed 90.0F for any count, and only the shot index
                    // n changes from shot to shot.
                    float angle = GameUtils.seededLerp(count, n, 90.0F, baseAngle, true, Interpolation.a);
                    BurstShot shot = game.burstShots.get(game, stage).create(params);
                    shot.setColor(shotColor);
                    shot.setAngle(angle);
                    shot.enqueue(instantActions.speeds.accelerate(shot, 10.0F, speed, AngleCache.ANGLE_90, 60, Interpolation.a));
                    accept(shot);
                }
                muzzleFlash();
                accept(game.particles.shots.ring.spawn(game, stage, WaveBurst.this, c.glow, game.audio.library.sfx.pop));
            }
        };
        Runnable fire = new Runnable() {
            @Override
            public final void run() {
                // The loop runs in plain Java when fire is called, queuing one volley and a
                // 1-frame wait per pass, so 10 repeats add 10 volleys and 10 one-frame waits.
                for (int n = 0; n < repeats; n++) {
                    enqueue(queuedActions.tasks.run(wave));
                    waitFrames(1);
                }
            }
        };
        setAngle(270.0F);
        beginQueue();
        holdPosition();
        routines.entrance.play(this, true, 3, AngleCache.ANGLE_0, false, fire);
        enqueue(queuedActions.visuals.trail((TransformActor) this));
        runOnReset();
        endQueue();
        resumeMovement();
        addGlowRing(c.glow, 200.0F);
        setEnemyType(assets.enemyTypes.boss);
        setLifeBar(stage.lifeBar);
        onExit(new EnemyBase.Callback() {
            @Override
            public final void onEvent(EnemyBase enemy) {
                stage.clearState = 2;
                dropSpellId(false);
                game.audio.library.sfx.defeat.play(stage.volume);
                stage.schedule(instantActions.drops.scatter(stage, 10.0F, 10));
                stage.schedule(instantActions.tasks.despawn(WaveBurst.this));
            }
        });
    }

    /** shootWave under the name PatternBoss's pool resets it by. */
    public final void computeAspectScale(ColorScheme c) {
        shootWave(c);
    }
}
