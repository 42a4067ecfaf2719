/*
 * Pooled by BonusActionPool, this callback runs on the player ship: it adds amount to the ship
 * stage's bonusTotal and three times amount as points, then picks one of six item sounds at
 * random. The sound plays at the stats stage's drawCharacterInfo only while the showEffects option
 * is enabled.
 */
package com.symeto.SymeTo.sound.actions;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.Utils.SoundPlayer;

public final class BonusAction extends Callbacks.SingleArgCallback {
    public GameScreen settings;
    public GameStage stats;
    public int amount;
    /** settings and stats under the names the hit-count pickup sets them by; taken over on the event. */
    public GameScreen screen;
    public GameStage stage;

    @Override
    public final void onEvent(PlayerShip player) {
        // Values set under the pickup's names replace settings and stats only when non-null, then
        // are cleared, so later events keep the taken-over values.
        if (this.screen != null) this.settings = this.screen;
        if (this.stage != null) this.stats = this.stage;
        this.screen = null;
        this.stage = null;
        SoundPlayer effect;

        GameStage gameStage = player.stage;
        // For amount 4, bonusTotal rises by 4 and addPoints receives 12.
        gameStage.bonusTotal += this.amount;
        player.stage.addPoints(this.amount * 3);
        // Each result from 0 to 5 selects the bonusItem with that number.
        int randomInt = this.settings.inputHandler.randomInt(0, 5);
        if (randomInt == 0) {
            effect = this.settings.loader.sprites.items.bonusItem0;
        } else if (randomInt == 1) {
            effect = this.settings.loader.sprites.items.bonusItem1;
        } else if (randomInt == 2) {
            effect = this.settings.loader.sprites.items.bonusItem2;
        } else if (randomInt == 3) {
            effect = this.settings.loader.sprites.items.bonusItem3;
        } else if (randomInt == 4) {
            effect = this.settings.loader.sprites.items.bonusItem4;
        } else {
            effect = randomInt == 5 ? this.settings.loader.sprites.items.bonusItem5 : null;
        }
        if (this.settings.saveManager.options.showEffects.enabled) {
            effect.playAt(this.stats.drawCharacterInfo);
        }
    }
}
