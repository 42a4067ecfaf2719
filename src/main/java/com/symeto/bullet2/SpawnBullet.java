package com.symeto.bullet2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class SpawnBullet
extends Bullet {
    public SpawnBullet(GameScreen screen, GameStage stage, SpawnParams params) {
        super(screen, stage);
        params.settle();
        Bullet line = new Bullet(screen, stage);
        // The line spans the full stage height, centered vertically at x = 0.
        line.setPosition(0.0f, stage.stageSize.height / 2.0f);
        line.setSprite(screen.loader.sprites.spawnLine);
        line.setSize(params.width, stage.stageSize.height);
        line.setColor(params.color);
        line.layer = GameConstants.SPAWN_LINE_LAYER;
        line.setAlpha(params.alpha);
        line.beginSequence();
        line.addAction(SequenceActions.transform.widthTo((TransformActor)line, 0.0f, params.duration, params.shrinkEasing));
        line.addAction(SequenceActions.transform.alphaTo((TransformActor)line, 0.0f, params.duration, params.fadeEasing));
        // Waits the full duration so removal follows both the shrink and the fade.
        line.waitFrames(params.duration);
        line.addAction(SequenceActions.lifecycle.remove(line));
        line.endSequence();
        line.setParent(this);
        line.queueForRemoval();
        this.addAction(BulletActions.lifecycle.spawn(line));
        // This bullet's lifetime follows the line child it spawned.
        this.addAction(BulletActions.conditions.removeWhenChildrenDone(this));
    }

    /**
     * Only alpha has a default of 1. The color and easings start null and the duration starts at
     * 0.
     */
    public static class SpawnParams {
        public Color color;
        public float width;
        public int duration;
        public Interpolation shrinkEasing;
        public Interpolation fadeEasing;
        public float alpha = 1.0f;

        // The same settings under the names other scripts set them by; settle() carries those
        // that were set into the fields above before the bullet is built.
        /** The line's width. */
        public float radius = -1.0f;
        /** The shrink and fade easings. */
        public Interpolation easeIn, startAngle;
        public Interpolation easeOut, endAngle;
        /** The color, the duration and the alpha. */
        public Color tint;
        public int count = -1;
        public float scale = -1.0f;
        /** The scripts' name for radius (the width). */
        public float size = -1.0f;

        final void settle() {
            if (this.radius >= 0.0f) this.width = this.radius;
            if (this.size >= 0.0f) this.width = this.size;
            if (this.easeIn != null) this.shrinkEasing = this.easeIn;
            if (this.startAngle != null) this.shrinkEasing = this.startAngle;
            if (this.easeOut != null) this.fadeEasing = this.easeOut;
            if (this.endAngle != null) this.fadeEasing = this.endAngle;
            if (this.tint != null) this.color = this.tint;
            if (this.count >= 0) this.duration = this.count;
            if (this.scale >= 0.0f) this.alpha = this.scale;
        }
    }

    /** Points the object along the given angle (setHeading), as the scripts aim it at the player. */
    public final void setAim(com.symeto.SymeTo.Utils.Rotation angle) {
        setHeading(angle);
    }

    /** The scripts' name for SpawnParams. */
    public static final class Params extends SpawnParams {
    }

}
