/*
 * Runs one cross or diagonal ring attack each time it is called. It randomly picks CROSS_LASER or
 * DIAGONAL_LASER and reads that type's settings and spec from the shared BombPatterns. It picks a
 * random start angle and wires a CrossDiagonalRadial task into a CrossDiagonalRadialEnd. The boss
 * then charges at the spec origin, waits 50 frames, and casts with the end Runnable as its last
 * argument. The radial task and end helper read the boss, screen, patterns and stage fields
 * directly, which is why those fields are package-visible.
 */
package com.symeto.magicbomb;

import com.symeto.SymeTo.constants.BombSpec;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.enemy.attack.bomb.MagicBomb;

final class CrossDiagonalSequence implements Runnable {
	final BossSpellCard boss;
	final GameScreen screen;
	final BombPatterns patterns;
	final GameStage stage;

	CrossDiagonalSequence(BossSpellCard BossSpellCard0, GameScreen screen0, 
			BombPatterns PARam, GameStage stage0)
	{
		this.boss = BossSpellCard0;
		this.screen = screen0;
		this.patterns = PARam;
		this.stage = stage0;
	}
	
@Override
public final void run()
{
	BombPatterns.BombType type = this.screen.random.either(BombPatterns.BombType.CROSS_LASER, BombPatterns.BombType.DIAGONAL_LASER);//決定型式
	MagicBomb.Settings params = this.patterns.settingsFor(type);
	BombSpec target = this.patterns.specFor(type);
	// The angle is drawn once per run, and all 15 bombs of the ring offset from it.
	int angle = this.screen.random.between(1, 360);//初始角度
	
	CrossDiagonalRadial tmpRad = new CrossDiagonalRadial(this,params,angle,type);
	CrossDiagonalRadialEnd tmpEnd = new CrossDiagonalRadialEnd(this,tmpRad);
	
	boss.spells.casting.chargeAt(boss,stage,target.origin,50);
	boss.waitFrames(50);
	boss.spells.casting.castAt(boss,stage,true,3,AngleCache.STILL,true,screen.assets.textures.magicCircle,target,screen.assets.sounds.bomb.burst,tmpEnd);
}

}
