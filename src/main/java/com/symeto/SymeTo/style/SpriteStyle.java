package com.symeto.SymeTo.style;

/** How a decorative sprite is drawn. */
public enum SpriteStyle {
    /** A magic seal (a rotating ring drawn around a boss). */
    SEAL
}
