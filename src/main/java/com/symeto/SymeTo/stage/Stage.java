package com.symeto.SymeTo.stage;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.game.stages.CardValues;

/**
 * A stage that hosts one boss fight: where and how the boss comes in, what it says first, the
 * music it fights to, and the values (time limits, bonuses) of its cards.
 */
public abstract class Stage extends GameStage {

	/** The music a boss of this stage plays. */
	public static final class Music {
		public NamedAlpha bossTheme;
	}

	/** Whether the boss flashes as it comes in. */
	public boolean flashOnEntry;
	/** Where the boss glides to on entry. */
	public Vector2 entryPoint = new Vector2();
	/** Title shown before the fight, or null for none. */
	public NamedAlpha banner;
	/** Dialogue shown before the fight, or null for none. */
	public NamedAlpha dialogue;
	/** Frames the dialogue stays up. */
	public float dialogueOptions;
	public final Music music = new Music();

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
}
