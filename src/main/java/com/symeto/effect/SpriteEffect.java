/*
 * Sets up a stage around two textures and three queued phases. The constructor reads both textures
 * from GameConstants, addCreator registers them with assets.stageData, and onPrepare spawns a
 * sprite from each into leftSprite and rightSprite. onStart hands those sprites to the phases
 * between beginMainSequence and endMainSequence. onPrepare must therefore run before onStart, or
 * the phases receive null sprites.
 */
package com.symeto.effect;

import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.boss.pattern4.PetalStage;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.bullet2.StyledBullet;

public final class SpriteEffect extends GameStage {
	private MusicVolume leftSprite;
	private MusicVolume rightSprite;
	private final NamedAlpha pageTexture;
	private final NamedAlpha overlayTexture;

	public SpriteEffect() {
		this.pageTexture = GameConstants.pageTexture;
		this.overlayTexture = GameConstants.overlayTexture;
	}

	@Override
	public final void addCreator(GameAssets assets) {
		assets.stageData.register(this.overlayTexture);
		assets.stageData.register(this.pageTexture);
	}

	@Override
	public final void onPrepare() {
		this.timeScale = 1.0F;
		setBackground(game.content.backgrounds.pattern4);
		setTint(Colors.BlueGrays.slateLight);
		this.leftSprite = this.spawnSprite(this.pageTexture);
		this.rightSprite = this.spawnSprite(this.overlayTexture);
		int colorKind = StyledBullet.ColorKind.BLUE;
		// Must be assigned before the copy into unusedCounter at the end of this method, which
		// then receives 3.
		this.counter = 3;
		this.ready = true;
		this.delay = 0.4F;
		previousSpell = game.content.effects.pattern4Spell;
		playEffect(game.content.effects.pattern4Entry, 35);
		unusedCounter = counter;
	}

	@Override
	public final void onStart() {
		advanceCharacter();
		initCharacterCallbacks();
		updateCharacters();
		beginMainSequence();
		// The first phase takes the page sprite. The enemy phase takes a new PetalStage with the
		// overlay sprite, and a closing phase follows.
		this.spriteFactory.phases.addPhase(this, this.leftSprite);
		this.spriteFactory.phases.addEnemyPhase(this, new PetalStage(game, this), this.rightSprite);
		this.spriteFactory.phases.addClosingPhase(this);
		this.endMainSequence();
	}

	// ---- this stage's setup names for GameStage's (copied over at the end of onPrepare) ----

	/** The stage's count (unusedCounter). */
	public int counter;

	/** Shows the background effects (showEffect). */
	public final void setBackground(com.symeto.SymeTo.Utils.EffectQueue background) {
		showEffect(background);
	}

	/** The background colour (setBackgroundColor). */
	public final void setTint(com.badlogic.gdx.graphics.Color color) {
		setBackgroundColor(color);
	}
}
