package com.symeto.boss.pattern4;

/**
 * Declare callback that schedules the chosen spiral pattern once the card is declared.
 */
final class PetalStage$23$1 implements Runnable {
    private PetalStage$23 outer;
    private PetalStage$SpiralPattern val$pattern;

    PetalStage$23$1(PetalStage$23 outer, PetalStage$SpiralPattern pattern) {
        super();
        this.outer = outer;
        this.val$pattern = pattern;
    }

    @Override
    public final void run() {
        this.outer.this$0.addAction(this.outer.this$0.bullets.builder.schedule(this.val$pattern));
    }
}
