/*
 * On init, the shared params are copied, the copy takes its color from the next scheme in the
 * cyclic list, and count directions spaced evenly around the boss each get lines shots. Shots in
 * one direction differ only in final speed and ramp length. The list advances once per init, so
 * consecutive calls step through its colors. One ring emitter is then spawned in the glow of the
 * fixed color field, not the cycled one.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * count directions of {@code lines} shots each; the color cycles per call. On lunatic the lines
 * bend 3 degrees apiece.
 */
final class BossStage$72 extends PooledItem {
    private BossStage owner;
    private int count;
    private int lines;
    private int gap;
    private AimedShot.AimedParams params;
    private CyclicList<ColorScheme> colors;
    private float waveSpeed;
    private boolean lunatic;
    private GameScreen context;
    private GameStage stage;
    private ColorScheme color;

    BossStage$72(BossStage owner, int count, int lines, int gap, AimedShot.AimedParams params, CyclicList<ColorScheme> colors, float waveSpeed, boolean lunatic, GameScreen context, GameStage stage, ColorScheme color) {
        this.owner = owner;
        this.count = count;
        this.lines = lines;
        this.gap = gap;
        this.params = params;
        this.colors = colors;
        this.waveSpeed = waveSpeed;
        this.lunatic = lunatic;
        this.context = context;
        this.stage = stage;
        this.color = color;
    }

    @Override
    public final void init() {
        // A copy per call, so the shared params keep their own color.
        AimedShot.AimedParams colored = new AimedShot.AimedParams(params);
        colored.color = colors.next().color;
        // With count or lines at 0 no shots are made, but the emitter below still spawns.
        for (int n = 0; n < count; n++) {
            for (int j = 0; j < lines; j++) {
                AimedShot shot = new AimedShot(context, stage).apply(colored);
                shot.setPosition(owner.getWorldPosition());
                // Directions are n * 360 / count degrees, so count 8 gives 0, 45, 90 and on to
                // 315.
                shot.setRotationFromDegrees(n * 360.0F / count);
                // Each line leaves gap frames after the one before and ends waveSpeed faster.
                shot.addAction(owner.shots.paths.changeSpeed(shot, 0.0F, params.speed + j * waveSpeed, AngleCache.ANGLE_0, 20 + j * gap, Interpolation.a));
                if (lunatic) {
                    shot.setRotationFromDegrees(n * 360.0F / count + j * 3.0F);
                }
                spawn(shot);
            }
        }
        spawn(context.titleMenu.emitters.ring.create(context, stage, owner, color.glow, context.loader.sounds.enemy.shoot));
    }
}
