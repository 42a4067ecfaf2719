/*
 * Each init spawns a full ring of 150 shots from the boss anchor, plus one ring effect in
 * colorRef's color. It then advances counter and flip. These fields persist across inits of the
 * same instance, so the start angle keeps moving from call to call.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

final class BossStage$108 extends PooledItem {
	private BossStage boss;
	private GameScreen screen;
	private GameStage gameStage;
	private AimedShot.AimedParams shotParams;
	private ColorScheme colorRef;
	private int counter = 0;
	private boolean flip = true;
	
	BossStage$108(BossStage boss, GameScreen screen, GameStage gameStage, AimedShot.AimedParams shotParams, ColorScheme colorRef) {
		this.boss = boss;
		this.screen = screen;
		this.gameStage = gameStage;
		this.shotParams = shotParams;
		this.colorRef = colorRef;
	}
	
	@Override
	public final void init() {
		// Inits alternate between 270 and 273.6, half a 7.2-degree spoke step; counter adds one
		// degree per init and never wraps.
		float f = (flip ? 270.0F : 273.6F) + counter;
		for(int i = 0; i < 50; i++) {
			// Each of the 50 spokes holds three bullets 1 degree apart.
			for(int j = 0; j < 3; j++) {
				// Every shot comes from the charSelect pool with the same shotParams; only the
				// angle differs between them.
				AimedShot bullet = screen.charSelect.obtain(screen, gameStage).apply(shotParams);
				bullet.setPosition(boss.anchor);
				bullet.setAngle(f + j);
				bullet.addAction(boss.patterns.motions.accelerate(bullet, 10.0F, 4.0F, AngleCache.CURRENT, 15, Interpolation.a));
				accept(bullet);
			}
			// 360F / 50 is float division, 7.2 degrees per spoke, so the 50 spokes cover the whole
			// circle.
			f += 360F / 50;
		}
		// Toggled after the loop, so this init's spokes used the old offset and the next init uses
		// the other.
		flip = !flip;
		accept(screen.titleMenu.bossEffects.ring.create(screen, gameStage, boss, colorRef.color, screen.loader.palette.tones.secondary));
		// Example: the third init has counter 2 and flip true again, so its first spoke starts at
		// 272.
		counter++;
	}
}
