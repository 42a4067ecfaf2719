/*
 * Sets up a boss enemy that fires aimed volleys once its entrance routine calls back. shootAimed
 * configures the hitbox, sprite, position and looks. It then builds a volley as a PooledItem,
 * wraps it in a Runnable that queues it, and hands that Runnable to routines.entrance.play inside
 * the beginQueue/endQueue block. The volley and its Runnable capture the local params, count and
 * color scheme, so one params object serves every shot of every volley. An exit callback,
 * registered last, clears the stage, releases the spell id, plays the defeat sound and schedules
 * drops and despawn.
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
import com.symeto.effects.AimedShot;
import com.symeto.spell.shot.SpawnTables;

final class AimedSpread extends PatternEnemy {

    /**
     * Receives the same SPELL_VALUE as spellValue in shootAimed; the spellId(...) call there is a
     * separate method, not this field.
     */
    private int spellId;

    AimedSpread(GameScreen game, GameStage stage) { super(game, stage); }

    public final void shootAimed(ColorScheme c) {
        spellId(SpawnTables.AIMED_SPELL);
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
        AimedShot.AimedParams params = new AimedShot.AimedParams();
        params.radius = 13.0F;
        params.color = c.glow;
        params.layer = GameConstants.AIMED_LAYER;
        // Shots per volley, read once at setup from the five difficulty tiers (1, 2, 3, 5, 12).
        int count = stage.getDifficulty(1, 2, 3, 5, 12).intValue();
        PooledItem aimed = new PooledItem() {
            @Override
            public final void init() {
                // Aim at the player with a small random offset.
                float baseAngle = game.targeting.angleTo(AimedSpread.this) + game.random.range(-5.0F, 5.0F);
                // Speed is read on each volley, unlike count, which is fixed when shootAimed runs.
                float speed = stage.getDifficulty(2.0F, 3.5F, 4.0F, 7.0F, 13.0F).floatValue();
                for (int n = 0; n < count; n++) {
                    AimedShot shot = game.aimedShots.get(game, stage).create(params);
                    shot.setColor(shotColor);
                    // The spread argument scales with count: 5 shots pass 15 and 12 shots pass 36,
                    // around the jittered base angle.
                    shot.setAngle(GameUtils.seededLerp(count, n, count * 3, baseAngle, true, Interpolation.a));
                    shot.enqueue(instantActions.speeds.accelerate(shot, 7.0F, speed, AngleCache.ANGLE_90, 60, Interpolation.a));
                    accept(shot);
                }
                muzzleFlash();
                accept(game.particles.shots.ring.spawn(game, stage, AimedSpread.this, c.glow, game.audio.library.sfx.shoot));
            }
        };
        Runnable fire = new Runnable() {
            @Override
            public final void run() {
                // Firing goes through the boss's queue rather than running the volley directly
                // inside the entrance callback.
                enqueue(queuedActions.tasks.run(aimed));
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
                // Exit work is scheduled on the stage rather than queued on this enemy, and the
                // despawn is scheduled after the drop scatter.
                stage.clearState = 2;
                dropSpellId(false);
                game.audio.library.sfx.defeat.play(stage.volume);
                stage.schedule(instantActions.drops.scatter(stage, 10.0F, 10));
                stage.schedule(instantActions.tasks.despawn(AimedSpread.this));
            }
        });
    }

    /** shootAimed under the name PatternBoss's pool resets it by. */
    public final void computeAspectScale(ColorScheme c) {
        shootAimed(c);
    }
}
