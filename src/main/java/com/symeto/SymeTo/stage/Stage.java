package com.symeto.SymeTo.stage;

import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.game.stages.CardValues;

/**
 * A stage that hosts one boss fight: how the boss comes in, what it says first, and the values
 * (time limits, bonuses) of its cards. Where it comes in (entryPoint) and its music (music, of
 * type Music) are GameStage's.
 */
public abstract class Stage extends GameStage {

	/** The music a boss of this stage plays. */
	public static final class Music {
		public NamedAlpha bossTheme;
		/** The boss's track under the name some bosses read it by; set it with bossTheme. */
		public NamedAlpha bossMusic;
	}

	/** GameStage's music, under the name some bosses read it by. */
	public final Music audio = music;
	/** Whether the boss plays its entrance. */
	public boolean entranceEnabled = true;
	/** The boss's body sprite, and the tint of its overlay. */
	public com.badlogic.gdx.graphics.g2d.o sprite;
	public com.badlogic.gdx.graphics.Color overlayTint;

	/** Whether the boss flashes as it comes in. */
	public boolean flashOnEntry;
	/** Title shown before the fight, or null for none. */
	public NamedAlpha banner;
	/** Dialogue shown before the fight, or null for none. */
	public NamedAlpha dialogue;
	/** Frames the dialogue stays up. */
	public float dialogueOptions;

	/** Hit points of each card by default; bonuses default to 0. */
	public static final int DEFAULT_CARD_LIFE = 1000;

	private final int[] values = new int[CardValues.values().length];

	{
		values[CardValues.PHASE_ONE.ordinal()] = DEFAULT_CARD_LIFE;
		values[CardValues.PHASE_TWO.ordinal()] = DEFAULT_CARD_LIFE;
		values[CardValues.FINALE.ordinal()] = DEFAULT_CARD_LIFE;
	}

	/** The stage's value for key. */
	public int value(CardValues key) {
		return values[key.ordinal()];
	}

	public final void setValue(CardValues key, int value) {
		values[key.ordinal()] = value;
	}

	/** Queues this stage's assets; addCreator calls it. */
	public void loadAssets(com.symeto.SymeTo.assets.GameAssets assets) {
	}

	/** Sets the scene up; onPrepare calls it. */
	public void setup() {
	}

	/** Lays out the script; onStart calls it. */
	public void script() {
	}

	@Override
	public void addCreator(com.symeto.SymeTo.assets.GameAssets assets) {
		loadAssets(assets);
	}

	@Override
	public void onPrepare() {
		setup();
	}

	@Override
	protected void onStart() {
		script();
	}
}
