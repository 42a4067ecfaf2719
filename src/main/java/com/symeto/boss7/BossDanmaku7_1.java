/*
 * Action queued by BossDanmaku7: passes the list's next colour to the shared tint's a method.
 */
package com.symeto.boss7;

import com.badlogic.gdx.graphics.Color;

final class BossDanmaku7_1 implements Runnable {
    private BossDanmaku7 owner;

    BossDanmaku7_1(BossDanmaku7 o) {
        owner = o;
    }
    @Override
    public final void run() {
        this.owner.tint.a((Color) this.owner.colors.next());
    }
}
