package com.symeto.SymeTo.anchors;

/**
 * Named colour schemes. BOSS is the slate-blue scheme (PALETTE_M: sky blue outline, slate blue
 * glow), the colour of the lasers that fullLaserShooter's rings are drawn with.
 */
public final class Palettes {

	public static final ColorScheme BOSS = ColorScheme.PALETTE_M;

	private Palettes() {
	}
}
