package com.symeto;

import com.badlogic.gdx.graphics.g2d.o;

/** Regions of the boss scripts' own atlas: the effects played on shots and the shots' sprites. */
public final class UserAtlas {
    public static o burstEffect;
    public static o dashEffect;
    public static o trailSprite;
    public static com.symeto.SymeTo.sprite.PoolSprite shardSprite;

    private UserAtlas() {}
}
