/*
 * A label that walks its shown number toward a target, moving one step on each setValue call and
 * rebuilding its text only when the number changes. Each of computePrefSize, refresh, update,
 * animateTo and setTarget passes a target and a speed to setValue. setValue reads and writes the
 * public value field. While a count with speed above 1 runs, setValue plays the timer sound
 * between play2 and stop2, and it calls onFinished once the count rests on its target. finish sets
 * stopped, after which setValue does nothing. refreshText picks one text form from the fixed,
 * prefix, decimal and count flags.
 */
package com.symeto.SymeTo.ui;

import com.badlogic.gdx.h.a.b.h;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.Utils.TextFormatter;
import com.symeto.GameScreen;

public class CounterLabel extends StyledLabel {

    public static abstract class Listener {
        public void finished() {
        }
    }

    /**
     * The number the text was last built from; current is the working number during a setValue
     * call.
     */
    private int displayed;
    private int current;
    private TextFormatter formatter;
    private int padDigits;
    SoundPlayer timer;
    private long playStart;
    /**
     * The text given to setPrefix, passed to the formatter together with the number.
     */
    private String suffix;
    /**
     * The target of the previous setValue call; a higher new target runs onIncrement.
     */
    private int lastValue;
    private boolean needsRefresh;
    private boolean playing;
    String prefix;
    private boolean hasPrefix;
    private boolean listenerNotified;
    public Listener onFinished;
    Runnable onIncrement;
    /**
     * When showFixed is set and the number equals fixedValue, the label shows prefix instead of
     * the number.
     */
    int fixedValue;
    boolean showFixed;
    private boolean decimal;
    private final GameScreen screen;
    boolean useCount;
    public int target;
    public int speed;
    public boolean stopped;

    public CounterLabel(h.a_2 style, int digits, TextFormatter formatter, GameScreen screen) {
        super(initialText(digits, formatter), style);
        this.playing = false;
        this.listenerNotified = false;
        this.hasPrefix = false;
        this.target = 0;
        this.speed = 1;
        this.showFixed = false;
        // Starts true so the first setValue builds the text, even though displayed and current
        // both start at 0.
        this.needsRefresh = true;
        this.fixedValue = 0;
        this.stopped = false;
        this.useCount = false;
        this.formatter = formatter;
        this.padDigits = digits;
        this.screen = screen;
        this.displayed = 0;
        this.current = 0;
    }

    // Formats a padded zero and clears the formatter's buffer afterwards
    private static String initialText(int digits, TextFormatter formatter) {
        TextFormatter.padNumber(0, digits, formatter.output);
        String text = formatter.output.toString();
        formatter.output.b(0);
        return text;
    }

    public final void setValue(int target, int speed) {
        if (this.stopped)
            return;
        // A number written straight into value is where the count goes on from.
        this.current = this.value;
        if (target != this.current) {
            this.listenerNotified = false;
            // Moves by the gap divided by speed, using integer division, and by 1 when that rounds
            // to 0. For example, going from 0 to 100 at speed 4 gives 25, 43, 57 and so on, then
            // single steps once the gap is under 4. Speed 1 jumps straight to the target.
            if (Math.abs((target - this.current) / speed) > 0) {
                this.current += (target - this.current) / speed;
            } else if (target < this.current) {
                this.current--;
            } else {
                this.current++;
            }
            // The playing flag makes the sound start only once per count, and only when speed is
            // above 1.
            if (this.timer != null && !this.playing && speed > 1) {
                this.playing = true;
                this.playStart = this.timer.play2();
            }
        } else {
            if (this.playing && this.timer != null) {
                this.timer.stop2();
                this.playStart = 0;
                this.playing = false;
            }
            // Fires on the first call that finds the number already on target, which is the call
            // after the step that reached it. listenerNotified limits it to once until the target
            // moves again.
            if (this.onFinished != null && !this.listenerNotified) {
                this.listenerNotified = true;
                this.onFinished.finished();
            }
        }
        if (this.displayed != this.current || this.needsRefresh) {
            this.needsRefresh = false;
            this.refreshText();
            this.displayed = this.current;
        }
        // Compares with the previous call's target, not the shown number, so onIncrement runs on
        // each call where the target was raised.
        if (this.lastValue < target && this.onIncrement != null) {
            this.onIncrement.run();
        }
        this.lastValue = target;
        this.value = this.current;
    }

    private void refreshText() {
        // The checks run in this order: fixed text when the number equals fixedValue, then the
        // setPrefix text, then tenths, then formatCount, and otherwise plain padding.
        if (this.showFixed && this.fixedValue == this.current) {
            this.setText((CharSequence)this.prefix);
        } else if (this.hasPrefix && this.decimal) {
            // Tenths form: the formatter gets current / 10, and the text then gets "." and current
            // % 10, so 123 yields 12 and 3.
            com.badlogic.gdx.utils.ap text = this.formatter.formatPaddedWith(suffix, this.current / 10, this.padDigits);
            text.a(".");
            text.c(this.current % 10);
            this.setText(text);
        } else if (this.hasPrefix) {
            this.setText(this.formatter.formatPaddedWith(suffix, this.current, this.padDigits));
        } else if (this.decimal) {
            com.badlogic.gdx.utils.ap text = this.formatter.formatPadded(this.current / 10, this.padDigits);
            text.a(".");
            text.c(this.current % 10);
            this.setText(text);
        } else if (this.useCount) {
            this.setText((CharSequence) GameUtils.formatCount(this.screen, this.current));
        } else {
            this.setText(this.formatter.formatPadded(this.current, this.padDigits));
        }
    }

    public final void animateTo(int speed) {
        this.setValue(this.target, speed);
    }

    public final void computePrefSize() {
        this.setValue(this.target, this.speed);
    }

    /** Steps the shown number toward target at speed, as computePrefSize does. */
    public final void refresh() {
        this.computePrefSize();
    }

    /** The number shown now; writing it makes the count go on from there. */
    public int value;

    /** Steps the shown number toward target at speed, as refresh does. */
    public final void update() {
        this.computePrefSize();
    }

    public final void setPrefix(String text) {
        this.suffix = text;
        this.hasPrefix = true;
        this.refreshText();
    }

    public final void enableDecimal() {
        this.decimal = true;
        this.refreshText();
    }

    public final void finish() {
        // Every later setValue returns at once, so the text stays as it is; the sound is stopped
        // here because setValue can no longer stop it.
        this.stopped = true;
        this.needsRefresh = true;
        if (this.playing && this.timer != null) {
            this.timer.stop2();
            this.playStart = 0;
            this.playing = false;
        }
    }

    /** Aligns the number in its cell (Align bits: 16 right, 1 centre); the padding stays as built. */
    public final void setDigits(int align) {
        this.setAlignment(align);
    }

    /** Shows the number in tenths, as enableDecimal does: 12 reads 1.2. */
    public final void enablePrefix() {
        this.enableDecimal();
    }

    public final void applyStyle(h.a_2 style) {
        this.setStyle(style);
    }

    /** Counts toward target at speed (setValue), as the tutorial's counters are driven. */
    public final void setTarget(int target, int speed) {
        this.setValue(target, speed);
    }
}
