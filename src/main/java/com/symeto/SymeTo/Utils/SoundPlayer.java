package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.c;
import com.symeto.SymeTo.assets.GameSession;

import java.util.Observable;
import java.util.Observer;

public final class SoundPlayer implements Observer {
	public c sound = null;
	public float volume;
	private Music music = null;
	private boolean looping = false;
	/**
	 * Ring of the last 10 play ids, where -1 marks an unused slot.
	 */
	private final int poolSize = 10;
	private long lastPlayTime;
	private long[] playTimes;
	private boolean paused = false;
	private int index;
	private int soundId;
	private GameSession handler;
	private final FloatState masterVolume;
	public float pitch;
	/**
	 * Minimum gap in milliseconds between plays, set by content for players that would otherwise
	 * repeat too often (slider ticks, typing); play waits for the larger of this and volume.
	 */
	public float loopId;
	public int priority;
	
	public SoundPlayer(c sound, FloatState masterVolume) {
		this.sound = sound;
		this.masterVolume = masterVolume;
		pitch = 1f;
		playTimes = new long[poolSize];
		for (int i = 0; i < poolSize; i++) playTimes[i] = -1;
		index = 0;
	}
	
	/**
	 * Adds itself to list when a list is given.
	 */
	public SoundPlayer(c sound, FloatState masterVolume,
			com.badlogic.gdx.utils.a_2<SoundPlayer> list, GameSession handler, int priority) {
		this(sound, masterVolume);
		this.handler = handler;
		this.priority = priority;
		if (list != null) list.a(this);
	}
	
	public final SoundPlayer setVolume2(float volume) {
		this.volume = volume;
		return this;
	}
	
	public final SoundPlayer setVolume(float volume) {
		return setVolume2(volume);
	}

	public final SoundPlayer setPitch(float pitch) {
		this.pitch = pitch;
		return this;
	}
	
	public final SoundPlayer setLoopId(int i) {
		soundId = i;
		looping = true;
		return this;		
	}
	
	/**
	 * master 1 and pitch 1 give 0.4.
	 */
	public final float getVolume() {
		return masterVolume.value * pitch * .4f;
	}
	
	/**
	 * Overwrites the oldest slot, so the 11th play reuses slot 0.
	 */
	private void recordPlay(long id) {
		playTimes[index] = id;
		index = (index + 1) % poolSize;		
	}
	
	public final long play2() {
		if (sound != null) {
			long id = sound.loop(getVolume(), 1.0f, 0.0f);
			recordPlay(id);
			return id;
		} else {
			music.isLooping();
			music.play();
		}
		return 0;
	}
	
	public final void stopIfLooping() {
		if (sound != null) {
			sound.stop();
		} else {
			music.stop();
		}
	}
	
	public final void stop2() {
		if (sound != null) {
			sound.stop();
		} else {
			music.stop();
		}
	}
	
	/**
	 * Returns -1 when play is false or the call is throttled.
	 */
	public final long playIfReady(boolean play) {
		long result = -1;
		if (play) result = play();
		return result;
	}
	
	/** The name most callers use: plays when play is true, as playIfReady does. */
	public final long play(boolean play) {
		return playIfReady(play);
	}

	public final long playAt(boolean play) {
		return playIfReady(play);
	}

	/** playIfReady under the names the content calls with a stage's sound flag. */
	public final long register(boolean play) { return playIfReady(play); }
	public final long trigger(boolean play) { return playIfReady(play); }
	public final long show(boolean play) { return playIfReady(play); }
	public final long setActive(boolean play) { return playIfReady(play); }
	public final long add(boolean play) { return playIfReady(play); }
	public final long create(boolean play) { return playIfReady(play); }

	/** As playIfReady, with the flag passed as a stage's counter: it plays when that is not 0. */
	public final long award(int flag) { return playIfReady(flag != 0); }
	public final long emit(int flag) { return playIfReady(flag != 0); }
	public final long add(int flag) { return playIfReady(flag != 0); }

	/** play for a sound given where it happens; the sound has no position, so it plays as play() does. */
	public final long play(com.badlogic.gdx.math.Vector2 position) {
		return play();
	}

	/** play(Vector2) under the name the time-freezer boss calls. */
	public final long playAt(com.badlogic.gdx.math.Vector2 position) {
		return play(position);
	}

	/** playIfReady under the short name the tutorial screen calls. */
	public final long a(boolean play) {
		return playIfReady(play);
	}

	public final long play() {
		long id = -1;
		// Here volume is the minimum gap in milliseconds between plays. lastPlayTime starts at 0,
		// so the first call passes. With volume 50, calls within 50 ms are skipped.
		if (System.currentTimeMillis() - lastPlayTime > Math.max(volume, loopId)) {
			if (sound != null) {
				if (looping) stopIfLooping();
				id = sound.play(getVolume(), 1.0f, 0.0f);
				recordPlay(id);
			} else
				music.play();
			lastPlayTime = System.currentTimeMillis();			
		}
		return id;
	}
	
	@Override
	public final void update(Observable o, Object arg) {
		music.setVolume(getVolume());
	}

	/** playIfReady under the name the paired effects play their sound by when hidden. */
	public final long setLoopId(boolean play) { return playIfReady(play); }
}
