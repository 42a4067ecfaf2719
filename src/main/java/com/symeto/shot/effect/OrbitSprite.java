package com.symeto.shot.effect;

import com.badlogic.gdx.graphics.Color;
import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.SpritePool;

/**
 * A ring sprite kept around a centre (a summoned phase) at the given radius, turning by spin
 * degrees per frame; two of them with opposite spins counter-rotate.
 */
public class OrbitSprite extends Bullet {
    public final Bullet center;
    public final Color tint;
    public final SpritePool texture;
    public final int radius;
    public final int spin;
    /** Opacity of the ring. */
    public float alpha;

    public OrbitSprite(GameScreen screen, GameStage stage, Bullet center, Color tint, SpritePool texture, int radius, int spin) {
        super(screen, stage);
        this.center = center;
        this.tint = tint;
        this.texture = texture;
        this.radius = radius;
        this.spin = spin;
    }
}
