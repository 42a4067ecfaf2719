package com.symeto.entities.bullets.kinds;

import com.badlogic.gdx.graphics.Color;
import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.debug.GameStage;

/** A small hard shot. */
public class Pellet extends TransformActor {

	/** How a pellet looks. */
	public static final class Params {
		public float size;
		public Color color;
		public int sprite;
	}

	public int sprite;
	public float size;

	public Pellet(GameScreen screen, GameStage stage) {
		super(screen, stage);
	}

	/** Takes on params's look and returns this pellet. */
	public final Pellet create(Params params) {
		sprite = params.sprite;
		size = params.size;
		setSize(params.size, params.size);
		if (params.color != null) {
			setColor(params.color);
		}
		return this;
	}
}
