package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.Utils.SoundPlayer;

/**
 * The scroll pane that the menu tabs put their content in: libGDX's ScrollPane over one content
 * actor, drawn with one of the loader's scroll-pane styles.
 *
 * The menus lay title and button bars over the pane: E (bottom) and D (top) are the heights they
 * cover, kept clear when the pane scrolls an actor into view. The pane ticks its scroll sound
 * while the content moves, and runs onAligned once a scroll has come to rest.
 */
public class ScrollPane extends com.badlogic.gdx.scenes.scene2d.ui.ScrollPane {

    /** Bottom padding (also set as bottomPadding, endPadding, paddingBottom, bottomInset). */
    public float E;
    /** Top padding (also set as topPadding, startPadding, paddingTop, topInset). */
    public float D;
    public float bottomPadding, endPadding, paddingBottom, bottomInset;
    public float topPadding, startPadding, paddingTop, topInset;

    /** Set after a reset to the top: the next layout scrolls to the top again and snaps. */
    public boolean G;
    public boolean pendingReset, scrollRestored, atTop;

    /** While set, scrollTo centres the actor vertically instead of only bringing it into view. */
    public boolean adjustedScrolling;

    /** Run once, when the visual scroll has caught up with the scroll position. */
    public Runnable onAligned, onScrollEnd;

    private SoundPlayer scrollSound;
    private float lastVisualY;

    public ScrollPane(com.badlogic.gdx.h.a.b_2 content) {
        super(content);
    }

    public ScrollPane(com.badlogic.gdx.h.a.b_2 content,
            com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle style) {
        super(content, style);
    }

    /** A scroll bar given as a progress-bar style: its background is the track, its knob the knob. */
    public ScrollPane(com.badlogic.gdx.h.a.b_2 content, com.badlogic.gdx.h.a.b.k.a_2 scrollbar) {
        super(content, scrollStyle(scrollbar));
    }

    private static ScrollPaneStyle scrollStyle(com.badlogic.gdx.h.a.b.k.a_2 scrollbar) {
        ScrollPaneStyle style = new ScrollPaneStyle();
        style.vScroll = scrollbar.a;
        style.vScrollKnob = scrollbar.b;
        return style;
    }

    private float bottomPad() {
        return E + bottomPadding + endPadding + paddingBottom + bottomInset;
    }

    private float topPad() {
        return D + topPadding + startPadding + paddingTop + topInset;
    }

    /** Scrolls vertically only. */
    public final void l() {
        setScrollingDisabled(true, false);
    }

    /** Lets the content be pulled past its vertical ends (not horizontal ones). */
    public final void b(boolean overscroll) {
        setOverscroll(false, overscroll);
    }

    /** The scroll bars are never drawn. */
    public final void m() {
        setScrollbarsVisible(false);
    }

    /** The sound ticked while the content scrolls. */
    public final void a(SoundPlayer sound) {
        scrollSound = sound;
    }

    public final void b(float x) {
        setScrollX(x);
    }

    public final void a(float y) {
        setScrollY(y);
    }

    /** The drawn position jumps to the scroll position. */
    public final void i() {
        updateVisualScroll();
    }

    /** Stops a drag or fling in progress. */
    public final void n() {
        cancel();
        setVelocityX(0);
        setVelocityY(0);
    }

    public final void a(float x, float y, float width, float height) {
        scrollTo(x, y, width, height);
    }

    @Override
    public void scrollTo(float x, float y, float width, float height, boolean centerHorizontal,
            boolean centerVertical) {
        float bottom = bottomPad(), top = topPad();
        super.scrollTo(x, y - bottom, width, height + bottom + top, centerHorizontal,
                centerVertical || adjustedScrolling);
    }

    /** Jumps to the given vertical position at once. */
    public final void scrollTo(float y) {
        setScrollY(y);
        updateVisualScroll();
    }

    @Override
    public void b_() {
        super.b_();
        if (G || pendingReset || scrollRestored || atTop) {
            G = pendingReset = scrollRestored = atTop = false;
            setScrollY(0);
            updateVisualScroll();
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        float visualY = getVisualScrollY();
        if (visualY != lastVisualY) {
            if (scrollSound != null) scrollSound.play();
            lastVisualY = visualY;
        }
        if ((onAligned != null || onScrollEnd != null) && !isFlinging() && !isDragging()
                && visualY == getScrollY()) {
            Runnable done = onAligned != null ? onAligned : onScrollEnd;
            if (onAligned != null) onAligned = null; else onScrollEnd = null;
            done.run();
        }
    }

    /** Draws the given scroll bar (track and knob, see the constructor taking one). */
    public final void setScrollBar(com.badlogic.gdx.h.a.b.k.a_2 scrollbar) {
        setStyle(scrollStyle(scrollbar));
    }

    public final void setBackground(com.badlogic.gdx.h.a.c.g background) {
        ScrollPaneStyle style = new ScrollPaneStyle(getStyle());
        style.background = background;
        setStyle(style);
    }

    // The names other menus call these by.

    public final void disableHorizontalScroll() { l(); }
    public final void initScrolling() { l(); }
    public final void setOverscroll(boolean overscroll) { b(overscroll); }
    public final void setSmooth(boolean overscroll) { b(overscroll); }
    public final void setOverscrollDisabled() { setOverscroll(false, false); }
    public final void hideScrollBars() { m(); }
    public final void initScrollBars() { m(); }
    public final void applyStyle() { l(); }
    public final void setScrollSound(SoundPlayer sound) { a(sound); }
    public final void setScrollAmount(float x) { b(x); }
    public final void setFadeDuration(float x) { b(x); }
    public final void updateScroll() { i(); }
    public final void resetScroll() { i(); }
    public final void stopScroll() { n(); }
    public final void stopScrolling() { n(); }
    public final void setSmoothScrolling() { setSmoothScrolling(true); }
    public final void setScrollEnabled(boolean enabled) { setScrollingDisabled(!enabled, !enabled); }
    public final void invalidateLayout() { c_(); }
    /** Fades the pane in from transparent over the given seconds. */
    public final void fadeIn(float duration) {
        getColor().M = 0.0F;
        addAction(com.badlogic.gdx.h.a.a.a_2.d(1.0F, duration, null));
    }
    public final void validateLayout() { validate(); }
}
