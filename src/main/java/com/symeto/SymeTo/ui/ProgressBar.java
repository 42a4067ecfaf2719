/*
 * Draws a bar whose fill eases toward targetValue. Each act call runs update, which sizes the fill
 * to a fraction of the track width and then moves currentValue a share of the way to the target.
 * Unless setFillColor has fixed a color, update also tints the fill from a ramp. Track and fill
 * each sit in their own LayoutTable and are built from the same image.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.Utils.HsvColor;
import com.symeto.GameScreen;

public final class ProgressBar extends LayoutTable {
	private LayoutTable fillGroup;
	private LayoutTable trackGroup;
	private com.badlogic.gdx.h.a.b.e fillImage;
	private float minValue;
	private float maxValue;
	/**
	 * Callers write this directly; update then carries currentValue toward it.
	 */
	public float targetValue;
	private float currentValue;
	/**
	 * Divisor for each step: with 3, a gap of 0.9 closes by 0.3 in one update.
	 */
	float smoothing = 3;
	/**
	 * Set by setFillColor and never cleared, so after that call the ramp no longer recolors the
	 * fill.
	 */
	private boolean colorOverridden = false;
	private HsvColor colorRamp = new HsvColor(); // turns values into red green colors when no custom color is set
	private com.badlogic.gdx.graphics.Color fillColor = new com.badlogic.gdx.graphics.Color();

	public ProgressBar(GameScreen game, com.badlogic.gdx.h.a.c.g atlasImage, float minValue, float maxValue) {
		super(game);

		this.minValue = minValue;
		this.maxValue = maxValue;

		trackGroup = new LayoutTable(game);
		final com.badlogic.gdx.h.a.b.e track = new com.badlogic.gdx.h.a.b.e(atlasImage);
		trackGroup.c(track).n();
		trackGroup.i( true);

		fillGroup = new LayoutTable(game);
		fillImage = new com.badlogic.gdx.h.a.b.e(atlasImage);
		fillGroup.c(fillImage).n();
		fillGroup.i(true);

		final com.badlogic.gdx.h.a.b.p p = new com.badlogic.gdx.h.a.b.p();
		p.a(trackGroup);
		p.a(fillGroup);

		final LayoutTable main = new LayoutTable(game);
		main.c(p).n();

		c(main).n();
		track.setColor(com.badlogic.gdx.graphics.Color.c);
		// Gives the fill its first width and color before any act call.
		update();
	}

	public ProgressBar(GameScreen game, float minValue, float maxValue) {
		this(game, game.loader.skins.progressBar.track, minValue, maxValue);
	}

	public final void setFillColor(com.badlogic.gdx.graphics.Color fill) {
		fillColor.a(fill);
		fillImage.setColor(fillColor);
		colorOverridden = true;
	}

	public final void update() {
		// Taken from currentValue before this call's step, so the drawn width trails the eased
		// value by one update. Only the low end is clamped, so a value past maxValue gives a
		// percent above 1.
		final float percent = Math.max(0, (currentValue - minValue) / (maxValue - minValue));
		if (currentValue != targetValue) {
			final float diff = targetValue - currentValue;
			// Snapping once within 0.01 ends the ever-shrinking steps; from 0 to 1 with smoothing
			// 3 the value goes 0.333, 0.556, 0.704 and so on until the gap drops below 0.01.
			if (Math.abs(diff) < 0.01f) {
				currentValue = targetValue;
			} else {
				currentValue += (diff) / smoothing;
			}
		}
		fillGroup.setWidth(trackGroup.getWidth() * percent);

		if (!colorOverridden) {
			// The ramp input runs from 0 when empty to 0.333 when full.
			colorRamp.set(percent * 0.33333334f, 1f);
			fillImage.setColor(colorRamp.toRgb(fillColor));
		}
	}

	public final float getProgress() {
		return Math.max(0, (currentValue - minValue) / (maxValue - minValue));
	}

	@Override
	public final void act(float delta) {
		super.act(delta);
		update();
	}
}
