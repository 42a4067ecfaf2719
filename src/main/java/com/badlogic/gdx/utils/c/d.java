package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.graphics.glutils.h;
import com.badlogic.gdx.h.a.c.k;
import com.badlogic.gdx.i;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.r;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.u;

/** A viewport maps a virtual world of a given size onto an area of the screen through its camera. */
public abstract class d extends com.badlogic.gdx.utils.viewport.Viewport {

    // The camera (a), world size (b, c) and screen area (d, e, f, g) are the library viewport's
    // fields, so scene2d's Stage, which takes a library viewport, sees the same values.
    private final u h_3 = new u();

    /**
     * Apply the state set in this viewport
     */
    public final void a(boolean centerCamera) {
        // d and e are the screen offsets of the area and f and g its size in pixels, all set by
        // subclasses before this runs.
        h.b(d, e, f, g);
        a.j = b;
        a.k = c;
        // With a world of 800 by 480 this passes (400, 240).
        if (centerCamera) a.a.a(b / 2f, c / 2f, 0f);
        a.a();
    }

    /**
     * Configures the camera for the given screen size.
     * @param centerCamera whether the camera should be centered at (world width / 2, world height / 2)
     */
    public void a(int screenWidth, int screenHeight, boolean centerCamera) {
        // This base version ignores the screen size and applies the current area as it is.
        // Subclasses compute the area first.
        a(centerCamera);
    }

    /**
     * Transforms the given point through the camera using this viewport's screen area.
     * @param point the point to be transformed
     * @return the object that was passed in
     */
    public final Vector2 a(Vector2 point) {
        // The scratch vector h_3 is shared by both transforms. z is fixed at 1, and only x and y
        // are copied back into the point.
        h_3.a(point.a, point.b, 1f);
        a.a(h_3, d, e, f, g);
        point.a(h_3.a, h_3.b);
        return point;
    }

    /**
     * Transforms the given point through the camera's reverse mapping using this viewport's screen area.
     * @param point the point to be transformed
     * @return the object that was passed in
     */
    public final Vector2 b(Vector2 point) {
        h_3.a(point.a, point.b, 1f);
        a.b(h_3, d, e, f, g);
        point.a(h_3.a, h_3.b);
        return point;
    }

    /**
     * Computes the scissor area for the given transform and area within this viewport.
     */
    public final void a(Matrix4 batchTransform, r area, r scissor) {
        k.a(a, d, e, f, g, batchTransform, area, scissor);
    }

    /**
     * The top gutter is the area between the top of the window and the top of the world.
     */
    public final int a() {
        // Example: with i.b.c() at 600, e at 50 and g at 500, the gutter is 50 pixels.
        return i.b.c() - (e + g);
    }
}
