package com.symeto.SymeTo.ui;

public final class HotbarPanel$3 implements Runnable {
    private HotbarPanel panel;

    public HotbarPanel$3(HotbarPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        // Flips are cleared before callback2, which may be null, runs.
        this.panel.setTopFlip(false);
        this.panel.setBottomFlip(false);
        if (this.panel.callback2 != null) {
            this.panel.callback2.run();
        }

    }
}
