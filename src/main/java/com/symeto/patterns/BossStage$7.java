package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * Two aimed columns, one per params, {@code gap} either side of the line to the player.
 */
final class BossStage$7 extends PooledItem {
    private BossStage owner;
    private GameScreen context;
    private GameStage stage;
    private AimedShot.AimedParams first;
    private AimedShot.AimedParams second;
    private float gap;

    BossStage$7(BossStage owner, GameScreen context, GameStage stage, AimedShot.AimedParams first, AimedShot.AimedParams second, float gap) {
        this.owner = owner;
        this.context = context;
        this.stage = stage;
        this.first = first;
        this.second = second;
        this.gap = gap;
    }

    @Override
    public final void init() {
        // first passes gap to the left of the aim line and second gap to the right, so the
        // player is safe only in the narrow lane between them.
        for (int i = 0; i < 5; i++) {
            AimedShot left = new AimedShot(context, stage).apply(first);
            left.setPosition(owner.getWorldPosition());
            left.setRotationFromDegrees(0.0F);
            left.translate(-gap, 0.0F);
            left.addAction(owner.shots.paths.changeSpeed(left, 4.0F, 8.0F + i, AngleCache.ANGLE_0, 20, Interpolation.a));
            spawn(left);
            AimedShot right = new AimedShot(context, stage).apply(second);
            right.setPosition(owner.getWorldPosition());
            right.setRotationFromDegrees(0.0F);
            right.translate(gap, 0.0F);
            right.addAction(owner.shots.paths.changeSpeed(right, 4.0F, 8.0F + i, AngleCache.ANGLE_0, 20, Interpolation.a));
            spawn(right);
        }
    }
}
