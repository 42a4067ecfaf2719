package com.symeto.SymeTo;

import com.badlogic.gdx.math.f;
import com.symeto.SymeTo.Persistence.OthersPreference;
import com.symeto.SymeTo.Utils.TextFormatter;
import com.symeto.SymeTo.direction.StatType;
import com.symeto.SymeTo.unlock.UnlockCondition;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Characters by unique key; keys keeps registration order for iteration.
 */
public final class UnlockManager {
	private final ArrayList<CharacterDef> unlockable;
	public final GameScreen game;

	public final com.badlogic.gdx.utils.a_2<String> keys;
	public final HashMap<String, CharacterDef> byKey;
	private final HashMap<StatType, f> statTrackers;
	/** Callers' names for byKey and keys: the same objects, set in the constructor. */
	public final Characters characters;

	/** The characters by key, also read in registration order (a(i): the i-th registered). */
	public static final class Characters extends HashMap<String, CharacterDef> {
		private final UnlockManager owner;

		Characters(UnlockManager owner) {
			this.owner = owner;
		}

		public final CharacterDef a(int index) {
			return get(owner.keys.a(index));
		}
	}
	public final com.badlogic.gdx.utils.a_2<String> order;
	public UnlockManager(GameScreen game) {
		this.game = game;
		
		this.byKey = this.characters = new Characters(this);
		this.keys = new com.badlogic.gdx.utils.a_2<String>();
		this.order = keys;
		this.unlockable = new ArrayList<CharacterDef>();
		statTrackers = new HashMap<StatType, f>();
		for (StatType type : StatType.values()) {
			statTrackers.put(type, new f(0));
		}
	}
	
	public final boolean hasCharacter(String character) {
		return byKey.containsKey(character);
	}
	
	/**
	 * An unknown key throws an Error rather than returning null.
	 */
	public final CharacterDef getCharacter(String key) {
		if (!byKey.containsKey(key)) {
			throw new Error("Could not find character with key " + key);
		}
		return byKey.get(key);
	}

	/** Callers' names for getCharacter and hasCharacter. */
	public final CharacterDef get(String key) { return getCharacter(key); }
	public final boolean contains(String key) { return hasCharacter(key); }

	/** Callers' names (reset of progress): unload opens as suspendSaves, load closes as resumeSaves. */
	public final void unload() { suspendSaves(); }
	public final void load() { resumeSaves(); }

	public final f getStatTracker(StatType type) {
		return statTrackers.get(type);
	}
	
	/**
	 * Records which characters are locked now, so saveUnlocked can tell which became available
	 * since. Call before progress is made.
	 */
	public final void suspendSaves()
	{
		for (String key : keys.j()) {
			CharacterDef character = byKey.get(key);
			if (!character.isAvailable(game.saveManager))
				unlockable.add(character);
		}
	}
	
	/**
	 * Only characters locked at collectAvailable and available now are appended to the stored
	 * list. The snapshot is then cleared, so a second call without collectAvailable appends
	 * nothing.
	 */
	public final void resumeSaves()
	{
		com.badlogic.gdx.utils.a_2<String> newlyAvailable = new com.badlogic.gdx.utils.a_2<String>();
		
		for (String key : keys.j()) {
			CharacterDef character = byKey.get(key);
			if (character.isAvailable(game.saveManager) && unlockable.contains(character))
				newlyAvailable.a(character.key);
		}
		OthersPreference preference = game.saveManager.others;
		com.badlogic.gdx.utils.a_2<String> timesImproved = preference.getNewUnlockedCharacters();
		timesImproved.a(newlyAvailable);
		String newUnlockStr = TextFormatter.joinStrings(timesImproved);
		// The joined list is stored under new-unlocked-characters.
		preference.preferences.putString("new-unlocked-characters", newUnlockStr);
		preference.preferences.flush();
		unlockable.clear();
	}
	
	/**
	 * Keys must be unique; the unlock condition is assigned before the duplicate check. Each stat
	 * tracker receives both the base value and the highest reachable total.
	 */
	public final void register(CharacterDef character, UnlockCondition ava, UpgradeTreeBuilder upgradeTree) {
		character.animationSet = ava;
		if (byKey.containsKey(character.key)) {
			throw new Error("Cant add two characters with the same key!");
		}
		keys.a(character.key);
		byKey.put(character.key, character);
		// The character's experience timer starts from its saved value; the menus find it by key.
		com.symeto.SymeTo.Persistence.ExperiencePreference experience = game.saveManager.experience;
		character.experience = new com.symeto.SymeTo.attack.AttackTimer(character.stepConfig, character.levelConfig,
				experience.preferences.getInteger(character.key, 0), experience, character.key);
		experience.track(character.key, character.experience);
		
		boolean isDebug = GameConstants.debugEnabled;
		
		com.badlogic.gdx.utils.a_2<Upgrade> upgrades = upgradeTree.upgradesFor(character.key);
		for (StatType type : StatType.values()) {
			statTrackers.get(type).a(character.getStat(type));
			
			int levelTotal = character.levelConfig.totalValue(type);
			float upgradeTotal = 0;
			
			for (Upgrade up : upgrades.j()) {
				float total = up.getStat(type);
				if (up.multiLevel) total *= up.levelCosts.b;
				
				upgradeTotal += total;
			}
			
			// Matches getStatTotal but keeps the float sum untruncated. For base 3, levels 2 and
			// upgrades 1.5, this gives 6.5 where getStatTotal gives 6.
			float total =
					character.getStat(type) + levelTotal + upgradeTotal;
			// always be collecting with the max stats
			statTrackers.get(type).a(total);
		}
		
	}
}
