/*
 * Pooled task that, on init, fires three concentric rings of ringCount (15) shots from the stage
 * center around one random base angle, then binds a shot cue. The rings differ only in starting
 * speed (15, 10 and 5), each easing to 3 over 30 frames, so they spread out into three bands. The
 * middle ring is rotated by half a step so that its shots fall between those of the other two.
 * Every shot comes from createShot with -3 and a value that rises with the shot's index.
 */
package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;
import com.symeto.effects.BurstShot.BurstParams;

final class StartupTask extends PooledItem {
    private PetalStage stage;
    private GameScreen screen;
    private GameStage gameStage;
    private AimedParams ringParams;
    private BurstParams burstParams;
    private int ringCount;

    @Override
    public final void init() {
        int i;
        // One angle is shared by all three rings, which keeps the outer and inner rings aligned.
        int baseAngle = this.screen.inputHandler.nextInt(0, 360);
        for (i = 0; i < this.ringCount; ++i) {
            // The last argument rises by 5 per index: 30 for i = 0 and 100 for i = 14.
            AimedShot shot = this.stage.createShot(this.gameStage, this.ringParams, this.burstParams, -3.0f, i * 5 + 30);
            shot.moveTo(this.stage.centerPoint);
            shot.setAngle(baseAngle + 360.0f * (float) i / (float) this.ringCount);
            shot.addAction(this.stage.spawner.actions.speedTween(shot, 15.0f, 3.0f, AngleCache.ANGLE_90, 30, Interpolation.f));
            this.bind(shot);
        }
        // middle ring is offset by half a step
        for (i = 0; i < this.ringCount; ++i) {
            AimedShot shot = this.stage.createShot(this.gameStage, this.ringParams, this.burstParams, -3.0f, i * 5 + 30);
            shot.moveTo(this.stage.centerPoint);
            // ringCount << 1 is 30, so the offset is 360/30 = 12 degrees, half of the 24-degree
            // spacing.
            shot.setAngle(baseAngle + 360.0f * (float) i / (float) this.ringCount + 360.0f / (float) (this.ringCount << 1));
            shot.addAction(this.stage.spawner.actions.speedTween(shot, 10.0f, 3.0f, AngleCache.ANGLE_90, 30, Interpolation.f));
            this.bind(shot);
        }
        for (i = 0; i < this.ringCount; ++i) {
            AimedShot shot = this.stage.createShot(this.gameStage, this.ringParams, this.burstParams, -3.0f, i * 5 + 30);
            shot.moveTo(this.stage.centerPoint);
            shot.setAngle(baseAngle + 360.0f * (float) i / (float) this.ringCount);
            // This innermost ring starts at 5, so it barely slows before reaching 3.
            shot.addAction(this.stage.spawner.actions.speedTween(shot, 5.0f, 3.0f, AngleCache.ANGLE_90, 30, Interpolation.f));
            this.bind(shot);
        }
        this.bind(this.screen.titleMenu.effects.cues.create(this.screen, this.gameStage, this.stage, this.ringParams.cue, this.screen.loader.assets.effects.shotCue));
    }

    StartupTask(PetalStage stage, GameScreen screen, GameStage gameStage, AimedParams ringParams, BurstParams burstParams) {
        // With 15 shots per ring, each init fires 45 shots in total.
        this.ringCount = 15;
        this.stage = stage;
        this.screen = screen;
        this.gameStage = gameStage;
        this.ringParams = ringParams;
        this.burstParams = burstParams;
    }
}
