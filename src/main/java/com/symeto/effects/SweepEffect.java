package com.symeto.effects;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.bullet.entity.ParticleEntity;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.pattern.shot.AimedShot;

/**
 * Grows, spawns an AimedShot child, swells, emits a signal, then shrinks and fades before removing
 * itself.
 */
public final class SweepEffect extends ParticleEntity {
	public static class Params extends Object {
		public float radius;
		public int count, interval, gap;
		public com.badlogic.gdx.math.Interpolation start, end;
		public boolean repeat = true;
		/** The laser's width, and the frames it warns, burns and fades, with the easing it opens and closes by (boss9's boss). */
		public float width;
		public int warnFrames, activeFrames, fadeFrames;
		public com.badlogic.gdx.math.Interpolation openEase, closeEase;
		
		public Params(){};
		/**
		 * start and end are copied as references, so the copy and the source share those objects.
		 */
		public Params(Params p){
			p.settle();
			this.radius = p.radius;
			this.count = p.count;
			this.interval = p.interval;
			this.gap = p.gap;
			this.start = p.start;
			this.end = p.end;
			this.repeat = p.repeat;
		};

		/** Copies the fields boss9's boss sets over the ones a sweep reads: width is radius, warnFrames is count, activeFrames is interval, fadeFrames is gap, openEase is start and closeEase is end. */
		void settle() {
			if (width != 0f) radius = width;
			if (warnFrames != 0) count = warnFrames;
			if (activeFrames != 0) interval = activeFrames;
			if (fadeFrames != 0) gap = fadeFrames;
			if (openEase != null) start = openEase;
			if (closeEase != null) end = closeEase;
		}
	};
	
	public static class Config extends Object {
		public int lifetime, layers, frames, steps, order, kind;
		public float speed, offsetX;
		public boolean mirror;
		public com.badlogic.gdx.math.Interpolation from, to;
		public com.badlogic.gdx.graphics.Color tint;
		/** The shots a sweep fires, as boss9's boss sets them: size, colours, count and spacing, life, easing in and out, aim, angle and delay. */
		public float size, angle;
		public com.badlogic.gdx.graphics.Color color, outlineColor;
		public int count, interval, duration, delay;
		public com.badlogic.gdx.math.Interpolation inEase, outEase;
		public boolean aimed;
		
		public Config(){};
		
		public Config(Config config) {
			config.settle();
			this.lifetime = config.lifetime;
			this.tint = config.tint;
			this.layers = config.layers;
			this.frames = config.frames;
			this.steps = config.steps;
			this.order = config.order;
			this.from = config.from;
			this.to = config.to;
			this.mirror = config.mirror;
			this.speed = config.speed;
			this.offsetX = config.offsetX;
			this.kind = config.kind;
		}

		/**
		 * Copies the fields boss9's boss sets over the ones a sweep reads: color is tint, size is
		 * lifetime, count is frames, interval is steps, duration is order, delay is kind, angle is
		 * offsetX, aimed is mirror, inEase is from and outEase is to.
		 */
		void settle() {
			if (color != null) tint = color;
			if (size != 0f) lifetime = (int) size;
			if (count != 0) frames = count;
			if (interval != 0) steps = interval;
			if (duration != 0) order = duration;
			if (delay != 0) kind = delay;
			if (angle != 0f) offsetX = angle;
			if (aimed) mirror = true;
			if (inEase != null) from = inEase;
			if (outEase != null) to = outEase;
		}
	}
	
	/**
	 * Config under the names the boss scripts set: aimed is mirror, color is tint, sprite is kind,
	 * count is lifetime, interval is frames, minDelay is steps, maxDelay is order, angle is
	 * offsetX, easing is from and fadeEasing is to (layers and speed are Config's own). settle()
	 * copies those that were set over before a sweep reads the Config fields.
	 */
	public static final class Wave extends Config {
		public int count, sprite, interval, minDelay, maxDelay;
		public float angle;
		public boolean aimed = true;
		public com.badlogic.gdx.graphics.Color color;
		public com.badlogic.gdx.math.Interpolation easing, fadeEasing;

		public Wave(){};

		/** Shallow copy; color and the easings are shared with w. */
		public Wave(Wave w) {
			super(w);
			this.count = w.count;
			this.sprite = w.sprite;
			this.interval = w.interval;
			this.minDelay = w.minDelay;
			this.maxDelay = w.maxDelay;
			this.angle = w.angle;
			this.aimed = w.aimed;
			this.color = w.color;
			this.easing = w.easing;
			this.fadeEasing = w.fadeEasing;
		}

		@Override
		void settle() {
			if (count != 0) lifetime = count;
			if (sprite != 0) kind = sprite;
			if (interval != 0) frames = interval;
			if (minDelay != 0) steps = minDelay;
			if (maxDelay != 0) order = maxDelay;
			if (angle != 0f) offsetX = angle;
			mirror = aimed;
			if (color != null) tint = color;
			if (easing != null) from = easing;
			if (fadeEasing != null) to = fadeEasing;
		}
	}

	/**
	 * Params under the names the boss scripts set: duration is count, delay is interval, repeat
	 * (a frame count here) is gap, easeIn is start and easeOut is end; radius is Params' own.
	 */
	public static final class Timing extends Params {
		public int duration, delay, repeat;
		public com.badlogic.gdx.math.Interpolation easeIn, easeOut;

		public Timing(){};

		@Override
		void settle() {
			if (duration != 0) count = duration;
			if (delay != 0) interval = delay;
			if (repeat != 0) gap = repeat;
			if (easeIn != null) start = easeIn;
			if (easeOut != null) end = easeOut;
		}
	}

	/**
	 * setGlowSize(1) stores 2.4, and getGlowSize then returns 1.
	 */
	private static float scale2 = 2.4f;
	private GameScreen world;
	private GameStage origin;
	
	public SweepEffect (GameScreen world, GameStage origin) {
		super(world, origin);
		this.world = world;
		this.origin = origin;
	}
	
	@Override
	public final void setGlowSize (float scaleTime) {
		super.setGlowSize(scaleTime * scale2);
	}
	
	@Override
	public final void setGlow (com.badlogic.gdx.graphics.Color color, float intensity) {
		super.setGlow(color, intensity * scale2);
	}
	
	@Override
	public final float getGlowSize () {
		return super.getGlowSize() / scale2;
	}
	
	public final SweepEffect launch (
		Config config, 
		Params params
	) {
		config.settle();
		params.settle();
		this.setDrawMode(1);
		this.setRotation(0.0f);
		this.blendMode = GameConstants.BLEND_SWEEP;
		this.setTexture(assets.textures.shot);
		this.setColor(config.tint);
		this.setGlowTexture(assets.textures.shotGlow);
		this.drawLayer = config.layers;
		this.setOffset(0, 0);
		this.setGlow(config.tint, 0.0f);
		
		// Read once here; the other params fields are read when the shot spawns.
		boolean repeat = params.repeat;
		SweepEffect self = this;
		// init runs when the queued run step is reached. All params and config fields except
		// repeat are read at that moment, so changes made after launch returns are seen.
		PooledItem spawn = new PooledItem() {
			@Override
			public final void init () {
				AimedShot.Params ap = new AimedShot.Params();
				ap.radius = params.radius;
				ap.count = params.count;
				ap.interval = params.interval;
				ap.gap = params.gap;
				ap.start = params.start;
				ap.end = params.end;
				ap.repeat = repeat;
				ap.tint = config.tint;
				ap.layers = config.layers;
				ap.spawnPoint = origin.gridLayout.cellAt(0, 0);
				// With mirror set, the direction is built from the spell card layer position and
				// this effect's position; otherwise it is built from (1, 0) and config.speed.
				if (config.mirror) {
					ap.direction = new Vector2(origin.spellCardLayer.position).b(self.position);
				} else {
					ap.direction = new Vector2(1, 0).d(config.speed);
				}
				
				AimedShot shot = new AimedShot(world, origin).activateIfMatch(ap);
				shot.setParent(self);
				this.bind(shot);
				self.addChild(shot);
			}
		};
		
		this.beginQueue();
		// Base size is lifetime * 2; for example, lifetime 20 gives 40, and order 6 swells it to
		// 46 before it returns to 40.
		this.addAction(queue.scale.resizeTo(this, config.lifetime << 1, config.frames, config.from));
		this.pause(config.frames);
		// The shot spawns only after both the grow time and the extra steps have elapsed.
		this.pause(config.steps);
		this.addAction(queue.lifecycle.run(spawn));
		// params.count must be at least 3 for this pause to be non-negative.
		this.pause(params.count - 3);
		this.addAction(queue.scale.resizeTo(this, (config.lifetime << 1) + config.order, 3, com.badlogic.gdx.math.Interpolation.k_2));
		this.pause(3);
		this.addAction(queue.signal.emit(this, config.offsetX, config.kind));
		this.addAction(queue.scale.resizeTo(this, config.lifetime << 1, params.interval, com.badlogic.gdx.math.Interpolation.j));
		this.pause(params.interval);
		// Shrink and fade share gap and config.to, and a single pause of gap covers both before
		// removal.
		this.addAction(queue.scale.resizeTo(this, 0, params.gap, config.to));
		this.addAction(queue.alpha.fadeTo(this, 0, params.gap, config.to));
		this.pause(params.gap);
		this.addAction(queue.lifecycle.remove(this));
		this.startQueue();
		
		return this;
	}

	/** Moves with target from now on, keeping where it stands now (attachToParent). */
	public final SweepEffect follow (com.symeto.SymeTo.bullet.Bullet2 target) {
		attachToParent(target);
		return this;
	}

	/** Runs the steps queued since beginQueue, in order (endQueue). */
	public final void startQueue () {
		endQueue();
	}

	/** Blend mode the sweep is drawn with (a GameConstants BLEND_ value); kept for the renderer. */
	public int blendMode;
}
