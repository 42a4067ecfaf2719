package com.symeto.SymeTo.constants;

import com.badlogic.gdx.math.Vector2;

/** Fixed points the boss scripts move a boss to. */
public final class Points {
	/**
	 * Where a boss leaves the play field: the midpoint of the bottom spawn row, (0, -500), as
	 * SpawnPoints.bottomCenter gives it for an 800 square.
	 */
	public static final Vector2 EXIT = new Vector2(0f, -500f);

	private Points() {}
}
