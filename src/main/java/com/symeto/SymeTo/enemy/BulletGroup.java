package com.symeto.SymeTo.enemy;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.pool.ReferencedPool;

/**
 * A carrier group (game.groupPool): a hidden bullet with no collision that other bullets are
 * parented to, so they move and turn with it.
 */
public class BulletGroup extends Bullet {
    public BulletGroup(ReferencedPool pool, GameScreen game) {
        super(pool, game);
    }

    public BulletGroup(GameScreen game, GameStage stage) {
        super(game, stage);
    }
}
