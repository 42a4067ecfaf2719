package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;
import com.symeto.effects.BurstShot.BurstParams;

/**
 * Fires one aimed shot per init call along the source bullet's direction, plus a light spawn
 * flash. tick is instance state that raises the shot's speeds on each call and wraps after ten
 * calls. The sweep only advances if the same SweepPattern instance is run repeatedly.
 */
final class SweepPattern extends PooledItem {
    private PetalStage owner;
    private Bullet2 bullet;
    private GameStage stage;
    private AimedParams aimed;

    private BurstParams burstParams;
    private GameScreen screen;
    private AimedParams aimed2;
    /**
     * Stays in 0 to 9 because of the modulo at the end of init.
     */
    private int tick;

    SweepPattern(PetalStage owner, Bullet2 bullet, GameStage stage,
                 AimedParams aimed, BurstParams burstParams, GameScreen screen, AimedParams aimed2) {
        this.owner = owner;
        this.tick = 0;
        this.stage = stage;
        this.aimed = aimed;
        this.burstParams = burstParams;
        this.screen = screen;
        this.aimed2 = aimed2;
        this.bullet = bullet;
    }

    @Override
    public final void init() {
        AimedShot aimedShot = owner.makeAimedShot(stage, aimed, burstParams, 2f, 120);
        aimedShot.setPosition(bullet.position);
        // The direction is copied from the bullet at call time, so later changes to the bullet do
        // not steer this shot.
        aimedShot.setDirection(bullet.direction);

        aimedShot.beginSequence();
        // The peak speed is 5 + 0.1 * tick, so tick 0 gives 5 and tick 9 gives 5.9. The next
        // action mirrors it back down to 0 over the same 10 frames.
        aimedShot.addAction(owner.effectActions.movement.accelerateAndHold(aimedShot, 0f, 5f + tick * 0.1f, AngleCache.ANGLE_270, 10, Interpolation.e, 10));
        aimedShot.waitFrames(10);
        aimedShot.addAction(owner.effectActions.movement.accelerateAndHold(aimedShot, 5f + tick * 0.1f, 0f, AngleCache.ANGLE_270, 10, Interpolation.f, 10));
        aimedShot.waitFrames(10);
        // The final speed grows faster with tick than the peak does, 2 + 0.2 * tick, running from
        // 2 at tick 0 to 3.8 at tick 9.
        aimedShot.addAction(owner.effectActions.movement.accelerate(aimedShot, 0f, 2f + 0.2f * tick, AngleCache.ANGLE_90, 150, Interpolation.e));
        aimedShot.endSequence();
        accept(aimedShot);
        accept(screen.titleMenu.effects.spawnFlash.play(screen, stage, aimedShot, aimed2.color, screen.loader.sounds.shots.light));
        // The eleventh call sees tick back at 0, so speeds restart from their lowest values.
        tick = (tick + 1) % 10;
    }
}
