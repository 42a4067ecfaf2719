/*
 * Pools DamagePopup instances: newObject2 makes each with this pool and the constructing screen,
 * and obtain (or its alias createPopup) binds a popup to the caller's screen and passes position,
 * damage, color and the critical flag to show.
 */
package com.symeto.SymeTo.render.pool;

import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.popup.DamagePopup;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.GameScreen;

public final class LabelPool extends ReferencedPool<DamagePopup> {
    /**
     * Binding comes before setup, and both use the same screen; damage, color and critical go
     * straight to setup.
     */
    public final DamagePopup obtain(final GameScreen screen, final com.symeto.SymeTo.debug.GameStage stage, final Vector2 vector, final int damage, final Color color, final boolean critical) {
        DamagePopup popup = super.obtain3();
        popup.bindGame(screen);
        popup.show(screen, stage, vector, damage, color, critical);
        
        return popup;
    }

    private final GameScreen owner;

    public LabelPool(final GameScreen screen) {
        super(100, DamagePopup.class);
        this.owner = screen;
    }
    
    @Override
    public final Poolable newObject2() {
        // Unlike obtain, which uses its own screen argument, this uses owner, the screen given
        // when the pool was made.
        return new DamagePopup(this, this.owner);
    }

    /** The enemies' name for obtain. */
    public final DamagePopup createPopup(final GameScreen screen, final com.symeto.SymeTo.debug.GameStage stage, final Vector2 vector, final int damage, final Color color, final boolean critical) {
        // Delegates unchanged, so both names share every step of obtain.
        return obtain(screen, stage, vector, damage, color, critical);
    }
}
