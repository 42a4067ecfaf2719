package com.symeto.SymeTo.entity;

import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

/**
 * A drawn object a spell leaves on the stage for a while (an orbit ring around the boss); it is
 * set up, then shown with appear.
 */
public class Prop extends Bullet {
    public Prop(GameScreen game, GameStage stage) {
        super(game, stage);
    }

    /** Shows the prop once it is placed: its effects start (spawnEffects). */
    public void appear() {
        spawnEffects();
    }
}
