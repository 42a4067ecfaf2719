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
    public Cell<T> fill() {
        super.fill();
        return this;
    }

    @Override
    public Cell<T> fillX() {
        super.fillX();
        return this;
    }

    @Override
    public Cell<T> fillY() {
        super.fillY();
        return this;
    }

    @Override
    public Cell<T> center() {
        super.center();
        return this;
    }

    @Override
    public Cell<T> top() {
        super.top();
        return this;
    }

    @Override
    public Cell<T> left() {
        super.left();
        return this;
    }

    @Override
    public Cell<T> bottom() {
        super.bottom();
        return this;
    }

    @Override
    public Cell<T> right() {
        super.right();
        return this;
    }

    @Override
    public Cell<T> grow() {
        super.grow();
        return this;
    }

    @Override
    public Cell<T> growX() {
        super.growX();
        return this;
    }

    @Override
    public Cell<T> growY() {
        super.growY();
        return this;
    }

    @Override
    public Cell<T> expand() {
        super.expand();
        return this;
    }

    @Override
    public Cell<T> expandX() {
        super.expandX();
        return this;
    }

    @Override
    public Cell<T> expandY() {
        super.expandY();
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

    // Short names that the layout code calls the alignment, fill and expand setters by.

    public Cell<T> e() {
        return fill();
    }

    public Cell<T> f() {
        return fillX();
    }

    public Cell<T> g() {
        return fillY();
    }

    public Cell<T> i() {
        return center();
    }

    public Cell<T> j() {
        return top();
    }

    public Cell<T> k() {
        return left();
    }

    public Cell<T> l() {
        return bottom();
    }

    public Cell<T> m() {
        return right();
    }

    public Cell<T> n() {
        return grow();
    }

    public Cell<T> o() {
        return growX();
    }

    public Cell<T> p() {
        return growY();
    }

    public Cell<T> q() {
        return expand();
    }

    public Cell<T> r() {
        return expandX();
    }

    public Cell<T> s() {
        return expandY();
    }
}
