/*
 * Shows a one-shot paired effect for a side and a size. The size and side pick a ring sprite pool,
 * and the side picks a sound player. The constructor obtains a ring actor from that pool and may
 * build a StyledBullet. It then queues spawning the ring (and the bullet) at this position,
 * activating, pausing 3 and removing itself. markCreated later sets the sound's loop id from the
 * stage's drawCharacterInfo.
 */
package com.symeto.effects;

import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.bullet.entity.ParticleEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.SpritePool;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.bullet2.StyledBullet;

public final class PairedEffect extends ParticleEntity {
	/**
	 * Values for the side argument, which is also stored as variant.
	 */
	public static final class Side {
		public static final int 
			LEFT = 1, 
			RIGHT = 2;
		protected Side () {}
	}
	
	public static final class Size {
		public static final int
			SMALL = 1, 
			MEDIUM = 2, 
			LARGE = 3;
		protected Size () {}
	}
	
	/**
	 * Kept so markCreated can read drawCharacterInfo after construction.
	 */
	private final GameStage origin;
	private final int variant;
	/**
	 * Set only for LEFT or RIGHT; markCreated calls into it, so side must be one of those.
	 */
	private SoundPlayer sprite;
	
	public PairedEffect (GameScreen world, GameStage origin, int side, int size) {
		super(world, origin);
		this.origin = origin;
		this.variant = side;
		
		this.setDrawMode(1);
		this.setRotation(40.0f);
		
		SpritePool pool = null;
		
		// A size or side outside the constants leaves pool null, and null is what obtainEffect
		// then receives. LARGE only has a right-hand pool.
		switch(size) {
		case Size.SMALL:
			switch (side) {
			case Side.LEFT:
				pool = assets.effectPools.smallLeft;
				break;
			case Side.RIGHT:
				pool = assets.effectPools.smallRight;
				break;
			}
			break;
		case Size.MEDIUM:
			switch (side) {
			case Side.LEFT:
				pool = assets.effectPools.mediumLeft;
				break;
			case Side.RIGHT:
				pool = assets.effectPools.mediumRight;
				break;
			}
			break;
		case Size.LARGE:
			switch (side) {
			case Side.LEFT:
				throw new Error("Not created this effect!");
			case Side.RIGHT:
				pool = assets.effectPools.largeRight;
				break;
			}
			break;
		}
		
		switch (side) {
		case Side.LEFT:
			sprite = world.loader.sounds.paired.left;
			break;
		case Side.RIGHT:
			sprite = world.loader.sounds.paired.right;
			break;
		}
		
		EffectActor ring = world.titleMenu.obtainEffect(world, origin, pool);
		ring.addAction(actions.motion.hold(ring));
		ring.drawLayer = GameConstants.LAYER_PAIRED_RING;
		
		StyledBullet bull = null;
		// The bullet exists only while unusedCounter is nonzero. The same test at the spawn step
		// keeps bull non-null there. LEFT gives the slow speed level and RIGHT the medium one.
		if (origin.unusedCounter != 0) {
			int id = 0;
			switch (side) {
			case Side.LEFT:
				id = StyledBullet.SpeedLevel.SLOW;
				break;
			case Side.RIGHT:
				id = StyledBullet.SpeedLevel.MEDIUM;
				break;
			}
			bull = new StyledBullet(world, origin, origin.unusedCounter, id);
		}
		
		// Hold is added directly and is not part of the queue. The queued steps run in order: ring
		// at angle 0, optional bullet, activate, 3-tick pause, removal.
		this.addAction(actions.motion.hold(this));
		this.beginQueue();
		this.addAction(queue.lifecycle.spawnAt(ring, this.position, AngleCache.ANGLE_0, null));
		if (origin.unusedCounter != 0)
			this.addAction(queue.lifecycle.spawnAt(bull, this.position, null, null));
		this.addAction(queue.state.setActive(this, true));
		this.pause(3);
		this.addAction(queue.lifecycle.remove(this));
		this.startQueue();
	}
	
	@Override
	public final void markCreated () {
		super.markCreated();
		sprite.setLoopId(origin.drawCharacterInfo);
	}

	/** Runs the steps queued since beginQueue, in order (endQueue). */
	public final void startQueue () {
		endQueue();
	}
}
