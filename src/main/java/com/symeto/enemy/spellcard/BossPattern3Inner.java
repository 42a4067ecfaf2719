/*
 * The script run for one laser. After 60 frames it widens to eight times the configured width in
 * the scheme colour while sliding out by distance over 300 frames. After a hold, it returns to the
 * plain laser colour, twice the width and its starting position. Only lasers with index 0 set the
 * shared trigger: true after 260 frames of pauses, and false after another 140.
 */
package com.symeto.enemy.spellcard;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.shot.pattern.LaserShot;

final class BossPattern3Inner implements Runnable {

	private BossPattern3 pattern; private int distance; private int index; private LaserShot laser;

	BossPattern3Inner(BossPattern3 pattern3, LaserShot laser, int turnTime, int index) {
		pattern = pattern3;
		this.laser = laser;
		distance = turnTime;
		this.index = index;
	}

	@Override
	public void run() {
		laser.pause(60);
		laser.add(pattern.owner.actions.colors.fade(laser, pattern.color.color, 300, Interpolation.a));
		laser.add(pattern.owner.actions.glow.fade(laser, pattern.color.color, 300, Interpolation.a));
		// With width 15, eight times is 120, and the later return to twice the width gives 30.
		laser.add(pattern.owner.actions.scale.to(laser, pattern.laserConfig.width * 8, 300, Interpolation.q));
		laser.add(pattern.owner.actions.motion.shift(laser, 0, distance, 300, Interpolation.d, 300));
		laser.pause(200);
		
		// only the first ring drives the shared trigger
		if (index == 0) {
			// Every laser of ring 0 queues the same set, so the flag takes each value once per
			// ring pass no matter how many lasers the ring has.
			laser.add(pattern.owner.actions.flags.set(pattern.trigger, true));
		}
		
		laser.pause(100);
		
		laser.add(pattern.owner.actions.colors.fade(laser, pattern.laserConfig.color, 300, Interpolation.a));
		laser.add(pattern.owner.actions.glow.fade(laser, pattern.laserConfig.color, 300, Interpolation.a));
		laser.add(pattern.owner.actions.scale.to(laser, pattern.laserConfig.width * 2, 300, Interpolation.q));
		// Shifting by -distance undoes the earlier outward shift.
		laser.add(pattern.owner.actions.motion.shift(laser, 0, -distance, 300, Interpolation.d, 300));
		laser.pause(40);
		
		if (index == 0) {
			laser.add(pattern.owner.actions.flags.set(pattern.trigger, false));
		}
		
		// The pauses add up to 600 frames: 60 + 200 + 100 + 40 + 200.
		laser.pause(200);
	}

}
