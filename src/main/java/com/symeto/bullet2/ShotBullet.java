package com.symeto.bullet2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.SpriteSequence;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class ShotBullet
extends Bullet {
    public float scale4 = 0.0f;
    private final ColorScheme colorScheme;
    private final float baseSize;

    public ShotBullet(GameScreen screen, GameStage stage, SpriteSequence sprites, ColorScheme colors, float size, boolean isRow) {
        super(screen, stage);
        this.colorScheme = colors;
        this.baseSize = size;
        // For blended sequences the base/overlay pairing is reversed. The overlay gets the "to"
        // frames and the base gets the "from" frames.
        if (sprites.blended) {
            this.setOverlayFrames(sprites.toSprites);
            this.setFrames(sprites.fromSprites);
        } else {
            this.setSprite(sprites.toSprite);
            this.setOverlaySprite(sprites.fromSprite);
        }
        this.underlaySprite = screen.loader.sprites.shotUnderlay;
        this.setColor(colors.glow);
        this.layer = GameConstants.SHOT_LAYER;
        if (isRow) {
            // Row shots are queued for removal as soon as they are built.
            this.queueForRemoval();
        }
    }

    @Override
    public final void setGlowRadius(float angle) {
        super.setGlowRadius(angle * 0.8f);
    }

    @Override
    public final void setGlow(Color color, float alpha) {
        super.setGlow(color, alpha * 0.8f);
    }

    @Override
    public final void updateTargetLine() {
        // A nonzero scale4 turns the bullet by that amount on every update, before the base logic
        // runs. Zero skips the turn.
        if (this.scale4 != 0.0f) {
            this.addAngle(this.scale4);
        }
        super.updateTargetLine();
    }

    /**
     * Starts invisible and fades alpha up to baseSize over count frames. Glow starts at Color.e
     * and shifts to the scheme's glow color.
     */
    public final void aimedBurst(float angle, int count, Interpolation easing) {
        this.setSize(angle, angle);
        this.setAlpha(0.0f);
        this.addAction(BulletActions.transform.alphaTo((TransformActor)this, this.baseSize, count, easing));
        this.setGlow(Color.e, angle * 2.0f);
        this.addAction(BulletActions.glow.colorTo(this, this.colorScheme.glow, count, easing));
    }

    /**
     * Like aimedBurst, but with a fixed 30-frame fade and the glow left at Color.e.
     */
    public final void aimedRing(float angle, Interpolation easing) {
        this.setSize(angle, angle);
        this.setAlpha(0.0f);
        this.addAction(BulletActions.transform.alphaTo((TransformActor)this, this.baseSize, 30, easing));
        this.setGlow(Color.e, angle * 2.0f);
    }

    /**
     * Waits count frames, then fades alpha and glow together over frames. The second wait keeps
     * removal from firing before both fades end.
     */
    public final void radialBurst(int count, int frames, Interpolation easing) {
        this.beginSequence();
        this.waitFrames(count);
        this.addAction(SequenceActions.transform.alphaTo((TransformActor)this, 0.0f, frames, easing));
        this.addAction(SequenceActions.glow.colorTo(this, Color.e, frames, easing));
        this.waitFrames(frames);
        this.addAction(SequenceActions.lifecycle.remove(this));
        this.endSequence();
    }

    /**
     * Grows from size 0 to spiralAngle and opens the glow radius from 0 toward spiralAngle × 2,
     * both over frames.
     */
    public final void spiralBurst(float spiralAngle, int frames, Interpolation easing) {
        this.setSize(0.0f, 0.0f);
        this.addAction(BulletActions.transform.sizeTo(this, spiralAngle, spiralAngle, frames, easing));
        this.setAlpha(this.baseSize);
        this.setGlow(this.colorScheme.glow, 0.0f);
        this.addAction(BulletActions.glow.radiusTo(this, spiralAngle * 2.0f, frames, easing));
    }

    public final void spiralRing(float spiralAngle, int frames, Interpolation easing) {
        this.setSize(0.0f, 0.0f);
        this.addAction(BulletActions.transform.sizeTo(this, spiralAngle, spiralAngle, frames, easing));
        this.setAlpha(this.baseSize);
    }

    /**
     * Waits count frames, then shrinks the size and glow radius to 0. Removal waits for the shrink
     * to finish.
     */
    public final void waveBurst(int count, int frames, Interpolation easing) {
        this.beginSequence();
        this.waitFrames(count);
        this.addAction(SequenceActions.transform.sizeTo(this, 0.0f, 0.0f, frames, easing));
        this.addAction(SequenceActions.glow.radiusTo(this, 0.0f, frames, easing));
        this.waitFrames(frames);
        this.addAction(SequenceActions.lifecycle.remove(this));
        this.endSequence();
    }

    @Override
    public final void pause() {
        // Drops every pending action, including any queued removal, then fades out over 20 frames
        // and removes the bullet.
        this.clearActions();
        this.beginSequence();
        this.addAction(SequenceActions.transform.alphaTo((TransformActor)this, 0.0f, 20, (Interpolation)Interpolation.j));
        this.addAction(SequenceActions.glow.colorTo(this, Color.e, 20, Interpolation.j));
        this.waitFrames(20);
        this.addAction(SequenceActions.lifecycle.remove(this));
        this.endSequence();
    }


    /** The ring spawns' name for radialBurst: waits, then fades out over frames and is removed. */
    public final void fadeOut(int delay, int frames, Interpolation easing) {
        this.radialBurst(delay, frames, easing);
    }

    /** The shot tasks' names for the entrances and exits above, by their matching arguments. */
    public final void spiralIn(float size, int frames, Interpolation easing) {
        this.spiralBurst(size, frames, easing);
    }

    public final void waveOut(int delay, int frames, Interpolation easing) {
        this.waveBurst(delay, frames, easing);
    }

    public final void growTo(float size, int frames, Interpolation easing) {
        this.spiralRing(size, frames, easing);
    }

    public final void growIn(float size, int frames) {
        this.spiralRing(size, frames, Interpolation.a);
    }

    public final void fadeTo(int delay, int frames, Interpolation easing) {
        this.radialBurst(delay, frames, easing);
    }

    /** growTo under the ring parts' name: grows from 0 to size over frames. */
    public final void growIn(float size, int frames, Interpolation easing) {
        this.spiralRing(size, frames, easing);
    }

    /** Waits delay frames, then fades out over frames and is removed (radialBurst). */
    public final void scheduleFade(int frames, int delay, Interpolation easing) {
        this.radialBurst(delay, frames, easing);
    }

    /** The spell patterns' names: grow is growTo (from 0 to size), fade is fadeTo (wait, fade, remove). */
    public final void grow(float size, int frames, Interpolation easing) {
        this.spiralRing(size, frames, easing);
    }

    public final void fade(int delay, int frames, Interpolation easing) {
        this.radialBurst(delay, frames, easing);
    }

    /** A beam that widens from 0 to width over frames, at full alpha. */
    public final void growWidth(float width, int frames, Interpolation easing) {
        this.setWidth(0.0f);
        this.addAction(BulletActions.transform.widthTo(this, width, frames, easing));
        this.setAlpha(this.baseSize);
    }

    /** A beam that lengthens from 0 to length over frames, at full alpha. */
    public final void growLength(float length, int frames, Interpolation easing) {
        this.setLength(0.0f);
        this.addAction(BulletActions.transform.lengthTo(this, length, frames, easing));
        this.setAlpha(this.baseSize);
    }

    /** aimedBurst under the spell emitters' name for their glow (burst.pulse(50f, 10, path)). */
    public final void pulse(float size, int count, Interpolation easing) {
        aimedBurst(size, count, easing);
    }

    /** Makes the glow visible (burst.show() once it is attached). */
    public final void show() {
        this.setVisible(true);
    }

    /** radialBurst under the hit bursts' name (bullet.fadeAfter(120, 20, path)): waits, fades out and is removed. */
    public final void fadeAfter(int count, int frames, Interpolation easing) {
        radialBurst(count, frames, easing);
    }
}
