package com.symeto.SymeTo.entity.sprite;

import com.badlogic.gdx.graphics.g2d.o;
import com.symeto.SymeTo.bullet.Callbacks.DualArgCallback;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

/**
 * A drawn entity that moves on the stage and hits enemies (BarrageAttack): it carries a palette
 * index, an overlay sprite and the listeners told of each hit.
 */
public abstract class MovingSprite extends ManagedEntity {

    /** The palette entry the sprite is drawn with (the attack's colour id). */
    public int paletteIndex;

    protected MovingSprite(GameScreen game, GameStage stage) {
        super(game, stage, 0);
    }

    public final void setPaletteIndex(int index) {
        this.paletteIndex = index;
    }

    /** The sprite drawn over the body (setOverlaySprite). */
    public final void setOverlay(o region) {
        setOverlaySprite(region);
    }

    /** Told of every enemy this sprite hits (addAction with the hit callback). */
    public final void addHitListener(DualArgCallback listener) {
        addAction(listener);
    }

    /** Starts the sprite's effects once it is parented and placed (spawnEffects). */
    public final void initEffects() {
        spawnEffects();
    }
}
