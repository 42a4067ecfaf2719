/*
 * Runs when a fan turret's sequence reaches onArrive; it ignores the arrived bullet argument and
 * adds its own stored turret to the attack's pending set.
 */
package com.symeto.attackpattern;

import com.symeto.SymeTo.Utils.Updater;
import com.symeto.SymeTo.bullet.Bullet2;

final class FanCallback extends Updater {
    private FanAttack attack;
    private TurretEnemy turret;

    FanCallback(FanAttack owner, TurretEnemy spawned) {
        attack = owner;
        turret = spawned;
    }

    @Override
    public final void update(Bullet2 arrived) {
        attack.pending.add(turret);
    }
}
