/*
 * For each bullet dispatched to it, scatters five aimed shots at random offsets around the
 * bullet's origin. Each shot then travels a set distance and, partway through, grows and takes on
 * colorsA's glow. One shadow effect per dispatch follows the bullet. Radius, cone, step and length
 * are fixed in the constructor and shared by every dispatch.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

final class BossStage$151 extends PooledTask {
    private BossStage stage;
    private GameScreen screen;
    private GameStage gameStage;
    private AimedParams shotParams;
    private ColorScheme colorsA;
    private ColorScheme colorsB;

    private Vector2 offset;
    private float minRadius;
    private float maxRadius;
    private float spreadAngle;
    private float stepSize;
    private float baseLength;

    @Override
    public final void dispatch(Bullet2 bullet) {
        for(int i = 0; i < 5; ++i) {
            // The radius is drawn from 1 to 5 and the angle from 90 - 45 = 45 to 45 + 90 = 135.
            // The five shots therefore fall within a 90-degree cone centred on 90.
            offset.a(screen.inputHandler.nextFloat(minRadius, maxRadius), 0);
            offset.e(screen.inputHandler.nextFloat(90 - spreadAngle / 2f, spreadAngle / 2f + 90));
            AimedShot shot = screen.charSelect.createShot(screen, gameStage).build(shotParams);
            shot.translate(bullet.origin);
            // Two shifts along ANGLE_0 and ANGLE_90 move the shot by offset's two fields before it
            // travels.
            shot.addAction(stage.shots.sprays.shift(shot, offset.a, AngleCache.ANGLE_0));
            shot.addAction(stage.shots.sprays.shift(shot, offset.b, AngleCache.ANGLE_90));
            // The travel length is baseLength plus offset.b, and the frame count is that length
            // divided by stepSize. With offset.b of 3, (7 + 3) / .05 = 200 frames.
            shot.addAction(stage.shots.sprays.shiftGradually(shot, 0, baseLength + offset.b, AngleCache.ANGLE_270, (int) ((baseLength + offset.b)/stepSize), Interpolation.a));
            shot.beginSequence();
            {
                // The growth starts after half of baseLength plus offset.b has been covered. With
                // offset.b of 3, that is (3.5 + 3) / .05 = 130 frames in.
                shot.waitFrames((int) ((baseLength/2f + offset.b)/stepSize));
                // The scale target comes from the shot parameters: speed * 2 + 10, reached over 30
                // frames.
                shot.addAction(stage.actions.transform.scaleTo(shot, shotParams.speed * 2 + 10, 30, Interpolation.f));
                shot.addAction(stage.actions.aim.tintTo(shot, colorsA.glow, 30, Interpolation.f));
            }
            shot.endSequence();
            addAction(shot);
        }

        addAction(screen.titleMenu.effects.shadows.build(screen,
                gameStage, bullet, colorsB.glow, screen.loader.stageData.spell.tintB));
    }

    BossStage$151(BossStage stage, GameScreen screen, GameStage gameStage, AimedParams shotParams,
                  ColorScheme colorsA, ColorScheme colorsB) {
        // One vector is reused for all five shots and for every dispatch. Its values go into the
        // actions as floats, which are passed by value, so the next draw can safely overwrite it.
        this.offset = new Vector2();
        this.stage = stage;
        this.screen = screen;
        this.gameStage = gameStage;
        this.shotParams = shotParams;
        this.colorsA = colorsA;
        this.colorsB = colorsB;
        this.minRadius = 1;
        this.maxRadius = 5f;
        this.stepSize = .05f;
        this.baseLength = 7;
        this.spreadAngle = 90;
    }
}
