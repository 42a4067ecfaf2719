/*
 * Fires eight fans of 100 bullets from the stage. The first fan is centred on gameSession.aimAngle
 * for the stage, and each later fan is 45 degrees further on. Each bullet draws its own speed,
 * duration and spread from inputHandler's random helpers. The spread bends the bullet's direction
 * and also scales both acceleration values through the falloff. One flash follows all 800 bullets.
 */
package com.symeto.stages.boss.patterns;


import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

/**
 * Fires eight fans of 100 aimed shots with random speed and spread, then spawns a flash on the stage.
 */
final class RingShotTask extends PooledItem {
    private BossStage stage;
    private GameScreen screen;
    private GameStage gameStage;
    private AimedShot.AimedParams params;
    private ColorScheme colors;

    RingShotTask(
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
        float baseAngle = this.screen.gameSession.aimAngle(this.stage);

        for (int fan = 0; fan < 8; ++fan) {
            for (int shotIndex = 0; shotIndex < 100; ++shotIndex) {
                float speed = this.screen.inputHandler.randomFloat(1.0F, 12.0F);
                int duration = this.screen.inputHandler.randomInt(10, 15);

                // Gaussian sample truncated to three standard deviations
                float spread;
                do {
                    spread = this.screen.inputHandler.randomGaussian();
                } while (Math.abs(spread) > 3.0F);

                // Rejection sampling keeps the raw sample within [-3, 3], so dividing by 3 gives a
                // spread in [-1, 1]. For example, a sample of 1.5 becomes 0.5.
                spread /= 3.0F;
                // The factor is interpolated between 1 and 0.2 by the absolute spread, so it is
                // the same for bullets deflected by equal amounts to either side.
                float falloff = Interpolation.s.apply(1.0F, 0.2F, Math.abs(spread));
                Bullet2 bullet = this.screen.charSelect.obtain(this.screen, this.gameStage).applyParams(this.params);
                bullet.setPosition(this.stage.worldPosition);
                bullet.addAction(
                    this.stage.actions.motions.accelerate(
                        bullet,
                        (3.0F + speed) * falloff,
                        speed * falloff,
                        AngleCache.ANGLE_90,
                        duration,
                        Interpolation.d
                    )
                );
                // spread * 40 / 2 turns the normalised spread into at most 20 degrees either side
                // of the fan's centre; a spread of 0.5 gives +10 degrees.
                bullet.setDirection(baseAngle + spread * 40.0F / 2.0F);
                this.accept(bullet);
            }

            baseAngle += 45.0F;
        }

        this.accept(this.screen.titleMenu.effects.burstFlash.spawn(this.screen, this.gameStage, this.stage, this.colors.glow, this.screen.loader.effectAssets.flashes.primary));
    }
}
