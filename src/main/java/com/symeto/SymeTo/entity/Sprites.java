package com.symeto.SymeTo.entity;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet2.EnemyBulletPool;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.SymeTo.sound.pool.ReferencedPool;

/**
 * The game's pool of plain sprites (game.sprites), bound to the game and stage as they are taken,
 * as the outline pool binds its objects; factory makes the hit circles the sprites' owners take as
 * their pattern.
 */
public final class Sprites extends ReferencedPool<Sprite> {
    private final GameScreen game;
    /** The pool itself, under the name the turrets take their parts by. */
    public final Sprites pool = this;
    public final EnemyBulletPool factory;

    public Sprites(GameScreen game, EnemyBulletPool factory) {
        super(300, Sprite.class);
        this.game = game;
        this.factory = factory;
    }

    public final Sprite obtain(GameScreen context, GameStage stage) {
        Sprite sprite = super.obtain3();
        sprite.bindGame(context);
        sprite.setStage(stage);
        return sprite;
    }

    public final Sprite create(GameScreen context, GameStage stage) {
        return obtain(context, stage);
    }

    @Override
    public final Poolable newObject2() {
        return new Sprite(this, game);
    }
}
