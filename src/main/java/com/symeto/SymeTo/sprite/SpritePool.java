package com.symeto.SymeTo.sprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.utils.ad;
import com.symeto.SymeTo.bullet.TintedActor;
import com.symeto.GameScreen;

public final class SpritePool extends ad
{
	private GameScreen game;
	private int created;
	
	public SpritePool(GameScreen game)
	{
		// Starts with room for 16 free sprites.
		super(16);
		this.game = game;
		created = 0;
	}
	
	/** Take a sprite from the pool, register it with the batch and set its properties. */
	public final PoolSprite obtainSprite(Color color, 
			float rotation, o region, 
			DanmakuBatch layer, TintedActor page)
	{
		PoolSprite sprite = (PoolSprite) super.obtain();
		// Must come before setRegistered, which registers through this batch.
		sprite.batch = layer;
		sprite.setRegistered(true);
		sprite.setColor(color);
		sprite.page = page;
		sprite.rotation = rotation;
		sprite.region = region;
		return sprite;
	}

	/** Creates a new sprite when the pool has none free, counting each one. */
	@Override
	public final Object newObject()
	{
		// Counts allocations only; sprites reused from the pool are not counted.
		++created;
		return new PoolSprite(this);
	}
}
