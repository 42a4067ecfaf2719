/*
 * Builds one pool or factory of each pooled actor type for a single screen and keeps each in a
 * public field. Every one is constructed with the same GameScreen and then handed to the inherited
 * pools collection in the same order. releaseReferenced then walks that collection by index, so
 * all fifteen entries are visited from one call. Because the loop casts every entry to
 * ReferencedPool, each object added to pools must be one.
 */
package com.symeto.SymeTo.render.pool;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.sound.PoolGroup;
import com.symeto.SymeTo.sound.pool.ImagePool;
import com.symeto.SymeTo.render.pool.factory.LaserFactory;
import com.symeto.SymeTo.render.pool.factory.CircleFactory;
import com.symeto.SymeTo.render.pool.factory.OutlineFactory;
import com.symeto.SymeTo.render.pool.factory.ArcFactory;
import com.symeto.SymeTo.render.pool.factory.StarFactory;
import com.symeto.SymeTo.render.pool.factory.SimpleTextFactory;
import com.symeto.SymeTo.render.pool.factory.TexturedLineFactory;
import com.symeto.GameScreen;

/**
 * Holds one pool of each pooled actor type for a screen. GameScreen copies each field into its
 * own field of the same name.
 */
public final class PoolRegistry extends PoolGroup {
    /**
     * Fifteen public, non-final fields, each set once in the constructor to an object that is also
     * added to pools.
     */
    public ShardPool shardPool;
    public LaserFactory laserFactory;
    public CircleFactory circleFactory;
    public TrailPool trailPool;
    public LabelPool labelPool;
    public BulletPool bulletPool;
    public ArcFactory arcFactory;
    public TexturedLineFactory texturedLineFactory;
    public OutlineFactory outlineFactory;
    public StarFactory starFactory;
    public RingPool ringPool;
    public SimpleTextFactory simpleTextFactory;
    public SparkPool sparkPool;
    public ImagePool imagePool;
    public GlowPool glowPool;

    public PoolRegistry(GameScreen game) {
        // PoolGroup receives a fresh, empty a_2 before any pool exists, so the pools.a calls below
        // start from nothing.
        super(new a_2<>());
        // Each object gets the same game screen; the order here matches the order of the pools.a
        // calls below.
        this.outlineFactory = new OutlineFactory(game);
        this.ringPool = new RingPool(game);
        this.imagePool = new ImagePool(game);
        this.labelPool = new LabelPool(game);
        this.bulletPool = new BulletPool(game);
        this.trailPool = new TrailPool(game);
        this.arcFactory = new ArcFactory(game);
        this.starFactory = new StarFactory(game);
        this.circleFactory = new CircleFactory(game);
        this.simpleTextFactory = new SimpleTextFactory(game);
        this.sparkPool = new SparkPool(game);
        this.texturedLineFactory = new TexturedLineFactory(game);
        this.laserFactory = new LaserFactory(game);
        this.glowPool = new GlowPool(game);
        this.shardPool = new ShardPool(game);
        // Registration order decides the index each pool has in pools, and so the order in which
        // releaseReferenced visits them: outlineFactory first, shardPool last.
        this.pools.a(this.outlineFactory);
        this.pools.a(this.ringPool);
        this.pools.a(this.imagePool);
        this.pools.a(this.labelPool);
        this.pools.a(this.bulletPool);
        this.pools.a(this.trailPool);
        this.pools.a(this.arcFactory);
        this.pools.a(this.starFactory);
        this.pools.a(this.circleFactory);
        this.pools.a(this.simpleTextFactory);
        this.pools.a(this.sparkPool);
        this.pools.a(this.texturedLineFactory);
        this.pools.a(this.laserFactory);
        this.pools.a(this.glowPool);
        this.pools.a(this.shardPool);
    }

    /** Gives back to each pool the actors it handed out that nothing holds any more (ReferencedPool.releaseReferenced). */
    public final void releaseReferenced() {
        // For i from 0 below pools.b, the loop casts pools.a(i) to ReferencedPool and calls its
        // releaseReferenced. An entry of any other type makes the cast throw, and the remaining
        // pools are not visited.
        for (int i = 0; i < this.pools.b; i++) {
            ((com.symeto.SymeTo.sound.pool.ReferencedPool) this.pools.a(i)).releaseReferenced();
        }
    }
}
