package com.symeto.boss.spell3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.effects.AimedShot;

final class SpiralSpellCard$10 extends Action {
	private SpiralSpellCard context;
	private int count;
	private AimedShot.AimedParams style;
	private int frames = 20;
	
	SpiralSpellCard$10(SpiralSpellCard context, int count, AimedShot.AimedParams style) {
		this.context = context;
		this.count = count;
		this.style = style;
	}

	@Override public final void init() {
		// Twenty shots 18 degrees apart cover exactly 360, so every ring starts again at 270 and
		// all rings share the same angles.
		float startAngle = 270;
		for (int c = 0; c < count; c++) {
			for (int i = 0; i < 20; i++) {
				AimedShot b = context.screen.bulletFactory.forStage(context.screen, context.stage).create(style);
				b.setPosition(context.position);
				b.setAngle(startAngle);
				// Rings differ only in c + 2 here: 2 for the first ring, 3 for the second.
				b.addAction(context.patterns.speed.create(b, 8, c + 2, AngleCache.ANGLE_0, 30, Interpolation.a));
				addAction(b);

				startAngle += 18;
			}
		}
		
		addAction(context.screen.fx.spell.ringFlash.create(context.screen, context.stage, context, context.spell.spiralTexture.region, context.screen.media.audio.sounds.shot));
	}

}
