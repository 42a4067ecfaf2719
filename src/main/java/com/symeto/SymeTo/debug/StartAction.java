/*
 * Offers to double the stage's coins: a ConfirmDoubleCoinWindow for the world's coins is wrapped
 * in a LayoutTable, pushed on the activated tap blocker and shown. Dismissal runs StartCallback,
 * whose StartFinishAction opens the result panel; confirmation zeroes pending, shows a doubled
 * score, sets the panel's closed flag, logs the coins and shows the reward.
 */
package com.symeto.SymeTo.debug;

import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.ui.ConfirmDoubleCoinWindow;
import com.symeto.SymeTo.ui.LayoutTable;

final class StartAction extends Action {
    final GameScreen screen;

    StartAction(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform() {
        // coins is read here when the window is built; the confirm hook reads it again when it
        // runs.
        ConfirmDoubleCoinWindow confirmDoubleCoinWindow = new ConfirmDoubleCoinWindow(this.screen.game, this.screen.gameWorld.coins);
        LayoutTable layoutTable = new LayoutTable(this.screen.game);
        layoutTable.add(confirmDoubleCoinWindow);
        this.screen.tapBlocker.setActive(true);
        this.screen.tapBlocker.push(layoutTable);
        confirmDoubleCoinWindow.show();
        confirmDoubleCoinWindow.onDismiss = new StartCallback(this, confirmDoubleCoinWindow);
        final StartAction startAction = this;
        confirmDoubleCoinWindow.onConfirm = new Runnable() {
            private StartAction action;

            {
                this.action = startAction;
            }

            @Override
            public final void run() {
                // Rewarded path: the bonus is zeroed and the score shown as double the coins, so
                // 120 becomes 240. The shift overflows from 2^30 coins.
                this.action.screen.game.saveManager.gameEvent.pending = 0;
                GameScreen screen = this.action.screen;
                screen.resultPanel.setScore(screen.gameWorld.coins << 1);
                screen.resultPanel.closed = true;
                // The log gets the undoubled coin count, while the panel shows twice that.
                screen.game.saveManager.stageLog.save(screen.gameWorld.coins);
                this.action.screen.resultPanel.showReward();
            }
        };
    }
}
