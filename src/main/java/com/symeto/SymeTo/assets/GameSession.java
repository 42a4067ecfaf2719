package com.symeto.SymeTo.assets;

import com.badlogic.gdx.utils.Array;
import com.symeto.SymeTo.Utils.SoundPlayer;

/**
 * events and ids are final references. Their contents can change, but the arrays cannot be
 * replaced. Lives and bombs both start at 3.
 */
public final class GameSession {
    public int score;
    public final Array<SoundPlayer> events = new Array<>();
    public final Array<Integer> ids = new Array<>();

    private int startingLives = 3;
    private int startingBombs = 3;
}
