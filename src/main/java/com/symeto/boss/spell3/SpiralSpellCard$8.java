package com.symeto.boss.spell3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.Spread;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.effects.AimedShot;

final class SpiralSpellCard$8 extends Action {
	private SpiralSpellCard context;
	private int count;
	private AimedShot.AimedParams style;
	private final Cycler angleCycler = new Cycler(60);
	private final Cycler sizeCycler = new Cycler(5);
	
	SpiralSpellCard$8(SpiralSpellCard context, int count, AimedShot.AimedParams style) {
		this.context = context;
		this.count = count;
		this.style = style;
	}

	@Override public final void init() {
		float xOffset = context.screen.targeting.angleTo(context);
		// angleCycler steps once per init over 60 steps, so size moves from 10 toward 15 across
		// calls. size2 is a third of it, so 12 gives 4.
		float size = Interpolation.a.apply(10, 15, angleCycler.progress());
		float size2 = size / 3;
		for (int c = 0; c < count; c++) {
			for (int i = 0; i < 5; i++) {
				// style is shared, so its size is rewritten before every create. sizeCycler
				// advances once per bullet.
				style.size = Interpolation.a.apply(15, 7, sizeCycler.progress());
				// The angle depends only on c, so the five bullets of each direction differ only
				// in size and speed.
				float gap = Spread.angle(count, c, 60, xOffset, true, Interpolation.a);
				AimedShot b = context.screen.bulletFactory.forStage(context.screen, context.stage).create(style);
				b.setPosition(context.position);
				b.setAngle(gap); // Set angle
				
				float lenTo = Interpolation.a.apply(size, size2, sizeCycler.progress());
				b.addAction(context.patterns.speed.create(b, lenTo, size2, AngleCache.ANGLE_0, 20, Interpolation.a));
				addAction(b);
				
				sizeCycler.advance();
			}
		}
		
		addAction(context.screen.fx.spell.flash.create(context.screen, context.stage, context, style.texture, context.screen.media.audio.sounds.burst));
		angleCycler.advance();
	}
}
