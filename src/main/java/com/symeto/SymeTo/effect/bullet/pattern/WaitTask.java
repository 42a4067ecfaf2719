package com.symeto.SymeTo.effect.bullet.pattern;

import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;

/** Starts a wait: the enemy stops where it stands and no longer moves on its own. */
public final class WaitTask implements Runnable {
    private final SpellCardEffects effects;
    private final GameStage stage;
    private final PatternEnemy enemy;

    public WaitTask(SpellCardEffects effects, GameStage stage, PatternEnemy enemy) {
        this.effects = effects;
        this.stage = stage;
        this.enemy = enemy;
    }

    @Override
    public final void run() {
        enemy.resetMotion();
        enemy.speed = 0.0f;
        enemy.autoMove = false;
    }
}
