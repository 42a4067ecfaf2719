/*
 * Bundles public sprite references under letter-based names and has no behaviour of its own.
 * Nothing in the class assigns them, so every field stays null until outside code fills it, and
 * readers must wait for that.
 */
package com.symeto.SymeTo.assets;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.o;

/**
 * Holds a set of sprites.
 */
public final class SpriteSet {
	/** Entries the stages, menus and panels read under these names; see ContentSets. */
	public com.badlogic.gdx.graphics.g2d.o bullet;
	public com.badlogic.gdx.graphics.g2d.o glow;

	/**
	 * Twenty upper-case slots, A through T, all of type o.
	 */
	public o spriteA; public o spriteB; public o spriteC; public o spriteD;
	public o spriteE; public o spriteF; public o spriteG; public o spriteH;
	public o spriteI; public o spriteJ; public o spriteK; public o spriteL;
	public o spriteM; public o spriteN; public o spriteO; public o spriteP;
	public o spriteQ; public o spriteR; public o spriteS; public o spriteT;
	/**
	 * U and V are NinePatch objects, which libGDX draws stretched while keeping their corner edges
	 * fixed, so they cannot be used in place of the o fields.
	 */
	public NinePatch regionU; public NinePatch regionV;


	/**
	 * A parallel set of twenty-six lower-case slots, A through Z, all of type o.
	 */
	public o spriteLowerA; public o spriteLowerB; public o spriteLowerC; public o spriteLowerD;
	public o spriteLowerE; public o spriteLowerF; public o spriteLowerG; public o spriteLowerH;
	public o spriteLowerI; public o spriteLowerJ; public o spriteLowerK; public o spriteLowerL;
	public o spriteLowerM; public o spriteLowerN; public o spriteLowerO; public o spriteLowerP;
	public o spriteLowerQ; public o spriteLowerR; public o spriteLowerS; public o spriteLowerT;
	public o spriteLowerU; public o spriteLowerV; public o spriteLowerW; public o spriteLowerX;
	public o spriteLowerY; public o spriteLowerZ;
}
