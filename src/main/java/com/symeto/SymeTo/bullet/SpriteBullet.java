package com.symeto.SymeTo.bullet;

import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.pool.ReferencedPool;

/**
 * A plain drawn sprite as the spell scripts take it from the game's sprite pool (game.sprites): a
 * Bullet, so the fade and tint tasks that take a Bullet apply to it.
 */
public class SpriteBullet extends Bullet {
    public SpriteBullet(ReferencedPool pool, GameScreen screen) {
        super(pool, screen);
    }

    public SpriteBullet(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }
}
