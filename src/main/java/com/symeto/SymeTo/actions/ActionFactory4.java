package com.symeto.SymeTo.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.Utils.ObjectPool2;
import com.symeto.SymeTo.Utils.Tier;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.l.style.TextStyle;

public final class ActionFactory4 {
	//Counter actions
	public ReflectActorPool<ResetCounter> resetCounterPool;
	public ReflectActorPool<Decrement> decrementPool;

	//Flags
	private ReflectActorPool<SetFlag> setFlagPool;
	public ReflectActorPool<ToggleFlag> toggleFlagPool;

	//FloatState operations
	public ReflectActorPool<FloatTween> floatTweenPool;
	public ReflectActorPool<SetFloat> setFloatPool;

	//stack helpers
	private ReflectActorPool<StackFiller> stackFillPool;

	public ActionFactory4(a_2<ReflectActorPool> pools) {
		floatTweenPool = new ReflectActorPool<>(pools, FloatTween.class, 50);
		setFloatPool = new ReflectActorPool<>(pools, SetFloat.class, 50);
		resetCounterPool = new ReflectActorPool<>(pools, ResetCounter.class, 50);
		setFlagPool = new ReflectActorPool<>(pools, SetFlag.class, 50);
		toggleFlagPool = new ReflectActorPool<>(pools, ToggleFlag.class, 50);
		decrementPool = new ReflectActorPool<>(pools, Decrement.class, 50);
		stackFillPool = new ReflectActorPool<>(pools, StackFiller.class, 50);
	}

	public final TextStyle obtainSetFlag(BooleanState flag, boolean value) {
		SetFlag out = setFlagPool.obtain();
		out.flag = flag; out.value = value;
		return out;
	}

	// The content's names: set and setFlag are obtainSetFlag; toggle and flip invert the flag.
	public final TextStyle set(BooleanState flag, boolean value) { return obtainSetFlag(flag, value); }

	public final TextStyle setFlag(BooleanState flag, boolean value) { return obtainSetFlag(flag, value); }

	public final TextStyle toggle(BooleanState flag) {
		ToggleFlag out = toggleFlagPool.obtain();
		out.flag = flag;
		return out;
	}

	public final TextStyle flip(BooleanState flag) { return toggle(flag); }

	// reset lowers the flag, raise sets it.
	public final TextStyle reset(BooleanState flag) { return obtainSetFlag(flag, false); }

	public final TextStyle raise(BooleanState flag) { return obtainSetFlag(flag, true); }

	public final TextStyle obtainStackFill(ObjectPool2 stack, int count) {
		StackFiller out = stackFillPool.obtain();
		// Every field is set on obtain because instances come back from the pool holding the
		// previous caller's values.
		out.stack = stack; out.count = count; out.startIndex = 0; out.frameIndex2 = 1;
		return out;
	}

	//refills the pool's free stack with up to count new items, unless it is still waiting out its peak
	public static class StackFiller extends TextStyle {
		ObjectPool2 stack; int count; int startIndex; int frameIndex2;
		@Override
		public final void update(){
			ObjectPool2 o = stack; int amount = count;
			// While peak is above zero, each update only counts it down by one. Refilling begins
			// on the first update after it reaches zero.
			if (o.peak > 0) { o.peak--; } else {
				// Stops at count items or when free reaches initialSize, whichever comes first.
				// With initialSize 50, 47 free and count 10, only 3 are pushed.
				for (int i = 0; i < amount && o.free.size() < o.initialSize; i++) {
					o.free.push(o.create());
				}
				detach();
			}
			if (frameIndex2 == 0) {detach();}
			frameIndex2++;
		}
	}

	/**
	 * Runs once: the change and the detach happen in the same update.
	 */
	public static class Decrement extends TextStyle {
		public Tier counter;
		@Override
		public final void update(){ counter.value--; detach();}
	}

	/**
	 * The flag is read at the moment of the update, so two toggles on the same flag leave it
	 * unchanged.
	 */
	public static class ToggleFlag extends TextStyle {
		public BooleanState flag;
		@Override
		public final void update() { flag.setEnabled(!flag.enabled); detach();}
	}

	public static class SetFlag extends TextStyle {
		BooleanState flag; boolean value;
		@Override
		public final void update() {flag.setEnabled(value); detach(); }
	}

	public static class SetFloat extends TextStyle {
		public FloatState target; public float value;
		@Override
		public final void update() {target.setValue(value); detach();}
	}

	public static class ResetCounter extends TextStyle {
		public IntState counter; public int value;
		@Override
		public final void update() {counter.setValue(0); detach();}
	}

	/**
	 * On a fresh instance elapsed is 0. With frames 2 the target gets from, the midpoint and to
	 * over three updates, then the tween detaches. frames 0 makes the fraction NaN.
	 */
	public static class FloatTween extends TextStyle {
		public FloatState target; public Interpolation interpolation; public float from; public float to; public int frames;
		private int elapsed;
		// ShapeFactory2 resets the count before each use: the tween counts from 1.
		public static int resetElapsed(FloatTween tween) { tween.elapsed = 1; return 1; }

		@Override
		public final void update() {
			target.setValue(interpolation.apply(from, to, elapsed / (float)frames));
			if(elapsed == frames){detach();} //can end now
			elapsed++;
		}
	}

	/** Eases the float state from from to to over frames (the content's states.tween). */
	public final TextStyle tween(FloatState target, float from, float to, int frames, Interpolation interpolation) {
		FloatTween out = floatTweenPool.obtain();
		out.target = target; out.from = from; out.to = to; out.frames = frames; out.interpolation = interpolation;
		FloatTween.resetElapsed(out);
		return out;
	}

	/** Holds the bullet's open sequence until flag is set (states.waitUntil): the flag is the condition. */
	public final com.symeto.SymeTo.Utils.conditions.Condition waitUntil(final BooleanState flag) {
		return flag;
	}

	/** Set by ActionFactory2: the factory whose game and spawner create reads. */
	public ActionFactory2 actions;

	/**
	 * A frame scheduler whose one event, on frame index (at least 1), puts a bullet from the pool
	 * on its spawner (endFactory.create(info, index) in PatternEnemy's PatternBuilder).
	 */
	public final com.symeto.SymeTo.timeline.FrameScheduler create(final com.symeto.SymeTo.Utils.ObjectPool2 pool, int index) {
		com.symeto.SymeTo.timeline.FrameScheduler out = new com.symeto.SymeTo.timeline.FrameScheduler(actions.game);
		out.addEvent(Math.max(1, index), new com.symeto.SymeTo.timeline.EventSpawner() {
			@Override
			public com.symeto.SymeTo.timeline.TimelineEvent createEvent() { return actions.trailFactory.appear(pool.obtain()); }
		});
		return out;
	}
}
