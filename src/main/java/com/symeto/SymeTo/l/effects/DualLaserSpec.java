/*
 * Wraps a DualLaserAction in an ActionSpec: the constructor fixes the start point at (-300, 300)
 * and the laser layer at 100, and createRunnable passes these with the factory's host, the
 * inherited layer and both interpolations.
 */
package com.symeto.SymeTo.l.effects;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.effect.sequence.DualLaserAction;
import com.symeto.SymeTo.timeline.ActionSpec;

public final class DualLaserSpec extends ActionSpec {
    private EffectFactory factory;
    private float startX;
    private float startY;
    private int laserLayer;
    private int phase;
    private Interpolation colorA;
    private Interpolation colorB;

    public DualLaserSpec(EffectFactory factory, Interpolation colorA, Interpolation colorB) {
        this.factory = factory;
        this.startX = -300;
        this.startY = 300;
        this.laserLayer = 100;
        this.phase = 0;
        this.colorA = colorA;
        this.colorB = colorB;
    }

    @Override
    public final Runnable createRunnable() {
        // factory.host is read on each call, so a null factory fails here rather than at
        // construction.
        return new DualLaserAction(factory.host, layer, startX, startY,
            laserLayer, colorA, colorB);
    }
}
