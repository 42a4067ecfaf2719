/*
 * Each call samples a point, then fires one aimed shot from the stage origin that moves to that
 * point. After a wait, the shot speeds up, tints and scales. The rectangle and circle generators
 * built in the constructor are shared by every call. frame only grows, so each call picks up the
 * sample sequence where the previous call stopped. startAngle is drawn once, on the first call.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.geometry.CircleGenerator;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

final class BossStage$139 extends PooledItem {
    private int frame;
    private BossStage stage;
    private GameScreen screen;
    private GameStage gameStage;
    private ColorScheme colors;

    private CircleGenerator sweep;
    private RectGenerator hitArea;
    private AimedParams params;
    private int startAngle;
    private int radius = 150;

    @Override
    public final void init() {
        // This runs only while frame is still zero, which means only on the first call, because
        // the loop below increments frame on every attempt and nothing resets it.
        if(frame == 0) startAngle = screen.inputHandler.nextInt(0, 1000000);

        // Sample points from the square until one falls inside the circle
        do {
            GameUtils.sampleInRect(hitArea, stage.cursor, frame++, startAngle);
        }
        while (!sweep.containsPoint(stage.cursor));

        stage.cursor.c(stage.origin);
        AimedShot aimedShot = screen.charSelect.createShot(screen, gameStage).build(params);
        aimedShot.translate(stage.origin);
        aimedShot.setAngle(screen.gameSession.computeAngle(stage.origin, stage.cursor));

        // The move is queued before the sequence opens, and the sequence starts with a 60-frame
        // wait. So the acceleration, tint and scale come after the 30-frame move has had its time.
        aimedShot.addAction(stage.shots.sprays.moveTo(aimedShot, stage.cursor.a, stage.cursor.b, 30, Interpolation.f));
        aimedShot.beginSequence();
        aimedShot.waitFrames(60);
        aimedShot.addAction(stage.actions.shoot.accelerate(aimedShot, 0, 6, AngleCache.ANGLE_90, 100, Interpolation.a));
        aimedShot.addAction(stage.actions.aim.tintTo(aimedShot, colors.glow, 100, Interpolation.a));
        aimedShot.addAction(stage.actions.transform.scaleTo(aimedShot, 60, 100, Interpolation.d));
        aimedShot.endSequence();

        // The shot and a ring effect on it, using the scheme's glow and the spell's tintA, are
        // both added to this item.
        addAction(aimedShot);
        addAction(screen.titleMenu.effects.rings.build(screen, gameStage, aimedShot, colors.glow, screen.loader.stageData.spell.tintA));
    }

    BossStage$139(BossStage stage, GameScreen screen,
                  GameStage gameStage, AimedParams params, ColorScheme colors) {
        this.frame = 0;
        this.startAngle = 0;
        this.stage = stage;
        this.screen = screen;
        this.gameStage = gameStage;
        this.params = params;
        this.colors = colors;
        // Both sides are radius << 1, which is 300 for the default radius of 150. The rectangle
        // therefore spans the circle's diameter.
        this.hitArea = new RectGenerator(new Vector2(0, 0), radius << 1, radius << 1);
        this.sweep = new CircleGenerator(radius);
    }
}
