/*
 * Fires one aimed shot from a source bullet's position and plays a muzzle flash for it. init
 * builds repeatCount shots with makeAimedShot, turns each relative to the bullet's direction, adds
 * an accelerate action and passes both the shot and its flash to accept.
 */
package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;
import com.symeto.effects.BurstShot.BurstParams;

final class BurstPattern extends PooledItem {
    private PetalStage owner;
    private Bullet2 bullet;
    private GameStage origin;
    private AimedParams aimed;

    private BurstParams burstParams;
    private GameScreen screen;
    private AimedParams aimed2;
    private int repeatCount;

    BurstPattern(PetalStage owner, Bullet2 bullet, GameStage origin,
                 AimedParams aimed, BurstParams burstParams, GameScreen screen, AimedParams aimed2) {
        this.owner = owner;
        // repeatCount is set to 1 and nothing else here changes it, so each init call produces
        // exactly one shot and one flash.
        this.repeatCount = 1;
        this.origin = origin;
        this.aimed = aimed;
        this.burstParams = burstParams;
        this.screen = screen;
        this.aimed2 = aimed2;
        this.bullet = bullet;
    }

    @Override
    public final void init() {
        for (int i = 0; i < repeatCount; ++i) {
            AimedShot aimedShot = owner.makeAimedShot(origin, aimed, burstParams, 5f, 60);
            aimedShot.setPosition(bullet.position);
            // The spreadPosition offset is computed from the index i out of repeatCount and added
            // to a value read from the bullet's direction, so the heading depends on where the
            // source bullet points when init runs.
            aimedShot.setAngle(bullet.direction.f() + GameUtils.spreadPosition(repeatCount, i, 10f, 0f, true, Interpolation.a));
            aimedShot.addAction(owner.bulletActions.motion.accelerate(aimedShot, 7f, 4f, AngleCache.ANGLE_90, 30, Interpolation.d));
            accept(aimedShot);
            // The flash is played once per loop pass, placed through origin and bullet, and tinted
            // with aimed2's color rather than aimed's.
            accept(screen.titleMenu.effects.muzzleFlash.play(screen, origin, bullet, aimed2.color, screen.loader.sounds.shots.light));
        }
    }
}
