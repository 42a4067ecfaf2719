/*
 * Queued after SpellBoss's retreat; it registers the player-touch SpellStartCallback on its boss.
 */
package com.symeto.bossattack;

final class SpellStart implements Runnable {
    final SpellBoss owner;

    SpellStart(SpellBoss owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.addCallback(new SpellStartCallback(this));
    }
}
