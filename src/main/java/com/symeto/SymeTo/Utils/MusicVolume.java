/*
 * Keeps one or two Music tracks at a volume derived from four shared FloatState settings. It
 * observes all four, so any setValue that changes one of them reapplies the volume. With two
 * tracks the first plays through, its completion starts the second, and the second loops. The
 * one-track constructor leaves musicA null and enabled false.
 */
package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.audio.Music;

import java.util.Observable;
import java.util.Observer;

public final class MusicVolume implements Observer {
	public Music musicA;
	public Music musicB;
	private FloatState masterVolume;
	private FloatState effectVolume;
	private FloatState voiceVolume;
	private FloatState sceneVolume;
	/**
	 * applyVolume touches musicA only when this is true, which keeps it away from the null musicA
	 * of the one-track constructor.
	 */
	public boolean enabled;
	/**
	 * This is the per-track scale. setVolumeScale does not reapply it; it takes effect at the next
	 * observed change.
	 */
	public float volume = 1;
	
	public MusicVolume(Music musicA, Music musicB, FloatState effectVolume, FloatState masterVolume,
			FloatState voiceVolume, FloatState sceneVolume) {
		this.masterVolume = masterVolume;
		enabled = true;
		this.musicA = musicA;
		this.musicB = musicB;
		this.effectVolume = effectVolume;
		this.voiceVolume = voiceVolume;
		this.sceneVolume = sceneVolume;
		musicA.setOnCompletionListener(new Music.OnCompletionListener() {
			@Override
			public final void onCompletion(Music music) {
				musicB.play();
			}
		});
		masterVolume.addObserver(this);
		effectVolume.addObserver(this);
		voiceVolume.addObserver(this);
		sceneVolume.addObserver(this);
		applyVolume();
		musicB.setLooping(true);
	}
	
	public MusicVolume(Music musicB, FloatState effectVolume, FloatState masterVolume,
			FloatState voiceVolume, FloatState sceneVolume) {
		this.masterVolume = masterVolume;
		enabled = false;
		this.musicB = musicB;
		this.effectVolume = effectVolume;
		this.voiceVolume = voiceVolume;
		this.sceneVolume = sceneVolume;
		masterVolume.addObserver(this);
		effectVolume.addObserver(this);
		voiceVolume.addObserver(this);
		sceneVolume.addObserver(this);
		applyVolume();
		musicB.setLooping(true);
	}
	
	/** This track, as the asset loader takes it under its id once it has looked it up. */
	public final MusicVolume obtain(String id) {
		return this;
	}

	public final MusicVolume setVolumeScale(float f) {
		volume = f;
		return this;
	}
	
	@Override
	public final void update(Observable o, Object arg) {
		applyVolume();
	}
	
	private void applyVolume() {
		// The volume is the product of the four settings, the track scale and 0.2: everything at 1
		// gives 0.2, and master at 0.5 gives 0.1.
		if (enabled) musicA.setVolume(masterVolume.value * effectVolume.value * voiceVolume.value * sceneVolume.value * volume * .2f);
		musicB.setVolume(masterVolume.value * effectVolume.value * voiceVolume.value * sceneVolume.value * volume * .2f);
	}
}
