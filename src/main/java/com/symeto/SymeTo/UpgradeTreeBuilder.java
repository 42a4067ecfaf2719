package com.symeto.SymeTo;

import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.GameScreen;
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
	 * One tree per character of the catalog. The upgrade definitions themselves (titles, icons,
	 * costs, stat bonuses) are not part of this source, so every tree starts empty.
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
