package com.symeto.SymeTo.sprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.utils.ad;
import com.symeto.SymeTo.bullet.TintedActor;

/**
 * Pooled sprite that joins a DanmakuBatch while in use. Get it from SpritePool, which assigns
 * batch before registering it.
 */
public final class PoolSprite implements ad.a_2
{
	public o region;
	public float x;
	public float y;
	public float rotation;
	public TintedActor page;
	public final Color color;
	DanmakuBatch batch;
	private final SpritePool pool;

	public PoolSprite(SpritePool pool)
	{
		this.pool = pool;
		x = 0;
		y = 0;
		rotation = 0;
		page = null;
		color = new Color();
	}

	/** Clear contents for free. */
	// The pool resets this object through Poolable, named t_ in the renamed library.
	public void t_() {
	    reset();
	}

	public final void reset()
	{
		// Must run while batch is still set, which is why batch is cleared only afterwards.
		setRegistered(false);
		y = x = rotation = 0f;
		page = null;
		batch = null;
	}

	/** Send itself to the pool it was from. */
	public final void free()
	{
		pool.free(this);
	}

	/** Set the tint. */
	public final void setColor(Color color)
	{
		this.color.a(color);
	}

	/** setColor under the name the tinted actors use. */
	public final void setTint(Color color)
	{
		setColor(color);
	}

	/** Set the tint. */
	public final void setColorComponents(float red, float green, float
			blue, float alpha)
	{
		color.a(red, green, blue, alpha);
	}

	/** Register or unregister with the batch. */
	public final void setRegistered(boolean registered)
	{
		// batch has to be non-null for either branch.
		if(registered) { batch.register(this); }
		else { batch.unregister(this); }
	}
}
