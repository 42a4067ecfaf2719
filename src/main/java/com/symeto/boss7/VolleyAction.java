/*
 * A pooled task, built by DelayedVolleySpell, that on execute takes a BulletGroup from the pool.
 * It hides the group, turns off its collision, parents it to the owner, and makes it follow and
 * spin at step 1. It then fills the group with count RingEffect bullets, spaced evenly from a
 * random start angle. Each ring also gets its own sequence that waits on the shared flag, spawns
 * burstHandler for itself, and removes the ring a frame later.
 */
package com.symeto.boss7;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.Facing;
import com.symeto.SymeTo.enemy.BulletGroup;
import com.symeto.SymeTo.enemy.tasks.GroupAction;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.effects.RingEffect;

final class VolleyAction extends PooledItem
{
	private DelayedVolleySpell owner;
	private int count;
	private RingEffect.Options bulletProps;
	private BooleanState flag;
	private GroupAction burstHandler;

	/**
	 * Stores the references as given, so the flag seen by the rings is the same object that
	 * onSecond toggles.
	 */
	VolleyAction(DelayedVolleySpell owner, int count, RingEffect.Options bulletProps, BooleanState flag, GroupAction burstHandler)
	{
		super();
		this.owner = owner;
		this.count = count;
		this.bulletProps = bulletProps;
		this.flag = flag;
		this.burstHandler = burstHandler;
	}

	@Override
	public final void execute()
	{
		BulletGroup group = owner.game.groupPool.obtain(owner.game, owner.stage);
		group.setParent(owner);
		group.hideSprite();
		group.disableCollision();
		group.addAction(owner.motion.bullets.follow(group));
		group.addAction(owner.motion.bullets.spin(group, 1f, 0));
		register(group);
		float angle = owner.game.random.range(0, 360);
		for (int j = 0; j < count; j++) {
			RingEffect ring = owner.game.ringPool.obtain(owner.game, owner.stage).init(bulletProps);
			ring.setParent(group);
			ring.setAngle(angle);
			ring.addAction(owner.motion.bullets.accelerate(ring, 5, 0, Facing.FORWARD, 120, Interpolation.a));
			// each ring waits for the flag, hands its group to the burst handler, then removes itself
			ring.beginSequence();
			// Only this ring's sequence waits; the movement added above is not inside the
			// sequence.
			ring.waitFor(flag);
			ring.addAction(owner.actions.tasks.spawnFor(ring, burstHandler));
			// The one-frame wait puts the ring's removal a frame after the burst handler is
			// spawned for it.
			ring.waitFrames(1);
			ring.addAction(owner.actions.calls.remove(ring));
			ring.endSequence();
			group.addChild(ring);
			register(ring);
			angle += 360f / count;
		}
		// Called only after every ring has been set up, added to the group and registered.
		owner.finishBurst();
	}

}
