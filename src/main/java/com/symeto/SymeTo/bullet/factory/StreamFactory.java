/*
 * Makes pooled requests that, when the timeline creates their events, build SpriteActionFactory
 * actions for one enemy. Toggle requests give a ToggleAction whose visible field is the request's
 * flag. Flag requests give a SetFlagAction whose flag is always true. Each builder sets every
 * field of the request it takes from its pool.
 */
package com.symeto.SymeTo.bullet.factory;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.actions.SpriteActionFactory;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.sound.ReflectComponentPool;
import com.symeto.SymeTo.timeline.EventSpawner;
import com.symeto.SymeTo.timeline.TimelineEvent;

public final class StreamFactory {
	private final ReflectComponentPool<ExtendedStreamRequest> extendedPool;
	private final ReflectComponentPool<FlagRequest> flagPool;
	private final ReflectComponentPool<StopRequest> stopPool;
	private final SpriteActionFactory spriteActions;

	/**
	 * Package-private; the same SpriteActionFactory is put into every request built here.
	 */
	StreamFactory(a_2<ReflectComponentPool> allPools, SpriteActionFactory actionFactory) {
		this.extendedPool = new ReflectComponentPool<>(allPools, ExtendedStreamRequest.class, 500);
		this.flagPool = new ReflectComponentPool<>(allPools, FlagRequest.class, 100);
		this.stopPool = new ReflectComponentPool<>(allPools, StopRequest.class, 50);
		this.spriteActions = actionFactory;
	}

	public final EventSpawner newToggleRequest(EnemyBase spriteRef, boolean flag) {
		ExtendedStreamRequest request = this.extendedPool.obtain();
		request.spriteActions = this.spriteActions;
		request.enemy = spriteRef;
		request.flag = flag;
		return request;
	}

	/**
	 * Flag requests always carry true; a false value can only come through newToggleRequest, which
	 * builds the other kind of action.
	 */
	public final EventSpawner newFlagRequest(EnemyBase spriteRef) {
		FlagRequest request = this.flagPool.obtain();
		request.spriteActions = this.spriteActions;
		request.enemy = spriteRef;
		request.flag = true;
		return request;
	}

	public static class StopRequest extends EventSpawner {
		@Override
		public final TimelineEvent createEvent() {
			SpriteActionFactory.PauseAction action = ((SpriteActionFactory)null).pausePool.acquire();
			action.sprite = null;
			return action;
		}
	}

	public static class FlagRequest extends EventSpawner {
		SpriteActionFactory spriteActions;
		EnemyBase enemy;
		boolean flag;

		@Override
		public final TimelineEvent createEvent() {
			SpriteActionFactory factory = this.spriteActions;
			EnemyBase spriteRef = this.enemy;
			boolean flagRef = this.flag;
			// The fields are read into locals before the pool is touched; the action receives the
			// enemy and the flag, not the request itself.
			SpriteActionFactory.SetFlagAction action = factory.setFlagPool.acquire();
			action.sprite = spriteRef;
			action.flag = flagRef;
			return action;
		}
	}

	public static class ExtendedStreamRequest extends EventSpawner {
		SpriteActionFactory spriteActions;
		EnemyBase enemy;
		boolean flag;

		@Override
		public final TimelineEvent createEvent() {
			SpriteActionFactory factory = this.spriteActions;
			EnemyBase spriteRef = this.enemy;
			boolean flagRef = this.flag;
			// The request's flag becomes the action's visible field.
			SpriteActionFactory.ToggleAction action = factory.togglePool.acquire();
			action.sprite = spriteRef;
			action.visible = flagRef;
			return action;
		}
	}

	/** Ends the enemy's part: it is suspended (a toggle request carrying false). */
	public final EventSpawner end(EnemyBase spriteRef) {
		return newToggleRequest(spriteRef, false);
	}
}
