/*
 * The stage's width is split into equal columns, and one sweep is created at each column's centre
 * at y 0, using the shared aura, wave and timing. A wait is queued on the boss between each pair
 * of sweeps.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;
import com.symeto.effects.SweepEffect;

/**
 * Sweeps down each column of the stage in turn.
 */
final class BossStage$76 implements Runnable {
    private BossStage owner;
    private GameStage stage;
    private int columns;
    private SpellCardEffects.BlastParams aura;
    private SweepEffect.Wave wave;
    private SweepEffect.Timing timing;

    BossStage$76(BossStage owner, GameStage stage, int columns, SpellCardEffects.BlastParams aura, SweepEffect.Wave wave, SweepEffect.Timing timing) {
        this.owner = owner;
        this.stage = stage;
        this.columns = columns;
        this.aura = aura;
        this.wave = wave;
        this.timing = timing;
    }

    @Override
    public final void run() {
        // One sweep per column, left to right, 10 frames apart.
        float width = stage.getBounds().width;
        for (int i = 0; i < columns; i++) {
            // Columns sit at the middle of their slots on a width centred at x 0: width 400 with 4
            // columns gives -150, -50, 50, 150.
            float x = -width / 2.0F + (i + 0.5F) * width / columns;
            owner.spellCards.sweeps.create(owner, stage, x, 0.0F, aura, wave, timing);
            owner.waitFrames(10);
        }
    }
}
