package com.symeto.boss.spell3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet;

final class SpiralSpellCard$4 extends Action {
	private SpiralSpellCard context;
	private int rings = 30;
	private int slot = 8;
	
	SpiralSpellCard$4(SpiralSpellCard context) {
		this.context = context;
	}
	
	@Override
	public final void init() {
		float gap = context.direction.g() + 90;
		// Each slot fires a full ring of rings bullets. Slot s waits 5 + s * 15, so slot 0 waits 5
		// and slot 7 waits 110.
		for (int s = 0; s < slot; s++) {
			for (int i = 0; i < rings; i++) {
				Bullet b = context.screen.bulletFactory.forStage(context.screen, context.stage).create(context.aimStyle);
				b.setPosition(context.position);
				b.setAngle(gap); // Set angle
	
				b.beginSequence();

				// Later layers start moving later
				b.addAction(context.motions.speed.createDelayed(b, 8, 2, AngleCache.ANGLE_0, 5 + s * 15, Interpolation.d, 5 + s * 15));
				b.delay(5 + s * 15);
				b.addAction(context.motions.speed.create(b, 2, 4, AngleCache.ANGLE_0, 60, Interpolation.d));
				b.endSequence();
				
				addAction(b);
				
				// Integer division: 360 / 30 = 12, so each ring closes exactly and every slot
				// reuses the same angles.
				gap += (360 / rings);
			}
		}
		
		addAction(context.screen.fx.spell.flash.create(context.screen, context.stage, context, context.spell.spiralTexture.region, context.screen.media.audio.sounds.burst));
	}
}
