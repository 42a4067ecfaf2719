/*
 * On the player ship, this callback tries to add strength as special charge. When addSpecialCharge
 * returns false, it obtains a bullet action from the ship's motion factory, ties it to the ship's
 * marker, sets its stage, duration and flags, and queues it on the ship's stage. The hit sound
 * plays in both cases.
 */
package com.symeto.SymeTo.sound.actions;

import com.symeto.GameScreen;
import com.symeto.SymeTo.actions.ActionFactory3;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.marker.MarkerItem;

public final class EffectAction extends Callbacks.SingleArgCallback {
    public GameScreen settings;
    public GameStage stats;
    public int strength = 0;
    private int frames = 6;
    /** settings, stats and strength under the names the burst pickup sets them by; taken over on the event. */
    public GameScreen screen;
    public GameStage stage;
    public int amount;

    @Override
    public final void onEvent(PlayerShip player) {
        // Values under the pickup's names win only when non-null or nonzero, then are cleared;
        // amount 0 therefore leaves strength unchanged.
        if (this.screen != null) this.settings = this.screen;
        if (this.stage != null) this.stats = this.stage;
        if (this.amount != 0) this.strength = this.amount;
        this.screen = null;
        this.stage = null;
        this.amount = 0;
        if (!player.addSpecialCharge(this.strength, true, true)) {
            GameStage gameStage = player.stage;
            ActionFactory3 actionFactory3 = player.factories.motionFactory;
            GameStage gameStage2 = this.stats;
            // For strength 3 the duration is 3000.
            int i = this.strength * 1000;
            MarkerItem markerItem = player.marker;
            // Every field is assigned before addEvent, so a reused action carries nothing from its
            // last use.
            ActionFactory3.BulletAction bulletAction = actionFactory3.bulletPool.obtainAction();
            bulletAction.stage = gameStage2;
            bulletAction.marker = markerItem;
            bulletAction.offset = 0.0F;
            bulletAction.duration = i;
            bulletAction.repeat = 1;
            bulletAction.factory = actionFactory3;
            bulletAction.active = true;
            gameStage.addEvent(bulletAction);
        }
        this.settings.loader.sprites.items.hitSound.playAt(this.stats.drawCharacterInfo);
    }

}
