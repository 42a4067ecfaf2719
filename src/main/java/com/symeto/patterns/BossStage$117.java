/*
 * A parent bullet dispatches this task. The task then spawns ten bursts at the parent's world
 * position and one late shot. The marker task is not run here; it is attached to the late shot, so
 * the late shot drives it rather than parent. Nothing carries over between dispatches, so every
 * dispatch gives the same layout.
 */
package com.symeto.patterns;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;
import com.symeto.effects.BurstShot;

/**
 * A ring of ten bursts, light and dark in turn, and one delayed shot that marks its spawn.
 */
final class BossStage$117 extends PooledTask {
    private BossStage owner;
    private GameStage stage;
    private GameScreen context;
    private BurstShot.BurstParams light;
    private BurstShot.BurstParams dark;
    private PooledTask marker;
    private AimedShot.AimedParams delayed;
    private ColorScheme color;

    BossStage$117(BossStage owner, GameStage stage, GameScreen context, BurstShot.BurstParams light, BurstShot.BurstParams dark, PooledTask marker, AimedShot.AimedParams delayed, ColorScheme color) {
        this.owner = owner;
        this.stage = stage;
        this.context = context;
        this.light = light;
        this.dark = dark;
        this.marker = marker;
        this.delayed = delayed;
        this.color = color;
    }

    @Override
    public final void dispatch(Bullet2 parent) {
        for (int n = 0; n < 10; n++) {
            // Even n gets light and odd n gets dark, so n = 0, 2, 4, 6, 8 are light and neighbours
            // always differ.
            BurstShot shot = new BurstShot(context, stage).apply(n % 2 == 0 ? light : dark);
            shot.setPosition(parent.getWorldPosition());
            // 36-degree steps give 0, 36, ..., 324: ten even directions covering the circle.
            shot.setRotationFromDegrees(n * 36.0F);
            accept(shot);
        }
        AimedShot late = new AimedShot(context, stage).apply(delayed);
        late.setPosition(parent.getWorldPosition());
        // The late shot's rotation is fixed at 0, whatever the parent's angle or the ring's
        // layout.
        late.setRotationFromDegrees(0.0F);
        // The marker task is paired with this shot, so its dispatch is tied to the late shot, not
        // to parent.
        late.addAction(owner.actions.patterns.attach(late, marker));
        accept(late);
    }
}
