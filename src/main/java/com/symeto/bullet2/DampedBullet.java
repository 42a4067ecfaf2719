package com.symeto.bullet2;

import com.badlogic.gdx.graphics.g2d.m;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

public final class DampedBullet
extends Bullet {
    private final Bullet source;
    /** The size the bullet is drawn at this frame: its size, shrunk by getLoader. */
    private float drawWidth, drawHeight;

    public DampedBullet(GameScreen game, GameStage stage, Bullet source) {
        super(game, stage);
        this.source = source;
    }

    @Override
    public final void getLoader() {
        super.getLoader();
        this.drawWidth = this.width;
        this.drawHeight = this.height;
        // Shrinks the drawn size with the source's opacity, by at most a quarter
        float factor0 = Math.min(this.source.getOffsetY() * 0.002f, 0.25f);
        float reduction = 1.0f - factor0;
        this.drawHeight *= reduction;
        this.drawWidth *= reduction;
        // Kept centred on the bullet at the shrunk size.
        this.halfWidth = this.drawWidth / 2.0f;
        this.halfHeight = this.drawHeight / 2.0f;
        this.drawX = this.worldPosition.a - this.halfWidth;
        this.drawY = this.worldPosition.b - this.halfHeight;
        // renderFront draws at this size and then gives the bullet back its own.
        this.width = this.drawWidth;
        this.height = this.drawHeight;
    }

    @Override
    public final void renderFront(m spriteBatch) {
        // Drawn only while the source is active. Updates still run either way.
        if (this.source.isActive()) {
            // Drawn at the size getLoader shrinks it to; the bullet's own size is kept for the
            // next frame.
            final float fullWidth = this.width, fullHeight = this.height;
            super.renderFront(spriteBatch);
            this.width = fullWidth;
            this.height = fullHeight;
        }
    }
}
