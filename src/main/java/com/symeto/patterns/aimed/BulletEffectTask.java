/*
 * Entity task that, when dispatched on a bullet, obtains a charge-flash EffectActor through
 * screen.titleMenu, makes that bullet its parent on the bullet's own layer, and accepts it;
 * RingShotTask's script runs it on each of its lasers.
 */
package com.symeto.patterns.aimed;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.entity.task.EntityTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

/** Attaches a glow effect to each entity it is dispatched on. */
final class BulletEffectTask extends EntityTask {
    private SpellCardBoss owner;

    private GameScreen screen;

    private GameStage stage;

    BulletEffectTask(
        SpellCardBoss owner, GameScreen screen,
        GameStage stage) {
        this.owner = owner;
        this.screen = screen;
        this.stage = stage;
    }

    @Override public final void dispatch(Bullet2 proj) {
        EffectActor fx =
            screen.titleMenu.obtain(
                screen, stage,
                screen.assets.textures.chargeFlash);
        fx.attached = true;
        fx.setParent(proj);
        fx.layer = proj.layer;
        fx.spawnEffects();
        // The effect is both queued as a pending child of the bullet and accepted by this task.
        proj.addPendingChild(fx);
        accept(fx);
    }
}
