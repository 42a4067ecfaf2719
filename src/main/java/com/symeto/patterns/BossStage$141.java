/*
 * Each call fans thirty aimed shots from the stage origin and adds one spinning ShotBullet, all
 * drawn from one of two parameter sets. The left set, with sign 1, is used while forward is true;
 * the right set, with sign -1, is used otherwise. frame counts from 0 to 14, and each wrap to 0
 * flips forward, so the side alternates every 15 calls. The BooleanState and condition objects are
 * passed in and shared by all shots of a side, so the code holding them drives the shots' loops
 * together.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.conditions.Condition;
import com.symeto.SymeTo.Utils.conditions.XorCondition;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.bullet2.ShotBullet;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

final class BossStage$141 extends PooledItem {
    private BossStage stage;
    private GameScreen screen;
    private GameStage gameStage;
    private Condition endCondition;

    private XorCondition leftCondition;
    private XorCondition rightCondition;
    private AimedParams leftParams;
    private AimedParams rightParams;
    private ColorScheme leftColors;
    private ColorScheme rightColors;

    private BooleanState leftFlag;
    private BooleanState rightFlag;
    private BooleanState leftSpin;
    private BooleanState rightSpin;
    private boolean forward;
    private int frame;

    @Override
    public final void init() {
        XorCondition condition;
        BooleanState currentFlag;
        BooleanState currentSpin;
        int sign;
        ColorScheme currentColors;
        AimedParams params;

        // The sign chosen here sets the direction of the per-call angle drift and of the bullet's
        // rotate step below.
        if(forward) {
            params = leftParams;
            currentColors = leftColors;
            condition = leftCondition;
            currentFlag = leftFlag;
            currentSpin = leftSpin;
            sign = 1;
        }
        else {
            params = rightParams;
            currentColors = rightColors;
            condition = rightCondition;
            currentFlag = rightFlag;
            currentSpin = rightSpin;
            sign = -1;
        }


        for(int i = 0; i < 30; ++i) {
            // The drift frame * sign * 1.5 reaches 14 * 1.5 = 21 degrees on the last call of a
            // cycle, in the direction given by sign.
            float angle = GameUtils.spreadPosition(30, i, 348, 270, forward, Interpolation.a)
                    + frame * sign * 1.5f;

            // frame/14 runs from 0 on the first call of a cycle to 1 on the fifteenth, so each
            // call moves further along the 3-to-7 and 1-to-4 ranges.
            float startSize = Interpolation.a.apply(3, 7, frame/14f);
            float endSize = Interpolation.a.apply(1, 4, frame/14f);

            AimedShot shot = screen.charSelect.createShot(screen, gameStage).build(params);
            shot.translate(stage.origin);
            shot.setAngle(angle);

            // The speed change is wrapped with the side's XorCondition, so it depends on that
            // condition. The two moves below are queued without one.
            shot.addAction(stage.shots.sprays.when(
                    stage.shots.sprays.changeSpeed(shot, startSize, endSize, AngleCache.ANGLE_90, 100, Interpolation.a),
                    condition));
            // The -200 and +200 moves, over 30 and 90 frames, add up to no net offset.
            shot.addAction(stage.shots.sprays.moveBy(shot, 0, -200, 30, Interpolation.f));
            shot.addAction(stage.shots.sprays.moveBy(shot, 0, 200, 90, Interpolation.d));

            // Each shot gets two loops, both closed by endCondition. The first is gated by
            // currentFlag, fades with .1f and passes false to fade.setEnabled. The second is gated
            // by currentSpin, fades with 1 and passes true.
            shot.beginLoop();
            shot.addAction(currentFlag);
            shot.addAction(stage.actions.aim.fadeTo(shot, .1f, 1, Interpolation.a));
            shot.addAction(stage.actions.fade.setEnabled(shot, false));
            shot.addAction(endCondition);
            shot.endLoop();

            shot.beginLoop();
            shot.addAction(currentSpin);
            shot.addAction(stage.actions.aim.fadeTo(shot, 1, 1, Interpolation.a));
            shot.addAction(stage.actions.fade.setEnabled(shot, true));
            shot.addAction(endCondition);
            shot.endLoop();

            addAction(shot);
            // One ring effect is built per shot but anchored on the stage rather than on the shot,
            // so each call queues thirty rings.
            addAction(screen.titleMenu.effects.rings.build(screen, gameStage,
                    stage, currentColors.glow, screen.loader.stageData.spell.tintA));
        }

        // One ShotBullet per call, coloured by the active side's scheme. Its rotate step of 5 *
        // sign follows the same direction as the shots' drift.
        ShotBullet bullet = new ShotBullet(screen,
                gameStage,
                screen.loader.regions.region,
                currentColors,
                .5f,
                true);

        bullet.spiralBurst(100, 20, Interpolation.s);
        bullet.translate(stage.origin);
        bullet.addAction(stage.shots.sprays.rotate(bullet, 5 * sign, 0));
        bullet.radialBurst(30, 30, Interpolation.a);
        addAction(bullet);

        // frame wraps through 0 to 14, and forward flips on each wrap back to 0.
        if((frame = (frame + 1) % 15) == 0) forward = !forward;
    }

    BossStage$141(BossStage stage, AimedParams leftParams, ColorScheme leftColors,
                  XorCondition leftCondition, BooleanState leftFlag, BooleanState leftSpin,
                  AimedParams rightParams, ColorScheme rightColors, XorCondition rightCondition,
                  BooleanState rightFlag, BooleanState rightSpin, GameScreen screen,
                  GameStage gameStage, Condition endCondition) {
        this.forward = true;
        this.frame = 0;
        this.stage = stage;
        this.leftParams = leftParams;
        this.leftColors = leftColors;
        this.leftCondition = leftCondition;
        this.leftFlag = leftFlag;
        this.leftSpin = leftSpin;
        this.rightParams = rightParams;
        this.rightColors = rightColors;
        this.rightCondition = rightCondition;
        this.rightFlag = rightFlag;
        this.rightSpin = rightSpin;
        this.screen = screen;
        this.gameStage = gameStage;
        this.endCondition = endCondition;
    }
}
