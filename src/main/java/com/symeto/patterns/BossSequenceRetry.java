/*
 * Runs the owning sequence's onFinish task through the owner's flow actions, once for each
 * BossSequence run.
 */
package com.symeto.patterns;

final class BossSequenceRetry implements Runnable {
    private BossSequence sequence;

    BossSequenceRetry(BossSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final void run() {
        sequence.owner.addAction(sequence.owner.actions.flow.run(sequence.onFinish));
    }
}
