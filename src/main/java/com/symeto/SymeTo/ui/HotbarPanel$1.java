package com.symeto.SymeTo.ui;

public final class HotbarPanel$1 implements Runnable {
    private HotbarPanel panel;

    public HotbarPanel$1(HotbarPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        HotbarPanel panel = this.panel;
        // Clearing the field makes a second run do nothing until a new fadingActor is assigned.
        if (panel.fadingActor != null) {
            panel.fadingActor.addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.d(0.0F, 0.5F, null),
                    com.badlogic.gdx.h.a.a.a_2.b()));
            panel.fadingActor = null;
        }

    }
}
