package com.symeto.SymeTo.effect.bullet.pattern;

import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;

/** Ends a script: the enemy's motion is reset and it moves and fires on its own again. */
public final class ResetTask implements Runnable {
    private final SpellCardEffects effects;
    private final PatternEnemy enemy;

    public ResetTask(SpellCardEffects effects, PatternEnemy enemy) {
        this.effects = effects;
        this.enemy = enemy;
    }

    @Override
    public final void run() {
        enemy.resetMotion();
        enemy.autoMove = true;
        enemy.autoFire = true;
    }
}
