/*
 * Runnable that runSequence hands to spell.showLoading as its last step. When run, it queues two
 * actions on the stage, both built from the owner's factories: a motionFactory sway using delay
 * and 120, then a waitFactory fadeIn given the game, the callback and 10.
 */
package com.symeto.SymeTo.bullet.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.debug.GameStage;

final class BossEntrance implements Runnable {
    private SpellSequence owner;
    private GameStage stage;
    private float delay;
    private MusicVolume callback;

    BossEntrance(SpellSequence owner, GameStage stage, MusicVolume callback) {
        this.owner = owner;
        this.stage = stage;
        this.delay = 5.0F;
        this.callback = callback;
    }

    @Override
    public final void run() {
        stage.addAction(owner.factory.motionFactory.sway(stage, delay, 120, Interpolation.a));
        stage.addAction(owner.factory.waitFactory.fadeIn(owner.game, callback, 10, Interpolation.d, stage));
    }
}
