/*
 * Stage that plays a RingSpell card with two music fields, both set to the same default constant.
 * addCreator loads them, onPrepare opens them into buffers, and onStart starts the sequence with
 * the primary buffer. It then plays dialogue unless skipped and runs the RingSpell with the
 * secondary buffer before finishing.
 */
package com.symeto.spell.shot.ring;

import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.style.Palette;
import com.symeto.GameConstants;
import com.symeto.actor.spell.SpellDefaults;

public final class ColorCycleSpell extends GameStage {
	private final NamedAlpha primaryColor = GameConstants.DEFAULT_MUSIC;
	private final NamedAlpha secondaryColor = GameConstants.DEFAULT_MUSIC;
	private MusicVolume primaryBuffer, secondaryBuffer;
	
	@Override
	public void addCreator(GameAssets l) {
		l.music.load(secondaryColor);
		l.music.load(primaryColor);
	}

	@Override
	public void onPrepare() {
		timeScale = 1;

		setScene(game.loader.scenes.ring);
		setTheme(Palette.Theme.RING);

		// The buffers are only opened here, so onStart depends on onPrepare having run first.
		primaryBuffer = openMusic(primaryColor);
		secondaryBuffer = openMusic(secondaryColor);

		int stock = SpellDefaults.Stock.INITIAL;
		unusedCounter = 3;
		auraEnabled = true;
		pulseStrength = 0.4f;
		orbitTexture = game.loader.textures.orbit;
		setBackground(game.loader.textures.background, 35);
	}

	@Override
	public void onStart() {
		resetState();
		showTitle();
		startMusic();
		waitReady();

		spriteFactory.sequence.start(this, primaryBuffer);
		// Dialogue runs only when neither the global skip constant nor this stage's
		// dialogueSkipped flag is set.
		if (!GameConstants.SKIP_DIALOGUE && !dialogueSkipped) {
			openDialogue();
			playDialogue();
			closeDialogue();
		}

		RingSpell buffer = new RingSpell(game, this);
		spriteFactory.sequence.startWith(this, buffer, secondaryBuffer);
		spriteFactory.sequence.finish(this);
		
		end();
	}

}
