package com.symeto.SymeTo.display;

import com.symeto.GameConstants;

/**
 * Draw layers for decorations such as a boss's halo; main is the layer of the enemies themselves.
 */
public final class Layer {
	public static final int main = GameConstants.LAYER_ENEMIES;

	private Layer() {}
}
