/*
 * A pooled Rotation owned by a ScaledPool: reset gives it back through ScaledPool.release, recycle
 * through the pool's free, and t_ sets the angle to 0 and marks it dirty.
 */
package com.symeto.SymeTo.marker;

import com.badlogic.gdx.utils.ad;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.sound.Poolable;

public final class ScaledItem extends Rotation implements ad.a_2, Poolable {
    private ScaledPool pool;

    public ScaledItem(ScaledPool pool) {
        this.pool = pool;
    }

    @Override
    public void reset() {
        pool.release(this);
    }

    public void recycle() {
        pool.free(this);
    }

    @Override
    public void t_() {
        angle = 0;
        dirty = true;
    }
}
