/*
 * Pools Particle objects built by newObject2, with setFrameSpread run once in the constructor;
 * release, which Particle.reset calls, hands them back through free.
 */
package com.symeto.SymeTo.particle;

import com.symeto.SymeTo.sound.ObjectPool;
import com.symeto.SymeTo.sound.Poolable;

public final class ParticlePool extends ObjectPool {
    public ParticlePool() {
        super(30);
        setFrameSpread();
    }

    public Particle obtainParticle() {
        return (Particle) super.obtain();
    }

    @Override
    public Poolable newObject2() {
        return new Particle(this);
    }

    @Override
    public Object obtain() {
        return (Particle) super.obtain();
    }

    /** Gives a particle back to this pool (its reset calls this). */
    public void release(Particle particle) {
        // The cast to Object makes the call resolve to the free overload that takes Object.
        free((Object) particle);
    }
}
