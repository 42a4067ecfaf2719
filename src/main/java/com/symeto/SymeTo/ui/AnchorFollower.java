/*
 * Keeps an image pinned to the tip window's title label. On every act step it rebuilds an anchor
 * point from the label's height and a fixed 6.9 offset, converts that point to stage space, and
 * repositions itself around it.
 */
package com.symeto.SymeTo.ui;

public final class AnchorFollower extends com.badlogic.gdx.h.a.b.e {
    private TutorialTipWindow window;
    private com.badlogic.gdx.math.Vector2 pos;
    private com.badlogic.gdx.graphics.g2d.o region;

    public AnchorFollower(TutorialTipWindow w, com.badlogic.gdx.graphics.g2d.o drawable, com.badlogic.gdx.graphics.g2d.o size) {
        super(drawable);
        this.pos = new com.badlogic.gdx.math.Vector2();
        this.window = w;
        this.region = size;
    }

    @Override
    public final void act(float d) {
        super.act(d);
        this.pos.a(6.9F, this.window.titleLabel.getHeight());
        // The conversion writes into pos in place, and pos is reused every frame. The point must
        // be filled before this call, or the previous frame's stage coordinates would be converted
        // again.
        this.window.titleLabel.localToStageCoordinates(this.pos);
        this.setPosition(this.pos.a - this.region.C / 2.0F, this.pos.b - this.region.D / 2.0F);
    }
}
