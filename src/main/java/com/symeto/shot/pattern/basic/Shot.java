package com.symeto.shot.pattern.basic;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.entity.ParticleEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.effects.AimedShot;

/**
 * A basic shot as the scripts name it: the shot factories' shots (AimedShot) are built from a
 * Preset, which is AimedShot's settings (AimedShot.AimedParams).
 */
public abstract class Shot extends ParticleEntity {

    /** The shot settings under the name the scripts use. */
    public static class Preset extends AimedShot.AimedParams {
        public Preset() {}
    }

    protected Shot(ReferencedPool pool, GameScreen game) {
        super(pool, game);
    }

    protected Shot(GameScreen game, GameStage stage) {
        super(game, stage);
    }
}
