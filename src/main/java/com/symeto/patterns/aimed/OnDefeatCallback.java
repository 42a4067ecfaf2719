/*
 * Death listener the boss registers last in its constructor: it raises owner.gate, freezes the
 * stage for 4 frames, un-suspends and halts the boss, stops the stage's looping sound, shakes the
 * camera and finally despawns the boss.
 */
package com.symeto.patterns.aimed;

import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

/** Cleanup run when the boss is defeated. */
final class OnDefeatCallback extends EnemyBase.Callback {
    private SpellCardBoss owner;

    private GameStage stage;

    private GameScreen screen;

    OnDefeatCallback(
        SpellCardBoss owner, GameStage stage,
        GameScreen screen) {
        this.owner = owner;
        this.stage = stage;
        this.screen = screen;
    }

    @Override public final void onEvent(EnemyBase enemy) {
        // Raising the gate releases the clean-up scripts that DeathSequenceTask left waiting on
        // it.
        owner.gate.setEnabled(true);
        stage.freezeFrames = 4;
        owner.setSuspended(false);
        owner.active = false;
        owner.halt();

        screen.assets.audio.sfx.loops.stop(stage.loopHandle);

        stage.addAction(owner.actions.camera.shake(
            stage, 30.0f, 15));

        owner.addAction(owner.actions.tasks.despawn(owner));
    }

}
