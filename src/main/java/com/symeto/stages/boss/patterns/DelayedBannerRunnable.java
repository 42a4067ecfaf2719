/*
 * Runs as part of the stage's own action script. It queues an invoke action whose callback, when
 * it runs, adds a moveTo of the stage towards the sprite-set anchor, wrapped in withCondition on
 * the shared flag with a value of 200. The stage's script then pauses for 150 frames.
 */
package com.symeto.stages.boss.patterns;


import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;

/**
 * Queues a flag-bound move of the stage towards the game stage's anchor, then waits 150 frames.
 */
final class DelayedBannerRunnable implements Runnable {
    private BossStage stage;
    private GameStage gameStage;
    private BooleanState flag;

    DelayedBannerRunnable(BossStage stage, GameStage gameStage, BooleanState flag) {
        this.stage = stage;
        this.gameStage = gameStage;
        this.flag = flag;
    }

    @Override
    public final void run() {
        stage.addAction(stage.scheduled.motions.invoke(new Runnable() {
            @Override
            public final void run() {
                stage.addAction(stage.actions.motions.withCondition(stage.actions.motions.moveTo(stage, gameStage.spriteSet.anchor, 50.0F, 100.0F, 200, Interpolation.d), flag, 200));
            }
        }));
        stage.waitFrames(150);
    }
}
