package com.symeto.SymeTo.patterns.boss.charge;

import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;

/** The ring blast a boss charges before it fires. */
public final class RingBlast {
    /**
     * The charge aura's settings (radius, speed, duration) with the ring's own: its colors, the
     * shots' count and the ring's shape.
     */
    public static class BlastParams extends SpellCardEffects.BlastParams {
        public ColorScheme color;
        public int count;
        public com.badlogic.gdx.graphics.g2d.o shape;
    }

    private RingBlast() {}
}
