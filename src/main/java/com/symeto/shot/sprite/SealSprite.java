package com.symeto.shot.sprite;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.SpritePool;
import com.symeto.SymeTo.style.SpriteStyle;

/** A seal ring drawn from image at the given scale, turned and faded in by its owner. */
public class SealSprite extends Bullet {
    public final SpritePool image;
    public final SpriteStyle style;
    public final boolean flipped;

    public SealSprite(GameScreen game, GameStage stage, SpritePool image, SpriteStyle style, float scale, boolean flipped) {
        super(game, stage);
        this.image = image;
        this.style = style;
        this.flipped = flipped;
        setScale(scale);
    }

    /** Turns the seal by degrees over frames. */
    public final void rotate(float degrees, int frames, Interpolation path) {
        addAction(actions.motion.rotateBy(this, degrees, frames, path));
    }

    /** Fades the seal in to full opacity over frames. */
    public final void fadeIn(int delay, int frames, Interpolation path) {
        addAction(actions.visuals.fadeIn(this, delay, frames, path));
    }
}
