/*
 * Image actor that repositions itself on every act so it stays on a point near the top of a target
 * actor, with that point converted from the target's local space to stage coordinates.
 */
package com.symeto.SymeTo.ui;

// Image that keeps its position at the top of a target image
public final class FlashFollower extends com.badlogic.gdx.h.a.b.e
{
    private com.badlogic.gdx.h.a.b.e target;
    private com.badlogic.gdx.graphics.g2d.o icon;
    private FlashEffect owner;
    private com.badlogic.gdx.math.Vector2 position = new com.badlogic.gdx.math.Vector2();

    public FlashFollower(FlashEffect flashEffect,
                         com.badlogic.gdx.graphics.g2d.o leftColumn,
                         com.badlogic.gdx.h.a.b.e currentTarget,
                         com.badlogic.gdx.graphics.g2d.o rightColumn)
    {
        super(leftColumn);
        this.owner = flashEffect;
        this.target = currentTarget;
        this.icon = rightColumn;
    }

    @Override
    public void act(float delta)
    {
        // super.act runs first, so any position set by running actions is replaced by the point
        // computed below.
        super.act(delta);

        // The point is 7.9 units from the target's left edge at its full height, in the target's
        // local space.
        position.a(7.9f, target.getHeight());
        target.localToStageCoordinates(position);
        // Half of the icon's C and D values is taken off the point; with C = 40 the x offset is
        // 20.
        setPosition(position.a - icon.C / 2.0f,
                position.b - icon.D / 2.0f);
    }
}
