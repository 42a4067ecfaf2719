package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ah;

/** A viewport that scales the world using {@link ah}, with the resulting viewport centered on the screen. */
public class c extends d {

    private ah h;

    public c(ah scaling, float worldWidth, float worldHeight) {
        this(scaling, worldWidth, worldHeight, new j());
    }

    public c(ah scaling, float worldWidth, float worldHeight, com.badlogic.gdx.graphics.a_2 camera) {
        this.h = scaling;
        this.b = worldWidth;
        this.c = worldHeight;
        this.a = camera;
    }

    @Override
    public void a(int screenWidth, int screenHeight, boolean centerCamera) {
        // Integer halving gives any odd leftover pixel to the right or top side: a screen of 801
        // and a viewport of 800 give offset 0. A viewport larger than the screen gives a negative
        // offset.
        Vector2 scaled = h.a(b, c, screenWidth, screenHeight);
        int viewportWidth = Math.round(scaled.a);
        int viewportHeight = Math.round(scaled.b);
        d = (screenWidth - viewportWidth) / 2;
        e = (screenHeight - viewportHeight) / 2;
        f = viewportWidth;
        g = viewportHeight;
        a(centerCamera);
    }
}
