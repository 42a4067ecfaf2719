/*
 * Collects bar actors and row markers in one ordered list, then lays them all out in a single
 * pass. addBar records each bar, keeps the smallest and largest value of its a.e(), and stores a
 * label offset. newLine, through addFirstBar, puts firstBar into the list as a row marker paired
 * with a label id. setGap copies autoSpacing into stacked and calls layoutBars, which walks the
 * list in insertion order: it passes each marker's label id to m().a and sizes every other bar
 * from the recorded extremes. Bars must therefore be added before layout, because the extremes are
 * read during it.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;

import java.util.Iterator;

public final class BarChart extends LayoutTable {

    /**
     * Largest a.e() seen by addBar; in stacked mode every bar's first size argument is 65% of it,
     * e.g. 200 gives 130.
     */
    private float maxRight;
    /**
     * Smallest a.e() seen by addBar; it starts high at 30000 so the first bar replaces it, and it
     * stays 30000 if no bar is added.
     */
    private float minLeft;
    final com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b.e> barList;
    /**
     * Counts laid-out bars, markers excluded, and is not reset between layoutBars calls.
     */
    int rowCount;
    /**
     * Holds the two marker bars, firstBar and secondBar, added by the constructor.
     */
    final com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b.e> lineList;
    boolean stacked;
    private final com.badlogic.gdx.h.a.b.e firstBar;
    private final com.badlogic.gdx.h.a.b.e secondBar;
    /**
     * One id per addFirstBar call, read in order by layoutBars as it meets markers.
     */
    private final com.badlogic.gdx.utils.a_2<Integer> labelIds;
    /**
     * One entry per addBar call; the non-stacked layout reads index 0 as the bar's extra offset.
     */
    private final com.badlogic.gdx.utils.a_2<Float> labelValues;

    public BarChart(GameScreen game) {
        super(game);
        maxRight = 0;
        minLeft = 30000;
        rowCount = 0;
        stacked = true;
        firstBar = new com.badlogic.gdx.h.a.b.e();
        secondBar = new com.badlogic.gdx.h.a.b.e();
        labelIds = new com.badlogic.gdx.utils.a_2<Integer>();
        labelValues = new com.badlogic.gdx.utils.a_2<Float>();
        barList = new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b.e>();
        lineList = new com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b.e>();
        lineList.a(firstBar);
        lineList.a(secondBar);
    }

    public final void addBar(com.badlogic.gdx.h.a.b.e barActor, float labelValue) {
        barList.a(barActor);
        if (barActor.a.e() > maxRight) {
            maxRight = barActor.a.e();
        }

        if (barActor.a.e() < minLeft) {
            minLeft = barActor.a.e();
        }
        labelValues.a(labelValue);
    }

    public final void addFirstBar() {
        barList.a(firstBar);
        labelIds.a(Integer.valueOf(15));
    }

    public final void layoutBars(float scale) {
        a(true);

        // Counts the markers passed so far, so the n-th marker reads the n-th label id.
        int startX = 0;

        Iterator<com.badlogic.gdx.h.a.b.e> iterator = barList.j();
        while (iterator.hasNext()) {
            com.badlogic.gdx.h.a.b.e bar = iterator.next();
            com.badlogic.gdx.h.a.c.g barActor = bar.a;
            if (bar == firstBar) {
                m().a(labelIds.a(startX), 0);
                startX++;
            } else if (bar != secondBar) {
                if (stacked) {
                    bar.a(com.badlogic.gdx.utils.ah.b);
                    c(bar).a(maxRight * 0.65f, barActor.f() * 0.65f).d(scale);
                } else {
                    bar.a(com.badlogic.gdx.utils.ah.b);
                    com.badlogic.gdx.h.a.b.q wrapper = new com.badlogic.gdx.h.a.b.q();
                    com.badlogic.gdx.h.a.b.b_2 cell = wrapper.c(bar);
                    // fixed cell size of 65% of the drawable's size
                    float width = barActor.e() * 0.65f;
                    float height = barActor.f() * 0.65f;
                    com.badlogic.gdx.h.a.b.y.a_2 widthValue = com.badlogic.gdx.h.a.b.y.a_2.a(width);
                    com.badlogic.gdx.h.a.b.y.a_2 heightValue = com.badlogic.gdx.h.a.b.y.a_2.a(height);
                    if (widthValue == null) {
                        throw new IllegalArgumentException("width cannot be null.");
                    }
                    if (heightValue == null) {
                        throw new IllegalArgumentException("height cannot be null.");
                    }
                    cell.d = widthValue;
                    cell.e = heightValue;
                    cell.f = widthValue;
                    cell.g = heightValue;
                    cell.h = widthValue;
                    cell.i_3 = heightValue;
                    // Worked example: minLeft 40 and a value of 10 from labelValues.a(0) give 0.65
                    // * 40 + 10 = 36 for the first size argument.
                    c(wrapper).a((0.65f * minLeft) + labelValues.a(0), barActor.f() * 0.65f)
                            .d(scale)
                            .j();
                    labelValues.b(0);
                }
                rowCount++;
            }
        }
    }

    /** stacked under the result window's name: off, each bar gets its own offset. */
    public boolean autoSpacing = true;

    /** Starts a new row of bars. */
    public final void newLine() {
        addFirstBar();
    }

    /** Lays the bars out with the given gap (see layoutBars). */
    public final void setGap(float gap) {
        stacked = autoSpacing;
        layoutBars(gap);
    }
}
