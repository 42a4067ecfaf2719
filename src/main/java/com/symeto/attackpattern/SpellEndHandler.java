/*
 * Defeat callback for a TurretBoss. It freezes the stage for 4 frames, unsuspends the boss and
 * makes it non-damageable, and clears its events. It then plays the defeat sound, queues a flash
 * on the stage and queues the bomb action on the boss.
 */
package com.symeto.attackpattern;

import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.GameScreen;

final class SpellEndHandler extends EnemyBase.Callback {
    private TurretBoss boss;
    private GameStage stage;
    private GameScreen screen;

    SpellEndHandler(TurretBoss owner, GameStage gameStage, GameScreen gameScreen) {
        boss = owner;
        stage = gameStage;
        screen = gameScreen;
    }

    @Override
    public final void onEvent(EnemyBase enemy) {
        stage.freezeFrames = 4;
        boss.setSuspended(false);
        boss.damageable = false;
        boss.clearEvents();
        screen.loader.sounds.effects.defeatSound.playAt(stage.anchor);
        stage.addAction(boss.bulletFactory.burst.flash(stage, 30f, 15));
        boss.addAction(boss.bulletFactory.motion.bomb(boss));
    }
}
