package com.symeto.boss.pattern4;

/**
 * Declare callback that schedules the chosen spiral pattern once the card is declared.
 */
final class MirrorCross$1 implements Runnable {
    private MirrorCross outer;
    private SpiralPattern val$pattern;

    MirrorCross$1(MirrorCross outer, SpiralPattern pattern) {
        super();
        this.outer = outer;
        this.val$pattern = pattern;
    }

    @Override
    public final void run() {
        this.outer.this$0.addAction(this.outer.this$0.bullets.builder.schedule(this.val$pattern));
    }
}
