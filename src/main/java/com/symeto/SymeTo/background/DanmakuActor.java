/*
 * Draws a grid layer as a background that scrolls vertically and is centered horizontally,
 * repeating the layer in both directions. advance moves scrollY and ticks the fade items. The
 * layer draw takes its alpha from the first item whose id matches the layer, works out the covered
 * columns and rows from d's fields, and writes four corners per tile, applying flips and turns
 * through the texture coordinates.
 */
package com.symeto.SymeTo.background;

import com.badlogic.gdx.e.b.e;
import com.badlogic.gdx.e.b.f;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.graphics.j;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.debug.ViewportSize;

import java.util.Iterator;

public final class DanmakuActor extends com.badlogic.gdx.e.b.b.a_2 {

	float scrollY;
	private com.badlogic.gdx.utils.a_2<ActorItem> items;
	private ViewportSize style;
	private float padX;

	public DanmakuActor(
			com.badlogic.gdx.maps.tiled.TiledMap target, float duration, com.badlogic.gdx.graphics.g2d.b_2 atlas, float scrollY,
			ViewportSize style) {
		super(target, duration, atlas);
		this.scrollY = scrollY;
		this.style = style;
	}

	@Override
	public final void a() {
		super.a();
	}

	public final void advance(float elapsed) {
		this.scrollY += elapsed;
		if (this.items != null) {
			Iterator<ActorItem> it = this.items.j();
			while (it.hasNext()) {
				it.next().tick();
			}
		}
	}

	/**
	 * The list is made on first add, so an actor with no items draws every layer at full alpha.
	 */
	public final void addItem(ActorItem item) {
		if (this.items == null) {
			this.items = new com.badlogic.gdx.utils.a_2<ActorItem>();
		}
		this.items.a(item);
	}

	@Override
	public final void a(j sprite) {
		c.a(sprite.f);
		float scaleX = sprite.j;
		float scaleY = sprite.k;
		// Each size adds both scale factors weighted by the absolute values of sprite.c's two
		// fields, so neither can come out negative; the rectangle is then centered on sprite.a's
		// fields.
		float xAxis = Math.abs(sprite.c.b) * scaleX + Math.abs(sprite.c.a) * scaleY;
		float yAxis = scaleY
				* Math.abs(sprite.c.b)
				+ scaleX
				* Math.abs(sprite.c.a);
		d.a(
				sprite.a.a - xAxis / 2f,
				sprite.a.b - yAxis / 2f,
				xAxis,
				yAxis
		);
	}

	/**
	 * Draws the visible tiles of the layer, repeating the layer and offsetting it by the scroll position.
	 */
	@Override
	public final void a(f layer) {
		com.badlogic.gdx.graphics.Color color = this.c.c();
		float alpha = 1f;
		if (this.items != null) {
			// Only the first item whose id matches this layer sets the alpha; with no match, or no
			// items, alpha stays 1.
			int id = a.a.a.b(layer, true);
			Iterator<ActorItem> it = this.items.j();
			while (it.hasNext()) {
				ActorItem item = it.next();
				if (item.id == id) {
					alpha = item.interpolation.apply(
							item.from,
							item.to,
							GameUtils.pingPong(item.elapsed, 0f, item.duration)
									/ item.duration
					);
					break;
				}
			}
		}
		// Computed once per layer and written into every corner, so all tiles of the layer share
		// the same tint and fade.
		float packed = com.badlogic.gdx.graphics.Color.b(
				color.J,
				color.K,
				color.L,
				color.M * layer.c * alpha
		);
		int w = layer.a;
		int h = layer.g;
		float tileW = layer.h * b;
		float tileH = layer.i * b;
		// padX is half of how far the layer's width exceeds style.height: 10 columns of 32 against
		// 300 give (320 - 300) / 2 = 10.
		this.padX = w * tileW - this.style.height;
		this.padX /= 2f;
		float baseX = layer.b() * b;
		float baseY = -layer.c() * b;
		// With d.b 0, baseX 0, style.height 300, padX 10, tileW 32 and d.d 300, startX is 160 / 32
		// - 1 = 4 and endX is 492 / 32 + 1 = 16 after truncation, so columns 4 to 15 are drawn;
		// startX never goes below 0.
		int startX = Math.max(
				0,
				( int )
						(
								( d.b - baseX + this.style.height / 2f + this.padX )
										/ tileW
						) - 1);
		int endX = ( int )
				(
						( d.b
								+ d.d
								+ tileW
								- baseX
								+ this.style.height / 2f
								+ this.padX )
								/ tileW) + 1;
		int startY = Math.max(
				0,
				( int )
						(
								( d.c - baseY + this.style.width / 2f + this.scrollY )
										/ tileH
						));
		int endY = ( int )
				(
						( d.c
								+ d.e
								+ tileH
								- baseY
								+ this.style.width / 2f
								+ this.scrollY )
								/ tileH
				);
		float posX;
		float posY = baseY + endY * tileH;
		float[] pos = e;
		for (int y = endY; y >= startY; y--) {
			posX = baseX + startX * tileW;
			for (int x = startX; x < endX; x++) {
				// The modulo wraps indexes past the layer's end back into it, which repeats the
				// layer: with w 10, column 23 reads cell 3.
				int mY = y % h;
				int mX = x % w;
				f.a_2 object = null;
				if (mX >= 0 && mX < layer.a && mY >= 0 && mY < layer.g) {
					object = layer.j[mX][mY];
				}
				if (object != null) {
					e r = object.a;
					if (r != null) {
						boolean flipX = object.b, flipY = object.c;
						int rotate = object.d;
						o region = r.b();
						float wW = -this.padX + posX - this.style.height / 2f + r.c() * b,
								wH = -this.scrollY + posY - this.style.width / 2f + r.d() * b,
								wX = region.C * b + wW,
								wY = region.D * b + wH,
								uX = region.y,
								uY = region.B,
								uX2 = region.A,
								uY2 = region.z;
						// Five floats per corner (x, y, color, u, v), in the order (wW, wH), (wW,
						// wY), (wX, wY), (wX, wH).
						pos[0] = wW;
						pos[1] = wH;
						pos[2] = packed;
						pos[3] = uX;
						pos[4] = uY;
						pos[5] = wW;
						pos[6] = wY;
						pos[7] = packed;
						pos[8] = uX;
						pos[9] = uY2;
						pos[10] = wX;
						pos[11] = wY;
						pos[12] = packed;
						pos[13] = uX2;
						pos[14] = uY2;
						pos[15] = wX;
						pos[16] = wH;
						pos[17] = packed;
						pos[18] = uX2;
						pos[19] = uY;
						// flipX swaps u between the first and third corners and between the second
						// and fourth; flipY does the same with v.
						if (flipX) {
							float temp = pos[3];
							pos[3] = pos[13];
							pos[13] = temp;
							temp = pos[8];
							pos[8] = pos[18];
							pos[18] = temp;
						}
						if (flipY) {
							float temp = pos[4];
							pos[4] = pos[14];
							pos[14] = temp;
							temp = pos[9];
							pos[9] = pos[19];
							pos[19] = temp;
						}
						if (rotate != 0) {
							switch (rotate) {
								// Case 1 gives each corner the u and v of the next corner,
								// wrapping the fourth to the first. Case 3 takes them from the
								// previous corner, and case 2 swaps opposite corners.
								case 1: {
									float temp = pos[4];
									pos[4] = pos[9];
									pos[9] = pos[14];
									pos[14] = pos[19];
									pos[19] = temp;
									temp = pos[3];
									pos[3] = pos[8];
									pos[8] = pos[13];
									pos[13] = pos[18];
									pos[18] = temp;
									break;
								}
								case 2: {
									float temp = pos[3];
									pos[3] = pos[13];
									pos[13] = temp;
									temp = pos[8];
									pos[8] = pos[18];
									pos[18] = temp;
									temp = pos[4];
									pos[4] = pos[14];
									pos[14] = temp;
									temp = pos[9];
									pos[9] = pos[19];
									pos[19] = temp;
									break;
								}
								case 3: {
									float temp = pos[4];
									pos[4] = pos[19];
									pos[19] = pos[14];
									pos[14] = pos[9];
									pos[9] = temp;
									temp = pos[3];
									pos[3] = pos[18];
									pos[18] = pos[13];
									pos[13] = pos[8];
									pos[8] = temp;
									break;
								}
							}
						}
						this.c.a(region.x, pos, 0, 20);
					}
				}
				posX += tileW;
			}
			posY -= tileH;
		}
	}

}
