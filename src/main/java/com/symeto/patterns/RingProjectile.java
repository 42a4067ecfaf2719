/*
 * Bullet2 subclass whose pause runs the base pause and then clears its events. It keeps a
 * reference to the RingSpawner that created it.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class RingProjectile extends Bullet2 {
    private RingSpawner outer;

    @Override
    public final void pause() {
        super.pause();
        this.clearEvents();
    }

    RingProjectile(RingSpawner o, GameScreen gameScreen, GameStage gameStage) {
        super(gameScreen, gameStage);
        this.outer = o;
    }
}
