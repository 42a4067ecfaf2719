/*
 * Shows one item at a time inside a clipped viewport framed by previous and next buttons, and
 * slides to the neighbouring item when either button is pressed. addItem appends a label, its item
 * and an entry table, and updateButtons turns off whichever button has no neighbour to move to. A
 * press reports the new item to listener, places its entry beside the shown one and animates it
 * together with the animator row. When the runnable paired with that animation runs, showItem
 * clears all three rows and leaves the new entry in animator as the selected one. Touch on the
 * selector is switched off when a button is touched and back on in that runnable.
 */
package com.symeto.SymeTo.ui;

import com.badlogic.gdx.h.a.a.a_2;
import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.h.a.b.y;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.anchors.Colors.Palette;
import com.symeto.GameScreen;

import java.util.ArrayList;

// Horizontally paged selector with arrow buttons and animated transitions between items.
public final class PagedSelector<T> extends LayoutTable {
    GameScreen game;
    private Style style;
    ArrayList<h> labels;
    ArrayList<LayoutTable> entries;
    ArrayList<T> items;
    float animDuration = 0.2f;
    LayoutTable viewport;
    private HighlightButton prevButton;
    private HighlightButton nextButton;

    /**
     * Three side-by-side rows of the inner table, each as wide as the viewport: a press places the
     * previous entry in current or the next one in upcoming, and animator holds the entry that is
     * shown.
     */
    LayoutTable current;
    LayoutTable animator;
    LayoutTable upcoming;

    /**
     * selectedIndex indexes items, labels and entries alike; count tracks their size and is raised
     * only by addItem.
     */
    int selectedIndex = 0;
    int count = 0;

    /**
     * Receives the item that is about to be shown, before its transition starts; listener must be
     * set before either button is pressed, because both callbacks call it without a check.
     */
    public static abstract class Listener<T> {
        public abstract void onSelect(T item);
    }
    public Listener<T> listener;

    public static final class Style {
        public com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable skin;
        public h.a_2 labelStyle;
        public com.badlogic.gdx.h.a.b.a_2.a_3 upDrawable;
        public com.badlogic.gdx.h.a.b.a_2.a_3 downDrawable;
        /** The same parts under the skin's names: the border and the previous and next buttons. */
        public com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable border;
        public com.badlogic.gdx.h.a.b.a_2.a_3 previousButton;
        public com.badlogic.gdx.h.a.b.a_2.a_3 nextButton;

        /** Carries the parts set under the skin's names over to the ones the selector reads. */
        void resolve() {
            if (this.border != null) this.skin = this.border;
            if (this.previousButton != null) this.upDrawable = this.previousButton;
            if (this.nextButton != null) this.downDrawable = this.nextButton;
        }
    }

    public PagedSelector(final GameScreen game, Style style) {
        super(game);

        this.game = game;
        this.style = style;
        // Must run before the buttons and the viewport background below read upDrawable,
        // downDrawable and skin, so parts set under the skin's names take effect.
        style.resolve();

        labels = new ArrayList<h>();
        entries = new ArrayList<LayoutTable>();
        items = new ArrayList<T>();

        prevButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED, null, style.upDrawable);
        nextButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED, null, style.downDrawable);

        // Clipping here hides whatever part of the sliding rows lies outside the viewport's width.
        LayoutTable clipTable = new LayoutTable(game);
        clipTable.setClip(true);
        LayoutTable innerTable = new LayoutTable(game);
        viewport = new LayoutTable(game);
        viewport.setBackground(style.skin);
        viewport.add(clipTable).expandX().fillX();
        viewport.alignment = 8;

        clipTable.add(innerTable).expandX().expandY().width(y.a(1, clipTable));
        current = new LayoutTable(game);
        animator = new LayoutTable(game);
        upcoming = new LayoutTable(game);
        innerTable.add(current).expandX().expandY().width(y.a(1, viewport));
        innerTable.add(animator).expandX().expandY().width(y.a(1, viewport));
        innerTable.add(upcoming).expandX().expandY().width(y.a(1, viewport));

        // With no items yet, count is 0, so selectedIndex 0 is not equal to count - 1 (-1) and
        // next stays enabled, while previous is disabled.
        updateButtons();

        add(prevButton);
        add(viewport).expand().fillY().padTop(20);
        add(nextButton);


        final PagedSelector<T> self = this;

        prevButton.callback = new Action() {
            @Override
            public void run2() {
                // At index 0 there is no earlier item, so the press does nothing.
                if(self.selectedIndex != 0) {
                    final int idx = self.selectedIndex - 1;
                    self.listener.onSelect(self.items.get(idx));
                    // The previous entry goes into current, to the left of animator, so this side
                    // uses the positive viewport width; the next button mirrors this with upcoming
                    // and the negative width.
                    self.current.add(self.entries.get(idx)).fillX();
                    self.entries.get(idx).addAction(a_2.a(self.viewport.getWidth(), 0.f,
                            self.animDuration, Interpolation.d));
                    // The runnable paired with the animator's action commits idx through showItem
                    // and gives touch back to the selector.
                    self.animator.addAction(a_2.a(a_2.a(self.viewport.getWidth(), 0.f,
                            self.animDuration, Interpolation.d),a_2.a(new Runnable() {
                        @Override
                        public void run() {
                            self.showItem(idx);
                            self.setTouchable(com.badlogic.gdx.h.a.i.enabled);
                        }
                    })));
                    // Running actions are cleared before the highlight colour and the new action
                    // are set, so repeated presses don't stack effects on the label.
                    h h2=self.labels.get(idx);
                    h2.clearActions();
                    h2.setColor(Palette.highlight);
                    h2.addAction(a_2.a(0.1f, a_2.b(0.2f, Interpolation.f)));
                    self.game.loader.ui.theme.pressCue.play(true);
                }
            }
        };

        nextButton.callback = new Action() {
            @Override
            public void run2() { 
                // Moves only while a later item exists; with one item the check 0 < 0 fails.
                if(self.selectedIndex < self.count-1) {
                    final int idx = self.selectedIndex + 1;
                    self.listener.onSelect(self.items.get(idx));
                    self.upcoming.add(self.entries.get(idx)).fillX();
                    self.entries.get(idx).addAction(a_2.a(-self.viewport.getWidth(), 0.f,
                            self.animDuration, Interpolation.d));
                    self.animator.addAction(a_2.a(a_2.a(-self.viewport.getWidth(), 0.f,
                            self.animDuration, Interpolation.d),a_2.a(new Runnable() {
                        @Override
                        public void run() {
                            self.showItem(idx);
                            self.setTouchable(com.badlogic.gdx.h.a.i.enabled);
                        }
                    })));
                    h h2=self.labels.get(idx);
                    h2.clearActions();
                    h2.setColor(Palette.highlight);
                    h2.addAction(a_2.a(0.1f, a_2.b(0.2f, Interpolation.f)));
                    self.game.loader.ui.theme.pressCue.play(true);
                }
            }
        };

        final PagedSelector<T> outer = this;
        // Blocks further input until the page transition has finished
        com.badlogic.gdx.h.a.c.e listener = new com.badlogic.gdx.h.a.c.e() {
            @Override
            public void a(com.badlogic.gdx.h.a.f event, float x, float y) {
                outer.setTouchable(com.badlogic.gdx.h.a.i.disabled);
            }
        };
        prevButton.addListener(listener);
        nextButton.addListener(listener);
    }

    /**
     * Sets both the touch state and the disabled flag for each button; with a single item,
     * selectedIndex 0 equals both 0 and count - 1, so both buttons end up off.
     */
    private void updateButtons() {
        if(selectedIndex == count - 1) {
            nextButton.setTouchable(com.badlogic.gdx.h.a.i.disabled); nextButton.disabled = true;
        } else {
            nextButton.setTouchable(com.badlogic.gdx.h.a.i.enabled); nextButton.disabled = false;
        }
        if(selectedIndex == 0) {
            prevButton.setTouchable(com.badlogic.gdx.h.a.i.disabled); prevButton.disabled = true;
        } else {
            prevButton.setTouchable(com.badlogic.gdx.h.a.i.enabled); prevButton.disabled = false;
        }
    }

    /**
     * Appends to items, labels and entries in step so that one index covers all three, then
     * re-runs updateButtons so next turns on once a second item exists.
     */
    public void addItem(String label, T item) {
        count++;
        this.items.add(item);
        h label2 = new h(label, this.style.labelStyle);
        labels.add(label2);
        LayoutTable content = new LayoutTable(game);
        content.add(label2);
        content.setClip(true);
        entries.add(content);
        updateButtons();
    }

    /**
     * Empties all three rows, removing their cells, then puts entry i into animator, so only the
     * selected entry remains after a transition or a call to select.
     */
    private void showItem(int i) {
        current.clearCells(true);
        upcoming.clearCells(true);
        animator.clearCells(true);
        animator.add(entries.get(i)).fillX();
        selectedIndex = i;
        updateButtons();
    }

    /**
     * Matches by reference rather than equals, with no listener call and no animation; if the same
     * item was added twice, each match is shown in turn and the last one stays selected.
     */
    public void select(T item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == item) {
                showItem(i);
            }
        }
    }
}
