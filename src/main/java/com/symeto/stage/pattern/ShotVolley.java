/*
 * Defines an orb that never moves by velocity, since velocity is zero, so all its motion comes
 * from timeline loops. After pulse, resize and scale-up actions, one loop sways it left and right
 * with short vertical bobs, and another loop toggles its draw zone between bright and dim. Every
 * step length in both loops comes from the shared interval, which BurstSpellCard also uses to
 * space its volleys.
 */
package com.symeto.stage.pattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.PositionOffsets;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class ShotVolley extends Bullet
{
	/**
	 * With 60, the half steps last 30 frames and the quarter steps last 15. Because the arithmetic
	 * is integer, values not divisible by 4 lose remainder frames.
	 */
	public static int interval = 60;

	public ShotVolley(GameScreen screen, GameStage stage)
	{
		super(screen, stage);
		setSprite(assets.orbs.body);
		setColor(Colors.yellow);
		setGlowSprite(assets.orbs.glow);
		setVelocity(0.f, 0.f);
		ZONE = GameConstants.ZONE_GLOW;
		setTint(Color.u, 0);

		addAction(actions.scaling.pulse(this, 0.5f, 2.f));
		addAction(actions.effects.resize(this, 15.f, 15.f, 30, Interpolation.f));
		addAction(actions.scaling.scaleTo(this, 50, 30, Interpolation.f));

		// sway left and right with a small vertical bob
		beginLoop();
		// Each horizontal move lasts half an interval, paired with a down and up bob, or up and
		// down on the return, of a quarter each with quarter pauses.
		addAction(timeline.body.moveBy(this, PositionOffsets.farLeft, interval/2, Interpolation.d));
		addAction(timeline.body.moveBy(this, PositionOffsets.down, interval/4, Interpolation.d));
		pause(interval/4);
		addAction(timeline.body.moveBy(this, PositionOffsets.up, interval/4, Interpolation.d));
		pause(interval/4);
		addAction(timeline.body.moveBy(this, PositionOffsets.farRight, interval/2, Interpolation.d));
		addAction(timeline.body.moveBy(this, PositionOffsets.up, interval/4, Interpolation.d));
		pause(interval/4);
		addAction(timeline.body.moveBy(this, PositionOffsets.down, interval/4, Interpolation.d));
		pause(interval/4);
		endLoop();

		// The zone switches every half interval, so one bright and dim cycle takes a full
		// interval.
		beginLoop();
		addAction(timeline.body.setZone(this, GameConstants.ZONE_BRIGHT));
		pause(interval/2);
		addAction(timeline.body.setZone(this, GameConstants.ZONE_DIM));
		pause(interval/2);
		endLoop();
	}
}
