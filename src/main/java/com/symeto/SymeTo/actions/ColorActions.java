package com.symeto.SymeTo.actions;

import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.l.style.TextStyle;

/** The content's color.fromValues: sets the tint from sampled values (red, green, blue). */
public final class ColorActions {
    final ActionFactory2 actions;

    ColorActions(ActionFactory2 actions) {
        this.actions = actions;
    }

    /** The bomb thrower's options (fader.create(option, values)): fromValues. */
    public final TextStyle create(TransformActor target, float[] values) { return fromValues(target, values); }

    public final TextStyle fromValues(final TransformActor target, final float[] values) {
        final int n = values.length - 1;
        return actions.sceneFactory.createCall(() -> target.setMainTintComponents(values[0], values[Math.min(1, n)], values[Math.min(2, n)], target.getTintAlpha()));
    }

    /** The tint eases to color over frames. */
    public final TextStyle fadeTo(com.symeto.SymeTo.bullet.TintedActor target, com.badlogic.gdx.graphics.Color color, int frames,
            com.badlogic.gdx.math.Interpolation path) {
        return actions.sceneFactory.tintTo(target, color, frames, path);
    }
}
