package com.symeto.attack.pattern.shot;

import com.symeto.SymeTo.render.RenderMode;
import com.symeto.effects.AimedShot;

/** A plain shot pattern; Config is how its shots look and move. */
public final class ShotPattern {

    /**
     * The shots' settings (AimedShot.Params), with how they are drawn (renderMode) and their depth
     * (DepthLayers) as the boss patterns set them.
     */
    public static final class Config extends AimedShot.Params {
        public RenderMode renderMode = RenderMode.NORMAL;
        public int depth;
    }

    private ShotPattern() {}
}
