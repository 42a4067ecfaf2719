/*
 * Shows a warning stripe that fades in, stays for a delay the caller gives, then fades out and
 * removes itself. pause() clears that schedule and runs only the fade-out and removal.
 */
package com.symeto.patterns.aimed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class DelayedShot extends Bullet {
    public DelayedShot(GameScreen s, GameStage stg, int delay) {
        super(s, stg);
        completed = false;
        setRegion(atlas.warning.stripes.stripe);
        setColor(Color.o);
        setAlpha(0f);
        // Both sides are twice the stage area height plus 100, so an area height of 400 gives a
        // 900 by 900 sprite.
        setSize(stg.area.height * 2f + 100f, stg.area.height * 2f + 100f);
        layer = GameConstants.WARNING_LAYER;

        beginSequence();
        addAction(actions.tweens.alphaTo((TransformActor) this, 0.15f, 300, (Interpolation) Interpolation.k_2));
        waitFrames(10);
        // With a delay of 50, the two waits add up to 60 frames before the fade-out action.
        waitFrames(delay);
        addAction(actions.tweens.alphaTo((TransformActor) this, 0f, 10, (Interpolation) Interpolation.j));
        waitFrames(10);
        addAction(actions.lifecycle.remove(this));
        endSequence();
    }

    @Override
    public final void pause() {
        clearActions();
        beginSequence();
        addAction(actions.tweens.alphaTo((TransformActor) this, 0f, 10, (Interpolation) Interpolation.j));
        waitFrames(10);
        addAction(actions.lifecycle.remove(this));
        endSequence();
    }
}
