/*
 * Resolves item artwork from a TextureAtlas into named fields, so other code can reach each item's
 * sprite by field instead of by string lookup. Nothing happens at construction: every field stays
 * null until load is called with an atlas, so load must run before any reader touches them. load
 * looks up each region by a kebab-case name, passes the result to o's constructor and stores one
 * new instance per field; it also builds a directional animation entry for the usako-robe region.
 * Calling load again replaces every field with fresh instances from the given atlas.
 */
package com.symeto.SymeTo.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.o;
import com.symeto.SymeTo.Utils.AtlasEntry;
import com.symeto.SymeTo.Utils.GameUtils;

/**
 * Data container for all item sprites.
 */
public final class ItemSprites {

	/**
	 * Several item fields share a line here, and their order does not follow the order in which
	 * load assigns them, so find a field's source region by searching load for its name rather
	 * than by position.
	 */
	public o blueNecklace; public o redNecklace;
	public o redMagicScroll; public o omamoriRed;
	public o omamoriBlue; public o magnet;
	public o cyanStone; public o cyanRing;
	public o feather; public o blueRune2;
	public o blueBigPotion; public o cyanGem;
	public o grayFlask; public o purpleFlask;
	public o swordEquip; public o blueFlask;
	public o cyanNecklace; public o lightBlueFeather;
	public o redGem; public o yellowPotion;
	public o naginata2Equip; public o fireNecklace;
	public o cyanFeather; public o goldenNecklace;
	public o poisonCarrotEquip; public o sword2Equip;

	/**
	 * Every public field, in this block and the one above, is assigned exactly once per call to
	 * load.
	 */
	public o purpleBook;
	public o yellowBook;
	public o brownBook;
	public o blueBook;
	public o purpleScroll;
	public o blueScroll;
	public o blackMagatama;
	public o blueBirdEquip;
	public o pinkPendant;
	public o pinkGem;
	public o yellowGem;
	public o carrotEquip;
	public o greenFlask;
	public o greenBigPotion;
	public o blueRune1;
	public o redRune1;
	public o redRune2;
	public o dogBeagleEquip;
	public o dogShibaEquip;
	public o dogWhiteEquip;
	public o rabbitWhiteEquip;
	public o crowCyanEquip;
	public o penguinChildEquip;
	public o penguinEquip;
	public o pinkRing;
	public o blueRing;
	public o greenNecklace;
	public o greenMagatama;
	public o greenOpenScroll;
	public o greenStoneNecklace;
	public o warriorRing;
	public o greenRing;
	public o emeraldBook;
	public o purpleGem;
	public o purpleBigPotion;

	/**
	 * These entries are also written by load but kept private, so only this class can reach them.
	 */
	private AtlasEntry usakoRobeAtlas;
	private o usakoRobeAnimation;
	private o levelUpItem;
	private o redRing;
	private o crimsonMagicScroll;
	private o naginataEquip;

	/**
	 * Each lookup uses TextureAtlas.findRegion, which returns null rather than throwing when no
	 * region carries the name. A key with no matching region therefore passes null into o's
	 * constructor instead of failing here, so each string must match the packed region name
	 * exactly.
	 */
	public final void load(TextureAtlas atlas) {
		// The usako-robe name feeds two values: GameUtils.buildDirectionalAnimations receives the
		// atlas and this base name, and its result is wrapped with the value 1 in an AtlasEntry,
		// while the next line takes only the single region stored under that exact name.
		usakoRobeAtlas = new AtlasEntry(1, GameUtils.buildDirectionalAnimations(atlas, "usako-robe"));
		usakoRobeAnimation = new o(atlas.findRegion("usako-robe"));
		levelUpItem = new o(atlas.findRegion("level-up-item"));
		purpleBook = new o(atlas.findRegion("purple-book"));
		yellowBook = new o(atlas.findRegion("yellow-book"));
		brownBook = new o(atlas.findRegion("brown-book"));
		blueBook = new o(atlas.findRegion("blue-book"));
		purpleScroll = new o(atlas.findRegion("purple-scroll"));
		blueScroll = new o(atlas.findRegion("blue-scroll"));
		blackMagatama = new o(atlas.findRegion("black-magatama"));
		blueBirdEquip = new o(atlas.findRegion("blue-bird-equip"));
		pinkPendant = new o(atlas.findRegion("pink-pendant"));
		pinkGem = new o(atlas.findRegion("pink-gem"));
		yellowGem = new o(atlas.findRegion("yellow-gem"));
		carrotEquip = new o(atlas.findRegion("carrot-equip"));
		greenFlask = new o(atlas.findRegion("green-flask"));
		greenBigPotion = new o(atlas.findRegion("green-big-potion"));
		blueRune1 = new o(atlas.findRegion("blue-rune-1"));
		redRune1 = new o(atlas.findRegion("red-rune-1"));
		redRune2 = new o(atlas.findRegion("red-rune-2"));
		dogBeagleEquip = new o(atlas.findRegion("dog-beagle-equip"));
		dogShibaEquip = new o(atlas.findRegion("dog-shiba-equip"));
		dogWhiteEquip = new o(atlas.findRegion("dog-white-equip"));
		rabbitWhiteEquip = new o(atlas.findRegion("rabbit-white-equip"));
		crowCyanEquip = new o(atlas.findRegion("crow-cyan-equip"));
		penguinChildEquip = new o(atlas.findRegion("penguin-child-equip"));
		penguinEquip = new o(atlas.findRegion("penguin-equip"));
		pinkRing = new o(atlas.findRegion("pink-ring"));
		blueRing = new o(atlas.findRegion("blue-ring"));
		// redRing is private but is assigned among the public fields, so the mix of private and
		// public assignments in this method carries no meaning.
		redRing = new o(atlas.findRegion("red-ring"));
		blueNecklace = new o(atlas.findRegion("blue-necklace"));
		redNecklace = new o(atlas.findRegion("red-necklace"));
		crimsonMagicScroll = new o(atlas.findRegion("crimson-magic-scroll"));
		redMagicScroll = new o(atlas.findRegion("red-magic-scroll"));
		omamoriRed = new o(atlas.findRegion("omamori-red"));
		omamoriBlue = new o(atlas.findRegion("omamori-blue"));
		magnet = new o(atlas.findRegion("magnet"));
		cyanStone = new o(atlas.findRegion("cyan-stone"));
		cyanRing = new o(atlas.findRegion("cyan-ring"));
		feather = new o(atlas.findRegion("feather"));
		swordEquip = new o(atlas.findRegion("sword-equip"));
		sword2Equip = new o(atlas.findRegion("sword-2-equip"));
		cyanNecklace = new o(atlas.findRegion("cyan-necklace"));
		// naginata-2-equip and naginata-equip are separate regions; the numbered one goes to the
		// public field and the plain one to a private field.
		naginata2Equip = new o(atlas.findRegion("naginata-2-equip"));
		naginataEquip = new o(atlas.findRegion("naginata-equip"));
		blueBigPotion = new o(atlas.findRegion("blue-big-potion"));
		purpleFlask = new o(atlas.findRegion("purple-flask"));
		poisonCarrotEquip = new o(atlas.findRegion("poison-carrot-equip"));
		goldenNecklace = new o(atlas.findRegion("golder-necklace"));
		yellowPotion = new o(atlas.findRegion("yellow-potion"));
		fireNecklace = new o(atlas.findRegion("fire-necklace"));
		redGem = new o(atlas.findRegion("red-gem"));
		blueFlask = new o(atlas.findRegion("blue-flask"));
		blueRune2 = new o(atlas.findRegion("blue-rune-2"));
		cyanGem = new o(atlas.findRegion("cyan-gem"));
		grayFlask = new o(atlas.findRegion("gray-flask"));
		lightBlueFeather = new o(atlas.findRegion("light-blue-feather"));
		cyanFeather = new o(atlas.findRegion("cyan-feather"));
		greenNecklace = new o(atlas.findRegion("green-necklace"));
		greenMagatama = new o(atlas.findRegion("green-magatama"));
		greenOpenScroll = new o(atlas.findRegion("green-open-scroll"));
		greenStoneNecklace = new o(atlas.findRegion("green-stone-necklace"));
		warriorRing = new o(atlas.findRegion("warrior-ring"));
		greenRing = new o(atlas.findRegion("green-ring"));
		emeraldBook = new o(atlas.findRegion("emerald-book"));
		purpleGem = new o(atlas.findRegion("purple-gem"));
		// Once this last assignment runs, every field in the class refers to a newly constructed
		// object from this call.
		purpleBigPotion = new o(atlas.findRegion("purple-big-potion"));
	}
}
