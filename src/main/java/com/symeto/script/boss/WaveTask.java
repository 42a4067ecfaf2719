/*
 * Launches up to four WaveShooters, one per count step, each on its own root object that follows
 * the boss. Each shooter's head turns a full circle and pulses in size while the shooter slides to
 * an offset from its root. After the slide and a further wait, OnFinish adds the shooter to the
 * shared targets list and sets the flag.
 */
package com.symeto.script.boss;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.EntityList;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.patterns.wave.WaveShooter;

final class WaveTask extends PooledItem {
	private WaveBoss owner;
	private final int startDelay = 20, moveFrames = 30;
	final EntityList targets;
	final BooleanState flag;
	private int count;
	private GameScreen screen;
	private GameStage stage;

	WaveTask (final WaveBoss owner, final int count, final GameScreen screen, final GameStage stage, final EntityList targets, final BooleanState flag) {
		this.owner = owner;
		this.count = count;
		this.screen = screen;
		this.stage = stage;
		this.targets = targets;
		this.flag = flag;
	}

	@Override
	public final void init() {
		// count 1 gives only the first wave, while count 4 or more gives all four. The pairs
		// mirror each other: a ±360 turn with an offset of (±80, 0) or (±35, -60).
		if (this.count > 0)
			this.fireWave(this.spawnBullet(), 360, 80, 0);
		if (this.count >= 2)
			this.fireWave(this.spawnBullet(), -360, -80, 0);
		if (this.count >= 3)
			this.fireWave(this.spawnBullet(), 360, 35, -60);
		if (this.count >= 4)
			this.fireWave(this.spawnBullet(), -360, -35, -60);
	}

	private Bullet2 spawnBullet() {
		final Bullet2 root = this.screen.objects.spawnObject(this.screen, this.stage);
		root.cullOffscreen = false;
		root.setPosition(owner.position);
		// Each root trails the boss with factor 0.3 and is its child, so each wave's shooter stays
		// near the boss.
		root.addAction(owner.actions.motion.follow(root, owner, 0.3f));
		owner.addChild(root);
		root.spawn();
		this.register(root);
		return root;
	}

	private void fireWave(final Bullet2 root, final int speed, final int en, final int an) {
		final WaveShooter boss = new WaveShooter(this.screen, this.stage);
		boss.prepare();
		boss.attachTo(root);
		boss.setOffset(0, 15);
		{
			boss.head.beginSequence();
			boss.head.delay(20);
			boss.head.addAction(owner.bulletActions.motion.rotateBy(boss.head, speed, 30, Interpolation.f));
			boss.head.endSequence();
			boss.head.beginSequence();
			boss.head.delay(50);
			boss.head.addAction(owner.bulletActions.size.scaleTo(boss.head, 50, 20, Interpolation.a));
			boss.head.delay(20);
			boss.head.addAction(owner.bulletActions.size.reset(boss.head));
			boss.head.endSequence();
			boss.beginSequence();
			boss.delay(20);
			// en and an are the x and y of the slide; the third wave, for example, moves by (35,
			// -60) over 30.
			boss.addAction(owner.bulletActions.motion.moveBy(boss, en, an, 30, Interpolation.f));
			boss.delay(30);
			boss.addAction(owner.bulletActions.motion.invoke(boss, new OnFinish(this, boss), false));
			boss.endSequence();
		}
		boss.spawn();
		this.register(boss);
	}
}
