package com.symeto.bullets.enemy.shots;

import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.BurstShot;

/**
 * A spark an enemy throws off: a BurstShot set up from SparkParams (size, tint, colorIndex).
 */
public class SparkShot extends BurstShot {

    /** The settings of a spark shot, under the name the spell scripts use. */
    public static class SparkParams extends BurstShot.BurstParams {
        public SparkParams() {}
    }

    public SparkShot(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }
}
