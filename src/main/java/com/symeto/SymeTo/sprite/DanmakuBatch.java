/*
 * Holds the sprites drawn together, with a shared tint, blend factors and rendering objects; a
 * PoolSprite joins or leaves the sprites list through setRegistered, which calls register or
 * unregister here.
 */
package com.symeto.SymeTo.sprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.graphics.glutils.c;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.debug.ViewportSize;

public final class DanmakuBatch
{
	public final a_2<PoolSprite> sprites;
	public int blendSrc;
	public int blendDst;
	public final Color tint;
	public ViewportSize layer;
	public c texture;
	public o region;
	public m mesh;
	public j camera;
	
	public DanmakuBatch()
	{
		sprites = new a_2<PoolSprite>(false, 5000);
		// tint is final and created once, so setTint changes its components in place instead of
		// replacing it.
		tint = new Color();
	}

	/** Register a sprite with the batch. */
	public final void register(PoolSprite sprite)
	{
		sprites.a(sprite);
	}

	/** Unregister a sprite from the batch. */
	public final void unregister(PoolSprite sprite)
	{
		sprites.c(sprite, true);
	}

	/** Set the tint. */
	public final void setTint(float red, float green, float blue, float alpha)
	{
		this.tint.a(red, green, blue, alpha);
	}
}
