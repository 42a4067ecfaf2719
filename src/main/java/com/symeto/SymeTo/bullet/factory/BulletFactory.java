/*
 * Builds pooled request objects that the timeline later turns into actions. Each new...Request
 * method takes a request from its pool, fills every field from its arguments and the shared
 * ActionFactory, and returns it as an EventSpawner. When createEvent is called, the request
 * acquires an action from one of ActionFactory's pools and copies its own fields into it, so the
 * action gets values rather than a link back to the request. The shot and sound start/stop pools
 * are public and have no builder here, so their callers fill the public fields themselves.
 * createBeam is separate: it hands a bullet-making callback to the trail factory of the stage's
 * physics world.
 */
package com.symeto.SymeTo.bullet.factory;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.Utils.ObservableLong;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.actions.ActionFactory;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.ReflectComponentPool;
import com.symeto.SymeTo.timeline.EventSpawner;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.GameScreen;

public final class BulletFactory extends com.symeto.SymeTo.level.bullet.factory.BeamFactory {
	/**
	 * Handed to every request this class builds; the constructor sets this field, owner and mixer
	 * to the same factory.
	 */
	public ActionFactory actionFactory;
	/** The content's name for actionFactory, which the sound start and stop actions are given. */
	public ActionFactory owner;
	private ReflectComponentPool<SpiralRequest> spiralPool;
	private ReflectComponentPool<RingRequest> ringPool;
	/**
	 * Public with no builder method here: whoever obtains a SoundStartAction must set owner,
	 * stage, player and soundId before its event is created.
	 */
	public ReflectComponentPool<SoundStartAction> startPool;
	public ReflectComponentPool<SoundStopAction> stopPool;
	private ReflectComponentPool<LaserRequest> laserPool;
	/**
	 * Also public without a builder; callers fill all six public fields of ShotRequest themselves.
	 */
	public ReflectComponentPool<ShotRequest> shotPool;
	private ReflectComponentPool<PlainShotRequest> plainShotPool;

	/**
	 * All seven pools register in the shared allPools collection and are given the same argument
	 * 50.
	 */
	public BulletFactory(a_2<ReflectComponentPool> allPools, ActionFactory factory) {
		this.spiralPool = new ReflectComponentPool<>(allPools, SpiralRequest.class, 50);
		this.ringPool = new ReflectComponentPool<>(allPools, RingRequest.class, 50);
		this.startPool = new ReflectComponentPool<>(allPools, SoundStartAction.class, 50);
		this.stopPool = new ReflectComponentPool<>(allPools, SoundStopAction.class, 50);
		this.laserPool = new ReflectComponentPool<>(allPools, LaserRequest.class, 50);
		this.shotPool = new ReflectComponentPool<>(allPools, ShotRequest.class, 50);
		this.plainShotPool = new ReflectComponentPool<>(allPools, PlainShotRequest.class, 50);
		this.actionFactory = factory;
		this.owner = factory;
		this.mixer = factory;
	}

	/**
	 * Spiral requests always carry count 5; the random limit is not chosen here but later, once
	 * per createEvent call.
	 */
	public final EventSpawner newSpiralRequest(GameStage stage, SoundPlayer timeline) {
		SpiralRequest request = this.spiralPool.obtain();
		request.actionFactory = this.actionFactory;
		request.stage = stage;
		request.timeline = timeline;
		request.count = 5;
		return request;
	}

	public final EventSpawner newRingRequest(GameStage stage, SoundPlayer timeline) {
		RingRequest request = this.ringPool.obtain();
		request.actionFactory = this.actionFactory;
		request.stage = stage;
		request.timeline = timeline;
		return request;
	}

	/**
	 * Laser requests always carry count 60, which createEvent copies unchanged into the
	 * FlushAction.
	 */
	public final EventSpawner newLaserRequest(GameScreen host, Interpolation offset, GameStage stage) {
		LaserRequest request = this.laserPool.obtain();
		request.actionFactory = this.actionFactory;
		request.host = host;
		request.count = 60;
		request.offset = offset;
		request.stage = stage;
		return request;
	}

	/** The content's names: playCue plays a sound cue (newRingRequest), fadeOut is newLaserRequest. */
	public final EventSpawner playCue(GameStage stage, SoundPlayer sound) {
		return newRingRequest(stage, sound);
	}

	/** playCue under the name the shots start their sound by (bullets.create(stage, sound)). */
	public final EventSpawner create(GameStage stage, SoundPlayer sound) {
		return playCue(stage, sound);
	}

	public final EventSpawner fadeOut(GameScreen host, Interpolation offset, GameStage stage) {
		return newLaserRequest(host, offset, stage);
	}

	/**
	 * createEvent passes the fields straight to obtainShot, so they must all be set before the
	 * timeline asks this request for its event.
	 */
	public static class ShotRequest extends EventSpawner {
		public ActionFactory actionFactory;
		public GameScreen host;
		public MusicVolume volume;
		public Interpolation offset;
		public int count;
		public GameStage stage;

		@Override
		public final TimelineEvent createEvent() {
			return this.actionFactory.obtainShot(this.host, this.volume, this.count, this.offset, this.stage);
		}
	}

	public static class SpiralRequest extends EventSpawner {
		ActionFactory actionFactory;
		GameStage stage;
		SoundPlayer timeline;
		int count;

		@Override
		public final TimelineEvent createEvent() {
			ActionFactory factory = this.actionFactory;
			GameStage stageRef = this.stage;
			SoundPlayer timelineRef = this.timeline;
			int countRef = this.count;
			// A fresh limit is drawn on each call. With count 5, step is 5, counter starts at 0
			// and limit is host.randomInt(0, 5), so two events made from the same request can
			// differ.
			ActionFactory.RepeatAction action = factory.repeatPool.acquire();
			action.step = countRef;
			action.timeline = timelineRef;
			action.counter = 0;
			action.limit = factory.host.randomInt(0, countRef);
			action.shooter = stageRef;
			return action;
		}
	}

	public static class RingRequest extends EventSpawner {
		ActionFactory actionFactory;
		GameStage stage;
		SoundPlayer timeline;

		@Override
		public final TimelineEvent createEvent() {
			// The whole action comes from obtainUpdate; this request adds no values of its own.
			return this.actionFactory.obtainUpdate(this.stage, this.timeline);
		}
	}

	public static class SoundStartAction extends EventSpawner {
		public ActionFactory owner;
		public GameStage stage;
		public SoundPlayer player;
		public ObservableLong soundId;

		@Override
		public final TimelineEvent createEvent() {
			ActionFactory factory = this.owner;
			GameStage stageRef = this.stage;
			SoundPlayer timelineRef = this.player;
			ObservableLong clockRef = this.soundId;
			// Builds an AimAction: soundId becomes its clock, player its timeline, stage its
			// shooter, and the owner factory is passed along as action.factory.
			ActionFactory.AimAction action = factory.aimPool.acquire();
			action.clock = clockRef;
			action.timeline = timelineRef;
			action.factory = factory;
			action.shooter = stageRef;
			return action;
		}
	}

	public static class SoundStopAction extends EventSpawner {
		public ActionFactory owner;
		public SoundPlayer player;
		public ObservableLong soundId;

		@Override
		public final TimelineEvent createEvent() {
			ActionFactory factory = this.owner;
			SoundPlayer timelineRef = this.player;
			ObservableLong clockRef = this.soundId;
			// Builds a TickAction from only timeline and clock; this request has no stage field to
			// pass.
			ActionFactory.TickAction action = factory.tickPool.acquire();
			action.timeline = timelineRef;
			action.clock = clockRef;
			return action;
		}
	}

	public static class LaserRequest extends EventSpawner {
		ActionFactory actionFactory;
		GameScreen host;
		int count;
		Interpolation offset;
		GameStage stage;

		@Override
		public final TimelineEvent createEvent() {
			ActionFactory factory = this.actionFactory;
			GameScreen hostRef = this.host;
			int countRef = this.count;
			Interpolation offsetRef = this.offset;
			GameStage stageRef = this.stage;
			// host becomes bulletSource and stage becomes shooter, while count (60 from
			// newLaserRequest) and offset pass through as they are.
			ActionFactory.FlushAction action = factory.flushPool.acquire();
			action.bulletSource = hostRef;
			action.count = countRef;
			action.offset = offsetRef;
			action.shooter = stageRef;
			return action;
		}
	}

	public static class PlainShotRequest extends EventSpawner {
		@Override
		public final TimelineEvent createEvent() {
			ActionFactory.FireAction action = ((ActionFactory)null).firePool.acquire();
			action.shooter = null;
			action.bulletSource = null;
			action.aimRule = null;
			action.burstCount = 0;
			action.burstIndex = 0;
			action.offset = null;
			return action;
		}
	}
	/**
	 * The bombs' beam flash (the beam-effect region): a callback that puts the region on the
	 * stage as a bullet, which fades out over 30 frames.
	 */
	public final TimelineEvent createBeam(final GameStage stage, final com.badlogic.gdx.graphics.g2d.o region) {
		// stage and region are captured by the anonymous item; the event returned is whatever
		// trailFactory.run makes of that item.
		return stage.game.physicsWorld.trailFactory.run(new com.symeto.SymeTo.bullet.tasks.PooledItem() {
			@Override
			public void init() {
				// A new Bullet is made on every init rather than taken from a pool; accept hands
				// it on.
				com.symeto.SymeTo.bullet.Bullet beam = new com.symeto.SymeTo.bullet.Bullet(stage.game, stage);
				beam.setRegion(region);
				beam.addAction(beam.actions.transform.fadeOut(beam));
				accept(beam);
			}
		});
	}
}
