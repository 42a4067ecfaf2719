/*
 * Moves an enemy toward a point sampled inside a rectangle. run samples the point using the shared
 * counter's value and the spread. It then queues a follow action, a move toward that point with
 * radius 12 and Interpolation.d, and the arrival flag, and last raises the counter.
 */
package com.symeto.SymeTo.effect.sequence;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.geometry.RectGenerator;

public final class AimedVolleyTask implements Runnable {
    private SpellScripts owner;
    private PatternEnemy enemy;
    private RectGenerator area;
    private float radius;
    /**
     * Shared with the caller, so tasks built on one IntState draw from one running sequence of
     * sample values.
     */
    private IntState counter;
    private int spread;

    public AimedVolleyTask(SpellScripts scripts, PatternEnemy pe, RectGenerator rect, IntState counter, int spread) {
        this.owner = scripts;
        this.enemy = pe;
        this.area = rect;
        this.radius = 12.0f;
        this.counter = counter;
        this.spread = spread;
    }

    @Override
    public void run() {
        SpellCardEffects stage = owner.stage;
        PatternEnemy patternEnemy = enemy;
        RectGenerator rectGenerator = area;
        float distance = radius;
        IntState ref = counter;
        int steps = spread;

        // Sample a point within the rectangle to move toward
        Vector2 targetPoint = new Vector2();
        GameUtils.sampleInRect(rectGenerator, targetPoint, ref.value, steps);

        BooleanState onArrive = new BooleanState(false);
        patternEnemy.addAction(
                stage.actionFactory.bulletMoveFactory.follow((TransformActor) patternEnemy));
        patternEnemy.addAction(stage.actionFactory.sceneFactory.create(patternEnemy, targetPoint, distance, Interpolation.d, onArrive));
        patternEnemy.addAction(onArrive);

        // Raised only after sampling: a counter at 3 samples with 3 and leaves 4 for the next run.
        ref.setValue(ref.value + 1);
    }
}
