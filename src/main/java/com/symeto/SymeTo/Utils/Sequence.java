package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.bullet.Bullet2;

/**
 * An ordered script of steps for one owner: each run queues the steps in order on the owner, a
 * step being either a runnable (which queues its own actions when run) or a wait in frames.
 */
public final class Sequence implements Runnable {

	private final Bullet2 owner;
	private final a_2<Runnable> steps = new a_2<Runnable>();
	/** Parallel to steps: frames to wait, used where the step is null. */
	private final a_2<Integer> waits = new a_2<Integer>();

	public Sequence(Bullet2 owner) {
		this.owner = owner;
	}

	/** Appends a step. */
	public final Sequence add(Runnable step) {
		steps.a(step);
		waits.a(Integer.valueOf(0));
		return this;
	}

	/** Same as add. */
	public final Sequence then(Runnable step) {
		return add(step);
	}

	/** Appends a wait of frames. */
	public final Sequence pause(int frames) {
		steps.a((Runnable) null);
		waits.a(Integer.valueOf(frames));
		return this;
	}

	/** Same as pause. */
	public final Sequence delay(int frames) {
		return pause(frames);
	}

	@Override
	public final void run() {
		for (int i = 0; i < steps.b; i++) {
			Runnable step = steps.a(i);
			if (step != null) {
				step.run();
			} else {
				owner.waitFrames(waits.a(i));
			}
		}
	}
}
