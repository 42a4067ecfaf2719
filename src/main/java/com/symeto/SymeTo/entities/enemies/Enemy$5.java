package com.symeto.SymeTo.entities.enemies;

/**
 * The opening step of a boss's defeat, as the other bosses' defeat callbacks open: the stage
 * freezes for two frames and the enemy stops being suspended.
 */
public final class Enemy$5 implements Enemy.Callback {
    private final Enemy owner;

    public Enemy$5(Enemy owner) {
        this.owner = owner;
    }

    @Override
    public final void invoke(Enemy enemy) {
        owner.stage.freezeFrames = 2;
        owner.setSuspended(false);
    }
}
