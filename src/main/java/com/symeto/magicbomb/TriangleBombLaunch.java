package com.symeto.magicbomb;

import com.badlogic.gdx.math.Vector2;
import com.symeto.enemy.attack.bomb.MagicBomb;

/**
 * A Runnable that launches three held bombs of one type from the boss's body position, each aimed
 * near the player. For each bomb it queues a follow action on the boss. The placement offset lives
 * on the HorizontalStarRunner that built it, and this run rewrites it before every use.
 */
final class TriangleBombLaunch implements Runnable {
	private HorizontalStarRunner owner;
	private BombPatterns.BombType type;
	
	TriangleBombLaunch(HorizontalStarRunner runner0, BombPatterns.BombType type0) {
		this.owner = runner0;
		this.type = type0;
	}
	
@Override
public final void run() {
	// This resets the shared offset before each run, so leftovers from an earlier launch do not
	// carry over.
	this.owner.offset.a(100.0f, 0.0f);
	// The random angle is drawn once per run and sets where the first of the three bombs lands.
	this.owner.offset.f(this.owner.screen.random.between(1, 360));
	// three bombs spaced 120 degrees around the player
	for (int i = 0; i < 3; i++) {
		MagicBomb bomb = new MagicBomb(this.owner.screen, this.owner.stage);
		MagicBomb.Settings params = new MagicBomb.Settings(this.owner.patterns.settingsFor(this.type));
		params.from = this.owner.boss.getBody().position;
		params.hold = true;
		// The target starts from a new copy of the player's position, so later changes to the
		// offset do not move bombs already launched.
		params.to = new Vector2(this.owner.stage.player.position);
		params.to.c(this.owner.offset);
		params.owner = this.owner.boss;
		// All three bombs share delay 100 and hold, so they go off together rather than staggered.
		params.delay = 100;
		params.pattern = this.owner.patterns.patternFor(this.owner.stage, this.type, bomb);
		bomb.launch(params, null);
		this.owner.boss.queue(this.owner.boss.actions.tasks.follow(bomb));
		// Three turns of 120 add up to a full 360 by the end of the loop.
		this.owner.offset.f(120.0f);
	}
}
}
