package com.symeto.entities.bullets.kinds;

import com.badlogic.gdx.graphics.Color;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.debug.GameStage;

/**
 * A large soft round shot that fades in. Obtained from the screen's orb pool and set up by
 * create.
 */
public class Orb extends TransformActor {

	/** How an orb looks. */
	public static final class Params {
		public float size;
		public Color color;
		public int sprite;
		/** Frames the orb takes to fade in. */
		public int fadeIn;
		public float alpha = 1f;
		/** Whether the player scores graze on it. */
		public boolean grazeable = true;
	}

	/** Hands out orbs for a screen and stage. */
	public static final class Pool {
		public final Orb obtain(GameScreen screen, GameStage stage) {
			return new Orb(screen, stage);
		}
	}

	public int sprite;
	public float size;
	public int fadeIn;
	public boolean grazeable = true;

	public Orb(GameScreen screen, GameStage stage) {
		super(screen, stage);
	}

	/** Takes on params's look and returns this orb. */
	public final Orb create(Params params) {
		sprite = params.sprite;
		size = params.size;
		fadeIn = params.fadeIn;
		grazeable = params.grazeable;
		setSize(params.size, params.size);
		if (params.color != null) {
			setColor(params.color);
		}
		setAlpha(params.alpha);
		return this;
	}

	/** Holds this orb's script until signal is set. */
	public final void awaitSignal(BooleanState signal) {
		awaitFlag(signal);
	}
}
