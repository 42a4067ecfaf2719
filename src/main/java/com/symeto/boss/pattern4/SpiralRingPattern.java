package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

/**
 * Fires one ring of ringSize petal shots around a bullet and plays a heavy spawn flash. Each shot
 * runs a sequence of several speed changes followed by a final setSpeed. The package-visible
 * bullet field must be assigned before init, since both the shot positions and the flash use it.
 */
final class SpiralRingPattern extends PooledItem {
    private PetalStage owner;
    private AimedParams params;

    private GameScreen screen;
    private GameStage stage;

    private int ringSize = 70;
    private FloatState baseAngle;
    Bullet2 bullet;

    SpiralRingPattern(PetalStage owner, AimedParams params, GameScreen screen, GameStage stage, FloatState baseAngle) {
        this.owner = owner;
        this.screen = screen;
        this.stage = stage;
        this.baseAngle = baseAngle;
        this.params = params;
    }

    @Override
    public final void init() {
        for (int i = 0; i < ringSize; ++i) {
            AimedShot shot = owner.petalPool.obtain().setup(params);
            shot.setPosition(bullet.position);
            // Shots are spaced 360/70 degrees apart around baseAngle.value.
            shot.setAngle(baseAngle.value + 360f * i / ringSize);

            shot.beginSequence();
            // Unlike the ring patterns, cycleIndex gets true as its fourth argument here. Its
            // result over 7f (ringSize / 10 by integer division) blends the first speed between 4
            // and 7.
            shot.addAction(owner.effectActions.movement.accelerateAndHold(shot, Interpolation.a.apply(4f, 7f, GameUtils.cycleIndex(i, 0,
                    ringSize / 10, true, false) / ((float) (ringSize / 10))), 0f, AngleCache.ANGLE_90, 60, Interpolation.a, 60));
            // The sequence waits only 40 frames here, fewer than the 60 passed to the action
            // before it.
            shot.waitFrames(40);
            shot.addAction(owner.effectActions.movement.accelerateAndHold(shot,
                    0f, 4f + 0.2f * (ringSize / 10), AngleCache.ANGLE_270, 60, Interpolation.e, 60));
            shot.waitFrames(60);
            // Starts from the same 5.4 the previous action ends at, then goes to 2 over 60 frames.
            shot.addAction(owner.effectActions.movement.accelerate(shot, 4f + 0.2f * (ringSize / 10), 2f, AngleCache.ANGLE_270, 60, Interpolation.f));
            shot.waitFrames(60);
            // Reached after 40 + 60 + 60 = 160 frames of waiting.
            shot.addAction(owner.effectActions.movement.setSpeed(shot, 200f));
            shot.endSequence();
            accept(shot);
        }
        accept(screen.titleMenu.effects.spawnFlash.play(screen, stage, bullet, params.color, screen.loader.sounds.shots.heavy));
    }
}
