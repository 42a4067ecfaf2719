package com.symeto.boss.pattern4;

/**
 * Schedules left, right, then left again, ten frames apart, so the left side fires twice per run.
 */
final class PatternStartMirror$2 implements Runnable {
    private PatternStartMirror spawner;

    PatternStartMirror$2(PatternStartMirror spawner) {
        super();
        this.spawner = spawner;
    }

    @Override
    public final void run() {
        this.spawner.this$0.addAction(this.spawner.this$0.bullets.builder.schedule(this.spawner.left));
        this.spawner.this$0.waitFrames(10);
        this.spawner.this$0.addAction(this.spawner.this$0.bullets.builder.schedule(this.spawner.right));
        this.spawner.this$0.waitFrames(10);
        this.spawner.this$0.addAction(this.spawner.this$0.bullets.builder.schedule(this.spawner.left));
    }
}
