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
	 * Every public field in both groups is assigned in load. The grouping here does not follow the
	 * load order.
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

	private AtlasEntry usakoRobeAtlas;
	private o usakoRobeAnimation;
	private o levelUpItem;
	private o redRing;
	private o crimsonMagicScroll;
	private o naginataEquip;

	/**
	 * Builds each item field from the atlas entry named by its string. Fields read before this
	 * runs are null. Calling it again replaces every field with new objects.
	 */
	public final void load(TextureAtlas atlas) {
		// The "usako-robe" name feeds both this directional set and the single entry on the next
		// line, so renaming it in the atlas affects both.
		usakoRobeAtlas = new AtlasEntry(1, GameUtils.buildDirectionalAnimations(atlas, "usako-robe"));
		usakoRobeAnimation = new o(atlas.a("usako-robe"));
		// Each assignment reads only the atlas and no other field, so these lines can be reordered
		// freely.
		levelUpItem = new o(atlas.a("level-up-item"));
		purpleBook = new o(atlas.a("purple-book"));
		yellowBook = new o(atlas.a("yellow-book"));
		brownBook = new o(atlas.a("brown-book"));
		blueBook = new o(atlas.a("blue-book"));
		purpleScroll = new o(atlas.a("purple-scroll"));
		blueScroll = new o(atlas.a("blue-scroll"));
		blackMagatama = new o(atlas.a("black-magatama"));
		blueBirdEquip = new o(atlas.a("blue-bird-equip"));
		pinkPendant = new o(atlas.a("pink-pendant"));
		pinkGem = new o(atlas.a("pink-gem"));
		yellowGem = new o(atlas.a("yellow-gem"));
		carrotEquip = new o(atlas.a("carrot-equip"));
		greenFlask = new o(atlas.a("green-flask"));
		greenBigPotion = new o(atlas.a("green-big-potion"));
		blueRune1 = new o(atlas.a("blue-rune-1"));
		redRune1 = new o(atlas.a("red-rune-1"));
		redRune2 = new o(atlas.a("red-rune-2"));
		dogBeagleEquip = new o(atlas.a("dog-beagle-equip"));
		dogShibaEquip = new o(atlas.a("dog-shiba-equip"));
		dogWhiteEquip = new o(atlas.a("dog-white-equip"));
		rabbitWhiteEquip = new o(atlas.a("rabbit-white-equip"));
		crowCyanEquip = new o(atlas.a("crow-cyan-equip"));
		penguinChildEquip = new o(atlas.a("penguin-child-equip"));
		penguinEquip = new o(atlas.a("penguin-equip"));
		pinkRing = new o(atlas.a("pink-ring"));
		blueRing = new o(atlas.a("blue-ring"));
		redRing = new o(atlas.a("red-ring"));
		blueNecklace = new o(atlas.a("blue-necklace"));
		redNecklace = new o(atlas.a("red-necklace"));
		crimsonMagicScroll = new o(atlas.a("crimson-magic-scroll"));
		redMagicScroll = new o(atlas.a("red-magic-scroll"));
		omamoriRed = new o(atlas.a("omamori-red"));
		omamoriBlue = new o(atlas.a("omamori-blue"));
		magnet = new o(atlas.a("magnet"));
		cyanStone = new o(atlas.a("cyan-stone"));
		cyanRing = new o(atlas.a("cyan-ring"));
		feather = new o(atlas.a("feather"));
		swordEquip = new o(atlas.a("sword-equip"));
		sword2Equip = new o(atlas.a("sword-2-equip"));
		cyanNecklace = new o(atlas.a("cyan-necklace"));
		naginata2Equip = new o(atlas.a("naginata-2-equip"));
		naginataEquip = new o(atlas.a("naginata-equip"));
		blueBigPotion = new o(atlas.a("blue-big-potion"));
		purpleFlask = new o(atlas.a("purple-flask"));
		poisonCarrotEquip = new o(atlas.a("poison-carrot-equip"));
		goldenNecklace = new o(atlas.a("golder-necklace"));
		yellowPotion = new o(atlas.a("yellow-potion"));
		fireNecklace = new o(atlas.a("fire-necklace"));
		redGem = new o(atlas.a("red-gem"));
		blueFlask = new o(atlas.a("blue-flask"));
		blueRune2 = new o(atlas.a("blue-rune-2"));
		cyanGem = new o(atlas.a("cyan-gem"));
		grayFlask = new o(atlas.a("gray-flask"));
		lightBlueFeather = new o(atlas.a("light-blue-feather"));
		cyanFeather = new o(atlas.a("cyan-feather"));
		greenNecklace = new o(atlas.a("green-necklace"));
		greenMagatama = new o(atlas.a("green-magatama"));
		greenOpenScroll = new o(atlas.a("green-open-scroll"));
		greenStoneNecklace = new o(atlas.a("green-stone-necklace"));
		warriorRing = new o(atlas.a("warrior-ring"));
		greenRing = new o(atlas.a("green-ring"));
		emeraldBook = new o(atlas.a("emerald-book"));
		purpleGem = new o(atlas.a("purple-gem"));
		purpleBigPotion = new o(atlas.a("purple-big-potion"));
	}
}
