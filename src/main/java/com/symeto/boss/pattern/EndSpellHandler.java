/*
 * When its event fires, it shuts the boss down: it sets pauseGate, freezes the stage for 4 frames,
 * deactivates the boss and stops its shooting, clears its events, registers the character-info
 * drawer, adds a flash event and queues one last bullet-builder action on the boss.
 */
package com.symeto.boss.pattern;

import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.GameScreen;

final class EndSpellHandler extends EnemyBase.Callback {

    private BossSpellSequence boss;
    private GameStage stage;
    private GameScreen screen;

    EndSpellHandler(BossSpellSequence boss, GameStage stage, GameScreen screen) {
        this.boss = boss;
        this.stage = stage;
        this.screen = screen;
    }

    @Override
    public final void onEvent(EnemyBase enemy) {
        boss.pauseGate.setEnabled(true);
        stage.freezeFrames = 4;
        boss.setActive(false);
        boss.shootingEnabled = false;
        boss.clearEvents();
        screen.loader.bulletSystem.effects.listeners.register(stage.drawCharacterInfo);
        stage.addEvent(boss.spawnBuilders.flashBuilder.build(stage, 30.0f, 15));
        boss.addAction(boss.spawnBuilders.bulletBuilder.build(boss));
    }
}
