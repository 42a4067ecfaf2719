/*
 * Completes the spell after SpellEnd's shrink: it runs onComplete, refocuses the stage on the
 * player layer and despawns the boss.
 */
package com.symeto.bossattack;

import com.symeto.SymeTo.debug.GameStage;

final class SpellEndCallback implements Runnable {
    private SpellEnd owner;

    SpellEndCallback(SpellEnd owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SpellBoss owner = this.owner.owner;
        // If SpellStartCallback has already set done, this run does nothing.
        if (!owner.done) {
            owner.done = true;
            owner.onComplete.run();
            GameStage target = owner.spellStage;
            target.addEvent(owner.spawnRegistry.spellEnd.focus(target, target.playerLayer));
            owner.spellStage.addEvent(owner.spawnRegistry.actions.despawn(owner));
        }
    }
}
