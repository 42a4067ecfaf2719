/*
 * Queues a curve pattern on an enemy. run builds a CurveTask from the stage, point generator,
 * enemy and game stage, plus the fixed radius 150 and speed 6. It wraps that task in a wait action
 * and then adds the CurveTask's completion flag to the enemy after it.
 */
package com.symeto.SymeTo.effect.sequence;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.effect.bullet.pattern.CurveTask;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.geometry.PointGenerator;

public final class BurstTask implements Runnable {
    private SpellScripts owner;
    private PatternEnemy enemy;
    private GameStage gameStage;
    private PointGenerator points;
    private float radius;
    private float speed;

    public BurstTask(SpellScripts scripts, PatternEnemy pe, GameStage gs, PointGenerator pg) {
        this.owner = scripts;
        this.enemy = pe;
        this.gameStage = gs;
        this.points = pg;
        this.radius = 150.0f;
        this.speed = 6.0f;
    }

    @Override
    public void run() {
        SpellCardEffects stage = owner.stage;
        PatternEnemy patternEnemy = enemy;
        GameStage gs = gameStage;
        PointGenerator pg = points;
        float curveRadius = radius;
        float curveSpeed = speed;
        // A new flag per run, so repeated runs never share one completion state.
        BooleanState onComplete = new BooleanState(false);
        patternEnemy.addAction(stage.actionFactory.waitFactory.create(
                patternEnemy, new CurveTask(stage, pg, patternEnemy, curveRadius, curveSpeed, gs, onComplete)));
        patternEnemy.addAction(onComplete);
    }
}
