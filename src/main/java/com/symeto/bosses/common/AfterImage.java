package com.symeto.bosses.common;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;

/**
 * An afterimage left where a boss teleports to: shown for fadeFrames while the boss squashes out,
 * lasting lifetime frames in all.
 */
public class AfterImage extends Bullet2 {
    public final int fadeFrames;
    public final int lifetime;

    public AfterImage(GameScreen game, GameStage stage, int fadeFrames, int lifetime) {
        super(game, stage);
        this.fadeFrames = fadeFrames;
        this.lifetime = lifetime;
    }
}
