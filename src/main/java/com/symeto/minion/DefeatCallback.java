/*
 * Runs on the boss's defeat: it freezes the stage for four frames, stops the boss colliding, marks
 * it dead, shows the portrait according to the stage's setting, shakes the stage and queues the
 * boss's removal.
 */
package com.symeto.minion;

import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.EnemyBase.Callback;
import com.symeto.GameScreen;

final class DefeatCallback extends Callback {

    DefeatCallback(BossEnemy o, GameStage m, GameScreen d) {
        owner = o;
        stage = m;
        screen = d;
    }

    private BossEnemy owner;
    private GameStage stage;
    private GameScreen screen;

    @Override
    public final void onEvent(EnemyBase enemy) {
        stage.freezeFrames = 4;
        owner.setCollidable(false);
        owner.alive = false;
        // Collidability and alive are cleared before handleDefeat runs, so it already sees the
        // boss as dead.
        owner.handleDefeat();
        screen.session.overlay.bossPanel.portrait.setVisible(stage.drawCharacterInfo);
        stage.addAction(owner.actions.fx.shake(stage, 30, 15));
        owner.addAction(owner.actions.common.remove(owner));
    }

}
