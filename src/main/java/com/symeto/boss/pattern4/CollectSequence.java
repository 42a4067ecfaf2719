package com.symeto.boss.pattern4;

import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

/**
 * Charges in the secondary tint, then casts two magic circles back to back, one for each phase.
 */
final class CollectSequence implements Runnable {
	private PetalStage owner;
	private GameStage pattern;
	private GameScreen ring;
	private Runnable onFirst;
	private Runnable onSecond;

	CollectSequence(PetalStage owner, GameStage pattern, GameScreen ring, Runnable onFirst, Runnable onSecond) {
		this.owner = owner;
		this.pattern = pattern;
		this.ring = ring;
		this.onFirst = onFirst;
		this.onSecond = onSecond;
	}

	@Override
	public final void run() {
		this.owner.patternFactory.effects.chargeUp(this.owner, this.pattern, this.owner.secondaryTint.color, 30);
		// The 30-frame wait matches the charge length, so the circles start after it.
		this.owner.delay(30);
		this.owner.patternFactory.effects.castMagicCircle(this.owner, this.pattern, true, 2, AngleCache.SECONDARY, true, this.ring.loader.textures.magicCircle, this.owner.secondaryTint, this.ring.loader.sounds.shots.charge, this.onFirst);
		// No delay between the circles; the 200 frames come only after both.
		this.owner.patternFactory.effects.castMagicCircle(this.owner, this.pattern, false, 2, AngleCache.SECONDARY, true, this.ring.loader.textures.magicCircle, this.owner.octonaryTint, this.ring.loader.sounds.shots.release, this.onSecond);
		this.owner.delay(200);
	}
}
