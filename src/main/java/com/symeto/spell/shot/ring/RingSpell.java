/*
 * Defines a spell card that neither collides nor takes damage; its constructor takes its looks
 * (glow, pulse, orbit, overlay) from the stage and builds its attack. ringTask accumulates points
 * along the stage outline and spawns one timed flash effect per whole point; each flash spawns a
 * Pellet through the pellet handler before removing itself. An ActionSequence runs the launcher
 * three times, with delays of 100, 100 and 300, and the card's timeline plays it.
 */
package com.symeto.spell.shot.ring;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.ActionSchedule;
import com.symeto.SymeTo.Utils.ActionSequence;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anim.Pulse;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.entities.Effect;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.entity.task.EntityHandler;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.stage.Playfield;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.Colors.Palette;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.actor.shot.common.Pellet;

public final class RingSpell extends SpellCardAttack {
	private int spriteIndex;

	public RingSpell(GameScreen g, GameStage s) {
		super(g, s);
		Circle shape = g.gameStateLoader.shapeFactory.create(this);
		shape.radius = 15.0F;
		hitShape = shape;

		clearPattern();
		clearTimers();
		setPhase(resources.animations.enemies.ring);
		setSpeed(5.0F);
		offsetY = 40.0F;

		spriteIndex = GameConstants.SPRITE_bubble;
		spriteId = spriteIndex;
		collidable = false;
		enabled = true;

		if (s.auraEnabled) {
			setGlow(Palette.BASE, 40.0F);
		}
		pulse(40.0F, s.pulseStrength, Pulse.SMOOTH, 5.0F);
		if (s.orbitTexture != null) {
			setupOrbit(s.orbitTexture, 30.0F);
			finishOrbit();
		}
		if (s.overlay != null) {
			moveLinear(s.overlay, s.overlayMode);
			finishOrbit();
		}

		turn(Palette.BASE, Interpolation.f);

		setupRender();

		applyPreset(s.presets.ring);

		damageable = false;

		RingSpell self = this;
		
		// Called by each flash's invoke action; it spawns a medium default Pellet at the flash's
		// position.
		EntityHandler pellet = new EntityHandler() {
			@Override
			public void handle(Bullet2 d) {
				Pellet e = new Pellet(g, s, Pellet.Size.MEDIUM, Pellet.Kind.DEFAULT);
				e.setOrigin(d.position);
				spawn(e);
			}
		};

		// Points added per execution equal the perimeter times 80, divided by Playfield.UNIT and
		// then by 60; a perimeter of 3 UNIT gives 3*80/60 = 4.
		float pointsPerTick = s.area.perimeter * 80.0F / Playfield.UNIT / 60.0F;

		final RingSpell boss = self;
		final GameScreen game = g;
		final GameStage level = s;
		SpawnTask ringTask = new SpawnTask() {
			private final Vector2 position = new Vector2();
			private final int seed = game.random.nextInt(0, 1000000);
			private int index = 0;
			private float accumulator = 0;

			@Override
			public void execute() {
				accumulator += pointsPerTick;

				// one flash per whole point accumulated along the outline
				while (accumulator > 1) {
					accumulator -= 1;
					
					GameUtils.pointOnPath(level.outline.path, position, index, seed);
					
					Effect bullet = new Effect(game, level);
					
					// The flash starts 20 units off the path point, then moveTo carries it onto
					// the point over 40 frames while it rotates 90 degrees.
					bullet.setPosition(position.a, position.b - 20.0F);
					bullet.setSprite(game.loader.effects.flash);
					bullet.setWidth(80.0F);
					bullet.setHeight(80.0F);
					bullet.spriteId = GameConstants.SPRITE_flash;
					bullet.setColor(Color.A);
					bullet.setAlpha(0.0F);
					bullet.setupRenderLayer();
	
					bullet.addAction(boss.spawns.movement.moveTo(bullet, position.a, position.b, 40, Interpolation.f));
					bullet.addAction(boss.spawns.movement.rotateBy(bullet, 90.0F, 40, Interpolation.f));
	
					// Fade to 0.8 over 20 frames and pause 60; then recolor, fade to full and grow
					// to 100 over 3 frames each; pause 6, spawn the pellet, stop, fade out, pause
					// 30 and remove.
					bullet.addAction(boss.spawns.appearance.fadeTo((Bullet2) bullet, 0.8F, 20, Interpolation.a));
					bullet.pauseFrames(60);
					bullet.addAction(boss.spawns.appearance.colorTo(bullet, Color.a, 3, Interpolation.a));
					bullet.addAction(boss.spawns.appearance.fadeTo((Bullet2) bullet, 1.0F, 3, Interpolation.a));
	
					bullet.addAction(boss.spawns.appearance.resizeTo(bullet, 100.0F, 100.0F, 3, Interpolation.a));
					bullet.pauseFrames(6);
					bullet.addAction(boss.spawns.control.invoke(bullet, pellet));
					bullet.addAction(boss.spawns.movement.stop(bullet));
					bullet.addAction(boss.spawns.appearance.fadeTo((Bullet2) bullet, 0.0F, 3, Interpolation.a));
					bullet.pauseFrames(30);
					bullet.addAction(boss.spawns.control.remove(bullet));
					bullet.finishSetup();
					
					spawn(bullet);
					// index advances once per flash, so each flash asks pointOnPath for the next
					// index, always with the same seed.
					index++;
				}
			}
		};

		Runnable launcher = new Runnable() {
			@Override
			public void run() {
				self.addAction(self.spawns.control.repeat(ringTask, 1, 25));
			}
		};

		ActionSequence factory = new ActionSequence(this);

		factory.then(launcher);
		factory.delay(100);
		factory.then(launcher);
		factory.delay(100);
		factory.then(launcher);
		factory.delay(300);

		ActionSchedule schedule = new ActionSchedule(g.random, false);

		schedule.add(factory);

		waitUntilOffscreen(3000, 10000);

		setupRenderLayer();
		groups.targets.add(this);
		addAction(spawns.timeline.play(this, schedule));

		finishSetup();
		finishRender();

		Color flashColor = Color.a;

		setDeathEffect(50, 1000, flashColor, flashColor, resources.textures.spark, resources.textures.trace);
	}
}
