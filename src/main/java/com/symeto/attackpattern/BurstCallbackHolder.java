package com.symeto.attackpattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

/**
 * One barrage emitter of BurstAttack, pinned to a turret or to the boss. After the spec's delay
 * (plus delayOffset) it fires a fan every fireInterval frames for durationFrames: wayCount ways
 * spread over angleRange degrees around straight up, density shots a way at graded speeds, each of
 * the spec's size. The radius is the emitter's own size. It removes itself once the run is over.
 */
final class BurstCallbackHolder extends Bullet {

    BurstCallbackHolder(final GameScreen screen, final GameStage stage, BarrageAttack.BarrageConfig spec, int delayOffset, float radius) {
        super(screen, stage);
        // BurstAttack rewrites the one shared spec after building the target emitters, so every
        // value is copied here.
        final int delay = Math.max(0, spec.delayFrames + delayOffset);
        final int duration = spec.durationFrames;
        final int interval = Math.max(1, spec.fireInterval);
        final int angleRange = spec.angleRange;
        final int ways = Math.max(1, spec.wayCount);
        final int density = Math.max(1, spec.density);
        final LaserShot.LaserParams params = new LaserShot.LaserParams();
        params.size = spec.size;
        params.speed = 10f;
        params.color = Colors.barrageTint;
        params.layer = GameConstants.LAYER_BULLET;
        setRadius(radius);
        visible = false;

        final BurstCallbackHolder self = this;
        final Runnable fan = new Runnable() {
            @Override
            public void run() {
                for (int w = 0; w < ways; w++) {
                    float angle = ways == 1 ? 90f : 90f - angleRange / 2f + angleRange * w / (float) (ways - 1);
                    for (int d = 0; d < density; d++) {
                        LaserShot shot = screen.hudState.forStage(screen, stage).create(params);
                        shot.setPosition(self.worldPosition);
                        shot.setAngle(angle);
                        shot.addAction(self.actions.motion.accelerate(shot, 0f, 10f + d * 2f, AngleCache.DIRECT, 10, Interpolation.a));
                        stage.addAction(self.actions.tasks.spawn(shot));
                    }
                }
            }
        };

        beginSequence();
        waitFrames(delay);
        for (int t = 0; t < duration; t += interval) {
            addAction(actions.motion.createCall(fan));
            waitFrames(interval);
        }
        addAction(actions.lifecycle.remove(this));
        endSequence();
    }
}
