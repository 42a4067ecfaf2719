/*
 * Base for screens that build a viewport, a uiStage on it with the given renderer, and a root
 * LayoutTable holding one element made from the frame. setupStage fills all three fields, either
 * through the screen constructor or by a later explicit call. drawStage, a and e all read these
 * fields, so setupStage must run first.
 */
package com.symeto.SymeTo.screens;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.h.a.c.g;
import com.badlogic.gdx.h.a.h;
import com.badlogic.gdx.r;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.GameScreen;

public abstract class StageBase implements r
{
    private com.badlogic.gdx.utils.c.d viewport;
    private h uiStage;
    private LayoutTable rootTable;

    StageBase(com.symeto.GameScreen screen) {
        setupStage(screen, screen.renderer, screen.loader.ui.common.background);
    }

    /**
     * Leaves every field null, so a subclass using this constructor must call setupStage itself
     * before any other method.
     */
    StageBase() {

    }

    public final void setupStage(GameScreen screen, m renderer, g frame) {
        com.badlogic.gdx.utils.c.a_2 fitViewport = new com.badlogic.gdx.utils.c.a_2();
        this.viewport = fitViewport;
        this.uiStage = new h(fitViewport, renderer);
        this.rootTable = new LayoutTable(screen);
        this.rootTable.fillParent = true;
        this.uiStage.a(this.rootTable);
        com.badlogic.gdx.h.a.b.e current = new com.badlogic.gdx.h.a.b.e(frame);
        current.setColor(com.badlogic.gdx.graphics.Color.d);
        this.rootTable.add(current).grow();
    }

    protected final void drawStage(final float delta) {
        this.viewport.a(false);
        // The delta is capped, so a 0.1 second frame is passed on as 0.033333335.
        this.uiStage.a(Math.min(delta, 0.033333335f));
        this.uiStage.a();
    }

    /** The name the replay screen calls drawStage by. */
    protected final void updateTransition(final float delta) {
        drawStage(delta);
    }

    @Override
    public void a(final int width, final int height) {
        this.viewport.a(width, height, false);
    }

    @Override
    public void e() {
        // Only uiStage is disposed here; the viewport and rootTable get no separate call.
        this.uiStage.dispose();
    }
}
