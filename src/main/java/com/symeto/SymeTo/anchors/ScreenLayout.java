/*
 * Precomputes a set of RectGenerator instances from one ViewportSize and offers four factory
 * methods that build more on demand. Each field is built once in the constructor from the size's
 * height and width at that moment. The factory methods read the stored size on every call, so a
 * size that changes later affects only them. Every constructor call here passes the viewport's
 * height before its width, and each half uses a centre offset of a quarter of the dimension it
 * halves.
 */
package com.symeto.SymeTo.anchors;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.debug.ViewportSize;
import com.symeto.SymeTo.geometry.RectGenerator;

// Rectangles laid out relative to the viewport size
public final class ScreenLayout {
    public RectGenerator screenRect;
    private RectGenerator inset100Rect;
    private RectGenerator inset200Rect;
    public RectGenerator outerRect;
    /**
     * Kept so the factory methods can derive their arguments from half the viewport's height and
     * width at call time.
     */
    private ViewportSize screenSize;
    public RectGenerator rect100;
    private RectGenerator rect200;
    private RectGenerator rect300;
    private RectGenerator bottomHalf;
    private RectGenerator bottomHalfInset;
    private RectGenerator topHalf;
    private RectGenerator topHalfInset;
    public RectGenerator topHalfInset200;
    public RectGenerator topHalfInset400;
    public RectGenerator topHalfShifted;
    private RectGenerator leftHalf;
    private RectGenerator leftHalfInset;
    private RectGenerator rightHalf;
    private RectGenerator rightHalfInset;

    public ScreenLayout(ViewportSize viewportSize) {
        this.screenRect = new RectGenerator(new Vector2(0, 0), viewportSize.height, viewportSize.width);
        // The inset variants subtract the same amount from both size arguments, and outerRect adds
        // 200 to both instead.
        this.inset100Rect = new RectGenerator(new Vector2(0, 0), viewportSize.height - 100, viewportSize.width - 100);
        this.inset200Rect = new RectGenerator(new Vector2(0, 0), viewportSize.height - 200, viewportSize.width - 200);
        this.outerRect = new RectGenerator(new Vector2(0, 0), viewportSize.height + 200, viewportSize.width + 200);

        this.screenSize = viewportSize;

        this.rect100 = new RectGenerator(new Vector2(0, 0), 100, 100);
        this.rect200 = new RectGenerator(new Vector2(0, 0), 200, 200);
        this.rect300 = new RectGenerator(new Vector2(0, 0), 300, 300);

        // Example with height 720 and width 1280: bottomHalf gets offset (0, -320) and sizes 720
        // and 640, and topHalf gets the same sizes with offset (0, 320).
        this.bottomHalf = new RectGenerator(new Vector2(0, -viewportSize.width / 4.0F), viewportSize.height, viewportSize.width / 2.0F);
        this.bottomHalfInset = new RectGenerator(new Vector2(0, -viewportSize.width / 4.0F), viewportSize.height - 100, viewportSize.width / 2.0F - 100);

        this.topHalf = new RectGenerator(new Vector2(0, viewportSize.width / 4.0F), viewportSize.height, viewportSize.width / 2.0F);
        this.topHalfInset = new RectGenerator(new Vector2(0, viewportSize.width / 4.0F), viewportSize.height - 100, viewportSize.width / 2.0F - 100);

        this.topHalfInset200 = new RectGenerator(new Vector2(0, viewportSize.width / 4.0F), viewportSize.height - 200, viewportSize.width / 2.0F - 200);
        // topHalfInset400 keeps the 200 cut on the height argument but takes 400 off the halved
        // width, and topHalfShifted uses the same sizes with its offset 50 lower than topHalf's.
        this.topHalfInset400 = new RectGenerator(new Vector2(0, viewportSize.width / 4.0F), viewportSize.height - 200, viewportSize.width / 2.0F - 400);
        this.topHalfShifted = new RectGenerator(new Vector2(0, viewportSize.width / 4.0F - 50), viewportSize.height - 200, viewportSize.width / 2.0F - 400);

        // With the same 720 by 1280 size, leftHalf gets offset (-180, 0) and sizes 360 and 1280,
        // and rightHalf gets the mirrored offset (180, 0).
        this.leftHalf = new RectGenerator(new Vector2(-viewportSize.height / 4.0F, 0), viewportSize.height / 2.0F, viewportSize.width);
        this.leftHalfInset = new RectGenerator(new Vector2(-viewportSize.height / 4.0F, 0), viewportSize.height / 2.0F - 100, viewportSize.width - 100);

        this.rightHalf = new RectGenerator(new Vector2(viewportSize.height / 4.0F, 0), viewportSize.height / 2.0F, viewportSize.width);
        this.rightHalfInset = new RectGenerator(new Vector2(viewportSize.height / 4.0F, 0), viewportSize.height / 2.0F - 100, viewportSize.width - 100);
    }

    /**
     * With height 720, width 1280, top 10, left 20, width 50 and height 30, the call receives
     * -350, 340, 50 and 610.
     */
    public RectGenerator topLeftRect(float top, float left, float width, float height) {
        return new RectGenerator(-screenSize.height / 2.0F + top, screenSize.height / 2.0F - left, width, screenSize.width / 2.0F - height);
    }

    /**
     * The first two arguments sit 50 in from each end of the height span, the third is leftOffset
     * past the negative half-width, and the fourth is fixed at -200.
     */
    public RectGenerator bottomBar(float leftOffset) {
        return new RectGenerator(-screenSize.height / 2.0F + 50, screenSize.height / 2.0F - 50, -screenSize.width / 2.0F + leftOffset, -200);
    }

    public RectGenerator bottomLeftRect(float top, float left, float width, float height) {
        return new RectGenerator(-screenSize.height / 2.0F + top, screenSize.height / 2.0F - left, -screenSize.width / 2.0F + width, screenSize.width / 2.0F - height);
    }

    /**
     * The last two arguments are both half the viewport width minus size.
     */
    public RectGenerator topLeftSquare(float top, float left, float size) {
        return new RectGenerator(-screenSize.height / 2.0F + top, screenSize.height / 2.0F - left, screenSize.width / 2.0F - size, screenSize.width / 2.0F - size);
    }
}
