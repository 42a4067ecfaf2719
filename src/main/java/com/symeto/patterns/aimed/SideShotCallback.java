package com.symeto.patterns.aimed;

import com.symeto.SymeTo.Utils.Updater;
import com.symeto.SymeTo.bullet.Bullet2;

/**
 * Runs when a side shooter is done: adds it to the shared list
 * and raises the flag the chain shot waits on.
 */
final class SideShotCallback extends Updater {
    private SideShotTask owner;
    private AimedShooter shooter;

    SideShotCallback(
        SideShotTask owner,
        AimedShooter shooter) {
        this.owner = owner;
        this.shooter = shooter;
    }

    /**
     * The first shooter raises the flag. A second shooter is only added to the list.
     */
    @Override public final void update(Bullet2 proj) {
        owner.bullets.add(shooter);
        owner.enabledFlag.setEnabled(true);
    }
}
