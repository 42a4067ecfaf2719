package com.symeto.SymeTo.logic.attack.pattern;

import com.symeto.SymeTo.bullet.pattern.AttackState;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;

/**
 * The end of a vanish (ResetFadeAction): the shared offsets the launch steps used are put back to
 * zero, so the next launch starts from the enemy's own place.
 */
public final class AttackState$2 implements Runnable {
    private final AttackState state;
    private final PatternEnemy enemy;

    public AttackState$2(AttackState state, PatternEnemy enemy) {
        this.state = state;
        this.enemy = enemy;
    }

    @Override
    public final void run() {
        state.offset.a(0f, 0f);
        state.altOffset.a(0f, 0f);
    }
}
