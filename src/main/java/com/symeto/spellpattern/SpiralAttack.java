/*
 * Defines a pooled enemy that aims a fan of straight shots at the player once and then leaves.
 * computeAspectScale runs when a factory resets the enemy and rebuilds its hit circle, timing,
 * colours, script and death callback from the given scheme. The fade appearance is given
 * aimAndFire, which runs an aim action and then one volley. The volley reads the player's angle
 * and fires count shots spread around it, each with linear motion whose speed and acceleration
 * depend on difficulty. There is no loop and no wait before the leave action.
 */
package com.symeto.spellpattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;

final class SpiralAttack extends PatternEnemy {

    private int colorId;

    SpiralAttack(GameScreen game, GameStage stage) {
        super(game, stage);
    }
    public final void computeAspectScale(ColorScheme colors) {
        setSpawnTable(SpawnTables.SPIRAL);
        Circle hitShape = game.active.hitCircleFactory.createCircle(this);
        // The hit circle has a radius of 15.
        hitShape.radius = 15.0F;
        this.pattern = hitShape;
        clearPattern();
        this.setOnReset(spawner.spawnData.speeds.spiralSpeed);
        // The interval is 1.5 × 2 = 3.0.
        this.setInterval(1.5F * 2F);
        this.offsetY = 20.0F;
        this.colorId = GameConstants.LAYER_MAIN;
        this.layer = GameConstants.LAYER_MAIN;
        resetTiming();
        // The single boxed 1 is reused for the two easiest difficulty values.
        Integer one = Integer.valueOf(1);
        this.autoAim = true;
        fireSpreadSmall();
        pickCharacter();
        fadeColor(Colors.NORMAL, Interpolation.f);
        prepareMovement();
        final AimedShot.AimedParams params = new AimedShot.AimedParams();
        params.radius = 20.0F;
        params.color = colors.glow;
        params.layer = GameConstants.LAYER_SHOT;
        // byDifficulty picks 1, 1, 3, 5 or 7 shots per fan.
        final int count = stage.byDifficulty(one, one, Integer.valueOf(3), Integer.valueOf(5), Integer.valueOf(7)).intValue();
        final SpiralAttack self = this;
        // Fires a fan of shots spread around the angle toward the player.
        final PooledItem volley = new PooledItem() {
            @Override
            public final void init() {
                // The player angle is read once per volley, so every shot in a fan is spread
                // around the same aim.
                float directAngle = self.game.player.angleFrom(self);
                for (int index = 0; index < count; index++) {

                    // The third argument grows with the fan: 10, 30, 50 or 70 for counts of 1, 3,
                    // 5 or 7.
                    float targetAngle = GameUtils.spreadAngle(count, index, 10 * count, directAngle, true, Interpolation.a);
                    // The speed is 2, 3, 3, 3 or 5 and the acceleration 15, 20, 20, 20 or 25. Both
                    // are recomputed for each shot but do not change within a volley.
                    float speed = self.stage.byDifficulty(2, 3, 1 + 2, 3, 5).intValue();
                    float acceleration = self.stage.byDifficulty(15, 20, 20, 20, 25).intValue();
                    AimedShot enemy = self.game.shots.pool(self.game, self.stage).obtain(params);
                    enemy.setPosition(self.position);
                    enemy.setDirection(targetAngle);
                    enemy.setMotion(self.behaviors.motion.linear(enemy, speed, acceleration, AngleCache.STRAIGHT, 50, Interpolation.a));
                    addAction(enemy);
                }
                // One flash is added after the whole fan.
                addAction(self.game.effects.shots.spiralFlash.create(self.game, self.stage, self, colors.glow,
                        self.game.content.particles.explosions.flash));
            }
        };
        Runnable aimAndFire = new Runnable() {
            @Override
            public final void run() {
                // The aim action is queued before the volley.
                SpiralAttack.this.runAction(SpiralAttack.this.actions.moves.aim(self));
                SpiralAttack.this.runAction(SpiralAttack.this.actions.scripts.wrap(volley));
            }
        };
        setRotationFromDegrees(270F);
        beginSequence();
        disposeCurrentScreen();
        appearances.fade.play(this, true, 3, AngleCache.VERTICAL, false, aimAndFire);
        // The leave action is queued right after the fade, with no waitFrames between them.
        runAction(actions.moves.leave(((TransformActor) (this))));
        endSequence();
        enableDamage();
        showHealthBar();
        // Only one glow is added, at radius 200.
        addGlowAt(colors.glow, 200F);
        setDeathSound(spawner.sounds.enemyDeath);
        setBonus(stage.bonus);
        // On the callback the stage phase becomes 2 and this enemy is disabled. A burst is emitted
        // at the stage's effect level, and shake and removal effects are queued on the stage.
        setCallback(new EnemyBase.Callback() {
            @Override
            public final void onEvent(EnemyBase enemy) {
                SpiralAttack.this.stage.phase = 2;
                SpiralAttack.this.setEnabled(false);
                SpiralAttack.this.game.content.particles.explosions.burst.emit(SpiralAttack.this.stage.effectLevel);
                SpiralAttack.this.stage.addEffect(SpiralAttack.this.behaviors.shake.create(SpiralAttack.this.stage, 10F, 10));
                SpiralAttack.this.stage.addEffect(SpiralAttack.this.behaviors.removal.create(SpiralAttack.this));
            }
        });
    }
}
