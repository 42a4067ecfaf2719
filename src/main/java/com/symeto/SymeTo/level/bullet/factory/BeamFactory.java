package com.symeto.SymeTo.level.bullet.factory;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.actions.ActionFactory;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.l.style.TextStyle;
import com.symeto.SymeTo.sound.ReflectActorPool;

/**
 * The music side of the sound-cue factory (FactoryRegistry.beamFactory): pooled fades of a music
 * track, which the spell sequences take from fadePool and fill by hand.
 */
public abstract class BeamFactory {
    /** The sound-cue factory the fades are filled with. */
    public ActionFactory mixer;
    private final a_2<ReflectActorPool> fadePools = new a_2<>();
    public final ReflectActorPool<MusicFade> fadePool = new ReflectActorPool<>(fadePools, MusicFade.class, 5);

    /** Fades track's volume from where it stands to silence over duration frames. */
    public static class MusicFade extends TextStyle {
        public ActionFactory mixer;
        public GameScreen game;
        public MusicVolume track;
        public int duration;
        public Interpolation interpolation;
        public GameStage stage;
        private int frame;
        private float start;

        @Override
        public final void update() {
            if (frame == 0) {
                start = track.volume;
            }
            frame++;
            float t = Math.min(1f, frame / (float) Math.max(1, duration));
            track.setVolumeScale(interpolation.apply(start, 0f, t));
            // The volume is applied at once, not at the next change of the observed states.
            track.update(null, null);
            if (frame >= duration) {
                frame = 0;
                finish();
            }
        }
    }
}
