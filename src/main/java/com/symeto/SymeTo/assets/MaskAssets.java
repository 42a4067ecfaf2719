/*
 * Keeps the asset manager it is built with and queues seven mask images on it; loadMasks only
 * queues the files and assigns none of the public fields, which stay null until other code sets
 * them.
 */
package com.symeto.SymeTo.assets;

public final class MaskAssets {
	com.badlogic.gdx.assets.AssetManager assetManager;
	public com.badlogic.gdx.h.a.c.g maskStyle;
	public com.badlogic.gdx.graphics.m batsuMask;
	public com.badlogic.gdx.graphics.m noiseTexture2;
	public com.badlogic.gdx.graphics.m noiseTexture5;
	public com.badlogic.gdx.graphics.m noiseTexture4;
	public com.badlogic.gdx.graphics.m batsuAnimationMask;
	public com.badlogic.gdx.graphics.g2d.o maskRegion;

	/**
	 * The manager is kept as passed, so the queued files go onto the caller's own loading
	 * schedule.
	 */
	public MaskAssets(com.badlogic.gdx.assets.AssetManager assetManager){
		this.assetManager = assetManager;
	}

	/**
	 * Queues only; each image can be fetched from the manager once its loading has run, and a get
	 * before that fails.
	 */
	public final void loadMasks(){
		 assetManager.load("images/masks/noise-texture-2.png", com.badlogic.gdx.graphics.m.class);
		 assetManager.load("images/masks/noise-texture-4.png", com.badlogic.gdx.graphics.m.class);
		 assetManager.load("images/masks/noise-texture-5.png", com.badlogic.gdx.graphics.m.class);
		 assetManager.load("images/masks/batsu-animation-mask.png", com.badlogic.gdx.graphics.m.class);
		 assetManager.load("images/masks/batsu.png", com.badlogic.gdx.graphics.m.class);
		 assetManager.load("images/masks/level-button-content-background.png", com.badlogic.gdx.graphics.m.class);
		 assetManager.load("images/masks/explosion-mask.png", com.badlogic.gdx.graphics.m.class);
	}
}
