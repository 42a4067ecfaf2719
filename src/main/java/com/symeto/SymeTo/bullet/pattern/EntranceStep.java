/*
 * Runnable that queues on the stage the same two actions as BossEntrance: a motionFactory sway
 * with 5.0F and 120, and a waitFactory fadeIn given the owner's game, the callback and 10. Each
 * run adds another such pair.
 */
package com.symeto.SymeTo.bullet.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.debug.GameStage;

public final class EntranceStep implements Runnable {
    private SpellSequence owner;
    private GameStage stage;
    private MusicVolume callback;

    public EntranceStep(SpellSequence owner, GameStage stage, MusicVolume callback) {
        this.owner = owner;
        this.stage = stage;
        this.callback = callback;
    }

    @Override
    public final void run() {
        stage.addAction(owner.factory.motionFactory.sway(stage, 5.0F, 120, Interpolation.a));
        stage.addAction(owner.factory.waitFactory.fadeIn(owner.game, callback, 10, Interpolation.d, stage));
    }
}
