/*
 * Builds a fixed set of 2D points on the border of a rectangle centred at the origin, sized from
 * the ViewportSize given to the constructor. The x component of every point is derived from the
 * viewport's height and the y component from its width, so the rectangle spans x from -height/2 to
 * height/2 and y from -width/2 to width/2. The set is four corner points plus four edge runs that
 * step one percent of a dimension from -50% to +50%. All of the work happens once, in the
 * constructor, and nothing reads the viewport afterwards, so the points record its size at the
 * moment of construction.
 */
package com.symeto.SymeTo.anchors;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.debug.ViewportSize;

/**
 * Declared final, so no subclass can change how the points are built. Its whole state is the
 * private Vector2 fields below, and the single constructor assigns all of them from one
 * ViewportSize. The fields are not reassigned after that in this class.
 */
public final class ScreenAnchors {
	/**
	 * 408 Vector2 fields: four corners, then four edge runs of 101 points each (Minus50 to Minus1,
	 * Zero, Plus1 to Plus50). In every run the number in a name is the percentage factor the
	 * constructor uses for that point, and Minus marks a negative factor, so topEdgeMinus50 uses
	 * -50 and topEdgePlus50 uses +50. Each field gets its own new Vector2, so changing one point's
	 * coordinates in place does not move any other point, even where two fields hold equal
	 * coordinates.
	 */
	private Vector2 topRight, topLeft, bottomRight, bottomLeft, topEdgeMinus50, topEdgeMinus49, topEdgeMinus48, topEdgeMinus47,
			topEdgeMinus46, topEdgeMinus45, topEdgeMinus44, topEdgeMinus43, topEdgeMinus42, topEdgeMinus41, topEdgeMinus40,
			topEdgeMinus39, topEdgeMinus38, topEdgeMinus37, topEdgeMinus36, topEdgeMinus35, topEdgeMinus34, topEdgeMinus33,
			topEdgeMinus32, topEdgeMinus31, topEdgeMinus30, topEdgeMinus29, topEdgeMinus28, topEdgeMinus27, topEdgeMinus26,
			topEdgeMinus25, topEdgeMinus24, topEdgeMinus23, topEdgeMinus22, topEdgeMinus21, topEdgeMinus20, topEdgeMinus19,
			topEdgeMinus18, topEdgeMinus17, topEdgeMinus16, topEdgeMinus15, topEdgeMinus14, topEdgeMinus13, topEdgeMinus12,
			topEdgeMinus11, topEdgeMinus10, topEdgeMinus9, topEdgeMinus8, topEdgeMinus7, topEdgeMinus6, topEdgeMinus5, topEdgeMinus4,
			topEdgeMinus3, topEdgeMinus2, topEdgeMinus1, topEdgeZero, topEdgePlus1, topEdgePlus2, topEdgePlus3, topEdgePlus4,
			topEdgePlus5, topEdgePlus6, topEdgePlus7, topEdgePlus8, topEdgePlus9, topEdgePlus10, topEdgePlus11, topEdgePlus12,
			topEdgePlus13, topEdgePlus14, topEdgePlus15, topEdgePlus16, topEdgePlus17, topEdgePlus18, topEdgePlus19, topEdgePlus20,
			topEdgePlus21, topEdgePlus22, topEdgePlus23, topEdgePlus24, topEdgePlus25, topEdgePlus26, topEdgePlus27, topEdgePlus28,
			topEdgePlus29, topEdgePlus30, topEdgePlus31, topEdgePlus32, topEdgePlus33, topEdgePlus34, topEdgePlus35, topEdgePlus36,
			topEdgePlus37, topEdgePlus38, topEdgePlus39, topEdgePlus40, topEdgePlus41, topEdgePlus42, topEdgePlus43, topEdgePlus44,
			topEdgePlus45, topEdgePlus46, topEdgePlus47, topEdgePlus48, topEdgePlus49, topEdgePlus50, rightEdgeMinus50, rightEdgeMinus49,
			rightEdgeMinus48, rightEdgeMinus47, rightEdgeMinus46, rightEdgeMinus45, rightEdgeMinus44, rightEdgeMinus43, rightEdgeMinus42,
			rightEdgeMinus41, rightEdgeMinus40, rightEdgeMinus39, rightEdgeMinus38, rightEdgeMinus37, rightEdgeMinus36, rightEdgeMinus35,
			rightEdgeMinus34, rightEdgeMinus33, rightEdgeMinus32, rightEdgeMinus31, rightEdgeMinus30, rightEdgeMinus29, rightEdgeMinus28,
			rightEdgeMinus27, rightEdgeMinus26, rightEdgeMinus25, rightEdgeMinus24, rightEdgeMinus23, rightEdgeMinus22, rightEdgeMinus21,
			rightEdgeMinus20, rightEdgeMinus19, rightEdgeMinus18, rightEdgeMinus17, rightEdgeMinus16, rightEdgeMinus15, rightEdgeMinus14,
			rightEdgeMinus13, rightEdgeMinus12, rightEdgeMinus11, rightEdgeMinus10, rightEdgeMinus9, rightEdgeMinus8, rightEdgeMinus7,
			rightEdgeMinus6, rightEdgeMinus5, rightEdgeMinus4, rightEdgeMinus3, rightEdgeMinus2, rightEdgeMinus1, rightEdgeZero, rightEdgePlus1,
			rightEdgePlus2, rightEdgePlus3, rightEdgePlus4, rightEdgePlus5, rightEdgePlus6, rightEdgePlus7, rightEdgePlus8, rightEdgePlus9,
			rightEdgePlus10, rightEdgePlus11, rightEdgePlus12, rightEdgePlus13, rightEdgePlus14, rightEdgePlus15, rightEdgePlus16, rightEdgePlus17,
			rightEdgePlus18, rightEdgePlus19, rightEdgePlus20, rightEdgePlus21, rightEdgePlus22, rightEdgePlus23, rightEdgePlus24, rightEdgePlus25,
			rightEdgePlus26, rightEdgePlus27, rightEdgePlus28, rightEdgePlus29, rightEdgePlus30, rightEdgePlus31, rightEdgePlus32, rightEdgePlus33,
			rightEdgePlus34, rightEdgePlus35, rightEdgePlus36, rightEdgePlus37, rightEdgePlus38, rightEdgePlus39, rightEdgePlus40, rightEdgePlus41,
			rightEdgePlus42, rightEdgePlus43, rightEdgePlus44, rightEdgePlus45, rightEdgePlus46, rightEdgePlus47, rightEdgePlus48, rightEdgePlus49,
			rightEdgePlus50, bottomEdgeMinus50, bottomEdgeMinus49, bottomEdgeMinus48, bottomEdgeMinus47, bottomEdgeMinus46, bottomEdgeMinus45,
			bottomEdgeMinus44, bottomEdgeMinus43, bottomEdgeMinus42, bottomEdgeMinus41, bottomEdgeMinus40, bottomEdgeMinus39, bottomEdgeMinus38,
			bottomEdgeMinus37, bottomEdgeMinus36, bottomEdgeMinus35, bottomEdgeMinus34, bottomEdgeMinus33, bottomEdgeMinus32, bottomEdgeMinus31,
			bottomEdgeMinus30, bottomEdgeMinus29, bottomEdgeMinus28, bottomEdgeMinus27, bottomEdgeMinus26, bottomEdgeMinus25, bottomEdgeMinus24, 
			bottomEdgeMinus23, bottomEdgeMinus22, bottomEdgeMinus21, bottomEdgeMinus20, bottomEdgeMinus19, bottomEdgeMinus18, bottomEdgeMinus17,
			bottomEdgeMinus16, bottomEdgeMinus15, bottomEdgeMinus14, bottomEdgeMinus13, bottomEdgeMinus12, bottomEdgeMinus11, bottomEdgeMinus10,
			bottomEdgeMinus9, bottomEdgeMinus8, bottomEdgeMinus7, bottomEdgeMinus6, bottomEdgeMinus5, bottomEdgeMinus4, bottomEdgeMinus3, bottomEdgeMinus2,
			bottomEdgeMinus1, bottomEdgeZero, bottomEdgePlus1, bottomEdgePlus2, bottomEdgePlus3, bottomEdgePlus4, bottomEdgePlus5, bottomEdgePlus6, bottomEdgePlus7,
			bottomEdgePlus8, bottomEdgePlus9, bottomEdgePlus10, bottomEdgePlus11, bottomEdgePlus12, bottomEdgePlus13, bottomEdgePlus14, bottomEdgePlus15, bottomEdgePlus16,
			bottomEdgePlus17, bottomEdgePlus18, bottomEdgePlus19, bottomEdgePlus20, bottomEdgePlus21, bottomEdgePlus22, bottomEdgePlus23, bottomEdgePlus24, bottomEdgePlus25,
			bottomEdgePlus26, bottomEdgePlus27, bottomEdgePlus28, bottomEdgePlus29, bottomEdgePlus30, bottomEdgePlus31, bottomEdgePlus32, bottomEdgePlus33, bottomEdgePlus34,
			bottomEdgePlus35, bottomEdgePlus36, bottomEdgePlus37, bottomEdgePlus38, bottomEdgePlus39, bottomEdgePlus40, bottomEdgePlus41, bottomEdgePlus42, bottomEdgePlus43,
			bottomEdgePlus44, bottomEdgePlus45, bottomEdgePlus46, bottomEdgePlus47, bottomEdgePlus48, bottomEdgePlus49, bottomEdgePlus50, leftEdgeMinus50, leftEdgeMinus49,
			leftEdgeMinus48, leftEdgeMinus47, leftEdgeMinus46, leftEdgeMinus45, leftEdgeMinus44, leftEdgeMinus43, leftEdgeMinus42, leftEdgeMinus41, leftEdgeMinus40, leftEdgeMinus39,
			leftEdgeMinus38, leftEdgeMinus37, leftEdgeMinus36, leftEdgeMinus35, leftEdgeMinus34, leftEdgeMinus33, leftEdgeMinus32, leftEdgeMinus31, leftEdgeMinus30, leftEdgeMinus29,
			leftEdgeMinus28, leftEdgeMinus27, leftEdgeMinus26, leftEdgeMinus25, leftEdgeMinus24, leftEdgeMinus23, leftEdgeMinus22, leftEdgeMinus21, leftEdgeMinus20, leftEdgeMinus19,
			leftEdgeMinus18, leftEdgeMinus17, leftEdgeMinus16, leftEdgeMinus15, leftEdgeMinus14, leftEdgeMinus13, leftEdgeMinus12, leftEdgeMinus11, leftEdgeMinus10, leftEdgeMinus9, 
			leftEdgeMinus8, leftEdgeMinus7, leftEdgeMinus6, leftEdgeMinus5, leftEdgeMinus4, leftEdgeMinus3, leftEdgeMinus2, leftEdgeMinus1, leftEdgeZero, leftEdgePlus1, leftEdgePlus2, leftEdgePlus3,
			leftEdgePlus4, leftEdgePlus5, leftEdgePlus6, leftEdgePlus7, leftEdgePlus8, leftEdgePlus9, leftEdgePlus10, leftEdgePlus11, leftEdgePlus12, leftEdgePlus13, leftEdgePlus14, leftEdgePlus15,
			leftEdgePlus16, leftEdgePlus17, leftEdgePlus18, leftEdgePlus19, leftEdgePlus20, leftEdgePlus21, leftEdgePlus22, leftEdgePlus23, leftEdgePlus24, leftEdgePlus25, leftEdgePlus26, leftEdgePlus27,
			leftEdgePlus28, leftEdgePlus29, leftEdgePlus30, leftEdgePlus31, leftEdgePlus32, leftEdgePlus33, leftEdgePlus34, leftEdgePlus35, leftEdgePlus36, leftEdgePlus37, leftEdgePlus38, leftEdgePlus39,
			leftEdgePlus40, leftEdgePlus41, leftEdgePlus42, leftEdgePlus43, leftEdgePlus44, leftEdgePlus45, leftEdgePlus46, leftEdgePlus47, leftEdgePlus48, leftEdgePlus49, leftEdgePlus50;
	
	/**
	 * Reads viewport.height and viewport.width and builds every anchor from them. A null viewport
	 * throws a NullPointerException on the very first read, before any field is set. No assignment
	 * reads another field, so the statements could run in any order without changing the results.
	 * The float literals make every expression float arithmetic, which matches Vector2's float
	 * components. Zero and negative sizes are not rejected: a zero height and width place every
	 * point at the origin, and a negative size mirrors the rectangle across the matching axis.
	 */
	public ScreenAnchors(ViewportSize viewport) {
		// Corners use half of each dimension. With height 600 and width 800, topRight is (600/2,
		// 800/2) = (300, 400), so its x comes from the height and its y from the width. The four
		// corners follow the sign pattern (+,+), (-,+), (+,-), (-,-) in the order topRight,
		// topLeft, bottomRight, bottomLeft.
		topRight = new Vector2(viewport.height/2.0F, viewport.width/2.0F);
		// With height 600 and width 800, topLeft is (-300, 400): it keeps topRight's y and mirrors
		// its x. Here the minus sign applies to viewport.height before the division, while the
		// left-edge run writes -(viewport.height/2.0F). For this example both forms give -300.
		topLeft = new Vector2(-viewport.height/2.0F, viewport.width/2.0F);
		// bottomRight keeps topRight's x and mirrors its y, which gives (300, -400) for height 600
		// and width 800. The right run starts at this position with rightEdgeMinus50 and ends at
		// topRight with rightEdgePlus50.
		bottomRight = new Vector2(viewport.height/2.0F, -viewport.width/2.0F);
		// bottomLeft negates both halves, which gives (-300, -400) in the 600 by 800 example. It
		// sits diagonally opposite topRight, and the segment joining them passes through the
		// origin, which is the centre of every anchor in this class.
		bottomLeft = new Vector2(-viewport.height/2.0F, -viewport.width/2.0F);
		// The top run keeps y fixed at width/2 and moves x across the full height range. Each x is
		// computed as height * N / 100, with the multiplication done first. For height 600 and N =
		// -50 that is 600 * -50 = -30000, then / 100 = -300, which is topLeft's x. Neighbouring
		// entries in the run differ by height/100, which is 6 units in this example.
		topEdgeMinus50 = new Vector2(viewport.height * -50.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus49 = new Vector2(viewport.height * -49.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus48 = new Vector2(viewport.height * -48.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus47 = new Vector2(viewport.height * -47.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus46 = new Vector2(viewport.height * -46.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus45 = new Vector2(viewport.height * -45.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus44 = new Vector2(viewport.height * -44.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus43 = new Vector2(viewport.height * -43.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus42 = new Vector2(viewport.height * -42.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus41 = new Vector2(viewport.height * -41.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus40 = new Vector2(viewport.height * -40.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus39 = new Vector2(viewport.height * -39.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus38 = new Vector2(viewport.height * -38.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus37 = new Vector2(viewport.height * -37.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus36 = new Vector2(viewport.height * -36.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus35 = new Vector2(viewport.height * -35.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus34 = new Vector2(viewport.height * -34.0F / 100.0F, viewport.width/2.0F);
		// Percent factors such as -33 often give x values that a float cannot hold exactly. With
		// height 600, both steps stay whole numbers: 600 * -33 = -19800, then / 100 = -198. With a
		// height of 601 the exact result is -198.33, which is stored as the nearest float. This
		// rounding is why two anchors that look equal on paper can differ in their last bits.
		topEdgeMinus33 = new Vector2(viewport.height * -33.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus32 = new Vector2(viewport.height * -32.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus31 = new Vector2(viewport.height * -31.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus30 = new Vector2(viewport.height * -30.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus29 = new Vector2(viewport.height * -29.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus28 = new Vector2(viewport.height * -28.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus27 = new Vector2(viewport.height * -27.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus26 = new Vector2(viewport.height * -26.0F / 100.0F, viewport.width/2.0F);
		// A quarter of the way in from the left end of the top edge. With height 600, x = 600 *
		// -25 / 100 = -150, halfway between topLeft's -300 and topEdgeZero's 0. Its y is still
		// width/2, so only the height moves points along this run.
		topEdgeMinus25 = new Vector2(viewport.height * -25.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus24 = new Vector2(viewport.height * -24.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus23 = new Vector2(viewport.height * -23.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus22 = new Vector2(viewport.height * -22.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus21 = new Vector2(viewport.height * -21.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus20 = new Vector2(viewport.height * -20.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus19 = new Vector2(viewport.height * -19.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus18 = new Vector2(viewport.height * -18.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus17 = new Vector2(viewport.height * -17.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus16 = new Vector2(viewport.height * -16.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus15 = new Vector2(viewport.height * -15.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus14 = new Vector2(viewport.height * -14.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus13 = new Vector2(viewport.height * -13.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus12 = new Vector2(viewport.height * -12.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus11 = new Vector2(viewport.height * -11.0F / 100.0F, viewport.width/2.0F);
		// At -10% of the height the point is close to the vertical centre line. With height 600
		// and width 800 it is (-60, 400). Changing the width moves the whole top run up or down
		// but never moves a point sideways, because x depends only on the height here.
		topEdgeMinus10 = new Vector2(viewport.height * -10.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus9 = new Vector2(viewport.height * -9.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus8 = new Vector2(viewport.height * -8.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus7 = new Vector2(viewport.height * -7.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus6 = new Vector2(viewport.height * -6.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus5 = new Vector2(viewport.height * -5.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus4 = new Vector2(viewport.height * -4.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus3 = new Vector2(viewport.height * -3.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus2 = new Vector2(viewport.height * -2.0F / 100.0F, viewport.width/2.0F);
		topEdgeMinus1 = new Vector2(viewport.height * -1.0F / 100.0F, viewport.width/2.0F);
		// Factor 0 puts x on the vertical centre line. For any finite height, height * 0 / 100 is
		// 0, so this point is (0, width/2), or (0, 400) for width 800. Each Minus entry in this
		// run mirrors the Plus entry with the same number in x around this point; for example
		// topEdgeMinus10 is (-60, 400) and topEdgePlus10 is (60, 400) when the height is 600.
		topEdgeZero = new Vector2(viewport.height * 0.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus1 = new Vector2(viewport.height * 1.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus2 = new Vector2(viewport.height * 2.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus3 = new Vector2(viewport.height * 3.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus4 = new Vector2(viewport.height * 4.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus5 = new Vector2(viewport.height * 5.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus6 = new Vector2(viewport.height * 6.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus7 = new Vector2(viewport.height * 7.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus8 = new Vector2(viewport.height * 8.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus9 = new Vector2(viewport.height * 9.0F / 100.0F, viewport.width/2.0F);
		// Mirror of topEdgeMinus10 in x. With height 600 this gives 600 * 10 / 100 = 60, so the
		// point is (60, width/2). Positive factors move toward topRight's side of the edge.
		topEdgePlus10 = new Vector2(viewport.height * 10.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus11 = new Vector2(viewport.height * 11.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus12 = new Vector2(viewport.height * 12.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus13 = new Vector2(viewport.height * 13.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus14 = new Vector2(viewport.height * 14.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus15 = new Vector2(viewport.height * 15.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus16 = new Vector2(viewport.height * 16.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus17 = new Vector2(viewport.height * 17.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus18 = new Vector2(viewport.height * 18.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus19 = new Vector2(viewport.height * 19.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus20 = new Vector2(viewport.height * 20.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus21 = new Vector2(viewport.height * 21.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus22 = new Vector2(viewport.height * 22.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus23 = new Vector2(viewport.height * 23.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus24 = new Vector2(viewport.height * 24.0F / 100.0F, viewport.width/2.0F);
		// A quarter of the way in from the right end of the top edge. With height 600, x = 600 *
		// 25 / 100 = 150, halfway between topEdgeZero and topRight. Together with topEdgeMinus25
		// it marks the middle half of the top edge, from -150 to 150.
		topEdgePlus25 = new Vector2(viewport.height * 25.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus26 = new Vector2(viewport.height * 26.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus27 = new Vector2(viewport.height * 27.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus28 = new Vector2(viewport.height * 28.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus29 = new Vector2(viewport.height * 29.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus30 = new Vector2(viewport.height * 30.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus31 = new Vector2(viewport.height * 31.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus32 = new Vector2(viewport.height * 32.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus33 = new Vector2(viewport.height * 33.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus34 = new Vector2(viewport.height * 34.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus35 = new Vector2(viewport.height * 35.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus36 = new Vector2(viewport.height * 36.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus37 = new Vector2(viewport.height * 37.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus38 = new Vector2(viewport.height * 38.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus39 = new Vector2(viewport.height * 39.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus40 = new Vector2(viewport.height * 40.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus41 = new Vector2(viewport.height * 41.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus42 = new Vector2(viewport.height * 42.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus43 = new Vector2(viewport.height * 43.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus44 = new Vector2(viewport.height * 44.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus45 = new Vector2(viewport.height * 45.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus46 = new Vector2(viewport.height * 46.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus47 = new Vector2(viewport.height * 47.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus48 = new Vector2(viewport.height * 48.0F / 100.0F, viewport.width/2.0F);
		topEdgePlus49 = new Vector2(viewport.height * 49.0F / 100.0F, viewport.width/2.0F);
		// Last of the 101 top entries. With height 600, x = 600 * 50 / 100 = 300, the same as
		// topRight's x up to float rounding, so the run covers the top edge from corner to corner
		// with both ends included. Its position therefore matches topRight and rightEdgePlus50,
		// but each of the three is a separate object.
		topEdgePlus50 = new Vector2(viewport.height * 50.0F / 100.0F, viewport.width/2.0F);
		// The right run swaps the roles of the two coordinates. Here x is fixed at height/2, and y
		// sweeps the width using width * N / 100. For width 800 and N = -50 that is 800 * -50 /
		// 100 = -400, so the first point is (300, -400), the same position as bottomRight.
		// Neighbours differ by width/100, which is 8 units in this example, and raising N moves a
		// point toward positive y.
		rightEdgeMinus50 = new Vector2(viewport.height/2.0F, viewport.width * -50.0F / 100.0F);
		rightEdgeMinus49 = new Vector2(viewport.height/2.0F, viewport.width * -49.0F / 100.0F);
		rightEdgeMinus48 = new Vector2(viewport.height/2.0F, viewport.width * -48.0F / 100.0F);
		rightEdgeMinus47 = new Vector2(viewport.height/2.0F, viewport.width * -47.0F / 100.0F);
		rightEdgeMinus46 = new Vector2(viewport.height/2.0F, viewport.width * -46.0F / 100.0F);
		rightEdgeMinus45 = new Vector2(viewport.height/2.0F, viewport.width * -45.0F / 100.0F);
		rightEdgeMinus44 = new Vector2(viewport.height/2.0F, viewport.width * -44.0F / 100.0F);
		rightEdgeMinus43 = new Vector2(viewport.height/2.0F, viewport.width * -43.0F / 100.0F);
		rightEdgeMinus42 = new Vector2(viewport.height/2.0F, viewport.width * -42.0F / 100.0F);
		rightEdgeMinus41 = new Vector2(viewport.height/2.0F, viewport.width * -41.0F / 100.0F);
		rightEdgeMinus40 = new Vector2(viewport.height/2.0F, viewport.width * -40.0F / 100.0F);
		rightEdgeMinus39 = new Vector2(viewport.height/2.0F, viewport.width * -39.0F / 100.0F);
		rightEdgeMinus38 = new Vector2(viewport.height/2.0F, viewport.width * -38.0F / 100.0F);
		rightEdgeMinus37 = new Vector2(viewport.height/2.0F, viewport.width * -37.0F / 100.0F);
		rightEdgeMinus36 = new Vector2(viewport.height/2.0F, viewport.width * -36.0F / 100.0F);
		rightEdgeMinus35 = new Vector2(viewport.height/2.0F, viewport.width * -35.0F / 100.0F);
		rightEdgeMinus34 = new Vector2(viewport.height/2.0F, viewport.width * -34.0F / 100.0F);
		rightEdgeMinus33 = new Vector2(viewport.height/2.0F, viewport.width * -33.0F / 100.0F);
		rightEdgeMinus32 = new Vector2(viewport.height/2.0F, viewport.width * -32.0F / 100.0F);
		rightEdgeMinus31 = new Vector2(viewport.height/2.0F, viewport.width * -31.0F / 100.0F);
		rightEdgeMinus30 = new Vector2(viewport.height/2.0F, viewport.width * -30.0F / 100.0F);
		rightEdgeMinus29 = new Vector2(viewport.height/2.0F, viewport.width * -29.0F / 100.0F);
		rightEdgeMinus28 = new Vector2(viewport.height/2.0F, viewport.width * -28.0F / 100.0F);
		rightEdgeMinus27 = new Vector2(viewport.height/2.0F, viewport.width * -27.0F / 100.0F);
		rightEdgeMinus26 = new Vector2(viewport.height/2.0F, viewport.width * -26.0F / 100.0F);
		// With width 800 this point's y is 800 * -25 / 100 = -200, which places it a quarter of
		// the way up from bottomRight along the right edge. Its x stays at height/2, so resizing
		// only the height slides the whole right run sideways without changing any y.
		rightEdgeMinus25 = new Vector2(viewport.height/2.0F, viewport.width * -25.0F / 100.0F);
		rightEdgeMinus24 = new Vector2(viewport.height/2.0F, viewport.width * -24.0F / 100.0F);
		rightEdgeMinus23 = new Vector2(viewport.height/2.0F, viewport.width * -23.0F / 100.0F);
		rightEdgeMinus22 = new Vector2(viewport.height/2.0F, viewport.width * -22.0F / 100.0F);
		rightEdgeMinus21 = new Vector2(viewport.height/2.0F, viewport.width * -21.0F / 100.0F);
		rightEdgeMinus20 = new Vector2(viewport.height/2.0F, viewport.width * -20.0F / 100.0F);
		rightEdgeMinus19 = new Vector2(viewport.height/2.0F, viewport.width * -19.0F / 100.0F);
		rightEdgeMinus18 = new Vector2(viewport.height/2.0F, viewport.width * -18.0F / 100.0F);
		rightEdgeMinus17 = new Vector2(viewport.height/2.0F, viewport.width * -17.0F / 100.0F);
		rightEdgeMinus16 = new Vector2(viewport.height/2.0F, viewport.width * -16.0F / 100.0F);
		rightEdgeMinus15 = new Vector2(viewport.height/2.0F, viewport.width * -15.0F / 100.0F);
		rightEdgeMinus14 = new Vector2(viewport.height/2.0F, viewport.width * -14.0F / 100.0F);
		rightEdgeMinus13 = new Vector2(viewport.height/2.0F, viewport.width * -13.0F / 100.0F);
		rightEdgeMinus12 = new Vector2(viewport.height/2.0F, viewport.width * -12.0F / 100.0F);
		rightEdgeMinus11 = new Vector2(viewport.height/2.0F, viewport.width * -11.0F / 100.0F);
		rightEdgeMinus10 = new Vector2(viewport.height/2.0F, viewport.width * -10.0F / 100.0F);
		rightEdgeMinus9 = new Vector2(viewport.height/2.0F, viewport.width * -9.0F / 100.0F);
		rightEdgeMinus8 = new Vector2(viewport.height/2.0F, viewport.width * -8.0F / 100.0F);
		rightEdgeMinus7 = new Vector2(viewport.height/2.0F, viewport.width * -7.0F / 100.0F);
		rightEdgeMinus6 = new Vector2(viewport.height/2.0F, viewport.width * -6.0F / 100.0F);
		rightEdgeMinus5 = new Vector2(viewport.height/2.0F, viewport.width * -5.0F / 100.0F);
		rightEdgeMinus4 = new Vector2(viewport.height/2.0F, viewport.width * -4.0F / 100.0F);
		rightEdgeMinus3 = new Vector2(viewport.height/2.0F, viewport.width * -3.0F / 100.0F);
		rightEdgeMinus2 = new Vector2(viewport.height/2.0F, viewport.width * -2.0F / 100.0F);
		rightEdgeMinus1 = new Vector2(viewport.height/2.0F, viewport.width * -1.0F / 100.0F);
		// Factor 0 puts y on the horizontal centre line, so this point is (height/2, 0), or (300,
		// 0) for height 600. leftEdgeZero sits at the opposite end of that line at (-300, 0). The
		// two are a full height apart because x is measured from the height in this class.
		rightEdgeZero = new Vector2(viewport.height/2.0F, viewport.width * 0.0F / 100.0F);
		rightEdgePlus1 = new Vector2(viewport.height/2.0F, viewport.width * 1.0F / 100.0F);
		rightEdgePlus2 = new Vector2(viewport.height/2.0F, viewport.width * 2.0F / 100.0F);
		rightEdgePlus3 = new Vector2(viewport.height/2.0F, viewport.width * 3.0F / 100.0F);
		rightEdgePlus4 = new Vector2(viewport.height/2.0F, viewport.width * 4.0F / 100.0F);
		rightEdgePlus5 = new Vector2(viewport.height/2.0F, viewport.width * 5.0F / 100.0F);
		rightEdgePlus6 = new Vector2(viewport.height/2.0F, viewport.width * 6.0F / 100.0F);
		rightEdgePlus7 = new Vector2(viewport.height/2.0F, viewport.width * 7.0F / 100.0F);
		rightEdgePlus8 = new Vector2(viewport.height/2.0F, viewport.width * 8.0F / 100.0F);
		rightEdgePlus9 = new Vector2(viewport.height/2.0F, viewport.width * 9.0F / 100.0F);
		rightEdgePlus10 = new Vector2(viewport.height/2.0F, viewport.width * 10.0F / 100.0F);
		rightEdgePlus11 = new Vector2(viewport.height/2.0F, viewport.width * 11.0F / 100.0F);
		rightEdgePlus12 = new Vector2(viewport.height/2.0F, viewport.width * 12.0F / 100.0F);
		rightEdgePlus13 = new Vector2(viewport.height/2.0F, viewport.width * 13.0F / 100.0F);
		rightEdgePlus14 = new Vector2(viewport.height/2.0F, viewport.width * 14.0F / 100.0F);
		rightEdgePlus15 = new Vector2(viewport.height/2.0F, viewport.width * 15.0F / 100.0F);
		rightEdgePlus16 = new Vector2(viewport.height/2.0F, viewport.width * 16.0F / 100.0F);
		rightEdgePlus17 = new Vector2(viewport.height/2.0F, viewport.width * 17.0F / 100.0F);
		rightEdgePlus18 = new Vector2(viewport.height/2.0F, viewport.width * 18.0F / 100.0F);
		rightEdgePlus19 = new Vector2(viewport.height/2.0F, viewport.width * 19.0F / 100.0F);
		rightEdgePlus20 = new Vector2(viewport.height/2.0F, viewport.width * 20.0F / 100.0F);
		rightEdgePlus21 = new Vector2(viewport.height/2.0F, viewport.width * 21.0F / 100.0F);
		rightEdgePlus22 = new Vector2(viewport.height/2.0F, viewport.width * 22.0F / 100.0F);
		rightEdgePlus23 = new Vector2(viewport.height/2.0F, viewport.width * 23.0F / 100.0F);
		rightEdgePlus24 = new Vector2(viewport.height/2.0F, viewport.width * 24.0F / 100.0F);
		// Mirror of rightEdgeMinus25 across the horizontal centre line. With width 800, y = 800 *
		// 25 / 100 = 200, so the point is (300, 200) for height 600. It sits a quarter of the way
		// down from topRight.
		rightEdgePlus25 = new Vector2(viewport.height/2.0F, viewport.width * 25.0F / 100.0F);
		rightEdgePlus26 = new Vector2(viewport.height/2.0F, viewport.width * 26.0F / 100.0F);
		rightEdgePlus27 = new Vector2(viewport.height/2.0F, viewport.width * 27.0F / 100.0F);
		rightEdgePlus28 = new Vector2(viewport.height/2.0F, viewport.width * 28.0F / 100.0F);
		rightEdgePlus29 = new Vector2(viewport.height/2.0F, viewport.width * 29.0F / 100.0F);
		rightEdgePlus30 = new Vector2(viewport.height/2.0F, viewport.width * 30.0F / 100.0F);
		rightEdgePlus31 = new Vector2(viewport.height/2.0F, viewport.width * 31.0F / 100.0F);
		rightEdgePlus32 = new Vector2(viewport.height/2.0F, viewport.width * 32.0F / 100.0F);
		rightEdgePlus33 = new Vector2(viewport.height/2.0F, viewport.width * 33.0F / 100.0F);
		rightEdgePlus34 = new Vector2(viewport.height/2.0F, viewport.width * 34.0F / 100.0F);
		rightEdgePlus35 = new Vector2(viewport.height/2.0F, viewport.width * 35.0F / 100.0F);
		rightEdgePlus36 = new Vector2(viewport.height/2.0F, viewport.width * 36.0F / 100.0F);
		rightEdgePlus37 = new Vector2(viewport.height/2.0F, viewport.width * 37.0F / 100.0F);
		rightEdgePlus38 = new Vector2(viewport.height/2.0F, viewport.width * 38.0F / 100.0F);
		rightEdgePlus39 = new Vector2(viewport.height/2.0F, viewport.width * 39.0F / 100.0F);
		rightEdgePlus40 = new Vector2(viewport.height/2.0F, viewport.width * 40.0F / 100.0F);
		rightEdgePlus41 = new Vector2(viewport.height/2.0F, viewport.width * 41.0F / 100.0F);
		rightEdgePlus42 = new Vector2(viewport.height/2.0F, viewport.width * 42.0F / 100.0F);
		rightEdgePlus43 = new Vector2(viewport.height/2.0F, viewport.width * 43.0F / 100.0F);
		rightEdgePlus44 = new Vector2(viewport.height/2.0F, viewport.width * 44.0F / 100.0F);
		rightEdgePlus45 = new Vector2(viewport.height/2.0F, viewport.width * 45.0F / 100.0F);
		rightEdgePlus46 = new Vector2(viewport.height/2.0F, viewport.width * 46.0F / 100.0F);
		rightEdgePlus47 = new Vector2(viewport.height/2.0F, viewport.width * 47.0F / 100.0F);
		rightEdgePlus48 = new Vector2(viewport.height/2.0F, viewport.width * 48.0F / 100.0F);
		rightEdgePlus49 = new Vector2(viewport.height/2.0F, viewport.width * 49.0F / 100.0F);
		// Last right-edge entry. With width 800, y = 800 * 50 / 100 = 400, which is the topRight
		// position (300, 400) for height 600, up to float rounding. That position is now held by
		// three separate fields: topRight, topEdgePlus50 and rightEdgePlus50.
		rightEdgePlus50 = new Vector2(viewport.height/2.0F, viewport.width * 50.0F / 100.0F);
		// The bottom run mirrors the top run in y. x uses the same height * N / 100 formula, and y
		// is -(width/2), with the negation applied after the division. With height 600 and width
		// 800 this first entry is (-300, -400), which coincides with bottomLeft. A top entry and
		// the bottom entry with the same N share x and differ only in the sign of y.
		bottomEdgeMinus50 = new Vector2(viewport.height * -50.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus49 = new Vector2(viewport.height * -49.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus48 = new Vector2(viewport.height * -48.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus47 = new Vector2(viewport.height * -47.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus46 = new Vector2(viewport.height * -46.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus45 = new Vector2(viewport.height * -45.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus44 = new Vector2(viewport.height * -44.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus43 = new Vector2(viewport.height * -43.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus42 = new Vector2(viewport.height * -42.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus41 = new Vector2(viewport.height * -41.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus40 = new Vector2(viewport.height * -40.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus39 = new Vector2(viewport.height * -39.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus38 = new Vector2(viewport.height * -38.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus37 = new Vector2(viewport.height * -37.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus36 = new Vector2(viewport.height * -36.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus35 = new Vector2(viewport.height * -35.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus34 = new Vector2(viewport.height * -34.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus33 = new Vector2(viewport.height * -33.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus32 = new Vector2(viewport.height * -32.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus31 = new Vector2(viewport.height * -31.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus30 = new Vector2(viewport.height * -30.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus29 = new Vector2(viewport.height * -29.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus28 = new Vector2(viewport.height * -28.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus27 = new Vector2(viewport.height * -27.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus26 = new Vector2(viewport.height * -26.0F / 100.0F, -(viewport.width/2.0F));
		// With height 600 this gives x = -150, so the point is (-150, -400) for width 800. It lies
		// directly below topEdgeMinus25, a full width away, because the two formulas differ only
		// in the sign of y.
		bottomEdgeMinus25 = new Vector2(viewport.height * -25.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus24 = new Vector2(viewport.height * -24.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus23 = new Vector2(viewport.height * -23.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus22 = new Vector2(viewport.height * -22.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus21 = new Vector2(viewport.height * -21.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus20 = new Vector2(viewport.height * -20.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus19 = new Vector2(viewport.height * -19.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus18 = new Vector2(viewport.height * -18.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus17 = new Vector2(viewport.height * -17.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus16 = new Vector2(viewport.height * -16.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus15 = new Vector2(viewport.height * -15.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus14 = new Vector2(viewport.height * -14.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus13 = new Vector2(viewport.height * -13.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus12 = new Vector2(viewport.height * -12.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus11 = new Vector2(viewport.height * -11.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus10 = new Vector2(viewport.height * -10.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus9 = new Vector2(viewport.height * -9.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus8 = new Vector2(viewport.height * -8.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus7 = new Vector2(viewport.height * -7.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus6 = new Vector2(viewport.height * -6.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus5 = new Vector2(viewport.height * -5.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus4 = new Vector2(viewport.height * -4.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus3 = new Vector2(viewport.height * -3.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus2 = new Vector2(viewport.height * -2.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgeMinus1 = new Vector2(viewport.height * -1.0F / 100.0F, -(viewport.width/2.0F));
		// Factor 0 puts this point on the vertical centre line at (0, -width/2), or (0, -400) for
		// width 800. Together with topEdgeZero at (0, 400) it marks both ends of the x = 0 line
		// inside the rectangle, a distance equal to the full width.
		bottomEdgeZero = new Vector2(viewport.height * 0.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus1 = new Vector2(viewport.height * 1.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus2 = new Vector2(viewport.height * 2.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus3 = new Vector2(viewport.height * 3.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus4 = new Vector2(viewport.height * 4.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus5 = new Vector2(viewport.height * 5.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus6 = new Vector2(viewport.height * 6.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus7 = new Vector2(viewport.height * 7.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus8 = new Vector2(viewport.height * 8.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus9 = new Vector2(viewport.height * 9.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus10 = new Vector2(viewport.height * 10.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus11 = new Vector2(viewport.height * 11.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus12 = new Vector2(viewport.height * 12.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus13 = new Vector2(viewport.height * 13.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus14 = new Vector2(viewport.height * 14.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus15 = new Vector2(viewport.height * 15.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus16 = new Vector2(viewport.height * 16.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus17 = new Vector2(viewport.height * 17.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus18 = new Vector2(viewport.height * 18.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus19 = new Vector2(viewport.height * 19.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus20 = new Vector2(viewport.height * 20.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus21 = new Vector2(viewport.height * 21.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus22 = new Vector2(viewport.height * 22.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus23 = new Vector2(viewport.height * 23.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus24 = new Vector2(viewport.height * 24.0F / 100.0F, -(viewport.width/2.0F));
		// With height 600, x = 600 * 25 / 100 = 150, so the point is (150, -400). As in the top
		// run, Plus and Minus entries with the same number mirror each other around
		// bottomEdgeZero.
		bottomEdgePlus25 = new Vector2(viewport.height * 25.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus26 = new Vector2(viewport.height * 26.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus27 = new Vector2(viewport.height * 27.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus28 = new Vector2(viewport.height * 28.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus29 = new Vector2(viewport.height * 29.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus30 = new Vector2(viewport.height * 30.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus31 = new Vector2(viewport.height * 31.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus32 = new Vector2(viewport.height * 32.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus33 = new Vector2(viewport.height * 33.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus34 = new Vector2(viewport.height * 34.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus35 = new Vector2(viewport.height * 35.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus36 = new Vector2(viewport.height * 36.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus37 = new Vector2(viewport.height * 37.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus38 = new Vector2(viewport.height * 38.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus39 = new Vector2(viewport.height * 39.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus40 = new Vector2(viewport.height * 40.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus41 = new Vector2(viewport.height * 41.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus42 = new Vector2(viewport.height * 42.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus43 = new Vector2(viewport.height * 43.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus44 = new Vector2(viewport.height * 44.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus45 = new Vector2(viewport.height * 45.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus46 = new Vector2(viewport.height * 46.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus47 = new Vector2(viewport.height * 47.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus48 = new Vector2(viewport.height * 48.0F / 100.0F, -(viewport.width/2.0F));
		bottomEdgePlus49 = new Vector2(viewport.height * 49.0F / 100.0F, -(viewport.width/2.0F));
		// Last bottom entry. With height 600 and width 800 it gives (300, -400). That matches
		// bottomRight and rightEdgeMinus50 up to float rounding, so the bottom run also spans its
		// edge from corner to corner with both ends included.
		bottomEdgePlus50 = new Vector2(viewport.height * 50.0F / 100.0F, -(viewport.width/2.0F));
		// The left run is the right run mirrored in x. x is fixed at -(height/2), and y uses width
		// * N / 100. With height 600 and width 800 the first entry is (-300, -400), which is the
		// bottomLeft position also held by bottomEdgeMinus50. Raising N moves a point up the left
		// edge, the same direction as in the right run.
		leftEdgeMinus50 = new Vector2(-(viewport.height/2.0F), viewport.width * -50.0F / 100.0F);
		leftEdgeMinus49 = new Vector2(-(viewport.height/2.0F), viewport.width * -49.0F / 100.0F);
		leftEdgeMinus48 = new Vector2(-(viewport.height/2.0F), viewport.width * -48.0F / 100.0F);
		leftEdgeMinus47 = new Vector2(-(viewport.height/2.0F), viewport.width * -47.0F / 100.0F);
		leftEdgeMinus46 = new Vector2(-(viewport.height/2.0F), viewport.width * -46.0F / 100.0F);
		leftEdgeMinus45 = new Vector2(-(viewport.height/2.0F), viewport.width * -45.0F / 100.0F);
		leftEdgeMinus44 = new Vector2(-(viewport.height/2.0F), viewport.width * -44.0F / 100.0F);
		leftEdgeMinus43 = new Vector2(-(viewport.height/2.0F), viewport.width * -43.0F / 100.0F);
		leftEdgeMinus42 = new Vector2(-(viewport.height/2.0F), viewport.width * -42.0F / 100.0F);
		leftEdgeMinus41 = new Vector2(-(viewport.height/2.0F), viewport.width * -41.0F / 100.0F);
		leftEdgeMinus40 = new Vector2(-(viewport.height/2.0F), viewport.width * -40.0F / 100.0F);
		leftEdgeMinus39 = new Vector2(-(viewport.height/2.0F), viewport.width * -39.0F / 100.0F);
		leftEdgeMinus38 = new Vector2(-(viewport.height/2.0F), viewport.width * -38.0F / 100.0F);
		leftEdgeMinus37 = new Vector2(-(viewport.height/2.0F), viewport.width * -37.0F / 100.0F);
		leftEdgeMinus36 = new Vector2(-(viewport.height/2.0F), viewport.width * -36.0F / 100.0F);
		leftEdgeMinus35 = new Vector2(-(viewport.height/2.0F), viewport.width * -35.0F / 100.0F);
		leftEdgeMinus34 = new Vector2(-(viewport.height/2.0F), viewport.width * -34.0F / 100.0F);
		leftEdgeMinus33 = new Vector2(-(viewport.height/2.0F), viewport.width * -33.0F / 100.0F);
		leftEdgeMinus32 = new Vector2(-(viewport.height/2.0F), viewport.width * -32.0F / 100.0F);
		leftEdgeMinus31 = new Vector2(-(viewport.height/2.0F), viewport.width * -31.0F / 100.0F);
		leftEdgeMinus30 = new Vector2(-(viewport.height/2.0F), viewport.width * -30.0F / 100.0F);
		leftEdgeMinus29 = new Vector2(-(viewport.height/2.0F), viewport.width * -29.0F / 100.0F);
		leftEdgeMinus28 = new Vector2(-(viewport.height/2.0F), viewport.width * -28.0F / 100.0F);
		leftEdgeMinus27 = new Vector2(-(viewport.height/2.0F), viewport.width * -27.0F / 100.0F);
		leftEdgeMinus26 = new Vector2(-(viewport.height/2.0F), viewport.width * -26.0F / 100.0F);
		// With width 800 this point's y is 800 * -25 / 100 = -200, so it is (-300, -200) for
		// height 600. It sits level with rightEdgeMinus25 on the opposite side, since the two
		// differ only in the sign of x.
		leftEdgeMinus25 = new Vector2(-(viewport.height/2.0F), viewport.width * -25.0F / 100.0F);
		leftEdgeMinus24 = new Vector2(-(viewport.height/2.0F), viewport.width * -24.0F / 100.0F);
		leftEdgeMinus23 = new Vector2(-(viewport.height/2.0F), viewport.width * -23.0F / 100.0F);
		leftEdgeMinus22 = new Vector2(-(viewport.height/2.0F), viewport.width * -22.0F / 100.0F);
		leftEdgeMinus21 = new Vector2(-(viewport.height/2.0F), viewport.width * -21.0F / 100.0F);
		leftEdgeMinus20 = new Vector2(-(viewport.height/2.0F), viewport.width * -20.0F / 100.0F);
		leftEdgeMinus19 = new Vector2(-(viewport.height/2.0F), viewport.width * -19.0F / 100.0F);
		leftEdgeMinus18 = new Vector2(-(viewport.height/2.0F), viewport.width * -18.0F / 100.0F);
		leftEdgeMinus17 = new Vector2(-(viewport.height/2.0F), viewport.width * -17.0F / 100.0F);
		leftEdgeMinus16 = new Vector2(-(viewport.height/2.0F), viewport.width * -16.0F / 100.0F);
		leftEdgeMinus15 = new Vector2(-(viewport.height/2.0F), viewport.width * -15.0F / 100.0F);
		leftEdgeMinus14 = new Vector2(-(viewport.height/2.0F), viewport.width * -14.0F / 100.0F);
		leftEdgeMinus13 = new Vector2(-(viewport.height/2.0F), viewport.width * -13.0F / 100.0F);
		leftEdgeMinus12 = new Vector2(-(viewport.height/2.0F), viewport.width * -12.0F / 100.0F);
		leftEdgeMinus11 = new Vector2(-(viewport.height/2.0F), viewport.width * -11.0F / 100.0F);
		leftEdgeMinus10 = new Vector2(-(viewport.height/2.0F), viewport.width * -10.0F / 100.0F);
		leftEdgeMinus9 = new Vector2(-(viewport.height/2.0F), viewport.width * -9.0F / 100.0F);
		leftEdgeMinus8 = new Vector2(-(viewport.height/2.0F), viewport.width * -8.0F / 100.0F);
		leftEdgeMinus7 = new Vector2(-(viewport.height/2.0F), viewport.width * -7.0F / 100.0F);
		leftEdgeMinus6 = new Vector2(-(viewport.height/2.0F), viewport.width * -6.0F / 100.0F);
		leftEdgeMinus5 = new Vector2(-(viewport.height/2.0F), viewport.width * -5.0F / 100.0F);
		leftEdgeMinus4 = new Vector2(-(viewport.height/2.0F), viewport.width * -4.0F / 100.0F);
		leftEdgeMinus3 = new Vector2(-(viewport.height/2.0F), viewport.width * -3.0F / 100.0F);
		leftEdgeMinus2 = new Vector2(-(viewport.height/2.0F), viewport.width * -2.0F / 100.0F);
		leftEdgeMinus1 = new Vector2(-(viewport.height/2.0F), viewport.width * -1.0F / 100.0F);
		// Factor 0 puts this point on the horizontal centre line at (-height/2, 0), or (-300, 0)
		// for height 600. It is the left partner of rightEdgeZero, and the two are a full height
		// apart.
		leftEdgeZero = new Vector2(-(viewport.height/2.0F), viewport.width * 0.0F / 100.0F);
		leftEdgePlus1 = new Vector2(-(viewport.height/2.0F), viewport.width * 1.0F / 100.0F);
		leftEdgePlus2 = new Vector2(-(viewport.height/2.0F), viewport.width * 2.0F / 100.0F);
		leftEdgePlus3 = new Vector2(-(viewport.height/2.0F), viewport.width * 3.0F / 100.0F);
		leftEdgePlus4 = new Vector2(-(viewport.height/2.0F), viewport.width * 4.0F / 100.0F);
		leftEdgePlus5 = new Vector2(-(viewport.height/2.0F), viewport.width * 5.0F / 100.0F);
		leftEdgePlus6 = new Vector2(-(viewport.height/2.0F), viewport.width * 6.0F / 100.0F);
		leftEdgePlus7 = new Vector2(-(viewport.height/2.0F), viewport.width * 7.0F / 100.0F);
		leftEdgePlus8 = new Vector2(-(viewport.height/2.0F), viewport.width * 8.0F / 100.0F);
		leftEdgePlus9 = new Vector2(-(viewport.height/2.0F), viewport.width * 9.0F / 100.0F);
		leftEdgePlus10 = new Vector2(-(viewport.height/2.0F), viewport.width * 10.0F / 100.0F);
		leftEdgePlus11 = new Vector2(-(viewport.height/2.0F), viewport.width * 11.0F / 100.0F);
		leftEdgePlus12 = new Vector2(-(viewport.height/2.0F), viewport.width * 12.0F / 100.0F);
		leftEdgePlus13 = new Vector2(-(viewport.height/2.0F), viewport.width * 13.0F / 100.0F);
		leftEdgePlus14 = new Vector2(-(viewport.height/2.0F), viewport.width * 14.0F / 100.0F);
		leftEdgePlus15 = new Vector2(-(viewport.height/2.0F), viewport.width * 15.0F / 100.0F);
		leftEdgePlus16 = new Vector2(-(viewport.height/2.0F), viewport.width * 16.0F / 100.0F);
		leftEdgePlus17 = new Vector2(-(viewport.height/2.0F), viewport.width * 17.0F / 100.0F);
		leftEdgePlus18 = new Vector2(-(viewport.height/2.0F), viewport.width * 18.0F / 100.0F);
		leftEdgePlus19 = new Vector2(-(viewport.height/2.0F), viewport.width * 19.0F / 100.0F);
		leftEdgePlus20 = new Vector2(-(viewport.height/2.0F), viewport.width * 20.0F / 100.0F);
		leftEdgePlus21 = new Vector2(-(viewport.height/2.0F), viewport.width * 21.0F / 100.0F);
		leftEdgePlus22 = new Vector2(-(viewport.height/2.0F), viewport.width * 22.0F / 100.0F);
		leftEdgePlus23 = new Vector2(-(viewport.height/2.0F), viewport.width * 23.0F / 100.0F);
		leftEdgePlus24 = new Vector2(-(viewport.height/2.0F), viewport.width * 24.0F / 100.0F);
		// With width 800, y = 800 * 25 / 100 = 200, so the point is (-300, 200). Together with
		// leftEdgeMinus25 at (-300, -200) it brackets the middle half of the left edge.
		leftEdgePlus25 = new Vector2(-(viewport.height/2.0F), viewport.width * 25.0F / 100.0F);
		leftEdgePlus26 = new Vector2(-(viewport.height/2.0F), viewport.width * 26.0F / 100.0F);
		leftEdgePlus27 = new Vector2(-(viewport.height/2.0F), viewport.width * 27.0F / 100.0F);
		leftEdgePlus28 = new Vector2(-(viewport.height/2.0F), viewport.width * 28.0F / 100.0F);
		leftEdgePlus29 = new Vector2(-(viewport.height/2.0F), viewport.width * 29.0F / 100.0F);
		leftEdgePlus30 = new Vector2(-(viewport.height/2.0F), viewport.width * 30.0F / 100.0F);
		leftEdgePlus31 = new Vector2(-(viewport.height/2.0F), viewport.width * 31.0F / 100.0F);
		leftEdgePlus32 = new Vector2(-(viewport.height/2.0F), viewport.width * 32.0F / 100.0F);
		leftEdgePlus33 = new Vector2(-(viewport.height/2.0F), viewport.width * 33.0F / 100.0F);
		leftEdgePlus34 = new Vector2(-(viewport.height/2.0F), viewport.width * 34.0F / 100.0F);
		leftEdgePlus35 = new Vector2(-(viewport.height/2.0F), viewport.width * 35.0F / 100.0F);
		leftEdgePlus36 = new Vector2(-(viewport.height/2.0F), viewport.width * 36.0F / 100.0F);
		leftEdgePlus37 = new Vector2(-(viewport.height/2.0F), viewport.width * 37.0F / 100.0F);
		leftEdgePlus38 = new Vector2(-(viewport.height/2.0F), viewport.width * 38.0F / 100.0F);
		leftEdgePlus39 = new Vector2(-(viewport.height/2.0F), viewport.width * 39.0F / 100.0F);
		leftEdgePlus40 = new Vector2(-(viewport.height/2.0F), viewport.width * 40.0F / 100.0F);
		leftEdgePlus41 = new Vector2(-(viewport.height/2.0F), viewport.width * 41.0F / 100.0F);
		leftEdgePlus42 = new Vector2(-(viewport.height/2.0F), viewport.width * 42.0F / 100.0F);
		leftEdgePlus43 = new Vector2(-(viewport.height/2.0F), viewport.width * 43.0F / 100.0F);
		leftEdgePlus44 = new Vector2(-(viewport.height/2.0F), viewport.width * 44.0F / 100.0F);
		leftEdgePlus45 = new Vector2(-(viewport.height/2.0F), viewport.width * 45.0F / 100.0F);
		leftEdgePlus46 = new Vector2(-(viewport.height/2.0F), viewport.width * 46.0F / 100.0F);
		leftEdgePlus47 = new Vector2(-(viewport.height/2.0F), viewport.width * 47.0F / 100.0F);
		leftEdgePlus48 = new Vector2(-(viewport.height/2.0F), viewport.width * 48.0F / 100.0F);
		leftEdgePlus49 = new Vector2(-(viewport.height/2.0F), viewport.width * 49.0F / 100.0F);
		// Final assignment. After it, all 408 fields refer to distinct Vector2 objects. With
		// height 600 and width 800 this point is (-300, 400), the topLeft position, which
		// topEdgeMinus50 also holds, so each of the four corner positions appears in three fields:
		// the corner itself and the end of each run that meets it.
		leftEdgePlus50 = new Vector2(-(viewport.height/2.0F), viewport.width * 50.0F / 100.0F);
	}
}
