package com.symeto.effects;

import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.bullet.entity.ParticleEntity;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.bullet2.ShotBullet;

/**
 * Moves from params.from to params.to, optionally pulses, swells, shrinks, emits a signal,
 * optionally spawns a ShotBullet, then removes itself.
 */
public class ShotEffect extends ParticleEntity {
	public static class Params extends Object {
		public com.symeto.SymeTo.bullet.Bullet bullet;
		public com.badlogic.gdx.math.Vector2 from, to;
		public int radius, minSteps = 0;
		public com.badlogic.gdx.graphics.Color tint;
		public int delay, steps, lifeStart, lifeEnd;
		public Runnable onDone;
		public float speed;
		public boolean dense;
		
		// Settings under the names the bomb scripts use. target is where the effect travels,
		// like to; settle() carries it over before the effect starts.
		public int count, color, layer, lifetime;
		public float scale;
		public com.badlogic.gdx.graphics.g2d.o texture, region;
		public boolean loop;
		public com.badlogic.gdx.math.Vector2 target;
		/** The boss that casts the bomb, like bullet. */
		public com.symeto.SymeTo.bullet.Bullet owner;
		/** The bomb's pattern task, run as the launch queues its steps, like onDone. */
		public Runnable pattern;
		/** Frames the bomb holds after its pulses, like steps. */
		public int duration;
		public boolean hold;
		/** The aim from the caster toward target; only kept with the settings. */
		public com.badlogic.gdx.math.Vector2 direction;
		public boolean aimed;
		/** The bomb's task, like pattern. */
		public Runnable task;
		// The petal scripts' names: origin and position for from, onFinish for onDone; kind,
		// spacing and interval are kept with the settings.
		public com.badlogic.gdx.math.Vector2 origin, position;
		public Runnable onFinish;
		public int kind, spacing, interval;
		
		final void settle() {
			if (this.origin != null) this.from = this.origin;
			if (this.position != null) this.from = this.position;
			if (this.onFinish != null) this.onDone = this.onFinish;
			if (this.target != null) this.to = this.target;
			if (this.owner != null) this.bullet = this.owner;
			if (this.pattern != null) this.onDone = this.pattern;
			if (this.duration > 0) this.steps = this.duration;
			if (this.task != null) this.onDone = this.task;
		}
		
		public Params() {}
		public Params(ShotEffect.Params params) {
			this.minSteps = params.minSteps;
			this.radius = params.radius;
			this.tint = params.tint;
			this.delay = params.delay;
			this.from = params.from;
			this.to = params.to;
			this.speed = params.speed;
			this.steps = params.steps;
			this.dense = params.dense;
			this.onDone = params.onDone;
			this.lifeStart = params.lifeStart;
			this.lifeEnd = params.lifeEnd;
			this.bullet = params.bullet;
			this.count = params.count;
			this.color = params.color;
			this.layer = params.layer;
			this.lifetime = params.lifetime;
			this.scale = params.scale;
			this.texture = params.texture;
			this.region = params.region;
			this.loop = params.loop;
			this.target = params.target;
			this.owner = params.owner;
			this.pattern = params.pattern;
			this.duration = params.duration;
			this.hold = params.hold;
			this.direction = params.direction;
			this.aimed = params.aimed;
			this.task = params.task;
			this.origin = params.origin;
			this.position = params.position;
			this.onFinish = params.onFinish;
			this.kind = params.kind;
			this.spacing = params.spacing;
			this.interval = params.interval;
		}
	}
	
	public static final class Layout extends Object {
		public int aimA, aimB, spiralCount, offsetY;
		public float spiralRadius, fade;
		public com.symeto.SymeTo.Utils.SpriteSequence sequence;
		public com.symeto.SymeTo.anchors.ColorScheme scheme;
		// Kept for the petal scripts that set them on a layout.
		public float radius, bulletSize;
		public int offset, startDelay, duration, endDelay;
		public com.symeto.SymeTo.Utils.SoundPlayer sound;
		public com.symeto.SymeTo.anchors.ColorScheme tint;
		
		public Layout () {}
		public Layout (Layout layout) {
			this.scheme = layout.scheme;
			this.spiralRadius = layout.spiralRadius;
			this.fade = layout.fade;
			this.offsetY = layout.offsetY;
			this.sequence = layout.sequence;
			this.spiralCount = layout.spiralCount;
			this.aimA = layout.aimA;
			this.aimB = layout.aimB;
			this.radius = layout.radius;
			this.bulletSize = layout.bulletSize;
			this.offset = layout.offset;
			this.startDelay = layout.startDelay;
			this.duration = layout.duration;
			this.endDelay = layout.endDelay;
			this.sound = layout.sound;
			this.tint = layout.tint;
		}
	}
	
	private static float scale3 = 2.4f;
	private GameScreen world;
	private GameStage origin;
	
	public ShotEffect (
		GameScreen world, 
		GameStage origin
	) {
		super(world, origin);
		this.world = world;
		this.origin = origin;
	}
	
	@Override
	public final void setGlowSize (float scaleTime) {
		super.setGlowSize(scaleTime * scale3);
	};
	
	@Override
	public final void setGlow (com.badlogic.gdx.graphics.Color color, float intensity) {
		super.setGlow(color, intensity * scale3);
	};
	
	@Override
	public final float getGlowSize () {
		return super.getGlowSize() / scale3;
	};
	
	public final ShotEffect launch (
		Params params, 
		Layout layout
	) {
		params.settle();
		this.setDrawMode(1);
		this.setRotation(0.0f);
		blendMode = GameConstants.BLEND_SHOT;
		this.placeAt(params.from);
		aligned = false;
		this.setTexture(assets.textures.shot);
		this.setColor(params.tint);
		this.setGlowTexture(assets.textures.shotGlow);
		this.drawLayer = GameConstants.LAYER_SHOT;
		this.setOffset(0, 0);
		this.setGlow(params.tint, 0.0f);
		
		final PooledItem spawn;
		// A null layout builds no spawn, and the spawn step is then never queued.
		if (layout != null) {
			spawn = new PooledItem() {
				@Override
				public final void init () {
					ShotBullet bullet = new ShotBullet(world, origin, 
						layout.sequence, layout.scheme, 0.7f, true);
					bullet.spiralBurst(layout.spiralRadius, layout.spiralCount, com.badlogic.gdx.math.Interpolation.k_2);
					bullet.setPosition(position.a, position.b + layout.offsetY);
					bullet.addAction(actions.motion.drift(bullet, layout.fade, 0));
					bullet.radialBurst(layout.aimA, layout.aimB, com.badlogic.gdx.math.Interpolation.k_2);
					this.bind(bullet);
				}
			};
		} else {
			spawn = null;
		}
		
		// frames = distance / speed, with a floor of 25 when dense and 5 otherwise. For example,
		// distance 300 at speed 4 gives 75, and distance 40 at speed 4 gives 10, which rises to 25
		// when dense. A speed of 0 makes the quotient infinite, and the cast yields
		// Integer.MAX_VALUE.
		int limit = params.dense ? 25 : 5;
		int frames = Math.max((int) (ReflectionCalculator.distance(params.from, params.to)
				/ params.speed), limit);
		// Result is not used.
		com.badlogic.gdx.math.Interpolation.a.apply(10.0f, 100.0f, Math.min(frames / 60.0f, 1.0f));
		// A larger minSteps replaces the travel frame count.
		if (frames < params.minSteps) {
			int leftover = params.minSteps - frames;
			frames = params.minSteps;
			Math.min(leftover * 5, 100);
		}
		// These two actions are added before beginQueue rather than as queued steps.
		this.addAction(actions.motion.moveTo(this, params.to, frames, com.badlogic.gdx.math.Interpolation.a));
		this.addAction(actions.scale.resizeTo(this, params.radius << 1, 5, com.badlogic.gdx.math.Interpolation.k_2));
		this.beginQueue();
		if (params.dense) {
			// The dense pause is 20 shorter than the travel time, covering the two 10-frame
			// resizes. Since dense frames are at least 25, this pause is at least 5.
			this.pause(frames - 10 - 10);
		} else {
			this.pause(frames);
			this.addAction(queue.state.setActive(this, true));
			this.addAction(queue.signal.pulse(this, params.delay));
			this.addAction(queue.signal.ping(this));
			this.addAction(queue.signal.pulse(this, 100.0f));
			this.pause(params.steps);
		}
		// Swells to radius * 2 + 20 over 10, then shrinks to 0 over 10; for example, radius 8 goes
		// to 36, then to 0.
		this.addAction(queue.scale.resizeTo(this, (params.radius << 1) + 20, 10, com.badlogic.gdx.math.Interpolation.k_2));
		this.pause(10);
		this.addAction(queue.scale.resizeTo(this, 0, 10, com.badlogic.gdx.math.Interpolation.j));
		this.pause(10);
		this.addAction(queue.state.setActive(this, false));
		this.addAction(queue.signal.emit(this, params.lifeEnd, params.lifeStart));
		if (layout != null) {
			this.addAction(queue.lifecycle.run(spawn));
		}
		
		// onDone runs immediately during launch, not when the queue finishes, and it must not be
		// null.
		params.onDone.run();
		
		this.addAction(queue.lifecycle.remove(this));
		this.startQueue();
		
		return this;
	}

	/** Takes a scheduled step (a circle style) into the effect's actions, as addAction. */
	public final void accept (com.symeto.SymeTo.l.style.CircleStyle style) {
		addAction(style);
	}

	/** Runs the steps queued since beginQueue, in order (endQueue). */
	public final void startQueue () {
		endQueue();
	}

	/** Blend mode the effect is drawn with (a GameConstants BLEND_ value); kept for the renderer. */
	public int blendMode;
	/** Whether the sprite turns with the effect's rotation. */
	public boolean aligned = true;
}
