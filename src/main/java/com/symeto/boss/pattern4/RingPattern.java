/*
 * Spawns five rings of burst fragments around the shot a petal leaves behind, then plays a heavy
 * spawn flash. init calls fireRing with offsets 0 to -4, and each ring spreads ringSize fragments
 * evenly around the shared baseAngle. SpiralPattern creates one per petal, assigns the
 * package-visible shot field and schedules it to run before the petal is removed, so the fragments
 * start from the petal's last position.
 */
package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;
import com.symeto.effects.BurstShot.BurstParams;

final class RingPattern extends PooledItem {
    private PetalStage owner;
    private BurstParams burstParams;

    private GameScreen screen;
    private GameStage stage;

    private int ringSize = 70;
    private FloatState baseAngle;
    /**
     * Never set by the constructor; it must hold a live bullet before init runs, or fireRing and
     * the flash have no position to read.
     */
    Bullet2 shot;

    RingPattern(PetalStage owner, BurstParams burstParams, GameScreen screen, GameStage stage, FloatState baseAngle) {
        this.owner = owner;
        this.screen = screen;
        this.stage = stage;
        this.baseAngle = baseAngle;
        this.burstParams = burstParams;
    }

    @Override
    public final void init() {
        // The offsets move the first blend endpoint 5f + offset through 5, 4, 3, 2 and 1, so each
        // later ring uses a lower range.
        fireRing(0f);
        fireRing(-1f);
        fireRing(-2f);
        fireRing(-3f);
        fireRing(-4f);
        accept(screen.titleMenu.effects.spawnFlash.play(screen, stage, shot, burstParams.color, screen.loader.sounds.shots.heavy));
    }

    // Speeds cycle every tenth of the ring, giving it a wavy outline
    private void fireRing(float offset) {
        for (int i = 0; i < ringSize; ++i) {
            BurstShot burstShot = owner.fragmentPool.obtain().setup(burstParams);
            burstShot.setPosition(shot.position);
            // For ringSize 70, fragment i sits at baseAngle plus 360*i/70 degrees, for example i =
            // 35 lands 180 degrees from i = 0.
            burstShot.setAngle(baseAngle.value + 360f * i / ringSize);
            // ringSize / 10 is 7 by integer division. The cycle value over 7f is the blend
            // fraction. The first speed runs from 5+offset toward 0 and the second from 0 toward
            // 5+offset, plus 2, so the two move in opposite directions as the fraction changes.
            burstShot.addAction(owner.bulletActions.motion.accelerate(burstShot, Interpolation.a.apply(5f + offset, 0f, GameUtils.cycleIndex(i, 0, ringSize / 10, false, false) / ((float) (ringSize / 10))),
                    Interpolation.a.apply(0f, 5f + offset, GameUtils.cycleIndex(i, 0, ringSize / 10, false, false) / ((float) (ringSize / 10)))
                            + 2f, AngleCache.ANGLE_90, 20, Interpolation.a));
            accept(burstShot);
        }
    }
}
