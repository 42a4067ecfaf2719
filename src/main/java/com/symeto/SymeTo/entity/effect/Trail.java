package com.symeto.SymeTo.entity.effect;

import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

/**
 * A trail sprite hung on a shot (ShotSpell's ShotAction): it takes the shot's direction and
 * sprite, is attached to it and started.
 */
public class Trail extends Bullet {
    public Trail(GameScreen game, GameStage stage) {
        super(game, stage);
    }

    /** Starts the trail's sequences at once (launch), before it is added to the shot. */
    public void start() {
        launch();
    }
}
