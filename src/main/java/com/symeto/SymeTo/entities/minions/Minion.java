package com.symeto.SymeTo.entities.minions;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.debug.GameStage;

/** A small follower a boss spawns around itself; its actions come from the minion factory. */
public class Minion extends TransformActor {
    public Minion(GameScreen game, GameStage stage) {
        super(game, stage);
    }
}
