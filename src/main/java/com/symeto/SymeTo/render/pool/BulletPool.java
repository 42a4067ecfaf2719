/*
 * Pool of SimplePopup actors for one screen; each new popup is built with this pool and the screen
 * given to the constructor.
 */
package com.symeto.SymeTo.render.pool;

import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.SymeTo.popup.SimplePopup;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.GameScreen;

public final class BulletPool extends ReferencedPool<SimplePopup> {
    public BulletPool(final GameScreen screen) {
        // ReferencedPool passes 30 on as the initial capacity and names this pool
        // "ReferencedObjectsPool SimplePopup" from the class.
        super(30, SimplePopup.class);
        owner = screen;
    }
    
    @Override
    public final Poolable newObject2() {
        return new SimplePopup(this, this.owner);
    }

    private final GameScreen owner;
}
