/*
 * Runs one side-bomb attack. It picks a random point in the stage's side area that lies at least
 * 200 units from the boss, then picks one of seven bomb types at random. It then runs a castTo
 * step with that type's spec and a LaserBombLaunch aimed at the point as the final argument. The
 * fields are package-visible because LaserBombLaunch reads them.
 */
package com.symeto.magicbomb;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.VectorUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class LaserBombSpawner implements Runnable {
	final BossSpellCard boss;
	final GameStage stage;
	final GameScreen screen;
	final BombPatterns patterns;

	LaserBombSpawner(BossSpellCard BossSpellCard0, GameStage stage0, GameScreen screen0, BombPatterns patterns0) {
		boss = BossSpellCard0;
		stage = stage0;
		screen = screen0;
		patterns = patterns0;
	}
	
@Override
public final void run() {
	BombPatterns.BombType type;
	Vector2 pos = new Vector2();

	do {
		// The draw repeats until a point lies at least 200 units from the boss; the loop has no
		// attempt limit.
		pos.a( stage.areas.side.randomPoint( screen.random, false));//移到側邊
	} while( VectorUtils.distance( boss.getBody().position, pos) < 200.0 );//距離過短，重新選取

	// Cases 0 through 6 map one-to-one to the seven bomb types, and any other value from between
	// throws.
	switch(screen.random.between(0, 6)) {
	case 0: type = BombPatterns.BombType.CROSS_LASER; break;
	case 1: type = BombPatterns.BombType.DIAGONAL_LASER; break;
	case 2: type = BombPatterns.BombType.STAR_LASER; break;
	case 3: type = BombPatterns.BombType.RANDOM_DANMAKU; break;
	case 4: type = BombPatterns.BombType.STAR_DANMAKU; break;
	case 5: type = BombPatterns.BombType.SPIRAL_DANMAKU; break;
	case 6: type = BombPatterns.BombType.ARC_DANMAKU; break;
	default: throw new Error("Magic bomb type not exist");
	}

	LaserBombLaunch tmp = new LaserBombLaunch(this,type,pos);

	boss.deferred.steps.castTo(boss , stage , true , 2 , AngleCache.STILL , true , screen.assets.textures.magicCircle , patterns.specFor(type) , screen.assets.sounds.bomb.charge , tmp).run();

}
}
