package com.symeto.SymeTo.entities.enemies;

import com.badlogic.gdx.graphics.Color;

/** The ending burst of a boss's defeat: a wide ring in the boss's main colour. */
public final class Enemy$9 implements Enemy.Callback {
    private final Enemy owner;
    private final Color color;

    public Enemy$9(Enemy owner, Color color) {
        this.owner = owner;
        this.color = color;
    }

    @Override
    public final void invoke(Enemy enemy) {
        owner.fireWideRing(color);
    }
}
