/*
 * Runs a horizontal laser sweep across the stage. It randomly picks which side to start from,
 * charges at the type's spec origin and then at the start point. The boss halts, locks facing, and
 * sweeps while the given Task repeats on the same gap; it then jumps to the opposite side and
 * sweeps back. The boss finally jumps to the center, exits downward and glides to the exit point.
 * start and end are overwritten on each run.
 */
package com.symeto.magicbomb;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.action.task.Task;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.constants.Points;
import com.symeto.SymeTo.layout.Side;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class HorizontalLaserSequence implements Runnable {
	private Vector2 start;
	private Vector2 end;
	private BossSpellCard owner;
	private GameStage stage;
	private GameScreen screen;
	private BombPatterns patterns;
	private BombPatterns.BombType type;
	private Task task;
	private int count;
	private int gap;
	
	HorizontalLaserSequence(BossSpellCard BossSpellCard0, GameStage stage0, 
			GameScreen screen0, BombPatterns patterns0, 
			BombPatterns.BombType type0, Task task0) {
		this.owner = BossSpellCard0;
		this.stage = stage0;
		this.screen = screen0;
		this.patterns = patterns0;
		this.type = type0;
		this.task = task0;
		this.count = 13;
		// The integer division 200 / 13 always adds 15. For a width of 640, (int)(640 / 13) = 49,
		// so gap is 64.
		this.gap = (int) (this.stage.size.width / this.count) + 200 / this.count;
	}
	
@Override
public final void run() {
		// The start and end are always opposite sides, so the second sweep runs back across the
		// stage from the far edge.
		if(this.screen.random.either(Boolean.TRUE, Boolean.FALSE)) {
			this.start = this.stage.points.right;
			this.end = this.stage.points.left;
		} else {
			this.start = this.stage.points.left;
			this.end = this.stage.points.right;
		}

		this.owner.spells.casting.chargeAt(this.owner, this.stage, this.patterns.specFor(this.type).origin, 50);
		this.owner.waitFrames(50);
		this.owner.spells.casting.chargeAt(this.owner, this.stage, this.start, 50);
		
		this.owner.queue(this.owner.actions.paths.halt(this.owner));
		this.owner.queue(this.owner.actions.motions.lockFacing(this.owner));
		this.owner.queue(this.owner.actions.paths.sweep(this.owner, this.count, AngleCache.ACROSS, this.gap));
		// The repeat count is drawn separately for each of the two sweeps, so one pass may fire 6
		// times and the other 9.
		this.owner.queue(this.owner.actions.tasks.repeat(this.task, this.screen.random.between(6,9), this.gap));
		// The wait uses the same gap as the sweep step and repeat interval.
		this.owner.waitFrames(this.gap);
		
		this.owner.queue(this.owner.actions.paths.jumpTo(this.owner, this.end));
		this.owner.queue(this.owner.actions.paths.sweep(this.owner, this.count, AngleCache.ACROSS, this.gap));
		this.owner.queue(this.owner.actions.tasks.repeat(this.task, this.screen.random.between(6,9), this.gap));
		this.owner.waitFrames(this.gap);

		this.owner.queue(this.owner.actions.paths.jumpTo(this.owner, this.stage.points.center));
		this.owner.queue(this.owner.actions.motions.exit(this.owner, Side.BOTTOM));
		// 300 / 13 is integer division, so the glide length is 23.
		this.owner.queue(this.owner.actions.paths.glideTo(this.owner, Points.EXIT, 300/this.count, com.badlogic.gdx.math.Interpolation.f));
	}
}
