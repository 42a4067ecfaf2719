package com.symeto.boss.pattern4;

import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

/**
 * Charges, then twice recentres on the arena and casts a circle, waiting 60 frames after each.
 */
final class MirroredSweep implements Runnable {
	private PetalStage owner;
	private GameStage pattern;
	private GameScreen ring;
	private Runnable onFirst;
	private Runnable onSecond;

	MirroredSweep(PetalStage owner, GameStage pattern, GameScreen ring, Runnable onFirst, Runnable onSecond) {
		this.owner = owner;
		this.pattern = pattern;
		this.ring = ring;
		this.onFirst = onFirst;
		this.onSecond = onSecond;
	}

	@Override
	public final void run() {
		this.owner.patternFactory.effects.chargeUp(this.owner, this.pattern, this.owner.senaryTint.color, 30);
		// The 30-frame wait matches the charge length.
		this.owner.delay(30);
		this.owner.patternFactory.effects.moveTo(this.owner, this.pattern.arena.center, 100.0F, 7.0F);
		this.owner.patternFactory.effects.castMagicCircle(this.owner, this.pattern, false, 3, AngleCache.SECONDARY, true, this.ring.loader.textures.magicCircle, this.owner.senaryTint, this.ring.loader.sounds.shots.charge, this.onFirst);
		this.owner.delay(60);
		// The move repeats because the boss may have left the centre during the first strike.
		this.owner.patternFactory.effects.moveTo(this.owner, this.pattern.arena.center, 100.0F, 7.0F);
		this.owner.patternFactory.effects.castMagicCircle(this.owner, this.pattern, true, 3, AngleCache.SECONDARY, true, this.ring.loader.textures.magicCircle, this.owner.senaryTint, this.ring.loader.sounds.shots.charge, this.onSecond);
		this.owner.delay(60);
	}
}
