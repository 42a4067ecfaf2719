/*
 * Acts as the spell card's body. Each run queues, in order, a screen flash, a gate toggle, one run
 * of the trigger and one run of a BossSequenceRetry. A one-frame wait and a second toggle follow.
 * The paired toggles return the gate to its earlier value, so ring-fire shots waiting on it see it
 * change for that one frame.
 */
package com.symeto.patterns;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.debug.GameStage;

final class BossSequence implements Runnable {
    final BossActor owner;
    private GameStage stage;
    private BooleanState gate;
    private Runnable trigger;
    final SpawnTask onFinish;

    BossSequence(BossActor boss, GameStage stage, BooleanState gate,
                 Runnable trigger, SpawnTask onFinish) {

        this.owner = boss;
        this.stage = stage;
        this.gate = gate;
        this.trigger = trigger;
        this.onFinish = onFinish;
    }

    @Override
    public final void run() {
        owner.addAction(owner.actions.screen.flash(
                stage, 1, 3, 100,
                1, 1, Color.a));
        owner.addAction(owner.actions.gates.toggle(gate));
        owner.addAction(owner.actions.control.runOnce(owner, trigger));
        // Runs onFinish after the trigger in the same pass, so the player-centred ring follows
        // each ring-fire volley.
        owner.addAction(owner.actions.control.runOnce(owner, new BossSequenceRetry(this)));
        owner.waitFrames(1);
        owner.addAction(owner.actions.gates.toggle(gate));
    }
}
