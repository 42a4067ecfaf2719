package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;
import com.symeto.effects.BurstShot.BurstParams;

/**
 * Each init sends a column of rowCount shots across the stage, from the left edge when direction
 * is 1 and from the right edge when it is -1. Stars and rice alternate down the column, and every
 * fourth shot is a bubble.
 */
final class SweepWave extends PooledItem {
    final PetalStage owner;
    final int direction;
    final GameStage stage;
    final GameScreen screen;
    final AimedParams star;
    final AimedParams rice;
    final AimedParams bubble;
    final BurstParams burst;

    private final int rowCount = 8;
    /** Frames a shot takes to cross the stage. */
    private final int crossTime = 120;

    SweepWave(PetalStage owner, int direction, AimedParams star, GameStage stage, AimedParams rice, GameScreen screen, AimedParams bubble, BurstParams burst) {
        this.owner = owner;
        this.direction = direction;
        this.star = star;
        this.stage = stage;
        this.rice = rice;
        this.screen = screen;
        this.bubble = bubble;
        this.burst = burst;
    }

    @Override
    public final void init() {
        // Rows are spread over the upper half of the stage, the first one at the top edge.
        float rowGap = stage.bounds.height / 2f / rowCount;
        float startX = -direction * (stage.bounds.width / 2f + 30f);
        for (int i = 0; i < rowCount; i++) {
            AimedParams params = i % 4 == 3 ? bubble : (i % 2 == 0 ? star : rice);
            AimedShot shot = ((AimedShot) owner.aimedShots.obtain()).init(params);
            shot.setPosition(startX, stage.bounds.height / 2f - i * rowGap);
            shot.addAction(owner.actions.motion.moveBy(shot, direction * (stage.bounds.width + 60f), 0f, crossTime, Interpolation.a));
            accept(shot);
        }
    }
}
