/*
 * Spell pattern run by the cut-in: twenty rounds, each making one lead laser and two followers
 * attached to it, all children of the boss's runner and all on the same timed wait, fade and kill
 * script. The lead is placed by Points.scatter from two seeds picked at construction and drifts
 * along a random angle. The followers pass the round index to scatter, and one of them turns a
 * full circle during the hold.
 */
package com.symeto.script.boss;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.Utils.Points;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.shot.pattern.LaserShot.LaserParams;

final class LaserWaveTask extends PooledItem {
	private WaveBoss owner;
	private GameScreen screen;
	private GameStage stage;
	private CharacterDef spawnData;
	private int spawnY;
	private Vector2 v = new Vector2();
	private int seed$,
	            seed$$;
	private LaserParams shot$, shot$$;

	LaserWaveTask(final WaveBoss owner, final GameScreen screen, final LaserParams shot$, final LaserParams shot$$, final GameStage stage, final CharacterDef spawnData, final int r) {
		this.owner = owner;
		this.screen = screen;
		this.shot$ = shot$;
		this.shot$$ = shot$$;
		this.stage = stage;
		this.spawnData = spawnData;
		this.spawnY = r;
		// Both seeds are drawn once here, so only a new task instance starts from different seeds.
		this.seed$ = screen.random.nextInt(0, 3000000);
		this.seed$$ = screen.random.nextInt(0, 3000000);
	}

	@Override
	public final void init() {
		for (int i = 0; i < 20; i += 1) {
			final float theta = this.screen.random.nextFloat(30, 40);
			// Both params objects are shared and rewritten each round, so the three lasers of one
			// round get the same speed, between 30 and 40.
			this.shot$.speed = theta;
			this.shot$$.speed = theta;
			final LaserShot lead;
			{
				LaserShot laser = this.screen.hudState.createLead(this.screen, this.stage).apply(this.shot$);
				laser.cullOffscreen = false;
				Points.scatter(this.stage.body.center, this.v, this.seed$, this.seed$$);
				laser.setPosition(this.v);
				Rotation rot = AngleCache.fromDegrees(this.screen.random.nextInt(0, 360));
				laser.beginSequence();
				laser.addAction(owner.bulletActions.motion.drift(laser, 0.2f, rot));
				laser.delay(10);
				// spawnY must exceed 15; with spawnY 100 the hold is 85 after the initial 10,
				// followed by a 15 unit fade and 15 more units before the kill.
				laser.delay(this.spawnY-15);
				laser.addAction(owner.bulletActions.visual.fadeTo(laser, 0, 15, Interpolation.e));
				laser.delay(15);
				laser.addAction(owner.bulletActions.lifecycle.kill(laser));
				laser.endSequence();
				this.register(laser);
				owner.runner.addChild(laser);
				laser.activate();
				lead = laser;
			} {
				LaserShot laser = this.screen.hudState.createFollower(this.screen, this.stage).apply(this.shot$$);
				laser.cullOffscreen = false;
				Points.scatter(this.stage.body.center, this.v, i, this.seed$$);
				laser.beginSequence();
				laser.delay(10);
				laser.delay(this.spawnY-15);
				laser.addAction(owner.bulletActions.visual.fadeTo(laser, 0, 15, Interpolation.e));
				laser.delay(15);
				laser.addAction(owner.bulletActions.lifecycle.kill(laser));
				laser.endSequence();
				this.register(laser);
				owner.runner.addChild(laser);
				laser.activate();
				laser.attachTo(lead);
			} {
				LaserShot laser = this.screen.hudState.createFollower(this.screen, this.stage).apply(this.shot$);
				laser.cullOffscreen = false;
				Points.scatter(this.stage.body.center, this.v, i, this.seed$$);
				laser.beginSequence();
				laser.delay(10);
				// The turn spans spawnY-15, the same length as the hold that follows it.
				laser.addAction(owner.bulletActions.motion.rotateBy(laser, 360, this.spawnY-15, Interpolation.a));
				laser.delay(this.spawnY-15);
				laser.addAction(owner.bulletActions.visual.fadeTo(laser, 0, 15, Interpolation.e));
				laser.delay(15);
				laser.addAction(owner.bulletActions.lifecycle.kill(laser));
				laser.endSequence();
				this.register(laser);
				owner.runner.addChild(laser);
				laser.activate();
				laser.attachTo(lead);
			}
			// Changes the first seed for the next round's lead.
			this.seed$ += 1;
			continue;
		}
	}
}
