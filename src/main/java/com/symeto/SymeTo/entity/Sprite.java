package com.symeto.SymeTo.entity;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.SpriteBullet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.pool.ReferencedPool;

/**
 * A plain drawn object (a turret's part, an orb's glow, a fairy's body): the sprite bullet under the
 * name these callers import, made on its own or taken from the game's sprite pool (game.sprites).
 */
public class Sprite extends SpriteBullet {
    public Sprite(ReferencedPool pool, GameScreen game) {
        super(pool, game);
    }

    public Sprite(GameScreen game, GameStage stage) {
        super(game, stage);
    }
}
