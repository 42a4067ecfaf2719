/*
 * A glowing, half-scale, 3000-unit sprite drawn on the fairy layer that removes itself after a
 * timed sequence. The constructor queues 10 + endFrame + 20 frames of waiting and then a despawn,
 * and pause replaces the queued events with a ten-frame fade.
 */
package com.symeto.boss5;

import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class SpinningFairy extends Bullet {
    public SpinningFairy(GameScreen screen2, GameStage stage, final int endFrame) {
        super(screen2, stage);
        this.completed = false;
        // Field initializers run right after super returns, so assets2 already holds this.assets
        // when this line runs.
        setShader(assets2.shaders.glow);
        setScale(0.5f);
        setSize(3000.0f, 3000.0f);
        this.layer = GameConstants.FAIRY_LAYER;
        this.visible = true;
        // With endFrame 100, the sequence waits 10 + 100 + 20 = 130 frames before the despawn
        // runs.
        beginSequence();
        waitFrames(10);
        waitFrames(endFrame);
        waitFrames(20);
        addAction(spriteFactory.lifecycle.despawn(this));
        endSequence();
    }

    // Fades the fairy out over ten frames.
    @Override
    public final void pause() {
        // Clearing events first drops the queued despawn sequence so that only the fade remains.
        clearEvents();
        addAction(spriteFactory.tweens.fadeTo((TransformActor) this, 0.0f, 10, (com.badlogic.gdx.math.Interpolation) com.badlogic.gdx.math.Interpolation.j));
        waitFrames(10);
    }

    /** The game's assets, under the name this fairy reads them by (the loader, as assets). */
    private final com.symeto.SymeTo.assets.GameAssets assets2 = this.assets;
}
