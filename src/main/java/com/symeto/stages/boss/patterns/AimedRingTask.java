/*
 * Builds a single volley from the boss stage's position. init creates count shots from the shared
 * params, spreads them evenly around a full circle and passes each to accept. It then passes a
 * flash effect tied to the stage. All shots share the same acceleration setup; only their
 * direction differs.
 */
package com.symeto.stages.boss.patterns;


import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

/**
 * Fires an even ring of aimed shots starting at 270 degrees, then spawns a flash on the stage.
 */
final class AimedRingTask extends PooledItem {
    private BossStage stage;
    private GameScreen screen;
    private GameStage gameStage;
    private AimedShot.AimedParams params;
    private ColorScheme colors;
    /**
     * Shots per volley; the step between shots is 360 / count, so the default 50 places them 7.2
     * degrees apart.
     */
    private int count = 50;

    AimedRingTask(
        BossStage stage,
        GameScreen screen,
        GameStage gameStage,
        AimedShot.AimedParams params,
        ColorScheme colors
    ) {
        super();
        this.stage = stage;
        this.screen = screen;
        this.gameStage = gameStage;
        this.params = params;
        this.colors = colors;
    }

    @Override
    public final void init() {
        float angle = 270.0F;

        for (int shotIndex = 0; shotIndex < this.count; ++shotIndex) {
            AimedShot shot = new AimedShot(this.screen, this.gameStage).applyParams(this.params);
            shot.setPosition(this.stage.worldPosition);
            shot.setDirection(angle);
            shot.addAction(this.stage.actions.motions.accelerate(shot, 10.0F, 2.5F, AngleCache.ANGLE_90, 15, Interpolation.a));
            this.accept(shot);
            // The step is added after the shot is configured, so shot 0 points exactly at 270.
            // With count 50 the last shot ends at 270 + 49 * 7.2 = 622.8, which is 262.8 degrees.
            angle += 360.0F / this.count;
        }

        this.accept(this.screen.titleMenu.effects.burstFlash.spawn(this.screen, this.gameStage, this.stage, this.colors.glow, this.screen.loader.effectAssets.flashes.primary));
    }
}
