/*
 * Queues on the stage a pulse over the game stage in the captured scheme's outline colour. It then
 * queues an action that sets the captured BooleanState to true. The flag is passed in rather than
 * created here, so other code holding the same instance is what reacts to it.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;

final class BossStage$145 implements Runnable {
    private BossStage stage;
    private GameStage gameStage;
    private ColorScheme colors;
    private BooleanState flag;

    @Override
    public final void run() {
        stage.addAction(stage.actions.group.pulse(gameStage,
                .5f, 3, 100, 0, 20, colors.outline));
        stage.addAction(stage.actions.flash.set(flag, true));
    }

    BossStage$145(BossStage stage, GameStage gameStage, ColorScheme colors, BooleanState flag) {
        this.stage = stage;
        this.gameStage = gameStage;
        this.colors = colors;
        this.flag = flag;
    }
}
