package com.symeto.bullet2;

import com.badlogic.gdx.graphics.g2d.m;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

public final class DampedBullet
extends Bullet {
    private final Bullet source;

    public DampedBullet(GameScreen game, GameStage stage, Bullet source) {
        super(game, stage);
        this.source = source;
    }

    @Override
    public final void getLoader() {
        super.getLoader();
        // Shrinks the drawn size with the source's opacity, by at most a quarter
        float factor0 = Math.min(this.source.getOpacity() * 0.002f, 0.25f);
        float reduction = 1.0f - factor0;
        this.drawHeight *= reduction;
        this.drawWidth *= reduction;
    }

    @Override
    public final void renderFront(m spriteBatch) {
        // Drawn only while the source is active. Updates still run either way.
        if (this.source.isActive()) {
            super.renderFront(spriteBatch);
        }
    }
}
