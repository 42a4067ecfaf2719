/*
 * Callback that phase 2 hands to the boss's charge routine. It queues the chain sound on the boss
 * and then fires the RotatingFanTask from the boss itself, so the sound action is added before the
 * spawn.
 */
package com.symeto.boss.spell;

import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class ChainRunnable implements Runnable {
    ChainRunnable(BossSpellCard spellCard, GameStage gameStage, GameScreen gameScreen, PooledTask pooledTask) {
        boss = spellCard;
        stage = gameStage;
        screen = gameScreen;
        task = pooledTask;
    }

    @Override
    public final void run() {
        this.boss.addAction(this.boss.actions.audio.playSound(this.stage, this.screen.loader.sounds.spellSounds.chainSound));
        this.boss.addAction(this.boss.actions.spawns.fireAt(this.boss, this.task));
    }

    private BossSpellCard boss;
    private GameStage stage;
    private GameScreen screen;
    private PooledTask task;
}
