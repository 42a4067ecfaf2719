/*
 * Works out how many frames a sweep of radius at speed takes, then has SpellCardEffects.drawSweep
 * lay it out on the enemy. The call sits between beginSequence and endSequence so its steps run in
 * order, and its callback sets onComplete to true.
 */
package com.symeto.SymeTo.effect.bullet.pattern;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.geometry.PointGenerator;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;

/**
 * Sweeps the enemy to a point of the generator, radius / speed frames long, in a sequence of its
 * own, and sets onComplete when it arrives.
 */
public final class CurveTask implements Runnable {
    private final SpellCardEffects effects;
    private final PointGenerator points;
    private final PatternEnemy enemy;
    private final float radius;
    private final float speed;
    private final GameStage stage;
    private final BooleanState onComplete;

    public CurveTask(SpellCardEffects effects, PointGenerator points, PatternEnemy enemy, float radius, float speed,
            GameStage stage, BooleanState onComplete) {
        this.effects = effects;
        this.points = points;
        this.enemy = enemy;
        this.radius = radius;
        this.speed = speed;
        this.stage = stage;
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        // The quotient is cut to an int and kept at least 1: radius 120 at speed 4 gives 30
        // frames, while radius 3 at speed 4 gives 0.75, which is cut to 0 and then raised to 1.
        int frames = Math.max(1, (int) (radius / speed));
        enemy.beginSequence();
        effects.drawSweep(enemy, stage, points, 1.0f, frames, () -> onComplete.setEnabled(true));
        enemy.endSequence();
    }
}
