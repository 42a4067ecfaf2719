package com.symeto.SymeTo.assets;

import com.badlogic.gdx.graphics.g2d.o;

/** The turret sprites read as assets.turret: the light one and the heavy (upgraded) one. Set by ContentSets.load. */
public final class TurretRegions {
    public o light, heavy;
}
