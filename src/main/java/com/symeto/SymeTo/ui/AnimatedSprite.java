package com.symeto.SymeTo.ui;

/**
 * Displays a series of sprites as frames in an animation cycle.
 */
public final class AnimatedSprite extends com.badlogic.gdx.h.a.b.e {
    /**
     * An index of this AnimatedSprite's frame within the animation.
     */
    public int frameIndex = 0;

    /**
     * How far the frame index advances on each tick.
     */
    private int frameStep;

    /**
     * The animation whose frames are shown.
     */
    private com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o> animation;

    /**
     * A measure of time to determine when to advance to the next frame.
     */
    private float stateTime;

    /**
     * The drawable showing the current frame.
     */
    private com.badlogic.gdx.h.a.c.n image;

    /**
     * Whether the AnimatedSprite is paused or not.
     */
    boolean paused;

    /**
     * Creates an AnimatedSprite with the supplied animation and frame step.
     *
     * @param animation The animation to show in the sprite.
     * @param frameStep How far the frame index advances on each tick.
     */
    public AnimatedSprite(com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o> animation, int frameStep) {
        // The frame at time zero gives the sprite an image before act first runs.
        super(new com.badlogic.gdx.h.a.c.n(animation.a((float) 0)));

        this.animation = animation;

        this.frameStep = frameStep;

        image = (com.badlogic.gdx.h.a.c.n) this.a;
        paused = false;
    }

    @Override
    public void act(float delta) {
        // Time still builds up while paused, so after unpausing the frame advances on each call
        // until the backlog drains.
        stateTime += delta;

        // Advance at most once per sixtieth of a second.
        if (!paused && stateTime >= 0.016666668F) {
            frameIndex += frameStep;

            // Subtracting one interval keeps the remainder, but only one step is taken per call. A
            // delta of 0.05 leaves about 0.033, which the following calls step off.
            stateTime = stateTime - 0.016666668F;
        }

        // The image is reassigned on every call, even when paused or when the index did not move.
        image.a(animation.a(frameIndex));
        super.act(delta);
    }

    /** How far the frame index advances on each tick. */
    public final void setSpeed(int frameStep) {
        this.frameStep = frameStep;
    }
}
