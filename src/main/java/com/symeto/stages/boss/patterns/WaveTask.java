/*
 * One init call spawns two rings of 30 handle effects at the stage's position. The first ring,
 * from laserA and laserB, starts at a random angle, launches outward and loops a 360-degree turn
 * every 30 frames. The second ring, from laserC and laserD, attaches the shared task, resizes and
 * turns half a circle. After 40 frames it slides by offset for 50 frames and then vanishes. Both
 * rings step 12 degrees per handle, so each covers the full circle.
 */
package com.symeto.stages.boss.patterns;


import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;
import com.symeto.effects.HandleEffect;

/**
 * Spawns a ring of 30 endlessly rotating handle effects from a random angle, then a second ring of 30,
 * offset by 6 degrees, that extend, turn and slide out before vanishing.
 */
final class WaveTask extends PooledItem {
    private BossStage stage;
    private GameScreen screen;
    private GameStage gameStage;
    private BurstShot.BurstParams laserA;
    private BurstShot.BurstParams laserB;
    private BurstShot.BurstParams laserC;
    private BurstShot.BurstParams laserD;
    private PooledTask task;

    WaveTask(
        BossStage stage,
        GameScreen screen,
        GameStage gameStage,
        BurstShot.BurstParams laserA,
        BurstShot.BurstParams laserB,
        BurstShot.BurstParams laserC,
        BurstShot.BurstParams laserD,
        PooledTask task
    ) {
        super();
        this.stage = stage;
        this.screen = screen;
        this.gameStage = gameStage;
        this.laserA = laserA;
        this.laserB = laserB;
        this.laserC = laserC;
        this.laserD = laserD;
        this.task = task;
    }

    @Override
    public final void init() {
        float angle = this.screen.inputHandler.randomFloat(0.0F, 360.0F);

        for (int index = 0; index < 30; ++index) {
            final HandleEffect laser = new HandleEffect(this.screen, this.gameStage, this.laserA, this.laserB);
            laser.setDirection(angle);
            laser.setPosition(this.stage.worldPosition);
            laser.addAction(this.stage.actions.motions.launch(laser, 10.0F, 4.0F, angle, 15, Interpolation.a));
            laser.beginLoop();
            laser.addAction(this.stage.scheduled.motions.rotateBy(laser, 360.0F, 30, Interpolation.d));
            laser.waitFrames(30);
            laser.endLoop();
            this.accept(laser);
            // 12 degrees times 30 handles is exactly 360, so after this loop the angle has come a
            // full turn. The 6 degrees added next puts each second-ring handle halfway between two
            // first-ring handles.
            angle += 12.0F;
        }

        angle += 6.0F;

        for (int index = 0; index < 30; ++index) {
            final HandleEffect laser = new HandleEffect(this.screen, this.gameStage, this.laserC, this.laserD);
            laser.setDirection(angle);
            laser.setPosition(this.stage.worldPosition);
            laser.addAction(this.stage.actions.tasks.attachTask(laser, this.task));
            laser.addAction(this.stage.actions.motions.resize(laser, 0.0F, 300.0F, 30, Interpolation.f));
            laser.addAction(this.stage.actions.motions.rotateBy(laser, 180.0F, 40, Interpolation.d));
            laser.beginSequence();
            laser.waitFrames(40);
            laser.addAction(this.stage.scheduled.motions.offset(laser, 0.0F, 300.0F, 50, Interpolation.e));
            // This wait equals the offset's 50-frame duration, so vanish is queued only after the
            // slide has had its full time.
            laser.waitFrames(50);
            laser.addAction(this.stage.scheduled.motions.vanish(laser));
            laser.endSequence();
            this.accept(laser);
            angle += 12.0F;
        }
    }
}
