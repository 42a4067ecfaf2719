/*
 * Each init call sends three emitters out from the boss anchor, 120 degrees apart, each spinning
 * and carrying three orbs. counter shifts the base angle 5 degrees per call and wraps every 30
 * calls. At each wrap flip mirrors the pattern through x and swaps the orb style.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;

final class BossStage$110 extends PooledItem {
	private BossStage boss;
	private BurstShot.BurstParams shotA;
	private BurstShot.BurstParams shotB;
	private GameScreen screen;
	private GameStage gameStage;
	private ColorScheme colorRef;
	private int counter = 0;
	private boolean flip = false;
	private Vector2 vector = new Vector2();
	
	BossStage$110(BossStage boss, BurstShot.BurstParams shotA, BurstShot.BurstParams shotB, GameScreen screen, GameStage gameStage, ColorScheme colorRef) {
		this.boss = boss;
		this.shotA = shotA;
		this.shotB = shotB;
		this.screen = screen;
		this.gameStage = gameStage;
		this.colorRef = colorRef;
	}
	
	@Override
	public final void init() {
		int x = flip ? -1 : 1;
		BurstShot.BurstParams style = flip ? shotA : shotB;
		for(int i = 0; i < 3; i++) {
			// With counter 0 and x 1 the angles are 220, 340 and 460; with x -1 they mirror to
			// 320, 200 and 80.
			float f = (-50.0F + counter * 5F + 360.0F / 3 * i) * x + 270.0F;
			Bullet2 emitter = new Bullet2(screen, gameStage);
			emitter.setPosition(boss.anchor);
			emitter.setAngle(f);
			emitter.addAction(boss.patterns.motions.move(emitter));
			emitter.addAction(boss.patterns.motions.accelerateTowards(emitter, 5.0F, 2.0F, f, 30, Interpolation.a));
			// x << 1 is 2 or -2, so the spin direction follows x.
			emitter.addAction(boss.patterns.motions.spin(emitter, x << 1, 0));
			emitter.beginParallel();
				emitter.addAction(boss.factories.curves.rotate(emitter, 360 * x, 60, Interpolation.d));
				emitter.waitFrames(60);
			emitter.endParallel();
			accept(emitter);
			vector.a(10.0F, 0.0F);
			vector.d(f);
			// vector is rebuilt from (10, 0) and f for each emitter, then stepped by f(120 * x)
			// after each orb.
			for(int j = 0; j < 3; j++) {
				BurstShot orb = screen.spellSets.obtain(screen, gameStage).apply(style);
				orb.setParent(emitter);
				orb.setPosition(vector);
				orb.setAngle(vector.f());
				accept(orb);
				vector.f((360.0F / 3 * x));
			}
		}
		counter = ++counter % 30;
		if(counter == 0) flip = !flip;
		accept(screen.titleMenu.bossEffects.burst.create(screen, gameStage, boss, colorRef.color, screen.loader.palette.tones.primary));
	}
}
