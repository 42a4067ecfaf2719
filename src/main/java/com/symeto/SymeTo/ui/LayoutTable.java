package com.symeto.SymeTo.ui;

import com.badlogic.gdx.h.a.b_2;
import com.badlogic.gdx.h.a.c.g;
import com.symeto.GameScreen;

/**
 * The table that the game's UI is laid out with. Every caller passes the game; the layout itself
 * is the library table's. Its cells are {@link Cell}s.
 */
public class LayoutTable extends com.badlogic.gdx.h.a.b.q {

    public LayoutTable(GameScreen game) {
        super(freeCell());
    }

    /** Queues the menu's intro popups: the tutorial manager's steps whose condition holds. */
    public static void attachIntro(com.symeto.SymeTo.screen.PageStack pages) {
        com.symeto.SymeTo.tutorial.TutorialManager.activateCurrent(pages);
    }

    /**
     * Puts a project cell into the shared pool, so that the table's cell defaults, which the
     * library table takes from the pool while it is built, are a {@link Cell}. There is no skin.
     */
    @SuppressWarnings("rawtypes")
    private static com.badlogic.gdx.scenes.scene2d.ui.Skin freeCell() {
        cellPool.free(new Cell());
        return null;
    }

    /**
     * Adds a cell for the actor. The library table takes its cells from a shared pool, so a
     * project cell is put into the pool first and the table takes that one.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends b_2> Cell<T> c(T actor) {
        cellPool.free(new Cell<T>());
        return (Cell<T>) super.c(actor);
    }

    /** Adds an empty cell. */
    @Override
    @SuppressWarnings("rawtypes")
    public Cell m() {
        return (Cell) super.m();
    }

    public <T extends b_2> Cell<T> add(T actor) {
        return c(actor);
    }

    @SuppressWarnings("rawtypes")
    public Cell add() {
        return m();
    }

    /**
     * Ends the current row and returns the defaults of the next one. The library table takes
     * the row's defaults from the shared pool, so a project cell is put into the pool first.
     */
    @Override
    @SuppressWarnings("rawtypes")
    public Cell f() {
        cellPool.free(new Cell());
        return (Cell) super.f();
    }

    /** The defaults of all cells, a project cell since the table is built (see freeCell). */
    @Override
    @SuppressWarnings("rawtypes")
    public Cell defaults() {
        return (Cell) super.defaults();
    }

    /** The table's cells, which are all {@link Cell}s (see add), as a raw array of them. */
    @Override
    @SuppressWarnings("rawtypes")
    public com.badlogic.gdx.utils.a_2 getCells() {
        return super.getCells();
    }

    /** Sets the background drawable. */
    public LayoutTable b(g background) {
        return a(background);
    }

    /** Ends the current row. */
    @SuppressWarnings("rawtypes")
    public Cell row() {
        return f();
    }

    /** Ends the current row. */
    @SuppressWarnings("rawtypes")
    public Cell o() {
        return f();
    }

    /** Sizes the table to its preferred size (pack) under the indicator's name. */
    public void j() {
        pack();
    }

    /** Sets the background drawable. */
    public LayoutTable a(g background) {
        background(background);
        return this;
    }

    public LayoutTable b(float pad) {
        pad(pad);
        return this;
    }

    public LayoutTable c(float padTop) {
        padTop(padTop);
        return this;
    }

    public LayoutTable d(float padLeft) {
        padLeft(padLeft);
        return this;
    }

    public LayoutTable e(float padBottom) {
        padBottom(padBottom);
        return this;
    }

    public LayoutTable f(float padRight) {
        padRight(padRight);
        return this;
    }

    /** Turns clipping of the children to the table's bounds on or off. */
    public void i(boolean clip) {
        setClip(clip);
    }

    /** Whether the children are clipped to the table's bounds. */
    public boolean l() {
        return getClip();
    }
    /** The content's alignment (an Align mask) under the callers' names; applied before drawing. */
    public int r;
    public int alignment;
    public int alignMode;
    /** Turns on transforms (so scale and rotation actions show) under the callers' names. */
    public boolean transformEnabled;
    public boolean animated;
    public boolean expandable;

    /** Sizes the table to its parent (the stage, for a root table) under the callers' names. */
    public boolean e;
    public boolean fullScreen;
    /** Clips the children to the table's bounds, under the callers' name. */
    public boolean clipChildren;
    /** The same padding on every side, under the callers' name. */
    public int padding;
    private int paddingApplied;

    /** Carries the fields set under the callers' names over to the table's own before it draws. */
    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
        int alignAs = this.r != 0 ? this.r : this.alignment != 0 ? this.alignment : this.alignMode;
        if (alignAs != 0) {
            this.align = alignAs;
        }
        if (this.transformEnabled || this.animated || this.expandable) {
            this.b = true;
        }
        if (this.e || this.fullScreen || this.modal) {
            setFillParent(true);
        }
        if (this.clipChildren) {
            setClip(true);
        }
        if (this.padding != this.paddingApplied) {
            this.paddingApplied = this.padding;
            pad(this.padding);
        }
        super.draw(batch, parentAlpha);
    }

    /** Removes all children and cells; unfocus also takes the stage's focus off them. */
    public void clearCells(boolean unfocus) {
        a(unfocus);
    }

    /** Set on a panel that takes the whole screen while shown (a pause panel); applied at draw. */
    public boolean modal;

    /** Puts the actor in a cell of its own, as the pause panel swaps its menus. */
    public <T extends b_2> Cell<T> setContent(T actor) {
        return c(actor);
    }

    /**
     * Switches the table's debug outlines on or off, recursively its children's too, as the HUD's
     * footer is switched around its draw.
     */
    public void setShown(boolean shown, boolean recursively) {
        setDebug(shown, recursively);
    }

    /** Lays the table out again once its content changed. */
    public void refresh() {
        c_();
    }

    /** Keeps the given space to the right of the content, between it and the next item. */
    public void setSpacing(float spacing) {
        padRight(spacing);
    }

    /**
     * Lets the table appear as entry number order of its page: it fades in over 0.2 s after a
     * delay of order times 0.05 s.
     */
    public void applyStyle(GameScreen game, int order) {
        getColor().M = 0.0F;
        addAction(com.badlogic.gdx.h.a.a.a_2.a(order * 0.05F, com.badlogic.gdx.h.a.a.a_2.d(1.0F, 0.2F, null)));
    }

    /** Removes all children and cells, like clearCells. */
    public void clearContent(boolean unfocus) {
        a(unfocus);
    }

    /** Adds an empty cell, keeping a column free. */
    @SuppressWarnings("rawtypes")
    public Cell addEmptyCell() {
        return m();
    }

    /** Indents the content by the given space on the left. */
    public LayoutTable indent(int space) {
        padLeft(space);
        return this;
    }

    /** Sets the same padding on every side. */
    public LayoutTable setPadding(float pad) {
        pad(pad);
        return this;
    }

    /** Marks the layout as out of date. */
    public void invalidateLayout() {
        c_();
    }

    /** Lays the table out now if its layout is out of date. */
    public void validateLayout() {
        validate();
    }

    /** Shows or hides the table. */
    public void setRevealed(boolean revealed) {
        setVisible(revealed);
    }

    /** Turns the table's transform (scale and rotation of its children) on or off. */
    public final void setTransformEnabled(boolean enabled) {
        setTransform(enabled);
    }
}
