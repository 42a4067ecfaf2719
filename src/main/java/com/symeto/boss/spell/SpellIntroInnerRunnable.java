/*
 * Adds to the boss a glide toward the stage center, given 100.0 and 200 frames and wrapped in
 * untilFlag with the phase flag and 200. It reads all of these through the SpellIntroRunnable that
 * created it.
 */
package com.symeto.boss.spell;

import com.badlogic.gdx.math.Interpolation;

final class SpellIntroInnerRunnable implements Runnable {
    SpellIntroInnerRunnable(SpellIntroRunnable introRunnable) {
        this.owner = introRunnable;
    }

    @Override
    public final void run() {
        this.owner.boss.addMover(this.owner.boss.moves.motion.untilFlag(this.owner.boss.moves.motion.glideTo(this.owner.boss, this.owner.stage.spriteSet.center, 100.0f, 200, Interpolation.d), this.owner.flag, 200));
    }

    private SpellIntroRunnable owner;
}
