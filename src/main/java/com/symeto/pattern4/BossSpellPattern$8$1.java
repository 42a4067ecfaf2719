/*
 * Runnable that the parent task passes into its burst's move-then action. When run, it fades the
 * pattern with the parent's glow colour. It then queues a sequence on the burst: an offset from
 * the burst pool, effects for the parent's first, second and third tasks, a one-frame wait and a
 * finish.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.effects.ScaledBurstEffect;

final class BossSpellPattern$8$1 implements Runnable
{
    private ScaledBurstEffect burst;
    private BossSpellPattern$8 parent;
    
    BossSpellPattern$8$1(final BossSpellPattern$8 obj, final ScaledBurstEffect burst) {
        this.parent = obj;
        this.burst = burst;
    }
    
    @Override
    public final void run() {
        // The fade is added to the pattern, not to the burst, so it affects the pattern itself.
        this.parent.pattern.addAction(this.parent.pattern.moveActions.fades.createFade(this.parent.pattern, this.parent.color.glow, Interpolation.a, 20, 2));
        this.burst.beginSequence();
        this.burst.addAction(this.parent.pattern.effectActions.offsets.createOffset(this.parent.stage, this.parent.screen.loader.bulletContext.factory.burstPool));
        this.burst.addAction(this.parent.pattern.effectActions.effects.createEffect(this.burst, this.parent.firstTask));
        this.burst.addAction(this.parent.pattern.effectActions.effects.createEffect(this.burst, this.parent.secondTask));
        this.burst.addAction(this.parent.pattern.effectActions.effects.createEffect(this.burst, this.parent.thirdTask));
        // The one-frame wait separates the three effect actions from the finish, so the finish is
        // queued after them.
        this.burst.waitFrames(1);
        this.burst.addAction(this.parent.pattern.effectActions.spins.createFinish(this.burst));
        this.burst.endSequence();
    }
}
