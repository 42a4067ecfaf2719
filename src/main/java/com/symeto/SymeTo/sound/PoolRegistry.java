/*
 * Builds the game's pools in one place and adds them to the inherited pools array, so PoolGroup's
 * init, reset, logPools and advanceBuckets reach them as one group. Four pools and the
 * RenderContext come from field initializers and the rest from the constructor; fourteen of those
 * are ClassedPool instances for one class each. Once the pools are listed, the constructor copies
 * references into a second set of public fields, the names the pools' users read them by, so
 * several fields often lead to one pool object.
 */
package com.symeto.SymeTo.sound;

import com.symeto.SymeTo.events.ChangeListener;
import com.symeto.SymeTo.render.RenderContext;
import com.symeto.SymeTo.sound.actions.BonusActionPool;
import com.symeto.SymeTo.sound.actions.ColoredLineActionPool;
import com.symeto.SymeTo.sound.actions.EffectActionPool;
import com.symeto.SymeTo.sound.actions.RenderActionPool;
import com.symeto.SymeTo.sound.actions.SpawnActionPool;
import com.symeto.SymeTo.sound.actions.StartEffectActionPool;
import com.symeto.SymeTo.sound.actions.TargetActionPool;
import com.symeto.SymeTo.sound.actions.ValueActionPool;
import com.symeto.SymeTo.sound.actions.ValueTargetActionPool;
import com.symeto.SymeTo.bullet2.EnemyBulletPool;
import com.symeto.SymeTo.bullet2.ShotPool;
import com.symeto.SymeTo.sound.color.ColorPool;
import com.symeto.SymeTo.sound.scheduler.CommentPool;
import com.symeto.SymeTo.sound.scheduler.CommentRecyclerPool;
import com.symeto.SymeTo.sound.scheduler.PooledComment;
import com.symeto.SymeTo.sound.slot.EntryPool;
import com.symeto.SymeTo.sound.pool.ClassedPool;
import com.symeto.SymeTo.sound.group.GroupPool;
import com.symeto.SymeTo.marker.MarkerPool;
import com.symeto.SymeTo.marker.ScaledPool;
import com.symeto.SymeTo.particle.ParticlePool;
import com.symeto.SymeTo.sound.sprite.SpriteObjectPool;
import com.symeto.SymeTo.timeline.FrameScheduler;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.GameScreen;

public final class PoolRegistry
extends PoolGroup
{
	/**
	 * Reads paramGameScreen.reflectionHelper now and passes that value to both bullet pools; the
	 * screen itself goes only to CommentRecyclerPool.
	 */
	public PoolRegistry(GameScreen paramGameScreen)
	{
		// PoolGroup holds this array in a final field, so pools can only be added to it, as the
		// body below does.
		super(new com.badlogic.gdx.utils.a_2());
		
		this.commentRecyclerPool = new CommentRecyclerPool(paramGameScreen);
		this.commentPool = new CommentPool();
		this.entryPool = new EntryPool();
		this.enemyBulletPool = new EnemyBulletPool(paramGameScreen.reflectionHelper);
		this.shotPool = new ShotPool(paramGameScreen.reflectionHelper);
		this.sharedPool = new SpriteObjectPool();
		// Sizes given to ClassedPool here: 15000 for six pools, 100 for six, and 50 for floatPool.
		this.changeListenerPool = new ClassedPool(15000, ChangeListener.class);
		this.frameSchedulerPool = new ClassedPool(15000, FrameScheduler.class);
		this.pooledCommentPool = new ClassedPool(15000, PooledComment.class);
		this.singleArgCallbackPool = new ClassedPool(15000, Callbacks.SingleArgCallback.class);
		this.enemyCallbackPool = new ClassedPool(100, EnemyBase.Callback.class);
		this.damageListenerPool = new ClassedPool(100, EnemyBase.DamageListener.class);
		this.dualArgCallbackPool = new ClassedPool(15000, Callbacks.DualArgCallback.class);
		this.expiringEntryPool = new ClassedPool(100, ManagedEntity.ExpiringEntry.class);
		this.bulletPool = new ClassedPool(15000, Bullet2.class);
		this.poolablePool = new ClassedPool(100, Poolable.class);
		this.integerPool = new ClassedPool(100, Integer.class);
		// floatPool is not added to pools here, so PoolGroup.init leaves its size out of
		// activeCount and advanceBuckets passes it by.
		this.floatPool = new ClassedPool(50, Float.class);
		this.colorObjectPool = new ClassedPool(100, com.badlogic.gdx.graphics.Color.class);
		this.renderActionPool = new RenderActionPool();
		this.targetActionPool = new TargetActionPool();
		this.valueActionPool = new ValueActionPool();
		this.valueTargetActionPool = new ValueTargetActionPool();
		this.startEffectActionPool = new StartEffectActionPool();
		this.effectActionPool = new EffectActionPool();

		this.bonusActionPool = new BonusActionPool();
		this.particlePool = new ParticlePool();
		this.spawnActionPool = new SpawnActionPool();
		// coloredLineActionPool likewise stays out of pools.
		this.coloredLineActionPool = new ColoredLineActionPool();
		// Java runs field initializers right after super returns, so markerPool, scaledPool,
		// groupPool and colorPool are already built when these adds run.
		this.pools.a(this.markerPool);
		this.pools.a(this.scaledPool);
		this.pools.a(this.groupPool);
		this.pools.a(this.colorPool);
		this.pools.a(this.commentRecyclerPool);
		this.pools.a(this.commentPool);
		this.pools.a(this.entryPool);
		this.pools.a(this.enemyBulletPool);
		this.pools.a(this.shotPool);
		this.pools.a(this.sharedPool);
		this.pools.a(this.changeListenerPool);
		this.pools.a(this.frameSchedulerPool);
		this.pools.a(this.pooledCommentPool);
		this.pools.a(this.singleArgCallbackPool);
		this.pools.a(this.enemyCallbackPool);
		this.pools.a(this.damageListenerPool);
		this.pools.a(this.dualArgCallbackPool);
		this.pools.a(this.expiringEntryPool);
		this.pools.a(this.bulletPool);
		this.pools.a(this.poolablePool);
		this.pools.a(this.integerPool);
		this.pools.a(this.colorObjectPool);
		this.pools.a(this.renderActionPool);
		this.pools.a(this.targetActionPool);
		this.pools.a(this.valueActionPool);
		this.pools.a(this.valueTargetActionPool);
		this.pools.a(this.startEffectActionPool);
		this.pools.a(this.effectActionPool);
		this.pools.a(this.bonusActionPool);
		this.pools.a(this.particlePool);
		this.pools.a(this.spawnActionPool);
		// The names the bullets, enemies and patterns read these pools by; each is set once here.
		this.vectors = this.bulletSprites = this.markerPool;
		this.rotations = this.scaledPool;
		this.eventQueues = this.groupPool;
		this.danmakuTextures = this.colorPool;
		this.sequences = this.commentRecyclerPool;
		// These two lines and the ones for colliders, factory and hitCircleFactory leave thirteen
		// fields on the one enemyBulletPool object, so anything obtained or freed through any of
		// them goes to that one pool.
		this.circles = this.circleFactory = this.hitboxes = this.clock = this.shapePool = this.zoneHelper = this.enemyBulletPool;
		this.shapeFactory = this.shapes = this.hitboxFactory = this.circlePool = this.enemyBulletPool;
		this.backgrounds = this.sharedPool;
		this.listenerLists = this.changeListenerPool;
		this.sequenceLists = this.frameSchedulerPool;
		this.activeSequenceLists = this.pooledCommentPool;
		this.singleCallbackPool = this.singleArgCallbackPool;
		this.saveManager = this.enemyCallbackPool;
		this.stageMap = this.damageListenerPool;
		this.dualCallbackPool = this.dualArgCallbackPool;
		this.expiringPool = this.expiringEntryPool;
		this.bulletLists = this.state = this.bulletPool;
		this.pooledItemPool = this.poolablePool;
		this.effectActions = this.effectActionPool;
		this.bonusActions = this.bonusActionPool;
		this.vectorPool = this.markerPool;
		this.sequencePool = this.commentRecyclerPool;
		this.colliders = this.enemyBulletPool;
		this.rectanglePool = this.shotPool;
		this.factory = this.hitCircleFactory = this.enemyBulletPool;
		// The layers' entry lists, one per layer while it is in use.
		this.entryArrays = new ClassedPool(15000, com.symeto.SymeTo.bullet.StageObject.CollisionEntry.class);
		this.pools.a(this.entryArrays);
		// The laser bullets' rectangle hitboxes, and the events the layers queue on themselves.
		this.rectShapes = this.shotPool;
		// ReflectActorPool adds itself to the array it is handed; that array is a fresh one kept
		// nowhere, so the pool joins the group only by the next line. Its size is 100 and its name
		// LayerEvent.
		this.layerEvents = new ReflectActorPool<com.symeto.SymeTo.sound.events.LayerEvent>(new com.badlogic.gdx.utils.a_2<ReflectActorPool>(), com.symeto.SymeTo.sound.events.LayerEvent.class, 100);
		this.pools.a(this.layerEvents);
	}

	/**
	 * GameScreen takes its frame task scheduler from here once this registry is built.
	 */
	public final RenderContext context = new RenderContext();

	/**
	 * Built by its field initializer before the constructor body runs; vectors, bulletSprites and
	 * vectorPool hold this same object after construction.
	 */
	public MarkerPool markerPool = new MarkerPool();

	public ScaledPool scaledPool = new ScaledPool();

	public GroupPool groupPool = new GroupPool();
	public ColorPool colorPool = new ColorPool();

	/**
	 * Held as well by sequences and sequencePool.
	 */
	public CommentRecyclerPool commentRecyclerPool;

	public CommentPool commentPool;

	public EntryPool entryPool;

	/**
	 * Held as well by circles through circlePool, colliders, factory and hitCircleFactory.
	 */
	public EnemyBulletPool enemyBulletPool;

	/**
	 * Held as well by rectanglePool and rectShapes.
	 */
	public ShotPool shotPool;

	/**
	 * Held as well by backgrounds.
	 */
	public SpriteObjectPool sharedPool;

	/**
	 * Held as well by listenerLists.
	 */
	public ClassedPool<ChangeListener> changeListenerPool;

	/**
	 * Held as well by sequenceLists.
	 */
	public ClassedPool<FrameScheduler> frameSchedulerPool;

	/**
	 * Held as well by activeSequenceLists.
	 */
	public ClassedPool<PooledComment> pooledCommentPool;

	public ClassedPool<Callbacks.SingleArgCallback> singleArgCallbackPool;

	public ClassedPool<EnemyBase.Callback> enemyCallbackPool;

	public ClassedPool<EnemyBase.DamageListener> damageListenerPool;

	public ClassedPool<Callbacks.DualArgCallback> dualArgCallbackPool;

	public ClassedPool<ManagedEntity.ExpiringEntry> expiringEntryPool;

	/**
	 * Held as well by bulletLists and state.
	 */
	public ClassedPool<Bullet2> bulletPool;

	public ClassedPool<Poolable> poolablePool;

	public ClassedPool<Integer> integerPool;

	public ClassedPool<Float> floatPool;

	public ClassedPool<com.badlogic.gdx.graphics.Color> colorObjectPool;

	public RenderActionPool renderActionPool;

	public TargetActionPool targetActionPool;

	public ValueActionPool valueActionPool;

	public ValueTargetActionPool valueTargetActionPool;

	public StartEffectActionPool startEffectActionPool;

	public EffectActionPool effectActionPool;

	public BonusActionPool bonusActionPool;

	public ParticlePool particlePool;

	public SpawnActionPool spawnActionPool;

	public ColoredLineActionPool coloredLineActionPool;

	/** The pools above under the names their users read them by; set at the end of the constructor. */
	public MarkerPool vectors, bulletSprites;
	public ScaledPool rotations;
	public GroupPool eventQueues;
	public ColorPool danmakuTextures;
	public CommentRecyclerPool sequences;
	/**
	 * Each of these ten, like every alias field here, stays null until the end of the constructor
	 * assigns it, so field initializers and the constructor's earlier lines must use the original
	 * fields.
	 */
	public EnemyBulletPool circles, circleFactory, hitboxes, clock, shapePool, zoneHelper, shapeFactory, shapes, hitboxFactory, circlePool;
	public SpriteObjectPool backgrounds;
	public ClassedPool<ChangeListener> listenerLists;
	public ClassedPool<FrameScheduler> sequenceLists;
	public ClassedPool<PooledComment> activeSequenceLists;
	public ClassedPool<Callbacks.SingleArgCallback> singleCallbackPool;
	public ClassedPool<EnemyBase.Callback> saveManager;
	public ClassedPool<EnemyBase.DamageListener> stageMap;
	public ClassedPool<Callbacks.DualArgCallback> dualCallbackPool;
	public ClassedPool<ManagedEntity.ExpiringEntry> expiringPool;
	public ClassedPool<Bullet2> bulletLists, state;
	public ClassedPool<Poolable> pooledItemPool;
	public EffectActionPool effectActions;
	public BonusActionPool bonusActions;
	public MarkerPool vectorPool;
	public CommentRecyclerPool sequencePool;
	public EnemyBulletPool colliders;
	public ShotPool rectanglePool;
	/**
	 * Set after entryArrays, to the same shotPool as rectanglePool.
	 */
	public ShotPool rectShapes;
	/**
	 * Unlike the other fields in this block, layerEvents and entryArrays hold pools made just for
	 * them rather than aliases.
	 */
	public ReflectActorPool<com.symeto.SymeTo.sound.events.LayerEvent> layerEvents;
	public EnemyBulletPool factory, hitCircleFactory;
	public ClassedPool<com.symeto.SymeTo.bullet.StageObject.CollisionEntry> entryArrays;
}
