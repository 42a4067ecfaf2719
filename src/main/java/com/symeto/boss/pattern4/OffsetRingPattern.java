/*
 * Spawns four rings of burst fragments at a bullet's position, then plays one heavy spawn flash.
 * init calls fireRing with offsets 0, -1, -2 and -3. Each ring spreads ringSize fragments evenly
 * around baseAngle, and each fragment gets an accelerate action whose speed arguments are blended
 * from its index. The package-visible bullet field is not set by the constructor and must be
 * assigned before init, because both fireRing and the flash read it.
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

final class OffsetRingPattern extends PooledItem {
    private PetalStage owner;
    private BurstParams burst;

    private GameScreen screen;
    private GameStage stage;

    private int ringSize = 70;
    private FloatState baseAngle;
    Bullet2 bullet;

    OffsetRingPattern(PetalStage owner, BurstParams burst, GameScreen screen, GameStage stage, FloatState baseAngle) {
        this.owner = owner;
        this.screen = screen;
        this.stage = stage;
        this.baseAngle = baseAngle;
        this.burst = burst;
    }

    @Override
    public final void init() {
        // The offset shifts the first blend endpoint 2f + offset, giving 2, 1, 0 and -1 for the
        // four rings.
        fireRing(0f);
        fireRing(-1f);
        fireRing(-2f);
        fireRing(-3f);
        accept(screen.titleMenu.effects.spawnFlash.play(screen, stage, bullet, burst.color, screen.loader.sounds.shots.heavy));
    }

    private void fireRing(float offset) {
        for (int i = 0; i < ringSize; ++i) {
            BurstShot burstShot = owner.fragmentPool.obtain().setup(burst);
            burstShot.setPosition(bullet.position);
            // With ringSize 70 the fragments are 360/70, about 5.14 degrees apart, and
            // baseAngle.value is read as each fragment is placed.
            burstShot.setAngle(baseAngle.value + 360f * i / ringSize);
            // ringSize / 10 is integer division, giving 7 for 70, so the cycle value is divided by
            // 7f to form the blend fraction. The two blends use swapped endpoints (2+offset to 0,
            // then 0 to 2+offset) and the second gets 2 added.
            burstShot.addAction(owner.bulletActions.motion.accelerate(burstShot,
                    Interpolation.a.apply(2f + offset, 0f, GameUtils.cycleIndex(i, 0, ringSize / 10, false, false) / ((float) (ringSize / 10))),
                    Interpolation.a.apply(0f, 2f + offset, GameUtils.cycleIndex(i, 0, ringSize / 10, false, false) / ((float) (ringSize / 10)))
                            + 2f, AngleCache.ANGLE_90, 20, Interpolation.a));
            accept(burstShot);
        }
    }
}
