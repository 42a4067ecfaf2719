package com.symeto.barrage;

import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.GameScreen;

/**
 * Defeat callback: it stops the boss, clears its bullets, plays effects and queues despawn.
 */
final class BossSpellCard$9 extends EnemyBase.Callback {
    private BossSpellCard owner;
    private GameStage stage;
    private GameScreen screen;

    BossSpellCard$9(BossSpellCard owner, GameStage stage, GameScreen screen) {
        this.owner = owner;
        this.stage = stage;
        this.screen = screen;
    }

    @Override
    public void onEvent(EnemyBase e) {
        stage.freezeFrames = 4;
        owner.setActive(false);
        // Stops any further hits during the defeat effects.
        owner.collidable = false;
        owner.clearBullets();
        screen.loader.audio.sfx.defeat.play(stage.sfxVolume);

        stage.add(owner.actions.shake.start(stage, 30, 15));
        // Added last, after the shake and sound have been started.
        owner.addAction(owner.actions.tasks.despawn(owner));
    }
}
