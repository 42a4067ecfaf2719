/*
 * Bundles five color references into a scheme, builds a fixed set of shared schemes when the class
 * loads, and exposes each one under many more constant names that all point at those same
 * instances. Each scheme also mirrors its five slots into extra public fields. syncNames refreshes
 * those fields only when the private constructor or copyFrom assigns the slots. Because the
 * constants are shared mutable objects, a copyFrom on any of them changes every name that points
 * at that scheme.
 */
package com.symeto.SymeTo.anchors;

/**
 * A set of five colors, with predefined schemes.
 */
public final class ColorScheme {

	/**
	 * The five slots hold references to Color objects from Colors, not copies, so a change made to
	 * one of those Color objects shows in every scheme that holds it. A slot may be null: the H,
	 * K, L, M and N palettes leave some out.
	 */
	public com.badlogic.gdx.graphics.Color core;
	public com.badlogic.gdx.graphics.Color outline;
	public com.badlogic.gdx.graphics.Color glow;
	public com.badlogic.gdx.graphics.Color shadow;
	public com.badlogic.gdx.graphics.Color highlight;

	/**
	 * Static fields are initialized in the order written, so the aliases further down must stay
	 * below the palettes they name.
	 */
	public static final ColorScheme PALETTE_A = new ColorScheme(
			Colors.alphaSaffron, Colors.alphaVermilion, Colors.alphaGold, Colors.alphaAmberDeep, Colors.alphaSteel
	);

	public static final ColorScheme PALETTE_B = new ColorScheme(
			Colors.alphaPink2, Colors.alphaWine, Colors.alphaHoney, Colors.alphaRaspberry, Colors.alphaFlamingo
	);

	public static final ColorScheme PALETTE_C = new ColorScheme(
			Colors.alphaTurmeric, Colors.alphaCinnamon, Colors.alphaRust, Colors.alphaPine, Colors.alphaBrick
	);

	public static final ColorScheme PALETTE_D = new ColorScheme(
			Colors.alphaBrass, Colors.alphaSmoke, Colors.alphaFog, Colors.alphaDusk, Colors.alphaMulberry
	);

	public static final ColorScheme PALETTE_E = new ColorScheme(
			Colors.alphaOrchid, Colors.alphaLilac, Colors.alphaWisteria, Colors.alphaHeather, Colors.alphaClover
	);

	public static final ColorScheme PALETTE_F2 = new ColorScheme(
			Colors.paletteF2Core, Colors.paletteF2Outline, Colors.paletteF2Glow, Colors.paletteF2Shadow, Colors.paletteF2Highlight
	);

	public static final ColorScheme PALETTE_G2 = new ColorScheme(
			Colors.paletteG2Core, Colors.paletteG2Outline, Colors.paletteG2Glow, Colors.paletteG2Shadow, Colors.paletteG2Highlight
	);

	public static final ColorScheme PALETTE_H2 = new ColorScheme(
			Colors.paletteH2Core, Colors.paletteH2Outline, Colors.paletteH2Glow, Colors.paletteH2Shadow, Colors.paletteH2Highlight
	);

	/**
	 * All five slots hold the one Colors.white reference, so every alias field of this scheme
	 * reads white too.
	 */
	public static final ColorScheme PALETTE_F = new ColorScheme(
			Colors.white, Colors.white, Colors.white, Colors.white, Colors.white
	);

	public static final ColorScheme PALETTE_G = new ColorScheme(
			Colors.lightPink, Colors.pink, Colors.magenta, Colors.darkMagenta, Colors.purple
	);

	/**
	 * shadow and highlight are null here, and syncNames copies that null into darkColor and shade,
	 * so code reading those names for this scheme gets null.
	 */
	public static final ColorScheme PALETTE_H = new ColorScheme(
			Colors.lightBlue, Colors.cornflowerBlue, Colors.blue, null, null
	);

	public static final ColorScheme PALETTE_I = new ColorScheme(
			Colors.paleCyan, Colors.lightCyan, Colors.cyan, Colors.darkCyan, Colors.teal
	);

	public static final ColorScheme PALETTE_J = new ColorScheme(
			Colors.lightRed, Colors.salmon, Colors.red, Colors.darkRed, Colors.maroon
	);

	public static final ColorScheme PALETTE_K = new ColorScheme(
			Colors.paleGreen, Colors.lightGreen, Colors.green, null, null
	);

	public static final ColorScheme PALETTE_L = new ColorScheme(
			Colors.paleYellow, Colors.lightYellow, Colors.yellow, null, null
	);

	/**
	 * core is null here as well, so paleColor and fill come out null.
	 */
	public static final ColorScheme PALETTE_M = new ColorScheme(
			null, Colors.skyBlue, Colors.slateBlue, null, null
	);

	public static final ColorScheme PALETTE_N = new ColorScheme(
			null, Colors.violet, Colors.deepViolet, null, null
	);

	public static final ColorScheme PALETTE_O = new ColorScheme(
			Colors.indigo, Colors.deepIndigo, Colors.turquoise, Colors.mediumTurquoise, Colors.alphaRose
	);

	public static final ColorScheme PALETTE_P = new ColorScheme(
			Colors.alphaCoral, Colors.alphaPeach, Colors.alphaAmber, Colors.alphaYellowGreen, Colors.alphaLime
	);

	public static final ColorScheme PALETTE_Q = new ColorScheme(
			Colors.alphaOlive, Colors.alphaKhaki, Colors.alphaMint, Colors.alphaSeafoam, Colors.alphaAqua
	);

	public static final ColorScheme PALETTE_R = new ColorScheme(
			Colors.alphaSky, Colors.alphaIndigo, Colors.alphaViolet, Colors.alphaLavender, Colors.alphaNavy
	);

	public static final ColorScheme PALETTE_S = new ColorScheme(
			Colors.alphaBurgundy, Colors.alphaIvory, Colors.alphaPlum, Colors.alphaForest, Colors.alphaEmerald
	);

	public static final ColorScheme PALETTE_T = new ColorScheme(
			Colors.alphaRuby, Colors.alphaPearl, Colors.alphaMoss, Colors.alphaPistachio, Colors.alphaJade
	);

	public static final ColorScheme PALETTE_U = new ColorScheme(
			Colors.alphaCrimson, Colors.alphaIce, Colors.alphaSlate, Colors.alphaCobalt, Colors.alphaMidnight
	);

	public static final ColorScheme PALETTE_V = new ColorScheme(
			Colors.alphaCherry, Colors.alphaSpring, Colors.alphaGoldenrod, Colors.alphaSunflower, Colors.alphaCanary
	);

	public static final ColorScheme PALETTE_W = new ColorScheme(
			Colors.alphaCeladon, Colors.alphaTaupe, Colors.alphaSepia, Colors.alphaCharcoal, Colors.alphaAzure
	);

	public static final ColorScheme PALETTE_X = new ColorScheme(
			Colors.alphaMauve, Colors.alphaFuchsia, Colors.alphaSienna, Colors.alphaOcean, Colors.alphaFern
	);

	public static final ColorScheme PALETTE_Y = new ColorScheme(
			Colors.alphaCopper, Colors.alphaBronze, Colors.alphaPeriwinkle, Colors.alphaTangerine, Colors.alphaMarine
	);

	private static ColorScheme PALETTE_I2 = new ColorScheme(
			Colors.alphaGrape, Colors.alphaBeige, Colors.alphaAuburn, Colors.alphaSage, Colors.alphaLeaf
	);

	public static final ColorScheme PALETTE_Z = new ColorScheme(
			Colors.alphaButter, Colors.alphaLemon, Colors.alphaBlush, Colors.alphaCoffee, Colors.alphaMagenta2
	);

	/**
	 * Private, so only the static schemes in this class are built with colors; other code gets its
	 * own scheme from the public constructor followed by copyFrom.
	 */
	private ColorScheme(com.badlogic.gdx.graphics.Color core, com.badlogic.gdx.graphics.Color outline,
			com.badlogic.gdx.graphics.Color glow, com.badlogic.gdx.graphics.Color shadow,
			com.badlogic.gdx.graphics.Color highlight) {
		this.core = core;
		this.outline = outline;
		this.glow = glow;
		this.shadow = shadow;
		this.highlight = highlight;
		// syncNames must run after the five assignments, because it copies whatever the slots hold
		// at that moment; called earlier, the alias fields would stay null.
		syncNames();
	}

	/**
	 * Leaves all five slots and every alias field null until copyFrom or set fills them.
	 */
	public ColorScheme() {
	}

	/**
	 * Copies the five references from other, then resyncs the aliases; a null other throws
	 * NullPointerException at the first read. Assigning a slot field directly skips syncNames, so
	 * the alias fields keep the old color until the next copyFrom.
	 */
	public final void copyFrom(ColorScheme other) {
		this.core = other.core;
		this.outline = other.outline;
		this.glow = other.glow;
		this.shadow = other.shadow;
		this.highlight = other.highlight;
		syncNames();
	}

	/**
	 * Another name for copyFrom, with the same effect.
	 */
	public final void set(ColorScheme other) {
		copyFrom(other);
	}

	/**
	 * Content reads the slots under other names too. glow is the scheme's main color; core the
	 * palest, outline the light one and shadow the dark one.
	 */
	public com.badlogic.gdx.graphics.Color color, main, base, baseColor, mainColor, glowColor, primary, tint;
	public com.badlogic.gdx.graphics.Color paleColor, fill;
	public com.badlogic.gdx.graphics.Color light, lightColor;
	public com.badlogic.gdx.graphics.Color darkColor, shade;
	/** The light slot, taken as the alternate of the main color. */
	public com.badlogic.gdx.graphics.Color altColor;
	/** The second slot (outline), as the boss's tint schemes name it. */
	public com.badlogic.gdx.graphics.Color secondColor;

	/**
	 * Keeps the other names in step with the five slots.
	 */
	private void syncNames() {
		// One chained assignment gives all eight main names the glow reference; for PALETTE_G they
		// all read Colors.magenta.
		color = main = base = baseColor = mainColor = glowColor = primary = tint = glow;
		paleColor = fill = core;
		light = lightColor = outline;
		darkColor = shade = shadow;
		altColor = outline;
		secondColor = outline;
	}

	// Names the content uses for the schemes above. The lettered shades are the palettes of the
	// same letter.
	public static final ColorScheme SHADE_A = PALETTE_A;
	/**
	 * Each alias holds the same instance as its palette, not a copy: SHADE_A == PALETTE_A, so a
	 * copyFrom on either changes both.
	 */
	public static final ColorScheme SHADE_B = PALETTE_B;
	public static final ColorScheme SHADE_C = PALETTE_C;
	public static final ColorScheme SHADE_D = PALETTE_D;
	public static final ColorScheme SHADE_E = PALETTE_E;
	public static final ColorScheme SHADE_F = PALETTE_F;
	public static final ColorScheme SHADE_G = PALETTE_G;
	public static final ColorScheme SHADE_H = PALETTE_H;
	// By color: the schemes whose main slot is that color.
	public static final ColorScheme pink = PALETTE_G;
	/**
	 * pink, purple and PURPLE all name PALETTE_G, so the three give the same colors.
	 */
	public static final ColorScheme purple = PALETTE_G;
	public static final ColorScheme PURPLE = PALETTE_G;
	public static final ColorScheme blue = PALETTE_H;
	public static final ColorScheme BLUE = PALETTE_H;
	public static final ColorScheme cyan = PALETTE_I;
	public static final ColorScheme green = PALETTE_K;
	public static final ColorScheme GREEN = PALETTE_K;
	/**
	 * gray is the only alias built with colors of its own rather than taken from a palette; it
	 * uses the BlueGrays set and fills all five slots.
	 */
	public static final ColorScheme gray = new ColorScheme(Colors.BlueGrays.silverGray, Colors.BlueGrays.slateLight,
			Colors.BlueGrays.slateMid, Colors.BlueGrays.slateDark, Colors.BlueGrays.slateDeep);
	// White, for neutral and default uses and for text.
	public static final ColorScheme DEFAULT = PALETTE_F;
	public static final ColorScheme STANDARD = PALETTE_F;
	public static final ColorScheme NEUTRAL = PALETTE_F;
	public static final ColorScheme PANEL_TINT = PALETTE_F;
	public static final ColorScheme PALETTE_TITLE = PALETTE_F;
	public static final ColorScheme PALETTE_TEXT = PALETTE_F;
	public static final ColorScheme ITEM_TITLE = PALETTE_F;
	public static final ColorScheme ITEM_QUANTITY = PALETTE_F;
	/**
	 * coin takes PALETTE_L, whose shadow and highlight are null.
	 */
	public static final ColorScheme coin = PALETTE_L;
	// By role in an attack.
	public static final ColorScheme PRIMARY = PALETTE_J;
	/**
	 * PRIMARY, MAIN, SHOT, TELEGRAPH, BURST, DANGER and SHOOTER_PALETTE share PALETTE_J, so
	 * changing one changes the others.
	 */
	public static final ColorScheme MAIN = PALETTE_J;
	public static final ColorScheme SHOT = PALETTE_J;
	public static final ColorScheme mainOrb = PALETTE_J;
	public static final ColorScheme mainArrow = PALETTE_J;
	public static final ColorScheme SECONDARY = PALETTE_H;
	public static final ColorScheme secondary = PALETTE_H;
	public static final ColorScheme altOrb = PALETTE_H;
	public static final ColorScheme altArrow = PALETTE_H;
	public static final ColorScheme ALTERNATE = PALETTE_H;
	public static final ColorScheme TERTIARY = PALETTE_K;
	public static final ColorScheme QUATERNARY = PALETTE_L;
	public static final ColorScheme ACCENT = PALETTE_G;
	public static final ColorScheme accent = PALETTE_G;
	public static final ColorScheme HIGHLIGHT = PALETTE_L;
	public static final ColorScheme SPARK = PALETTE_L;
	public static final ColorScheme TELEGRAPH = PALETTE_J;
	/**
	 * LASER, BEAM and both laser kinds draw from PALETTE_I, as trailPalette does.
	 */
	public static final ColorScheme LASER = PALETTE_I;
	public static final ColorScheme BEAM = PALETTE_I;
	public static final ColorScheme DIAGONAL_LASER = PALETTE_I;
	public static final ColorScheme STAR_LASER = PALETTE_I;
	public static final ColorScheme BURST = PALETTE_J;
	public static final ColorScheme STREAM = PALETTE_H;
	public static final ColorScheme SPREAD = PALETTE_K;
	public static final ColorScheme SPAWN = PALETTE_F;
	public static final ColorScheme trailPalette = PALETTE_I;
	public static final ColorScheme CIRCLE_PALETTE = PALETTE_G;
	public static final ColorScheme SHOOTER_PALETTE = PALETTE_J;
	public static final ColorScheme SPARE_PALETTE = PALETTE_H;
	// The bullet schemes of the four danmaku kinds match Colors' tints of the same names.
	public static final ColorScheme ARC_DANMAKU = PALETTE_K;
	public static final ColorScheme RANDOM_DANMAKU = PALETTE_L;
	public static final ColorScheme STAR_DANMAKU = PALETTE_I;
	public static final ColorScheme SPIRAL_DANMAKU = PALETTE_G;
	// Roles named by single stages: the shooter stage's directed, scattered and pop-circle
	// bullets, the laser stage's dark and danger cards, and the cost icon of the pause menu.
	public static final ColorScheme BASE = PRIMARY;
	/**
	 * These chain through the role names above, so each resolves to the palette that role holds.
	 * DIRECTED_SHOT goes through SHOT to PALETTE_J, SCATTER through SPREAD to PALETTE_K, and
	 * COST_TEXT through coin to PALETTE_L; they must stay below the names they read.
	 */
	public static final ColorScheme DIRECTED_SHOT = SHOT;
	public static final ColorScheme SCATTER = SPREAD;
	public static final ColorScheme POP_MAIN = ACCENT;
	public static final ColorScheme POP_ACCENT = HIGHLIGHT;
	public static final ColorScheme DANGER = PALETTE_J;
	/**
	 * DARK is gray, whose dark slot is Colors.BlueGrays.slateDark.
	 */
	public static final ColorScheme DARK = gray;
	public static final ColorScheme COST_TEXT = coin;

	/**
	 * Colors of damage numbers: normal hits and strong (larger) ones.
	 */
	public static final class DamageText {
		/**
		 * Both are final instance fields holding shared Colors references; the one damageText
		 * object serves every reader.
		 */
		public final com.badlogic.gdx.graphics.Color normal = Colors.white;
		public final com.badlogic.gdx.graphics.Color strong = Colors.yellow;
	}

	public static final DamageText damageText = new DamageText();
}
