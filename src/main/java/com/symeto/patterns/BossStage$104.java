/*
 * Each init call launches an emitter from the boss anchor that slows from 5 to 1 over 30 frames,
 * and parents two rings of twelve petals to it. Each petal extends outward over 30 frames and
 * holds for 30. It then extends by the same negative amount over 30, holds another 30 and is
 * destroyed, so each petal's sequence spans 120 frames.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;

final class BossStage$104 extends PooledItem {
	private BossStage boss;
	private GameScreen screen;
	private GameStage gameStage;
	private RingEffect.Options optionsA;
	private RingEffect.Options optionsB;
	
	BossStage$104(BossStage boss, GameScreen screen, GameStage gameStage, RingEffect.Options optionsA, RingEffect.Options optionsB) {
		this.boss = boss;
		this.screen = screen;
		this.gameStage = gameStage;
		this.optionsA = optionsA;
		this.optionsB = optionsB;
	}
	
	@Override
	public final void init() {
		Bullet2 emitter = new Bullet2(screen, gameStage);
		emitter.setPosition(boss.anchor);
		emitter.addAction(boss.patterns.motions.changeSpeed(emitter, 5.0F, 1.0F, 30, Interpolation.a));
		emitter.addAction(boss.patterns.motions.move(emitter));
		accept(emitter);
		float f = 0.0F;
		for(int i = 0; i < 12; i++) {
			RingEffect petal = screen.petalPool.obtain(screen, gameStage).apply(optionsA);
			petal.setParent(emitter);
			petal.setAngle(f);
			petal.beginSequence();
				petal.addAction(boss.factories.curves.extend(petal, 0.0F, 150.0F, 30, Interpolation.f));
				petal.waitFrames(30);
				petal.addAction(boss.factories.curves.extend(petal, 0.0F, -150F, 30, Interpolation.e));
				petal.waitFrames(30);
				petal.addAction(boss.factories.curves.destroy(petal));
			petal.endSequence();
			accept(petal);
			// Twelve steps of 30 degrees place the first ring at 0 to 330, leaving f at 360 after
			// the loop.
			f += 30.0F;
		}
		// The second ring sits half a step between the first
		f += 15.0F;
		// With f starting at 375 the second ring sits at 15, 45 and so on up to 345 modulo 360,
		// using optionsB and a reach of 200 instead of 150.
		for(int i = 0; i < 12; i++) {
			RingEffect petal = screen.petalPool.obtain(screen, gameStage).apply(optionsB);
			petal.setParent(emitter);
			petal.setAngle(f);
			petal.beginSequence();
				petal.addAction(boss.factories.curves.extend(petal, 0.0F, 200.0F, 30, Interpolation.f));
				petal.waitFrames(30);
				petal.addAction(boss.factories.curves.extend(petal, 0.0F, -200F, 30, Interpolation.e));
				petal.waitFrames(30);
				petal.addAction(boss.factories.curves.destroy(petal));
			petal.endSequence();
			accept(petal);
			f += 30.0F;
		}
	}
}
