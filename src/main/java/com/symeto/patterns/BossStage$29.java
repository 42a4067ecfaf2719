/*
 * init builds one lead ring and five trailing rings, all at stage.origin. The lead ring's sequence
 * emits within area, passes the gate, waits for removal tied to task, waits one frame and
 * finishes. Each trailing ring is linked at 0.5 to the ring made just before it and becomes a
 * pending child of the lead ring.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;

/**
 * Spawns a {@link RingEffect} that moves inside a 100-unit rectangle until
 * {@code task} is removed and is then finished, trailed by five smaller rings
 * each linked to the one before it.
 */
final class BossStage$29 extends PooledItem {
	private BossStage stage;

	private GameStage gameStage;

	private GameScreen screen;

	private RingEffect.Options options;

	private PooledTask task;

	private RectGenerator area;

	BossStage$29(BossStage stage, GameStage gameStage, GameScreen screen, RingEffect.Options options, PooledTask task) {
		super();
		this.stage = stage;
		this.gameStage = gameStage;
		this.screen = screen;
		this.options = options;
		this.task = task;
		// Built once here and reused by every init call.
		this.area = gameStage.spriteSet.rectangle(100F);
	}

	@Override
	public final void init() {
		final RingEffect ring = new RingEffect(screen, gameStage).activateIfMatch(options);
		ring.setOrigin(stage.origin);
		RingEffect prev = ring;
		// A new gate is made on each call, starting false; it is passed to emit and then added as
		// the next step of the sequence.
		BooleanState gate = new BooleanState(false);
		ring.beginSequence();
		ring.addAction(stage.actions.shooter.emit(ring, area, 0, 7, Interpolation.f, gate));
		ring.addAction(gate);
		ring.addAction(stage.actions.waits.untilRemoved(ring, task));
		ring.waitFrames(1);
		ring.addAction(stage.actions.shooter.finish(ring));
		ring.endSequence();
		accept(ring);
		for (int j = 0; j < 5; j++) {
			final RingEffect.Options r2 = new RingEffect.Options(options);
			// With size 20 the trailing sizes are 18, 16, 14, 12 and 10; each uses its own Options
			// object, so options itself is left unchanged.
			r2.size = options.size - (j + 1) * 2;
			final RingEffect rf2 = new RingEffect(screen, gameStage).activateIfMatch(r2);
			rf2.setOrigin(stage.origin);
			rf2.addAction(stage.bullets.shooter.linkTo(rf2, prev, 0.5f));
			ring.addPendingChild(rf2);
			accept(rf2);
			prev = rf2;
		}
	}
}
