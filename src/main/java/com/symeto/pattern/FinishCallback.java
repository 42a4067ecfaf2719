/*
 * Runs when the boss finishes. It freezes the stage, hides and deactivates the boss and stops its
 * queued actions, then plays the finish sound, queues a stage pulse and queues the boss's despawn.
 */
package com.symeto.pattern;

import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.GameScreen;

final class FinishCallback extends EnemyBase.Callback {
    private SpiralBossAttack outer;
    private GameStage stage;
    private GameScreen game;

    FinishCallback(SpiralBossAttack enemy, GameStage stage, GameScreen screen) {
        this.outer = enemy;
        this.stage = stage;
        this.game = screen;
    }

    @Override
    public final void onEvent(EnemyBase el) {
        stage.freezeFrames = 4;
        outer.setVisible(false);
        outer.active = false;
        // The old actions are stopped before the despawn is added, so the despawn is queued after
        // the stop.
        outer.stopActions();

        game.assets.audio.sfx.finish.play(stage.soundPan);

        stage.addAction(outer.actions.pulses.pulse(stage, 30f, 15));
        outer.addAction(outer.actions.spawning.despawn(outer));
    }
}
