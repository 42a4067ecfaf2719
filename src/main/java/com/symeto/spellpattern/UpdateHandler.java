package com.symeto.spellpattern;

import com.symeto.SymeTo.bullet.tasks.UpdateTask;

/**
 * The per-bullet task that $12, $14 and $16 bind to their shots ($1, which bursts in each bullet's
 * colour), under the name those patterns hold it by.
 */
abstract class UpdateHandler extends UpdateTask {

    /** Hands the effect made for a bullet on, as every task hands what it spawns (accept). */
    final void emit(final com.symeto.SymeTo.bullet.Bullet2 effect) {
        accept(effect);
    }
}
