/*
 * Runs a ring effect set up in a single addAction call. The call gives the ring a 10-frame expiry
 * and graze cooldown, its textures, color, layer and full opacity. It then queues a sequence that
 * grows the ring to size over count frames while moving it up by half that size. When innerCount
 * is positive, the ring waits, shrinks back down over innerCount frames and removes itself.
 */
package com.symeto.shot.pattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.bullet.entity.FadingEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

public final class RingShot extends FadingEntity {

    public RingShot(GameScreen playScreen, GameStage stage) {
        super(playScreen, stage);
    }

    public final RingShot addAction(RingShot.RingParams p) {
        setVariant(p.speed);
        setOffset(0f, 0f);
        grazeCooldown = 10;
        expireAfter(10);
        setTexture(Assets.Regions.RING_BODY);
        setColor(p.color);
        setOverlay(Assets.Regions.RING_OVERLAY);
        setOpacity(1f);
        layer = p.layer;
        setThickness(0f);
        beginSequence();


        attach(Sequence.Size.sizeTo(this, p.size, p.count, p.curve));
        attach(Sequence.Size.radiusTo(this, p.radius, 1, p.curve));
        // Moves up by half the size: size 40 moves 20, which the collapse later undoes with a
        // matching move down.
        attach(Sequence.Motion.moveBy(this, new Vector2(0f, 1f).b(p.size / 2f), p.count, p.curve));

        // optional collapse back to the origin after the hold time, then removal
        if (p.innerCount > 0) {
            // Waits for the grow steps plus the hold: count 20 and offset 10 give 30 frames before
            // the collapse.
            waitFrames(p.count + p.offset);


            attach(Sequence.Size.sizeTo(this, 0f, p.innerCount, p.innerCurve));
            attach(Sequence.Motion.moveBy(this, new Vector2(0f, -1f).b(p.size / 2), p.innerCount, p.innerCurve));


            waitFrames(p.innerCount);


            attach(Sequence.Life.remove(this));
        }
        endSequence();
        return this;
    }

    public static final class RingParams {
        public int speed;
        public Color color;
        public Interpolation curve;

        public int layer;
        public int count;
        public float radius;
        public float size;

        public int innerCount;
        public Interpolation innerCurve;
        public float delayScale;

        public int offset;
    }

    /** Draws region over the body, as setOverlayRegion. */
    public final void setOverlay(com.badlogic.gdx.graphics.g2d.o region) {
        setOverlayRegion(region);
    }
}
