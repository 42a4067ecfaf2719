/*
 * A TimedSet lent out by a ParticlePool; reset returns it through ParticlePool.release, and t_
 * calls f() on both keys and items.
 */
package com.symeto.SymeTo.particle;

import com.badlogic.gdx.utils.ad;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.sound.Poolable;

public final class Particle extends TimedSet implements ad.a_2, Poolable {
    private ParticlePool pool;

    public Particle(ParticlePool pool) {
        this.pool = pool;
    }

    @Override
    public void reset() {
        pool.release(this);
    }

    @Override
    public void t_() {
        keys.f();
        items.f();
    }
}
