/*
 * Builds a heavy enemy: life 300, ten drops, score 1000 and the heavy style, against 100, 0, 100
 * and the default style for SpreadShooter. The constructor sets the hitbox, contact damage, looks,
 * sounds and death callback. It also scripts a 30-frame pause, a three-bullet burst aimed at the
 * player, and another 30-frame pause. addRingPatterns adds the movement script and returns this,
 * which lets the stage chain placeAt.
 */
package com.symeto.stage.midstage.shot;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.FlashEffect;

public final class RingShooter extends PatternEnemy {
    public RingShooter(GameScreen game, GameStage stage) {
        super(game, stage);
        initLife(300);
        var self = this;


        // The circle is obtained for this enemy from the loader's circles and gets radius 15,
        // while collisionSize is set to 20 separately.
        Circle hitbox = game.gameStateLoader.circles.obtain(self);
        hitbox.radius = 15.0F;
        pattern = hitbox;

        // Whichever PlayerShip this callback receives is damaged unconditionally.
        onUpdate = new Callbacks.SingleArgCallback() {
            @Override
            public void onEvent(PlayerShip player) {
                player.damage();
            }
        };
        setSprite(gameContent.sprites.drones.ring);
        setSpriteScale(3.0F);
        collisionSize = 20.0F;
        deathEffect = GameConstants.defaultDeathEffect;
        applyHeavyStyle();
        flashOnHit = true;
        flashTime = 5.0F;

        setFlashColor(Colors.highlight, 40.0F);
        setWobble(20.0F, 0.4f, Easing.smooth, 3.0F);

        setHitSound(gameContent.sounds.shot, 35.0F);

        showHealthBar();
        setFadeColor(Colors.highlight, Interpolation.f);
        activate();
        register();


        setDropCount(10);
        setScore(1000, false);
        setDeathSound(gameContent.sounds.explosion);
        // The difficulty comes from the stage; BossStage.onPrepare sets that value to 3.
        setDifficulty(stage.unusedCounter);

        // On death the enemy un-suspends itself, plays a small explosion, queues a camera shake of
        // 10 and 10, and queues its own removal.
        setOnDeath(new EnemyBase.Callback() {
            @Override
            public void onEvent(EnemyBase enemyBase) {
                self.setSuspended(false);
                game.content.effects.explosions.small.play(stage.explosionStyle);
                stage.runAction(self.worldActions.camera.shake(stage, 10.0F, 10));
                stage.runAction(self.worldActions.spawns.remove(self));
            }
        });

        // three bullets aimed at the player, spread 20 degrees apart
        PooledItem shot = new PooledItem() {
            @Override
            public void init() {
                // offset runs -1, 0, 1, so f receives -20, 0 and 20. Each bullet starts from the
                // unit vector (1, 0), is passed through d with the angle from the player tracker,
                // and is then offset by that amount.
                for (int offset = -1; offset < 2; offset++) {
                    FlashEffect bullet = new FlashEffect(game, stage);
                    Vector2 direction = new Vector2(1.0F, 0.0F);
                    direction.d(game.playerTracker.angleFrom(self));
                    direction.f(offset * 20);
                    bullet.setVelocity(direction);
                    bullet.setOrigin(self.position);
                    // Each bullet goes from 25 to 6 along ANGLE_90 over 10 frames, where
                    // SpreadShooter's bullet goes from 20 to 7.
                    bullet.addAction(self.worldActions.motion.accelerate(bullet, 25.0F, 6.0F,
                            AngleCache.ANGLE_90, 10, Interpolation.f));
                    emit(bullet);
                }
            }
        };

        // Uses shoot with a PooledItem whose init builds and emits the bullets itself.
        // SpreadShooter uses shootSingle with a create method that returns a single bullet.
        beginScript();
        pauseFrames(30);
        addAction(actions.spawns.shoot(shot));
        pauseFrames(30);
        endScript();
    }

    public RingShooter addRingPatterns() {
        var self = this;
        beginMovement();
        // Goes from 15 to 0 along ANGLE_270 over 30 frames and holds for 300. It then goes from 0
        // to 5 along ANGLE_90 over 180 frames, the opposite angle to its entry, and finally
        // cruises at 100.
        addAction(actions.motion.accelerate(self, 15.0F, 0.0F, AngleCache.ANGLE_270, 30, Interpolation.d));
        pauseFrames(300);
        addAction(actions.motion.accelerate(self, 0.0F, 5.0F, AngleCache.ANGLE_90, 180, Interpolation.d));
        addAction(actions.motion.cruise(self, 100.0F));
        endMovement();
        return this;
    }
}
