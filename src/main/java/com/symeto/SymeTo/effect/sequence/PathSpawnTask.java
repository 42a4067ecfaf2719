/*
 * Queues a closing pattern on an enemy. run builds a ClosingTask from the stage, emitter point,
 * enemy, game stage and a fresh completion flag, and wraps it in a wait action. It then adds that
 * same flag to the enemy, so the flag follows the wait in the enemy's actions.
 */
package com.symeto.SymeTo.effect.sequence;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.effect.bullet.pattern.ClosingTask;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;

public final class PathSpawnTask implements Runnable {
    private SpellScripts owner;
    private PatternEnemy enemy;
    private GameStage gameStage;
    private Vector2 origin;

    public PathSpawnTask(SpellScripts scripts, PatternEnemy pe, GameStage gs, Vector2 start) {
        this.owner = scripts;
        this.enemy = pe;
        this.gameStage = gs;
        this.origin = start;
    }

    @Override
    public void run() {
        SpellCardEffects stage = owner.stage;
        PatternEnemy patternEnemy = enemy;
        GameStage gs = gameStage;
        Vector2 emitter = origin;
        // Created per run so each queued ClosingTask gets its own flag.
        BooleanState onComplete = new BooleanState(false);
        patternEnemy.addAction(stage.actionFactory.waitFactory.create(
                patternEnemy, new ClosingTask(stage, emitter, patternEnemy, gs, onComplete)));
        patternEnemy.addAction(onComplete);
    }
}
