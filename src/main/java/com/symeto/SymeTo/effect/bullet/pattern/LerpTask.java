/*
 * Picks the enemy's next slide point through TweenTask.pick, with drift as the reach, so this task
 * and TweenTask write target the same way.
 */
package com.symeto.SymeTo.effect.bullet.pattern;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.geometry.PointGenerator;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;

/** Like TweenTask, with the reach given as the enemy's drift: target is at most drift away. */
public final class LerpTask implements Runnable {
    private final SpellCardEffects effects;
    private final Vector2 target;
    private final PointGenerator points;
    private final PatternEnemy enemy;
    private final float drift;

    public LerpTask(SpellCardEffects effects, Vector2 target, PointGenerator points, PatternEnemy enemy, float drift) {
        this.effects = effects;
        this.target = target;
        this.points = points;
        this.enemy = enemy;
        this.drift = drift;
    }

    @Override
    public final void run() {
        // A generated point at offset (30, 40), which is 50 away, with drift 10 is scaled by 0.2
        // to offset (6, 8); a point within drift is kept as it is.
        TweenTask.pick(effects, target, points, enemy, drift);
    }
}
