/*
 * A tilted laser bullet whose two flags pick its direction of travel. mirrored tilts it -45
 * degrees instead of 45 and swaps left and right in every move. reversed adds a 40-unit vertical
 * step before the horizontal move and shortens that move from 70 to 40. The constructor sets
 * sprite, tints, tilt and layer, attaches the laser to body, and registers a listener that queues
 * a 10-frame shoot-and-fade sequence ending in a circle action. Callers then queue moves with
 * setSpeed and setDelay, colour transitions with addLayers, and fades with setFadeTime, fadeOut
 * and hideFor.
 */
package com.symeto.boss4;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.PositionOffsets;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.group.BulletGroup;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.events.ChangeListener;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class MirroredLaser extends Bullet
{
    /**
     * setSpeed and setDelay branch on both flags, and that includes the constructor's own setDelay
     * call.
     */
    private boolean mirrored, reversed;
    private int segments = 15;
    private Color startColor = Color.a;
    private Color midColor = Color.t;
    private Color endColor = Color.G;

    public MirroredLaser(GameScreen screen, GameStage stage, boolean mirrored, boolean reversed, Bullet2 body, boolean medium)
    {
        super(screen, stage);

        this.mirrored = mirrored;
        this.reversed = reversed;

        if (medium)
        {
            this.setSprite(sprites.laser.medium);
        }
        else
        {
            this.setSprite(sprites.laser.large);
        }

        this.setTint(startColor);
        this.advance(2f);

        if (mirrored)
        {
            // setDelay reads mirrored and reversed, which is why they are assigned first. With
            // segments at 15, this queues a left70 move with -15 as its frame argument, or up40
            // then left40 when reversed.
            this.setDelay(-this.segmentLength());
            this.rotateBy(-45f);
        }
        else
        {
            this.rotateBy(45f);
        }

        this.layer = GameConstants.layerFront;

        this.applyTint(midColor, 0f);

        body.attach(this);

        final MirroredLaser self = this;

        this.addListener(new ChangeListener()
        {
            @Override
            public void onChange(BulletGroup source)
            {
                self.beginSequence();
                self.addAction(self.triggers.shoot.create(self, 0f, 0f, 10, Interpolation.j));
                self.addAction(self.triggers.fade.create(self, 0f, 10, Interpolation.j));
                self.waitFrames(10);
                self.addAction(self.triggers.circle.create(self));
                self.endSequence();
            }
        });
    }

    public void addLayers()
    {
        // Both transitions run for 90 frames and start from endColor: shoot goes toward startColor
        // and burst goes toward midColor.
        this.addAction(actions.shoot.create(this, endColor, startColor, 90, Interpolation.j));
        this.addAction(actions.burst.create(this, endColor, midColor, 90, Interpolation.j));
    }

    /**
     * Queues the forward move over speed frames. For example, mirrored=false with reversed=true
     * and speed 20 queues down40 then left40, each over 20 frames. mirrored=true with
     * reversed=false queues only right70.
     */
    public void setSpeed(int speed)
    {
        if (mirrored)
        {
            if (reversed)
            {
                this.addAction(actions.delay.create(this, PositionOffsets.down40, speed, Interpolation.k_2));
            }
            this.addAction(actions.delay.create(this, reversed ? PositionOffsets.right40 : PositionOffsets.right70, speed, Interpolation.k_2));
        }
        else
        {
            if (reversed)
            {
                this.addAction(actions.delay.create(this, PositionOffsets.down40, speed, Interpolation.k_2));
            }

            this.addAction(actions.delay.create(this, reversed ? PositionOffsets.left40 : PositionOffsets.left70, speed, Interpolation.k_2));
        }
    }

    /**
     * Mirrors setSpeed with every direction inverted: up40 replaces down40, and left and right are
     * swapped. For example, mirrored=true with reversed=false and delay 30 queues a single left70
     * move over 30 frames.
     */
    public void setDelay(int delay)
    {
        if (mirrored)
        {
            if (reversed)
            {
                this.addAction(actions.delay.create(this, PositionOffsets.up40, delay, Interpolation.k_2));
            }
            this.addAction(actions.delay.create(this, reversed ? PositionOffsets.left40 : PositionOffsets.left70, delay, Interpolation.k_2));
        }
        else
        {
            if (reversed)
            {
                this.addAction(actions.delay.create(this, PositionOffsets.up40, delay, Interpolation.k_2));
            }

            this.addAction(actions.delay.create(this, reversed ? PositionOffsets.right40 : PositionOffsets.right70, delay, Interpolation.k_2));
        }

    }

    /** The frames fadeOut takes; the teleporter gives 30 when it places a turret and 40 after a teleport. */
    private int fadeTime;

    public final void setFadeTime(int frames)
    {
        fadeTime = frames;
    }

    /** Fades the laser out over fadeTime frames. */
    public final void fadeOut()
    {
        // fadeTime stays 0 until setFadeTime is called, so a fadeOut made earlier passes 0 frames.
        this.addAction(actions.fade.fadeTo(this, 0f, fadeTime, Interpolation.j));
    }

    /** Hides the laser for the given frames (while its owner warps out), then shows it again. */
    public final void hideFor(int frames)
    {
        this.beginSequence();
        this.addAction(actions.fade.hide(this));
        this.waitFrames(frames);
        this.addAction(actions.fade.show(this));
        this.endSequence();
    }

    /** The screen's action factories, under the name the shrink-and-fade listener reads them by. */
    final com.symeto.SymeTo.actions.ActionFactory2 triggers = this.actions;

    /** The laser's length in segments (15); the mirrored laser's extra delay move is set from it. */
    private int segmentLength()
    {
        return segments;
    }

    /** Turns the laser by degrees at once (its tilt). */
    private void rotateBy(float degrees)
    {
        // Adds to the current rotation, so the constructor's single call leaves the laser 45
        // degrees either side of its starting rotation.
        this.setRotation(this.getRotation() + degrees);
    }
}
