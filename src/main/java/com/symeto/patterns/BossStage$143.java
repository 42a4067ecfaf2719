/*
 * Each call fans thirty aimed shots from the stage origin, all built from centerParams. Each shot
 * gets a speed change and a -200 then +200 pair of moves. frame counts from 0 to 14 and then
 * wraps; each wrap flips forward, which reverses both the spread order and the drift sign.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

final class BossStage$143 extends PooledItem {
    private BossStage stage;
    private GameScreen screen;
    private GameStage gameStage;
    private AimedParams leftParams;
    private AimedParams rightParams;
    private AimedParams centerParams;

    private boolean forward;
    private int frame;

    @Override
    public final void init() {
        // forward gives -1 here, so the drift runs against the direction used when forward is
        // false.
        int sign = forward ? -1 : 1;

        for(int i = 0; i < 30; ++i) {
            // With frame at 10 and forward true, the drift is 10 * -1 * 1.5 = -15 degrees, added
            // to the spread position.
            float angle = GameUtils.spreadPosition(30, i, 348, 276, forward, Interpolation.a)
                    + frame * sign * 1.5f;
            // frame/14 moves from 0 to 1 over one 15-call cycle, walking the 3-to-7 and 1-to-4
            // size ranges.
            float startSize = Interpolation.a.apply(3, 7, frame/14f);
            float endSize = Interpolation.a.apply(1, 4, frame/14f);

            AimedShot shot = screen.charSelect.createShot(screen, gameStage).build(centerParams);
            shot.translate(stage.origin);
            shot.setAngle(angle);

            shot.addAction(stage.shots.sprays.changeSpeed(shot, startSize, endSize, AngleCache.ANGLE_90, 100, Interpolation.a));
            shot.addAction(stage.shots.sprays.moveBy(shot, 0, -200, 30, Interpolation.f));
            shot.addAction(stage.shots.sprays.moveBy(shot, 0, 200, 90, Interpolation.d));
            addAction(shot);
        }

        if((frame = (frame + 1) % 15) == 0) forward = !forward;
    }

    BossStage$143(BossStage stage, AimedParams leftParams, AimedParams rightParams,
                  GameScreen screen, GameStage gameStage, AimedParams centerParams) {
        this.forward = true;
        this.frame = 0;
        this.stage = stage;
        this.leftParams = leftParams;
        this.rightParams = rightParams;
        this.screen = screen;
        this.gameStage = gameStage;
        this.centerParams = centerParams;
    }
}
