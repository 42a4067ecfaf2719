/*
 * Builds a ScatterSpell's attack. Running it defines one volley task and queues it three times
 * inside a loop on the spell: 5 frames apart, then a 30-frame pause before the loop closes. Each
 * volley fires count aimed shots spread across 90 degrees around the scene factory's angle for the
 * spell, then spawns one muzzle flash.
 */
package com.symeto.spell.burst;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.style.AccelMode;
import com.symeto.effects.AimedShot;

public final class ScatterLauncher implements Runnable {
	public ScatterLauncher(ScatterSpell spell, AimedShot.AimedParams params) {
		this.spell = spell;
		this.params = params;
	}
	final ScatterSpell spell; 
	final AimedShot.AimedParams params;

	@Override
	public final void run() {
		SpawnTask volley = new SpawnTask() {
			// The same task object is queued three times, so count is shared; with 3, each volley
			// spreads shots 0, 1 and 2 over the 90-degree arc.
			private int count = 3;

			@Override
			public final void execute() {
				for (int i = 0; i < count; i++) {
					AimedShot b = spell.screen.shotFactory.create(spell.screen, spell.stage).fire(params);
					Vector2 velocity = new Vector2(1.0F, 0.0F);

					velocity.d(GameUtils.spreadAngle(count, i, 90.0F, spell.screen.sceneFactory.angleTo(spell), true, Interpolation.a));
					b.setDirection(velocity);
					b.setOrigin(spell.position);
					b.addAction(spell.patterns.motion.accelerate(b, 10.0F, 5.0F, AccelMode.LINEAR, 30, Interpolation.f));

					spawn(b);
				}

				spawn(spell.screen.effects.flashes.muzzle.create(spell.screen, spell.stage, spell, params.palette, spell.screen.loader.sounds.enemy.shot));
			}
		};

		spell.beginLoop();
		spell.addAction(spell.spawns.control.run(volley));
		spell.pauseFrames(5);
		spell.addAction(spell.spawns.control.run(volley));
		spell.pauseFrames(5);
		spell.addAction(spell.spawns.control.run(volley));
		spell.pauseFrames(30);
		spell.endLoop();
	}
}
