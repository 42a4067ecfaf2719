/*
 * Adds one colour fade to the enemy, lasting 40 frames toward color with Interpolation.a. Unlike
 * the tasks that move the enemy, it is not wrapped in beginSequence and endSequence, and it sets
 * no flag when done.
 */
package com.symeto.SymeTo.effect.bullet.pattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;

/** The hook trail of a combined attack: the enemy takes the hook's colour over 40 frames. */
public final class ShotHook implements Runnable {
    private final SpellCardEffects effects;
    private final GameStage stage;
    private final Color color;
    private final PatternEnemy enemy;

    public ShotHook(SpellCardEffects effects, GameStage stage, Color color, PatternEnemy enemy) {
        this.effects = effects;
        this.stage = stage;
        this.color = color;
        this.enemy = enemy;
    }

    @Override
    public final void run() {
        // The 40-frame length is fixed here rather than passed in.
        enemy.addAction(effects.actionFactory.spriteActionFactory.newColorFadeAction(enemy, color, 40, Interpolation.a));
    }
}
