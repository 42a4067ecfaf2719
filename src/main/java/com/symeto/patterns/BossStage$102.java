/*
 * Each init call spawns a slowing emitter at the boss anchor and a ring of orbs parented to it,
 * sized by the next values read from four cyclic lists. The orbs start evenly spaced around angle
 * and slow to a stop over 120 frames. After a 120-frame wait they accelerate toward a turn angle
 * that fans across each group. angle carries over between calls and is rerolled only when counter
 * is 0, which with the modulo below is the first call and every fifth call after it.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;

final class BossStage$102 extends PooledItem {
	private BossStage boss;
	private GameScreen screen;
	private CyclicList countList;
	private CyclicList indexList;
	private CyclicList speedList;
	private CyclicList radiusList;
	private GameStage gameStage;
	private ColorScheme colorRef;
	private BurstShot.BurstParams shotParams;
	private int counter = 0;
	private float angle;
	
	BossStage$102(BossStage boss, GameScreen screen, CyclicList countList, CyclicList indexList, CyclicList speedList, CyclicList radiusList, GameStage gameStage, ColorScheme colorRef, BurstShot.BurstParams shotParams) {
		this.boss = boss;
		this.screen = screen;
		this.countList = countList;
		this.indexList = indexList;
		this.speedList = speedList;
		this.radiusList = radiusList;
		this.gameStage = gameStage;
		this.colorRef = colorRef;
		this.shotParams = shotParams;
	}
	
	@Override
	public final void init() {
		if(counter == 0) angle = screen.inputHandler.range(0.0F, 360.0F);
		int i = ((Integer) countList.get()).intValue();
		int j = ((Integer) indexList.get()).intValue();
		float f = ((Float) speedList.get()).floatValue();
		Float spread = (Float) radiusList.get();
		Bullet2 emitter = screen.emitterPool.obtain(screen, gameStage);
		emitter.setPosition(boss.anchor);
		// The emitter slows from 3 to 0 over 120 frames, the same span the orbs spend slowing.
		emitter.addAction(boss.patterns.motions.changeSpeed(emitter, 3.0F, 0.0F, 120, Interpolation.a));
		emitter.addAction(boss.patterns.motions.move(emitter));
		accept(emitter);
		accept(screen.titleMenu.bossEffects.burst.create(screen, gameStage, boss, colorRef.color, screen.loader.palette.tones.primary));
		for(int k = 0; k < i; k++) {
			for(int l = 0; l < j; l++) {
				float turn = 0.0F;
				// turn blends from spread + 90 at l = 0 to 90 - spread at l = j - 1; with spread
				// 30 and j 3 the alphas are 0, 0.5 and 1, fanning from 120 toward 60.
				turn = Interpolation.a.apply(spread.floatValue() + 90.0F, 90.0F - spread.floatValue(), (float) l / (j - 1));
				BurstShot orb = new BurstShot(screen, gameStage).apply(shotParams);
				orb.prepare();
				orb.setParent(emitter);
				orb.setAngle(angle);
				orb.addAction(boss.patterns.motions.accelerate(orb, f, 0.0F, AngleCache.CURRENT, 120, Interpolation.a));
				orb.beginSequence();
					orb.waitFrames(120);
					orb.addAction(boss.factories.curves.accelerate(orb, 0.0F, 3.0F, turn, 120, Interpolation.a));
				orb.endSequence();
				accept(orb);
				// Stepping 360 / (i * j) per orb adds a full turn per call, so i 4 and j 3 step 30
				// degrees twelve times, and calls between rerolls start from the same heading.
				angle += 360F / (i * j);
			}
		}
		counter = ++counter % 5;
	}
}
