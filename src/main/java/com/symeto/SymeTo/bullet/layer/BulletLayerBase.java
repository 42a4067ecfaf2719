package com.symeto.SymeTo.bullet.layer;

import com.badlogic.gdx.graphics.glutils.s;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.StageObject;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.sound.pool.PooledItem;
import com.symeto.SymeTo.sound.events.LayerEvent;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameScreen;

import java.util.Iterator;

public class BulletLayerBase extends Bullet implements StageObject
{
    public PooledItem<StageObject.CollisionEntry> bulletList;
    public Circle extra;
    public boolean active;
    private GameScreen game12;
    
    public BulletLayerBase(final GameScreen game, final GameStage stage7) {
        super(game, stage7);
        this.game12 = game;
        this.resetLayerState();
        // Must follow resetState, which nulls bulletList.
        this.setParent(game);
    }
    
    /**
     * Unlike the other constructor, this leaves bulletList null until initialize, so entries added
     * before then are dropped.
     */
    public BulletLayerBase(final ReferencedPool reader, final GameScreen game) {
        super(reader, game);
        this.game12 = game;
        this.resetLayerState();
    }
    
    @Override
    public void initialize(final GameScreen game) {
        setup(game);
        setupTransform(game);
        setupMotion(game);
        setupCollider(game);
        setupSprite(game);
        setParent(game);
    }
    
    public final void setParent(final GameScreen game) {
        this.bulletList = game.pools.entryArrays.obtain();
    }
    
    @Override
    public void update() {
        this.emptyAll();
        releaseSprite();
        releaseCollider();
        releaseMotion();
        releaseTransform();
        this.resetLayerState();
        resetSprite();
        resetCollider();
        resetMotion();
        resetTransform();
        reset2();
        this.reset = false;
    }
    
    @Override
    public void dispose() {
        super.dispose();
        // Each entry is reset before the array is freed. Afterwards bulletList is null, so a later
        // update or dispose throws NullPointerException.
        final Iterator<StageObject.CollisionEntry> iterator = this.bulletList.iterator();
        while (iterator.hasNext()) {
            iterator.next().reset();
        }
        this.bulletList.free();
        this.bulletList = null;
        if (this.extra != null) {
            this.extra.free();
        }
        this.extra = null;
    }
    
    protected final void resetLayerState() {
        this.bulletList = null;
        this.extra = null;
        this.active = false;
        this.lifetime = 0;
    }
    
    /**
     * Requires bulletList to be set. The array is freed but the reference is kept, and update
     * clears it through resetState. extra is freed only when present.
     */
    private void emptyAll() {
        final Iterator<StageObject.CollisionEntry> iterator = this.bulletList.iterator();
        while (iterator.hasNext()) {
            iterator.next().reset();
        }
        this.bulletList.free();
        if (this.extra != null) {
            this.extra.free();
        }
    }
    
    protected final void releaseEntries() {
        this.emptyAll();
    }
    
    @Override
    public final void drawShapes(final s renderer) {
        super.drawShapes(renderer);
        // extra is drawn after the base shapes, and only when present.
        if (this.extra != null) {
            this.extra.draw(renderer);
        }
    }
    
    public final void unregisterStage(final StageObject.CollisionEntry entry) {
        if (this.bulletList == null) {
            return;
        }
        this.bulletList.add(entry);
    }
    
    public final void queueEvent() {
        // The event comes from the game's pool, and its source points at this layer.
        final LayerEvent event = (LayerEvent)this.game12.pools.layerEvents.obtain();
        event.source = this;
        this.addEvent(event);
    }
    
    @Override
    public void setStage(final GameStage stage) {
        super.stage = stage;
    }

    /** The pool resets a layer through its update, which releases and clears every level. */
    @Override
    public void t_() {
        this.update();
        this.removed = false;
    }

    /** The pools bind a layer by initializing every level, ending with its entry array. */
    @Override
    public final void bindGame(final GameScreen game) {
        this.initialize(game);
    }

    /** Frames the layer lasts: it is taken off the field (through the manager) once it has run that many updates (0 keeps it). */
    public int lifetime;

    public final void setLifetime(int frames) {
        this.lifetime = frames;
    }

    @Override
    public void updateTargetLine() {
        super.updateTargetLine();
        if (this.spin != 0.0F) {
            this.addAngle(this.spin / 60.0F);
        }
        if (this.lifetime > 0 && this.age >= this.lifetime && !this.deleted) {
            this.lifetime = 0;
            this.stage.spawner2.remove(this);
        }
    }

    /**
     * Clears what an earlier use of this pooled layer left: its touch callbacks are reset and
     * dropped from the entry list (the list itself is kept), and its extra shape is freed.
     */
    public final void saveProgress() {
        if (this.bulletList != null) {
            for (int i = 0; i < this.bulletList.size; i++) {
                this.bulletList.get(i).reset();
            }
            this.bulletList.clear();
        }
        if (this.extra != null) {
            this.extra.free();
        }
        this.extra = null;
    }

    /** Adds a callback run when the player touches the layer; it is reset with the entry list. */
    public final void addAction(com.symeto.SymeTo.bullet.Callbacks.SingleArgCallback callback) {
        this.unregisterStage(callback);
    }

    /** Turning speed of the sprite in degrees per second (60 updates), e.g. 45 for the pickups. */
    public float spin;

    public final void setSpin(int degreesPerSecond) {
        this.spin = degreesPerSecond;
    }

    /** The main tint is white mixed toward tintTarget by tintAmount (1 gives the colour itself). */
    private final com.badlogic.gdx.graphics.Color tintTarget = new com.badlogic.gdx.graphics.Color(1.0F, 1.0F, 1.0F, 1.0F);
    public float tintAmount = 1.0F;

    public final void setTint(com.badlogic.gdx.graphics.Color color) {
        this.tintTarget.a(color);
        this.applyTintMix();
    }

    public final void setTintAmount(float amount) {
        this.tintAmount = amount;
        this.applyTintMix();
    }

    private void applyTintMix() {
        float a = this.tintAmount;
        this.setMainTintComponents(1.0F + (this.tintTarget.J - 1.0F) * a, 1.0F + (this.tintTarget.K - 1.0F) * a,
                1.0F + (this.tintTarget.L - 1.0F) * a, this.getTintAlpha());
    }

    /** A shot this layer fired joins its children (addChild), as SpellBoss chains its lasers. */
    public void addBullet(com.symeto.SymeTo.bullet.Bullet2 shot) {
        addChild(shot);
    }
}
