/*
 * Configures a flash entity in its constructor: fade enabled, fade-in of 100 over 15, size range
 * 10 to 80, the flash texture, pulse 3 and the flash draw layer.
 */
package com.symeto.effects;

import com.symeto.SymeTo.bullet.entity.BasicEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class FlashEffect extends BasicEntity {
	
	public FlashEffect (GameScreen world, GameStage origin) {
		super(world, origin);
		this.setDrawMode(1);
		this.enableFade();
		this.setFadeIn(100.0f, 15);
		this.setSizeRange(10, 80);
		this.setTexture(assets.textures.flash);
		this.setPulse(3.0f);
		this.drawLayer = GameConstants.LAYER_FLASH;
	}
}
