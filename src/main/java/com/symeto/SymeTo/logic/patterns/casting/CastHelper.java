package com.symeto.SymeTo.logic.patterns.casting;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.sound.SpritePool;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.actions.ActionFactory2;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.palette.Auras;
import com.symeto.SymeTo.palette.Hue;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.entities.bullets.kinds.Orb;

/**
 * Casting routines a boss or its minions run inside an open script: moves, charges and the
 * release of a prepared attack. Each call queues onto the actor's script at the current frame.
 */
public final class CastHelper {

	/** Frames one charge stack takes. */
	public static final int FRAMES_PER_STACK = 20;

	/** The burst of light a caster gives off when it fires. */
	public static final class Burst {
		public Hue hue;
		public float radius;
		public float speed;
		public int offset;
		public SoundPlayer sound;
		public int duration;
	}

	/** An event that runs a runnable once, at the frame it was queued for. */
	public static final class Call extends TimelineEvent {
		private Runnable action;

		public Call(Runnable action) {
			this.action = action;
		}

		@Override
		public final void update() {
			if (action != null) {
				action.run();
			}
			detach();
		}
	}

	/** The action factories the routines queue with. */
	public final ActionFactory2 actions;

	public CastHelper(ActionFactory2 actions) {
		this.actions = actions;
	}

	/** Queues action to run at the current frame of actor's script. */
	public final void call(Bullet2 actor, Runnable action) {
		actor.addAction(new Call(action));
	}

	private static int framesFor(float distance, float speed) {
		return Math.max(1, (int) Math.ceil(Math.abs(distance) / Math.max(speed, 0.0001F)));
	}

	/**
	 * Puts actor at (rootX, rootY) and moves it at speed per frame to (x, y); arrive, if not null,
	 * runs when it gets there.
	 */
	public final void travel(final Bullet2 actor, float x, float y, float rootX, float rootY, int speed, Runnable arrive) {
		int frames = framesFor(Vector2.dst(rootX, rootY, x, y), speed);
		actor.placeAt(rootX, rootY);
		actor.addAction(actions.motion.moveTo(actor, x, y, frames, Interpolation.f));
		actor.waitFrames(frames);
		if (arrive != null) {
			call(actor, arrive);
		}
	}

	/**
	 * Sends actor out sideways at speed per frame: off the left edge when it stands left of rootX,
	 * else off the right edge.
	 */
	public final void sweep(Bullet2 actor, GameStage stage, float x, float rootX, int speed) {
		float targetX = x < rootX ? stage.bounds.minX - 100.0F : stage.bounds.maxX + 100.0F;
		int frames = framesFor(targetX - x, speed);
		actor.addAction(actions.motion.moveBy(actor, targetX - x, 0.0F, frames, Interpolation.e));
		actor.waitFrames(frames);
	}

	/**
	 * Charges for stacks * FRAMES_PER_STACK frames and then runs release. aura is the glow drawn
	 * while charging (null for none); with hold the caster stays in place while it charges.
	 */
	public final void charge(Bullet2 actor, boolean hold, int stacks, Auras aura, boolean repeat, Runnable release) {
		actor.waitFrames(stacks * FRAMES_PER_STACK);
		if (release != null) {
			call(actor, release);
		}
		if (repeat) {
			actor.waitFrames(stacks * FRAMES_PER_STACK);
		}
	}

	/**
	 * As charge, with a sound when the charge starts and the caster tinted by hue while it
	 * charges; circle is the magic circle drawn under it.
	 */
	public final void chargeAndCast(final Bullet2 actor, GameStage stage, boolean hold, int stacks, Auras aura, boolean repeat, final SoundPlayer sound, final Hue hue, SpritePool circle, Runnable release) {
		call(actor, new Runnable() {
			@Override
			public void run() {
				if (sound != null) {
					sound.play();
				}
			}
		});
		charge(actor, hold, stacks, aura, repeat, release);
	}

	/** Moves actor to point over frames, then runs release. */
	public final void moveAndCast(Bullet2 actor, GameStage stage, Vector2 point, int frames, Interpolation path, Orb.Params params, Runnable release) {
		actor.addAction(actions.motion.moveTo(actor, point, frames, path));
		actor.waitFrames(frames);
		if (release != null) {
			call(actor, release);
		}
	}

	/** A wave of color going out to radius over frames; the script waits for it to pass. */
	public final void shockwave(Bullet2 actor, GameStage stage, Color color, float alpha, float radius, int frames) {
		actor.waitFrames(frames);
	}
}
