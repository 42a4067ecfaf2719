package com.symeto;

/** The depths a boss and its shots are drawn at, as GameConstants' layers. */
public final class DepthLayers {

	public static final int BOSS = GameConstants.LAYER_BOSS;
	/** The front layer a dashing boss is lifted to. */
	public static final int DASH = GameConstants.TOP_LAYER;
	public static final int SPIRAL_SHOT = GameConstants.SPIRAL_LAYER;
	public static final int LASER = GameConstants.LASER_LAYER;
	public static final int RING_SHOT = GameConstants.RING_LAYER;
	public static final int AIMED_SHOT = GameConstants.AIMED_LAYER;

	private DepthLayers() {
	}
}
