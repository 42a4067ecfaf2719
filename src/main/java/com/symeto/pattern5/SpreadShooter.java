/*
 * Sets up a pooled enemy that fires turning aimed shots and reacts through event callbacks. The
 * panel's pool calls configure, which gives the enemy a circle pattern of radius 15, its life,
 * spread settings and a firing task. The task turns each bullet it is handed into an accelerating
 * aimed shot that switches to tracking after a 60-frame hold. A scheduled runnable holds the enemy
 * and then moves it with an accelerate and a brake motion. The event callbacks shake the screen,
 * and on the fifth difficulty entry only they fire a seven-shot ring.
 */
package com.symeto.pattern5;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.spell.shot.SpawnTables;

final  class SpreadShooter extends PatternEnemy {

	private int baseLife;
	
	SpreadShooter(GameScreen screen, GameStage stage) {
		super(screen, stage);
	}
	
	public void configure(final ColorScheme primary, final ColorScheme secondary) {
		setSpawnTable(SpawnTables.defaultSpawn);
		Circle circle = screen.shapes.circles.obtain(this) ;
		circle.radius = 15.0f;
		pattern = circle;
		
		clearPattern();
		setSpawnTable(assets.sprites.enemies.sweep);
		
		delayFrames(3.0f);
		turnAngle          = 20.0f;
		maxLife = baseLife = GameConstants.ENEMY_LIFE;
		enableSpread();
		hasFixedAim       = true ; 
		 resetSpread();
			clearShots();
	addAction(Colors.HIGHLIGHT, Interpolation.f);
			flushShots(); 
		
		// One params object serves every shot this task fires, so speed 12, the primary color and
		// the spread layer apply to all of them.
		final AimedShot.AimedParams params = new AimedShot.AimedParams();
		params.speed = 12.0f;
		params.color = primary.baseColor;
		params.layer = GameConstants.LAYER_SPREAD;
		  // Captured so that the anonymous task and callbacks can reach the enemy, since `this`
		  // inside them is the anonymous object.
		  final SpreadShooter self = this ;
		PooledTask _st    	= new PooledTask() {
			
			// Firing angle; turns by 20 degrees with each shot.
			private float angle = 90.0f;

			@Override public void dispatch(Bullet2 bullet) {
				
				// Bullets outside the play area return before angle advances, so the turn counts
				// only shots actually fired: 90, 110, 130 and so on.
				if (!self.stage.playArea.bounds.contains(bullet.position)) return ;
				final AimedShot shot = self.screen.aimedShots.get(self.screen, self.stage)
						.create(params);
				shot.setPosition(bullet.position);
				shot.setAngle(angle);
				shot.addMotion(self.commonActions.motions.accelerate(shot, 0.0f, 1.0f, AngleCache.ANGLE_90, 360, Interpolation.a));
				accept(shot);
				shot.beginSequence();
				shot.hold(60);
				
				shot.addMotion(self.effects.motions.track(shot));
				shot.endSequence();
				angle += 20.0f;

				accept(self.screen.particles.sparks.ring.spawn(self.screen, self.stage, bullet, primary.baseColor, self.screen.assets.effects.explosions.flash));
			}
		};
		setAngle(270.0f); 
		addShotTask();
		resetShots();
		addCallback(effects.repeaters.every(this, _st, 2));
		addCallback(effects.cleanup.attach((Bullet2) this)) ;
		addCallback(effects.triggers.schedule(this,  new Runnable() {
			
			@Override public void run() {
				self.hold(30); 
				self.addCallback(self.effects.motions.accelerate(self, 0.0f,10.0f,AngleCache.ANGLE_90, 30, Interpolation.a));
				self.addCallback(  self.effects.motions.brake(self, 100.0f ));
			}
		}));
		markLoop();
		endSequence();
		finishSetup();
		setAura(primary.baseColor, 200.0f);
        setFlag(assets.audio.explosion) ;
		setAccuracy(this.stage.accuracyLevel);
		addEvent(new EnemyBase.Callback() {
			
			@Override public void onEvent(EnemyBase enemy) {
				self.stage.bonusState = 2;
				self.setSuspended(false);
				self.screen.assets.effects.enemy.defeatCounter.play(self.stage.volume);
				self.stage.addAction(self.commonActions.screenShake.start(self.stage, 10.0f, 10));
				self.stage.addAction(  self.commonActions.deferred.wrap(self));
			}
		});
		// The ring burst is only enabled for the fifth difficulty entry.
		if(self.stage.pick(false, false, false, false, true)) addEvent(new EnemyBase.Callback() {
			
			@Override public void onEvent(EnemyBase enemy) {
				 // Built anew each time the event fires, then shared by the seven ring shots.
				 final AimedShot.AimedParams ringParams = new AimedShot.AimedParams();
				 ringParams.speed = 15.0f;
				 ringParams.color = secondary.baseColor;
				 ringParams.layer = GameConstants.LAYER_RING ; 
				 self.stage.addAction(self.commonActions.deferred.wrapItem(new PooledItem() {
					@Override public void init() {
						float angle = 270.0f ; 
				 for(int k =0; k < 7; k++){
					 AimedShot shot = self.screen.aimedShots.get(self.screen, self.stage)
								.create(ringParams);
						shot.setPosition(self.position);
						shot.setAngle(angle);
						shot.addMotion(self.commonActions.motions.accelerate(shot, 0.0f, 3.0f, AngleCache.ANGLE_90, 60, Interpolation.a));
					  
						 accept(shot);
					 // Seven shots spaced evenly over a full circle.
					 angle += 51.42857f;
				 }
				}}));
				 
			}
		});
		
	}

}
