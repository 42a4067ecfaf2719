/*
 * Each init spawns twenty RingEffects from the shared options at the owner's world position,
 * eighteen degrees apart so the ring closes, each with its own changeSpeed action, and then
 * advances the start angle by nine degrees. No flags are read, so every call turns the ring.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.RingEffect;

/**
 * Twenty white orbs around the boss, slowing from 10 to 2; the ring turns half a step per call.
 */
final class BossStage$96 extends PooledItem {
    private BossStage owner;
    private GameScreen context;
    private GameStage stage;
    private RingEffect.Options options;
    private float angle = 270.0F;

    BossStage$96(BossStage owner, GameScreen context, GameStage stage, RingEffect.Options options) {
        this.owner = owner;
        this.context = context;
        this.stage = stage;
        this.options = options;
    }

    @Override
    public final void init() {
        for (int n = 0; n < 20; n++) {
            RingEffect ring = new RingEffect(context, stage).apply(options);
            ring.setPosition(owner.getWorldPosition());
            ring.setRotationFromDegrees(angle + n * 18.0F);
            ring.addAction(owner.shots.paths.changeSpeed(ring, 10.0F, 2.0F, AngleCache.ANGLE_0, 40, Interpolation.a));
            spawn(ring);
        }
        // Nine is half the 18-degree gap, so starts go 270, 279, 288 and so on, and each ring
        // lands between the last one's orbs.
        angle += 9.0F;
    }
}
