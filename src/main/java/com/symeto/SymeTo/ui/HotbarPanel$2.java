package com.symeto.SymeTo.ui;

public final class HotbarPanel$2 implements Runnable {
    private HotbarPanel panel;
    private Runnable callback;

    public HotbarPanel$2(HotbarPanel panel, Runnable callback) {
        this.panel = panel;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Returns to the top row before callback runs. attached is never reset, so every later run
        // restores again.
        this.panel.setTopVisible(true);
        this.panel.setBottomVisible(false);
        if (this.callback != null) {
            this.callback.run();
        }

        if (this.panel.attached) {
            for (int i = 0; i < this.panel.count; ++i) {
                // iconActors holds one entry per top icon because rebuild fills both lists in the
                // same loop.
                this.panel.topIcons.a(i).setDrawable((com.badlogic.gdx.h.a.c.g) this.panel.iconActors.a(i));
            }
        }

    }
}
