/*
 * Builds pooled spawners whose createEvent produces condition actions from a
 * ConditionActionFactory. createGroup, and createFinisher which only delegates to it, fill a
 * GroupEffect with a scheduler array and a target scheduler. The other three spawner types have
 * public fields and public pools, so callers obtain and fill them. Each createEvent takes an
 * action from the owner's matching pool, copies the stored fields into it and, for the two wait
 * actions, calls arm before returning it. The owner field must be set before createEvent runs.
 */
package com.symeto.SymeTo.bullet.factory;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.sound.ReflectComponentPool;
import com.symeto.SymeTo.timeline.EventSpawner;
import com.symeto.SymeTo.timeline.FrameScheduler;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.actions.ConditionActionFactory;

public final class EffectFactory2 {
	/** Context for conditions */
	public ConditionActionFactory context;

	private ReflectComponentPool<GroupEffect> groupEffects;
	public ReflectComponentPool<SimpleEffect> simpleEffects;
	public ReflectComponentPool<BurstEffect> burstEffects;
	public ReflectComponentPool<SpecialAttack> specialEffects;

	/**
	 * Only createGroup copies context into a spawner; SimpleEffect, BurstEffect and SpecialAttack
	 * get their owner from whoever fills them.
	 */
	EffectFactory2 (a_2<ReflectComponentPool> pools, ConditionActionFactory conditionFactory) {
		groupEffects = new ReflectComponentPool<GroupEffect>(pools, GroupEffect.class, 10000);

		simpleEffects = new ReflectComponentPool<SimpleEffect>(pools, SimpleEffect.class, 500);
		burstEffects = new ReflectComponentPool<BurstEffect>(pools, BurstEffect.class, 100);
		specialEffects = new ReflectComponentPool<SpecialAttack>(pools, SpecialAttack.class, 100);
		context = conditionFactory;
	}

	/** Bullet2's name for createGroup: the scheduler's events are cleared and it goes back to pool. */
	public final EventSpawner createFinisher (a_2<FrameScheduler> pool, FrameScheduler target) {
		return createGroup(pool, target);
	}

	/**
	 * context is read at call time, so a later change to context does not reach a spawner that was
	 * already returned.
	 */
	public final EventSpawner createGroup (a_2<FrameScheduler> pool, FrameScheduler target) {
		GroupEffect child = groupEffects.obtain();
		child.owner7 = context;
		child.targets = pool;
		child.target = target;
		return child;
	}

	public static class GroupEffect extends EventSpawner {
		ConditionActionFactory owner7;
		a_2<FrameScheduler> targets;
		FrameScheduler target;

		@Override
		public final TimelineEvent createEvent () {
			ConditionActionFactory owner = owner7;
			a_2<FrameScheduler> pool = targets;
			FrameScheduler scheduler = target;
			// The action comes from owner's releasePool rather than from this factory, so it is
			// pooled alongside the condition factory's other actions.
			ConditionActionFactory.ReleaseAction action = owner.releasePool.obtain();
			action.pool = pool;
			action.target = scheduler;
			return action;
		}
	}

	public static class SimpleEffect extends EventSpawner {
		public ConditionActionFactory owner6;
		public FrameScheduler target;

		@Override
		public final TimelineEvent createEvent () {
			ConditionActionFactory owner = owner6;
			FrameScheduler scheduler = target;
			ConditionActionFactory.ResetStateAction action = owner.resetPool.obtain();
			action.target = scheduler;
			// Unlike the two wait effects, no arm call follows; the action is returned with only
			// its target set.
			return action;
		}
	}

	public static class BurstEffect extends EventSpawner {
		public ConditionActionFactory owner8;
		public FrameScheduler target;
		public TimelineEvent.Predicate modifier;

		@Override
		public final TimelineEvent createEvent () {
			ConditionActionFactory owner = owner8;
			FrameScheduler scheduler = target;
			TimelineEvent.Predicate predicate = modifier;
			ConditionActionFactory.WaitConditionAction action = owner.waitConditionPool.obtain();
			action.target = scheduler;
			action.condition = predicate;
			// arm runs after target and condition are assigned, so any of these fields it reads
			// hold this spawner's values and not those left over from the pooled action's last
			// use.
			ConditionActionFactory.WaitConditionAction.arm(action);
			return action;
		}
	}

	/**
	 * Differs from BurstEffect in holding a TimelineEvent.Condition instead of a Predicate, plus a
	 * Bullet2 that createEvent passes on as the action's signal.
	 */
	public static class SpecialAttack extends EventSpawner {
		public ConditionActionFactory owner9;
		public FrameScheduler target;
		public TimelineEvent.Condition modifier;
		public Bullet2 settings;

		@Override
		public final TimelineEvent createEvent () {
			ConditionActionFactory owner = owner9;
			FrameScheduler scheduler = target;
			TimelineEvent.Condition condition = modifier;
			Bullet2 bullet = settings;
			ConditionActionFactory.WaitSignalAction action = owner.waitSignalPool.obtain();
			action.target = scheduler;
			action.condition = condition;
			action.signal = bullet;
			// As in BurstEffect, arm comes after all three assignments, so it sees this spawner's
			// target, condition and signal.
			ConditionActionFactory.WaitSignalAction.arm(action);
			return action;
		}
	}
}
