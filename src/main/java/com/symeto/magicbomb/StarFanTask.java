/*
 * A Task that spawns five SpiralBoss emitters of STAR_DANMAKU type in a row between the stage's
 * first-row start and end points. Before spawning, it redraws the shared BooleanState at random,
 * which picks the axis the emitters move along. StarRowTask reads that same flag after this task
 * has run, so the two rows move along opposite axes.
 */
package com.symeto.magicbomb;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.action.task.Task;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class StarFanTask extends Task {

	private BossSpellCard owner;
	private GameStage stage;
	private BooleanState flip;
	private GameScreen screen;
	private BombPatterns patterns;
	private int count;
	private Vector2 position;
	private Vector2 startPos;
	private Vector2 endPos;
	private float spacing;
	private float step;
	
	StarFanTask(BossSpellCard BossSpellCard0, GameStage stage0, BooleanState p3, 
			GameScreen screen0, BombPatterns patterns0) {
		this.owner = BossSpellCard0;
		this.stage = stage0;
		this.flip = p3;
		this.screen = screen0;
		this.patterns = patterns0;
		this.count = 5;
		this.position = new Vector2();
		this.startPos = this.stage.points.firstRowStart;
		this.endPos = this.stage.points.firstRowEnd;
		// spacing is the difference between the end and start points' a components.
		this.spacing = this.endPos.a-this.startPos.a;
		// The step divides spacing by count - 1, so the fifth emitter lands on the end point. For
		// a spacing of 400 the step is 100, giving positions 0, 100, 200, 300 and 400 past the
		// start.
		this.step = this.spacing/(this.count-1);
	}
	
@Override
public final void execute() {
	this.position.a(this.startPos);
	// Redrawn on every run. StarRowTask owns no way to set this flag, so its axis depends on this
	// line running first.
	this.flip.set(this.screen.random.either(Boolean.TRUE,Boolean.FALSE));

	for(int i = 0; i < this.count; i++) {
		
		SpiralBoss pm = new SpiralBoss( this.screen, this.stage, this.patterns, BombPatterns.BombType.STAR_DANMAKU );
		pm.setPosition(this.position);
		
		// When the flag is true, the emitters get a y speed of -330; otherwise they get an x speed
		// of -330.
		if( this.flip.value) 
			pm.setSpeedY(-330.0f);
		else pm.setSpeedX(-330.0f);
		spawn( pm );
		
		// The same position vector is reused across loop passes and advanced by step after each
		// spawn.
		this.position.a += this.step;
	}
}

}
