package com.symeto.SymeTo.ui;

import com.badlogic.gdx.graphics.g2d.b_2;
import com.symeto.SymeTo.Utils.effects.Animation;
import com.symeto.GameScreen;

public final class FramebufferPanel extends LayoutTable {
    b_2 fbo;
    Animation effect;

    public FramebufferPanel(GameScreen game) {
        super(game);
    }

    @Override
    public void draw(final b_2 batch, final float parentAlpha) {
        // Children are drawn with the effect's shader set on the batch, which is cleared again afterwards
        if (effect != null && fbo != null) {
            fbo.e();
            effect.begin();
            effect.end();
            fbo.a(effect.frameBuffer);
        }
        super.draw(batch, parentAlpha);
        // The fields are read again after the children have drawn. The cleanup runs only if both
        // are still set at that point.
        if (effect != null && fbo != null) {
            fbo.e();
            fbo.a((com.badlogic.gdx.graphics.glutils.ShaderProgram) null);
        }
    }
}
