package com.symeto.SymeTo;

import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.GameScreen;
import com.symeto.SymeTo.ui.UpgradeItem;
import com.symeto.store.StoreCatalog;

import java.util.HashMap;

/**
 * The upgrades each character can buy, by character key. GameScreen creates it in a() and calls
 * build() once the catalog exists, before UnlockManager.register reads upgradesFor() for every
 * character. An upgrade is identified by its tooltip, upgradeKey(characterKey, id), which saves,
 * replays and PlayerShip match against.
 */
public final class UpgradeTreeBuilder {
	public final GameScreen game;
	private final HashMap<String, com.badlogic.gdx.utils.a_2<Upgrade>> trees = new HashMap<String, com.badlogic.gdx.utils.a_2<Upgrade>>();
	/** The icon every upgrade shows. */
	private com.badlogic.gdx.graphics.g2d.o icon;
	/** An upgrade's icon size, its cost if single-level, and the cost of its first level if multi-level (level n costs n times that). */
	private static final int ICON_SIZE = 90, SINGLE_COST = 3000, LEVEL_COST = 1000;

	public UpgradeTreeBuilder(GameScreen game) {
		this.game = game;
	}

	/**
	 * The tooltip of upgrade id of the given character.
	 */
	public static String upgradeKey(String characterKey, int id) {
		return characterKey + "-" + id;
	}

	/**
	 * One tree per character of the catalog, holding the upgrades that the character's own code
	 * reads: an id read by hasUpgrade (or its other names) is a single-level upgrade, one read by
	 * getUpgradeLevel (or its other names) a multi-level one with as many levels as the highest
	 * level its code tells apart. No character's code reads a stat, so none carries a stat bonus.
	 * The five characters written new (bomb thrower, soul transformer, poison damager, black
	 * usako, flyer) read none and have empty trees.
	 */
	public final void build(GameAssets loader, StoreCatalog catalog) {
		CharacterDef[] characters = { catalog.bombThrower, catalog.turretCreator, catalog.dummyCreator,
				catalog.fullLaserShooter, catalog.doggieMaker, catalog.soulTransformer, catalog.usako,
				catalog.fairyChan, catalog.teleporter, catalog.timeStopper, catalog.miko, catalog.ninja,
				catalog.poisonDamager, catalog.sniperShooter, catalog.lineShooter, catalog.redDevil,
				catalog.hero, catalog.purpleHero, catalog.sister, catalog.blackUsako, catalog.flyer,
				catalog.lanceHero, catalog.timeFreezer, catalog.swordDancer, catalog.redMaid,
				catalog.thunderElf };
		for (CharacterDef character : characters) {
			trees.put(character.key, new com.badlogic.gdx.utils.a_2<Upgrade>());
		}
		icon = loader.atlases.ingame.findRegion("orb-upgraded");
		// Each row: pairs of an id the character reads and its number of levels (0: single-level).
		add(loader, catalog.turretCreator, 0, 4, 1, 2, 2, 2);
		add(loader, catalog.dummyCreator, 0, 2, 1, 2, 2, 0);
		add(loader, catalog.fullLaserShooter, 0, 2, 1, 0, 2, 2);
		add(loader, catalog.doggieMaker, 0, 0, 1, 0, 2, 0);
		add(loader, catalog.usako, 0, 2, 1, 2, 2, 0, 3, 2);
		add(loader, catalog.fairyChan, 0, 2, 2, 0);
		add(loader, catalog.teleporter, 0, 0, 1, 0, 2, 4, 3, 4);
		add(loader, catalog.timeStopper, 0, 2, 1, 2, 2, 0);
		add(loader, catalog.miko, 0, 2, 1, 2, 2, 2);
		add(loader, catalog.ninja, 0, 2, 1, 0, 2, 2);
		add(loader, catalog.sniperShooter, 0, 0, 1, 2, 2, 0);
		add(loader, catalog.lineShooter, 0, 3, 2, 0);
		add(loader, catalog.redDevil, 0, 2, 1, 2, 2, 0);
		add(loader, catalog.hero, 0, 2, 1, 2, 2, 2);
		add(loader, catalog.purpleHero, 0, 2, 1, 2, 2, 4, 3, 0, 4, 3);
		add(loader, catalog.sister, 0, 4, 2, 2, 3, 2);
		add(loader, catalog.lanceHero, 0, 4, 1, 2, 2, 0);
		add(loader, catalog.timeFreezer, 0, 4, 1, 0, 2, 2);
		add(loader, catalog.swordDancer, 0, 2, 1, 0, 2, 2);
		add(loader, catalog.redMaid, 0, 2, 1, 2, 2, 0);
		add(loader, catalog.thunderElf, 0, 2, 1, 3, 2, 2);
	}

	/**
	 * Adds the character's upgrades, given as pairs of id and number of levels (0: single-level).
	 * The name and text are the strings "upgrade-KEY-ID-name" and "upgrade-KEY-ID-description";
	 * the item shows descriptionText as its name and titleText as its text.
	 */
	private void add(GameAssets loader, CharacterDef character, int... idsAndLevels) {
		for (int i = 0; i < idsAndLevels.length; i += 2) {
			int id = idsAndLevels[i];
			int levels = idsAndLevels[i + 1];
			String key = upgradeKey(character.key, id);
			Upgrade.Builder builder = new Upgrade.Builder();
			builder.descriptionText = loader.localization.bundle.a("upgrade-" + key + "-name");
			builder.titleText = loader.localization.bundle.a("upgrade-" + key + "-description");
			builder.tooltip = key;
			builder.iconName = "orb-upgraded";
			builder.setIcon(icon, ICON_SIZE);
			builder.imageSet = true;
			builder.category = character;
			Upgrade upgrade;
			if (levels == 0) {
				builder.singleLevel = SINGLE_COST;
				upgrade = builder.build();
			} else {
				builder.levelCosts = new com.badlogic.gdx.utils.a_2<Integer>();
				for (int level = 1; level <= levels; level++) {
					builder.levelCosts.a(Integer.valueOf(LEVEL_COST * level));
				}
				upgrade = builder.buildMulti();
			}
			upgrade.frontImage = upgrade.handler = new ShowOwned();
			upgrade.backImage = new Buy();
			trees.get(character.key).a(upgrade);
		}
	}

	/** Shows whether the item's upgrade is bought, or which level it has reached and the next level's cost. */
	static final class ShowOwned extends UpgradeItem.ImageHandler {
		@Override
		public void onSelect(GameScreen game, UpgradeItem item) {
			if (item.upgrade.multiLevel) {
				item.refreshLevel();
				item.refreshProgress();
			} else {
				item.refreshPurchase();
			}
		}
	}

	/** Buys the item's upgrade, or its next level, for its cost in coins; then every item of the tab shows the new state. */
	static final class Buy extends UpgradeItem.ImageHandler {
		@Override
		public void onSelect(GameScreen game, UpgradeItem item) {
			Upgrade upgrade = item.upgrade;
			int level = game.saveManager.upgrades.getLevel(upgrade.tooltip);
			game.saveManager.wallet.spend(upgrade.multiLevel ? upgrade.getCost(level) : upgrade.getSingleLevel());
			game.saveManager.upgrades.preferences.putInteger(upgrade.tooltip, level + 1);
			game.saveManager.upgrades.preferences.flush();
			item.screen.updateItems();
		}
	}

	/**
	 * Every upgrade the character can buy, owned or not.
	 */
	/** upgradesFor under the name the ship reads its catalog by. */
	public final com.badlogic.gdx.utils.a_2<Upgrade> getUpgrades(String key) {
		return upgradesFor(key);
	}

	public final com.badlogic.gdx.utils.a_2<Upgrade> upgradesFor(String key) {
		return trees.get(key);
	}

	/**
	 * The upgrades the save holds for the character: a single-level upgrade once if purchased, a
	 * multi-level one once per level reached, as PlayerShip counts levels by equipped copies.
	 */
	public final com.badlogic.gdx.utils.a_2<Upgrade> findItemsFor(String key) {
		com.badlogic.gdx.utils.a_2<Upgrade> owned = new com.badlogic.gdx.utils.a_2<Upgrade>();
		com.badlogic.gdx.utils.a_2<Upgrade> upgrades = upgradesFor(key);
		// CharacterDef asks while the catalog is still being built, before build() has run.
		if (upgrades == null) {
			return owned;
		}
		for (Upgrade upgrade : upgrades.j()) {
			if (upgrade.multiLevel) {
				int level = game.saveManager.upgrades.getLevel(upgrade.tooltip);
				for (int i = 0; i < level; i++) {
					owned.a(upgrade);
				}
			} else if (game.saveManager.upgrades.isPurchased(upgrade.tooltip)) {
				owned.a(upgrade);
			}
		}
		return owned;
	}
}
