package com.symeto.SymeTo.logic.attack.pattern;

import com.symeto.SymeTo.bullet.pattern.AttackState;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;

/**
 * The per-frame step of a launch (BulletLaunchAction): over count frames the enemy is carried by
 * (dx, dy) in even steps. The shared state's offset holds how far it has gone so far and altOffset
 * how far it had gone the frame before; both start at zero.
 */
public final class AttackState$1 implements Runnable {
    private final AttackState state;
    private final int count;
    private final float dy;
    private final float dx;
    private final PatternEnemy enemy;
    private int frame;

    public AttackState$1(AttackState state, int count, float dy, float dx, PatternEnemy enemy) {
        this.state = state;
        this.count = count;
        this.dy = dy;
        this.dx = dx;
        this.enemy = enemy;
    }

    @Override
    public final void run() {
        if (frame >= count) {
            return;
        }
        frame++;
        float t = frame / (float) count;
        state.altOffset.a(state.offset.a, state.offset.b);
        state.offset.a(dx * t, dy * t);
        enemy.translateBy(state.offset.a - state.altOffset.a, state.offset.b - state.altOffset.b);
    }
}
