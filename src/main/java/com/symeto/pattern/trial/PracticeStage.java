/*
 * Runs a practice stage. Both sprite fields hold GameConstants.defaultSprite and are registered
 * with the stage data. onPrepare turns them into two emitters and sets speed, theme, tint, lives,
 * bombs, fade and cue. onStart sets up characters and attaches the main emitter. Outside test
 * mode, on an unfinished stage, it runs an empty section and finishes the sequence. It then
 * attaches a BossPattern with the chase emitter.
 */
package com.symeto.pattern.trial;

import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.player.power.ChargeSource;

public final class PracticeStage extends GameStage {
	private final NamedAlpha bulletSprite = GameConstants.defaultSprite, altBulletSprite = GameConstants.defaultSprite;
	private MusicVolume mainEmitter, chaseEmitter;

	@Override
	public final void addCreator(final GameAssets assets) {
		assets.stageData.add(this.altBulletSprite);
		assets.stageData.add(this.bulletSprite);
	}

	@Override
	public final void onPrepare() {
		this.frameSpeed = 1F;
		this.setTheme(game.resources.themes.practice);
		setTint(Colors.BlueGrays.slateLight);
		// The emitters are built here because onStart attaches them; if onPrepare had not run
		// first, they would still be null.
		this.mainEmitter = this.spawnSprite(this.bulletSprite);
		this.chaseEmitter = this.spawnSprite(this.altBulletSprite);

		final int psource = ChargeSource.Level.RED;
		this.startLives = 1;

		this.showBombs = true;
		this.fadeLevel = 0.4F;
		this.musicId = game.resources.tracks.primary;
		this.setBgm(game.resources.tracks.secondary, 35);
	}

	@Override
	public final void onStart() {
		this.advanceCharacter();
		this.initCharacterCallbacks();
		this.updateCharacters();
		this.beginMainSequence();
		this.effects.particles.attach(this, this.mainEmitter);
		// In test mode, or on a finished stage, the empty section and finishSequence are skipped,
		// but the boss pattern is still attached.
		if (!GameConstants.testMode)
			if (!this.finished) {
				this.startSection();
				this.endSection();
				this.finishSequence();
			}
		this.effects.particles.attach(this, new BossPattern(this.game, this), this.chaseEmitter);
		this.effects.particles.attach(this);
		this.endMainSequence();
	}
}
