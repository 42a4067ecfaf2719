/*
 * Applies a blur to whatever is drawn between render and draw, with a radius that can change over
 * time. render pushes the source buffer and clears; draw pops it and runs the owner's blur shader
 * twice with the radius set here. resize creates both buffers, so it must run before the first
 * render. start, followed by one advance per frame, drives the radius.
 */
package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.graphics.glutils.c;
import com.badlogic.gdx.utils.c.d;
import com.symeto.GameScreen;

public final class Glow {
	private GameScreen owner;
	private FrameBufferStack renderer;
	private com.badlogic.gdx.graphics.j frameBuffer;
	private c sourceBuffer;
	private c targetBuffer;
	private com.badlogic.gdx.graphics.g2d.m batch;
	private com.badlogic.gdx.graphics.g2d.o sprite;
	private com.badlogic.gdx.math.Interpolation color;
	private int offsetX;
	private int offsetY;
	/**
	 * Buffer sizes come from resize and are clamped to at least 1.
	 */
	private int bufferWidth;
	private int bufferHeight;
	private float radius;
	private float startRadius;
	private float endRadius;
	private int frame;
	/**
	 * Starting at 1 keeps advance's fraction at 0/1 = 0 before start is called, instead of NaN.
	 */
	private int frameCount = 1;
	
	public Glow(GameScreen owner, FrameBufferStack renderer) {
		this.owner = owner;
		this.renderer = renderer;
		batch = owner.renderer;
		sprite = new com.badlogic.gdx.graphics.g2d.o();
		sprite.a(false, true);
		frameBuffer = new com.badlogic.gdx.graphics.j(com.badlogic.gdx.i.b.b(), com.badlogic.gdx.i.b.c());
		frameBuffer.b();
		color = com.badlogic.gdx.math.Interpolation.f;
	}
	
	/**
	 * Only the two buffers are disposed here, and each only if resize has created it.
	 */
	public final void dispose() {
		new StringBuilder().append(getClass().getSimpleName()).append(": Disposing...");
		if (sourceBuffer != null) sourceBuffer.dispose();
		if (targetBuffer != null) targetBuffer.dispose();
	}
	
	/**
	 * Each render must be followed by draw, which pops the source buffer pushed here before it
	 * pushes the target.
	 */
	public final void render() {
		renderer.push(sourceBuffer);
		resizeBuffer(bufferWidth, bufferHeight);
		com.badlogic.gdx.i.g.a(0.5f, 0.5f, 0.5f, 1.0f);
		com.badlogic.gdx.i.g.c(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);
	}
	
	// Two-pass blur: horizontal into the target buffer, then vertical onto the screen
	public final void draw() {
		batch.a();
		batch.e();
		renderer.pop();
		batch.a(com.badlogic.gdx.graphics.Color.a);
		batch.a(owner.loader.shaders.blur);
		// The uniforms are set after the shader is handed to the batch. For the second pass they
		// are set again, with dir swapped to 0, 1.
		owner.loader.shaders.blur.setUniformf("dir", 1f, 0f);
		owner.loader.shaders.blur.setUniformf("radius", radius);
		renderer.push(targetBuffer);
		resizeBuffer(bufferWidth, bufferHeight);
		sprite.x = (com.badlogic.gdx.graphics.m) sourceBuffer.a();
		batch.a(sprite, 0.0f, 0.0f);
		batch.e();
		renderer.pop();
		// The size goes back to the full window values used in the constructor before the target
		// is drawn at the window offset.
		resizeBuffer(com.badlogic.gdx.i.b.b(), com.badlogic.gdx.i.b.c());
		owner.loader.shaders.blur.setUniformf("dir", 0f, 1f);
		owner.loader.shaders.blur.setUniformf("radius", radius);
		sprite.x = (com.badlogic.gdx.graphics.m) targetBuffer.a();
		batch.a(sprite, offsetX, offsetY);
		batch.a((com.badlogic.gdx.graphics.glutils.ShaderProgram) null);
		batch.b();		
	}
	
	public final void advance() {
		// The radius is computed before frame is incremented, so the first call gives startRadius.
		// With start 0, end 8, 4 frames and a linear curve, calls give 0, 2, 4, 6, 8 and then stay
		// at 8.
		radius = color.apply(startRadius, endRadius, (float) frame / frameCount);
		if (frame < frameCount)
			frame++;
	}
	
	private void resizeBuffer(int w, int h) {
		frameBuffer.a(false, w, h);
		batch.a(frameBuffer.f);
	}
	
	public final void resize(d window) {
		offsetX = window.d;
		offsetY = window.e;
		bufferWidth = Math.max(window.f, 1);
		bufferHeight = Math.max(window.g, 1);
		// Old buffers are disposed before replacements are made, so repeated resizes don't pile
		// them up.
		if (sourceBuffer != null) sourceBuffer.dispose();
		if (targetBuffer != null) targetBuffer.dispose();
		sourceBuffer = new c(com.badlogic.gdx.graphics.k.c.RGBA8888, bufferWidth, bufferHeight, false);
		targetBuffer = new c(com.badlogic.gdx.graphics.k.c.RGBA8888, bufferWidth, bufferHeight, false);
		sprite.a((com.badlogic.gdx.graphics.m) sourceBuffer.a());
	}
	
	/**
	 * frame goes back to 0, and the next advance uses the new values. A frameCount of 0 makes the
	 * first fraction 0/0, which is NaN.
	 */
	public final void start(float start, float end, int frameCount, com.badlogic.gdx.math.Interpolation color) {
		startRadius = start;
		endRadius = end;
		this.frameCount = frameCount;
		radius = startRadius;
		this.color = color;
		frame = 0;
	}
}
