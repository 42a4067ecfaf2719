/*
 * Creates an initially invisible line sprite with a random speed of 150 to 300 along the given
 * angle, placed under the given parent one layer below sourceBullet.
 */
package com.symeto.bullet2;

import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

public final class LineBullet
extends Bullet {
    public GameScreen screen;

    public LineBullet(GameScreen game, GameStage stage, float angle, Bullet2 sourceBullet, Bullet2 parent) {
        super(game, stage);
        this.screen = game;
        float speed = game.inputHandler.randomFloat(150.0f, 300.0f);
        // Half the speed, turned to the angle, becomes the velocity, whose components also give
        // the start position, while the full speed sets the length.
        this.velocity.set(0.0f, speed / 2.0f);
        this.velocity.setAngle(angle);
        this.setSprite(game.loader.sprites.line);
        this.setAlpha(0.0f);
        this.advance(1.0f);
        this.setAcceleration(0.0f);
        this.setLength(speed);
        this.setPosition(this.velocity.a, this.velocity.b);
        this.setRotationFromDegrees(angle);
        this.setParent(parent);
        this.layer = sourceBullet.layer - 1;
        this.spawnEffects();
    }
}
