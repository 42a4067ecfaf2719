/*
 * Configures a pooled diamond enemy each time shootPattern runs and makes it emit a horizontal row
 * of delayed speed shots. shootPattern sets the hitbox, sprite, speed and colours, then builds a
 * PooledItem whose init spawns the row. A Runnable queues that item as an action and is handed to
 * the flash spawn effect, so the row is not built inline. A callback registered last sets the
 * stage phase, plays an explosion, shakes the stage and removes this enemy.
 */
package com.symeto.attack.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.bullet.TintedActor;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.attack.pattern.SpawnPresets;
import com.symeto.effects.SpeedShot;

final class DirectedShooterPattern extends PatternEnemy {

    /**
     * Set from GameConstants.SHOT_DELAY by the chained assignment in shootPattern, which stores
     * the same value in startingY.
     */
    private int shotDelay;

    DirectedShooterPattern(GameScreen game, GameStage stage) {
        super(game, stage);
    }

    public final void shootPattern(ColorScheme outerScheme, ColorScheme innerScheme) {
        setSpawnTable(SpawnPresets.directedSpawn);
        Circle circle = game.shapes.circles.obtain(this);
        circle.radius = 15.0F;
        setHitbox(circle);
        applyHitbox();
        setSprite(assets.textures.enemies.diamond);
        setSpeedScale(3.4499998F);
        offsetY = 20.0F;
        startingY = shotDelay = GameConstants.SHOT_DELAY;
        activate();
        keepAngle = true;
        fireSpreadSmall();
        setGlowColor(outerScheme.glow);
        setMaterial(Colors.white, Interpolation.f);
        swapScreenLists();
        // Data for projectiles to fire
        final SpeedShot.SpeedParams speedParams = new SpeedShot.SpeedParams();
        speedParams.speed = 15.0F;
        speedParams.color = outerScheme.glow;
        speedParams.shapeLayer = GameConstants.SHAPE_LAYER;
        // Shots are spaced evenly in a row spanning the stage width
        final float sec = stage.pick(30, 25, 20, 15, 10);
        // Example: a stage 600 wide with a spacing of 30 gives 600 / 30 + 2 = 22 shots.
        final int totalEffects = (int) (stage.stageSize.width / sec) + 2;
        // Distance from the first shot to the last; with those numbers it is 30 * 21 = 630.
        final float step = sec * (totalEffects - 1);
        final PooledItem item = new PooledItem() {
            @Override
            public final void init() {
                // Starting at -step/2 and adding sec on each pass, the row ends at +step/2, so it
                // is centred on x = 0 (-315 to 315 in the example).
                float x = -step / 2;
                final int range = stage.pick(4, 5, 5, 5, 7);
                for (int index = 0; index < totalEffects; index++) {
                    // The same random delay is passed to fireDelayed and reused to time the second
                    // action sequence below.
                    final int delay = game.random.nextInt(1, 15);
                    final float duration = game.random.nextFloat(1, range);
                    final SpeedShot bullet = game.speedShots.pool(game, stage).fireDelayed(speedParams, delay);
                    bullet.setAngle(270f);
                    bullet.setPosition(x + game.random.nextFloat(-5f, 5f), position.b + game.random.nextFloat(-20f, 20f));
                    final EffectActor effect = game.effects.bulletEffects.attached.create(game, stage, bullet, outerScheme.glow, game.loader.stageAssets.enemy.chargeEffect);
                    final EffectActor effect1 = game.effects.bulletEffects.attached.create(game, stage, bullet, outerScheme.glow, game.loader.stageAssets.enemy.burstEffect);
                    // First sequence: after a random wait, slow to speed 5, then run the charge
                    // effect, shift tint and glow to the inner scheme colour, and speed up to 15
                    // along SHOT_ANGLE over the random duration.
                    bullet.swapTarget();
                    bullet.setDelay(game.random.nextInt(30, 120));
                    bullet.addAction(actions.speed.changeTo(bullet, 5f, 20));
                    bullet.setDelay(20);
                    bullet.addAction(actions.run.effect(effect));
                    bullet.addAction(actions.tint.toColor(bullet, innerScheme.glow, 1, Interpolation.a));
                    bullet.addAction(actions.glow.toColor(bullet, innerScheme.glow, 1, Interpolation.a));
                    bullet.addAction(actions.speed.changeWithAngle(bullet, 15f, duration, AngleCache.SHOT_ANGLE, 20, Interpolation.a));
                    bullet.endSequence();
                    // The second sequence waits the shot's own delay and then runs the burst
                    // effect.
                    bullet.swapTarget();
                    bullet.setDelay(delay);
                    bullet.addAction(actions.run.effect(effect1));
                    bullet.endSequence();
                    addShot(bullet);
                    x += sec;
                }
            }
        };
        // Defers building the row: it is passed to the flash effect below, and when it runs it
        // queues item as an action on this enemy.
        final Runnable onDelay = new Runnable() {
            @Override
            public final void run() {
                addAction(actions.run.task(item));
            }
        };
        setAngle(270.0F);
        swapTarget();
        disposeCurrentScreen();
        spawnEffects.flash.create(this, true, 3, AngleCache.FLASH_ANGLE, true, onDelay);
        addAction(actions.tint.fadeIn((TintedActor) this));
        runOnReset();
        endSequence();
        endRoutine();
        setPosition(outerScheme.glow, 200.0F);
        setPosition(outerScheme.glow, 300.0F);
        setSound(assets.audio.shooterCue);
        setEnemyType(stage.tier);
        // The shake and this enemy's removal are both added as stage actions rather than being
        // done inside the callback.
        addCallback(new EnemyBase.Callback() {
            @Override
            public final void onEvent(EnemyBase e) {
                stage.phase = 2;
                setSuspended(false);
                game.loader.stageAssets.enemy.explosion.play(stage.effectVolume);
                stage.addAction(stageActions.shake.create(stage, 10f, 10));
                stage.addAction(stageActions.removal.create(DirectedShooterPattern.this));
            }
        });
    }
}
