/*
 * Queues four actions on the pattern when run, in this order: the cast sound, a run of the first
 * pooled item, a run of the second, and raising signal.
 */
package com.symeto.pattern4;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class BossSpellPattern$22 implements Runnable {
    private BossSpellPattern pattern;
    private GameStage stage;
    private GameScreen screen;
    private PooledItem first;
    private PooledItem second;
    private BooleanState signal;

    BossSpellPattern$22(BossSpellPattern pattern, GameStage stage, GameScreen screen, PooledItem first, PooledItem second, BooleanState signal) {
        this.pattern = pattern;
        this.stage = stage;
        this.screen = screen;
        this.first = first;
        this.second = second;
        this.signal = signal;
    }

    @Override
    public final void run() {
        this.pattern.addAction(this.pattern.effectFactory.sounds.play(this.stage, this.screen.loader.audio.sfx.cast));
        this.pattern.addAction(this.pattern.effectFactory.spawns.run(this.first));
        this.pattern.addAction(this.pattern.effectFactory.spawns.run(this.second));
        // Raising the signal is queued last, after both items, so anything the items set up to
        // wait on this signal is released only after they have been queued.
        this.pattern.addAction(this.pattern.effectFactory.signals.raise(this.signal));
    }
}
