/*
 * Each call fires one ring effect from the stage origin at the next of 20 spread positions. After
 * 50 frames the effect starts the shared task, and one frame later it is released. index counts
 * from 0 to 19; each wrap flips reversed, which reverses both the spread order and the speed ramp.
 * Every call also adds a ring effect on the stage.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;

final class BossStage$152 extends PooledItem {
    private BossStage stage;
    private GameScreen screen;
    private GameStage gameStage;
    private RingEffect.Options options;
    private PooledTask task;
    private ColorScheme colors;

    private int index;
    private boolean reversed;

    @Override
    public final void init() {
        // speedStep is index * .2, or (19 - index) * .2 when reversed. For example, index 5 gives
        // 1.0 normally and 2.8 reversed, for a starting speed of 11 or 12.8.
        float speedStep = (reversed ? 19 - index : index) * .2f;
        RingEffect effect = screen.resultScreen.build(screen, gameStage)
                .build(options);
        effect.translate(stage.origin);
        // Twenty positions are spread through spreadPosition, and reversed walks them in the
        // opposite order.
        effect.setAngle(GameUtils.spreadPosition(20, index, 210, 270, reversed, Interpolation.a));

        effect.addAction(stage.shots.sprays.changeSpeed(effect, 10 + speedStep, 1, AngleCache.ANGLE_90, 30, Interpolation.a));
        // The task is started on the effect itself. The extra frame wait means the effect is
        // released one frame after the task starts, not in the same frame.
        effect.beginSequence();
        {
            effect.waitFrames(50);
            effect.addAction(stage.actions.spawn.startTask(effect, task));
            effect.waitFrames(1);
            effect.addAction(stage.actions.shoot.release(effect));
        }
        effect.endSequence();
        addAction(effect);

        // index wraps through 0 to 19, and reversed flips on each wrap, so consecutive 20-call
        // cycles sweep in opposite directions.
        if((index = (index + 1) % 20) == 0) reversed = ! reversed;
        addAction(screen.titleMenu.effects.rings.build(screen, gameStage, stage,
                colors.glow, screen.loader.stageData.spell.tintA));
    }

    BossStage$152(BossStage stage, GameScreen screen, GameStage gameStage, RingEffect.Options options, PooledTask task, ColorScheme colors) {
        this.index = 0;
        this.reversed = false;
        this.stage = stage;
        this.screen = screen;
        this.gameStage = gameStage;
        this.options = options;
        this.task = task;
        this.colors = colors;
    }
}
