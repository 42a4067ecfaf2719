package com.symeto.SymeTo.render.pool;

import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.GameScreen;

public final class SparkPool extends ReferencedPool<Bullet> {
    /**
     * Binds the screen argument, then attaches the stage through setStage, not by setting a field.
     */
    public final Bullet obtain(final GameScreen screen, final com.symeto.SymeTo.debug.GameStage stage) {
        final Bullet bullet = super.obtain3();
        bullet.bindGame(screen);
        bullet.setStage(stage);
        
        return bullet;
    }

    private final GameScreen owner;

    public SparkPool(GameScreen screen) {
        super(100, Bullet.class);
        this.owner = screen;
    }
    
    @Override
    public final Poolable newObject2() {
        return new Bullet(this, this.owner);
    }

    /** obtain under the bosses' name. */
    public final Bullet obtainBullet(final GameScreen screen, final com.symeto.SymeTo.debug.GameStage stage) {
        return obtain(screen, stage);
    }
}
