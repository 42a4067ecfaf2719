package com.symeto.SymeTo.entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.o;
import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.debug.GameStage;

/** A plain sprite effect: its texture is shown once it is activated. */
public class Effect extends TransformActor {
    public o texture;

    public Effect(GameScreen game, GameStage stage) {
        super(game, stage);
    }

    /** Sets the colour, then its alpha. */
    public final void setColor(Color color, float alpha) {
        setColor(color);
        setMainAlpha(alpha);
    }

    @Override
    public void onActivated() {
        if (texture != null) setRegionImage(texture);
    }

    /** Takes spriteId (the kind the spells tag the effect with) as the draw layer, when set. */
    public void setupRenderLayer() {
        if (spriteId != 0) layer = spriteId;
    }

    /** The spells' last setup step: the same as setupRenderLayer. */
    public void finishSetup() {
        setupRenderLayer();
    }
}
