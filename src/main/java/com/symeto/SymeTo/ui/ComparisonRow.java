package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;

/**
 * Row with a diamond icon and a counter, optionally followed by a divider and
 * a second counter for comparison.
 */
public final class ComparisonRow extends LayoutTable {
    private GameScreen game;
    /** Label style used by the counters and the divider. */
    final com.badlogic.gdx.h.a.b.h.a_2 normalStyle;
    /** Second label style built from the same font. */
    final com.badlogic.gdx.h.a.b.h.a_2 highlightStyle;
    /** First counter. */
    final CounterLabel leftValue;
    /** Diamond icon at the start of the row. */
    final DiamondIcon icon;
    /** null unless {@code withComparison}; the second counter. */
    CounterLabel rightValue;
    /** Run every frame from {@link #act}, when set. */
    public Runnable updateCallback;
    /** Divider between the two counters; null unless {@code withComparison}. */
    com.badlogic.gdx.h.a.b.h divider;

    /**
     * @param withComparison            add the divider and the second counter.
     * @param withBackground            draw the row's panel background.
     * @param decimal                   passed on to both counters.
     * @param compact                   use the smaller font and icon.
     * @param tinted                    set the first counter's timer.
     */
    public ComparisonRow(GameScreen game, boolean withComparison, boolean withBackground,
            boolean decimal, boolean compact, boolean tinted) {
        super(game);
        this.game = game;

        if (withBackground) {
            setBackground(game.loader.images.backgrounds.panel);
        }

        com.badlogic.gdx.graphics.g2d.BitmapFont fontStyle;
        // compact shrinks three things together: the font, the icon (7 instead of 10) and the
        // first counter's height (15 instead of 25).
        if (compact) {
            fontStyle = game.loader.fonts.counterSmall;
        } else {
            fontStyle = game.loader.fonts.counter;
        }
        this.normalStyle = new com.badlogic.gdx.h.a.b.h.a_2(fontStyle, com.badlogic.gdx.graphics.Color.a);
        this.highlightStyle = new com.badlogic.gdx.h.a.b.h.a_2(fontStyle, com.badlogic.gdx.graphics.Color.c);

        this.leftValue = new CounterLabel(this.normalStyle, 1, game.clock, game);
        if (tinted) {
            // Only set when tinted; otherwise the timer stays as CounterLabel left it.
            this.leftValue.timer = game.loader.styles.basic.emphasis;
        }
        this.leftValue.useCount = decimal;

        // Diamond icon first, then the first counter.
        float iconSize = compact ? 7.0f : 10.0f;
        this.icon = new DiamondIcon(game, iconSize);
        add(this.icon).expandY().center();
        // Used as a cell height despite its name.
        int leftWidth = compact ? 15 : 25;
        add(this.leftValue).height(leftWidth).expandY().left().bottom().padLeft(10.0f);

        // Optional secondary value + divider.
        if (withComparison) {
            // The second counter shares normalStyle and decimal with the first, but its height
            // stays 25 even when compact.
            this.rightValue = new CounterLabel(this.normalStyle, 1, game.clock, game);
            this.rightValue.useCount = decimal;

            this.divider = new com.badlogic.gdx.h.a.b.h(
                    game.loader.localization.bundle.a("widget-coin-viewer-comparison-divider", new Object[0]),
                    this.normalStyle);
            Cell dividerCell = add(this.divider);
            dividerCell.padLeft(20.0f);
            dividerCell.padRight(20.0f);
            // The negative top pad raises the divider 4 units.
            dividerCell.padTop(-4.0f);
            add(this.rightValue).height(25.0f).expandY().left().bottom().padRight(10.0f);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Runs after the children have acted, every frame while the callback is set.
        Runnable runnable = this.updateCallback;
        if (runnable != null) {
            runnable.run();
        }
    }

    /** setLeftValues under the reward screen's name. */
    public final void setValues(int value, int max) {
        setLeftValues(value, max);
    }

    /** Passes both values on to the first counter. */
    public final void setLeftValues(int value, int max) {
        this.leftValue.setValue(value, max);
    }

    /** Sets the second counter's value. */
    public final void setRightValue(int value) {
        // rightValue exists only on rows built with withComparison; the second argument is always
        // 1 here.
        this.rightValue.setValue(value, 1);
    }
}
