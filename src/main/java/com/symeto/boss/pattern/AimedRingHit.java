/*
 * Hit callback for the shots AimedRingTask fires: when the struck enemy has scoresKills set, it
 * queues on that enemy a bullet-builder action built from the task's firstShot.
 */
package com.symeto.boss.pattern;

import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;

final class AimedRingHit extends Callbacks.DualArgCallback {

    private AimedRingTask owner;

    AimedRingHit(AimedRingTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(PatternEnemy target, ManagedEntity hit) {
        if (target.scoresKills) {
            target.addAction(owner.boss.spawnBuilders.bulletBuilder.build(target, owner.firstShot));
        }
    }
}
