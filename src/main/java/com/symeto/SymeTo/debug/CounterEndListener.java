/*
 * Update callback registered by CounterAction: each call clears the screen's replaying flag and
 * adds one to retryCount.
 */
package com.symeto.SymeTo.debug;

import com.symeto.SymeTo.enemy.attack.EnemyBase;

final class CounterEndListener extends EnemyBase.Callback {
    private CounterAction action;

    CounterEndListener(CounterAction action) {
        this.action = action;
    }

    @Override
    public final void onEvent(EnemyBase update) {
        this.action.screen.replaying = false;
        this.action.screen.retryCount++;
    }
}
