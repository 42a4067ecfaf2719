package com.symeto.SymeTo.shape;

import com.badlogic.gdx.graphics.glutils.s;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.CollisionChecker;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.sound.ObjectPool;
import com.symeto.SymeTo.sound.Poolable;

/**
 * A pooled hitbox. Its pool sets position (and rotation) from the owner; offsetY moves the centre
 * up or down from position. While grazeEnabled, each collision test sets grazing when the other
 * shape is near.
 */
public abstract class Shape implements Poolable {
	public Vector2 position;
	public float offsetY;
	public boolean grazeEnabled;
	public boolean grazing;
	protected Rotation rotation;
	protected final ObjectPool pool;
	protected final CollisionChecker checker;

	protected Shape(ObjectPool pool, CollisionChecker checker) {
		this.pool = pool;
		this.checker = checker;
	}

	public final void setHitbox(Rotation rotation) {
		this.rotation = rotation;
	}

	public final Rotation getHitbox() {
		return rotation;
	}

	public abstract boolean collidesWith(Shape other);

	/** Draws the outline; the caller has begun the renderer. */
	public abstract void render(s batch);

	/**
	 * Clears the shape and gives it straight back to its pool.
	 */
	@Override
	public void reset() {
		position = null;
		rotation = null;
		offsetY = 0;
		grazeEnabled = false;
		grazing = false;
		if (pool != null) pool.free((Object) this);
	}

	/** reset under the name the layers call it by: clears the shape and gives it back. */
	public final void free() {
		reset();
	}

	/** render under the name the layers call it by. */
	public final void draw(s batch) {
		render(batch);
	}

	/** Whether the shape is shown where it is drawn as an overlay (BossSpells hides it while dimmed). */
	public boolean visible = true;

	public final void setVisible(boolean visible) {
		this.visible = visible;
	}
}
