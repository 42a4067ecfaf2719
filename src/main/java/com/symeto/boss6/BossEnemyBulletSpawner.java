/*
 * Creates the boss's bullet chain once, when the spawn task queued in BossEnemy's constructor
 * runs. The count is read from the shared IntState at that moment.
 */
package com.symeto.boss6;

import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class BossEnemyBulletSpawner extends PooledItem {

	private BossEnemy owner;

	private GameStage stage;
	private GameScreen game;
	private IntState count;
	private boolean flag;

	BossEnemyBulletSpawner(BossEnemy owner, IntState spawnCount, GameScreen g, GameStage stage, boolean upgraded) {
		this.owner = owner;
		this.count = spawnCount;
		this.game = g;
		this.stage = stage;
		this.flag = upgraded;
	}

	@Override
	public final void init() {
		// Each bullet follows the previous one, the first follows the boss
		Bullet lastBullet = owner;
		// A count of 0 spawns nothing and leaves owner.bullets untouched.
		for(int i = 0 ; i < count.value ; i++) {
			BossBullet bullet = new BossBullet(game, stage, flag);
			// Every bullet starts at the boss's position and is attached as its child; the follow
			// action with 70 then draws it after lastBullet.
			bullet.setPosition(owner.position);
			owner.attachChild(bullet);
			bullet.addAction(owner.actions.movement.follow(bullet, lastBullet, 70));
			add(bullet);
			owner.bullets.a(bullet);
			lastBullet = bullet;
		}
	}

}
