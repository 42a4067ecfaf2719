package com.symeto.patterns;

import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;
import com.symeto.effects.SweepEffect;

/**
 * Ninety sweeps around the boss at once, one per copy of the wave.
 */
final class BossStage$77 implements Runnable {
    private BossStage owner;
    private SweepEffect.Wave wave;
    private CyclicList<SweepEffect.Wave> waves;
    private GameStage stage;
    private SpellCardEffects.BlastParams aura;
    private SweepEffect.Timing timing;

    BossStage$77(BossStage owner, SweepEffect.Wave wave, CyclicList<SweepEffect.Wave> waves, GameStage stage, SpellCardEffects.BlastParams aura, SweepEffect.Timing timing) {
        this.owner = owner;
        this.wave = wave;
        this.waves = waves;
        this.stage = stage;
        this.aura = aura;
        this.timing = timing;
    }

    @Override
    public final void run() {
        // Each sweep takes the next copy of the wave and turns it 4 degrees further.
        for (int i = 0; i < 90; i++) {
            SweepEffect.Wave next = waves.next();
            next.angle = wave.angle + i * 4.0F;
            owner.spellCards.sweeps.create(owner, stage, 0.0F, 0.0F, aura, next, timing);
        }
        owner.waitFrames(timing.duration);
    }
}
