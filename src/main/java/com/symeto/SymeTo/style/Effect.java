package com.symeto.SymeTo.style;

/** The kinds of effect the stage and enemy scripts pick by name. */
public final class Effect {
    /** The entrance an enemy makes as it comes on: it fades in. */
    public static final int FADE_IN = 0;

    /** The scenery a stage scrolls behind its play field. */
    public static final class Scene {
        public static final int CLOUDS = 0;

        private Scene() {}
    }

    /** How a flash on the boss plays out: it fades. */
    public static final class Mode {
        public static final int FADE = 0;

        private Mode() {}
    }

    private Effect() {}
}
