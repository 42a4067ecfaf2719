/*
 * A BASIC-kind laser bullet whose input hook does nothing and whose setup clears earlier events,
 * stops drawing, then queues a scale tween and an alpha tween.
 */
package com.symeto.SymeTo.bullet.entity;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.types.BulletKind;

public class BasicEntity extends LaserBullet {

    public BasicEntity(GameScreen settings, GameStage stats) {
        super(settings, stats, BulletKind.BASIC);
    }

    @Override
    public final void getInputHandler() { }

    @Override
    public void setup() {
        clearEvents();

        // Setup effects
        drawable = false;
        addAction(effects.scale.tween(this, 0, 20, Interpolation.f));
        addAction(effects.alpha.tween(this, 0, 20, Interpolation.f));
        // Waits the same 20 frames passed to both tweens.
        waitFrames(20);
    }
}
