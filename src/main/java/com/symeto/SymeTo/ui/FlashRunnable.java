/*
 * Places one yellow glow image on the stage behind the other actors, near the top of the
 * FlashEffect's target label. Its scale starts at zero and it is given a combined action. Once the
 * popup's closing flag is set, each call does nothing.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.anchors.Colors;

// Shows one glow flash at the top of the target, unless the popup is closing
public final class FlashRunnable implements Runnable
{
    private FlashEffect flash;

    public FlashRunnable(FlashEffect flashEffect)
    {
        super();
        this.flash = flashEffect;
    }

    @Override
    public void run()
    {
        // The closing flag is read from the popup, so no new glow starts once it begins to close.
        if(!flash.closing)
        {
            com.badlogic.gdx.graphics.g2d.o tex = flash.game.loader.images.glow;
            com.badlogic.gdx.h.a.b.e flashActor = new com.badlogic.gdx.h.a.b.e(tex);
            flashActor.setColor(Colors.yellow);
            flash.targetLabel.getStage().a(flashActor);
            flashActor.toBack();
            // tmpVector is shared with the FlashEffect and overwritten here; the point is 6.9
            // units from the label's left edge at its full height.
            flash.tmpVector.a(6.9f, flash.targetLabel.getHeight());
            flash.targetLabel.localToStageCoordinates(flash.tmpVector);
            flashActor.setPosition(flash.tmpVector.a - tex.C / 2.0f,
                    flash.tmpVector.b - tex.D / 2.0f);
            flashActor.getColor().M = 0.8f;
            // Scale starts at 0, and the origin is set to half of the texture's C and D values, so
            // any later scaling happens around that point.
            flashActor.setScale(0.0f, 0.0f);
            flashActor.setOrigin(tex.C / 2.0f,
                    tex.D / 2.0f);

            // A fresh actor and a fresh action are built on every run, so each call adds its own
            // separate glow.
            flashActor.addAction(com.badlogic.gdx.h.a.a.a_2.a(
                    com.badlogic.gdx.h.a.a.a_2.b(
                            com.badlogic.gdx.h.a.a.a_2.d(0.0f, 0.8f, com.badlogic.gdx.math.Interpolation.f),
                            com.badlogic.gdx.h.a.a.a_2.c(0.5f, 0.5f, 0.8f, com.badlogic.gdx.math.Interpolation.f)),
                    com.badlogic.gdx.h.a.a.a_2.b()));
        }
    }
}
