package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.SoundPlayer;

/**
 * Toggle built from a frame and an indicator image stacked on top of it.
 * Flipping the state runs {@link #onEnabled} or {@link #onDisabled} and shows
 * or hides the indicator.
 */
public final class ToggleWidget extends LayoutTable {
    /** Drawables for one toggle: the frame and the "on" indicator. */
    public static final class ToggleImages {
        public com.badlogic.gdx.h.a.c.g offDrawable;
        public com.badlogic.gdx.h.a.c.g onDrawable;
        /** The frame and the check under the skin's names; the same roles as offDrawable and onDrawable. */
        public com.badlogic.gdx.h.a.c.g border;
        public com.badlogic.gdx.h.a.c.g check;

        /** Carries border and check, where set, over to the drawables the widget reads. */
        void resolve() {
            if (this.border != null) this.offDrawable = this.border;
            if (this.check != null) this.onDrawable = this.check;
        }
    }

    public boolean checked;
    /** Run when the toggle turns on. */
    Runnable onEnabled;
    /** Run when the toggle turns off. */
    Runnable onDisabled;
    /** Played on a toggle when requested. */
    private SoundPlayer audio;
    /** Indicator image, visible while checked. */
    private final com.badlogic.gdx.h.a.b.e indicator;

    /**
     * @param audio sound player used for click feedback.
     */
    public ToggleWidget(GameScreen game, ToggleImages drawables, SoundPlayer audio, boolean initialState) {
        // The initial state only sets the indicator's visibility; neither callback runs until the
        // first toggle.
        super(game);
        drawables.resolve();
        this.audio = audio;
        this.checked = initialState;

        LayoutTable frame = new LayoutTable(game);
        frame.setBackground(drawables.offDrawable);

        this.indicator = new com.badlogic.gdx.h.a.b.e(drawables.onDrawable);
        this.indicator.setVisible(initialState);

        LayoutTable baseCell = new LayoutTable(game);
        LayoutTable fillCell = new LayoutTable(game);
        baseCell.add(frame).size(drawables.offDrawable.e(), drawables.offDrawable.f());
        // Negative padding lets the indicator reach 10 units past its cell at the top and right,
        // so it overlaps the frame's corner.
        fillCell.add(this.indicator).size(drawables.onDrawable.e(),
                drawables.onDrawable.f()).padRight(-10.0f).padTop(-10.0f);
        com.badlogic.gdx.h.a.b.p stack = new com.badlogic.gdx.h.a.b.p();
        // The stack ignores touches so hits land on this widget itself, which is made touchable
        // below.
        stack.setTouchable(com.badlogic.gdx.h.a.i.disabled);
        stack.fillParent = true;
        stack.a(baseCell);
        stack.a(fillCell);
        add(stack);
        setTouchable(com.badlogic.gdx.h.a.i.enabled);
    }

    /** Flip checked + run the matching callback + update indicator visibility. */
    /** toggle under the short name the try-character tab calls. */
    public final void b(boolean playSound) {
        toggle(playSound);
    }

    public final void toggle(boolean playSound) {
        // The sound plays before the state flips, whether or not a callback is set.
        if (playSound) {
            this.audio.play(true);
        }
        // Callbacks run after the flip, so they see the new value of checked; the indicator only
        // updates once they return.
        this.checked = !this.checked;
        if (this.checked) {
            if (onEnabled != null) {
                onEnabled.run();
            }
        } else if (onDisabled != null) {
            onDisabled.run();
        }

        this.indicator.setVisible(this.checked);
    }
}
