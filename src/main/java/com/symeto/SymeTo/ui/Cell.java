package com.symeto.SymeTo.ui;

import com.badlogic.gdx.h.a.b.y;
import com.badlogic.gdx.h.a.b_2;
import com.symeto.GameScreen;

/**
 * A cell of a {@link LayoutTable}: the library cell under the names the game's UI code calls it
 * by. Every setter returns this cell, so that a chain of them keeps the project type.
 */
public class Cell<T extends b_2> extends com.badlogic.gdx.h.a.b.b_2<T> {

    public Cell() {
        super();
    }

    /** The game's cell defaults ({@code game.animator}), which GameScreen fills in. */
    public Cell(GameScreen game) {
        super();
    }

    // Library setters, returning this cell.

    @Override
    public Cell<T> a(float size) {
        super.a(size);
        return this;
    }

    @Override
    public Cell<T> a(float width, float height) {
        super.a(width, height);
        return this;
    }

    @Override
    public Cell<T> a(y width, y height) {
        super.a(width, height);
        return this;
    }

    @Override
    public Cell<T> a(int colspan) {
        super.a(colspan);
        return this;
    }

    @Override
    public Cell<T> b(float width) {
        super.b(width);
        return this;
    }

    @Override
    public Cell<T> c(float height) {
        super.c(height);
        return this;
    }

    @Override
    public Cell<T> d(float spaceBottom) {
        super.d(spaceBottom);
        return this;
    }

    @Override
    public Cell<T> e(float pad) {
        super.e(pad);
        return this;
    }

    @Override
    public Cell<T> f(float padTop) {
        super.f(padTop);
        return this;
    }

    @Override
    public Cell<T> g(float padLeft) {
        super.g(padLeft);
        return this;
    }

    @Override
    public Cell<T> h(float padBottom) {
        super.h(padBottom);
        return this;
    }

    @Override
    public Cell<T> i(float padRight) {
        super.i(padRight);
        return this;
    }

    @Override
    public Cell<T> size(y size) {
        super.size(size);
        return this;
    }

    @Override
    public Cell<T> width(y width) {
        super.width(width);
        return this;
    }

    @Override
    public Cell<T> spaceTop(float spaceTop) {
        super.spaceTop(spaceTop);
        return this;
    }

    @Override
    public Cell<T> space(float space) {
        super.space(space);
        return this;
    }

    @Override
    public Cell<T> minHeight(float minHeight) {
        super.minHeight(minHeight);
        return this;
    }

    @Override
    public Cell<T> align(int align) {
        super.align(align);
        return this;
    }

    @Override
    public Cell<T> e() {
        super.e();
        return this;
    }

    @Override
    public Cell<T> f() {
        super.f();
        return this;
    }

    @Override
    public Cell<T> g() {
        super.g();
        return this;
    }

    @Override
    public Cell<T> i() {
        super.i();
        return this;
    }

    @Override
    public Cell<T> j() {
        super.j();
        return this;
    }

    @Override
    public Cell<T> k() {
        super.k();
        return this;
    }

    @Override
    public Cell<T> l() {
        super.l();
        return this;
    }

    @Override
    public Cell<T> m() {
        super.m();
        return this;
    }

    @Override
    public Cell<T> n() {
        super.n();
        return this;
    }

    @Override
    public Cell<T> o() {
        super.o();
        return this;
    }

    @Override
    public Cell<T> p() {
        super.p();
        return this;
    }

    @Override
    public Cell<T> q() {
        super.q();
        return this;
    }

    @Override
    public Cell<T> r() {
        super.r();
        return this;
    }

    @Override
    public Cell<T> s() {
        super.s();
        return this;
    }

    // Full names of the setters that the library has under short names.

    public Cell<T> size(float size) {
        return a(size);
    }

    public Cell<T> size(float width, float height) {
        return a(width, height);
    }

    public Cell<T> size(y width, y height) {
        return a(width, height);
    }

    public Cell<T> colspan(int colspan) {
        return a(colspan);
    }

    public Cell<T> width(float width) {
        return b(width);
    }

    /** The width as a {@link y value}, which the layout code calls by the short name. */
    public Cell<T> a(y width) {
        return width(width);
    }

    public Cell<T> height(float height) {
        return c(height);
    }

    public Cell<T> spaceBottom(float spaceBottom) {
        return d(spaceBottom);
    }

    public Cell<T> pad(float pad) {
        return e(pad);
    }

    public Cell<T> padTop(float padTop) {
        return f(padTop);
    }

    public Cell<T> padLeft(float padLeft) {
        return g(padLeft);
    }

    public Cell<T> padBottom(float padBottom) {
        return h(padBottom);
    }

    public Cell<T> padRight(float padRight) {
        return i(padRight);
    }

    public Cell<T> alignBottom() {
        return bottom();
    }

    public Cell<T> alignRight() {
        return right();
    }

    public Cell<T> rightPadding(float padRight) {
        return i(padRight);
    }

    public Cell<T> bottomPadding(float padBottom) {
        return h(padBottom);
    }

    // Full names that the layout code also calls the alignment, fill and expand setters by.

    public Cell<T> fill() {
        return e();
    }

    public Cell<T> fillX() {
        return f();
    }

    public Cell<T> fillY() {
        return g();
    }

    public Cell<T> center() {
        return i();
    }

    public Cell<T> top() {
        return j();
    }

    public Cell<T> left() {
        return k();
    }

    public Cell<T> bottom() {
        return l();
    }

    public Cell<T> right() {
        return m();
    }

    public Cell<T> grow() {
        return n();
    }

    public Cell<T> growX() {
        return o();
    }

    public Cell<T> growY() {
        return p();
    }

    public Cell<T> expand() {
        return q();
    }

    public Cell<T> expandX() {
        return r();
    }

    public Cell<T> expandY() {
        return s();
    }

    /** Sizes the cell's actor to its preferred size now, if it lays itself out. */
    public Cell<T> pack() {
        T actor = getActor();
        if (actor instanceof com.badlogic.gdx.scenes.scene2d.utils.Layout) {
            ((com.badlogic.gdx.scenes.scene2d.utils.Layout) actor).pack();
        }
        return this;
    }

    // No-argument setters the UI code calls by letters the library cell leaves free here: d()
    // expands the cell (the review stars, the mission tabs), c() then centres the actor in it,
    // h() expands it across the row (a level button's notice). Worked out from the layouts.

    public Cell<T> d() {
        return q();
    }

    public Cell<T> c() {
        return i();
    }

    public Cell<T> h() {
        return r();
    }
}
