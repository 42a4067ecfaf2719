package com.symeto.boss.pattern4;

/**
 * Declare callback that schedules the chosen dual ring burst once the card is declared.
 */
final class DelayedCross$1 implements Runnable {
    private DelayedCross outer;
    private PetalStage$DualRingBurst val$burst;

    DelayedCross$1(DelayedCross outer, PetalStage$DualRingBurst ringBurst) {
        super();
        this.outer = outer;
        this.val$burst = ringBurst;
    }

    @Override
    public final void run() {
        this.outer.this$0.addAction(this.outer.this$0.bullets.builder.schedule(this.val$burst));
    }
}
