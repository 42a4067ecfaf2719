/*
 * Runs one triangle attack: picks a bomb type at random from the list it was given, charges the
 * boss at that type's spec origin and waits 40 frames. It then casts with a TriangleBombLaunch as
 * the final argument. The charge and cast step objects are built and run at once rather than
 * queued. The offset field is shared with TriangleBombLaunch, which rewrites it on every launch.
 */
package com.symeto.magicbomb;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class HorizontalStarRunner implements Runnable {
	final BossSpellCard boss;
	final BombPatterns patterns;
	final GameScreen screen;
	private a_2<BombPatterns.BombType> types;
	final GameStage stage;
	/**
	 * Holds no lasting value; TriangleBombLaunch resets it at the start of each run before using
	 * it.
	 */
	Vector2 offset;
	
	HorizontalStarRunner(BossSpellCard BossSpellCard0, BombPatterns p, 
			GameScreen screen0, a_2<BombPatterns.BombType> types0, 
			GameStage stage0) {
		this.boss = BossSpellCard0;
		this.patterns = p;
		this.screen = screen0;
		this.types = types0;
		this.stage = stage0;
		this.offset = new Vector2();
	}
	
@Override
public final void run() {
		// The index comes from between(0, …) over the list given at construction; BossSpellCard
		// passes STAR_LASER and RANDOM_DANMAKU.
		BombPatterns.BombType type = this.types.a(this.screen.random.between(0, this.types.b - 1));
		TriangleBombLaunch launch = new TriangleBombLaunch(this, type);
		this.boss.deferred.steps.chargeTo(this.boss, this.stage, this.patterns.specFor(type).origin, 50).run();
		this.boss.waitFrames(40);
		this.boss.deferred.steps.castTo(this.boss, this.stage, true, 2, AngleCache.STILL, true, this.screen.assets.textures.magicCircle, this.patterns.specFor(type), this.screen.assets.sounds.bomb.charge, launch).run();
	}
}
