/*
 * A Task that, when executed, fires one bomb of its configured type at the boss's body position,
 * but only while the boss is inside the arena area. Outside the arena the execute does nothing. It
 * is the repeated step of VerticalLaserSequence. Unlike the horizontal task, it leaves the bomb's
 * duration at the type's setting.
 */
package com.symeto.magicbomb;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.action.task.Task;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.enemy.attack.bomb.MagicBomb;

final class VerticalLaserTask extends Task {
	private BossSpellCard owner;
	private GameStage stage;
	private GameScreen screen;
	private BombPatterns patterns;
	private BombPatterns.BombType type;
	
	VerticalLaserTask(BossSpellCard BossSpellCard0, GameStage stage0, 
			GameScreen screen0, BombPatterns patterns0,
			BombPatterns.BombType type0) {
		this.owner = BossSpellCard0;
		this.stage = stage0;
		this.screen = screen0;
		this.patterns = patterns0;
		this.type = type0;
	}
	
@Override
public final void execute() 
{ if(this.stage.areas.arena.contains(this.owner.position)) {//只在主戰場內發射
	
	MagicBomb laseroid = new MagicBomb(this.screen, this.stage);
	MagicBomb.Settings params = new MagicBomb.Settings(this.patterns.settingsFor(this.type));
	params.from = this.owner.getBody().position;//出發位置
	// The end point is a new vector built from the start position, so from and to coincide when
	// the bomb is launched.
	params.to = new Vector2(this.owner.getBody().position);//抵達位置
	params.owner = this.owner;
	params.pattern = this.patterns.patternFor(this.stage, this.type, laseroid);

	spawn(laseroid.launch(params, null));
	
} }
}
