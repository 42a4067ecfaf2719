package com.symeto.actors.bullets.formations;

import com.badlogic.gdx.utils.a_2;
import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.stage.grid.BulletGridAttack;

/**
 * The grid formation under the name Stage1 gives it: the root first, then the cells parented to it,
 * so moving the root moves the whole formation (BulletGridAttack.createGrid).
 */
public final class Formation {

    private Formation() {}

    public static a_2<Bullet2> build(GameScreen screen, GameStage stage) {
        return BulletGridAttack.createGrid(screen, stage);
    }
}
