package com.symeto.SymeTo.audio;

/**
 * Created once by GameScreen.a() and kept for the life of the game.
 */
public final class AudioState {
}
