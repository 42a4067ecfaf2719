/*
 * An animation with no group whose update and begin do nothing, so bind only runs the inherited
 * empty end.
 */
package com.symeto.SymeTo.Utils.effects;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public final class EmptyAnimation extends Animation {
    public EmptyAnimation(ShaderProgram frameBuffer) {
        super(frameBuffer, (AnimationGroup)null);
    }

    @Override
    public final void update() {
    }

    @Override
    public final void begin() {
    }
}
