/*
 * A Runnable that launches one bomb of a chosen type from the boss's body position to a fixed
 * target point. It then queues a follow action on the boss for that bomb. LaserBombSpawner builds
 * one per run with a fresh target vector.
 */
package com.symeto.magicbomb;

import com.badlogic.gdx.math.Vector2;
import com.symeto.enemy.attack.bomb.MagicBomb;

final class LaserBombLaunch implements Runnable {
	private LaserBombSpawner owner;
	private BombPatterns.BombType type;
	private Vector2 target;
	
	LaserBombLaunch(LaserBombSpawner Instance, BombPatterns.BombType type0, Vector2 target0) {
		this.owner = Instance;
		type = type0;
		this.target = target0;
	}
	
@Override
public final void run() {
	MagicBomb laseroid = new MagicBomb(owner.screen, owner.stage);
	MagicBomb.Settings params = new MagicBomb.Settings(owner.patterns.settingsFor(type));
	params.from = owner.boss.getBody().position;//出發位置
	// target is used as given and not copied; LaserBombSpawner creates a new vector on every run,
	// so targets are not shared between launches.
	params.to = this.target;//抵達位置
	params.owner = owner.boss;
	params.pattern = owner.patterns.patternFor(owner.stage, this.type, laseroid);

	laseroid.launch(params, null);
	owner.boss.queue(owner.boss.actions.tasks.follow(laseroid));
}
}
