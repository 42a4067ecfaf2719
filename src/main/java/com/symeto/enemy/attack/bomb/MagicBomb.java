package com.symeto.enemy.attack.bomb;

import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.ShotEffect;

/**
 * The magic bomb of the bomb scripts (magicbomb): the travelling shot effect under the name those
 * scripts use, launched with its Settings.
 */
public final class MagicBomb extends ShotEffect {

    public MagicBomb(GameScreen world, GameStage origin) {
        super(world, origin);
    }

    /** The shot effect's settings under the name the bomb scripts use. */
    public static final class Settings extends ShotEffect.Params {
        public Settings() {}

        public Settings(ShotEffect.Params params) {
            super(params);
        }
    }
}
