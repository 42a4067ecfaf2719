/*
 * Start handler for the boss's spiral phase. Execute first clears the boss's queued actions. It
 * then queues, in order, the spell-start sound, a 360 spin over 30, a flash and the two pooled
 * actions it was given, which SpiralBossAttack supplies as the ring and the target marker.
 */
package com.symeto.pattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.events.Handler;
import com.symeto.GameScreen;

final class SpiralPhaseAction extends Handler {
    private SpiralBossAttack outer;
    private GameStage stage;
    private GameScreen game;
    private PooledItem firstAction, secondAction;

    SpiralPhaseAction(SpiralBossAttack def, GameStage ply, GameScreen game, PooledItem ringAction,
                      PooledItem spawnAction) {
        outer = def;
        this.stage = ply;
        this.game = game;
        firstAction = ringAction;
        secondAction = spawnAction;
    }

    @Override
    public final void execute() {
        // Reset comes first, so the new sequence replaces whatever the boss had queued instead of
        // being appended to it.
        outer.resetActions();
        outer.addAction(outer.actions.sounds.play(stage, game
                .assets.audio.sfx.spellStart));
        {
            outer.addAction(outer.actions.visuals.spin(outer, 360f, 30,
                    Interpolation.a));
            outer.addAction(outer.actions.visuals.flash(outer, Color.t,
                    Interpolation.d, 20, 2));

            // firstAction and secondAction run in the order they were passed, after the spin and
            // the flash have been queued.
            outer.addAction(outer.actions.spawning.run(firstAction));
            outer.addAction(outer.actions.spawning.run(secondAction));
        }
    }
}
