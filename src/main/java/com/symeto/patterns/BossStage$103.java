/*
 * Builds a spawner under the stage aimed with AngleCache.PLAYER. It then queues a timeline on the
 * stage: a 50-frame wait, the spawn, another 50-frame wait, an effect sequence running callback,
 * and fifty creations of item. The waits sit between actions in the order they are added.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.bullet2.SpawnBullet;

final class BossStage$103 implements Runnable {
	private BossStage stage;
	private GameScreen screen;
	private GameStage gameStage;
	private SpawnBullet.Params spawnParams;
	private Runnable callback;
	private PooledItem item;
	
	BossStage$103(BossStage stage, GameScreen screen, GameStage gameStage, SpawnBullet.Params spawnParams, Runnable callback, PooledItem item) {
		this.stage = stage;
		this.screen = screen;
		this.gameStage = gameStage;
		this.spawnParams = spawnParams;
		this.callback = callback;
		this.item = item;
	}
	
	@Override
	public final void run() {
		SpawnBullet object = new SpawnBullet(screen, gameStage, spawnParams);
		object.setParent(stage);
		object.activate();
		object.setAim(AngleCache.PLAYER);
		stage.waitFrames(50);
		stage.addAction(stage.factories.sequences.spawn(object));
		stage.waitFrames(50);
		stage.addAction(stage.factories.effectFactory.sequence(stage, callback));
		// The do-while with ++i < 50 runs exactly 50 times, giving 100 frames of spacing in all.
		int i = 0; do {
			stage.addAction(stage.factories.sequences.create(item));
			stage.waitFrames(2);
		} while(++i < 50);
	}
}
