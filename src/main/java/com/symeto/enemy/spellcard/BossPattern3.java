/*
 * On each spawn(), creates emitterCount hidden, rotating emitters on the boss, each carrying a
 * ring of laserCount lasers. Ring i spreads to radius 50 + 50·i, starts its script 5·i frames late
 * and pushes its lasers out by 500 + 100·i, so outer rings trail inner ones. Each laser's timeline
 * is in BossPattern3Inner, which reads owner, laserConfig, color and trigger from this instance.
 * The first ring drives trigger, which the third card's scheduler in SpellCardBoss waits on.
 */
package com.symeto.enemy.spellcard;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

final class BossPattern3 extends PooledItem {

	final LaserShot.LaserParams laserConfig; final SpellCardBoss owner;

	private GameScreen world;

	private int emitterCount;

	private GameStage stage;

	private int laserCount;

	final BooleanState trigger; final ColorScheme color;

	BossPattern3(SpellCardBoss owner, GameScreen world, int laserBulletCount, GameStage stage, int laserCount,
			LaserShot.LaserParams laserPlan, ColorScheme color, BooleanState trigger) {
		this.owner = owner;
		this.world = world;
		// Called laserBulletCount at the call site; here it is the number of rings.
		this.emitterCount = laserBulletCount;
		this.stage = stage;
		this.laserCount = laserCount;
		this.laserConfig = laserPlan;
		this.color = color;
		this.trigger = trigger;
	}

	private int duration = 300;

	@Override
	public void spawn() {
		float angle = world.random.range(0, 360);

		for (int i = 0; i < emitterCount; i++) {
			
			Bullet2 attack = world.emitters.obtain(world, stage);
			attack.attachTo(owner);
			attack.hide();
			
			attack.add(owner.behaviors.movement.follow(attack));
			// Each emitter spins at 0.3 and also rotates a full turn over 60 + 5·i frames, so
			// later rings finish their turn later.
			attack.add(owner.behaviors.movement.spin(attack, 0.3f, 0));
			
			int unitDelay = i * 5;
			
			attack.add(owner.behaviors.movement.rotate(attack, 360f, 60 + unitDelay, Interpolation.f));

			this.add(attack);
			
			for (int j = 0; j < laserCount; j++) {
				
				LaserShot laser = world.lasers.obtain(world, stage).build(laserConfig);
				laser.attachTo(attack);
				laser.layer = GameConstants.LASER_LAYER;
				laser.applyLayer();
				laser.setAngle(angle);

				// Ring 0 spreads to 50, ring 1 to 100, and so on.
				laser.add(owner.behaviors.movement.spread(laser, 0, 50 + (i * 50), 60, Interpolation.f));
				
				laser.beginParallel();
				// Ring i waits 5·i frames before its script starts.
				laser.pause(unitDelay);
				
				// The script gets distance 500 + 100·i: 500 for ring 0 and 700 for ring 2.
				laser.add(owner.actions.motion.script(laser, new BossPattern3Inner(this, laser, 500 + 100 * i, i)));
				
				laser.endParallel();
				
				this.add(laser);
				
				// With laserCount 8 the lasers sit 45 degrees apart. After a ring the angle has
				// gone a full turn plus 22.5, so each ring is turned half a gap from the previous
				// one.
				angle += 360f / laserCount;
				
			}
			// offset the next ring by half a gap
			angle += 360f / (laserCount << 1);
		}	
	}

}
