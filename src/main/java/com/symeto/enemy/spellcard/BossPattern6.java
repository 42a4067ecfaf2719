package com.symeto.enemy.spellcard;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;

/**
 * On each spawn(), creates a hidden emitter that follows the boss and turns 360 degrees over 60
 * frames, with count sub-emitters spaced evenly from a random angle. Each sub-emitter fires the
 * wrapped pattern every interval frames while spreading out to 200 over 60 frames, and it finishes
 * after a 60-frame wait. Each spawn() therefore gives a short, spinning spray burst.
 */
final class BossPattern6 extends PooledItem {

	private SpellCardBoss owner;
	private GameScreen world;
	private GameStage stage;
	private Interpolation rotation;
	private int count;
	private PooledTask pattern;
	/**
	 * Comes from the constructor's bulletCount argument and is the firing period given to
	 * firing.every.
	 */
	private int interval;
	private Interpolation expansion;

	BossPattern6(SpellCardBoss owner, GameScreen world, GameStage stage, Interpolation rotor, int countIn, PooledTask pattern,
			int bulletCount, Interpolation rotor2) {
		this.owner = owner;
		this.world = world;
		this.stage = stage;
		this.rotation = rotor;
		this.count = countIn;
		this.pattern = pattern;
		this.interval = bulletCount;
		this.expansion = rotor2;
	}

	@Override
	public void spawn() {
		Bullet2 attack = world.emitters.obtain(world, stage);
		attack.attachTo(owner);
		
		attack.hide();
		attack.add(owner.behaviors.movement.follow(attack));
		attack.add(owner.behaviors.movement.rotate(attack, 360f, 60, rotation));
		
		add(attack);

		float angle = world.random.range(0, 360);

		for (int i = 0; i < count; i++) {

			Bullet2 sequence = world.emitters.obtain(world, stage);

			sequence.setAngle(angle);

			sequence.attachTo(attack);
			
			// Across the 60-frame wait before finish, this comes to about 60 / interval firings,
			// for example 30 with interval 2.
			sequence.add(owner.behaviors.firing.every(sequence, pattern, interval));

			sequence.add(owner.behaviors.movement.spread(sequence, 0, 200, 60, expansion));

			sequence.beginParallel();
			sequence.pause(60);
			
			sequence.add(owner.actions.patterns.finish(sequence));

			sequence.endParallel();
			
			// The sub-emitters are registered with the boss; the top emitter is only added to this
			// item.
			owner.register(sequence);

			add(sequence);

			// With count 3 the sub-emitters sit 120 degrees apart.
			angle += 360f / count;

		}
	}

}
