/*
 * Runs the charge-and-burst cut-in on the boss's bullets, with one timeline per bullet, and holds
 * off the boss's regular fire through the shared BooleanState.
 */
package com.symeto.boss6;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.events.Handler;
import com.symeto.GameScreen;

final class BossEnemyCutin extends Handler {

	private BossEnemy owner;

	private BooleanState inputFlag;
	private PooledTask glow;
	private PooledTask flare;
	private GameStage stage;
	private GameScreen game;
	private PooledTask burst;

	BossEnemyCutin(BossEnemy owner, BooleanState inputFlag, PooledTask star,
			PooledTask glow, GameStage stage, GameScreen g, PooledTask burst) {
		this.owner = owner;
		this.inputFlag = inputFlag;
		this.glow = star;
		this.flare = glow;
		this.stage = stage;
		this.game = g;
		this.burst = burst;
	}

	@Override
	public final void execute() {
		for(int i = 0 ; i < owner.bullets.b ; i++) {
			BossBullet curr = owner.bullets.a(i);
			
			// This is disabled on every pass, and only the last bullet's timeline turns it back
			// on, so fire stays off until that final set action runs.
			inputFlag.setEnabled(false);
			curr.resetTimeline();
			// Staggers each bullet by 5 per index (5i + 15 + 6). With 3 bullets, the bursts come
			// at 21, 26 and 31 after execute.
			curr.delay(i*5);
			curr.addAction(owner.queue.effects.flash(curr, com.badlogic.gdx.graphics.Color.t, com.badlogic.gdx.math.Interpolation.d, 20, 2));
			// The first spawnOn dispatches the BossEnemyGlow flash and the second dispatches the
			// BossEnemyFlare pair, as BossEnemy passed them in.
			curr.addAction(owner.queue.tasks.spawnOn(curr, this.glow));
			curr.delay(15);
			curr.addAction(owner.queue.tasks.spawnOn(curr, this.flare));
			curr.addAction(owner.queue.effects.stopFlash(curr));
			curr.delay(6);
			curr.addAction(owner.queue.effects.flash(curr, com.badlogic.gdx.graphics.Color.t, com.badlogic.gdx.math.Interpolation.d, 20, 2));
			curr.addAction(owner.queue.cues.schedule(stage, game.assets.audio.effects.charge));
			curr.addAction(owner.queue.tasks.spawnOn(curr, this.burst));
			// The last bullet re-enables firing once its sequence is done
			if(i == owner.bullets.b-1) curr.addAction(owner.queue.flags.set(inputFlag, true));
			curr.playTimeline();
		}
	}

}
