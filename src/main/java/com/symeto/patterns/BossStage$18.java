/*
 * Adds a call action wrapping BossStage$18$1, then holds the boss 250 frames. owner, origin and
 * state are package-private because that inner runnable reads them through its outer reference.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;

final class BossStage$18 implements Runnable {
    final BossStage owner;
    final GameStage origin;
    final BooleanState state;

    BossStage$18(final BossStage owner, final GameStage origin, final BooleanState state) {
        this.owner = owner;
        this.origin = origin;
        this.state = state;
    }

    @Override
    public final void run() {
        this.owner.addAction(this.owner.spriteFactory.motion.call(new BossStage$18$1(this)));
        this.owner.waitFrames(250);
    }
}
