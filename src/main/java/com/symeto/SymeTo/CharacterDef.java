/*
 * Describes one playable character: base stats, sprite atlas, level schedule and status set,
 * unlock condition, equipment and the factory that spawns its ship. A definition comes either from
 * a direction-to-animation map, which leaves game null and sets no stats, or from Builder, which
 * checks that every required value and every StatType is given and then builds sprites. Stat reads
 * add the base values, the level statuses reached through experience, and upgrades taken from
 * equipment or, when that is null, from game's upgrade tree by key. bumpVersion raises version and
 * reruns refreshSprites.
 */
package com.symeto.SymeTo;

import com.badlogic.gdx.graphics.g2d.o;
import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.SymeTo.Utils.AtlasEntry;
import com.symeto.SymeTo.Utils.AtlasHolder;
import com.symeto.SymeTo.attack.AttackStatusSet;
import com.symeto.SymeTo.attack.AttackTimer;
import com.symeto.SymeTo.attack.schedule.DefaultSchedule;
import com.symeto.SymeTo.attack.schedule.Schedule;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.direction.StatType;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.unlock.NeverUnlocked;
import com.symeto.SymeTo.unlock.UnlockCondition;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

import java.util.HashMap;

public final class CharacterDef {
	public int version = 0;
	public int slot;
	/**
	 * getStat and getStatWithBonus unbox the entry, so reading a stat that was never set throws
	 * NullPointerException.
	 */
	HashMap<StatType, Integer> statValues;
	public AtlasHolder spriteSet;
	public Schedule stepConfig;
	public AttackStatusSet levelConfig;
	public AttackTimer experience;
	public String key;
	public String title, description;
	String subtitle;
	public UnlockCondition animationSet;
	BattleFactory battleFactory;
	com.badlogic.gdx.utils.a_2<Upgrade> equipment;
	public final com.badlogic.gdx.utils.a_2<HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<o>>> sprites = new com.badlogic.gdx.utils.a_2<>();
	/** The sprite sets (one per item), under the name the panels read them by. */
	public final com.badlogic.gdx.utils.a_2<HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<o>>> items = sprites;
	/** The key, under the name the panels read it by; build sets both. */
	public String id;
	/**
	 * Null for definitions made from pieces and for replay copies built with build(null);
	 * getStatTotal always needs it, getEquipment only while equipment is null.
	 */
	private GameScreen game;
	/**
	 * Scratch list gathered from the atlas on each refreshSprites; only its entries' regions reach
	 * sprites.
	 */
	private final com.badlogic.gdx.utils.a_2<AtlasEntry> pendingItems = new com.badlogic.gdx.utils.a_2<>();
	public CharacterDef(HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<o>> pieces) {
		statValues = new HashMap<StatType, Integer>();
		spriteSet = new AtlasHolder(pieces);
		// Field initializers run before this body, so summon is already non-null here.
		summon.animations = pieces;
	}

	/** What the character summons in a boss's middle phase: drawn with the character's own animations. */
	public static final class Summon {
		public HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<o>> animations;
	}

	public final Summon summon = new Summon();

	public final boolean isAvailable(PersistenceManager manager) {
		// unlockAll opens every character except those whose condition is a NeverUnlocked.
		if (GameConstants.unlockAll && !(animationSet instanceof NeverUnlocked))
			return true;
		return animationSet.isUnlocked(manager);
	}

	public final void bumpVersion() {
		version = version + 1;
		refreshSprites();
	}

	/**
	 * With a loaded atlas, sprites takes the regions of each atlas entry after pendingItems.g();
	 * otherwise it takes the holder's regionMap. Runs from build, bumpVersion, init and after a
	 * replay copy gets its equipment.
	 */
	public final void refreshSprites() {
		sprites.f();
		pendingItems.f();
		if (spriteSet.loaded) {
			for (AtlasEntry item : spriteSet.atlas.regions.j()) {
				pendingItems.a(item);
			}

			com.badlogic.gdx.utils.a_2<Upgrade> upgrades = null;
			if (equipment == null && game != null) {
				upgrades = game.upgradeTreeBuilder.findItemsFor(key);
			}
			if (equipment != null) {
				upgrades = equipment;
			}
			if (upgrades != null) {
			for (Upgrade upgrade : upgrades.j()) {
				// upgrades contribute no sprites here
			}
			}
			pendingItems.g();
			for (AtlasEntry item : pendingItems.j()) {
				sprites.a(item.regions);
			}
		} else {
			sprites.a(spriteSet.regionMap);
		}
	}

	public final PlayerShip createExperience(GameScreen game, GameStage program, boolean voiced) {
		// A definition from create() has no experience, so this throws until one is assigned.
		if (experience == null) {
			throw new Error("Should set experience object first");
		}
		return battleFactory.spawn(game, program, this, voiced);
	}

	/**
	 * Equipment that has been set, as on replay copies, wins over the tree lookup.
	 */
	public final com.badlogic.gdx.utils.a_2<Upgrade> getEquipment() {
		if (equipment != null) {
			return equipment;
		}
		return game.upgradeTreeBuilder.findItemsFor(key);
	}

	public final o getBottomSprite() {
		return spriteSet.regionMap.get(Direction.BOTTOM).a(61.0F);
	}

	public final void setStat(StatType stat, int value) {
		statValues.put(stat, value);
	}

	public final int getStat(StatType stat) {
		return statValues.get(stat);
	}

	/**
	 * Base stat plus the statuses reached so far plus upgrade bonuses; the bonuses are summed as
	 * floats and truncated once, so 1.5 + 1.5 adds 3.
	 */
	public final int getStatWithBonus(StatType stat) {
		com.badlogic.gdx.utils.a_2<Upgrade> upgrades = getEquipment();
		float bonus = 0;
		for (Upgrade up : upgrades.j()) {
			bonus += up.getStat(stat);
		}
		AttackTimer timer = experience;
		AttackStatusSet statuses = timer.statuses;
		// With current.tail at 2, entries 0 and 1 count while the timer runs and entries 0 to 2
		// once it is finished.
		int size = timer.isFinished() ? timer.current.tail + 1 : timer.current.tail;

		int total = 0;
		for (int i = 0; i < size; i++) {
			total += statuses.statuses.a(i).a(stat);
		}
		return total + statValues.get(stat).intValue() + (int) bonus;
	}

	/**
	 * Unlike getStatWithBonus, this counts every upgrade the tree lists for the key and the whole
	 * level set through totalValue.
	 */
	public final int getStatTotal(StatType stat) {
		com.badlogic.gdx.utils.a_2<Upgrade> upgrades = game.upgradeTreeBuilder.upgradesFor(key);
		int levelTotal = levelConfig.totalValue(stat);
		int total = 0;
		for (Upgrade up : upgrades.j()) {
			float value = up.getStat(stat);
			if (up.multiLevel) {
				value *= up.levelCosts.b;
			}
			// Compound assignment to an int truncates after each upgrade: 1.5 added twice gives 1
			// then 2, not 3.
			total += value;
		}
		return getStat(stat) + levelTotal + total;
	}

	/**
	 * Placeholder definition: empty texts and id, every stat 0, slot 0 and a factory whose spawn
	 * returns null.
	 */
	public static CharacterDef create(GameScreen game) {
		Builder builder = new Builder();
		builder.subtitle = "";
		builder.title = "";
		builder.description = "";
		builder.spriteSet = game.loader.d.d.d;
		builder.schedule = new DefaultSchedule();
		builder.animationSet = new AttackStatusSet(game, new DefaultSchedule());
		for (StatType value : StatType.values()) {
			builder.setStat(value, 0);
		}
		builder.id = "";
		builder.setLevel(0);
		builder.battleFactory = new BattleFactory() {
			@Override
			public PlayerShip spawn(GameScreen game, GameStage program, CharacterDef character, boolean voiced) {
				return null;
			}
		};
		return builder.build(game);
	}

	public interface BattleFactory {
		PlayerShip spawn(GameScreen game, GameStage program, CharacterDef character, boolean voiced);
	}

	public static final class Builder {
		private HashMap<StatType, Integer> statValues = new HashMap<StatType, Integer>();
		public    String id;
		public     AtlasHolder spriteSet;
		private int slot;
		public    Schedule schedule;
		public    AttackStatusSet animationSet;
		public    String title, description, subtitle;
		public BattleFactory battleFactory;
		private boolean     slotSet = false;
		public Builder() {}
		 public final void setLevel(int slot_) {
				slot = slot_;
				slotSet = true;
			}
			
			public final void setStat(StatType stat, Integer value) {
				statValues.put(stat, value);
			}
			
			/**
			 * Empty strings and slot 0 pass, but null fields or an unset slot do not; then
			 * animationSet.statuses.b must equal schedule.count and every StatType needs a value,
			 * each failure throwing IllegalStateException.
			 */
			public final CharacterDef build(GameScreen game) {
				boolean valueNotSet = false;
				
				if (id == null) valueNotSet = true;
				if (spriteSet == null) valueNotSet = true;
				if (!slotSet) valueNotSet = true;
				if (title == null) valueNotSet = true;
				if (description == null) valueNotSet = true;
				if (subtitle == null) valueNotSet = true;
				if (battleFactory == null) valueNotSet = true;
				if (schedule == null) valueNotSet = true;
				if (animationSet == null) valueNotSet = true;
				
				if (valueNotSet)
					throw new IllegalStateException("Not all required values given");
								
				if (animationSet.statuses.b != schedule.count)
					throw new IllegalStateException("Status steps and level steps must be the same");
				
				for (StatType type : StatType.values()) {
					if (!statValues.containsKey(type))
						throw new IllegalStateException("Not all required values given");
				}
				
				CharacterDef result = new CharacterDef(game);
				// key and id carry the same string, read under either name.
				result.key = id;
				result.id = id;
				result.slot = slot;
				result.title = title;
				result.description = description;
				result.subtitle = subtitle;
				result.spriteSet = spriteSet;
				// The summon is drawn with the character's own animations, as with a definition
				// made from its pieces.
				result.summon.animations = spriteSet.regionMap;
				result.stepConfig = schedule;
				result.levelConfig = animationSet;
				for (StatType type : StatType.values()) {
					result.setStat(type, statValues.get(type));
				}
				result.battleFactory = battleFactory;
				
				result.refreshSprites();
				return result;
		} 
	}

	private CharacterDef(GameScreen game) {
		statValues = new HashMap<StatType, Integer>();
		this.game = game;
	}

	CharacterDef(GameScreen game, byte marker) {
		this(game);
	}

	/** Builds the sprites of a definition made from its pieces (refreshSprites), as a preview does. */
	public final void init() {
		refreshSprites();
	}

	/** The stat a store preview shows: with the level bonuses and equipment (getStatWithBonus). */
	public final int getPreviewStat(StatType stat) {
		return getStatWithBonus(stat);
	}
}
