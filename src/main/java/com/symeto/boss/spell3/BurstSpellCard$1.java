package com.symeto.boss.spell3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

/**
 * Sends out a ring of bullets.
 *
 */
final class BurstSpellCard$1 extends Action {
	private BurstSpellCard context;
	private int count;
	private AimedShot.AimedParams style;
	private int frames = 10;
	private GameScreen screen;
	private GameStage stage;
	private RingBurstSpell spell;
	
	BurstSpellCard$1(BurstSpellCard context, int count, GameScreen screen, GameStage stage, AimedShot.AimedParams style, RingBurstSpell spell) {
		this.context = context;
		this.count = count;
		this.style = style;
		this.screen = screen;
		this.stage = stage;
		this.spell = spell;
	}

	@Override public final void init() {
		float startAngle = 270;
		float angle = startAngle;
		// With count 15 the step is 360f / 15 = 24 degrees, and float division keeps the ring
		// closed for any count. A count of 0 fires no bullets but still adds the flash.
		for (int i = 0; i < count; i++) {
			AimedShot b = screen.bulletFactory.forStage(screen, stage).create(style);
			b.setPosition(context.position);
			b.setAngle(angle);
			
			float acceleration = 1;
			// Only LUNATIC draws a random acceleration from screen.random.range(1, 4); otherwise
			// it stays 1.
			if (stage.isDifficulty(GameStage.Difficulty.LUNATIC)) {
				acceleration = screen.random.range(1, 4);
			}
			
			int lenFrom = stage.byDifficulty(Integer.valueOf(5), Integer.valueOf(5), Integer.valueOf(5), Integer.valueOf(5), Integer.valueOf(1)).intValue();
			int lenFromFrames = stage.byDifficulty(Integer.valueOf(20), Integer.valueOf(10), Integer.valueOf(10), Integer.valueOf(10), Integer.valueOf(60)).intValue();
			
			b.addAction(context.patterns.speed.create(b, lenFrom, acceleration, AngleCache.ANGLE_0, lenFromFrames, Interpolation.a));
			b.addAction(context.patterns.speed.createFade(b, 0, 20, frames, Interpolation.f));
			addAction(b);
			angle += (360f / count);
		}
		
		addAction(screen.fx.spell.flash.create(screen, stage, context, spell.burstTexture.region, screen.media.audio.sounds.shot));
		// Each further ring takes longer for its second phase
		frames += 20;
	}

}
