/*
 * Fires one volley of evenly spaced aimed bullets whose starting direction steps through a sweep,
 * and advances its Cycler once per volley. The cycler is sized by count, which matches the
 * follow-up's repeat count.
 */
package com.symeto.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.types.Timing;
import com.symeto.effects.AimedShot;

final class SpreadVolley extends SpawnTask {
	
	private SpreadSpell outer;
	private int count;
	private Cycler cycler;
	private int arms;
	private AimedShot.AimedParams params;
	private float speed;
	private float length;
	private ColorScheme colors;
	
	SpreadVolley(SpreadSpell outer, int count, int arms, AimedShot.AimedParams params, float speed, float length, ColorScheme colors) {
		this.outer = outer;
		this.count = count;
		this.arms = arms;
		this.params = params;
		this.speed = speed;
		this.length = length;
		this.colors = colors;
		this.cycler = new Cycler(this.count);
	}
	
	@Override
	public void init() {
		// each volley starts at the next step of the sweep between 90 and 270 degrees
		float dir = GameUtils.spreadAngle(count, cycler.index, 90.0f, 270.0f, true, Interpolation.a);
		// The bullets are spaced 360 / arms degrees apart; with 3 arms starting at 90 they leave
		// at 90, 210 and 330 degrees.
		for(int i = 0; i < arms; i++) {
			AimedShot header = outer.game10.bullets.forStage(outer.game10, outer.stage)
					.create(params);
			header.setLayer(outer.bulletLayer);
			header.setAngle(dir);
			header.addAction(outer.motions.speed
					.tween(header, speed, 1.0f, Timing.FRAMES, 60, Interpolation.a));
			// After the first speed tween, each bullet's own sequence waits 100 frames and then
			// applies a speed change toward 0 using length.
			header.beginSequence();
			header.waitFrames(100);
			header.addAction(outer.actions.basic
					.changeSpeed(header, 0.0f, length, Timing.FRAMES, 60, Interpolation.a));
			header.endSequence();
			add(header);
			dir += 360.0f / arms;
		}
		outer.onShot();
		add(outer.
				game10.
				effects.
				enemy.
				muzzleFlash.
				create(outer.game10, outer.stage, outer, colors.primary, outer.game10.resources.audio.sounds.ringShot));
		// Advancing after the bullets are spawned makes the next volley start from the following
		// sweep step.
		cycler.advance();
	}
}
