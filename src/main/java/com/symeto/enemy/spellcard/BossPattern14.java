/*
 * On each spawn(), sets up a wobbling emitter pinned to the boss with count lasers spread around
 * it, and all of them loop on a shared trigger. Each laser waits on the trigger twice per cycle,
 * so two pulses make one full cycle. The first pulse recolours the laser to the first scheme,
 * widens it, pushes it out, fires firstPattern with its index and pulls it back. The second pulse
 * does the same with the second scheme and secondPattern. In SpellCardBoss the pulses come from
 * BossPattern16 through the charge cues, and the patterns are BossPattern13 and BossPattern11.
 */
package com.symeto.enemy.spellcard;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

final class BossPattern14 extends PooledItem {

	private SpellCardBoss owner;

	private GameScreen world;

	private GameStage stage;

	/**
	 * Shared with BossPattern16, which toggles it and then toggles it back one frame later; the
	 * code here only waits on it.
	 */
	private BooleanState trigger;

	/**
	 * Number of lasers, taken from the constructor's divisor argument; it also sets the 360 /
	 * count spacing.
	 */
	private int count;

	private LaserShot.LaserParams laserConfig;

	private ColorScheme firstColor;

	private PooledTask firstPattern;

	private ColorScheme secondColor;

	private PooledTask secondPattern;

	BossPattern14(SpellCardBoss owner, GameScreen world, GameStage stage, BooleanState trigger, int divisor,
			LaserShot.LaserParams laserPlan, ColorScheme color, PooledTask pattern, ColorScheme color2, PooledTask pattern2) {
		this.owner = owner;
		this.world = world;
		this.stage = stage;
		this.trigger = trigger;
		this.count = divisor;
		this.laserConfig = laserPlan;
		this.firstColor = color;
		this.firstPattern = pattern;
		this.secondColor = color2;
		this.secondPattern = pattern2;
	}

	@Override
	public void spawn() {
		Bullet2 attack = world.emitters.obtain(world, stage);
		attack.attachTo(owner);
		attack.add(owner.behaviors.movement.follow(attack));
		attack.add(owner.behaviors.movement.wobble(attack, 10, 1, 60, Interpolation.a));

		attack.beginLoop();

		// On each pulse the emitter is nudged by offset(0, 10), then after 30 frames by offset(10,
		// 0), and it idles 10 frames before waiting again.
		attack.waitFor(trigger);
		attack.add(owner.actions.motion.offset(attack, 0, 10, 30, Interpolation.a, 30));
		attack.pause(30);
		attack.add(owner.actions.motion.offset(attack, 10, 0, 60, Interpolation.a, 60));

		attack.pause(10);
		attack.endLoop();

		add(attack);

		float angle = world.random.range(0, 360);
		for (int i = 0; i < count; i++) {

			LaserShot laser = world.lasers.obtain(world, stage).build(laserConfig);
			
			laser.attachTo(attack);
			laser.layer = GameConstants.LASER_LAYER;
			laser.applyLayer();
			laser.setAngle(angle);

			// Pushes the laser out along its angle from 0 to 200 away from the emitter over 60
			// frames.
			laser.add(owner.behaviors.movement.spread(laser, 0, 200, 60, Interpolation.f));
			
			laser.beginLoop();
			
			laser.waitFor(trigger);
			
			laser.add(owner.actions.colors.fade(laser, firstColor.color, 30, Interpolation.a));
			laser.add(owner.actions.glow.fade(laser, firstColor.color, 30, Interpolation.a));
			// Width grows to four times the configured width and later returns to twice it: with
			// width 25, that is 100 and then 50.
			laser.add(owner.actions.scale.to(laser, laserConfig.width * 4, 30, Interpolation.d));
			laser.add(owner.actions.motion.shift(laser, 0, 100, 30, Interpolation.d, 30));
			// This 30-frame pause matches the 30-frame fade, scale and shift, so the pattern fires
			// once the laser has fully extended.
			laser.pause(30);
			// The indexed form also passes the laser's ring position i to the fired pattern.
			laser.add(owner.actions.patterns.fireFromIndexed(laser, firstPattern, i));
			
			laser.add(owner.actions.scale.to(laser, laserConfig.width * 2, 60, Interpolation.d));
			// The pull-back lasts 60 frames but only 30 are waited, so it can still be moving when
			// the laser starts waiting for the next pulse.
			laser.add(owner.actions.motion.shift(laser, 0, -100, 60, Interpolation.d, 60));
			laser.pause(30);

			laser.waitFor(trigger);

			laser.add(owner.actions.colors.fade(laser, secondColor.color, 30, Interpolation.a));
			laser.add(owner.actions.glow.fade(laser, secondColor.color, 30, Interpolation.a));
			laser.add(owner.actions.scale.to(laser, laserConfig.width * 4, 30, Interpolation.d));
			laser.add(owner.actions.motion.shift(laser, 0, 100, 30, Interpolation.d, 30));
			laser.pause(30);
			// The second half fires secondPattern without an index.
			laser.add(owner.actions.patterns.fireFrom(laser, secondPattern));
			
			laser.add(owner.actions.scale.to(laser, laserConfig.width * 2, 60, Interpolation.d));
			laser.add(owner.actions.motion.shift(laser, 0, -100, 60, Interpolation.d, 60));
			laser.pause(30);

			laser.endLoop();

			add(laser);

			// With count 6 the lasers sit 60 degrees apart, starting from the random angle.
			angle += 360f / count;

		}
	}

}
