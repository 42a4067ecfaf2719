/*
 * Runnable that splits a budget of total frames into a chain of moveBy actions on an enemy, each
 * followed by a delay of the same frame count. It draws the values for each step from
 * inputHandler.range. It works in the owner's shared position, offset and velocity vectors, so
 * after run they hold the values from the last step.
 */
package com.symeto.SymeTo.bullet.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;

public final class RandomWander implements Runnable {
    private AttackState owner;
    private int total;
    private float spacing;
    private float maxSpeed;
    private PatternEnemy effect;

    private int remaining;

    public RandomWander(AttackState owner, int total, float spacing, float maxSpeed,
            PatternEnemy effect) {
        this.owner = owner;
        this.total = total;
        this.spacing = spacing;
        this.maxSpeed = maxSpeed;
        this.effect = effect;

        // remaining is never refilled, so once one run has used up the budget a later run queues
        // nothing; a total or spacing of zero or less also makes run queue nothing.
        this.remaining = total;
    }

    @Override
    public final void run() {
        // split the total frames into random moves, each step's length scaled by spacing
        while (remaining > 0 && spacing > 0) {
            owner.position.a(0,
                    owner.game.inputHandler.range(0, maxSpeed));
            owner.position.d(
                    owner.game.inputHandler.range(0, 360f));
            owner.offset.a(owner.position).b(owner.velocity);
            owner.velocity.a(owner.position);
            // The floor of 1 means every pass lowers remaining, so the loop ends. Example:
            // remaining 10, offset.c() 50 and spacing 4 give count 12, which exceeds 10, so
            // offset.b gets 10/12 and count becomes 10, ending the loop.
            int count = Math.max((int) (owner.offset.c() / spacing), 1);

            if (count > remaining) {
                float factor = ((float) remaining / (float) count);
                owner.offset.b(factor);
                count = remaining;
            }

            remaining -= count;

            effect.addAction(
                    owner.actions.rippleFactory.moveBy(
                            effect,
                            owner.offset.a, owner.offset.b, count,
                            Interpolation.q));
            effect.delayFrames(count);

        }
    }
}
