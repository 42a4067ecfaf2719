package com.symeto.SymeTo.bullet.pattern;

import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.EnemyBase;

/**
 * BossEntrance as a boss's death callback, for stages outside this package (SequenceSpell): when
 * the card's boss goes, the stage sways and the card's track fades in.
 */
public final class SpellSequenceCallback extends EnemyBase.Callback implements Runnable {
    private final BossEntrance entrance;

    public SpellSequenceCallback(SpellSequence owner, GameStage stage, MusicVolume track) {
        entrance = new BossEntrance(owner, stage, track);
    }

    @Override
    public final void onDeath(EnemyBase enemy) {
        run();
    }

    @Override
    public final void run() {
        entrance.run();
    }
}
