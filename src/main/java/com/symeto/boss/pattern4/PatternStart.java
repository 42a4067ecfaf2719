/*
 * Builds and schedules a two-phase spinning attack. A carrier bullet, ghostBullets, is parented to
 * the petal, and two aimed shots are parented to it on opposite sides. All the nested items
 * capture the carrier and these two shots. The first phase spins the carrier and repeats
 * ringVolley, which fans burst shots out from both side shots. The second phase spins it the other
 * way, repeats the two SideVolley instances, releases the side shots and despawns the carrier. run
 * only builds this state and hands the two phases to the petal's cast calls.
 */
package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.scene.actions.ActionGroup;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.actions.BulletFactory;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.BurstShot;

import java.util.Iterator;

final class PatternStart implements Runnable {
	final PetalStage petal;
	final GameScreen screen;
	final GameStage host;
	final BurstShot.BurstParams sideBurst;
	private BurstShot.BurstParams rightPath;
	private AimedShot.AimedParams rightAim;
	private AimedShot.AimedParams leftPath;
	private AimedShot.AimedParams leftAim;
	final BurstShot.BurstParams ringBurst;
	private BurstShot.BurstParams ringPath;
	private AimedShot.AimedParams ringAim;
	private AimedShot.AimedParams ringOrigin;
	private AimedShot.AimedParams rightOrigin;
	private AimedShot.AimedParams leftOrigin;
	private AimedShot.AimedParams ringShape;

	/**
	 * Parameters land in fields by position, not by name. For example, DownClick becomes
	 * leftOrigin and aimedShotParams becomes ringShape, so check the mapping before reordering
	 * arguments.
	 */
	PatternStart(PetalStage petal, GameScreen screen, GameStage host, AimedShot.AimedParams DownClick, AimedShot.AimedParams aimedShotParams2, AimedShot.AimedParams aimedShotParams3, BurstShot.BurstParams burstParams, AimedShot.AimedParams aimedShotParams4, AimedShot.AimedParams aimedShotParams5, AimedShot.AimedParams aimedShotParams6, BurstShot.BurstParams burstParams2, AimedShot.AimedParams aimedShotParams7, AimedShot.AimedParams aimedShotParams, BurstShot.BurstParams burstParams3, BurstShot.BurstParams ringBurst) {
		this.petal = petal;
		this.screen = screen;
		this.host = host;
		this.leftOrigin = DownClick;
		this.rightOrigin = aimedShotParams2;
		this.ringOrigin = aimedShotParams3;
		this.ringPath = burstParams;
		this.leftAim = aimedShotParams4;
		this.rightAim = aimedShotParams5;
		this.ringAim = aimedShotParams6;
		this.rightPath = burstParams2;
		this.leftPath = aimedShotParams7;
		this.ringShape = aimedShotParams;
		this.sideBurst = burstParams3;
		this.ringBurst = ringBurst;
	}

	@Override
	public final void run() {
		final Bullet2 ghostBullets = new Bullet2(screen, host) {
			@Override
			public final void filler() {
				stayActive();
			}
		};
		ghostBullets.setParent(petal);
		ghostBullets.disableInheritRotation();
		ghostBullets.spawnEffects();
		ghostBullets.queueForRemoval();
		ghostBullets.endLoopRepeat(AngleCache.PRIMARY);
		// The carrier starts at scale 0, and firstPhase grows it to 1 over 15 + 50 + 30 = 95.
		ghostBullets.setScale(0.0F);
		// The side shots sit opposite each other on the carrier. leftBurst is at offset (100, 0)
		// with rotation 0, and rightBurst is at (-100, 0) with rotation 180.
		final AimedShot leftBurst = ((AimedShot) petal.petalPool.obtain()).setup(leftOrigin);
		leftBurst.setParent(ghostBullets);
		leftBurst.followParent();
		leftBurst.layer = GameConstants.LAYER_FRONT;
		leftBurst.setOffset(100.0F, 0.0F);
		leftBurst.setRotation(0.0F);
		final AimedShot rightBurst = ((AimedShot) petal.petalPool.obtain()).setup(rightOrigin);
		rightBurst.setParent(ghostBullets);
		rightBurst.followParent();
		rightBurst.layer = GameConstants.LAYER_FRONT;
		rightBurst.setOffset(-100.0F, 0.0F);
		rightBurst.setRotation(180.0F);

		// Fires a lead shot and a follower shot from the anchor; the follower leaves fading trail shots behind
		final class SideVolley extends PooledItem {
			/**
			 * This list is kept across inits of the volley. It collects the follower's two motions
			 * before they are moved into one group.
			 */
			private a_2<TimelineEvent> actions = new a_2<>();
			private AimedShot.AimedParams leadParams;
			private BurstShot.BurstParams leadBurst;
			AimedShot.AimedParams trailParams;
			private AimedShot.AimedParams followerParams;
			private AimedShot anchor;

			SideVolley(AimedShot.AimedParams leadParams, BurstShot.BurstParams leadBurst, AimedShot.AimedParams trailParams, AimedShot.AimedParams followerParams, AimedShot anchor) {
				this.leadParams = leadParams;
				this.leadBurst = leadBurst;
				this.trailParams = trailParams;
				this.followerParams = followerParams;
				this.anchor = anchor;
			}

			@Override
			public final void init() {
				// The lead shot copies the anchor's current position and velocity, so it leaves
				// from wherever the spinning side shot is at that moment.
				AimedShot spawnedAim = petal.spawnLinkedShot(leadParams, leadBurst);
				spawnedAim.setPosition(anchor.position);
				spawnedAim.setVelocity(anchor.velocity);
				spawnedAim.addAction(petal.bulletActions.motion.changeSpeed(spawnedAim, 2.0F, 0.0F, 120, Interpolation.f));
				spawnedAim.addAction(petal.bulletActions.motion.launch(spawnedAim, 5.0F, 3.0F, AngleCache.PRIMARY, 10, Interpolation.a));
				final AimedShot aimedShot2 = ((AimedShot) petal.petalPool.obtain()).setup(followerParams);
				this.actions.f();
				this.actions.a(petal.bulletActions.motion.changeSpeed(aimedShot2, 2.0F, 0.0F, 120, Interpolation.f));
				this.actions.a(petal.bulletActions.motion.launch(aimedShot2, 5.0F, 3.0F, AngleCache.PRIMARY, 10, Interpolation.a));
				aimedShot2.setPosition(anchor.position);
				aimedShot2.setVelocity(anchor.velocity);
				// Both motion actions run together inside one group action
				BulletFactory motion = petal.bulletActions.motion;
				ActionGroup group = motion.groups.parallel.obtain();
				Iterator<TimelineEvent> iterator = this.actions.iterator();
				while (iterator.hasNext()) {
					group.add(iterator.next());
				}
				BulletFactory.GroupAction groupAction = motion.groupActionPool.obtain();
				groupAction.mode = 4;
				groupAction.group = group;
				groupAction.target = this.actions.a(0).target;
				aimedShot2.addAction(groupAction);
				aimedShot2.layer = GameConstants.LAYER_BACK;
				// On each run the inner item drops a trail shot at the follower's current
				// position, but only while the follower is alive. The trail waits 200, fades over
				// 10, waits 10 more, then despawns.
				aimedShot2.addAction(petal.bulletActions.timers.runRepeated(new PooledItem() {
					@Override
					public final void init() {
						if (!aimedShot2.isDead()) {
							AimedShot ringBullet2 = ((AimedShot) petal.petalPool.obtain()).setup(trailParams);
							ringBullet2.setPosition(aimedShot2.position);
							ringBullet2.beginSequence();
							ringBullet2.delay(200);
							ringBullet2.addAction(petal.spawners.fades.fadeTo(ringBullet2, 0.0F, 10, Interpolation.e));
							ringBullet2.delay(10);
							ringBullet2.addAction(petal.spawners.waits.despawn(ringBullet2));
							ringBullet2.endSequence();
							// Unqualified addAction here resolves to the anonymous item's own
							// method, so the trail shot and its flash belong to that item, not to
							// SideVolley.
							addAction(ringBullet2);
							addAction(screen.effects.bullets.spawnFlash.create(screen, host, ringBullet2, trailParams.color, screen.loader.sounds.shots.spawn));
						}
					}
				}, 2, 0));
				addAction(spawnedAim);
				addAction(aimedShot2);
				// The flash is tied to the anchor and uses the lead's color with the launch sound,
				// unlike the trail flashes, which use the spawn sound.
				addAction(screen.effects.bullets.spawnFlash.create(screen, host, anchor, leadParams.color, screen.loader.sounds.shots.launch));
			}
		}

		// The right volley fires from rightBurst and the left from leftBurst. The params passed in
		// are crossed by name, for example ringOrigin leads the right side.
		final SideVolley rightVolley = new SideVolley(ringOrigin, ringPath, leftAim, rightAim, rightBurst);
		final SideVolley leftVolley = new SideVolley(ringAim, rightPath, leftPath, ringShape, leftBurst);
		final PooledItem ringVolley = new PooledItem() {
			// One init fires waves × perRing × 2 sides, which is 5 × 10 × 2 = 100 burst shots.
			private int perRing = 10;
			private int waves = 5;
			private int spread = 50;

			@Override
			public final void init() {
				for (int wave = 0; wave < waves; wave++) {
					for (int index = 0; index < perRing; index++) {
						BurstShot burst = ((BurstShot) petal.burstPool.obtain()).setup(sideBurst);
						burst.setPosition(leftBurst.position);
						// Each shot's direction is a base read from leftBurst's velocity plus its
						// slot in a spread 50 wide.
						burst.setDirection(leftBurst.velocity.f() + GameUtils.spreadPosition(perRing, index, spread, 0.0F, true, Interpolation.a));
						// The two launch values move toward each other by wave. Wave 0 passes 10
						// and 2, and wave 4 passes 6 and 6, so the waves of one ring differ only
						// in these values.
						burst.addAction(petal.bulletActions.motion.launch(burst, 10 - wave, wave + 2, AngleCache.PRIMARY, 20, Interpolation.a));
						addAction(burst);
					}
					// This loop mirrors the first one from rightBurst with the ringBurst params.
					for (int index = 0; index < perRing; index++) {
						BurstShot burst = ((BurstShot) petal.burstPool.obtain()).setup(ringBurst);
						burst.setPosition(rightBurst.position);
						burst.setDirection(rightBurst.velocity.f() + GameUtils.spreadPosition(perRing, index, spread, 0.0F, true, Interpolation.a));
						burst.addAction(petal.bulletActions.motion.launch(burst, 10 - wave, wave + 2, AngleCache.PRIMARY, 20, Interpolation.a));
						addAction(burst);
					}
				}
				// One flash per side is played per init, after all the shots are queued.
				addAction(screen.effects.bullets.spawnFlash.create(screen, host, leftBurst, sideBurst.color, screen.loader.sounds.shots.spawn));
				addAction(screen.effects.bullets.spawnFlash.create(screen, host, rightBurst, ringBurst.color, screen.loader.sounds.shots.spawn));
			}
		};
		final Runnable firstPhase = new Runnable() {
			private int rampFrames = 15;
			private int holdFrames = 50;
			private int slowFrames = 30;
			private int spinSpeed = 15;

			@Override
			public final void run() {
				// Drawn once per run, so the slow-down starts from 15 plus a value in [0, 1]
				// instead of exactly 15.
				float jitter = screen.inputHandler.randomRange(0.0F, 1.0F);
				// All three bullets are attached to the petal before any of the carrier's sequence
				// is built.
				petal.addAction(petal.spawners.waits.attach(ghostBullets));
				petal.addAction(petal.spawners.waits.attach(leftBurst));
				petal.addAction(petal.spawners.waits.attach(rightBurst));
				ghostBullets.addAction(petal.bulletActions.motion.scaleTo(ghostBullets, 1.0F, rampFrames + holdFrames + this.slowFrames, Interpolation.f));
				ghostBullets.beginSequence();
				ghostBullets.addAction(petal.spawners.rotations.rampIn(ghostBullets, 0.0F, spinSpeed, rampFrames, Interpolation.a, rampFrames));
				// Waiting rampFrames lets the spin-up finish before the volley repeat and the
				// steady spin, which are added together, begin.
				ghostBullets.delay(rampFrames);
				// ringVolley is repeated 5 times with holdFrames (50) passed alongside.
				ghostBullets.addAction(petal.spawners.waits.repeat(ringVolley, 5, holdFrames));
				ghostBullets.addAction(petal.spawners.rotations.hold(ghostBullets, spinSpeed, holdFrames));
				ghostBullets.delay(holdFrames);
				ghostBullets.addAction(petal.spawners.rotations.ramp(ghostBullets, spinSpeed + jitter, 0.0F, this.slowFrames, Interpolation.a));
				ghostBullets.endSequence();
			}
		};
		final Runnable secondPhase = new Runnable() {
			private int rampFrames = 20;
			private int holdFrames = 100;
			private int slowFrames = 30;
			// The negative speed spins the carrier opposite to the first phase's 15.
			private int spinSpeed = -12;
			private int idleFrames = 0;

			@Override
			public final void run() {
				ghostBullets.beginSequence();
				ghostBullets.addAction(petal.spawners.rotations.rampIn(ghostBullets, 0.0F, spinSpeed, rampFrames, Interpolation.a, rampFrames));
				ghostBullets.delay(rampFrames);
				ghostBullets.addAction(petal.spawners.waits.repeat(rightVolley, 8, holdFrames));
				ghostBullets.addAction(petal.spawners.rotations.hold(ghostBullets, spinSpeed, holdFrames));
				// delay(0) places the left volley's repeat straight after the right one's with no
				// wait. Only the following delay of holdFrames (100) holds the sequence before the
				// release.
				ghostBullets.delay(0);
				ghostBullets.addAction(petal.spawners.waits.repeat(leftVolley, 8, holdFrames));
				ghostBullets.delay(holdFrames);
				// The side shots are released before the carrier slows from -12 to 2 over 30 and
				// is despawned.
				ghostBullets.addAction(petal.spawners.rotations.release(leftBurst));
				ghostBullets.addAction(petal.spawners.rotations.release(rightBurst));
				ghostBullets.addAction(petal.spawners.rotations.ramp(ghostBullets, spinSpeed, 2.0F, this.slowFrames, Interpolation.a));
				ghostBullets.delay(this.slowFrames);
				ghostBullets.addAction(petal.spawners.waits.despawn(ghostBullets));
				ghostBullets.endSequence();
			}
		};
		// The first phase goes to castPattern and the second to castMagicCircle, with a petal
		// delay of 10 between the two calls.
		petal.patternFactory.effects.castPattern(petal, false, 4, AngleCache.SECONDARY, true, firstPhase);
		petal.delay(10);
		petal.patternFactory.effects.castMagicCircle(petal, host, true, 5, AngleCache.SECONDARY, true, this.screen.loader.textures.magicCircle, this.petal.mainTint, this.screen.loader.sounds.shots.charge, secondPhase);
	}
}
