/*
 * Builds a trail sprite at its parent's world position that grows from size 0 to speed in both
 * dimensions. It fades from the alpha given as angle down to 0 and removes itself after the same
 * duration. The shorter constructor supplies Interpolation.f as the growth easing, and begin
 * launches the trail at once.
 */
package com.symeto.bullet2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class TrailBullet
extends Bullet {
    public TrailBullet(GameScreen game, GameStage stage, Bullet2 parent, Color color, float angle, float speed, int duration, Interpolation easing) {
        super(game, stage);
        this.setSprite(game.loader.sprites.trail);
        this.setColor(color);
        this.setSize(0.0f, 0.0f);
        this.setAlpha(angle);
        this.setWorldPosition(parent.worldPosition);
        this.layer = GameConstants.TRAIL_LAYER;
        this.addAction(BulletActions.transform.sizeTo(this, speed, speed, duration, easing));
        // The fade keeps its own easing whatever easing the growth is given, and both end after
        // duration frames, when the removal fires.
        this.addAction(BulletActions.transform.alphaTo((TransformActor)this, 0.0f, duration, (Interpolation)Interpolation.e));
        this.addAction(BulletActions.lifecycle.removeAfter(this, duration));
    }

    public TrailBullet(GameScreen game, GameStage stage, Bullet2 parent, Color color, float angle, float speed, int duration) {
        this(game, stage, parent, color, angle, speed, duration, Interpolation.f);
    }

    /** Starts the trail at once (launch), before it is handed to its task. */
    public final void begin() {
        this.launch();
    }
}
