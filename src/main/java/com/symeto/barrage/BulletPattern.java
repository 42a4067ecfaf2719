/*
 * Builds one Shooter, parents it to this pattern, activates it and wraps it in a repeat action.
 * The Shooter sets its frames and image from the given color, then queues shot, sweep and wave
 * actions, in that order.
 */
package com.symeto.barrage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.GameScreen;
import com.symeto.GameConstants;

/**
 * Bullet pattern that keeps repeating a shooter which fires shot, sweep and wave actions.
 */
public final class BulletPattern extends Bullet2 {
    private static int duration=60;

    public BulletPattern(final GameScreen screen, final GameStage stage, final Color texture) {
        super(screen, stage);
        // The caller's color becomes the shooter's image and tint.
        Shooter shooter = new Shooter(screen, stage, texture);
        shooter.setParent(this);
        shooter.activate();
        addAction(Behaviors.Loops.repeat(shooter));
    }

    final class Shooter extends Bullet {

        public Shooter(final GameScreen screen, final GameStage stage, final Color texture) {
            super(screen, stage);
            setFrames(Frames.Sprites.shooterFrames);
            setImage(texture);
            setSecondaryFrames(Frames.Sprites.shooterAltFrames);
            setOffset(0.0f,0.0f);
            layer = GameConstants.viewportX;
            setTint(texture,0.0f);

            // Each action takes this shooter as its target, so they act on the shooter rather than
            // on the outer pattern.
            addAction(Behaviors.Shots.shot(this, 5.0f,0));
            addAction(Behaviors.Sweeps.sweep(this, 15.0f,15.0f,30,Interpolation.f));
            addAction(Behaviors.Waves.wave(this,50.0f,30, Interpolation.f));
        }
    }
}
