package com.symeto.boss.spell3;

import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.entities.bullets.kinds.Pellet;

/** Where an orb of the starburst was bound: it opens into six petals and is gone. */
final class Blossom extends SpellMinion {

	static final int PETALS = 6;

	Blossom(GameScreen screen, GameStage stage, SpellCard boss) {
		super(screen, stage, boss);
		Pellet.Params petal = new Pellet.Params();
		petal.size = 13.0F;
		petal.color = boss.accentColor.color;
		petal.sprite = GameConstants.PELLET_SPRITE;
		beginScript();
		delay(1);
		perform(actions.spawning.spawn(fan(PETALS, 0.0F, 360.0F, petal, 300.0F, 120)));
		perform(actions.spawning.despawn(this));
		endScript();
	}
}
