/*
 * Update hook that adds the FanShooter it was built with, not the bullet passed to update, to the
 * owning task's spawnedBullets set, where WaveBurstTask finds it.
 */
package com.symeto.boss.pattern;

import com.symeto.SymeTo.Utils.Updater;
import com.symeto.SymeTo.bullet.Bullet2;

final class FanShotHit extends Updater {

    private FanShotTask owner;
    private FanShooter shooter;

    FanShotHit(FanShotTask owner, FanShooter shooter) {
        this.owner = owner;
        this.shooter = shooter;
    }

    @Override
    public final void update(Bullet2 bullet) {
        owner.spawnedBullets.add(shooter);
    }
}
