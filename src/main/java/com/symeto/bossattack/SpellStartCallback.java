package com.symeto.bossattack;

import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.debug.GameStage;

final class SpellStartCallback extends Callbacks.SingleArgCallback {
    private SpellStart start;

    SpellStartCallback(SpellStart owner) {
        start = owner;
    }

    @Override
    public final void onEvent(PlayerShip ship) {
        SpellBoss owner = start.owner;
        // The done flag is shared with SpellEndCallback. onComplete, the camera's return and the despawn
        // therefore happen once, on whichever path runs first.
        if (!owner.done) {
            owner.done = true;
            owner.onComplete.run();
            GameStage target = owner.spellStage;
            target.addEvent(owner.spawnRegistry.spellEnd.focus(target, target.playerLayer));
            owner.spellStage.addEvent(owner.spawnRegistry.actions.despawn(owner));
        }
    }
}
