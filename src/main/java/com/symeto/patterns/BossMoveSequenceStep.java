/*
 * Queues one move of the boss toward stage.arena.home, using 100, 200 and Interpolation.d. The
 * move is wrapped in paths.until with the shared random flag and 200.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;

final class BossMoveSequenceStep implements Runnable {
    private BossMoveSequence sequence;

    BossMoveSequenceStep(BossMoveSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final void run() {
        sequence.owner.addAction(sequence.owner.motions.paths.until(
                sequence.owner.motions.paths.moveToward(sequence.owner, sequence.stage.arena.home,
                        100, 200, Interpolation.d), sequence.counter, 200));
    }
}
