/*
 * Hands one burst to drawBurstWithRunnable, passing the enemy, game stage, start point, easing,
 * ring options and completion callback given at construction.
 */
package com.symeto.SymeTo.effect.sequence;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.effects.RingEffect;

public final class ForwardTask implements Runnable {
    private SpellScripts owner;
    private PatternEnemy enemy;
    private GameStage gameStage;
    private Vector2 origin;
    private int delay;
    private int count;
    private int index;
    private Interpolation easing;
    private RingEffect.Options options;
    private Runnable onComplete;

    public ForwardTask(SpellScripts scripts, PatternEnemy pe, GameStage gs, Vector2 start, Interpolation curve,
            RingEffect.Options ringOptions, Runnable runnable) {
        this.owner = scripts;
        this.enemy = pe;
        this.gameStage = gs;
        this.origin = start;
        this.delay = 0;
        // Fixed at 50 here and passed to drawBurstWithRunnable as its count on every run; no shown
        // code changes it.
        this.count = 50;
        this.index = 0;
        this.easing = curve;
        this.options = ringOptions;
        this.onComplete = runnable;
    }

    @Override
    public void run() {
        // Reads owner.stage at call time, so it uses whatever SpellCardEffects the owner holds
        // when run is called.
        owner.stage.drawBurstWithRunnable(enemy, gameStage, origin, count, easing, options, onComplete);
    }
}
