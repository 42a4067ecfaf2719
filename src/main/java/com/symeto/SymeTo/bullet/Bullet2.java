package com.symeto.SymeTo.bullet;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.glutils.s;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.Utils.Tier;
import com.symeto.SymeTo.Utils.conditions.Condition;
import com.symeto.SymeTo.bullet.group.BulletGroup;
import com.symeto.SymeTo.events.ChangeListener;
import com.symeto.SymeTo.sound.pool.PooledItem;
import com.symeto.SymeTo.sound.group.PooledGroup;
import com.symeto.SymeTo.marker.MarkerItem;
import com.symeto.SymeTo.marker.ScaledItem;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.SymeTo.sound.scheduler.PooledComment;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.timeline.EventSpawner;
import com.symeto.SymeTo.timeline.FrameScheduler;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.actions.ActionFactory2;
import com.symeto.SymeTo.bullet.factory.EffectFactory2;
import com.symeto.SymeTo.bullet.factory.FactoryRegistry;
import com.symeto.SymeTo.systems.waves.WaveSystem;
import com.symeto.SymeTo.systems.spawning.SpawnSystem;
import com.symeto.SymeTo.direction.StyleKind;
import com.symeto.GameScreen;

import java.util.Iterator;

public class Bullet2 extends BulletGroup implements BulletHost {
    public ActionFactory2 spawnRegistry;
    public FactoryRegistry spriteFactory;
    public ActionFactory2 effectFactory;
    public WaveSystem soundBank;
    public GameScreen game;
    public PooledItem<ChangeListener> eventListeners;
    protected PooledItem<Bullet2> pendingChildren;
    public boolean cullOffscreen;
    public int cullMode;
    public float cullLeft;
    public float cullRight;
    public float cullBottom;
    public float cullTop;
    public MarkerItem velocity;
    public boolean completed;
    public boolean visible;
    public float offsetY;
    public long createdTick;
    public MarkerItem position;
    public ScaledItem rotation;
    public int layer;
    public boolean created;
    public boolean deleted;
    protected boolean activated;
    public float spawnDelay;
    boolean cleaningUp;
    public boolean paused;
    boolean flagged;
    public float scaleX;
    public float scaleY;
    public MarkerItem worldPosition;
    public MarkerItem localVelocity;
    public MarkerItem worldVelocity;
    public ScaledItem worldRotation;
    public int depth;
    protected PooledItem<FrameScheduler> eventSequences;
    protected PooledGroup firstChannel;
    protected PooledGroup secondChannel;
    protected PooledGroup thirdChannel;
    protected PooledItem<PooledComment> activeSequenceList;
    protected int sequenceState;
    protected FrameScheduler currentSequence;
    protected int sequenceLength;
    private Bullet2 parent;
    private boolean inheritRotation;
    private boolean inheritPosition;
    private MarkerItem positionOffset;
    private MarkerItem targetPoint;
    private boolean sequencesEnabled;
    private boolean childrenActivated;
    private PooledItem<Bullet2> attachedChildren;
    private boolean updatesEnabled;
    public GameStage stage;
    /** The stage under the name most content reads it by; kept in step with stage. */
    public GameStage level;
    /** The stage under the auras' name; kept in step with stage as well. */
    public GameStage parentStage;
    /** The world position under the name content reads it by (e.g. a boss's own position). */
    public MarkerItem origin;
    /** The patterns/ content's name for origin (the object's own world position). */
    public MarkerItem anchor;

    public Bullet2(ReferencedPool pool, GameScreen game) {
        super(pool);
        this.cacheFactories(game);
        this.resetState();
    }

    public Bullet2(GameScreen game, GameStage stage) {
        super(game);
        // This constructor registers the object on the screen stack and obtains its pooled state
        // at once.
        game.screenStack.add(this);
        this.cacheFactories(game);
        this.resetState();
        this.stage = stage;
        this.level = stage;
        this.parentStage = stage;
        this.initPools(game);
    }

    private void cacheFactories(GameScreen game) {
        this.game = game;
        this.spawnRegistry = game.stageRunner;
        this.spriteFactory = game.spawner;
        this.effectFactory = game.bulletSystem;
        this.soundBank = game.playerSystem;
        this.actions = game.physicsWorld;
        this.factories = game.spawner;
        this.bulletActions = this.effectActions = this.moveActions = this.moves = this.actions;
        this.bulletFactories = this.spawnFactory = this.actions;
        this.actionBuilders = this.actionsBy = this.spawnBuilders = this.actionsTo = this.actions;
        this.actionFactory = this.spawners = this.messageListeners = this.steps = this.behaviors = this.actions;
        this.shots = this.patterns = this.actionHelper = this.stageActions = this.spawnHelper = this.actions;
        this.spells = this.effectHelper = this.effects = this.spellCards = this.timeline = this.actions;
        this.tasks = this.motions = this.sequenced = this.immediate = this.patternFactory = this.scripts = this.actions;
        this.attackFactory = this.phaseSetup = this.attacks = this.movements = this.spellEffects = this.actions;
        this.resources = this.assets = this.res = game.loader;
        this.script = this.sequence = this.actions;
        this.scheduled = this.shapes = this.worldActions = this.actions;
        this.instant = this.queued = this.motion = this.queue = this.actions;
        this.behavior = this.queuedActions = this.instantActions = this.actions;
        this.SequenceActions = this.BulletActions = this.actions;
        this.spellRunners = this.repeater = this.actions;
        this.sprites = game.loader.sprites;
        this.sequences = this.renderer = this.spawner = this.spawns = this.sequenceActions = this.actions;
        this.emitters = this.actions;
        this.app = this.context = game;
        this.sharedActions = this.bulletFactory = this.actions;
        this.Sequence = this.Effects = this.actions;
        this.Assets = this.atlas = this.textures = this.assets2 = game.loader;
    }

    /**
     * Must run before any method that reads the pooled vectors, rotations, lists or channels,
     * because resetState nulls them. The pool constructor leaves this to bindGame.
     */
    public final void initPools(GameScreen game) {
        this.createdTick = game.nextFrameId();
        this.position = game.gameStateLoader.vectors.obtainAt(0.0F, 0.0F);
        this.positionOffset = game.gameStateLoader.vectors.obtainAt(0.0F, 0.0F);
        this.worldPosition = game.gameStateLoader.vectors.obtainAt(0.0F, 0.0F);
        this.origin = this.worldPosition;
        this.anchor = this.worldPosition;
        this.rotation = game.gameStateLoader.rotations.obtain(0.0F);
        this.localVelocity = game.gameStateLoader.vectors.obtainAt(0.0F, 0.0F);
        this.worldVelocity = game.gameStateLoader.vectors.obtainAt(0.0F, 0.0F);
        this.heading = this.worldVelocity;
        this.direction = this.worldVelocity;
        this.worldRotation = game.gameStateLoader.rotations.obtain(0.0F);
        this.activeSequenceList = game.gameStateLoader.activeSequenceLists.obtain();
        this.eventSequences = game.gameStateLoader.sequenceLists.obtain();
        this.sequenceList = this.activeSequenceList;
        this.firstChannel = game.gameStateLoader.eventQueues.create();
        this.secondChannel = game.gameStateLoader.eventQueues.create();
        this.thirdChannel = game.gameStateLoader.eventQueues.create();
        this.eventListeners = game.gameStateLoader.listenerLists.obtain();
        this.velocity = game.gameStateLoader.vectors.create();
    }

    @Override
    public void bindGame(GameScreen game) {
        this.setup(game);
        this.initPools(game);
    }

    @Override
    public void t_() {
        this.releaseBuffers();
        this.resetState();
        this.finishReset();
        // inUse is cleared last, after buffers and state have been reset.
        this.removed = false;
    }

    @Override
    public void dispose() {
        super.dispose();
        this.releaseBuffers();
        this.attachedChildren = null;
        this.eventListeners = null;
        this.pendingChildren = null;
    }

    @Override
    public void remove() {
        super.remove();
        this.onDestroy();
        // Channels are released and nulled first, so later event routing finds no channel and
        // skips it.
        this.firstChannel.release();
        this.secondChannel.release();
        this.thirdChannel.release();
        this.firstChannel = null;
        this.secondChannel = null;
        this.thirdChannel = null;
        Iterator iterator = this.activeSequenceList.iterator();

        // Each open scheduler is reset before its list is returned.
        while(iterator.hasNext()) {
            ((PooledComment)iterator.next()).reset();
        }

        this.activeSequenceList.reset();
        this.activeSequenceList = null;
        this.eventSequences.reset();
        this.eventSequences = null;
        // The parent unlinks this child and drops its reference, and this object releases the
        // reference it held on the parent.
        if (this.parent != null) {
            this.parent.removeChild(this);
            this.parent.removeBullet(this);
            this.parent.release();
        }

        this.parent = null;
    }

    protected final void resetState() {
        this.createdTick = -1L;
        this.stage = null;
        this.level = null;
        this.parentStage = null;
        this.position = null;
        this.rotation = null;
        this.layer = 0;
        this.renderLayer = NO_RENDER_LAYER;
        this.drawLayer = NO_RENDER_LAYER;
        this.created = false;
        this.deleted = false;
        this.destroyed = false;
        this.inheritRotation = true;
        this.inheritPosition = true;
        this.activated = false;
        this.spawnDelay = 0.0F;
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.positionOffset = null;
        this.targetPoint = null;
        this.worldPosition = null;
        this.origin = null;
        this.anchor = null;
        this.heading = null;
        this.direction = null;
        this.sequenceList = null;
        this.age = 0;
        this.localVelocity = null;
        this.worldVelocity = null;
        this.worldRotation = null;
        this.depth = 0;
        this.sequencesEnabled = true;
        this.sequenceState = 0;
        this.currentSequence = null;
        this.sequenceLength = 0;
        this.eventListeners = null;
        this.pendingChildren = null;
        this.childrenActivated = false;
        this.attachedChildren = null;
        this.velocity = null;
        // A fresh object counts as completed until something clears the flag.
        this.completed = true;
        this.cullOffscreen = false;
        this.despawnable = false;
        this.tracked = false;
        // A recycled object starts outside the manager's lists, whichever manager last held it.
        this.spawnQueued = false;
        this.inactiveListed = false;
        this.registered = false;
        this.cullMode = 0;
        this.cullLeft = 0.0F;
        this.cullRight = 0.0F;
        this.cullBottom = 0.0F;
        this.cullTop = 0.0F;
        this.visible = true;
        this.cleaningUp = false;
        this.paused = false;
        this.flagged = false;
        this.updatesEnabled = true;
        this.offsetY = 0.0F;
    }

    public final void disposeResources() {
        this.velocity.reset();
        this.positionOffset.reset();
        this.position.reset();
        this.rotation.reset();
        this.localVelocity.reset();
        this.worldVelocity.reset();
        this.worldPosition.reset();
        this.worldRotation.reset();
        this.eventListeners.reset();
        if (this.targetPoint != null) {
            this.targetPoint.reset();
        }

        PooledItem children;
        Iterator iterator;
        if (this.attachedChildren != null) {
            iterator = this.attachedChildren.iterator();

            while(iterator.hasNext()) {
                ((Bullet2)iterator.next()).release();
            }

            this.attachedChildren.reset();
        }

        if (this.pendingChildren != null) {
            children = this.pendingChildren;
            iterator = children.iterator();

            while(iterator.hasNext()) {
                ((Bullet2)iterator.next()).release();
            }

            children.reset();
        }

    }

    public final void releaseBuffers() {
        this.velocity.recycle();
        this.positionOffset.reset();
        this.position.recycle();
        this.rotation.recycle();
        this.localVelocity.recycle();
        this.worldVelocity.recycle();
        this.worldPosition.recycle();
        this.worldRotation.recycle();
        this.eventListeners.reset();
        if (this.targetPoint != null) {
            this.targetPoint.reset();
        }

        PooledItem children;
        Iterator iterator;
        if (this.attachedChildren != null) {
            iterator = this.attachedChildren.iterator();

            while(iterator.hasNext()) {
                ((Bullet2)iterator.next()).release();
            }

            this.attachedChildren.reset();
        }

        if (this.pendingChildren != null) {
            children = this.pendingChildren;
            iterator = children.iterator();

            while(iterator.hasNext()) {
                ((Bullet2)iterator.next()).release();
            }

            children.reset();
        }

    }

    public void dispatchEvents(boolean force) {
        if (this.sequencesEnabled && this.eventSequences != null) {
            for(int i = 0; i < this.eventSequences.size; ++i) {
                FrameScheduler scheduler = this.eventSequences.get(i);
                // Schedulers with running set are skipped on this pass.
                if (!scheduler.running) {
                    a_2<TimelineEvent> events = scheduler.collectEvents();
                    if (events != null) {
                        Iterator iterator = events.j();

                        while(iterator.hasNext()) {
                            TimelineEvent event = (TimelineEvent)iterator.next();
                            int type = event.frameIndex;
                            // Control events share the third channel with third-channel events.
                            if (type == StyleKind.THIRD_CHANNEL || type == StyleKind.CONTROL) {
                                if (this.thirdChannel != null) {
                                    this.thirdChannel.add(event);
                                }
                            } else if (type == StyleKind.SECOND_CHANNEL) {
                                if (this.secondChannel != null) {
                                    this.secondChannel.add(event);
                                }

                                // A second-channel event also queues this object with the object
                                // manager, even when the channel is absent.
                                this.stage.objectManager.queueDespawn(this);
                            } else if (type == StyleKind.FIRST_CHANNEL) {
                                if (this.firstChannel != null) {
                                    this.firstChannel.add(event);
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    public final void resumeFirstChannel() {
        if (this.firstChannel != null && this.firstChannel.hasPending()) {
            this.firstChannel.process();
        }

    }

    public void updateTargetLine() {
        this.age++;
        // Managed entities get tick from BulletManager instead.
        if (!(this instanceof com.symeto.SymeTo.bullet.entity.ManagedEntity)) this.tick();
        if (this.thirdChannel != null) {
            this.thirdChannel.process();
            // The world transform must be refreshed after the third channel has run and before the
            // velocities are taken, or they would lag one update behind.
            this.updateTransform();
            // The reference point is created lazily at the current world position, so the first
            // world velocity after creation is zero rather than a jump from the origin.
            if (this.targetPoint == null) {
                this.targetPoint = this.game.gameStateLoader.vectors.obtainAt(this.worldPosition.a, this.worldPosition.b);
            }

            // Velocities are the difference to the positions stored on the previous update
            this.localVelocity.a(this.position).b(this.positionOffset);
            this.worldVelocity.a(this.worldPosition).b(this.targetPoint);
            this.positionOffset.a(this.position);
            this.targetPoint.a(this.worldPosition);
        }

    }

    public final void resumeSecondChannel() {
        if (this.secondChannel != null && this.secondChannel.hasPending()) {
            this.secondChannel.process();
        }

    }

    public void drawTargetLine(s renderer) {
        renderer.a(Color.h);
        float x1;
        float y1;
        float x2;
        float y2;
        Bullet2 parentBullet;
        if (this.parent != null) {
            parentBullet = this.parent;
            Vector2 start = this.worldPosition;
            Vector2 end = parentBullet.worldPosition;
            x1 = start.a;
            y1 = start.b;
            x2 = end.a;
            y2 = end.b;
            // Line from this object to its parent, drawn as a thin quad
            renderer.check(s.ShapeType.Line, s.ShapeType.Filled, 8);
            float colorBits = renderer.d.b();
            // The offset is perpendicular to the segment, (dy, -dx), giving the quad its width on
            // both sides of the line.
            Vector2 normal = renderer.c.a(y2 - y1, x1 - x2).e();
            float tx = normal.a;
            float ty = normal.b;
            // Line mode emits 8 vertices as 4 segments outlining the quad. Filled mode emits 6
            // vertices as two triangles.
            if (renderer.e == s.ShapeType.Line) {
                renderer.a.a(colorBits);
                renderer.a.a(x1 + tx, y1 + ty, 0f);
                renderer.a.a(colorBits);
                renderer.a.a(x1 - tx, y1 - ty, 0f);
                renderer.a.a(colorBits);
                renderer.a.a(x2 + tx, y2 + ty, 0f);
                renderer.a.a(colorBits);
                renderer.a.a(x2 - tx, y2 - ty, 0f);
                renderer.a.a(colorBits);
                renderer.a.a(x2 + tx, y2 + ty, 0f);
                renderer.a.a(colorBits);
                renderer.a.a(x1 + tx, y1 + ty, 0f);
                renderer.a.a(colorBits);
                renderer.a.a(x2 - tx, y2 - ty, 0f);
                renderer.a.a(colorBits);
                renderer.a.a(x1 - tx, y1 - ty, 0f);
            } else {
                renderer.a.a(colorBits);
                renderer.a.a(x1 + tx, y1 + ty, 0f);
                renderer.a.a(colorBits);
                renderer.a.a(x1 - tx, y1 - ty, 0f);
                renderer.a.a(colorBits);
                renderer.a.a(x2 + tx, y2 + ty, 0f);
                renderer.a.a(colorBits);
                renderer.a.a(x2 - tx, y2 - ty, 0f);
                renderer.a.a(colorBits);
                renderer.a.a(x2 + tx, y2 + ty, 0f);
                renderer.a.a(colorBits);
                renderer.a.a(x1 - tx, y1 - ty, 0f);
            }
        }

        renderer.a(Color.A);
        renderer.rect(this.worldPosition.a - 15.0F, this.worldPosition.b, 15.0F, 0.0F, 30.0F, 4.0F, 1.0F, 1.0F, this.worldRotation.getDegrees());
        renderer.rect(this.worldPosition.a - 2.0F, this.worldPosition.b, 2.0F, 0.0F, 4.0F, 20.689655F, 1.0F, 1.0F, this.worldRotation.getDegrees());
    }

    public void markCreated() {
        // created may be set only once. A second call throws.
        if (this.created) {
            throw new Error("Object was created two times!");
        } else {
            this.created = true;
        }
    }

    public final void destroy() {
        // Pending children are activated first, even when the checks below then throw.
        this.activateChildren();
        if (this.deleted) {
            throw new Error("Object got deleted two times!");
        } else if (!this.created) {
            throw new Error("Object is not created!");
        } else {
            // deleted is set before remove, so the delete guard holds while removal runs.
            this.deleted = true;
            this.destroyed = true;
            this.updateBullets();
            this.remove();
            // Objects that are not pooled are also disposed. Pooled ones keep their buffers for
            // reuse.
            if (!this.isPooled()) {
                this.dispose();
            }

        }
    }

    public void updateTransform() {
        Bullet2 parentBullet = this.parent;
        // A child follows its parent only while inheritPosition is on. Otherwise local and world
        // pose are the same. The parent's world pose is read as it stands, so it must be updated
        // before its children.
        if (parentBullet != null && this.inheritPosition) {
            // velocity serves here as scratch for the parent-scaled local offset.
            this.velocity.a(this.position);
            this.velocity.a *= parentBullet.scaleX;
            this.velocity.b *= parentBullet.scaleY;
            if (this.inheritRotation) {
                this.velocity.f(parentBullet.worldRotation.getAngle());
            }

            this.worldPosition.a(parentBullet.worldPosition).c(this.velocity);
            if (this.inheritRotation) {
                this.worldRotation.set(parentBullet.worldRotation).add(this.rotation.getDegrees());
            } else {
                this.worldRotation.set(this.rotation);
            }

        } else {
            this.worldPosition.a(this.position);
            this.worldRotation.set(this.rotation);
        }
        this.x = this.position.a;
        this.y = this.position.b;
        this.worldX = this.worldPosition.a;
        this.worldY = this.worldPosition.b;
    }

    public final void detachFromParent() {
        if (this.parent != null) {
            Bullet2 oldParent = this.parent;
            this.parent.removeBullet(this);
            oldParent.removeChild(this);
            // Local pose takes the world pose so the object stays where it is on screen once it
            // has no parent.
            this.position.a(this.worldPosition);
            this.rotation.set(this.worldRotation);
            // The old parent is released only after its last use here.
            oldParent.release();
            this.parent = null;
            this.updateDepth();
            this.updateChildDepths();
        }
    }

    public final void attachToParent(Bullet2 newParent) {
        if (this.parent != null) {
            this.detachFromParent();
        }

        newParent.bindGame(this);
        newParent.addChild(this);
        // The local pose is recomputed relative to the new parent, so the world pose does not jump
        // on attach.
        this.position.a(this.worldPosition).b(newParent.worldPosition);
        this.position.a(newParent.worldRotation.getInverseAngle());
        this.rotation.set(this.worldRotation).add(-newParent.worldRotation.getDegrees());
        this.parent = newParent;
        // Every parent link holds a reference on the parent. It is released in detachFromParent,
        // setParent and remove.
        newParent.acquire();
        this.updateDepth();
        this.updateChildDepths();
    }

    public final boolean allChildrenDeleted() {
        if (this.attachedChildren != null && this.attachedChildren.size != 0) {
            Iterator iterator = this.attachedChildren.iterator();

            Bullet2 child;
            do {
                if (!iterator.hasNext()) {
                    return true;
                }

                child = (Bullet2)iterator.next();
            } while(child.deleted);

            return false;
        } else {
            return true;
        }
    }

    public void addChild(Bullet2 child) {
        if (this.attachedChildren == null) {
            this.attachedChildren = this.game.gameStateLoader.bulletLists.obtain();
        }

        // The child list holds its own reference on each child. removeChild releases it only when
        // the child was actually in the list.
        child.acquire();
        this.attachedChildren.add(child);
    }

    private void removeChild(Bullet2 child) {
        if (this.attachedChildren != null && this.attachedChildren.removeValue(child, true)) {
            child.release();
        }

    }

    private void updateDepth() {
        this.depth = 0;
        Bullet2 ancestor = this.parent;

        while(ancestor != null) {
            // Depth counts ancestors, so a root has depth 0 and a grandchild has depth 2.
            ancestor = ancestor.parent;
            ++this.depth;
        }

        // The object manager is only told about the new depth once the object has been created.
        if (this.created) {
            this.stage.objectManager.reclassify(this);
        }

    }

    private void updateChildDepths() {
        if (this.attachedChildren != null) {
            Iterator iterator = this.attachedChildren.iterator();

            while(iterator.hasNext()) {
                Bullet2 child = (Bullet2)iterator.next();
                // Depths are refreshed down the whole subtree, since every descendant's ancestor
                // count changes.
                child.updateDepth();
                child.updateChildDepths();
            }
        }

    }

    public void setScale(float scale) {
        this.scaleX = scale;
        this.scaleY = scale;
    }

    /** Separate horizontal and vertical scales. */
    public final void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public final void addListener(ChangeListener listener) {
        if (this.eventListeners != null) {
            this.eventListeners.add(listener);
        }

    }

    public final void setCullArea(float margin, int mode) {
        // One on the field already (an enemy's exit step) joins the despawnQueue as register files it.
        if (this.registered && !this.despawnable) this.stage.objectManager.despawnQueue.a(this);
        this.cullOffscreen = true;
        this.despawnable = true;
        this.cullMode = mode;
        // The stage is centred on the origin. Example: width 800 and margin 50 give left -450 and
        // right 450.
        this.cullLeft = -this.stage.stageSize.width / 2.0F - margin;
        this.cullRight = this.stage.stageSize.width / 2.0F + margin;
        this.cullBottom = -this.stage.stageSize.height / 2.0F - margin;
        this.cullTop = this.stage.stageSize.height / 2.0F + margin;
    }

    public final boolean isActivated() {
        return this.activated;
    }

    public final void activate() {
        // Repeated calls are ignored, and nothing happens after deletion. ChildCounter relies on
        // this when it calls activate more than once.
        if (!this.activated && !this.deleted) {
            this.activated = true;
            this.activateChildren();
            this.beginSequence();
            // The wait applies only when the stage has shaking on and updates were not disabled on
            // this object. Example: 350 units from the reference point waits round(350 / 35) = 10
            // frames before the activator event is queued.
            if (this.stage.shakeEnabled && this.updatesEnabled) {
                // Delay grows with the distance to the stage's reference point
                this.waitFrames((int)Math.round(ReflectionCalculator.distanceXY(this.worldPosition.a, this.worldPosition.b, this.stage.shakeX, this.stage.shakeY) / 35.0));
            }

            this.onActivated();
            this.addAction(this.spriteFactory.activator.create(this));
            this.endSequence();
        }

    }

    protected final void activateChildren() {
        // Pending children are activated only once. After that, addPendingChild activates new
        // children directly.
        if (this.pendingChildren != null && !this.childrenActivated) {
            this.childrenActivated = true;
            Iterator iterator = this.pendingChildren.iterator();

            while(iterator.hasNext()) {
                Bullet2 child = (Bullet2)iterator.next();
                child.activate();
                // The reference taken in addPendingChild is dropped once the child is activated.
                child.release();
            }

            this.pendingChildren.clear();
        }

    }

    public final void addPendingChild(Bullet2 child) {
        // The reference is taken before either branch, so a pending child cannot be recycled while
        // it waits in the list.
        child.acquire();
        if (!this.childrenActivated) {
            if (this.pendingChildren == null) {
                this.pendingChildren = this.game.gameStateLoader.bulletLists.obtain();
            }

            this.pendingChildren.add(child);
        } else {
            child.activate();
            child.release();
        }

    }

    public final void setPosition(float x, float y) {
        this.position.a = x;
        this.position.b = y;
        this.positionOffset.a(this.position);
        // Zeroing both velocities and matching the stored previous position means an explicit move
        // is not reported as motion on the next updateTargetLine.
        this.localVelocity.a(0.0F, 0.0F);
        this.worldVelocity.a(0.0F, 0.0F);
        this.updateTransform();
        if (this.targetPoint != null) {
            this.targetPoint.a(this.worldPosition);
        }
    }

    public final void setPosition(Vector2 target) {
        this.setPosition(target.a, target.b);
    }

    /**
     * The content's flag for followParent, set before the offset; setOffset applies it (the
     * object keeps following its parent's position but turns on its own).
     */
    public boolean followsParent;

    /** The content's name for setPosition: the offset from the parent. */
    public void setOffset(float x, float y) {
        if (this.followsParent) this.followParent();
        this.setPosition(x, y);
    }

    public final void translate(Vector2 offset) {
        this.setPosition(this.position.a + offset.a, this.position.b + offset.b);
    }

    public final void translateBy(float dx, float dy) {
        this.setPosition(this.position.a + dx, this.position.b + dy);
    }

    public final void translate(float dx, float dy) {
        this.translateBy(dx, dy);
    }

    public final void setAngle(Rotation angle) {
        // The angle is offset by -90 degrees before it is stored. Example: an angle of 90 is
        // stored as rotation 0. setHeading stores the angle without the offset.
        this.setRotation(angle.getAngle() - 90.0F);
    }

    public final void setRotationFromVector(Vector2 direction) {
        this.setRotation(direction.f() - 90.0F);
    }

    public final void setRotationFromDegrees(float degrees) {
        this.setRotation(degrees - 90.0F);
    }

    public final void setHeading(Rotation angle) {
        this.setRotation(angle.getAngle());
    }

    /** The scripts' name for setHeading(Rotation). */
    public final void setRotation(Rotation angle) {
        this.setHeading(angle);
    }

    // The content passes these angles as plain degrees. setAngle and setDirection take the
    // direction of travel (offset by -90 like setAngle(Rotation)); setHeading stores it as given.
    public final void setAngle(float degrees) {
        this.setRotationFromDegrees(degrees);
    }

    public final void setDirection(float degrees) {
        this.setRotationFromDegrees(degrees);
    }

    public final void setHeading(float degrees) {
        this.setRotation(degrees);
    }

    /** setDirection by a velocity vector: its angle is the direction of travel. */
    public final void setDirection(Vector2 direction) {
        this.setRotationFromVector(direction);
    }

    /** setHeading by a vector: its angle is stored as given, like setHeading(float). */
    public final void setHeading(Vector2 direction) {
        this.setRotation(direction.f());
    }

    /** The vertical draw offset (offsetY) under its other name. */
    public final float getElevation() {
        return this.offsetY;
    }

    public final void setElevation(float elevation) {
        this.offsetY = elevation;
    }

    public final void setRotation(float degrees) {
        this.rotation.set(degrees);
        this.updateTransform();
    }

    /**
     * Content's name for setParent: the local position and rotation are kept, so they become
     * relative to the new parent.
     */
    public final void attachTo(Bullet2 newParent) {
        this.setParent(newParent);
    }

    public final void setParent(Bullet2 newParent) {
        if (this.parent != null) {
            this.parent.removeChild(this);
            this.parent.removeBullet(this);
            this.parent.release();
        }

        this.parent = newParent;
        if (newParent != null) {
            newParent.acquire();
            newParent.bindGame(this);
            newParent.addChild(this);
        }

        this.updateDepth();
        this.updateChildDepths();
        this.updateTransform();
    }

    public final void setLayer(int layer) {
        this.layer = layer;
    }

    public final void spawnEffects() {
        if (this.eventListeners != null) {
            this.addListener(new ChangeListener() {
                @Override
                public final void onChange(BulletGroup group) {
                    Bullet2.this.addEvent(Bullet2.this.spawnRegistry.spawner.despawn(Bullet2.this));
                }
            });
        }

    }

    public final void spawnEffectsIfMatch(Bullet2 target) {
        if (this.eventListeners != null) {
            this.addListener(new ChangeListener() {
                @Override
                public final void onChange(BulletGroup group) {
                    if (target == group) {
                        Bullet2.this.addEvent(Bullet2.this.spawnRegistry.spawner.despawn(Bullet2.this));
                    }

                }
            });
        }

    }

    public final void queueForRemoval() {
        BulletManager manager = this.stage.objectManager;
        // The deferred list holds its own reference on this object until the manager handles it.
        this.acquire();
        manager.deferredBullets.a(this);
    }

    public final void activateListeners() {
        if (this.eventListeners != null) {
            this.addListener(new ChangeListener() {
                @Override
                public final void onChange(BulletGroup group) {
                    Bullet2.this.activate();
                }
            });
        }

    }

    /** The bomb thrower's shots and bomb start where its ship stands (activateIfMatch(boss.target)): setPosition. */
    public final void activateIfMatch(Vector2 target) {
        this.setPosition(target);
    }

    public final void activateIfMatch(BulletGroup target) {
        if (this.eventListeners != null) {
            this.addListener(new ChangeListener() {
                @Override
                public final void onChange(BulletGroup group) {
                    if (target == group) {
                        Bullet2.this.activate();
                    }

                }
            });
        }

    }

    public final Bullet2.ChildCounter createCountdown() {
        Bullet2.ChildCounter counter = this.new ChildCounter();
        if (this.eventListeners != null) {
            this.addListener(counter);
        }

        return counter;
    }

    public final void disableInheritRotation() {
        this.inheritRotation = false;
        this.updateTransform();
    }

    /** The content's names for keeping (the default) the parent's rotation after setParent. */
    public final void inheritRotation() {
        this.inheritRotation = true;
        this.updateTransform();
    }

    public final void lockToParent() {
        this.inheritRotation = true;
        this.updateTransform();
    }

    public final void disableInheritPosition() {
        this.inheritPosition = false;
        this.updateTransform();
    }

    public final void disableUpdates() {
        this.updatesEnabled = false;
    }

    public final boolean isFinished() {
        // True only when completed is set and every ancestor is also finished.
        return this.parent != null && !this.parent.isFinished() ? false : this.completed;
    }

    public final Vector2 getWorldPosition() {
        return this.worldPosition;
    }

    public final Bullet2 getParent() {
        return this.parent;
    }

    public final int getLayer() {
        return this.layer;
    }

    public final float getOffsetY() {
        return this.offsetY;
    }

    public final void setOpacity(float opacity) {
        this.alpha = opacity;
    }

    public boolean isIdleLongEnough() {
        return this.eventSequences.size > 0;
    }

    public final boolean isThirdChannelDone() {
        return !this.thirdChannel.hasPending();
    }

    public void beginSequence() {
        // Only one sequence or loop can be open at a time. A sequenceState of 0 means none is
        // open.
        if (this.sequenceState != 0 || this.currentSequence != null) {
            throw new Error("Cant create two sequences or loops at the same time!");
        }

        this.sequenceState = Bullet2.SequenceType.SEQUENCE;
        PooledComment sequence = (PooledComment)(this.currentSequence = this.game.gameStateLoader.sequences.create());
        if (this.activeSequenceList != null) {
            this.activeSequenceList.add(sequence);
        }

        // sequenceLength starts at 1, not 0. Creators added before any wait land on frame 1, and a
        // length still at 1 means no wait was added.
        this.sequenceLength = 1;
    }

    public FrameScheduler endSequence() {
        if (this.sequenceState == 0) {
            throw new Error("Need to begin a sequence first!");
        } else if (this.sequenceState != Bullet2.SequenceType.SEQUENCE) {
            throw new Error("Called wrong end sequence function!");
        } else {
            FrameScheduler sequence = this.currentSequence;
            if (this.eventSequences != null) {
                // The finisher goes on the last frame reached, after every creator already placed,
                // and removes this scheduler from eventSequences when it fires.
                sequence.addEvent(this.sequenceLength, sequence.script.controlFactory.createFinisher(this.eventSequences, sequence));
                this.eventSequences.add(this.currentSequence);
                this.stage.objectManager.queueSpawn(this);
            }

            this.currentSequence = null;
            this.sequenceState = 0;
            return sequence;
        }
    }

    public void beginLoop() {
        if (this.sequenceState != 0 || this.currentSequence != null) {
            throw new Error("Cant create two sequences or loops at the same time!");
        }

        this.sequenceState = Bullet2.SequenceType.LOOP;
        PooledComment sequence = (PooledComment)(this.currentSequence = this.game.gameStateLoader.sequences.create());
        if (this.activeSequenceList != null) {
            this.activeSequenceList.add(sequence);
        }

        this.sequenceLength = 1;
    }

    public FrameScheduler endLoop() {
        if (this.sequenceState == 0) {
            throw new Error("Need to begin a loop first!");
        } else if (this.sequenceState != Bullet2.SequenceType.LOOP) {
            throw new Error("Called wrong end loop function!");
        } else if (this.sequenceLength == 1) {
            throw new Error("Cant create a loop with 0 length!");
        } else {
            FrameScheduler sequence = this.currentSequence;
            sequence.setLoop(this.sequenceLength);
            if (this.eventSequences != null) {
                this.eventSequences.add(this.currentSequence);
                this.stage.objectManager.queueSpawn(this);
            }

            this.currentSequence = null;
            this.sequenceState = 0;
            return sequence;
        }
    }

    public FrameScheduler endLoopRepeat(int offset) {
        if (this.sequenceState == 0) {
            throw new Error("Need to begin a loop first!");
        } else if (this.sequenceState != Bullet2.SequenceType.LOOP) {
            throw new Error("Called wrong end loop function!");
        } else if (this.sequenceLength == 1) {
            throw new Error("Cant create a loop with 0 length!");
        } else {
            FrameScheduler sequence = this.currentSequence;
            if (this.eventSequences != null) {
                // Pause, offset and loop length are only applied when eventSequences is present.
                // Otherwise the scheduler is returned unconfigured.
                sequence.paused = true;
                sequence.frameOffset = offset;
                sequence.setLoop(this.sequenceLength);
                // Here the finisher is placed one frame past the loop length, sequenceLength + 1.
                sequence.addEvent(this.sequenceLength + 1, sequence.script.controlFactory.createFinisher(this.eventSequences, sequence));
                this.eventSequences.add(this.currentSequence);
                this.stage.objectManager.queueSpawn(this);
            }

            this.currentSequence = null;
            this.sequenceState = 0;
            return sequence;
        }
    }

    public final void addCreator(EventSpawner creator) {
        if (this.sequenceState == 0) {
            throw new Error("EventCreatorsFactory creators should only be added to sequences and loops!");
        } else {
            this.currentSequence.addEvent(this.sequenceLength, creator);
        }
    }

    public final void waitFrames(int frames) {
        if (this.sequenceState == 0) {
            throw new Error("Need to begin a loop or sequence first!");
        } else if (frames < 0) {
            // A wait of zero is allowed and leaves the current frame unchanged.
            throw new Error("Wait time should be greater or equal to zero!");
        } else {
            this.sequenceLength += frames;
        }
    }

    /** The content's name for waitFrames. */
    public final void waitTicks(int frames) {
        waitFrames(frames);
    }

    public final int interpolateWait(int totalFrames, int index, int count, Interpolation interpolation) {
        int wait = 0;
        // The last index adds no wait. This also covers count 1, where index 0 equals count - 1,
        // so the division by count - 1 (zero) is never reached.
        if (index != count - 1) {
            // Frames between step index and index + 1 on the eased curve
            wait = Math.max(Math.round(interpolation.apply(0.0F, (float)totalFrames, (index + 1) / (float)(count - 1)) - interpolation.apply(0.0F, (float)totalFrames, index / (float)(count - 1))), 0);
            this.waitFrames(wait);
        }

        return wait;
    }

    /**
     * The check gets a frame of its own. One frame is waited before it, so it falls after anything
     * already queued at the current frame, and one after it, so later creators follow it. Each
     * call adds 2 to sequenceLength.
     */
    private void addAction(TimelineEvent.Predicate predicate) {
        if (this.sequenceState == 0) {
            throw new Error("Need to begin a loop or sequence first!");
        } else {
            this.waitFrames(1);
            this.currentSequence.addCheckEvent(this.sequenceLength, predicate);
            this.waitFrames(1);
        }
    }

    public final void waitUntil(Condition condition) {
        this.addAction(new TimelineEvent.Predicate() {
            @Override
            public final boolean test() {
                return condition.test();
            }
        });
    }

    public final void addCheck(TimelineEvent.Condition condition) {
        if (this.sequenceState == 0) {
            throw new Error("Need to begin a loop or sequence first!");
        } else {
            // Same framing as addAction: the check sits alone, one frame after the current frame,
            // and adds 2 to sequenceLength.
            this.waitFrames(1);
            FrameScheduler sequence = this.currentSequence;
            int frame = this.sequenceLength;
            EffectFactory2 factory = sequence.script.controlFactory;
            EffectFactory2.SpecialAttack check = factory.specialEffects.obtain();
            check.owner9 = factory.context;
            check.target = sequence;
            check.modifier = condition;
            check.settings = this;
            sequence.addEvent(frame, check);
            this.waitFrames(1);
        }
    }

    public final void waitUntilExpired(Tier tier) {
        this.addAction(new TimelineEvent.Predicate() {
            @Override
            public final boolean test() {
                return tier.value <= 0;
            }
        });
    }

    // The sequence and wait calls under the names some scripts use.
    public final void delay(int frames) {
        this.waitFrames(frames);
    }

    public final void delayFrames(int frames) {
        this.waitFrames(frames);
    }

    public final void pause(int frames) {
        this.waitFrames(frames);
    }

    public final void beginScript() {
        this.beginSequence();
    }

    public final FrameScheduler endScript() {
        return this.endSequence();
    }

    public final void beginQueue() {
        this.beginSequence();
    }

    public final FrameScheduler endQueue() {
        return this.endSequence();
    }

    public final void beginBehaviors() {
        this.beginSequence();
    }

    public final FrameScheduler endBehaviors() {
        return this.endSequence();
    }

    public void beginBlock() {
        this.beginSequence();
    }

    public FrameScheduler endBlock() {
        return this.endSequence();
    }

    public void beginGroup() {
        this.beginSequence();
    }

    public FrameScheduler endGroup() {
        return this.endSequence();
    }

    /** The content's names for beginGroup and endGroup (SpellCardAttack keeps its own). */
    public void beginParallel() {
        this.beginSequence();
    }

    public void endParallel() {
        this.endSequence();
    }

    public final void pauseFrames(int frames) {
        this.waitFrames(frames);
    }

    public final void beginMovement() {
        this.beginSequence();
    }

    public final FrameScheduler endMovement() {
        return this.endSequence();
    }

    /** Waits until flag is enabled. */
    public final void awaitFlag(com.symeto.SymeTo.Utils.BooleanState flag) {
        this.waitUntil(new Condition() {
            @Override
            public boolean test() {
                return flag.test();
            }
        });
    }

    public final void waitForFlag(com.symeto.SymeTo.Utils.BooleanState flag) {
        this.waitFor(flag);
    }

    /** The open sequence waits here until flag is set (the shots' trigger). */
    public final void setTrigger(com.symeto.SymeTo.Utils.BooleanState flag) {
        this.waitFor(flag);
    }

    public final void waitFor(com.symeto.SymeTo.Utils.BooleanState flag) {
        this.waitUntil(new Condition() {
            @Override
            public boolean test() {
                return flag.test();
            }
        });
    }

    /** True once the object is deleted. */
    public final boolean isRemoved() {
        return this.deleted;
    }

    public final boolean isDestroyed() {
        return this.deleted;
    }

    /** Removes the object with its owner (through the manager's deferred list). */
    public void kill() {
        this.queueForRemoval();
    }

    /** Brings the world transform and heading up to date after the rotation was set. */
    public final void updateDirection() {
        this.updateTransform();
    }

    /** The script runners' name for pause: the runner lets go as its boss is removed. */
    public void stop() {
        this.pause();
    }

    /** Same as setCullArea: removed once margin beyond the stage edge. */
    public final void setOffscreenLimit(float margin, int mode) {
        this.setCullArea(margin, mode);
    }

    public final void setCullRadius(float margin, int mode) {
        this.setCullArea(margin, mode);
    }

    /** The content's names for setCullArea, which their constructors call first with mode 15
     * (every edge), as BurstShot does and PetalStage's setCullRadius(140, 15). */
    public void setCollision(float margin, int mode) {
        this.setCullArea(margin, mode);
    }

    public void setLife(float margin, int mode) {
        this.setCullArea(margin, mode);
    }

    public void setExplosion(float margin, int mode) {
        this.setCullArea(margin, mode);
    }

    public void setHealth(float margin, int mode) {
        this.setCullArea(margin, mode);
    }

    public void setFade(float margin, int mode) {
        this.setCullArea(margin, mode);
    }

    public final void addEvent(TimelineEvent event) {
        // Direct events are only accepted outside an open sequence or loop. Types matching no
        // branch are dropped without error.
        if (this.sequenceState != 0) {
            throw new Error("Only EventCreatorsFactory should be added to sequences and loops!");
        } else {
            int type = event.frameIndex;
            if (type == StyleKind.FIRST_CHANNEL) {
                if (this.firstChannel != null) {
                    this.firstChannel.add(event);
                }
            } else if (type == StyleKind.SECOND_CHANNEL) {
                if (this.secondChannel != null) {
                    this.secondChannel.add(event);
                    this.stage.objectManager.queueDespawn(this);
                }
            } else if (type == StyleKind.THIRD_CHANNEL) {
                if (this.thirdChannel != null) {
                    this.thirdChannel.add(event);
                }
            } else if (type == StyleKind.CONTROL) {
                throw new Error("Control events (actually its creators) should only be added to sequences and loops!");
            }

        }
    }

    /**
     * Inside an open sequence or loop, places event at the current frame (as addCreator does with
     * a creator); with none open, runs it at once through addEvent. The sequence hands the same
     * event out at each pass, so the event leaves its pool: a run's end does not give it back.
     */
    public final void addAction(final TimelineEvent event) {
        if (this.sequenceState == 0) {
            this.addEvent(event);
        } else {
            event.context = null;
            this.addCreator(new EventSpawner() {
                @Override
                public TimelineEvent createEvent() {
                    return event;
                }
            });
        }
    }

    /** The content's names for addAction with an event. */
    public final void queue(TimelineEvent event) { addAction(event); }
    public final void attachBehavior(TimelineEvent event) { addAction(event); }
    public final void runAction(TimelineEvent event) { addAction(event); }
    public final void setBehavior(TimelineEvent event) { addAction(event); }
    public final void setEffect(TimelineEvent event) { addAction(event); }
    public final void setMotion(TimelineEvent event) { addAction(event); }
    /** The content's name for waitUntil. */
    public final void await(Condition condition) { waitUntil(condition); }
    /** The content's name for setPosition. */
    public final void setLocation(float x, float y) { setPosition(x, y); }

    /** Holds the open sequence or loop until condition holds, as waitUntil (a flag queued after the move that sets it). */
    public final void addAction(Condition condition) {
        this.waitUntil(condition);
    }

    /** Inside an open sequence or loop, addCreator; with none open, runs its event at once. */
    public final void addAction(EventSpawner creator) {
        if (this.sequenceState == 0) {
            this.addEvent(creator.createEvent());
        } else {
            this.addCreator(creator);
        }
    }

    public final void clearEvents() {
        // Schedulers are dropped from the list here but not reset.
        if (this.eventSequences != null) {
            this.eventSequences.clear();
        }

        if (this.firstChannel != null) {
            this.firstChannel.clear();
        }

        if (this.secondChannel != null) {
            this.secondChannel.clear();
        }

        if (this.thirdChannel != null) {
            this.thirdChannel.clear();
        }

    }

    public final void removeEventsOfType(Class type) {
        if (this.firstChannel != null) {
            this.firstChannel.removeType(type);
        }

        if (this.secondChannel != null) {
            this.secondChannel.removeType(type);
        }

        if (this.thirdChannel != null) {
            this.thirdChannel.removeType(type);
        }

    }

    public void setStage(GameStage stage) {
        this.stage = stage;
        this.level = stage;
        this.parentStage = stage;
    }

    public void renderBack(m batch) {
    }

    public void onActivated() {
    }

    public void renderFront(m batch) {
    }

    public final class ChildCounter extends ChangeListener implements BulletCounter {
        private Bullet2 owner;
        private int seen = 0;
        private int threshold = 0;

        public ChildCounter() {
            this.owner = Bullet2.this;
        }

        public final void increment() {
            ++this.threshold;
        }

        @Override
        public final void onChange(BulletGroup group) {
            ++this.seen;
            // With a threshold of 0 the first change activates the owner. Example: two increment
            // calls mean activation happens on the second change. Later changes call activate
            // again, which does nothing.
            if (this.seen >= this.threshold) {
                this.owner.activate();
            }

        }
    }

    public static final class SequenceType {
        public static final int SEQUENCE = 1;
        public static final int LOOP = 2;
        private static final int[] VALUES = new int[]{SEQUENCE, LOOP};

        protected SequenceType() {
        }
    }

    /**
     * Shapes of the warning mark shown where an entity is about to strike.
     */
    public static final class Mark {
        public static final int CIRCLE = 0;

        private Mark() {
        }
    }

    // The content (bosses, spell cards, their bullets) reaches the game's action factories through
    // these names: actions is the screen's ActionFactory2, factories its FactoryRegistry.
    public ActionFactory2 actions;
    public FactoryRegistry factories;
    // Further names the bosses and spell cards give the same ActionFactory2 (kept equal to actions).
    public ActionFactory2 bulletActions, effectActions, moveActions, moves, bulletFactories, spawnFactory;
    // Names the boss/ content gives it (kept equal to actions as well).
    public ActionFactory2 actionBuilders, actionsBy, spawnBuilders, actionsTo, actionFactory, spawners, messageListeners, steps, behaviors;
    // Names the bosses' pattern tasks give it (kept equal to actions as well).
    public ActionFactory2 scheduled, shapes, worldActions;
    // Names the patterns/ and pattern/ content gives it (kept equal to actions as well).
    public ActionFactory2 shots, patterns, actionHelper, stageActions, spawnHelper, spells, effectHelper, effects, spellCards, timeline, script, sequence;
    // Names the spell cards (spell*/ folders) give it (kept equal to actions as well), and their
    // names for the screen's loaded assets (game.loader).
    public ActionFactory2 tasks, motions, sequenced, immediate, patternFactory, scripts, attackFactory, phaseSetup, attacks,
            movements, spellEffects;
    // boss7's and boss6's names for it (kept equal to actions as well).
    public ActionFactory2 instant, queued, motion, queue;
    // attack/pattern's name for it (kept equal to actions as well).
    public ActionFactory2 behavior;
    // pattern5's names for it (kept equal to actions as well).
    public ActionFactory2 queuedActions, instantActions;
    // boss/pattern5's spell names for it (kept equal to actions as well).
    public ActionFactory2 spellRunners, repeater;
    // The spell enemies' names for it (kept equal to actions as well), and their name for game.
    public ActionFactory2 sequences, renderer, spawner, spawns, sequenceActions, sharedActions, bulletFactory;
    public GameScreen app, context;
    public com.symeto.SymeTo.assets.GameAssets resources, assets, res;

    // The object manager's bookkeeping (BulletManager): membership flags it keeps for its lists.
    /** In the manager's spawnQueue (objects with running sequences). */
    public boolean spawnQueued;
    /** In the manager's inactive buckets (objects with second-channel events). */
    public boolean inactiveListed;
    /** Between the manager's register and unregister. */
    public boolean registered;
    /** Kept in the manager's allBullets list; must not change while registered. */
    public boolean tracked;
    /** Culled at the edge of the stage, so kept in the manager's despawnQueue; set by setCullArea. */
    public boolean despawnable;
    /** The layer the manager filed this object under in its group buckets, taken at onSpawn. */
    public int groupId;

    /** True while the second channel holds events. */
    public final boolean isInactive() {
        return this.secondChannel != null && this.secondChannel.hasActive();
    }

    /** The manager's removal: deletes the object (see destroy). */
    public final void markRemoved() {
        this.destroy();
    }

    /** The manager's addition: files the object under its current layer and creates it (see hide). */
    public final void fileOnSpawn() {
        if (this.renderLayer != NO_RENDER_LAYER) {
            this.layer = this.renderLayer;
        }
        if (this.drawLayer != NO_RENDER_LAYER) {
            this.layer = this.drawLayer;
        }
        this.groupId = this.layer;
        this.markCreated();
        this.filler();
    }

    /** Runs as the object is filed on spawn, before onSpawn (PatternStart's anchor keeps itself active here). */
    public void filler() {
    }

    /** Keeps the object active off screen: the cull area no longer removes it. */
    public final void stayActive() {
        this.cullOffscreen = false;
    }

    /**
     * BossBullet's scatter script under the name its file gives it. The manager's addition is
     * fileOnSpawn (the first commit's onSpawn) and does not run it: the script drops the follow
     * step its spawner queued and waits outside a sequence.
     */
    public void onSpawn() {
    }

    /**
     * The draw layer under the name the content writes it by: when set, it replaces layer as the
     * object is filed on the stage (onSpawn).
     */
    public static final int NO_RENDER_LAYER = Integer.MIN_VALUE;
    public int renderLayer = NO_RENDER_LAYER;
    /** renderLayer under the shots' and effects' other name; the same rule. */
    public int drawLayer = NO_RENDER_LAYER;

    /** Runs when the manager applies a queued addition. */
    public void onAdded() {
    }

    /** Subtracted from the y of the draw-order key: the object's vertical offset. */
    public float getSortOffset() {
        return this.offsetY;
    }

    /** The manager's name for acquire. */
    public final void retain() {
        this.acquire();
    }

    /** The content's names for setPosition. */
    public final void placeAt(Vector2 target) {
        this.setPosition(target);
    }

    public final void placeAt(float x, float y) {
        this.setPosition(x, y);
    }

    public final void setWorldPosition(Vector2 target) {
        this.setPosition(target);
    }

    public final void moveTo(Vector2 target) {
        this.setPosition(target);
    }

    public final void moveTo(float x, float y) {
        this.setPosition(x, y);
    }

    /** The content's name for beginSequence. */
    public final void startSequence() {
        this.beginSequence();
    }

    /** attack/pattern's names for beginSequence and endSequence. */
    public final void startScript() {
        this.beginSequence();
    }

    public final void finishScript() {
        this.endSequence();
    }

    /** The content's names for addAction(TimelineEvent). */
    public final void add(TimelineEvent event) {
        this.addAction(event);
    }

    public final void addMotion(TimelineEvent event) {
        this.addAction(event);
    }

    public final void enqueue(TimelineEvent event) {
        this.addAction(event);
    }

    public final void addMover(TimelineEvent event) {
        this.addAction(event);
    }

    public final void addBehavior(TimelineEvent event) {
        this.addAction(event);
    }

    public final void perform(TimelineEvent event) {
        this.addAction(event);
    }

    /** The content's name for setPosition with a world point (e.g. the owner's origin). */
    public final void setOrigin(Vector2 target) {
        this.setPosition(target);
    }

    /**
     * The pool reset under the name the entity and layer classes give it; those classes route
     * t_ to their override.
     */
    public void update() {
    }

    /** Debug drawing with the shape renderer: the line to the parent and the heading marker. */
    public void draw(s renderer) {
        this.drawTargetLine(renderer);
    }

    /** The layers' name for draw(s). */
    public void drawShapes(s renderer) {
        this.draw(renderer);
    }

    public void render(s renderer) {
        this.draw(renderer);
    }

    /** Draws the object with the sprite batch: its back (shadow) first, then its front. */
    public void draw(m batch) {
        this.renderBack(batch);
        this.renderFront(batch);
    }

    /** The local position, one axis at a time. */
    public float getX() {
        return this.position.a;
    }

    public float getY() {
        return this.position.b;
    }

    public void setX(float x) {
        this.setPosition(x, this.position.b);
    }

    public void setY(float y) {
        this.setPosition(this.position.a, y);
    }

    /** The local rotation in degrees. */
    public float getRotation() {
        return this.rotation.getAngle();
    }

    public final float getScaleX() {
        return this.scaleX;
    }

    public final float getScaleY() {
        return this.scaleY;
    }

    /**
     * The content's names for disableInheritRotation: the object keeps following its parent's
     * position but turns on its own.
     */
    public final void followParent() {
        this.disableInheritRotation();
    }

    public final void pin() {
        this.disableInheritRotation();
    }

    public final void lockRotation() {
        this.disableInheritRotation();
    }

    /** The deferred calls' name for awaitFlag. */
    public final void applyState(com.symeto.SymeTo.Utils.BooleanState flag) {
        this.awaitFlag(flag);
    }

    /** The content's name for attachTo: the owner becomes this object's parent. */
    public final void setOwner(Bullet2 owner) {
        this.attachTo(owner);
    }

    public final void addChangeListener(ChangeListener listener) {
        this.addListener(listener);
    }

    /** Closes the open loop, repeated the given number of times (see endLoopRepeat). */
    public final FrameScheduler repeat(int times) {
        return this.endLoopRepeat(times);
    }

    /**
     * The step the content takes on a new object before it lays out its sequences and activates
     * it. The object is marked created (hide) only as the spawner files it (fileOnSpawn), so this
     * marks nothing: marking it here made every prepared object fail as it was spawned.
     */
    public final void prepare() {
    }

    /** The heading in degrees (the local rotation). */
    public float getAngle() {
        return this.getRotation();
    }

    /** Lets the object go: the kinds drop their targets and fade themselves out here. */
    public void pause() {
    }

    /** The local and world position as plain numbers, kept in step by updateTransform. */
    public float x, y, worldX, worldY;

    /** The direction of travel: the world velocity (its angle is the heading). */
    public MarkerItem heading;
    /** heading under the name the patterns aim their shots by; the same vector. */
    public MarkerItem direction;

    /** Updates run since the object was made (counted in updateTargetLine). */
    public int age;

    /** The pooled list of open sequences under the name the player ship reads; the same list. */
    protected PooledItem<PooledComment> sequenceList;

    /** The game's sprite set (the assets' sprites), as the indicators read it. */
    public com.symeto.SymeTo.assets.EnemySprites sprites;

    /** The action factories under the names the sprite bullets call them by (as actions). */
    public ActionFactory2 SequenceActions, BulletActions;

    /** Stops drawing the object; the drawn kinds (TransformActor) also hide their sprite. */
    public void hideSprite() {
        this.visible = false;
    }

    /** The content's name for hideSprite, on the anchors and emitters it spawns unseen. */
    public final void hide() {
        this.hideSprite();
    }

    /**
     * Lifetime flags the content sets: persistent objects outlast the stage's bullet clears,
     * autoRemove and removeOffscreen (both on by default) let the stage remove finished or
     * off-screen objects.
     */
    public boolean persistent;
    public boolean autoRemove = true;
    public boolean removeOffscreen = true;

    /** The sprite kind the content tags an object with. */
    public int spriteId;

    /** Sets the velocity vector (copied). */
    public void setVelocity(Vector2 velocity) {
        this.velocity.a(velocity);
    }

    public void setVelocity(float x, float y) {
        this.velocity.a(x, y);
    }

    /** Files the object at the given depth; a registered object is moved to that depth's bucket. */
    public final void setDepth(int depth) {
        this.depth = depth;
        if (this.registered && this.stage != null) {
            this.stage.objectManager.updateDepth(this);
        }
    }

    /** deleted under the name the shots read it by; set with it in destroy. */
    public boolean destroyed;

    /** setOffset by a vector. */
    public final void setOffset(Vector2 offset) {
        this.setOffset(offset.a, offset.b);
    }

    /** Closes the open loop with no repeat count (endLoop). */
    public FrameScheduler endLoopRepeat() {
        return this.endLoop();
    }

    /** The host's side of BulletHost: the bullet joins this object's children (addChild). */
    @Override
    public void addLayer(Bullet2 child) {
        this.addChild(child);
    }

    /** setOrigin by coordinates: the local position. */
    public final void setOrigin(float x, float y) {
        this.setPosition(x, y);
    }

    /** Whether the object has been destroyed (deleted); enemies answer by their life. */
    public boolean isDead() {
        return this.deleted;
    }

    /** The object keeps its parent's position and rotation (lockToParent), as set by default. */
    public final void useParentSpace() {
        this.lockToParent();
    }

    public final void useRelativePosition() {
        this.lockToParent();
    }

    /**
     * The shots' names for the screen's action factories and loaded assets, written as
     * Sequence.Motion..., Effects.Shake..., Assets.Regions...; kept equal to actions and assets.
     */
    public ActionFactory2 Sequence, Effects;
    public com.symeto.SymeTo.assets.GameAssets Assets, atlas, textures;
    /** The loader under the name the bomb thrower's options read their frames by (assets2.atlas). */
    public com.symeto.SymeTo.assets.GameAssets assets2;

    /** Queues an action on the open sequence (addAction), as the shots write it. */
    public final void attach(TimelineEvent event) {
        this.addAction(event);
    }

    /** Places the object on a point (e.g. its boss's anchor) to start from there. */
    public void attachTo(MarkerItem point) {
        this.setPosition(point);
    }

    public void setAnchor(MarkerItem point) {
        this.setPosition(point);
    }

    /** Starts the object's sequences at once (activate); later activations do nothing. */
    public void launch() {
        this.activate();
    }

    /** More of the content's names for activate, called on a child once it is set up. */
    public void spawn() {
        this.activate();
    }

    public void start() {
        this.activate();
    }

    public void register() {
        this.activate();
    }

    /** What ChildCounter does for the content that names it BulletCounter: one more change to wait for. */
    public interface BulletCounter {
        void increment();
    }

    /** addChild under the chains' name: the next link becomes this one's child. */
    public final void attachChild(Bullet2 child) {
        this.addChild(child);
    }

    /** The object takes over a velocity (copied, not shared). */
    public void copyVelocity(Vector2 source) {
        this.velocity.a(source);
    }

    /** The set-up block of a linked object, under the bosses' names: a sequence (begin/endSequence). */
    public final void beginSetup() {
        this.beginSequence();
    }

    public final FrameScheduler endSetup() {
        return this.endSequence();
    }

    /** The object keeps its offset relative to the parent it is attached to (lockToParent). */
    public final void setRelative() {
        this.lockToParent();
    }

    /** The object keeps its own angle after setParent (disableInheritRotation). */
    public final void lockAngle() {
        this.disableInheritRotation();
    }

    /** The removal hook: remove runs it once, after the base removal. */
    public void onDestroy() {
    }

    /** The per-update hook: updateTargetLine runs it each update. */
    public void tick() {
    }

    /** MainBoss's names for prepare and setOffset. */
    public final void initPosition() {
        this.prepare();
    }

    public final void setDirection(float x, float y) {
        this.setOffset(x, y);
    }

    /** PatternStart's name for setAngle(Rotation). */
    public final void endLoopRepeat(Rotation angle) {
        this.setAngle(angle);
    }

    /** Places the object at c (setPosition), as the shots' and rings' setCenter. */
    public void setCenter(Vector2 c) {
        this.setPosition(c);
    }

    /** The side the object fights on; the shots an object fires take its side over (setTeam). */
    public int team;

    /** Shows the object, as a companion made before it is spawned is readied. */
    public void initialize() {
        this.visible = true;
    }

    /** The cull area under the name the shot scripts set it by (margin and mode, as setCollision). */
    public void setTrail(float margin, int mode) {
        this.setCullArea(margin, mode);
    }


    /** The action factories under the spell enemies' name for their burst emitters (emitters.bursts.fire). */
    public ActionFactory2 emitters;

    /** setCullArea under the grids' name: removed once margin beyond the edges mode names (root.setBounds(270, 4)). */
    public void setBounds(float margin, int mode) {
        this.setCullArea(margin, mode);
    }

    /** Puts the object on side team (the team field). */
    public void setTeam(int team) {
        this.team = team;
    }

    /** A boss's addAction for a bullet it fired (FanShotTask): the bullet joins its children (addChild). */
    public final void addAction(Bullet2 child) { addChild(child); }

    /** Takes the object out of hit tests (Bullet's disableCollision), as SpellWaveStage's hidden anchors. */
    public void makeIntangible() { if (this instanceof Bullet) ((Bullet) this).disableCollision(); }
    /** Keeps the object through the stage's bullet clears (persistent), as Bullet's keepAlive. */
    public void keepAlive() { persistent = true; }

    /** setCullArea under the name the aimed boss stage sends its ships off by (setSpeed(120, 15)). */
    public final void setSpeed(float margin, int mode) { setCullArea(margin, mode); }

    /** Opens a block of actions (beginSequence, as SpeedShot's swapTarget), as the directed shooters write it; endSequence closes it. */
    public void swapTarget() {
        this.beginSequence();
    }

    /** The direction marker (direction), under the name the shot actions copy it by. */
    public final com.symeto.SymeTo.marker.MarkerItem getDirection() { return this.direction; }

    /** setPosition under the barrage boss's name. */
    public void setPosition2(float x, float y) { setPosition(x, y); }

    /** Tags the object with a sprite kind (spriteId), as boss9's carriers take their enemy's bullet kind. */
    public void setKind(int kind) {
        this.spriteId = kind;
    }

    /**
     * A node's own alpha, as the boss patterns set it on the plain arms their shots hang from
     * (b.alpha = 0.5f); a plain node draws nothing itself.
     */
    public float alpha = 1f;
}
