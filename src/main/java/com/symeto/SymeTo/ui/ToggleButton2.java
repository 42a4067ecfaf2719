/*
 * A table that flips a checked flag each time its listener's callback runs, unless disabled, and
 * takes its background from a style chosen by disabled, listener and checked state. updateChecked
 * sets the flag before firing a change event and reverts it when fire returns true. The preferred
 * size is the largest of the table's own and three of the style's drawables, and it also serves as
 * the minimum.
 */
package com.symeto.SymeTo.ui;

import com.badlogic.gdx.graphics.g2d.b_2;
import com.badlogic.gdx.h.a.b.a_2.a_3;
import com.badlogic.gdx.h.a.c.d.a_2;
import com.badlogic.gdx.h.a.c.e;
import com.badlogic.gdx.h.a.c.g;
import com.badlogic.gdx.h.a.f;
import com.badlogic.gdx.h.a.h;
import com.badlogic.gdx.h.a.i;
import com.badlogic.gdx.utils.ae;
import com.symeto.GameScreen;

public class ToggleButton2 extends LayoutTable {
    /**
     * Blocks listener toggling and selects style.c, but setChecked2 still changes the state.
     */
    public boolean disabled;
    boolean checked;

    private a_3 style;
    private e toggleListener;

    private boolean fireEvents = true;

    public ToggleButton2(GameScreen gameScreen) {
        super(gameScreen);
        // init must run before setStyle, because resolveDrawable reads toggleListener.
        this.init();
    }

    public ToggleButton2(GameScreen gameScreen, a_3 buttonStyle) {
        super(gameScreen);
        this.init();
        this.setStyle(buttonStyle);
        // Sizing comes after setStyle since the preferred size reads the style; a style must be
        // set before any layout or draw.
        this.setSize(this.getPrefWidth(), this.getPrefHeight());
    }

    private void init() {
        this.setTouchable(i.enabled);
        ToggleButton2 owner = this;
        this.toggleListener = new e() {
            @Override
            public final void a(f event, float x, float y) {
                if (owner.disabled) {
                    return;
                }
                owner.updateChecked(!owner.checked, true);
            }
        };
        this.addListener(this.toggleListener);
    }

    /** setChecked2 under the name the hotbar panels call it by. */
    public final void h(boolean checked) {
        this.setChecked2(checked);
    }

    public final void setChecked2(boolean checked) {
        this.updateChecked(checked, this.fireEvents);
    }

    final void updateChecked(boolean newChecked, boolean fireEvent) {
        // An unchanged value returns without firing an event.
        if (this.checked == newChecked) {
            return;
        }
        // The flag changes before firing so listeners see the new state; if fire returns true, a
        // change from false to true is undone back to false.
        this.checked = newChecked;
        if (fireEvent) {
            a_2 changeEvent = ae.b(a_2.class);
            if (this.fire(changeEvent)) {
                this.checked = !newChecked;
            }
            // The event goes back through ae.a whether or not the change was undone.
            ae.a(changeEvent);
        }
    }

    public final void setStyle(a_3 style) {
        if (style == null) {
            throw new IllegalArgumentException("style cannot be null.");
        }
        this.style = style;
        this.setBackground(this.resolveDrawable());
    }

    /** setStyle under the names other menus call it by. */
    public final void a(a_3 style) {
        this.setStyle(style);
    }

    public final void setClickListener(a_3 style) {
        this.setStyle(style);
    }

    private g resolveDrawable() {
        g drawable = null;
        // Order of choice: c when disabled, b while the listener's a() is true, d when checked,
        // else a; a missing drawable falls through to the next test, so disabled with no c still
        // shows b, d or a.
        if (this.disabled && this.style.c != null) {
            drawable = this.style.c;
        } else {
            if (this.toggleListener.a() && this.style.b != null) {
                drawable = this.style.b;
            } else {
                // the focus state is queried but does not affect the result
                this.hasKeyboardFocus();
                if (this.checked && this.style.d != null) {
                    drawable = this.style.d;
                } else {
                    drawable = this.style.a;
                }
            }
        }

        return drawable;
    }

    @Override
    public void draw(b_2 batch, float parentAlpha) {
        this.validate();
        // Resolved again on every draw, so state changes show without calling setStyle.
        this.setBackground(this.resolveDrawable());
        this.toggleListener.a();
        super.draw(batch, parentAlpha);
        h stage = this.getStage();
        if (stage != null && stage.h_3 && this.toggleListener.a() != this.toggleListener.a) {
            com.badlogic.gdx.i.b.j();
        }
    }

    @Override
    public float getPrefWidth() {
        // Example: table width 40, a 64 wide and b 32 wide gives 64; the disabled drawable c is
        // not counted.
        float width = super.getPrefWidth();
        if (this.style.a != null) {
            width = Math.max(width, this.style.a.e());
        }
        if (this.style.b != null) {
            width = Math.max(width, this.style.b.e());
        }
        if (this.style.d != null) {
            width = Math.max(width, this.style.d.e());
        }
        return width;
    }

    @Override
    public float getPrefHeight() {
        float height = super.getPrefHeight();
        if (this.style.a != null) {
            height = Math.max(height, this.style.a.f());
        }
        if (this.style.b != null) {
            height = Math.max(height, this.style.b.f());
        }
        if (this.style.d != null) {
            height = Math.max(height, this.style.d.f());
        }
        return height;
    }

    @Override
    public float getMinWidth() {
        // The minimum equals the preferred size, so a layout cannot shrink the button below it.
        return this.getPrefWidth();
    }

    @Override
    public float getMinHeight() {
        return this.getPrefHeight();
    }
}
