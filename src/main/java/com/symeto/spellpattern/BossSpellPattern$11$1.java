/*
 * Queues on the boss a moveTo toward the stage's sprite-set center and passes it through
 * linear.until with the enclosing task's BooleanState; every value is read through that task.
 */
package com.symeto.spellpattern;

import com.badlogic.gdx.math.Interpolation;

final class BossSpellPattern$11$1 implements Runnable {

    private BossSpellPattern$11 task;

    BossSpellPattern$11$1(BossSpellPattern$11 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.owner.addBehavior(task.owner.movements.linear.until(task.owner.movements.linear.moveTo(task.owner, task.stage.spriteSet.center, 100.0F, 200, Interpolation.d), task.flag, 200));
    }
}
