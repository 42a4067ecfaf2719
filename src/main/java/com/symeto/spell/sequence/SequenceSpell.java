/*
 * Plays a range of stage entries from a StageSet as one stage. The constructor creates a panel for
 * each index from fromIndex to toIndex, loadAssets loads each panel's track, and setup opens those
 * tracks into targets. script then plays each panel's spell card in turn: it queues an open, a
 * camera pan, a theme change, waits for the card, its shadow follower and boss indicator, then a
 * close, and finally finishes the sequence.
 */
package com.symeto.spell.sequence;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.StageSet;
import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.bullet.pattern.SpellSequence;
import com.symeto.SymeTo.bullet.pattern.SpellSequenceCallback;
import com.symeto.SymeTo.debug.BasePanel;
import com.symeto.SymeTo.stage.Stage;
import com.symeto.SymeTo.style.Palette;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.actor.spell.SpellDefaults;
import com.symeto.bullet2.ShadowFollower;
import com.symeto.bullet2.BossIndicator;

import java.util.Iterator;

public final class SequenceSpell extends Stage {
	public SequenceSpell(StageSet s, int i, int j) {
		stage = s;
		fromIndex = i; toIndex = j;
		
		emitters = new a_2<BasePanel>();
		
		// The range is inclusive, so indices 2 to 4 give three panels; if fromIndex exceeds
		// toIndex the list stays empty and script plays no cards.
		for (int a = fromIndex; a <= toIndex; a++) {
			emitters.a((BasePanel) s.stages.a(a).data.create());
		}
	}
	
	private final StageSet stage;
	private final int fromIndex;
	private final int toIndex;
	private final a_2<BasePanel> emitters;
	private a_2<MusicVolume> targets;

	@Override
	public void loadAssets(GameAssets l) {
		Iterator<BasePanel> i = emitters.iterator();
		
		while (i.hasNext()) {
			BasePanel e = i.next();
			l.music.load(e.settings.track);
		}
	}

	@Override
	public void setup() {
		timeScale = 1;

		setScene(game.loader.scenes.sequence);
		setTheme(Palette.Theme.SEQUENCE);

		// targets is only created here, so script must run after setup; it holds one opened track
		// per panel, filled in panel order.
		targets = new a_2<MusicVolume>();

		Iterator<BasePanel> i = emitters.iterator();
		
		while (i.hasNext()) {
			BasePanel e = i.next();
			MusicVolume p = openMusic(e.settings.track);
			targets.a(p);
		}

		int stock = SpellDefaults.Stock.INITIAL;
		unusedCounter = 3;
		auraEnabled = true;
		pulseStrength = 0.4f;
		orbitTexture = game.loader.textures.orbit;
		setBackground(game.loader.textures.background, 35);
	}

	@Override
	public void script() {
		resetState();
		showTitle();
		startMusic();
		waitReady();

		spriteFactory.sequence.start(this, null);
		
		Iterator<BasePanel> i = emitters.iterator();
		
		while (i.hasNext()) {
			BasePanel e = i.next();
			SpellSequence factory = spriteFactory.sequence;
			SpellCardAttack spawn = e.settings.create(game, this);
			MusicVolume p = targets.d();
			
			spawn.spawnExtras = false;
	
			clearField();
			waitFrames(100);
			addAction(factory.actions.card.open(this));
			addAction(factory.actions.camera.pan(factory.game, Interpolation.d, this));
			addAction(factory.actions.card.changeTheme(this, Palette.Theme.SEQUENCE, Interpolation.a));
			addAction(factory.actions.flow.await(spawn));
			addAction(factory.actions.flow.await(new ShadowFollower(factory.game, this, spawn)));
			addAction(factory.actions.flow.await(new BossIndicator(factory.game, this, spawn)));
			waitFrames(120);
			addAction(factory.actions.card.close(this, spawn));
	
			// The death listener gets this card's track p, which ties each card to the track
			// opened for its own panel.
			spawn.setDeathListener(new SpellSequenceCallback(factory, this, p));
	
			targets.b(0);
		}

		spriteFactory.sequence.finish(this);
		
		end();
	}
}
