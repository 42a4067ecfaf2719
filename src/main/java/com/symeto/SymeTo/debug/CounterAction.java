/*
 * On each event for a PatternEnemy, puts the screen into replay mode with frameCount at zero, then
 * hooks the enemy: an added action raises frameCount each time it runs, and a CounterEndListener
 * is registered as its update callback.
 */
package com.symeto.SymeTo.debug;

import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.callback.EventListener;

final class CounterAction extends EventListener {
    final GameScreen screen;

    CounterAction(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onEvent(final PatternEnemy update) {
        this.screen.replaying = true;
        this.screen.frameCount = 0;
        final CounterAction counterAction = this;
        update.addAction(new Runnable() {
            private CounterAction action;

            {
                this.action = counterAction;
            }

            @Override
            public final void run() {
                // Once the enemy is dead its runs no longer count, so frameCount holds the total
                // from its last live run.
                if (update.dead) {
                    return;
                }
                this.action.screen.frameCount++;
            }
        }, false);
        update.addUpdateCallback(new CounterEndListener(this));
    }
}
