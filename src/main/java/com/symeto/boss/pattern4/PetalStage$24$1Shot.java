/*
 * When run, this spawns a short-lived AimedShot at the target's world position, but only if the
 * held shot is not activated and that position lies inside the stage's sprite-set bounds.
 * Otherwise it does nothing. It reaches the PetalStage pools, bullets and params through the outer
 * object's this$0 and val$ fields.
 */
package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.effects.AimedShot;

final class PetalStage$24$1Shot extends PooledItem {
    private PetalStage$24 outer;
    private AimedShot shot;
    private Bullet2 target;

    PetalStage$24$1Shot(PetalStage$24 outer, Bullet2 target, AimedShot aimedShot) {
        super();
        this.outer = outer;
        this.shot = aimedShot;
        this.target = target;
    }

    @Override
    public final void init() {
        // Because && short-circuits, the bounds are only checked when the held shot is not yet
        // activated.
        if(!this.shot.isActivated() && this.outer.val$stage.spriteSet.bounds.inside(this.target.worldPosition)) {
            AimedShot trailShot = ((AimedShot) this.outer.this$0.petalPool.obtain()).setParams(this.outer.val$aimedParams);
            trailShot.setPosition(this.target.worldPosition);
            // The script waits 10, fades to 0 over 20, waits 20 more, then adds the schedule
            // action.
            trailShot.beginScript();
            trailShot.delay(10);
            trailShot.addAction(this.outer.this$0.bullets.trail.fadeOut(trailShot, 0.0F, 20, Interpolation.e));
            trailShot.delay(20);
            trailShot.addAction(this.outer.this$0.bullets.builder.schedule(trailShot));
            trailShot.endScript();
            this.accept(trailShot);
        }
    }
}
