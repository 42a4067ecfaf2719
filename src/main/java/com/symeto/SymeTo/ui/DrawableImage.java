/*
 * Draws one drawable inside the actor's bounds, sized by a scaling object and placed by alignment
 * bits. Layout in b_ computes the drawn size and the integer offsets that draw uses, with a tint
 * built from the actor color and the parent alpha. When the actor belongs to an ImageGroup, a
 * plain draw the group can defer is only recorded and flagged dirty, and the group's drawContent
 * paints it later from the stored fields; otherwise the actor draws at once.
 */
package com.symeto.SymeTo.ui;

import com.badlogic.gdx.graphics.g2d.b_2;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.h.a.b.z;
import com.badlogic.gdx.h.a.c.g;
import com.badlogic.gdx.h.a.c.n;
import com.badlogic.gdx.h.a.c.p;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ah;

public class DrawableImage extends z {
    com.badlogic.gdx.graphics.g2d.b_2 batch;
    public g drawable;
    private ah scaling;
    private int align;
    float offsetX, offsetY, drawWidth, drawHeight;
    /**
     * When true, draws go out at once even where the group could defer them.
     */
    boolean skipCache = false;
    com.badlogic.gdx.graphics.Color tint = new com.badlogic.gdx.graphics.Color();
    /**
     * Position and scale are captured on each draw, so a deferred draw uses the values from when
     * it was recorded.
     */
    float drawX, drawY, scaleX, scaleY;
    /**
     * Set by ImageGroup.add and cleared by remove; null means every draw is immediate.
     */
    ImageGroup cache;
    /**
     * Set when a draw is deferred; drawContent clears it, so each recorded draw is painted once.
     */
    boolean dirty = false;

    public DrawableImage(g drawable, ah scale, int align) {
        this.align = 1;
        // this.drawable is still null here, so a null argument changes nothing and a non-null one
        // is compared against a preferred size of 0.
        this.setDrawable(drawable);
        this.scaling = scale;
        this.align = align;
        this.setSize(this.getPrefWidth(), this.getPrefHeight());
    }

    public DrawableImage() {
        // The cast picks the g constructor; a bare null would match several one-argument
        // constructors.
        this((g)null);
    }

    public DrawableImage(o textureRegion) {
        this(new n(textureRegion), ah.f, 1);
    }

    public DrawableImage(m texture) {
        this(new n(new o(texture)));
    }

    public DrawableImage(g drawable) {
        this(drawable, ah.f, 1);
    }

    @Override
    public void b_() {
        g drawable = this.drawable;
        if (drawable != null) {
            float regionWidth = drawable.e();
            float regionHeight = this.drawable.f();
            float width = this.getWidth();
            float height = this.getHeight();
            Vector2 size = this.scaling.a(regionWidth, regionHeight, width, height);
            this.drawWidth = size.a;
            this.drawHeight = size.b;
            int align = this.align;
            // Bit 8 is tested before 16, so it wins when both are set; bits 2 and 4 below work the
            // same way.
            if ((align & 8) != 0) {
                this.offsetX = 0.0F;
            } else if ((align & 16) != 0) {
                this.offsetX = (float)((int)(width - this.drawWidth));
            } else {
                // Centred offsets are truncated toward zero: width 100 with drawWidth 30 gives 35,
                // while width 10 with drawWidth 25 gives -7.5, stored as -7.
                this.offsetX = (float)((int)(width / 2.0F - this.drawWidth / 2.0F));
            }
            if ((align & 2) != 0) {
                this.offsetY = (float)((int)(height - this.drawHeight));
            } else if ((align & 4) != 0) {
                this.offsetY = 0.0F;
            } else {
                this.offsetY = (float)((int)(height / 2.0F - this.drawHeight / 2.0F));
            }
        }
    }

    @Override
    public void draw(b_2 batch, float parentAlpha) {
        this.validate();
        com.badlogic.gdx.graphics.Color color = this.getColor();
        // The fourth component is multiplied by parentAlpha, so 0.5 under 0.5 draws at 0.25.
        this.tint.a(color.J, color.K, color.L, color.M * parentAlpha);
        this.drawX = this.getX();
        this.drawY = this.getY();
        this.scaleX = this.getScaleX();
        this.scaleY = this.getScaleY();
        // Only a drawable of type p can be drawn rotated or scaled about the origin; other
        // drawables, and an unscaled, unrotated p, take the stretched path below.
        if (this.drawable instanceof p) {
            float rotation = this.getRotation();
            if (this.scaleX != 1.0F || this.scaleY != 1.0F || rotation != 0.0F) {
                if(this.cache != null) {
                    this.cache.prepare(batch);
                    this.cache.begin();
                }

                // The origin is passed relative to the drawn rectangle, hence the subtracted
                // offsets.
                batch.a(this.tint.J, this.tint.K, this.tint.L, this.tint.M);
                ((p)this.drawable).a(batch, this.drawX + this.offsetX, this.drawY + this.offsetY, this.getOriginX() - this.offsetX, this.getOriginY() - this.offsetY, this.drawWidth, this.drawHeight, this.scaleX, this.scaleY, rotation);

                if(this.cache != null) {
                    this.cache.end();
                }
                // Returning here keeps the plain path below from drawing the image a second time.
                return;
            }
        }

        if (this.drawable != null) {
            if (this.cache != null) {
                if(this.cache.canDefer(batch.f()) && !this.skipCache) {
                    // drawn later by the group's drawContent pass
                    this.batch = batch;
                    this.dirty = true;
                } else {
                    this.cache.prepare(batch);
                    this.cache.begin();
                    batch.a(this.tint.J, this.tint.K, this.tint.L, this.tint.M);
                    // Scale multiplies the drawn size from the rectangle's corner; the origin
                    // plays no part on this path.
                    this.drawable.a(batch, this.drawX + this.offsetX, this.drawY + this.offsetY, this.drawWidth * this.scaleX, this.drawHeight * this.scaleY);
                    this.cache.end();
                }
            } else {
                batch.a(this.tint.J, this.tint.K, this.tint.L, this.tint.M);
                this.drawable.a(batch, this.drawX + this.offsetX, this.drawY + this.offsetY, this.drawWidth * this.scaleX, this.drawHeight * this.scaleY);
            }
        }
    }

    public final void setDrawable(g drawable) {
        if (this.drawable != drawable) {
            if (drawable != null) {
                // getPrefWidth still reads the old drawable here, so the hierarchy is invalidated
                // only when the preferred size would change.
                if (this.getPrefWidth() != drawable.e() || this.getPrefHeight() != drawable.f()) {
                    this.invalidateHierarchy();
                }
            } else {
                this.invalidateHierarchy();
            }

            this.drawable = drawable;
            // m must stay equal to drawable, so both are assigned together.
            this.m = drawable;
        }
    }

    /** The drawable under the name the character tabs read its size by; kept equal to drawable. */
    public g m;

    /** Sets the scaling, as setScaling does. */
    public final void a(ah scaling) {
        setScaling(scaling);
    }

    public final void setScaling(ah scaling) {
        if (scaling == null) {
            throw new IllegalArgumentException("scaling cannot be null.");
        } else {
            this.scaling = scaling;
            this.c_();
        }
    }

    @Override
    public float getPrefWidth() {
        return this.drawable != null ? this.drawable.e() : 0.0F;
    }

    @Override
    public float getPrefHeight() {
        return this.drawable != null ? this.drawable.f() : 0.0F;
    }

    @Override
    public float getMinHeight() {
        // A minimum of 0 lets a layout shrink the image below its drawable's size.
        return 0.0F;
    }

    @Override
    public float getMinWidth() {
        return 0.0F;
    }
}
