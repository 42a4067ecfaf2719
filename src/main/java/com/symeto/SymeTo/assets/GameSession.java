package com.symeto.SymeTo.assets;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.SoundPlayer;

/**
 * events and ids are final references. Their contents can change, but the arrays cannot be
 * replaced. Lives and bombs both start at 3.
 */
public final class GameSession {
    public int score;
    public final a_2<SoundPlayer> events = new a_2<>();
    public final a_2<Integer> ids = new a_2<>();

    private int startingLives = 3;
    private int startingBombs = 3;
}
