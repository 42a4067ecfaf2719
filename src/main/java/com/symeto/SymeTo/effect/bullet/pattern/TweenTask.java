package com.symeto.SymeTo.effect.bullet.pattern;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.geometry.PointGenerator;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;

/**
 * Picks where the enemy slides next: a point of the generator, at most radius away from the
 * enemy. It is written into target, which the script's later slide reads.
 */
public final class TweenTask implements Runnable {
    final SpellCardEffects effects;
    final Vector2 target;
    final PointGenerator points;
    final PatternEnemy enemy;
    final float radius;

    public TweenTask(SpellCardEffects effects, Vector2 target, PointGenerator points, PatternEnemy enemy, float radius) {
        this.effects = effects;
        this.target = target;
        this.points = points;
        this.enemy = enemy;
        this.radius = radius;
    }

    @Override
    public final void run() {
        pick(effects, target, points, enemy, radius);
    }

    /** target becomes the generated point, pulled in to within reach of the enemy. */
    static void pick(SpellCardEffects effects, Vector2 target, PointGenerator points, PatternEnemy enemy, float reach) {
        Vector2 point = points.generate(effects.game.random, true);
        float dx = point.a - enemy.position.a, dy = point.b - enemy.position.b;
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        float scale = length > reach && length > 0f ? reach / length : 1f;
        target.a = enemy.position.a + dx * scale;
        target.b = enemy.position.b + dy * scale;
    }
}
