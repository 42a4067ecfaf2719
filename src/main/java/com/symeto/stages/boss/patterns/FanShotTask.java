/*
 * Builds eight fans from the stage's position in one init call. Each shot is obtained, configured
 * with the shared options, and given a sequence: block on the shared flag, attach the shared task,
 * wait one frame, then despawn. As a result, every shot spawned here runs the task once the flag
 * lets it through, and then disappears. The flash is accepted after all 40 shots.
 */
package com.symeto.stages.boss.patterns;


import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;

/**
 * Fires eight fans of 5 ring effects, 45 degrees apart, each waiting on a flag before running its task,
 * then spawns a flash on the stage.
 */
final class FanShotTask extends PooledItem {
    private BossStage stage;
    private GameScreen screen;
    private GameStage gameStage;
    private RingEffect.Options options;
    private BooleanState flag;
    private PooledTask task;
    private ColorScheme colors;

    FanShotTask(
        BossStage stage,
        GameScreen screen,
        GameStage gameStage,
        RingEffect.Options options,
        BooleanState flag,
        PooledTask task,
        ColorScheme colors
    ) {
        super();
        this.stage = stage;
        this.screen = screen;
        this.gameStage = gameStage;
        this.options = options;
        this.flag = flag;
        this.task = task;
        this.colors = colors;
    }

    @Override
    public final void init() {
        float baseAngle = 22.5F;

        for (int fan = 0; fan < 8; ++fan) {
            for (int shotIndex = 0; shotIndex < 5; ++shotIndex) {
                Bullet2 shot = this.screen.resultScreen.obtain(this.screen, this.gameStage).activateIfMatch(this.options);
                shot.beginSequence();
                shot.waitFor(this.flag);
                shot.addAction(this.stage.scheduled.tasks.attachTask(shot, this.task));
                shot.waitFrames(1);
                shot.addAction(this.stage.scheduled.motions.despawn(shot));
                shot.endSequence();
                shot.setPosition(this.stage.worldPosition);
                // The second acceleration argument is the shot's index, so within a fan the five
                // shots get 0, 1, 2, 3 and 4 in that slot.
                shot.addAction(this.stage.actions.motions.accelerate(shot, 10.0F, (float) shotIndex, AngleCache.ANGLE_90, 30, Interpolation.d));
                // Within a fan, shots are 22.5 degrees apart (360 / 16), so five shots span 90
                // degrees. Fan 0 covers 22.5 to 112.5, and each following fan starts 45 degrees
                // further on, so neighbouring fans overlap by 45 degrees.
                shot.setDirection((float) shotIndex * 360.0F / 16.0F + baseAngle);
                this.accept(shot);
            }

            baseAngle += 45.0F;
        }

        this.accept(this.screen.titleMenu.effects.burstFlash.spawn(this.screen, this.gameStage, this.stage, this.colors.glow, this.screen.loader.effectAssets.flashes.primary));
    }
}
