/*
 * Image that checks its stage on every draw. When the stage is a SelectableButton with selected
 * set, it draws with alpha 1 if checked and 0 if not, ignoring the parent alpha. Any other case
 * draws normally.
 */
package com.symeto.SymeTo.ui;

/** Image that, while the stage is in selection mode, is drawn fully
 * opaque when checked and fully transparent otherwise.
 */

public final class ToggleButton extends DrawableImage implements Toggleable
{
    private boolean checked = false;

    public ToggleButton() {
        super();
    }

    public ToggleButton(com.badlogic.gdx.h.a.c.g region, com.badlogic.gdx.utils.ah x) {
        super(region, x, 4);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha)
    {
        com.badlogic.gdx.h.a.h s = getStage();
        boolean isSelected = false;
        // A stage of another type, or no stage at all, leaves isSelected false, so parentAlpha is
        // used.
        if(s instanceof SelectableButton)
        {
            SelectableButton selectable = (SelectableButton)s;
            isSelected = selectable.selected;
        }

        if(isSelected)
        {
            if(checked)
            {
                // Alpha 1 ignores parentAlpha, so a faded parent does not fade a checked image in
                // selection mode.
                super.draw(batch, 1.0f);
            }
            else
            {
                super.draw(batch, 0.0f);
            }
        }
        else
        {
            super.draw(batch, parentAlpha);
        }
    }

    @Override
    public void setChecked(boolean x)
    {
        // Only stores the flag; the effect shows on the next draw.
        checked = x;
    }
}
