/*
 * Pooled text object that remembers its SpriteObjectPool. t_ forwards to the superclass, and reset
 * hands the object back to the pool. After each nine-argument a call, it copies the superclass
 * fields d and e into width and height.
 */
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
    @Override
    public final void t_() {
        // t_ adds nothing here; width and height are not cleared and keep their last values until
        // the next a call.
        super.t_();
    }

    @Override
    public final void reset() {
        pool.freeItem(this);
    }

    /** The layout's size (GlyphLayout width and height), copied after each setText. */
    public float width;
    public float height;

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.BitmapFont font, CharSequence str, int start, int end, com.badlogic.gdx.graphics.Color color, float targetWidth, int halign, boolean wrap, String truncate) {
        // The super call must come first, so that d and e hold the results of this call and not
        // the previous one.
        super.a(font, str, start, end, color, targetWidth, halign, wrap, truncate);
        this.width = this.d;
        this.height = this.e;
    }
}
