/*
 * Runs a vertical laser pattern: randomly picks start, end and direction set A or B. It adds the
 * values 6 to 9 to the order list and shuffles it. The boss charges at the type's origin and then
 * at the start point, halts, and locks facing. Four passes follow, each sweeping, repeating the
 * given Task with a count taken from the order list, waiting one gap and jumping back to the
 * start. The boss then glides to the end point over half a gap, waits, and exits downward.
 * position, rotation and target are set anew on each run, while order is kept across runs.
 */
package com.symeto.magicbomb;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.RandomSource;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.action.task.Task;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.layout.Side;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class VerticalLaserSequence implements Runnable {
	private Vector2 position;
	private Rotation rotation;
	private Vector2 target;
	private BossSpellCard owner;
	private GameStage stage;
	private GameScreen screen;
	private BombPatterns patterns;
	private BombPatterns.BombType type;
	private Task task;
	private int count;
	private int gap;
	private a_2<Integer> order;
	
	VerticalLaserSequence(BossSpellCard BossSpellCard0, GameStage stage0, 
			GameScreen screen0, BombPatterns BombPatterns, 
			BombPatterns.BombType type0, Task task0) {
		this.owner = BossSpellCard0;
		this.stage = stage0;
		this.screen = screen0;
		this.patterns = BombPatterns;
		this.type = type0;
		this.task = task0;
		this.count = 13;
		// The integer division 200 / 13 adds 15. For a height of 480, (int)(480 / 13) = 36, so gap
		// is 51 and gap / 2 is 25.
		this.gap = (((int) (this.stage.size.height / this.count)) + 200/this.count);
		this.order = new a_2<Integer>();
	}
	
@Override
public final void run() {
		RandomSource random = this.screen.random;
		// Set A pairs sweepStartA with the DOWN rotation and sweepEndA, and set B pairs
		// sweepStartB with UP and sweepEndB, so each sweep runs in the direction of its own set.
		if(random.between(0, 1) == 0) {
			this.position = this.stage.points.sweepStartA;
			this.rotation = AngleCache.DOWN;
			this.target = this.stage.points.sweepEndA;
		} else {
			this.position = this.stage.points.sweepStartB;
			this.rotation = AngleCache.UP;
			this.target = this.stage.points.sweepEndB;
		}
		
		this.order.a(Integer.valueOf(6));
		this.order.a(Integer.valueOf(7));
		this.order.a(Integer.valueOf(8));
		this.order.a(Integer.valueOf(9));
		// shuffle with the game's own random source
		Object[] items = this.order.a;
		// The shuffle walks indices from the top down and swaps each slot i with a slot j from
		// random.between(0, i), using the game's random source so results follow that source.
		for(int i = this.order.b - 1; i >= 0; i--) {
			int j = random.between(0, i);
			Object tmp = items[i];
			items[i] = items[j];
			items[j] = tmp;
		}

		this.owner.spells.casting.chargeAt(this.owner, this.stage, this.patterns.specFor(this.type).origin, 50);
		this.owner.waitFrames(50);
		this.owner.spells.casting.chargeAt(this.owner, this.stage, this.position, 50);
		
		this.owner.queue(this.owner.actions.paths.halt(this.owner));
		this.owner.queue(this.owner.actions.motions.lockFacing(this.owner));

		// Each pass ends by jumping back to the start point, so all four sweeps begin from the
		// same place.
		for(int i=0;i<4;i++) {
		this.owner.queue(this.owner.actions.paths.sweep(this.owner, this.count, this.rotation, this.gap));
		this.owner.queue(this.owner.actions.tasks.repeat(this.task, this.order.b(), this.gap));
		this.owner.waitFrames(this.gap);
		this.owner.queue(this.owner.actions.paths.jumpTo(this.owner, this.position));
		}
		
		// The glide length and the wait that follows both use gap / 2, so the exit is queued after
		// the glide time has passed.
		this.owner.queue(this.owner.actions.paths.glideTo(this.owner, this.target, this.gap/2, com.badlogic.gdx.math.Interpolation.f));
		this.owner.waitFrames(this.gap/2);
		this.owner.queue(this.owner.actions.motions.exit(this.owner, Side.BOTTOM));
	}
}
