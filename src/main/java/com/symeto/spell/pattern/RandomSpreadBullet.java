/*
 * Makes one bullet that picks a random direction, speed target, acceleration and wait. When the
 * wait ends, it fires an aimed line timed shot from its position toward the player and despawns
 * itself.
 */
package com.symeto.spell.pattern;

import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.TimedShot;

/**
 * Bullet scattered by RingBurst
 */
public final class RandomSpreadBullet extends Bullet {

    public RandomSpreadBullet(final GameScreen game, final GameStage stage) {
        super(game, stage);

        setCollision(50.0f, 15);
        setSprite(sprites.bullets.orbs.basic);
        setScale(1.8000001f);
        layer = GameConstants.layerTop;
        spinSpeed = 121.0f;
        applyDefaults();

        if (stage.colorOverlay) {
            tint(com.badlogic.gdx.graphics.Color.o, 40.0f);
        }

        fadeIn(20.0f, stage.bulletColor, Easing.smooth, 3.0f);

        // Shot fired when the bullet is removed
        int shape = TimedShot.Shape.line;
        int aim = TimedShot.Aim.aimed;
        com.badlogic.gdx.graphics.Color color = Colors.Palette.warm;
        TimedShot pattern = new TimedShot(game, stage, 25,
            shape, aim, null);

        // Random parameters
        float targetSpeed = 30.0f + game.random.nextInt(-15, 15);
        int duration = 50 + game.random.nextInt(-15, 15);
        float acceleration = game.random.nextFloat(1.0f, 3.0f);
        float initialAngle = game.random.nextFloat(0.0f, 360.0f);
        setAngle(initialAngle);

        beginSequence();
        addAction(actions.movement.accelerate(this, acceleration, AngleCache.ahead));
        addAction(actions.control.changeSpeed(this, targetSpeed, duration));
        waitTicks(duration);
        // The shot uses the position held when the wait ends, and the despawn follows in the same
        // sequence.
        addAction(actions.spawner.fire(pattern, position, AngleCache.atPlayer, null));
        addAction(actions.spawner.despawn(this));
        endSequence();
    }
}
