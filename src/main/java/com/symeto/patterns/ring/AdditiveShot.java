/*
 * Plays a flash that grows from zero size to 3000 by 3000 over 20 frames and then holds for 10
 * plus duration frames. It then attaches itself to the given parent, moves to (0, 0), shrinks back
 * to zero over 20 frames and removes itself. pause() replaces all of that with a 10-frame fade to
 * zero alpha followed by removal. draw() wraps the normal draw between two calls on the batch.
 */
package com.symeto.patterns.ring;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.logic.action.factory.BasicActions;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class AdditiveShot extends Bullet {
    public AdditiveShot(GameScreen s, GameStage stg, Bullet2 parent, int duration) {
        super(s, stg);
        completed = false;
        setRegion(atlas.effects.flash);
        setAlpha(1f);
        setSize(0f, 0f);
        layer = GameConstants.LAYER_BULLETS_FRONT;
        drawable = true;

        beginSequence();
        addAction(actions.tweens.sizeTo(this, 3000f, 3000f, 20, Interpolation.a));
        waitFrames(10);
        waitFrames(duration);
        addAction(actions.basics.attachTo(this, parent));
        BasicActions basics = actions.basics;
        // The move action is taken from the pool and filled in field by field, including the
        // shared context, rather than built by a factory method.
        BasicActions.MoveTo moveTo = basics.movePool.obtain();
        moveTo.target = this;
        moveTo.x = 0f;
        moveTo.y = 0f;
        moveTo.context = basics.context;
        addAction(moveTo);
        addAction(actions.tweens.sizeTo(this, 0f, 0f, 20, Interpolation.a));
        waitFrames(20);
        addAction(actions.lifecycle.remove(this));
        endSequence();
    }

    @Override
    public final void pause() {
        clearActions();
        beginSequence();
        addAction(actions.tweens.alphaTo(this, 0f, 10, (Interpolation) Interpolation.j));
        waitFrames(10);
        addAction(actions.lifecycle.remove(this));
        endSequence();
    }

    @Override
    public final void draw(m batch) {
        // inverting blend while drawing, then back to normal alpha blending
        batch.a(775, 771);
        super.draw(batch);
        batch.a(770, 771);
    }
}
