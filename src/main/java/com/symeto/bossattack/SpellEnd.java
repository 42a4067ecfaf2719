/*
 * On any change reported for the watched group, shrinks the spell boss to zero size over 10 frames
 * and then runs SpellEndCallback. This is the non-touch way to complete the spell.
 */
package com.symeto.bossattack;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.group.BulletGroup;
import com.symeto.SymeTo.events.ChangeListener;

final class SpellEnd extends ChangeListener {
    final com.symeto.bossattack.SpellBoss owner;

    SpellEnd(com.symeto.bossattack.SpellBoss owner) {
        this.owner = owner;
    }

    @Override
    public final void onChange(BulletGroup group) {
        // The resize and the callback share one sequence, so the callback waits for the shrink to
        // finish.
        this.owner.beginSequence();
        com.symeto.bossattack.SpellBoss boss = this.owner;
        boss.addAction(boss.spriteFactory.moves.resize(this.owner, 0f, 0f, 10, Interpolation.j));
        this.owner.waitFrames(10);
        boss = this.owner;
        boss.addAction(boss.spriteFactory.actions.run(new SpellEndCallback(this)));
        this.owner.endSequence();
    }
}
