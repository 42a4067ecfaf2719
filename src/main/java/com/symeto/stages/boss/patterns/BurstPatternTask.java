/*
 * Turns each in-bounds bullet it is dispatched with into a three-armed structure. A centre bullet
 * and a rotating pivot are created at the bullet's position. Each arm is a HandleEffect attached
 * to the pivot. Its length comes from a segment passed through clipSegment with the stage size,
 * and it is filled with evenly spaced aimed shots placed between the centre and the handle and
 * linked to both. After the three arms, a flash on the centre and a ShotBullet burst are accepted.
 */
package com.symeto.stages.boss.patterns;


import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.Utils.conditions.NotPressedCondition;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.GameScreen;
import com.symeto.bullet2.ShotBullet;
import com.symeto.effects.AimedShot;
import com.symeto.effects.BurstShot;
import com.symeto.effects.HandleEffect;

/**
 * For each bullet inside the stage bounds, spawns three rotating handles 120 degrees apart,
 * each lined with aimed shots up to the stage edge, followed by a flash and a particle burst.
 */
final class BurstPatternTask extends PooledTask {
    private BossStage stage;
    private GameStage gameStage;
    private GameScreen screen;
    private BurstShot.BurstParams burstA;
    private BurstShot.BurstParams burstB;
    private PooledTask task;
    private AimedShot.AimedParams aimed;
    private ColorScheme colors;
    /**
     * Scratch vectors allocated once in the constructor and overwritten by every dispatch and
     * every arm, rather than allocated per bullet.
     */
    private Vector2 fromPoint;
    private Vector2 toPoint;

    BurstPatternTask(
        BossStage stage,
        GameStage gameStage,
        GameScreen screen,
        BurstShot.BurstParams burstA,
        BurstShot.BurstParams burstB,
        PooledTask task,
        AimedShot.AimedParams aimed,
        ColorScheme colors
    ) {
        super();
        this.fromPoint = new Vector2();
        this.toPoint = new Vector2();
        this.stage = stage;
        this.gameStage = gameStage;
        this.screen = screen;
        this.burstA = burstA;
        this.burstB = burstB;
        this.task = task;
        this.aimed = aimed;
        this.colors = colors;
    }

    @Override
    public final void dispatch(Bullet2 bullet) {
        if (!this.gameStage.spriteSet.bounds.contains(bullet.worldPosition)) {
            return;
        }

        this.fromPoint.a(bullet.worldPosition);
        // The first arm points at 150 degrees. Adding 120 per arm gives 150, 270 and 390, which is
        // the same direction as 30.
        float angle = 150.0F;
        Bullet2 center = new Bullet2(this.screen, this.gameStage);
        center.setPosition(bullet.worldPosition);
        // The counter is created before any shot exists. Each shot added below increments it once,
        // so it ends at the total number of shots across the three arms.
        final Bullet2.ChildCounter centerCounter = center.createCountdown();
        this.accept(center);
        final Bullet2 pivot = new Bullet2(this.screen, this.gameStage);
        pivot.setPosition(bullet.worldPosition);
        pivot.addAction(this.stage.actions.motions.holdPosition(pivot));
        // The pivot is held in place while it turns a full 360 degrees over 30 frames. The handles
        // in the loop below are attached to it.
        pivot.addAction(this.stage.actions.motions.rotateBy(pivot, 360.0F, 30, Interpolation.f));
        this.accept(pivot);

        for (int branch = 0; branch < 3; ++branch) {
            this.toPoint.a(1.0F, 0.0F).d(angle);
            this.toPoint.c(this.fromPoint);
            // The segment goes through clipSegment with the stage size before its length is
            // measured, so the shot count below comes from the clipped segment.
            this.screen.gameSession.clipSegment(this.gameStage.stageSize, this.fromPoint, this.toPoint, 0.0F);
            // One shot per 10 units of length, rounded up. A clipped length of 95 gives ceil(9.5)
            // = 10 segments; a length of 0 gives none, and the arm then has no shots.
            int segments = (int) Math.ceil((float) ReflectionCalculator.vectorDistance(this.fromPoint, this.toPoint) / 10.0F);
            final HandleEffect handle = new HandleEffect(this.screen, this.gameStage, this.burstA, this.burstB);
            handle.attachTo(pivot);
            handle.setDirection(angle);
            final Bullet2.ChildCounter handleCounter = handle.createCountdown();
            // One condition object guards both the resize and the later acceleration, so both are
            // checked against this handle and the sprite-set bounds.
            final NotPressedCondition condition = new NotPressedCondition(handle, this.gameStage.spriteSet.bounds);
            handle.addAction(this.stage.actions.motions.withCondition(this.stage.actions.motions.resize(handle, 0.0F, 50.0F, 30, Interpolation.f), condition, 0));
            // Order matters: the shared task is attached only after a 30-frame wait, which equals
            // the resize duration. The guarded acceleration starts 10 frames after that.
            handle.beginSequence();
            handle.waitFrames(30);
            handle.addAction(this.stage.scheduled.tasks.attachTask(handle, this.task));
            handle.waitFrames(10);
            handle.addAction(this.stage.scheduled.motions.guarded(this.stage.actions.motions.accelerate(handle, 0.0F, 20.0F, AngleCache.ANGLE_90, 30, Interpolation.a), condition));
            handle.endSequence();
            this.accept(handle);

            for (int segment = 0; segment < segments; ++segment) {
                AimedShot shot = this.screen.charSelect.obtain(this.screen, this.gameStage).applyParams(this.aimed);
                shot.setRotation(handle.worldRotation);
                // The fraction segment / segments places shots from the centre (0) towards the
                // handle. With 10 segments they sit at 0, 0.1, ..., 0.9, so none lies exactly on
                // the handle.
                shot.addAction(this.stage.actions.motions.lerpBetween(shot, center, handle, (float) segment / (float) segments));
                this.accept(shot);
                shot.beginSequence();
                // Integer division adds one frame of delay for every three shots. Shots 0 to 2
                // wait 200 frames, shots 3 to 5 wait 201, and each shot then waits one more frame
                // before despawning.
                shot.waitFrames(200 + segment / 3);
                shot.waitFrames(1);
                shot.addAction(this.stage.scheduled.motions.despawn(shot));
                shot.endSequence();
                // Shot and handle are linked both ways, while the centre link goes only from shot
                // to centre. Each link to a counter owner is matched by one increment of that
                // owner's counter.
                shot.linkTo(center);
                centerCounter.increment();
                shot.linkTo(handle);
                handleCounter.increment();
                handle.linkTo(shot);
                shot.finishLinking();
            }

            angle += 120.0F;
        }

        this.accept(this.screen.titleMenu.effects.burstFlash.spawn(this.screen, this.gameStage, center, this.colors.glow, this.screen.loader.effectAssets.flashes.primary));
        ShotBullet burst = new ShotBullet(this.screen, this.gameStage, this.screen.loader.shotAssets.spark, this.colors, 0.3F, true);
        burst.spiralBurst(80.0F, 10, Interpolation.n);
        // The burst takes the centre's position, which equals the dispatched bullet's position. It
        // is accepted last, after the flash.
        burst.setPosition(center.worldPosition);
        burst.addAction(this.stage.actions.motions.expand(burst, 7.0F, 0));
        burst.radialBurst(200, 5, Interpolation.a);
        this.accept(burst);
    }
}
