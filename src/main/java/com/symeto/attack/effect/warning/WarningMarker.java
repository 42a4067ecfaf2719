package com.symeto.attack.effect.warning;

import com.badlogic.gdx.graphics.Color;
import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;

/**
 * Marks a spot on the field in color for frames frames (where a boss's dash will end), then goes
 * away. It is placed with setPosition and spawned like any bullet.
 */
public final class WarningMarker extends Bullet2 {
    /** The colour the mark is drawn in. */
    public final Color tint;

    public WarningMarker(GameScreen screen, GameStage stage, int frames, Color color) {
        super(screen, stage);
        this.tint = color;
        beginScript();
        waitFrames(frames);
        addAction(actions.lifecycle.despawn(this));
        endScript();
    }
}
