package com.symeto.SymeTo.stage;

import com.symeto.SymeTo.Utils.ExportedPoints;
import com.symeto.SymeTo.debug.GameStage;

/**
 * A stage that hands its boss (one spell card's attack) how it comes in: whether it shows its aura,
 * how fast it enters, the point the camera keeps to and the entry it takes. The stage fills these
 * in onPrepare; the attack reads them in its constructor.
 */
public abstract class SpellStage extends GameStage {
	/** The stage's number (unusedCounter). */
	public int stageNumber;
	/** Whether the boss shows its aura (and the stage is ready to start). */
	public boolean showAura;
	/** The speed the boss comes in at (the stage's delay). */
	public float entrySpeed;
	/** The point the camera keeps to, and where the boss enters. */
	public ExportedPoints cameraFocus, entry;
	/** The frames (turns) the boss takes to reach its entry point. */
	public int entryTurns, entryFrames;

	/** The entry the boss takes, over turns frames. */
	public final void setEntry(ExportedPoints points, int turns) {
		entry = points;
		entryTurns = turns;
		entryFrames = turns;
	}
}
