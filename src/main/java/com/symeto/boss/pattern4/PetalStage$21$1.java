package com.symeto.boss.pattern4;

/**
 * Declare callback that schedules the chosen dual ring burst once the card is declared.
 */
final class PetalStage$21$1 implements Runnable {
    private PetalStage$21 outer;
    private PetalStage$DualRingBurst val$burst;

    PetalStage$21$1(PetalStage$21 outer, PetalStage$DualRingBurst ringBurst) {
        super();
        this.outer = outer;
        this.val$burst = ringBurst;
    }

    @Override
    public final void run() {
        this.outer.this$0.addAction(this.outer.this$0.bullets.builder.schedule(this.val$burst));
    }
}
