package com.symeto;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.i;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The main menu plays its music at the volume the settings give, and stops it when a stage starts. */
public class MenuMusicTest {
	/** A track that keeps whether it plays and its volume, as the player hears it. */
	static final class Track extends MockMusic {
		boolean playing;
		float volume;

		@Override
		public void play() {
			playing = true;
		}

		@Override
		public void stop() {
			playing = false;
		}

		@Override
		public void pause() {
			playing = false;
		}

		@Override
		public boolean isPlaying() {
			return playing;
		}

		@Override
		public void setVolume(float volume) {
			this.volume = volume;
		}
	}

	@Test
	public void theMenuPlaysItsMusicUntilAStageStarts() throws Exception {
		HeadlessGame run = new HeadlessGame();
		Map<String, Track> tracks = new HashMap<>();
		i.audio = new MockAudio() {
			@Override
			public com.badlogic.gdx.audio.Music newMusic(com.badlogic.gdx.c.a_2 file) {
				Track track = new Track();
				tracks.put(file.path(), track);
				return track;
			}
		};
		MenuInput.openMenu(run);
		MenuInput.frames(run, 120);
		Track menu = tracks.get("music/menu.ogg");
		assertNotNull(menu);
		assertTrue(menu.playing);
		assertTrue(menu.volume > 0);

		StagePlayTest.startFirstStage(run);
		assertFalse(menu.playing);
	}
}
