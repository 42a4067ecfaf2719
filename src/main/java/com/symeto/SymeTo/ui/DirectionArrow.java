package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.GameUtils;

/**
 * Bobbing arrow whose tip follows the centre of a target actor. The direction
 * code picks the arrow image and the edge of the image that serves as its tip.
 */
public final class DirectionArrow extends com.badlogic.gdx.h.a.b.e implements Toggleable {
    /** Scale applied to the arrow texture and to the tip offset. */
    private static float scale = 3.5f;

    /** Extra vertical offset from the target's centre, set via {@link #setOffset}. */
    private int offset = 0;

    /** Reset by {@link #setOffset}; not read otherwise. */
    private int frame = 0;

    /** Accumulated time that drives the bob in act(). */
    private float phase = 0;

    /** Bob rate. */
    private float speed = 3;

    /** Picks full or zero alpha while the stage is a selected SelectableButton. */
    private boolean highlighted = false;

    /** Direction code: 2 points left, 8 right, 1 up, 4 down. */
    private int direction;

    /** Scratch vector used in act() to convert target coordinates. */
    private com.badlogic.gdx.math.Vector2 tempPosition;

    /** Actor this arrow follows. */
    private com.badlogic.gdx.h.a.b_2 target;

    /** Local position of the arrow's tip; computed once in the constructor. */
    private com.badlogic.gdx.math.Vector2 anchor;

    /**
     * @param game       screen handle for texture lookup.
     * @param target     actor the arrow tracks.
     * @param direction  2 = left, 8 = right, 1 = up, 4 = down.
     */
    public DirectionArrow(GameScreen game, com.badlogic.gdx.h.a.b_2 target, int direction) {
        this.direction = direction;
        // Pure decoration — every input event passes through to whatever's below.
        setTouchable(com.badlogic.gdx.h.a.i.disabled);
        this.tempPosition = new com.badlogic.gdx.math.Vector2();
        this.target = target;

        // Pick the matching arrow image for this direction.
        com.badlogic.gdx.graphics.g2d.o textureRegion;
        if (direction == 2) {
            textureRegion = game.loader.images.arrows.left;
        } else if (direction == 8) {
            textureRegion = game.loader.images.arrows.right;
        } else if (direction == 1) {
            textureRegion = game.loader.images.arrows.up;
        } else if (direction == 4) {
            textureRegion = game.loader.images.arrows.down;
        } else {
            textureRegion = null;
        }

        a(new com.badlogic.gdx.h.a.c.n(textureRegion));
        a(com.badlogic.gdx.utils.ah.f);
        a(1);
        // Size is the region size times scale, e.g. a 10×10 region becomes 35×35; the anchor below
        // reads this size, so it must come after.
        setSize(textureRegion.C * scale, textureRegion.D * scale);

        // The tip lies on the edge the arrow points to, 7 × scale in from the corner.
        this.anchor = new com.badlogic.gdx.math.Vector2();
        // With scale 3.5 the tip sits 24.5 units in from the corner, e.g. a left arrow 35 high has
        // its tip at (0, 10.5).
        if (direction == 2) {
            this.anchor.a(0.0f, getHeight() - scale * 7.0f);
        } else if (direction == 8) {
            this.anchor.a(getWidth(), getHeight() - scale * 7.0f);
        } else if (direction == 1) {
            this.anchor.a(scale * 7.0f, getHeight());
        } else if (direction == 4) {
            this.anchor.a(scale * 7.0f, 0.0f);
        }
        localToAscendantCoordinates(this, this.anchor);

        // Centre origin so the show and hide scaling happens about the middle rather than the
        // bottom-left corner.
        setOrigin(getWidth() / 2.0f, getHeight() / 2.0f);
    }

    /**
     * While the stage is a selected SelectableButton, draws at full alpha when
     * highlighted and at zero alpha otherwise; else uses the parent alpha.
     */
    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
        com.badlogic.gdx.h.a.h stage = getStage();
        boolean isChecked = (stage instanceof SelectableButton) && ((SelectableButton) stage).selected;

        // Zero alpha hides an unhighlighted arrow completely while the stage is a selected
        // SelectableButton.
        if (isChecked) {
            if (highlighted) {
                super.draw(batch, 1.0f);
            } else {
                super.draw(batch, 0.0f);
            }
        } else {
            super.draw(batch, parentAlpha);
        }
    }

    /** Sets the flag that {@link #draw} uses to choose the alpha. */
    @Override
    public final void setChecked(boolean on) {
        this.highlighted = on;
    }

    /** Sets the vertical offset from the target's centre. */
    public final void setOffset(int offset) {
        this.frame = 0;
        this.offset = offset;
    }

    /**
     * Position the arrow each frame: advance the bob phase, apply the
     * direction-specific bob offset, and place the tip at the target's centre.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        // At speed 3 and 60 frames per second the phase grows by 0.05 each frame.
        this.phase += delta * this.speed;
        // Bob distance between 0 and 15 px along the arrow's axis.
        float pingPongValue = GameUtils.pingPong(this.phase, 0.0f, 1.0f);
        float animValue = com.badlogic.gdx.math.Interpolation.d.apply(0.0f, 15.0f, pingPongValue);

        int direction = this.direction;
        float x;
        float dy;
        // Each bob moves the tip back against the way the arrow points: left shifts x by +0 to 15,
        // right by -0 to 15, up shifts y down and down shifts y up, so the tip never passes beyond
        // the target point in its pointing direction.
        if (direction == 2) {
            x = animValue;
            dy = 0.0f;
        } else if (direction != 8) {
            if (direction == 1) {
                x = 0.0f;
                dy = -animValue;
            } else if (direction == 4) {
                x = 0.0f;
                dy = animValue;
            } else {
                // A direction code other than 2, 8, 1 or 4 gets no bob.
                x = 0.0f;
                dy = 0.0f;
            }
        } else {
            animValue = -animValue;
            x = animValue;
            dy = 0.0f;
        }

        // Target centre plus the bob vector, in stage coordinates, minus the tip offset.
        this.tempPosition.a((this.target.getWidth() / 2.0f) + x,
                (this.target.getHeight() / 2.0f) + this.offset + dy);
        // The result is in stage coordinates and goes straight to setPosition, so this arrow's
        // parent must share the stage's coordinate space.
        this.target.localToStageCoordinates(this.tempPosition);
        this.tempPosition.b(this.anchor);
        this.setPosition(this.tempPosition.a, this.tempPosition.b);
    }

    /** Pop-in animation: scale up with a small overshoot. */
    public final void show() {
        // Scale starts at zero so the arrow grows in from nothing, overshooting to 1.1 before
        // settling at 1.0.
        this.setScale(0.0f, 0.0f);
        this.addAction(
                com.badlogic.gdx.h.a.a.a_2.a(
                        com.badlogic.gdx.h.a.a.a_2.b(1.1f, 1.1f, 0.3f, com.badlogic.gdx.math.Interpolation.f),
                        com.badlogic.gdx.h.a.a.a_2.b(1.0f, 1.0f, 0.2f, com.badlogic.gdx.math.Interpolation.d)));
    }

    /** Pop-out animation: scales the arrow down to zero. */
    public final void hide() {
        // Drops a running pop-in first so it cannot fight the shrink.
        this.clearActions();
        final DirectionArrow arrow = this;
        this.addAction(com.badlogic.gdx.h.a.a.a_2.a(
                com.badlogic.gdx.h.a.a.a_2.b(0.0f, 0.0f, 0.2f, com.badlogic.gdx.math.Interpolation.f),
                com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                    private BooleanState enabled = null;

                    @Override
                    public final void run() {
                    }
                }), com.badlogic.gdx.h.a.a.a_2.b()));
    }
}
