/*
 * Keeps the characters of a run in three parallel lists (definitions, their keys and their slots),
 * which addCharacter and trimTo change together so an index names the same character in each.
 * Characters come from the UnlockManager registry by key, or from a replay, where each registered
 * character is rebuilt through CharacterDef.Builder and given the recorded experience and
 * upgrades.
 */
package com.symeto.SymeTo;

import com.symeto.SymeTo.Replay.Replay;
import com.symeto.SymeTo.attack.AttackTimer;
import com.symeto.SymeTo.direction.StatType;

public final class CharacterList {
	public final com.badlogic.gdx.utils.a_2<CharacterDef> characters = new com.badlogic.gdx.utils.a_2<CharacterDef>();
	/**
	 * The characters, under the names the result window reads them by: one entry, and one coin
	 * reward, per character.
	 */
	public final com.badlogic.gdx.utils.a_2<CharacterDef> entries = characters, rewards = characters;
	public final com.badlogic.gdx.utils.a_2<String> keys = new com.badlogic.gdx.utils.a_2<String>();
	public final com.badlogic.gdx.utils.a_2<Integer> slots = new com.badlogic.gdx.utils.a_2<Integer>();
	private final UnlockManager registry;

	public CharacterList(UnlockManager registry) {
		this.registry = registry;
	}

	public final void addByKey(String key) {
		CharacterDef snapshot = registry.getCharacter(key);
		addCharacter(snapshot);
	}

	/**
	 * characterKeys, characterExperiences and upgradeKeys are read at the same index, so the
	 * replay must keep them aligned per character.
	 */
	public final void loadFromReplay(UpgradeTreeBuilder upgradeTree, Replay replay) {
		for (int index = 0; index < replay.characterKeys.b; ++index) {
			String key = replay.characterKeys.a(index);

			CharacterDef prototype = registry.getCharacter(key);
			// rebuild a copy of the registered character
			CharacterDef.Builder builder = new CharacterDef.Builder();
			builder.title = prototype.title;
			builder.description = prototype.description;
			builder.subtitle = prototype.subtitle;
			builder.spriteSet = prototype.spriteSet;
			builder.schedule = prototype.stepConfig;
			for (StatType type : prototype.statValues.keySet())
				builder.setStat(type, prototype.statValues.get(type));
			builder.id = prototype.key;
			builder.setLevel(prototype.slot);
			builder.battleFactory = prototype.battleFactory;
			builder.animationSet = prototype.levelConfig;
			// build(null) leaves the copy without a game, so its upgrades come only from the
			// equipment set below.
			CharacterDef subbed = builder.build(null);
			// Experience is not part of Builder, so it is attached after build from the recorded
			// value.
			subbed.experience = new AttackTimer(prototype.stepConfig, prototype.levelConfig, replay.characterExperiences.a(index));
			
			com.badlogic.gdx.utils.a_2<String> upgradeKeys = replay.upgradeKeys.a(index);
			// resolve the saved upgrade keys against the upgrade tree
			com.badlogic.gdx.utils.a_2<Upgrade> upgradeItems = new com.badlogic.gdx.utils.a_2<Upgrade>();
			com.badlogic.gdx.utils.a_2<Upgrade> offsetUpgrades = upgradeTree.upgradesFor(key);
			for (String upKey : upgradeKeys.j()) {
				// find one that equals
				for (Upgrade up : offsetUpgrades.j()) {
					// Upgrades are matched by tooltip; a saved key matching none is dropped, and
					// one matching several adds each.
					if (up.tooltip.equals(upKey))
						upgradeItems.a(up);
				}
			}
			subbed.equipment = upgradeItems;
			// Sprites are rebuilt here because build ran before the equipment was set.
			subbed.refreshSprites();
			
			addCharacter(subbed);
		}
	}

	public final void addCharacter(CharacterDef def) {
		characters.a(def);
		keys.a(def.key);
		slots.a(Integer.valueOf(def.slot));
	}
	
	public final void trimTo(int value) {
		while (true) {
			if (keys.b <= value)
				return;
			characters.b();
			keys.b();
			slots.b();
		}
	}
}
