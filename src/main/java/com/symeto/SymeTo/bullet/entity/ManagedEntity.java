package com.symeto.SymeTo.bullet.entity;

import com.badlogic.gdx.graphics.glutils.s;
import com.badlogic.gdx.utils.a_2;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.actions.ColoredLineAction;
import com.symeto.SymeTo.sound.actions.RenderAction;
import com.symeto.SymeTo.sound.actions.TargetAction;
import com.symeto.SymeTo.sound.actions.ValueAction;
import com.symeto.SymeTo.sound.actions.ValueTargetAction;
import com.symeto.SymeTo.sound.pool.PooledItem;
import com.symeto.SymeTo.sound.pool.ReferencedPool;

import java.util.Iterator;

/**
 * The base class defining a basic bullet2 drawing.
 */
public abstract class ManagedEntity extends com.symeto.SymeTo.bullet.Bullet implements Callbacks, com.symeto.SymeTo.bullet.hit.HitInfo,
        com.symeto.SymeTo.bullet.group.GroupMember {

    /**
     * Both listener lists are obtained in initialize and released in remove. The pooled
     * constructor does not obtain them, so addAction needs initialize to have run.
     */
    private PooledItem<SingleArgCallback> eventListeners2;
    private PooledItem<DualArgCallback> effectListeners;

    private com.symeto.SymeTo.shape.Shape collider;
    public com.badlogic.gdx.graphics.Color tint2;

    private PooledItem<ExpiringEntry> expiringRefs;
    private a_2<ExpiringEntry> expiringList;
    private GameScreen game11;

    public boolean frozen, ended, enabled;

    public int spawnTick, startFrame, exitFrame, deathFrame;

    public long startTime;

    /**
     * Restores every per-use field to its default. Both constructors and each reset call this, so
     * defaults belong here rather than on the declarations.
     */
    protected final void nextFrameId() {
        collider = null;
        lifetime = 0;
        startTime = -1;
        expiringRefs = null;

        // Init visual properties
        tint2 = null;

        // Init state flags
        expiring = usesList = false;
        drawable = true;
        startFrame = GameConstants.DEFAULT_START_FRAME;

        enabled = true;
        frozen = ended = false;
        // swapScreenLists copies deathFrame into exitFrame, so -1 is what it copies unless
        // deathFrame was set first.
        deathFrame = -1;
        exitFrame = counter = 0;
        threshold = 5f;

        // The list came from the caller of setExpiryList, so it is only dropped here, never reset.
        expiringList = null;
        active = true;
        pendingRemoval = false;
        collidable = grazeable = collides = true;
        nextGrazeFrame = 0;
    }

    private void getViewportScale() {
        // Only the pooled expiringRefs list is reset. The collider is reset only when one is
        // attached.
        if (expiringRefs != null) expiringRefs.reset();
        if (collider != null) collider.reset();
    }

    protected final void saveProgress() {
        getViewportScale();
    }

    private boolean expiring;
    private boolean usesList;
    private int lifetime;
    private int counter;

    private float threshold;

    /**
     * Resets this object so that it can be reused.
     */
    @Override
    public void update() {
        // Releasing runs before nextFrameId, which nulls collider and expiringRefs. In the other
        // order, the references that need resetting would already be gone.
        getViewportScale();
        releaseTints();
        releaseAll();
        releaseBuffers();

        nextFrameId();
        resetTransform();
        resetState2();
        resetState();
        resetFlags();

        reset = false;
    }

    public void getInputHandler() { }

    @Override
    public void dispose() {
        super.dispose();
        getViewportScale();
        expiringRefs = null;
        collider = null;
    }

    @Override
    public final void remove() {
        super.remove();

        // Each callback is reset before its list, and both lists are then nulled, so remove works
        // once per initialize.
        for (SingleArgCallback callback : eventListeners2) {
            callback.reset();
        }
        eventListeners2.reset();
        eventListeners2 = null;

        for (DualArgCallback callback : effectListeners) {
            callback.reset();
        }
        effectListeners.reset();
        effectListeners = null;
    }

    /**
     * Renders the object, as well as its collider.
     */
    @Override
    public final void draw(s batch) {
        super.draw(batch);

        if (collider != null) collider.render(batch);
    }

    @Override
    public void updateTargetLine() {
        if (expiring) {
            int frame = stage.updateFrames;

            if (expiringRefs != null) {
                // Scanned back to front so that removeIndex does not shift entries not yet
                // visited.
                for (int i = expiringRefs.size - 1; i >= 0; i--) {
                    if (expiringRefs.get(i).isExpired(frame)) expiringRefs.removeIndex(i);
                }
            }

            if (expiringList != null) {
                for (int i = expiringList.b - 1; i >= 0; i--) {
                    if (expiringList.a(i).isExpired(frame)) expiringList.b(i);
                }
            }
        }
        super.updateTargetLine();
    }

    private void onEvent(SingleArgCallback callback) {
        eventListeners2.add(callback);
    }

    public final void addAction(DualArgCallback callback) {
        effectListeners.add(callback);
    }

    /** The content's names for addAction with a hit callback. */
    public void setOnHit(DualArgCallback callback) { addAction(callback); }
    public void addHitHandler(DualArgCallback callback) { addAction(callback); }
    public void setHitCallback(DualArgCallback callback) { addAction(callback); }

    /** The single-argument callbacks (told of the player ship) go to the event listeners. */
    public final void addAction(SingleArgCallback callback) {
        onEvent(callback);
    }

    /** Special bullets with ticking set get tick once per update from the manager. */
    public boolean ticking;

    public void tick() {
    }

    protected final void setCollider(com.symeto.SymeTo.shape.Shape shape) {
        collider = shape;
    }

    /**
     * This function is called to determine whether or not a bullet2 has started.
     *
     * @param current The current frame.
     * @return True if the bullet2 has reached its start frame.
     */
    public final boolean isStartedAt(int current) {
        // Inclusive: with startFrame 10, the entity counts as started at frame 10.
        return (current >= startFrame);
    }

    /**
     * Queues a {@link ValueAction} carrying the given value.
     *
     * @param header The value to send.
     */
    public final void sendEvent(int header) {
        // Obtained from a pool, so settings and value are written on every call before it is
        // queued.
        ValueAction action = (ValueAction) game11.gameStateLoader.valueActionPool.obtain();
        action.settings = game11;
        action.value = header;
        addAction(action);
    }

    public final void sendTargeted(int num) {
        ValueTargetAction action = (ValueTargetAction) game11.gameStateLoader.valueTargetActionPool.obtain();
        acquire();
        action.value = num;
        action.target = this;
        addAction(action);
    }

    public final void isWideScreen() {
        TargetAction action = (TargetAction) game11.gameStateLoader.targetActionPool.obtain();
        acquire();
        action.target = this;
        addAction(action);
    }

    public final void clearTransitions() {
        addAction((RenderAction)game11.gameStateLoader.renderActionPool.obtain());
    }

    public final void sendMessage(com.symeto.SymeTo.sound.SpritePool shape) {
        ColoredLineAction action = (ColoredLineAction) game11.gameStateLoader.coloredLineActionPool.obtain();
        action.stats = stage;
        action.settings = game11;
        action.emitter = spawnRegistry;
        action.shape = shape;
        addAction(action);
    }

    /**
     * Hit records go into a pooled list owned by this entity; usesList stays false, so canHit
     * reads this list.
     */
    public final void setExpiry(int frames) {
        expiring = true;
        lifetime = frames;
        expiringRefs = game11.gameStateLoader.expiringPool.obtain();
    }

    /**
     * The list is the caller's, so entities given the same list block hits for one another. canHit
     * then reads only this list.
     */
    public final void setExpiryList(int frames, a_2<ExpiringEntry> entries) {
        expiring = usesList = true;
        lifetime = frames;
        expiringList = entries;
    }

    public final void disposeCurrentScreen() {
        // Runs once: activated is set before children and actions are processed, so a nested call
        // does nothing.
        if (!activated && !deleted) {
            activated = true;
            if (pendingChildren != null) {
                Iterator iterator = pendingChildren.iterator();
                while (iterator.hasNext()) {
                    ((Bullet2) iterator.next()).activate();
                }
            }
            beginSequence();

            // A subclass override of getInputHandler queues its actions inside the same sequence
            // as the activation effect.
            getInputHandler();
            addAction(effects.activation.create(this));

            endSequence();
        }
    }

    public final void swapScreenLists() {
        ended = true;
        // Copies deathFrame at call time; later changes to deathFrame do not move exitFrame.
        exitFrame = deathFrame;
    }

    public final void setStage(PlayerShip target) {
        // Records the target for lifetime frames in every list present before listeners are
        // notified.
        if (expiring) {
            if (expiringRefs != null)
                expiringRefs.add(new ExpiringEntry(target, lifetime));

            if (expiringList != null)
                expiringList.a(new ExpiringEntry(target, lifetime));
        }

        if (eventListeners2 != null) {
            for (int i = 0; i < eventListeners2.size; i++)
                eventListeners2.get(i).onEvent(target);
        }
    }

    public final void unregisterStage(PatternEnemy enemy) {
        if (expiring) {
            if (expiringRefs != null)
                expiringRefs.add(new ExpiringEntry(enemy, lifetime));

            if (expiringList != null)
                expiringList.a(new ExpiringEntry(enemy, lifetime));
        }

        if (effectListeners != null) {
            for (int i = 0; i < effectListeners.size; i++ )
                effectListeners.get(i).onEvent(enemy, this);
        }
    }

    /**
     * A hit is refused while the other entity's createdTick is recorded. Only one list is
     * consulted, chosen by usesList.
     */
    public final boolean canHit(EnemyBase other, com.symeto.SymeTo.shape.Shape shape2) {
        boolean expired = this.expiring;

        if (expired) {
            // An object still listed from an earlier hit cannot be hit again yet.
            boolean recentlyHit = false;
            if (!usesList) {
                if (expiringRefs != null) {
                    int e = expiringRefs.size;
                    for (int i = 0; i < e; i++) {
                        // Matched by createdTick alone, so two enemies with the same tick count as
                        // one.
                        if (expiringRefs.get(i).entityId == other.createdTick) {
                            recentlyHit = true;
                            break;
                        }
                    }
                }
            } else if (expiringList != null) {
                int e = expiringList.b;
                for (int i = 0; i < e; i++) {
                    if (expiringList.a(i).entityId == other.createdTick) {
                        recentlyHit = true;
                        break;
                    }
                }
            }

            if (recentlyHit) return false;
        }

        // Even without a recorded hit, a collider is needed and the entity must not yet be
        // activated.
        if (!collidable || !collides) return false;
        return (collider != null && !activated && collider.collidesWith(shape2));
    }

    /**
     * One hit record: which entity, the frame it was made, and how many frames it blocks further
     * hits.
     */
    public static class ExpiringEntry {
        final long entityId;
        private final int createdFrame;
        private final int lifetime;

        public ExpiringEntry(EnemyBase other, int frames) {
            entityId = other.createdTick;
            // The frame comes from the other entity's stage, not this entity's.
            createdFrame = other.stage.updateFrames;
            lifetime = frames;
        }

        /**
         * An entry made at frame 100 with lifetime 30 is expired from frame 130 on and is removed
         * at the next updateTargetLine.
         */
        public final boolean isExpired(int currentFrame) {
            return (currentFrame - createdFrame) >= lifetime;
        }
    }

    /**
     * Leaves spawnTick and the listener lists unset; only the stage constructor calls initialize.
     */
    public ManagedEntity(ReferencedPool pool, GameScreen settings) {
        super(pool, settings);
        game11 = settings;

        nextFrameId();
    }

    public ManagedEntity(GameScreen settings, GameStage stats, int type) {
        super(settings, stats);
        game11 = settings;

        nextFrameId();
        initialize(settings, type);
    }

    public final void initialize(GameScreen play, int type) {
        spawnTick = type;
        // Any lists held before are replaced without release, so each initialize needs a matching
        // remove.
        eventListeners2 = play.gameStateLoader.singleCallbackPool.obtain();
        effectListeners = play.gameStateLoader.dualCallbackPool.obtain();

        visible = false;
    }

    /** The pool resets an entity through its update, which releases and clears every level. */
    @Override
    public void t_() {
        this.update();
        this.removed = false;
    }

    /** Runs the entity's entrance effects when it is created; the kinds override it. */
    public void setup() {
    }

    /** The rectangle-shaped kinds' names for setCollider and for their own reset steps. */
    protected final void setShape(com.symeto.SymeTo.shape.Shape shape) {
        this.setCollider(shape);
    }

    protected final void releaseShape() {
        this.saveProgress();
    }

    protected final void resetShape() {
        this.nextFrameId();
    }

    /** The shots' names for their lifetime rules: no expiry, an own hit list, or the caller's list. */
    public final void keepAlive() {
        expiring = false;
    }

    public final void expireAfter(int frames) {
        setExpiry(frames);
    }

    public final void trackExpiry(int frames, a_2<ExpiringEntry> entries) {
        setExpiryList(frames, entries);
    }

    /** Whether the shot is in play; a delayed laser is inactive until its sequence turns it on. */
    public boolean active;

    /** Set while the pool is resetting the shot (as reset); cleared when the reset ends. */
    public boolean pendingRemoval;

    /** The stage the shot was last placed on (the shots' setStage stores it here). */
    public GameStage currentStage;

    /** collidable under the lasers' name; either cleared keeps the entity out of hit tests. */
    public boolean collides = true;
    /** Whether the player can graze the entity; the content clears it on purely visual shots. */
    public boolean grazeable = true;


    /** Ends the entity as swapScreenLists does; isExpired then tells it has ended. */
    public final void expire() {
        swapScreenLists();
    }

    public final boolean isExpired() {
        return ended;
    }

    /** The shots' variant, the number their setup starts with (count, cooldown or speed of their params). */
    public int variant;

    public void setVariant(int variant) {
        this.variant = variant;
    }

    /** Frames before the same shot can be grazed again. */
    public int grazeCooldown;

    /** The stage frame from which the shot can be grazed (again). */
    private int nextGrazeFrame;

    /**
     * Whether the shot grazes the shape (a ship's graze circle, grazeEnabled) now: the collision
     * test finds it within 30 of the shape (the shape's grazing) while the shot is grazeable. A
     * graze counts once, or again after grazeCooldown frames for a shot that has one.
     */
    public final boolean graze(com.symeto.SymeTo.shape.Shape shape) {
        if (!grazeable || !shape.grazeEnabled || collider == null || stage.updateFrames < nextGrazeFrame) return false;
        collider.collidesWith(shape);
        if (!shape.grazing) return false;
        nextGrazeFrame = grazeCooldown > 0 ? stage.updateFrames + grazeCooldown : Integer.MAX_VALUE;
        return true;
    }

    /** Thickness of the drawn line (lasers and rings). */
    public float thickness;

    public void setThickness(float thickness) {
        this.thickness = thickness;
    }

    /** The tint the shot's params gave it last (null for none). */
    public com.badlogic.gdx.graphics.Color lastFrame;

    /**
     * Turns the entity's drawn angle by degrees: the shots spin their sprite this way on each
     * render (LaserShot, SpeedShot), while their heading, which their moves follow, stays.
     */
    public void rotate(float degrees) {
        this.angle += degrees;
    }

    /** The side of a square size (setSize(float) sets width and height alike). */
    public float getSize() {
        return this.getWidth();
    }

    /** Brings the transform up to the visual setters that ran before it. */
    public void refresh() {
        this.updateTransform();
    }

    /** An outline in color: the glow takes the colour and opens to width. */
    public void setOutline(com.badlogic.gdx.graphics.Color color, float width) {
        this.setGlow(color);
        this.setGlowRadius(width);
    }

    /** The shot turns toward its target (homing). */
    public void setHoming() {
        this.homing = true;
    }

    /** The hit radius under the scripted stages' name. */
    public void setRadius(float radius) {
        this.setHitRadius(radius);
    }

    /** Grows to a square of size over frames. */
    public void grow(float size, int frames) {
        this.addAction(this.actions.transform.sizeTo(this, size, size, frames, com.badlogic.gdx.math.Interpolation.a));
    }

    /** Makes the entity follow the bullet (setParent), as the ring carriers' invisible groups ride along with their bullet. */
    public final void attachBullet(com.symeto.SymeTo.bullet.Bullet bullet) {
        setParent(bullet);
    }
}
