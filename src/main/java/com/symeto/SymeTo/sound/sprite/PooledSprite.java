package com.symeto.SymeTo.sound.sprite;

import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.utils.ad;
import com.symeto.SymeTo.sound.Poolable;

public final class PooledSprite extends e implements ad.a_2, Poolable {
    private SpriteObjectPool pool;

    public PooledSprite(final SpriteObjectPool pool) {
        super();
        this.pool = pool;
    }
    /**
     * All clearing is done by the superclass; this override only makes t_ final.
     */
    @Override
    public final void t_() {
        super.t_();
    }

    @Override
    public final void reset() {
        pool.freeItem(this);
    }
}
