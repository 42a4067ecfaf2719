/*
 * Adds the same flag-bound glide toward the stage center as SpellIntroInnerRunnable, reading the
 * boss, stage and flag from phase 3's SpellIntroRunnable2.
 */
package com.symeto.boss.spell;

import com.badlogic.gdx.math.Interpolation;

final class SpellIntroInnerRunnable2 implements Runnable {
    SpellIntroInnerRunnable2(SpellIntroRunnable2 introRunnable) {
        owner = introRunnable;
    }

    @Override
    public final void run() {
        owner.boss.addMover(owner.boss.moves.motion.untilFlag(owner.boss.moves.motion.glideTo(owner.boss, owner.stage.spriteSet.center, 100.0f, 200, Interpolation.d), owner.flag, 200));
    }

    private SpellIntroRunnable2 owner;
}
