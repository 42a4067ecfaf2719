/*
 * A SCALABLE-kind laser bullet with the same entrance setup as the basic kind, whose reported
 * scale is its own scale times the scale value from the saved settings.
 */
package com.symeto.SymeTo.bullet.entity;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.types.BulletKind;

public class FadingEntity extends LaserBullet {
    private FloatState scaleSettings;

    public FadingEntity(GameScreen settings, GameStage stats) {
        super(settings, stats, BulletKind.SCALABLE);
        // Keeps the FloatState reference, so getScale reads its current value at each call.
        scaleSettings = settings.saveManager.settings.scale;
    }

    @Override
    public final void getInputHandler() { }

    @Override
    public final void setup() {
        clearEvents();

        drawable = false;
        addAction(effects.scale.tween(this, 0, 20, Interpolation.f));
        addAction(effects.alpha.tween(this, 0, 20, Interpolation.f));
        waitFrames(20);
    }

    @Override
    public final float getScale() {
        // With a base scale of 2 and a setting of 0.5, this returns 1.
        return super.getScale() * scaleSettings.value;
    }
}
