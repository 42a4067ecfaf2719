package com.symeto.projectile.types.standard;

import com.badlogic.gdx.graphics.Color;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;

/** An explosion spawned where a shot hit, of a given look (style) and spread (pattern). */
public class Explosion extends Bullet2 {

    /** The looks of an explosion. */
    public static final class Style {
        public static final int BASIC = 0;

        private Style() {}
    }

    /** The ways an explosion spreads. */
    public static final class Pattern {
        public static final int BASIC = 0;

        private Pattern() {}
    }

    public int size;
    public int style;
    public int pattern;
    public Color tint;
    /** Played when the explosion goes off; null plays nothing. */
    public SoundPlayer sound;

    public Explosion(GameScreen game, GameStage stage, int style, int pattern) {
        this(game, stage, 0, style, pattern, null);
    }

    public Explosion(GameScreen game, GameStage stage, int size, int style, int pattern, Color tint) {
        super(game, stage);
        this.size = size;
        this.style = style;
        this.pattern = pattern;
        this.tint = tint;
    }

    /** It goes off as it joins the field: its sound plays and it leaves the field again. */
    @Override
    public void onAdded() {
        if (sound != null) sound.play(stage.sfxVolume);
        addEvent(spawnRegistry.spawner.despawn(this));
    }
}
