/*
 * A Task that fires a ring of 15 magic bombs from the boss's current position when executed. The
 * settings, start angle and bomb type come from the CrossDiagonalSequence run that built it. Each
 * bomb's end point is derived from a vector of length count and an angle that steps by 360 /
 * speed. Launch delays are staggered, and every launched bomb goes to spawn.
 */
package com.symeto.magicbomb;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.action.task.Task;
import com.symeto.enemy.attack.bomb.MagicBomb;

final class CrossDiagonalRadial extends Task {
	private CrossDiagonalSequence owner;
	private MagicBomb.Settings params;
	private int speed;
	private int count;
	private int angle;
	private BombPatterns.BombType type;
	
	CrossDiagonalRadial(CrossDiagonalSequence TrickObject, MagicBomb.Settings paRam, int angle,BombPatterns.BombType pe)
	{
		// Used only as the divisor of 360, so 8 gives a 45-degree step between consecutive bombs.
		this.speed = 8;//波數
		// Used as the first component of the vector that places each end point relative to the
		// boss.
		this.count = 150;//距離
		this.owner = TrickObject;
		this.params = paRam;
		this.angle = angle;//初始角度
		this.type = pe;
	}

@Override
public final void execute()
{	
	// Fifteen bombs at a 45-degree step wrap past 360: with a start angle of 10, the angles are
	// 10, 55, …, 370 at i = 8, and 640 at i = 14.
	for(int i=0;i<15;i++)
	{
		MagicBomb cmp = new MagicBomb(owner.screen, owner.stage);
		MagicBomb.Settings p = new MagicBomb.Settings(params);
		p.from = owner.boss.getBody().position;//出發位置
		p.to = new Vector2(count, 0.0f).f(angle + i * 360.0f / speed).c(owner.boss.getBody().position);//終點
		p.owner = owner.boss;
		p.pattern = owner.patterns.patternFor(owner.stage,type,cmp);
		p.hold = true;//保持
		// Delays run 80, 83, 86, … up to 122 for i = 14, so the ring appears in order around the
		// circle.
		p.delay = i * 3 + 80;
		spawn(cmp.launch(p, null));
	}
}
}
