/*
 * Body of phase 1's repeat action: each run queues a call that adds the flag-bound glide from
 * SpellIntroInnerRunnable, then waits 150 frames. Its fields are package-private so that runnable
 * can read them.
 */
package com.symeto.boss.spell;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;

final class SpellIntroRunnable implements Runnable {
    SpellIntroRunnable(BossSpellCard spellCard, GameStage gameStage, BooleanState booleanState) {
        this.boss = spellCard;
        this.stage = gameStage;
        this.flag = booleanState;
    }

    @Override
    public final void run() {
        this.boss.addAction(this.boss.actions.motions.call(new SpellIntroInnerRunnable(this)));
        this.boss.waitFrames(150);
    }

    final BossSpellCard boss;
    final GameStage stage;
    final BooleanState flag;
}
