/*
 * Holds a text buffer and a font cache, lays the text out into the cache when the widget
 * validates, and draws the cache either straight to the batch or through an owning LabelRenderer.
 * The preferred size is measured lazily and kept until c_() or setAlignment marks it stale.
 * setText and setStyle invalidate the hierarchy, which leads b_() to rebuild the cache; draw()
 * then only recolours and moves it. When an owner is set, draw may leave the cache for the owner's
 * drawContent pass instead of drawing it at once.
 */
package com.symeto.SymeTo.ui;

public class StyledLabel extends com.badlogic.gdx.h.a.b.z {
    /**
     * Scratch objects shared by every instance; draw and computePrefSize overwrite them on each
     * call, so their contents hold only within one call.
     */
    private static final com.badlogic.gdx.graphics.Color tmpColor = new com.badlogic.gdx.graphics.Color();
    private static final com.badlogic.gdx.graphics.g2d.e tmpLayout = new com.badlogic.gdx.graphics.g2d.e();

    private final com.badlogic.gdx.graphics.g2d.e glyphLayout = new com.badlogic.gdx.graphics.g2d.e();

    private final com.badlogic.gdx.math.Vector2 prefSize = new com.badlogic.gdx.math.Vector2();
    private final com.badlogic.gdx.utils.ap text = new com.badlogic.gdx.utils.ap();

    // layout
    private int alignment = 8;
    /**
     * Starts at 8 to match the default alignment of 8; setAlignment keeps it in step with the
     * alignment's 8 and 16 bits.
     */
    private int wrapWidth = 8;
    private boolean prefSizeInvalid = true;

    private float scaleX = 1;
    private float prefScale = 1;
    @Override public float getPrefWidth() {
        if (this.prefSizeInvalid) {
            this.computePrefSize();
        }
        return this.prefSize.a;
    }

    @Override public float getPrefHeight() {
        if (this.prefSizeInvalid) {
            this.computePrefSize();
        }
        // Subtracts twice the font data's l value, scaled by prefScale, from the measured height;
        // with l = 3 and prefScale 1, a measured 40 gives 34.
        return this.prefSize.b - this.style.a.a.l * prefScale * 2;
    }

    @Override
    public void c_() {
        super.c_();
        // Marks the cached preferred size stale, so the next getPrefWidth or getPrefHeight call
        // measures the text again.
        this.prefSizeInvalid = true;
    }

    public StyledLabel(CharSequence text, com.badlogic.gdx.h.a.b.h.a_2 style) {
        if (text != null) {
            this.text.a(text);
        }

        this.setStyle(style);
        // A null or empty text leaves the size untouched; otherwise the widget starts at its
        // preferred size.
        if (text != null && text.length() > 0) {
            this.setSize(this.getPrefWidth(), this.getPrefHeight());
        }
    }

    public final void setStyle(com.badlogic.gdx.h.a.b.h.a_2 style) {
        if (style == null) {
            throw new IllegalArgumentException("style cannot be null.");
        } else if (style.a == null) {
            throw new IllegalArgumentException("Missing LabelStyle font.");
        } else {
            this.style = style;
            // The cache comes from the style's font, so each style change swaps in a fresh cache
            // that b_() must fill again.
            this.cache = style.a.a();
            this.invalidateHierarchy();
        }
    }

    public final void setText(CharSequence newText) {
        if (newText == null) {
            newText = "";
        }

        boolean sameText;
        if (newText instanceof com.badlogic.gdx.utils.ap) {
            sameText = this.text.equals((Object)newText);
            if (sameText) {
                return;
            }
            this.text.b(0);
            this.text.a((com.badlogic.gdx.utils.ap)newText);
        } else {
            // sameText ends true when the text differs: at once if the lengths differ, else at the
            // first mismatched character; "abc" against "abd" has equal lengths, so the loop sets
            // it at index 2 and the buffer is replaced.
            sameText = this.text.b != newText.length();
            char[] chars = this.text.a;

            for (int i = 0; !sameText && i < this.text.b; ++i) {
                if (chars[i] != newText.charAt(i)) {
                    sameText = true;
                }
            }

            // Still false means every character matched, so nothing is invalidated.
            if (!sameText) {
                return;
            }

            this.text.b(0);
            this.text.a(newText);
        }

        this.invalidateHierarchy();
    }

    @Override
    public void b_() {
        com.badlogic.gdx.graphics.g2d.d cache = this.cache;
        com.badlogic.gdx.graphics.g2d.BitmapFont font = cache.a;
        float width = this.getWidth();
        float height = this.getHeight();
        float textWidth;
        float textHeight;
        float x;
        // Only text containing a newline is measured here; single-line text takes the font data's
        // j value as its height, the full widget width, and x = 0.
        if (this.text.a("\n", 0) != -1) {
            this.glyphLayout.a(font, this.text, 0, this.text.b, com.badlogic.gdx.graphics.Color.a, width, this.wrapWidth, false, null);
            textWidth = this.glyphLayout.d;
            textHeight = this.glyphLayout.e;
            // Bit 8 pins x at 0, bit 16 puts the text against the right edge, and neither centres
            // it; width 100 and textWidth 60 give x = 40 or 20.
            if ((this.alignment & 8) == 0) {
                if ((this.alignment & 16) != 0) {
                    x = width - textWidth + 0.0F;
                } else {
                    x = (width - textWidth) / 2.0F + 0.0F;
                }
            } else {
                x = 0.0F;
            }
        } else {
            textHeight = font.a.j;
            textWidth = width;
            x = 0.0F;
        }

        float y;
        int alignment = this.alignment;
        // Bits 2 and 4 place y against opposite edges, which edge depending on font.d, and nudge
        // it by the font data's l value; with neither bit y is centred: height 50 and textHeight
        // 20 give 15.
        if ((alignment & 2) != 0) {
            if (font.d) {
                y = 0.0F;
            } else {
                y = height - textHeight;
            }

            y += this.style.a.a.l;
        } else if ((alignment & 4) != 0) {
            if (font.d) {
                y = height - textHeight;
            } else {
                y = 0.0F;
            }

            y -= this.style.a.a.l;
        } else {
            y = (height - textHeight) / 2.0F;
        }

        // When font.d is false, y is raised by textHeight, so the centred example above ends at
        // 35.
        if (!font.d) {
            y += textHeight;
        }

        this.glyphLayout.a(font, this.text, 0, this.text.b, com.badlogic.gdx.graphics.Color.a, textWidth, this.wrapWidth, false, null);
        cache.a(this.glyphLayout, x, y);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
        this.validate();
        com.badlogic.gdx.graphics.Color color = StyledLabel.tmpColor.a(this.getColor());
        // The scratch colour, set from the actor colour, has its M component scaled by parentAlpha
        // and is combined with style.b when present, before it and the actor position go into the
        // cache.
        color.M *= parentAlpha;
        if (this.style.b != null) {
            color.b(this.style.b);
        }

        this.cache.a(color);
        this.cache.a(this.getX(), this.getY());
        // If the owner's matches check rejects batch.f(), the label draws at once inside the
        // owner's begin/end; otherwise the batch is kept and LabelRenderer.drawContent draws the
        // cache later and clears drawDeferred.
        if (owner != null) {
            if (!owner.matches(batch.f())) {
                owner.apply(batch);
                owner.begin();
                this.cache.a(batch);
                owner.end();
            } else {
                pendingBatch = batch;
                drawDeferred = true;
            }
        } else {
            this.cache.a(batch);
        }
    }

    private void computePrefSize() {
        // The shared tmpLayout is read back into prefSize straight after measuring.
        this.prefSizeInvalid = false;
        com.badlogic.gdx.graphics.g2d.e layout = StyledLabel.tmpLayout;
        layout.a(this.cache.a, this.text);
        this.prefSize.a(layout.d, layout.e);
    }
    private boolean wrap = false;
    public final void setAlignment(int alignment) {
        this.alignment = alignment;
        // wrapWidth mirrors the horizontal bit: alignment 10 (8 | 2) gives 8, 18 gives 16, and 2
        // gives 1.
        if ((alignment & 8) != 0) {
            this.wrapWidth = 8;
        } else if ((alignment & 16) != 0) {
            this.wrapWidth = 16;
        } else {
            this.wrapWidth = 1;
        }

        this.c_();
    }

    /** Aligns the text, as setAlignment does. */
    public final void align(int alignment) {
        setAlignment(alignment);
    }
    @Override
    public String toString() {
        return super.toString() + ": " + this.text;
    }

    /**
     * Set by draw and cleared by LabelRenderer.drawContent; owner is assigned by
     * LabelRenderer.addLabel and cleared by removeLabels.
     */
    boolean drawDeferred = false;
    com.badlogic.gdx.graphics.g2d.b_2 pendingBatch;
    LabelRenderer owner;

    com.badlogic.gdx.h.a.b.h.a_2 style;
    com.badlogic.gdx.graphics.g2d.d cache;
}
