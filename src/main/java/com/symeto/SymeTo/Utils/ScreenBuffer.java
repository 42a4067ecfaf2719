/*
 * Holds drawing state for a screen effect: the owner's batch, a frame buffer stack, a c target,
 * two interpolations and the numbers they work between. resize passes a new size to frameBuffer
 * and hands its f field to the batch. reset sets the target and start from x, targetY from y and
 * the duration to 30, and restarts step at 0.
 */
package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.graphics.glutils.c;
import com.symeto.GameScreen;

public final class ScreenBuffer {
	public final com.badlogic.gdx.graphics.g2d.m spriteBatch;
	public final com.badlogic.gdx.graphics.g2d.o camera;
	public FrameBufferStack view;
	public final GameScreen owner;
	private final com.badlogic.gdx.graphics.j frameBuffer;
	public c texture;
	public com.badlogic.gdx.math.Interpolation projection;
	public com.badlogic.gdx.math.Interpolation transform;
	public float startX = 0;
	public float targetX = 0;
	public float targetY = 0;
	public float scaleX = 1;
	public float scaleY = 1; 
	public float alpha = 1;
	public int step;
	public int duration = 1;
	public int layers = 1;
	public int frames;
	public int width;
	public int height;
	public int offsetX;
	public int offsetY;	
	public Runnable onEnd;
	public Runnable onStart;

	public ScreenBuffer(GameScreen screen, FrameBufferStack view) {
		owner = screen;
		this.view = view;
		spriteBatch = owner.renderer;
		camera = new com.badlogic.gdx.graphics.g2d.o();
		camera.a(false, true);
		frameBuffer = new com.badlogic.gdx.graphics.j(com.badlogic.gdx.i.b.b(), com.badlogic.gdx.i.b.c());
		frameBuffer.b();
		projection = com.badlogic.gdx.math.Interpolation.f;
		transform = com.badlogic.gdx.math.Interpolation.f;
	}
	
	public final void resize(int w, int h) {
		// Unlike Glow's resizeBuffer, this passes true as the first argument.
		frameBuffer.a(true, w, h);
		spriteBatch.a(frameBuffer.f);
	}
	
	public final void reset(float x, float y, com.badlogic.gdx.math.Interpolation trans) {
		targetX = x;
		targetY = y;
		duration = 30;
		// startX also takes x, so start and target match right after reset. There is no y start;
		// scale and alpha keep their values.
		startX = x;
		transform = trans;
		step = 0;	
	}
}
