package com.symeto.SymeTo.sound.referenced;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.sound.PoolGroup;
import com.symeto.SymeTo.sound.referenced.factory.BulletFactory;
import com.symeto.SymeTo.sound.referenced.factory.HighlightFactory;
import com.symeto.SymeTo.sound.referenced.factory.OutlineFactory;
import com.symeto.SymeTo.sound.referenced.factory.ParticleFactory;
import com.symeto.SymeTo.sound.referenced.factory.ShapeFactory;
import com.symeto.SymeTo.sound.referenced.factory.SimpleTextFactory;
import com.symeto.SymeTo.sound.referenced.factory.TexturedLineFactory;
import com.symeto.GameScreen;

/**
 * Holds one pool of each pooled actor type for a screen. Field names do not follow the pool class
 * names (entryPool holds an ArrowPool), so go by the declared type.
 */
public final class PoolRegistry extends PoolGroup {
    public ArrowPool entryPool;
    public BulletFactory shockPool;
    public HighlightFactory glowPool;
    public TrailPool spritePool;
    public LaserPool laserPool;
    public BulletPool bulletPool;
    public ParticleFactory arrowPool;
    public TexturedLineFactory ringPool;
    public OutlineFactory fadePool;
    public ShapeFactory wavePool;
    public WavePool textPool;
    public SimpleTextFactory trailPool;
    public ParticlePool groupPool;
    public ImagePool particlePool;
    public TextPool commentPool;

    public PoolRegistry(GameScreen game) {
        super(new a_2<>());
        this.fadePool = new OutlineFactory(game);
        this.textPool = new WavePool(game);
        this.particlePool = new ImagePool(game);
        this.laserPool = new LaserPool(game);
        this.bulletPool = new BulletPool(game);
        this.spritePool = new TrailPool(game);
        this.arrowPool = new ParticleFactory(game);
        this.wavePool = new ShapeFactory(game);
        this.glowPool = new HighlightFactory(game);
        this.trailPool = new SimpleTextFactory(game);
        this.groupPool = new ParticlePool(game);
        this.ringPool = new TexturedLineFactory(game);
        this.shockPool = new BulletFactory(game);
        this.commentPool = new TextPool(game);
        this.entryPool = new ArrowPool(game);
        // Each pool built above is added here exactly once. A pool left out of this list is left
        // out of whatever PoolGroup does across its pools.
        this.pools.a(this.fadePool);
        this.pools.a(this.textPool);
        this.pools.a(this.particlePool);
        this.pools.a(this.laserPool);
        this.pools.a(this.bulletPool);
        this.pools.a(this.spritePool);
        this.pools.a(this.arrowPool);
        this.pools.a(this.wavePool);
        this.pools.a(this.glowPool);
        this.pools.a(this.trailPool);
        this.pools.a(this.groupPool);
        this.pools.a(this.ringPool);
        this.pools.a(this.shockPool);
        this.pools.a(this.commentPool);
        this.pools.a(this.entryPool);
    }
}
