/*
 * A Task that spawns four SpiralBoss emitters of STAR_DANMAKU type in a row between the stage's
 * second-row start and end points. It reads, but never writes, the BooleanState shared with
 * StarFanTask. Its axis choice is the inverse of the fan's: a true flag gives x motion here and y
 * motion there. The flag starts true and takes the fan's latest value once the fan has run.
 */
package com.symeto.magicbomb;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.action.task.Task;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class StarRowTask extends Task {

	private BossSpellCard owner;
	private GameStage stage;
	private GameScreen screen;
	private BombPatterns patterns;
	private BooleanState flip;
	private int count;
	private Vector2 position;
	private Vector2 startPos;
	private Vector2 endPos;
	private float spacing;
	private float step;
	
	StarRowTask(BossSpellCard BossSpellCard0, GameStage stage0, 
			GameScreen screen0, BombPatterns patterns0, BooleanState p3) {
		this.owner = BossSpellCard0;
		this.stage = stage0;
		this.screen = screen0;
		this.patterns = patterns0;
		this.flip = p3;
		this.count = 4;
		this.position = new Vector2();
		this.startPos = this.stage.points.secondRowStart;
		this.endPos = this.stage.points.secondRowEnd;
		this.spacing = this.endPos.a-this.startPos.a;
		// With count 4, the step is spacing / 3. A spacing of 300 gives emitters at 0, 100, 200
		// and 300 past the start.
		this.step = this.spacing/(this.count-1);
	}
	
@Override
public final void execute() {
	this.position.a(this.startPos);

	for(int i = 0; i < this.count; i++) {
		
		SpiralBoss pm = new SpiralBoss( this.screen, this.stage, this.patterns, BombPatterns.BombType.STAR_DANMAKU );
		pm.setPosition(this.position);
		
		// Uses speed 250, slower than the fan's 330, on the axis opposite to the one the fan uses
		// for the same flag.
		if( this.flip.value) 
			pm.setSpeedX(-250.0f); 
		else pm.setSpeedY(-250.0f);
		
		spawn( pm );
		
		this.position.a += this.step;
	}
}

}
