/*
 * Puts a two-step sequence on the enemy: an eased move to the emitter lasting FRAMES, then a call
 * that sets onComplete to true. The wait between the two steps uses the same FRAMES, so the flag
 * goes up only after the move has had its full time.
 */
package com.symeto.SymeTo.effect.bullet.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;

/** Closes the enemy in on the emitter over 30 frames, in a sequence of its own, then sets onComplete. */
public final class ClosingTask implements Runnable {
    /**
     * The move and the wait both use this value, and keeping them equal is what times the flag to
     * the enemy's arrival.
     */
    private static final int FRAMES = 30;
    private final SpellCardEffects effects;
    private final Vector2 emitter;
    private final PatternEnemy enemy;
    private final GameStage stage;
    private final BooleanState onComplete;

    public ClosingTask(SpellCardEffects effects, Vector2 emitter, PatternEnemy enemy, GameStage stage, BooleanState onComplete) {
        this.effects = effects;
        this.emitter = emitter;
        this.enemy = enemy;
        this.stage = stage;
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        enemy.beginSequence();
        enemy.addAction(effects.actionFactory.sceneFactory.createMoveTo(enemy, emitter, FRAMES, Interpolation.f));
        enemy.waitFrames(FRAMES);
        enemy.addAction(effects.actionFactory.sceneFactory.createCall(() -> onComplete.setEnabled(true)));
        enemy.endSequence();
    }
}
