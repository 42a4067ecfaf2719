package com.symeto.boss.spell3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Spread;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet;

final class SpiralSpellCard$6 extends Action {
	private SpiralSpellCard context;
	private int rings = 30;
	private int slot = 5;
	
	SpiralSpellCard$6(SpiralSpellCard context) {
		this.context = context;
	}
	
	@Override
	public final void init() {
		float x = context.screen.targeting.angleTo(context);
		for (int v = 0; v < slot; v++) {
			// The five slots are spread over 90 degrees around the angle to the target, and all 30
			// bullets of a slot share that angle.
			float gap = Spread.angle(slot, v, 90, x, true, Interpolation.a);
			for (int i = 0; i < rings; i++) {
				Bullet b = context.screen.bulletFactory.forStage(context.screen, context.stage).create(context.aimStyle);
				b.setPosition(context.position);
				b.setAngle(gap); // Set angle
	
				b.beginSequence();

				// The delay grows with i, not with the slot: 5 for the first bullet and 440 for
				// the thirtieth, so bullets on one line start one after another.
				b.addAction(context.motions.speed.createDelayed(b, 8, 2, AngleCache.ANGLE_0, 5 + i * 15, Interpolation.d, 5 + i * 15));
				b.delay(5 + i * 15);
				b.addAction(context.motions.speed.create(b, 2, 4, AngleCache.ANGLE_0, 60, Interpolation.d));
				b.endSequence();
				
				addAction(b);
			}
			// One flash per slot, so five in all.
			addAction(context.screen.fx.spell.flash.create(context.screen, context.stage, context, context.spell.spiralTexture.region, context.screen.media.audio.sounds.shot));
		}
	}
}
