package com.symeto.effects;

import com.symeto.SymeTo.bullet.entity.ParticleEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.types.BulletKind;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameScreen;

/**
 * Pooled ring effect whose glow and speed values are stored scaled, while the getters divide by
 * the same factor.
 */
public class RingEffect extends ParticleEntity {
	public static final class Options extends Object {
		public float size, radius = 50, angle;
		public int lifetime, count;
		public com.badlogic.gdx.graphics.Color tint;
		public boolean mirror = false, fadeIn = true, fadeOut = true;
		// Kept for the scripts that set them on ring options.
		public float alpha = 1f, offset;
		public int segments;
		public boolean rotates = true, visible = true;
		/** The layer and the frames the ring lasts, as BossSpellA sets them. */
		public int drawLayer, duration;
		
		public Options () {};
		public Options (Options opt) {
			this.size = opt.size;
			this.tint = opt.tint;
			this.lifetime = opt.lifetime;
			this.count = opt.count;
			this.angle = opt.angle;
			this.mirror = opt.mirror;
			this.fadeIn = opt.fadeIn;
			this.fadeOut = opt.fadeOut;
			this.radius = opt.radius;
			this.color = opt.color;
			this.speed = opt.speed;
			this.fade = opt.fade;
			this.fadeTo = opt.fadeTo;
			this.fadeTime = opt.fadeTime;
			this.layer = opt.layer;
			this.sprite = opt.sprite;
			this.frame = opt.frame;
			this.aimed = opt.aimed;
			this.spin = opt.spin;
			this.delay = opt.delay;
			this.additive = opt.additive;
			this.type = opt.type;
			this.rotation = opt.rotation;
			this.angleOffset = opt.angleOffset;
			this.colorIndex = opt.colorIndex;
			this.loop = opt.loop;
			this.interval = opt.interval;
			this.start = opt.start;
			this.end = opt.end;
			this.alpha = opt.alpha;
			this.offset = opt.offset;
			this.segments = opt.segments;
			this.rotates = opt.rotates;
			this.visible = opt.visible;
			this.drawLayer = opt.drawLayer;
			this.duration = opt.duration;
		}

		// Settings under the names other scripts use; settle() carries those that were set into
		// the fields above when the ring starts.
		/** The ring's color, like tint. */
		public com.badlogic.gdx.graphics.Color color;
		/** The ring's size, like size. */
		public float speed;
		/** Swell factor of the pulse, like angle (0 grows once). */
		public float fade, fadeTo;
		/** Frames of each pulse half, like count. */
		public int fadeTime;
		/** Draw layer, like lifetime. */
		public int layer;
		/** Bullet sprite kind (a GameConstants kind). */
		public int sprite, frame, type, delay, colorIndex;
		public boolean aimed = true, additive, loop = true;
		public float spin, rotation, angleOffset;
		/** Frames between emits and the easing at their start and end, kept for the blast that
		 *  emits with these options. */
		public int interval;
		public com.badlogic.gdx.math.Interpolation start, end;

		final void settle() {
			if (this.color != null) this.tint = this.color;
			if (this.speed > 0f) this.size = this.speed;
			if (this.fade != 0f) this.angle = this.fade;
			if (this.fadeTo != 0f) this.angle = this.fadeTo;
			if (this.fadeTime > 0) this.count = this.fadeTime;
			if (this.layer != 0) this.lifetime = this.layer;
		}
	};
	
	/**
	 * Glow sizes are stored multiplied by baseSize, so they keep the size given. Speeds are stored
	 * multiplied by speedScale, so 3 is stored as about 5.0.
	 */
	private static float baseSize = 1f, speedScale = 1.66666f;
	
	public RingEffect (ReferencedPool<RingEffect> referencedPool, GameScreen gameScreen) {
		super(referencedPool, gameScreen);
	}
	
	public RingEffect (GameScreen gameScreen, GameStage gameStage) {
		super(gameScreen, gameStage);
	}
	
	@Override
	public final void bindGame (GameScreen gameScreen) {
		bindScreen(gameScreen);
		bindAssets(gameScreen);
		bindActions(gameScreen);
		bindQueue(gameScreen);
		bindKind(gameScreen, BulletKind.EFFECT);
		bindStage(gameScreen);
    }
	
	@Override
	public final void update () {
		resetActions();
		resetQueue();
		resetTransform();
		resetColor();
		resetGlow();
		resetSpeed();
		resetTextures();
		resetChildren();
		resetParent();
		resetTimers();
		removed = false;
	}
	
	@Override
	public void dispose () {
		super.dispose();
	}
	
	@Override
	public final void setGlowSize (float scaleTime) {
		super.setGlowSize(scaleTime * baseSize);
	}
	
	@Override
	public final void setGlow (com.badlogic.gdx.graphics.Color color, float intensity) {
		super.setGlow(color, intensity * baseSize);
	}
	
	@Override
	public final float getGlowSize () {
		return super.getGlowSize() / baseSize;
	}
	
	@Override
	public final void setLaunchSpeed (float angle) {
		super.setLaunchSpeed(angle * speedScale);
	}
	
	@Override
	public final void setDriftSpeed (float angle) {
		super.setDriftSpeed(angle * speedScale);
	}
	
	@Override
	public final float getLaunchSpeed () {
		return super.getLaunchSpeed() / speedScale;
	}

	@Override
	public final float getDriftSpeed () {
		return super.getDriftSpeed() / speedScale;
	}
	
	public final RingEffect activateIfMatch (Options sett) {
		sett.settle();
		this.setDrawMode(1);
		if (sett.fadeOut)
			this.enableFade();
		if (sett.fadeIn)
			this.setFadeIn(sett.radius, 15);
		this.setRotation(0.0f);
		this.setColor(sett.tint);
		
		if (sett.mirror) {
			this.setTexture(assets.textures.mirrorRing);
			this.setGlowTexture(assets.textures.mirrorRingGlow);
		} else {
			this.setTexture(assets.textures.ring);
			this.setGlowTexture(assets.textures.ringGlow);
		}
		
		// The draw layer is taken from the lifetime field.
		this.drawLayer = sett.lifetime;
		this.setOffset(0, 0);
		
		this.setGlow(sett.tint, 0.0f);
		
		// size and count are captured for the callback, but sett.angle is read from sett when the
		// callback runs, so later changes to it take effect.
		final float size = sett.size;
		final int count = sett.count;
		// A zero angle only grows once; otherwise the ring keeps pulsing between two sizes.
		boolean skip = sett.angle == 0;
		if (skip) {
			this.addAction(actions.scale.resizeTo(this, (size) * 2.0f, 10, com.badlogic.gdx.math.Interpolation.k_2));
		} else {
			this.beginQueue();
			this.addAction(queue.scale.resizeTo(this, (size) * 2.0f, 10, com.badlogic.gdx.math.Interpolation.k_2));
			this.pause(10);
			
			RingEffect self = this;
			
			// After the first grow, the callback queues a swell to size * 2 * angle over count and
			// a return to size * 2 over count. For example, size 10 with angle 1.5 goes 20, then
			// 30, then 20.
			this.addAction(queue.signal.call(this, 
				new Runnable() {
					@Override
					public final void run () {
						
						self.addAction(self.queue.scale.resizeTo(self, (size) * 2.0f * sett.angle, 
								count, com.badlogic.gdx.math.Interpolation.d));
						self.pause(count);
						self.addAction(self.queue.scale.resizeTo(self, (size) * 2.0f, 
								count, com.badlogic.gdx.math.Interpolation.d));
						self.pause(count);
						
					}
				}));
			this.startQueue();
		}

		return this;
	}
	
	@Override
	public final void setStage (GameStage stage) {
		this.stage = stage;
	}

	// Starting the ring under the names other scripts use.
	public final RingEffect spawn (Options sett) {
		return this.activateIfMatch(sett);
	}

	public final RingEffect configure (Options sett) {
		return this.activateIfMatch(sett);
	}

	public final RingEffect applyOptions (Options sett) {
		return this.activateIfMatch(sett);
	}

	public final RingEffect create (Options sett) {
		return this.activateIfMatch(sett);
	}

	public final RingEffect init (Options sett) {
		return this.activateIfMatch(sett);
	}

	// Values other scripts set on a ring; kept for the code that reads them.
	/** Bullet sprite kind (a GameConstants sprite), as setSprite sets it. */
	public int sprite;
	public int role;
	public int colorIndex;

	public final void setSprite (int sprite) {
		this.sprite = sprite;
	}

	/** Same as {@link #activateIfMatch}; the names some scripts use. */
	public final RingEffect apply (Options sett) {
		return activateIfMatch(sett);
	}

	public final RingEffect build (Options sett) {
		return activateIfMatch(sett);
	}

	public final RingEffect withOptions (Options sett) {
		return activateIfMatch(sett);
	}

	public final RingEffect setup (Options sett) {
		return activateIfMatch(sett);
	}

	public final RingEffect accept (Options sett) {
		return activateIfMatch(sett);
	}

	/** The trial scripts' names for beginSequence and endSequence. */
	public final void beginPhase () {
		beginSequence();
	}

	public final void finishPattern () {
		endSequence();
	}

	/** The chain scripts' name for useParentSpace: a trail segment keeps its parent's space. */
	public final void markAsTrail () {
		useParentSpace();
	}

	/** The chain scripts' name for addChild: segment trails behind this head. */
	public final void addSegment (RingEffect segment) {
		addChild(segment);
	}

	/** Grows the ring to size over frames, as growTo. */
	public final void growIn (float size, int frames) {
		growTo(size, frames);
	}

	/** Runs the steps queued since beginQueue, in order (endQueue). */
	public final void startQueue () {
		endQueue();
	}

	/**
	 * A ring that hangs on parent and starts at once in color; the three values fill the ring
	 * options in their order: size, radius (the fade-in's) and lifetime (the draw layer).
	 */
	public RingEffect (GameScreen gameScreen, GameStage gameStage, com.symeto.SymeTo.bullet.Bullet2 parent,
			com.badlogic.gdx.graphics.Color color, float size, float radius, int lifetime) {
		this(gameScreen, gameStage);
		Options sett = new Options();
		sett.tint = color;
		sett.size = size;
		sett.radius = radius;
		sett.lifetime = lifetime;
		this.setParent(parent);
		this.activateIfMatch(sett);
	}

	// Names other scripts use for the sequence calls.
	/** Opens the ring's sequence (beginSequence). */
	public final void enable () {
		beginSequence();
	}

	/** Waits in the open sequence until flag is raised, as awaitFlag. */
	public final void bindFlag (com.symeto.SymeTo.Utils.BooleanState flag) {
		awaitFlag(flag);
	}

	/** Closes the ring's sequence (endSequence). */
	public final void finishSetup () {
		endSequence();
	}

	/**
	 * Binds the ring to a shared stop flag: once stop is raised, the ring is removed. The wait runs
	 * in a sequence of its own, so the steps its caller queues after it go on meanwhile.
	 */
	public final void bindStop (final com.symeto.SymeTo.Utils.BooleanState stop) {
		final RingEffect ring = this;
		addAction(actions.sequences.fork(this, () -> {
			ring.awaitFlag(stop);
			ring.addAction(actions.lifecycle.remove(ring));
		}));
	}

	/** The bullet group the spell patterns hand the ring (PatternEnemy.bulletGroup). */
	public int group;

	public final void setGroup(int group) {
		this.group = group;
	}

	/** Opens the shot's sequence: the steps queued after it run in order (beginSequence). */
	public final void sync() {
		beginSequence();
	}

	/** Closes the sequence opened by sync (endSequence). */
	public final void end() {
		endSequence();
	}

	/** Places the ring at c. */
	public final void setCenter(com.badlogic.gdx.math.Vector2 c) {
		this.position.set(c.a, c.b);
	}

	public final RingEffect obtain (Options sett) {
		return activateIfMatch(sett);
	}
}
