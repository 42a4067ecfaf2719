/*
 * Builds a player-controlled ship whose constructor sets up all its behavior in advance. A helper
 * Bullet2 anchored to the ship runs two optional hooks on each tick. A handler hides the ship,
 * spawns a 41-piece trail and then brings the ship back. Four looping spawners each return early
 * while a NotCondition over the shared BooleanState enabled is met; the handler clears enabled
 * when its sequence starts and sets it again at the end. Upgrade counts 0 and 1 and the check for
 * upgrade 2 decide shot counts, which spawners fire, the charge length and whether the alert
 * sequence is queued. A destroy listener and onRemoved take care of teardown.
 */
package com.symeto.characters.lancehero;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.Updater;
import com.symeto.SymeTo.Utils.conditions.NotCondition;
import com.symeto.SymeTo.conditions.CompositeCondition;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.events.Handler;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.spawn.ObjectSink;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.shot.pattern.LaserShot.Style;

public final class SpellCardBoss extends PlayerShip{
	/**
	 * Hooks that the helper bullet runs on each tick; tick skips any hook that is null.
	 */
	Runnable startHook, endHook;
	/**
	 * Helper bullet parented to the ship and attached at its position; the handler adds the charge
	 * entity to it as a child and queues the alert sequence on it, and onRemoved kills it.
	 */
	Bullet2 bulletHost;
	public SpellCardBoss(final GameScreen game, final GameStage stage, CharacterDef character, boolean animate) {
		super(game, stage, character, animate);
		initLife(1);
		setSpecialCost(character);
		restoreState();
		disposeCurrentScreen();
		initPosition(character);
		setPosition(character);
		autoRemove = false;
		setCharacter(character);
		moveSpeed(3.0F);
		hitRadius = 20.0F;
		texture = GameConstants.bossSprite;
		setColor(Colors.shipTint, character);
		// The upgrade levels are read once here and captured as final locals by the anonymous
		// classes below, so the patterns keep the levels the ship had when it was built.
		final int speedLevel = countUpgrade(0);
		final int spreadLevel = countUpgrade(1);
		final boolean hasShield = hasUpgrade(2);
		// Runs the shield hooks while it is updated
		bulletHost = new Bullet2(game, stage){
			@Override
			public final void tick(){
				if(startHook!=null)startHook.run();
				if(endHook!=null)endHook.run();
			}
		};
		bulletHost.setParent(this);
		bulletHost.autoRemove = false;
		bulletHost.activate();
		addAction(behaviors.anchors.attach(bulletHost, position, null, null));
		
		// enabled starts true; notCond is the view of it that every shot spawner polls, and cond
		// adds enabled to the ship's own condition list.
		final BooleanState enabled = new BooleanState(true);
		final NotCondition notCond = new NotCondition(enabled);
		addDuplicateSetup(character);
		CompositeCondition cond = new CompositeCondition();
		cond.addCondition(enabled);
		addCondition(cond);
		
		// Charge length passed to ChargeEntity and to the delays in the handler: spread level 0
		// gives 50 and level 2 gives 100.
		final int interval = spreadLevel*25+50;
		final Style p1;
		final Style p2;
		
		p1 = new Style();
		p1.size = 35.0F;
		p1.color = Colors.orbTint;
		p1.sprite = GameConstants.orbSprite;
		p1.layer = 4;
		p1.spin = 0.0F;
		p1.hitboxScale = 1.0F;
		p1.trailLength = 20;
		p1.destroyable = false;
		
		// p2 is built from p1, and the trail loop rewrites p2.size before it styles each segment.
		p2 = new Style(p1);
		
		// The ship and body coordinates are captured once, and the handler's hide and return
		// tweens use these fixed values.
		final float shipX = getX();
		final float shipY = getY();
		final float bodyX = getBody().getX();
		final float bodyY = getBody().getY();
		// A head shot followed by 40 shrinking segments
		final SpawnPattern trailPattern = new SpawnPattern(game, stage){
			@Override
			public final void apply(Bullet2 parent, ObjectSink sink){
				final LaserShot head = game.bullets.createTrailSegment(game, stage).withStyle(p1);
				head.grazeEnabled = false;
				head.autoRemove = false;
				head.trailTexture = GameConstants.trailSprite;
				head.setParent(parent);
				// Actions between beginSequence and endSequence run in order: a wait of 10, then
				// the updater that watches the ship.
				head.beginSequence();
				head.delay(10);
				// Removes the head once the ship is gone or defeated
				head.addAction(actions.tasks.attachUpdater(head, new Updater(){
					// The removed flag means the updater calls head.kill() at most once.
					private boolean removed = false;
					@Override
					public final void update(Bullet2 entity){
						if(!removed&&(GameUtils.isRemoved(SpellCardBoss.this)||SpellCardBoss.this.dead)){
							removed = true;
							head.kill();
						}
					}
				}, true));
				head.endSequence();
				sink.add(head);
				Bullet2 previous = head;
				// For segment i, size is Interpolation.a between 35 and 4 at t=(i+1)/40, so i=39
				// reaches t=1. The follow factor goes from 0.9 at i=0 to 0.7 at i=39.
				for(int i=0; i<40; i++){
					p2.size = Interpolation.a.apply(p1.size, 4.0F, (i+1)/40.0F);
					LaserShot segment = game.bullets.createTrailSegment(game, stage).withStyle(p2);
					segment.grazeEnabled = false;
					segment.autoRemove = false;
					segment.trailTexture = GameConstants.trailSprite;
					// Every segment starts at the head's position and then trails its predecessor
					// through follow.
					segment.placeAt(head.position);
					segment.addAction(behaviors.motion.follow(segment, previous, Interpolation.a.apply(0.9F, 0.7F, i/39.0F)));
					// setNext links each piece to the one after it, giving a chain head → segment
					// 0 → … → segment 39.
					previous.setNext(segment);
					sink.add(segment);
					previous = segment;
				}
			}
		};
		// Obtains a holder bullet, holds it with the motion behavior and parents it to the ship.
		// The holder is added to this item, and the trail is filled in under it with this item as
		// the sink.
		final PooledItem trailSpawner = new PooledItem(){
			@Override
			public final void execute(){
				Bullet2 holder = game.holders.obtain(game, stage);
				holder.addAction(SpellCardBoss.this.behaviors.motion.hold(holder));
				holder.setParent(SpellCardBoss.this);
				add(holder);
				trailPattern.apply(holder, this);
			}
		};
		addHandler(new Handler(){
			@Override
			public final void handle(){
				// The charge entity and the alert hooks exist only when upgrade 2 is present.
				if(hasShield){
					ManagedEntity charge = new ChargeEntity(game, stage, 10, interval);
					charge.placeAt(SpellCardBoss.this.position);
					SpellCardBoss.this.addAction(SpellCardBoss.this.behaviors.anchors.carry(charge));
					SpellCardBoss.this.bulletHost.addChild(charge);
					charge.activate();
					// Each hook fires only once
					final Runnable startHook = new Runnable(){
						private boolean fired = false;
						@Override
						public final void run(){
							if(!fired){
								fired = true;
								stage.setAlert(true);
								stage.alertLevel = 2;
							}
						}
					};
					final Runnable endHook = new Runnable(){
						private boolean fired = false;
						@Override
						public final void run(){
							if(!fired){
								fired = true;
								stage.setAlert(false);
							}
						}
					};
					// The alert rises 10 steps in and clears interval steps later. This matches
					// the ship's wait below of 9+1 steps plus interval; with interval 50, the
					// alert runs from 10 to 60.
					SpellCardBoss.this.bulletHost.beginSequence();
					SpellCardBoss.this.bulletHost.delay(10);
					SpellCardBoss.this.bulletHost.addAction(SpellCardBoss.this.actions.tasks.run(startHook));
					SpellCardBoss.this.bulletHost.delay(interval);
					SpellCardBoss.this.bulletHost.addAction(SpellCardBoss.this.actions.tasks.run(endHook));
					SpellCardBoss.this.bulletHost.endSequence();
				}
				// Clearing enabled first makes every shot spawner return early for the whole
				// sequence, until setFlag near its end restores it.
				enabled.set(false);
				// Ship sequence: spawn the trail, play the charge sound, stop running tweens, hide
				// the ship, turn its hitbox off, and tween ship and body using the captured x over
				// 10 steps.
				SpellCardBoss.this.beginSequence();
				SpellCardBoss.this.addAction(SpellCardBoss.this.actions.spawner.spawn(trailSpawner));
				SpellCardBoss.this.addAction(SpellCardBoss.this.actions.tasks.run(new Runnable(){
					@Override
					public final void run(){
						game.assets.audio.sfx.chargeSound.play(stage.sfxVolume);
					}
				}));
				SpellCardBoss.this.addAction(SpellCardBoss.this.actions.tweens.stop(SpellCardBoss.this));
				SpellCardBoss.this.addAction(SpellCardBoss.this.actions.visibility.apply(SpellCardBoss.this, false));
				SpellCardBoss.this.addAction(SpellCardBoss.this.actions.hitbox.enable(SpellCardBoss.this, false));
				SpellCardBoss.this.addAction(SpellCardBoss.this.actions.tweens.tween(SpellCardBoss.this, 0.0F, shipX, 10, Interpolation.t));
				SpellCardBoss.this.addAction(SpellCardBoss.this.actions.tweens.tween(SpellCardBoss.this.getBody(), 0.0F, bodyX, 10, Interpolation.t));
				// The flash spawns after 9 steps, one step before the 10-step tweens finish.
				SpellCardBoss.this.delay(9);
				SpellCardBoss.this.addAction(SpellCardBoss.this.actions.spawner.spawn(new PooledItem(){
					@Override
					public final void execute(){
						EffectActor flash = game.effects.create(game, stage, game.assets.textures.chargeFlash);
						flash.placeAt(SpellCardBoss.this.position);
						add(flash);
					}
				}));
				SpellCardBoss.this.delay(1);
				// The ship stays hidden for interval steps, then tweens back to the captured x and
				// y while tinting and playing the burst sound.
				SpellCardBoss.this.delay(interval);
				SpellCardBoss.this.addAction(SpellCardBoss.this.actions.tweens.tween(SpellCardBoss.this, shipY, shipX, 10, Interpolation.k_2));
				SpellCardBoss.this.addAction(SpellCardBoss.this.actions.tweens.tween(SpellCardBoss.this.getBody(), bodyY, bodyX, 10, Interpolation.j));
				SpellCardBoss.this.addAction(SpellCardBoss.this.actions.tweens.tint(SpellCardBoss.this, Color.a, Interpolation.d, 10, 2));
				SpellCardBoss.this.addAction(SpellCardBoss.this.actions.sounds.playAt(SpellCardBoss.this.emitter, game.assets.audio.sfx.burstSound));
				SpellCardBoss.this.delay(10);
				// After the 10-step return, tweens are reset and visibility and hitbox are turned
				// back on; enabled comes back one step later.
				SpellCardBoss.this.addAction(SpellCardBoss.this.actions.tweens.reset(SpellCardBoss.this));
				SpellCardBoss.this.addAction(SpellCardBoss.this.actions.visibility.apply(SpellCardBoss.this, true));
				SpellCardBoss.this.addAction(SpellCardBoss.this.actions.hitbox.enable(SpellCardBoss.this, true));
				SpellCardBoss.this.delay(1);
				SpellCardBoss.this.addAction(SpellCardBoss.this.actions.flags.setFlag(enabled, true));
				SpellCardBoss.this.endSequence();
			}
		});
		// p3, p5, p6 and p7 style the front, fan, swing and ring shots in that order.
		Style p5;
		Style p6;
		Style p7;
		Style p3 = new Style();
		p3.size = 5.0F;
		p3.color = Colors.orbTint;
		p3.sprite = GameConstants.bulletSprite;
		p3.layer = 4;
		p3.spin = 0.0F;
		p3.hitboxScale = 0.5F;
		
		p5 = new Style();
		p5.size = 4.0F;
		p5.color = Colors.shotTint;
		p5.sprite = GameConstants.bulletSprite;
		p5.layer = 4;
		p5.spin = 0.0F;
		p5.hitboxScale = 0.5F;
		
		p6 = new Style();
		p6.size = 6.0F;
		p6.color = Colors.shotTint;
		p6.sprite = GameConstants.bulletSprite;
		p6.layer = 3;
		p6.spin = 0.0F;
		p6.hitboxScale = 0.4F;
		
		p7 = new Style();
		p7.size = 10.0F;
		p7.color = Color.u;
		p7.sprite = GameConstants.bulletSprite;
		p7.layer = 3;
		p7.spin = 0.0F;
		p7.hitboxScale = 0.4F;
		
		final int speed = speedLevel;
		final NotCondition fCond = notCond;
		final Style frontStyle = p3;
		PooledItem frontShot = new PooledItem(){
			// Shot count is speed+3 capped at 5: level 0 gives 3, and level 2 or higher gives 5.
			private int count = Math.min(speed+3, 5);
			@Override
			public final void execute(){
				if(fCond.isMet())return;
				final Vector2 pos = SpellCardBoss.this.position;
				for(int i=0; i<count; i++){
					// Offsets cover a width of (count-1)*20: 3 shots span 40 units and 5 span 80.
					final float offset = GameUtils.spread(count, i, (count-1)*20, true, Interpolation.a);
					final LaserShot shot = game.bullets.createShot(game, stage).withStyle(frontStyle);
					shot.moveTo(pos.a+offset, pos.b);
					shot.addAction(SpellCardBoss.this.behaviors.motion.launch(shot, 35.0F, 35.0F, AngleCache.forward, 10, Interpolation.a));
					add(shot);
				}
				game.assets.audio.sfx.shotSound.play(stage.sfxVolume);
			}
		};
		// Each loop repeats a delay of 2 followed by a spawn; the item decides for itself whether
		// to fire.
		beginLoop();
		delay(2);
		addAction(actions.spawner.spawn(frontShot));
		endLoop();
		final Style fanStyle = p5;
		PooledItem fanShot = new PooledItem(){
			@Override
			public final void execute(){
				// The fan fires only from speed level 3 upward.
				if(speed<=2)return;
				if(fCond.isMet())return;
				final Vector2 pos = SpellCardBoss.this.position;
				for(int i=0; i<4; i++){
					// Four shots spread over 60 units sideways, each angled by spreadAround with
					// 45 around 90.
					final float offset = GameUtils.spread(4, i, 60.0F, true, Interpolation.a);
					final LaserShot shot = game.bullets.createShot(game, stage).withStyle(fanStyle);
					shot.setAngle(GameUtils.spreadAround(4, i, 45.0F, 90.0F, true, Interpolation.l));
					shot.moveTo(pos.a+offset, pos.b);
					shot.addAction(SpellCardBoss.this.behaviors.motion.launch(shot, 35.0F, 35.0F, AngleCache.forward, 10, Interpolation.a));
					add(shot);
				}
				game.assets.audio.sfx.shotSound.play(stage.sfxVolume);
			}
		};
		beginLoop();
		delay(2);
		addAction(actions.spawner.spawn(fanShot));
		endLoop();
		final Style swingStyle = p6;
		PooledItem swingShot = new PooledItem(){
			private int maxSwing = 80,stepTime=5,swing=80,swingStep=10,swingDelta=-10;
			@Override
			public final void execute(){
				// The swing shots fire only from speed level 4 upward.
				if(speed<=3)return;
				if(fCond.isMet())return;
				final Vector2 pos = SpellCardBoss.this.position;
				final LaserShot shot = game.bullets.createShot(game, stage).withStyle(swingStyle);
				shot.moveTo(pos.a, pos.b);
				shot.addAction(SpellCardBoss.this.behaviors.motion.launch(shot, 30.0F, 30.0F, AngleCache.forward, 10, Interpolation.a));
				add(shot);
				// The shot moves +swing, then -2·swing over twice the time, then +swing, so the
				// three moves add up to zero sideways. The mirrored twin uses the negated offsets.
				shot.beginGroup();
				shot.addAction(SpellCardBoss.this.actions.tasks.moveBy(shot, swing, 0.0F, stepTime, Interpolation.k_2));shot.delay(stepTime);
				shot.addAction(SpellCardBoss.this.actions.tasks.moveBy(shot, swing*-2, 0.0F, stepTime<<1, Interpolation.i_3));shot.delay(stepTime<<1);
				shot.addAction(SpellCardBoss.this.actions.tasks.moveBy(shot, swing, 0.0F, stepTime, Interpolation.j));shot.delay(stepTime);
				shot.endGroup();
				
				final LaserShot mirrored = game.bullets.createShot(game, stage).withStyle(swingStyle);
				mirrored.moveTo(pos.a, pos.b);
				mirrored.addAction(SpellCardBoss.this.behaviors.motion.launch(mirrored, 30.0F, 30.0F, AngleCache.forward, 10, Interpolation.a));
				add(mirrored);
				mirrored.beginGroup();
				mirrored.addAction(SpellCardBoss.this.actions.tasks.moveBy(mirrored, -swing, 0.0F, stepTime, Interpolation.k_2));mirrored.delay(stepTime);
				mirrored.addAction(SpellCardBoss.this.actions.tasks.moveBy(mirrored, swing*2, 0.0F, stepTime<<1, Interpolation.i_3));mirrored.delay(stepTime<<1);
				mirrored.addAction(SpellCardBoss.this.actions.tasks.moveBy(mirrored, -swing, 0.0F, stepTime, Interpolation.j));mirrored.delay(stepTime);
				mirrored.endGroup();
				
				game.assets.audio.sfx.shotSound.play(stage.sfxVolume);
				
				// Swing width bounces between -maxSwing and maxSwing
				swing+=swingDelta;
				// The direction flips after the step that reaches a bound: starting at 80 with
				// delta -10, swing runs 70, 60, … -80, then climbs back to 80.
				if(swing>=maxSwing){swingDelta=-swingStep;}
				else if(swing<=-maxSwing){swingDelta=swingStep;}
			}
		};
		beginLoop();
		delay(2);
		addAction(actions.spawner.spawn(swingShot));
		endLoop();
		final Style ringStyle = p7;
		PooledItem ringShot = new PooledItem(){
			// count and spread are set once when the item is created: level 0 gives 3 directions
			// across 15.
			private int count = speed+3;
			private int spread = count*5;
			@Override
			public final void execute(){
				if(fCond.isMet())return;
				// One jitter per volley, in -1..1, shifts every needle in the volley by the same
				// amount.
				final float jitter = game.random.range(-1.0F, 1.0F);
				for(int i=0; i<count; i++){
					// Five needles per direction. Size goes from 11 to 7 by Interpolation.k_2 at
					// j/4, and the first launch value is 25-2j: 25, 23, 21, 19, 17. ringStyle.size
					// is rewritten before each needle is styled.
					for(int j=0; j<5; j++){
						ringStyle.size = Interpolation.k_2.apply(11.0F, 7.0F, j/4.0F);
						final LaserShot needle = game.bullets.createNeedle(game, stage).withStyle(ringStyle);
						needle.setAngle(GameUtils.spreadAround(count, i, spread, 90.0F, true, Interpolation.a)+jitter);
						needle.placeAt(SpellCardBoss.this.position);
						needle.addAction(SpellCardBoss.this.behaviors.motion.launch(needle, 25-(j<<1), 25.0F, AngleCache.forward, 10, Interpolation.a));
						add(needle);
					}
				}
				game.assets.audio.sfx.shotSound.play(stage.sfxVolume);
			}
		};
		beginLoop();
		// The ring volley spawns every 10 steps, compared with every 2 for the other three
		// spawners.
		delay(10);
		addAction(actions.spawner.spawn(ringShot));
		endLoop();
		setEnabledFlag(false);
		setPaused(resources.textures.shipOverlay, false);
		setVisible(stage.background, false);
		resetAll();
		pauseAll();
		// On destruction the listener sets stage.gameState to 4, marks the ship dead and not
		// controllable, plays the death sound, shakes the camera 30 over 15, and detaches the
		// ship's anchor.
		addListener(new EnemyBase.Listener(){
			@Override
			public final void onDestroyed(EnemyBase enemy){
				stage.gameState = 4;
				SpellCardBoss.this.setAlive(false);
				SpellCardBoss.this.controllable = false;
				SpellCardBoss.this.die();
				game.assets.audio.sfx.deathSound.play(stage.sfxVolume);
				stage.addEffect(SpellCardBoss.this.behaviors.camera.shake(stage, 30.0F, 15));
				SpellCardBoss.this.addAction(SpellCardBoss.this.behaviors.anchors.detach(SpellCardBoss.this));
			}
		});
	}
	
	/**
	 * The helper bullet was built with autoRemove off, and it is killed here when the ship is
	 * removed.
	 */
	@Override
	public final void onRemoved(){
		bulletHost.kill();
	}

	/** The stage the ship's sounds are played on (its own stage). */
	private final com.symeto.SymeTo.debug.GameStage emitter = this.stage;
}
