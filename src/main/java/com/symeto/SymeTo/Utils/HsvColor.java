/*
 * Holds a hue with alpha and converts it to an RGB Color by the hue-and-lightness formula. set
 * fixes saturation at 1 and the third component at 0.5, which gives full-strength colors. The
 * default state converts to opaque black.
 */
package com.symeto.SymeTo.Utils;

public final class HsvColor {
	private float hue;
	private float saturation;
	private float value;
	private float alpha;
	
	public HsvColor() {
		hue = 0;
		saturation = 0;
		value = 0;
		alpha = 1;
	}
	
	public final void set(float hue, float alpha) {
		this.hue = hue;
		saturation = 1;
		value = 0.5f;
		this.alpha = alpha;
	}
	
	public final com.badlogic.gdx.graphics.Color toRgb(com.badlogic.gdx.graphics.Color rgb) {		
		float r, g, b;
		if (saturation == 0) {
			r = g = b = value;
		} else {
			// With saturation 1 and value 0.5, q is 1 and p is 0, so each channel spans 0 to 1.
			float q = value < 0.5f ? value * (1 + saturation) : value + saturation - value * saturation;
			float p = 2 * value - q;
			// Hue is a fraction of a turn: hue 0 gives r = 1 and g = 0, with b at about 0, which
			// is red.
			r = hueToChannel(p, q, hue + 1.0f / 3);
			g = hueToChannel(p, q, hue);
			b = hueToChannel(p, q, hue - 1.0f / 3);
		}
		rgb.a(r, g, b, alpha);
		return rgb;
	}
	
	private static float hueToChannel(float p, float q, float t) {
		// A single wrap is enough, because hue in 0..1 shifted by a third stays within one turn.
		if (t < 0)
			t += 1;
		if (t > 1)
			t -= 1;
		if (t < 1.0f / 6)
			return p + (q - p) * 6 * t;
		if (t < 1.0f / 2)
			return q;
		if (t < 2.0f / 3)
			return p + (q - p) * (2.0f / 3 - t) * 6;
		return p;
	}
}
