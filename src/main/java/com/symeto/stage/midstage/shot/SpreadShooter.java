/*
 * Builds a light enemy: life 100, no drops, score 100 and the default style. Apart from these, its
 * hitbox, contact damage, looks, sounds and death callback are set up the same way as
 * RingShooter's. Its script pauses 30 frames, fires a single bullet aimed at the player through a
 * TypedPooledItem, and pauses 30 again. addSpreadPatterns and addAimedPatterns are two movement
 * scripts that return this; MidbossStage calls one of them per shooter, before placeAt.
 */
package com.symeto.stage.midstage.shot;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.bullet.spawn.TypedPooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.FlashEffect;

public final class SpreadShooter extends PatternEnemy {
    public SpreadShooter(GameScreen game, GameStage stage) {
        super(game, stage);
        initLife(100);
        var self = this;

        // The hitbox circle has radius 15 and is assigned to pattern; collisionSize is a separate
        // value of 20.
        Circle hitbox = game.gameStateLoader.circles.obtain(self);
        hitbox.radius = 15.0F;
        pattern = hitbox;

        // Damages whatever PlayerShip the callback receives, with no condition.
        onUpdate = new Callbacks.SingleArgCallback() {
            @Override
            public void onEvent(PlayerShip player) {
                player.damage();
            }
        };
        setSprite(gameContent.sprites.drones.spread);
        setSpriteScale(3.0F);
        collisionSize = 20.0F;
        deathEffect = GameConstants.defaultDeathEffect;
        applyDefaultStyle();
        flashOnHit = true;
        flashTime = 5.0F;

        setFlashColor(Colors.highlight, 40.0F);
        setWobble(20.0F, 0.4f, Easing.smooth, 3.0F);

        setHitSound(gameContent.sounds.shot, 35.0F);

        showHealthBar();
        setFadeColor(Colors.highlight, Interpolation.f);
        activate();
        register();

        // Zero drops and a score of 100, against 10 and 1000 for RingShooter.
        setDropCount(0);
        setScore(100, false);
        setDeathSound(gameContent.sounds.explosion);
        // BossStage.onPrepare sets the stage value read here to 3.
        setDifficulty(stage.unusedCounter);
        // Same death sequence as RingShooter: un-suspend, small explosion, a camera shake of 10
        // and 10, then queued removal.
        setOnDeath(new EnemyBase.Callback() {
            @Override
            public void onEvent(EnemyBase enemyBase) {
                self.setSuspended(false);
                game.content.effects.explosions.small.play(stage.explosionStyle);
                stage.runAction(self.worldActions.camera.shake(stage, 10.0F, 10));
                stage.runAction(self.worldActions.spawns.remove(self));
            }
        });

        // a single bullet aimed at the player
        TypedPooledItem shot = new TypedPooledItem() {

            // A new FlashEffect is built on each call. The tracker angle is read at that moment
            // rather than stored, and the bullet starts at this enemy's current position.
            @Override
            public Bullet2 create() {
                FlashEffect bullet = new FlashEffect(game, stage);
                Vector2 direction = new Vector2(1.0F, 0.0F);
                direction.d(game.playerTracker.angleFrom(self));
                bullet.setVelocity(direction);
                bullet.setOrigin(self.position);
                // Goes from 20 to 7 along ANGLE_90 over 10 frames.
                bullet.addAction(self.worldActions.motion.accelerate(bullet, 20.0F, 7.0F,
                        AngleCache.ANGLE_90, 10, Interpolation.f));
                return bullet;
            }
        };

        // The script is the same as RingShooter's except that shootSingle fires the one bullet
        // that create returns.
        beginScript();
        pauseFrames(30);
        addAction(actions.spawns.shootSingle(shot));
        pauseFrames(30);
        endScript();
    }

    public SpreadShooter addSpreadPatterns() {
        var self = this;
        beginMovement();
        // Goes from 15 to 0 along ANGLE_270 over 30 frames and holds for 300. It then goes from 0
        // to 4 along the same angle over 60 frames and cruises at 100.
        addAction(actions.motion.accelerate(self, 15.0F, 0.0F, AngleCache.ANGLE_270, 30, Interpolation.d));
        pauseFrames(300);
        addAction(actions.motion.accelerate(self, 0.0F, 4.0F, AngleCache.ANGLE_270, 60, Interpolation.d));
        addAction(actions.motion.cruise(self, 100.0F));
        endMovement();
        return this;
    }

    public SpreadShooter addAimedPatterns() {
        var self = this;
        beginMovement();
        // Goes from 15 to 2 over 30 frames, holds for only 100, then goes from 0 to 3 over 60
        // frames with Interpolation.e instead of d. All steps use ANGLE_270, and the last is a
        // cruise at 100.
        addAction(actions.motion.accelerate(self, 15.0F, 2.0F, AngleCache.ANGLE_270, 30, Interpolation.d));
        pauseFrames(100);
        addAction(actions.motion.accelerate(self, 0.0F, 3.0F, AngleCache.ANGLE_270, 60, Interpolation.e));
        addAction(actions.motion.cruise(self, 100.0F));
        endMovement();
        return this;
    }
}
