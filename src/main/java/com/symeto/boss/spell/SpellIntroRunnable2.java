/*
 * Body of phase 3's repeat action: each run queues a call that adds the glide from
 * SpellIntroInnerRunnable2, then waits 150 frames. Its fields are package-private so that runnable
 * can read them.
 */
package com.symeto.boss.spell;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;

final class SpellIntroRunnable2 implements Runnable {
    SpellIntroRunnable2(BossSpellCard spellCard, GameStage gameStage, BooleanState booleanState) {
        boss = spellCard;
        stage = gameStage;
        flag = booleanState;
    }

    @Override
    public final void run() {
        this.boss.addAction(this.boss.actions.motions.call(new SpellIntroInnerRunnable2(this)));
        this.boss.waitFrames(150);
    }

    final BossSpellCard boss;
    final GameStage stage;
    final BooleanState flag;
}
