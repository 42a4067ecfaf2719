package com.symeto.boss.pattern4;

import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.ShotEffect;

/**
 * Finish callback for a spawn effect. It starts a ring burst centred on that effect.
 */
final class PatternStartMirror$1$1 implements Runnable {
    private PatternStartMirror$1 spawn;
    private FloatState scale;
    private GameStage stage;
    private GameScreen screen;
    private ShotEffect effect;

    PatternStartMirror$1$1(PatternStartMirror$1 spawn, FloatState scale, GameStage stage, GameScreen screen, ShotEffect effect) {
        super();
        this.spawn = spawn;
        this.scale = scale;
        this.stage = stage;
        this.screen = screen;
        this.effect = effect;
    }

    @Override
    public final void run() {
        PetalStage$1RingBurst ringBurst = new PetalStage$1RingBurst(this.spawn.this$1.this$0, this.spawn.val$burstParams, this.spawn.val$aimedParams, this.screen, this.stage, this.scale);
        // The anchor must be set before scheduling, because RingBurst.init reads
        // anchor.worldPosition for every shot it places.
        ringBurst.anchor = this.effect;
        // The scheduled burst is accepted by the effect that spawned it.
        this.effect.accept(this.spawn.this$1.this$0.bullets.builder.schedule(ringBurst));
    }
}
