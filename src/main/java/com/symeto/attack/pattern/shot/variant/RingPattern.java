package com.symeto.attack.pattern.shot.variant;

/** A ring of shots from an origin; Config is its size and look. */
public final class RingPattern {

    /**
     * count shots at speed spread over range (eased by curve) around origin, drawn in color at
     * depth.
     */
    public static final class Config extends com.symeto.content.patterns.bullets.shapes.ShardFactory.Params {
    }

    private RingPattern() {}
}
