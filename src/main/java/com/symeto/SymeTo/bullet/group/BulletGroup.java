/*
 * Keeps a pooled list of Bullet2 members and forwards group updates to their listeners. Members
 * join through bindGame or any of its aliases, which acquire the bullet once per call. They leave
 * through removeBullet or remove, which release them. The list is null until setup runs and again
 * after remove, t_ or reset2, and each list operation does nothing while it is null.
 */
package com.symeto.SymeTo.bullet.group;

import com.badlogic.gdx.utils.h;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.PoolableActor;
import com.symeto.SymeTo.sound.pool.PooledItem;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameScreen;

import java.util.Iterator;

public abstract class BulletGroup extends PoolableActor implements h
{
    public PooledItem<Bullet2> bullets;
    public boolean disposed;
    
    /**
     * This constructor leaves bullets null, so setup must run before members can be added.
     */
    public BulletGroup(final ReferencedPool reader) {
        super(reader);
        this.reset2();
    }
    
    public BulletGroup(final GameScreen game) {
        this.reset2();
        this.setup(game);
    }
    
    public final void setup(final GameScreen game) {
        this.bullets = game.gameStateLoader.bulletPool.obtain();
    }
    
    /**
     * Pool reset: drops the list reference without walking it and marks the group as not removed.
     */
    @Override
    public void t_() {
        this.reset2();
        this.removed = false;
    }
    
    /**
     * Only sets the flag; members stay bound and acquired.
     */
    @Override
    public void dispose() {
        this.disposed = true;
    }
    
    @Override
    public void remove() {
        super.remove();
        final Iterator<Bullet2> iterator = this.bullets.iterator();
        while (iterator.hasNext()) {
            iterator.next().release();
        }
        this.bullets.reset();
        this.bullets = null;
    }
    
    protected final void reset2() {
        this.bullets = null;
        this.disposed = false;
    }

    protected final void finishReset() {
        this.reset2();
    }
    
    /**
     * There is no duplicate check, so binding the same bullet twice acquires it twice and lists it
     * twice.
     */
    public final void bindGame(final Bullet2 bullet) {
        if (this.bullets == null) {
            return;
        }
        bullet.acquire();
        this.bullets.add(bullet);
    }
    
    /**
     * Content's names for bindGame: the bullet joins this group, and its listeners hear this
     * group's updateBullets.
     */
    public final void attach(final Bullet2 bullet) {
        this.bindGame(bullet);
    }

    public final void linkTo(final Bullet2 bullet) {
        this.bindGame(bullet);
    }

    protected final void removeBullet(final Bullet2 bullet) {
        if (this.bullets == null) {
            return;
        }
        // Release happens only when an entry matching by identity (true) was removed, so a bullet
        // that was never bound is not released.
        if (this.bullets.removeValue(bullet, true)) {
            bullet.release();
        }
    }
    
    public final void updateBullets() {
        if (this.bullets == null) {
            return;
        }
        // The member count is reread on each pass, but each bullet's listener count is taken once
        // before its loop. Listeners added during onChange therefore wait for the next call, and
        // deleted bullets are skipped.
        for (int i = 0; i < this.bullets.size; ++i) {
            final Bullet2 bullet = this.bullets.get(i);
            if (!bullet.deleted) {
                if (bullet.eventListeners != null) {
                    for (int j = bullet.eventListeners.size, k = 0; k < j; ++k) {
                        bullet.eventListeners.get(k).onChange(this);
                    }
                }
            }
        }
    }

    /** Clears the flags alone (disposed); the bound bullets stay, as the spells call it in their setup. */
    protected final void resetFlags() {
        this.disposed = false;
    }

    /**
     * The content's names for linking a bullet to this one (a chain, trail or follower line): the
     * bullet joins this group as with attach, so it hears this group's updates and removal.
     */
    public final void link(final Bullet2 bullet) {
        this.bindGame(bullet);
    }

    /**
     * Further aliases of bindGame with the same behaviour.
     */
    public final void chain(final Bullet2 bullet) {
        this.bindGame(bullet);
    }

    public final void setChild(final Bullet2 bullet) {
        this.bindGame(bullet);
    }

    public final void addFollower(final Bullet2 bullet) {
        this.bindGame(bullet);
    }

    public final void setNext(final Bullet2 bullet) {
        this.bindGame(bullet);
    }

    public final void addLinked(final Bullet2 bullet) {
        this.bindGame(bullet);
    }
}
