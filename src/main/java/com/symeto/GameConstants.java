package com.symeto;

import com.symeto.SymeTo.direction.Language;
import com.symeto.SymeTo.direction.SpecialActivation;

/**
 * Build switches and defaults shared across the game.
 */
public final class GameConstants {
	/** True for a release build; any other build requests test ads. */
	public static final boolean release = true;

	/** Language used until the player picks one. */
	public static final Language DEFAULT_LANGUAGE = Language.DEFAULT;

	/** Special activation used until the player picks one. */
	public static final SpecialActivation DEFAULT_SPECIAL_ACTIVATION = SpecialActivation.SPECIAL_ACTIVATION_SINGLE_TAP;

	/** Width of the virtual screen, set by GameScreen from the screen proportions. */
	public static float virtualWidth;
	/** The backend the game runs on, set by GameScreen at start. */
	public static com.badlogic.gdx.Application.ApplicationType applicationType;

	public static final boolean englishEnabled = true;
	public static final boolean japaneseEnabled = true;
	public static final boolean portugueseEnabled = true;
	/** Records frame rate and render-call samples each frame when set. */
	public static final boolean profilingEnabled = false;
	public static final boolean controllersEnabled = true;
	public static final boolean servicesEnabled = true;
	public static final boolean adsEnabled = true;
	public static final boolean adsTestMode = !release;
	public static final boolean introEnabled = true;
	public static final boolean realStagesOnly = false;
	/** Shows the tutorial menu even after the first run. */
	public static final boolean forceTutorial = false;
	/** Opens every level and character regardless of the save data. */
	public static final boolean unlockAll = false;
	/** Lets every character use all upgrades without buying them. */
	public static final boolean unlockAllUpgrades = false;
	/** Debug checks of the unlock registry. */
	public static final boolean debugEnabled = false;

	private GameConstants() {
	}
}
