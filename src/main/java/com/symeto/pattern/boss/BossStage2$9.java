/*
 * Fires two layers of ten RingEffect bullets from the boss on each init. Each bullet gets an
 * accelerate action using its layer's speed value and is clamped to the arena. Angles step by 36
 * within a layer, and the angle is a local, so every call starts again at 270.
 */
package com.symeto.pattern.boss;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;

final class BossStage2$9 extends PooledItem {

    private BossStage2 owner;
    private GameScreen game;
    private GameStage config;
    private RingEffect.Options options;

    BossStage2$9(BossStage2 owner, GameScreen game, GameStage config,
                 RingEffect.Options options) {
        this.owner = owner;
        this.game = game;
        this.config = config;
        this.options = options;
    }

    @Override
    public final void init() {
        float angle = 270.0F;
        for(int layer = 0; layer < 2; ++layer) {
            // layer is 0 or 1, so spd comes from the two ends of the third argument's range with
            // 10.0F and 3.0F as the bounds.
            float spd = Interpolation.a.apply(10.0F, 3.0F, layer);
            for(int i = 0; i < 10; ++i) {
                RingEffect flow = game.resultScreen
                        .obtain(game, config).configure(options);
                flow.setPosition(owner.position);
                flow.setAngle(angle);
                flow.addAction(owner.bulletActions.paths.accelerate(
                        flow, spd, 1.0F, AngleCache.ANGLE_90, 10, Interpolation.a));
                flow.addAction(
                        owner.bulletActions.paths.clampToArena(flow));
                spawn(flow);
                // Ten steps of 36 add up to 360; with the 18 added after the layer, layer 1 starts
                // at 270 + 360 + 18 = 648.
                angle += 36.0F;
            }
            // second layer sits between the first layer's bullets
            angle += 18.0F;
        }
    }
}
