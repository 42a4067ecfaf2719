/*
 * Bullet updater that, on each update, tests whether the player sprite overlaps the stage's center
 * point and, if it does, triggers the alert effect.
 */
package com.symeto.boss.pattern4;

import com.symeto.SymeTo.Utils.Updater;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class ExpireTrigger extends Updater<Bullet2> {
    private PetalStage stage;
    private GameStage gameStage;
    private GameScreen screen;

    @Override
    public final void update(Bullet2 bullet) {
        if (this.gameStage.spriteSet.player.overlaps(this.stage.centerPoint)) {
            this.screen.loader.assets.effects.alert.trigger(this.gameStage.drawCharacterInfo);
        }
    }

    /**
     * The overlap check reads these references on every update, so they must stay valid for as
     * long as this updater is attached.
     */
    ExpireTrigger(PetalStage stage, GameStage gameStage, GameScreen screen) {
        this.stage = stage;
        this.gameStage = gameStage;
        this.screen = screen;
    }
}
