/*
 * Spawn task that fires one shot from its launcher's spell using the launcher's parameters. It
 * sets the shot's direction from a unit vector adjusted by the scene factory's angle for the spell
 * and places the shot at the spell's position. It then spawns the shot and a muzzle flash in the
 * shot palette with the enemy shot sound.
 */
package com.symeto.spell.burst;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.style.AccelMode;
import com.symeto.SymeTo.bullet.Bullet;

final class BurstShot extends SpawnTask {
	BurstShot(BurstLauncher owner) {
		this.owner = owner;
	}
	private BurstLauncher owner;

	@Override
	public final void execute() {
		Bullet b = owner.spell.screen.shotFactory.create(owner.spell.screen, owner.spell.stage).fire(owner.params);
		Vector2 offset = new Vector2(1.0F, 0.0F);
		
		offset.d(owner.spell.screen.sceneFactory.angleTo(owner.spell));
		b.setDirection(offset);
		b.setOrigin(owner.spell.position);
		// ScatterLauncher's volley uses the same accelerate arguments (10, 5, LINEAR, 30), so
		// shots from both spells move alike.
		b.addAction(owner.spell.patterns.motion.accelerate(b, 10.0F, 5.0F, AccelMode.LINEAR, 30, Interpolation.f));
		spawn(b);
		
		spawn(owner.spell.screen.effects.flashes.muzzle.create(owner.spell.screen, owner.spell.stage, owner.spell, owner.params.palette, owner.spell.screen.loader.sounds.enemy.shot));
	}
}
