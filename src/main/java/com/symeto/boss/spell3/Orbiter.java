package com.symeto.boss.spell3;

import com.badlogic.gdx.utils.a_2;
import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.entities.bullets.kinds.Pellet;

/**
 * A minion at the end of a chain of links, one per spoke of the third card. It fires rings and
 * fans of shots in the boss's lower and inner colours.
 */
final class Orbiter extends SpellMinion {

	/** The links of its chain, from the boss outward. */
	final a_2<ChainLink> links = new a_2<ChainLink>();
	/** How many orbiters share the card; the ring has four shots for each. */
	final int segments;

	Orbiter(GameScreen screen, GameStage stage, SpellCard boss, int segments) {
		super(screen, stage, boss);
		this.segments = segments;
	}

	void addLink(ChainLink link) {
		links.a(link);
	}

	private Pellet.Params shot(com.badlogic.gdx.graphics.Color color) {
		Pellet.Params params = new Pellet.Params();
		params.size = 13.0F;
		params.color = color;
		params.sprite = com.symeto.GameConstants.PELLET_SPRITE;
		return params;
	}

	/** A full ring of segments * 4 shots. */
	PooledItem ringSpawner() {
		return fan(segments * 4, getRotation(), 360.0F, shot(boss.lowerColor.color), 700.0F, 180);
	}

	Runnable ringRelease(PooledItem ring) {
		return release(ring);
	}

	/** count shots fanned over 120 degrees around heading. */
	PooledItem fanSpawner(int count, float heading) {
		return fan(count, heading, 120.0F, shot(boss.innerColor.color), 800.0F, 200);
	}

	Runnable fanRelease(int count, PooledItem fan) {
		return release(fan);
	}
}
