/*
 * Builds a boss attack entirely in the constructor. After setting up the ship, it reads two ints
 * and a flag from slots 0 to 2, which size the start delay, the lifetime and the volley count. A
 * registered handler can fire five rounds of chained laser sweeps, spawns four rotating ring
 * parts, an orbiting spark emitter and a trail, and plays charge effects. A timeline sequence
 * launches orb volleys and records each one in a shared set, so later parallel blocks can fire
 * spread lasers from every recorded orb and then a narrowing laser fan. The finish callback
 * freezes the stage, shakes the camera and removes the ship.
 */
package com.symeto.stage.pattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.Palettes;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.Callbacks.DualArgCallback;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.EnemyBase.Callback;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.bullet.hit.HitInfo;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.event.BulletListener;
import com.symeto.SymeTo.events.Handler;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.bullet2.ShotBullet;
import com.symeto.bullet2.TrailBullet;

public final class BurstSpellCard extends PlayerShip {

	public BurstSpellCard(GameScreen screen, GameStage stage, CharacterDef def, boolean hard) {
		super(screen, stage, def, hard);

		setLevel(1);
		applyPortrait(def);
		initHealth();
		initTimer();
		applyName(def);
		applyBackground(def);
		applyCharacter(def);
		setSize(3.f);
		hitRadius = 20.f;
		ZONE = GameConstants.ZONE_BOSS;
		setAura(Color.t, def);

		// The value in slot 0 scales both delay and lifetime below.
		int difficulty = getInt(0);

		boolean fullPower = getFlag(1);

		int speed = getInt(2);

		// For example, difficulty 0 gives a delay of 30 and a lifetime of 550, and difficulty 2
		// gives 50 and 850. The delay is used both as the start delay and as the ramp length for
		// the ring parts and the orbit path.
		final int delay = 30 + 10 * difficulty;
		final int lifetime = 550 + 150 * difficulty;

		final LaserShot.LaserParams p = new LaserShot.LaserParams();
		p.width = 10.f;
		p.color = Colors.slateBlue;
		p.zone = GameConstants.ZONE_LASER;
		p.fadeFrames = 10;
		p.startOffset = 0;
		p.opacity = 0.3f;
		p.showHead = false;

		// p2 is shared by all chain segments, and its width is overwritten before each segment is
		// created.
		final LaserShot.LaserParams p2 = new LaserShot.LaserParams();
		p2.width = 10.f;
		p2.color = Colors.slateBlue;
		p2.zone = GameConstants.ZONE_LASER;
		p2.fadeFrames = 0;
		p2.startOffset = 0;
		p2.opacity = 0.3f;

		final BurstSpellCard self = this;
		// The same chainTask instance runs five times, so angle carries over between runs. Each
		// run places 30 heads 12 degrees apart, adding 360 degrees in total, and then adds 6 more,
		// so each round is offset by half a spacing from the previous one.
		final PooledItem chainTask = new PooledItem() {
			private float angle = 90;
			// One callback serves every head, spawning a tinted spark at the hit point and playing
			// the hit sound.
			private DualArgCallback callback = new DualArgCallback() {
				@Override
				public final void onEvent(EnemyBase enemy, HitInfo item) {
					EffectActor glow = screen.titleMenu.obtain(screen, stage, screen.loader.effectSprites.hitSpark);
					GameUtils.placeAtHit(item, enemy, glow);
					glow.ZONE = GameConstants.ZONE_SPARK;
					glow.color = Colors.slateBlue;
					stage.add(self.actions.sounds.playSound(stage, screen.loader.audio.effects.laserHit));
					stage.add(self.actions.basic.spawn(glow));
				}
			};
			@Override
			public final void init() {
				for (int i = 0; i < 30; i++) {
					LaserShot head = screen.lasers.chain(screen, stage).create(p);
					head.lengthScale = 1.3f;
					head.setPosition(self.position);
					// A random jitter of up to one degree either way keeps the 30 heads from
					// lining up exactly.
					head.setAngle(angle + screen.random.range(-1.f, 1.f));
					head.addAction(self.actions.motion.sweep(head, 10.f, 10.f, 90.f, 120, Interpolation.a));
					head.addAction(self.actions.motion.accelerate(head, 400, 2.f));
					add(head);
					head.addHitListener(callback);
					LaserShot segment;
					// each laser drags five segments that narrow towards the tail
					for (int st = 0; st < 5; st++) {
						// The blend factor runs 0.2, 0.4, 0.6, 0.8 and 1.0, moving the segment
						// width from p.width (10) toward 4 down the tail.
						p2.width = Interpolation.e.apply(p.width, 4, (st + 1) / 5.f);
						segment = screen.lasers.chain(screen, stage).create(p2);
						segment.lengthScale = 2.f;
						// Only heads collide and carry the hit listener, while segments are visual
						// followers.
						segment.collides = false;
						segment.setPosition(self.position);
						segment.makeSegment();
						segment.addAction(self.actions.motion.follow(segment, head, 0.7f));
						// Reassigning head after linking makes each new segment follow the
						// previous segment, giving the chain head, seg1 and so on to seg5.
						head.setNext(segment);
						head = segment;
						add(segment);
					}
					angle += 12;
				}
				angle += 6;
			}
		};

		final BulletListener sparkListener = new BulletListener() {
			@Override
			public final void onBullet(Bullet2 bullet) {
				EffectActor spark = screen.titleMenu.obtain(screen, stage, screen.loader.effectSprites.bulletSpark);
				spark.color = Colors.lightYellow;
				spark.ZONE = GameConstants.ZONE_EFFECT;
				spark.setPosition(bullet.position);
				stage.add(self.actions.basic.spawn(spark));
			}
		};

		final PooledItem flashTask = new PooledItem() {
			@Override
			public final void init() {
				EffectActor flash = screen.titleMenu.obtain(screen, stage, screen.loader.effectSprites.burst);
				flash.setPosition(self.position);
				flash.color = Color.E;
				flash.keepAlive();
				flash.ZONE = GameConstants.ZONE_EFFECT;
				add(flash);
			}
		};

		applyMovement(def);
		setStartDelay(delay);
		addHandler(new Handler() {
			@Override
			public final void run4() {
				// Only when the slot 1 flag is set does the ship queue five chain rounds,
				// separated by pauses of 5.
				if (fullPower) {
					self.beginSequence();
					for (int i = 0; i < 5; i++) {
						self.addAction(self.timeline.tasks.run(chainTask));
						self.pause(5);
					}
					self.endSequence();
				}
				ShotBullet part;
				// The four parts share the same fade and grow-in timing. The body and outer ring
				// rotate by +90 and the inner and middle rings by -90, each with its own constant
				// turn rate.
				part = new ShotBullet(screen, stage, screen.loader.sprites.body, Palettes.BOSS, 1.f, false);
				part.setPosition(self.position);
				part.scheduleFade(lifetime, delay, Interpolation.s);
				part.growIn(delay, 30, Interpolation.q);
				stage.add(self.actions.basic.spawn(part));
				part.addAction(self.actions.motion.rotateBy(part, 90, delay, Interpolation.s));
				part.addAction(self.actions.motion.turn(part, 0.5f, 0));

				part = new ShotBullet(screen, stage, screen.loader.sprites.innerRing, Palettes.BOSS, 0.1f, false);
				part.setPosition(self.position);
				part.scheduleFade(lifetime, delay, Interpolation.s);
				part.growIn(delay, 30, Interpolation.q);
				stage.add(self.actions.basic.spawn(part));
				part.addAction(self.actions.motion.rotateBy(part, -90, delay, Interpolation.s));
				part.addAction(self.actions.motion.turn(part, -0.2f, 0));

				part = new ShotBullet(screen, stage, screen.loader.sprites.middleRing, Palettes.BOSS, 0.1f, false);
				part.setPosition(self.position);
				part.scheduleFade(lifetime, delay, Interpolation.s);
				part.growIn(delay, 30, Interpolation.q);
				stage.add(self.actions.basic.spawn(part));
				part.addAction(self.actions.motion.rotateBy(part, -90, delay, Interpolation.s));
				part.addAction(self.actions.motion.turn(part, -0.2f, 0));

				part = new ShotBullet(screen, stage, screen.loader.sprites.outerRing, Palettes.BOSS, 0.1f, false);
				part.setPosition(self.position);
				part.scheduleFade(lifetime, delay, Interpolation.s);
				part.growIn(delay, 30, Interpolation.q);
				stage.add(self.actions.basic.spawn(part));
				part.addAction(self.actions.motion.rotateBy(part, 90, delay, Interpolation.s));
				part.addAction(self.actions.motion.turn(part, 0.2f, 0));

				// The orbiting bullet passes sparkListener to the path motion. Its separate
				// sequence removes it after a pause of delay frames.
				Bullet2 algo = screen.scoreBoard.spawn(screen, stage);
				algo.setPosition(self.position);
				algo.addAction(self.actions.motion.moveAlong(algo, GameConstants.PATH_ORBIT, 0.f, lifetime / 2.f,
						2, sparkListener, delay, Interpolation.s));
				algo.beginSequence();
				algo.pause(delay);
				algo.addAction(self.timeline.tasks.remove(algo));
				algo.endSequence();
				stage.add(self.actions.basic.spawn(algo));

				self.resetMotion();
				self.addAction(self.actions.sounds.playSound(stage, screen.loader.audio.effects.charge));
				self.addAction(self.actions.effects.rotate(self, 360, 30, Interpolation.a));

				stage.add(self.actions.basic.spawn(new TrailBullet(screen, stage, self,
						Palettes.BOSS.glow, 0.7f, lifetime, delay)));

				self.addAction(self.actions.effects.flash(self, Color.G, Interpolation.d, 20, 2));
				self.addAction(self.actions.basic.run(flashTask));
			}
		});

		final LaserShot.LaserParams p3 = new LaserShot.LaserParams();
		p3.width = 4.f;
		p3.color = Colors.yellow;
		p3.zone = GameConstants.ZONE_LASER;
		p3.fadeFrames = 3;
		p3.startOffset = 0;
		p3.opacity = 0.4f;

		final LaserShot.LaserParams p4 = new LaserShot.LaserParams();
		p4.width = 1.f;
		p4.color = Colors.slateBlue;
		p4.zone = GameConstants.ZONE_GLOW;
		p4.fadeFrames = 3;
		p4.startOffset = 0;
		p4.opacity = 0.7f;
		p4.lifetime = 60;
		p4.collidable = false;

		// spreadTask later iterates over every volley added here by volleyTask.
		TimedSet fired = new TimedSet();
		// Volleys are spread across one ShotVolley interval by integer division. For example,
		// speed 0 gives 3 volleys 20 frames apart, and speed 4 gives 7 volleys 8 frames apart.
		int volleys = 3 + speed;
		final TimedSet fired2 = fired;

		PooledItem volleyTask = new PooledItem() {
			@Override
			public final void init() {
				ShotVolley v = new ShotVolley(screen, stage);
				v.keepAlive();
				v.setOwner(self);
				v.setOffset(70, 0);
				v.launch();
				add(v);
				fired2.add(v);
			}
		};

		beginSequence();
		for (int i = 0; i < volleys; i++) {
			addAction(timeline.tasks.run(volleyTask));
			pause(ShotVolley.interval / volleys);
		}
		endSequence();

		// Each run fires two yellow lasers from every recorded orb, at angles chosen by
		// spreadAngle, and plays one shot sound per run rather than per laser.
		PooledItem spreadTask = new PooledItem() {
			private int count = 2;
			@Override
			public final void init() {
				LaserShot laser;

				for (Bullet2 b : fired2) {
					for (int i = 0; i < 2; i++) {
						laser = screen.lasers.spread(screen, stage).create(p3);
						laser.setAngle(GameUtils.spreadAngle(2, i, 7, 90, true, Interpolation.a));
						laser.setPosition(b.position);
						laser.addAction(self.actions.motion.grow(laser, 35, 35, AngleCache.DEFAULT, 10, Interpolation.a));
						add(laser);
					}
				}

				screen.loader.audio.effects.shot.play(stage.audioSource);
			}
		};
		// spreadTask runs three times with short pauses of 2, 1 and 1 between the runs.
		beginParallel();
		pause(2);
		addAction(timeline.tasks.run(spreadTask));
		pause(1);
		addAction(timeline.tasks.run(spreadTask));
		pause(1);
		addAction(timeline.tasks.run(spreadTask));
		endParallel();

		// Three stacked lasers narrow with i: widths 18, 16 and 14, growing to 35, 33 and 31. They
		// are placed 10 units along the second position coordinate from the ship.
		PooledItem fanTask = new PooledItem() {
			@Override
			public final void init() {
				LaserShot laser;

				for (int i = 0; i < 3; i++) {
					p4.width = 18 - 2 * i;
					laser = screen.lasers.burst(screen, stage).create(p4);
					laser.placeAt(self.position.a, self.position.b + 10);
					laser.addAction(self.actions.motion.grow(laser, 35 - 2 * i, 35 - 2 * i,
							AngleCache.DEFAULT, 10, Interpolation.a));
					add(laser);
				}

				screen.loader.audio.effects.shot.play(stage.audioSource);
			}
		};
		beginParallel();
		pause(30);
		addAction(timeline.tasks.run(fanTask));
		endParallel();

		setInvincible(false);
		setVisible(assets.hud.spellBanner, false);
		setFlag(stage.unusedCounter, false);
		startAttack();
		showTitle();
		// On finish, the ship stops acting and being hit and clears its bullets before the shake
		// and removal.
		setOnFinish(new Callback() {
			@Override
			public final void onFinish(EnemyBase e) {
				stage.freezeFrames = 4;
				self.setActive(false);
				self.hittable = false;
				self.clearBullets();
				screen.loader.audio.effects.finish.play(stage.audioSource);
				stage.add(self.actions.camera.shake(stage, 30, 15));
				self.addAction(self.actions.basic.remove(self));
			}
		});
	}
}
