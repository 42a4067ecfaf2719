package com.symeto.SymeTo.enemy;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.pool.ReferencedPool;

/**
 * A carrier group (game.groupPool): a hidden Bullet2 with no collision that other bullets are
 * parented to, so they move and turn with it.
 */
public class BulletGroup extends Bullet2 {
    public BulletGroup(ReferencedPool pool, GameScreen game) {
        super(pool, game);
    }

    public BulletGroup(GameScreen game, GameStage stage) {
        super(game, stage);
    }
}
