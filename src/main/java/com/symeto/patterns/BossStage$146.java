/*
 * Each call fires one ShotBullet from the stage origin at the current angle. The bullet carries a
 * spread pattern gated by the shared flag, plus a speed change and a turn. Calls form cycles of
 * 15. At the start of each cycle the angle resets to 90, and mirrored selects which side's
 * parameters, colours, halo and turn direction the cycle uses. mirrored flips when frame wraps, so
 * consecutive cycles alternate sides.
 */
package com.symeto.patterns;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.bullet2.ShotBullet;
import com.symeto.effects.BurstShot.BurstParams;

final class BossStage$146 extends PooledItem {
    private BossStage stage;
    private GameScreen screen;
    private GameStage gameStage;

    private ColorScheme leftColors;
    private ColorScheme rightColors;
    private ColorScheme activeColors;
    private ColorScheme leftHalo;
    private ColorScheme rightHalo;
    private Color activeGlow;

    private BurstParams leftParams;
    private BurstParams rightParams;
    private BurstParams activeParams;
    private BooleanState flag;

    private float angle;
    private float direction;
    private int frame;
    private boolean mirrored;

    @Override
    public final void init() {

        // mirrored false gives direction -1 with the right params, colours and halo. mirrored true
        // gives direction 1 with the left ones. These stay fixed for all 15 calls of the cycle.
        if(frame == 0) {
            angle = 90;
            direction = mirrored ? 1 : -1;
            activeParams = mirrored ? leftParams : rightParams;
            activeColors = mirrored ? leftColors : rightColors;
            activeGlow = (mirrored ? leftHalo : rightHalo).glow;
        }

        ShotBullet shot = new ShotBullet(screen,
                gameStage,
                screen.loader.regions.region,
                activeColors,
                .2f,
                true);

        shot.spiralBurst(65, 10, Interpolation.n);
        // scale4 takes the sign of direction, so it is -7 or 7.
        shot.scale4 = 7 * direction;
        shot.translate(stage.origin);
        shot.setRotation(angle);

        shot.addAction(stage.shots.sprays.setSpeed(shot, 100));
        // withFlag wraps the spread pattern with the shared flag, so the pattern depends on that
        // BooleanState.
        shot.addAction(stage.shots.sprays.withFlag(
                stage.shots.patterns.build(shot, new SpreadPattern(
                        stage, activeParams, activeGlow, gameStage, screen), 2),
                flag,
                0));
        shot.addAction(stage.shots.sprays.changeSpeed(shot, 10, 5, AngleCache.ANGLE_90, 60, Interpolation.a));
        // Both turn values are scaled by direction, so the two sides bend in opposite ways.
        shot.addAction(stage.shots.sprays.turn(shot, 3 * direction, .5f * direction, 60, Interpolation.a));
        addAction(shot);
        addAction(screen.titleMenu.effects.shadows.build(screen, gameStage,
                stage, activeGlow, screen.loader.stageData.spell.tintB));

        // The angle steps by 24 each call: 90, 114, and so on up to 90 + 14 * 24 = 426 on the last
        // call before the reset.
        angle += 24;
        if((frame = (frame + 1) % 15) == 0) mirrored = !mirrored;
    }

    BossStage$146(BossStage stage, BurstParams leftParams, BurstParams rightParams,
                  ColorScheme leftColors, ColorScheme rightColors, ColorScheme leftHalo,
                  ColorScheme rightHalo, GameScreen screen, GameStage gameStage, BooleanState flag) {
        this.angle = 45;
        this.frame = 0;
        this.mirrored = false;
        this.stage = stage;
        this.leftParams = leftParams;
        this.rightParams = rightParams;
        this.leftColors = leftColors;
        this.rightColors = rightColors;
        this.leftHalo = leftHalo;
        this.rightHalo = rightHalo;
        this.screen = screen;
        this.gameStage = gameStage;
        this.flag = flag;
    }
}
