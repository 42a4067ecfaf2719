/*
 * Describes an upgrade, built only through Builder, in one of two shapes. build() makes a
 * single-level upgrade with fixed title and description texts and a singleLevel value.
 * buildMulti() makes a multi-level upgrade whose titles and descriptions may come from per-level
 * lists and whose costs come from levelCosts. multiLevel records the shape, and getSingleLevel and
 * getCost throw when called on the wrong one. Stat bonuses map a StatType to a float, and a
 * missing type reads as 0.
 */
package com.symeto.SymeTo;

import com.badlogic.gdx.graphics.g2d.o;
import com.symeto.SymeTo.Utils.AtlasEntry;
import com.symeto.SymeTo.direction.StatType;
import com.symeto.SymeTo.ui.UpgradeItem;

import java.util.HashMap;

final public class Upgrade {
	/**
	 * Collects upgrade fields; most are package-private fields written directly, and only putStat
	 * and setIcon are methods.
	 */
	static final class Builder {
		String titleText;
		com.badlogic.gdx.utils.a_2<String> titleLevels;
		String descriptionText;
		com.badlogic.gdx.utils.a_2<String> descriptionLevels;
		com.badlogic.gdx.utils.a_2<Integer> levelCosts;
		String tooltip;
		private o icon;
		String iconName;
		private int index;
		CharacterDef category;
		int singleLevel;
		final private HashMap<StatType, Float> statBonuses;
		/**
		 * Builder never sets imageSet to true itself, so callers must set it before build or
		 * buildMulti, which both throw while it is false.
		 */
		boolean imageSet;
		public Builder() {
			imageSet = false;
			statBonuses = new HashMap<>();
		}
		public final void putStat(StatType type, float x) {
			statBonuses.put(type, x);
		}
		/**
		 * The icon and its int index are set together; both build methods reject a null icon or an
		 * index of 0.
		 */
		public final void setIcon(o img, int count) {
			icon = img;
			index = count;
		}
		public final Upgrade build() {
			if (!imageSet) {
				throw new Error("Should set that not has an Image or set an Image!");
			}
			// Zero counts as missing for index and singleLevel, so a single-level upgrade needs a
			// non-zero singleLevel.
			if (titleText == null || icon == null || index == 0 || descriptionText == null || tooltip == null || iconName == null || singleLevel == 0 || category == null) {
				throw new Error("Not all required values given");
			}
			return new Upgrade(descriptionText, titleText, category, tooltip, iconName, icon, index, singleLevel, statBonuses);
		}
		public final Upgrade buildMulti() {
			if (!imageSet) {
				throw new Error("Should set that not has an Image or set an Image!");
			}
			// For a multi-level upgrade, either the fixed text or the per-level list is enough for
			// title and for description. levelCosts is required, and singleLevel is not checked.
			if ((titleText == null && titleLevels == null) || icon == null || index == 0 || (descriptionText == null && descriptionLevels == null) || tooltip == null || iconName == null || levelCosts == null || category == null) {
				throw new Error("Not all required values given");
			}
			// statBonuses is passed as the same map, so putStat calls on the builder after
			// building still change the built upgrade's bonuses.
			return new Upgrade(descriptionText, descriptionLevels, titleText, titleLevels, category, tooltip, iconName, icon, index, levelCosts, statBonuses);
		}
	}
	public final String descriptionText;
	private final com.badlogic.gdx.utils.a_2<String> descriptionLevels;
	public final String titleText;
	private final com.badlogic.gdx.utils.a_2<String> titleLevels;
	public final com.badlogic.gdx.utils.a_2<Integer> levelCosts;
	final CharacterDef category;
	public final String tooltip;
	public final String iconName;
	public final o icon;
	public final int index;
	private final int singleLevel;
	public final boolean multiLevel;
	final private HashMap<StatType, Float> statBonuses;
	private AtlasEntry overlay;
	public UpgradeItem.ImageHandler frontImage;
	public UpgradeItem.ImageHandler backImage;
	/** The handler the upgrades tab runs on each item as it refreshes them (as frontImage, run when an item is built). */
	public UpgradeItem.ImageHandler handler;
	/**
	 * Multi-level shape: singleLevel is fixed at 0, and the fixed text or its level list may each
	 * be null.
	 */
	private Upgrade(String dt, com.badlogic.gdx.utils.a_2<String> dtl, String tt, com.badlogic.gdx.utils.a_2<String> ttl, CharacterDef c, String tp, String n, o ico, int i, com.badlogic.gdx.utils.a_2<Integer> cs, HashMap<StatType, Float> statBonuses) {
		this.statBonuses = statBonuses;
		multiLevel = true;
		descriptionText = dt;
		descriptionLevels = dtl;
		titleText = tt;
		titleLevels = ttl;
		category = c;
		tooltip = tp;
		iconName = n;
		icon = ico;
		index = i;
		overlay = null;
		singleLevel = 0;
		levelCosts = cs;
	}
	/**
	 * Single-level shape: both per-level lists and levelCosts are null, so getTitle and
	 * getDescription always return the fixed texts.
	 */
	private Upgrade(String st, String stt, CharacterDef c, String tp, String n, o ico, int i, int scost, HashMap<StatType, Float> statBonuses) {
		this.statBonuses = statBonuses;
		multiLevel = false;
		descriptionText = st;
		descriptionLevels = null;
		titleText = stt;
		titleLevels = null;
		category = c;
		tooltip = tp;
		iconName = n;
		icon = ico;
		index = i;
		overlay = null;
		singleLevel = scost;
		levelCosts = null;
	}
	/**
	 * Returns 0 for a type with no entry; after putStat(type, 1.5f) on the builder, getStat(type)
	 * gives 1.5 and every other type gives 0.
	 */
	public final float getStat(StatType type) {
		if (statBonuses.containsKey(type)) {
			return statBonuses.get(type);
		}
		return 0;
	}
	/**
	 * When titleLevels is set, titleText is ignored and the result is titleLevels.a(level).
	 */
	public final String getTitle(int level) {
		if (titleLevels == null) {
			return titleText;
		} else {
			return titleLevels.a(level);
		}
	}
	/**
	 * Multi-level upgrades store 0 here, so the guard keeps that 0 from being read as a real
	 * value.
	 */
	public final int getSingleLevel() {
		if (multiLevel) {
			throw new Error("Upgrade is multiple");
		}
		return singleLevel;
	}
	/**
	 * Throws for single-level upgrades, whose levelCosts is null. The Integer from
	 * levelCosts.a(level) is unboxed, so a null entry throws NullPointerException.
	 */
	public final int getCost(int level) {
		if (!multiLevel) {
			throw new Error("Upgrade is single");
		}
		return levelCosts.a(level);
	}
	/**
	 * Same rule as getTitle: descriptionLevels, when present, replaces descriptionText.
	 */
	public final String getDescription(int level) {
		if (descriptionLevels == null) {
			return descriptionText;
		} else {
			return descriptionLevels.a(level);
		}
	}
}
