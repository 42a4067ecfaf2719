/*
 * Callback run after each of phase 3's charges. It queues the shot sound and then starts the
 * RingChainTask, so each charge launches one more ring toward a new sampled point.
 */
package com.symeto.boss.spell;

import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class CharacterSequenceRunnable implements Runnable {
    CharacterSequenceRunnable(BossSpellCard spellCard, GameStage gameStage, GameScreen gameScreen, PooledItem pooledItem) {
        task = pooledItem;
        boss = spellCard;
        screen = gameScreen;
        stage = gameStage;
    }

    @Override
    public final void run() {
        this.boss.addAction(this.boss.actions.audio.playSound(this.stage, this.screen.loader.sounds.spellSounds.shotSound));
        this.boss.addAction(this.boss.actions.spawns.start(this.task));
    }

    private BossSpellCard boss;
    private GameStage stage;
    private GameScreen screen;
    private PooledItem task;
}
