package com.symeto.attack.pattern.shot;

import com.symeto.SymeTo.render.RenderMode;

/** A plain shot pattern; Config is how its shots look and move. */
public final class ShotPattern {

    /** The shots' speed, how they are drawn and their depth (DepthLayers). */
    public static final class Config {
        public float speed;
        public RenderMode renderMode = RenderMode.NORMAL;
        public int depth;
    }

    private ShotPattern() {}
}
