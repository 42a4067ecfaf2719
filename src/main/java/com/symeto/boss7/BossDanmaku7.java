/*
 * Holds the shared ring tint and colour list; when run, it queues a BossDanmaku7_1 action on the
 * boss, so the tint changes when the queue reaches it rather than at once.
 */
package com.symeto.boss7;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.Utils.CyclicList;

final class BossDanmaku7 implements Runnable {
    private BossDanmaku boss;
    final Color tint;
    final CyclicList colors;
    BossDanmaku7(BossDanmaku boss, Color tint, CyclicList colors) {
        this.boss = boss;
        this.tint = tint;
        this.colors = colors;
    }
    @Override
    public final void run() {
        boss.addAction(boss.queued.motion.run(new BossDanmaku7_1(this)));
    }
}
