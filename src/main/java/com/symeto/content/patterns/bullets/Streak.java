package com.symeto.content.patterns.bullets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.o;

/** A streak left behind a moving shot. */
public final class Streak {

    /** How a streak is drawn: its width, colour and sprite. */
    public static final class Style {
        public int width;
        public Color color;
        public o sprite;
    }

    private Streak() {}
}
