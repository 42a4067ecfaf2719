/*
 * Abstract TimelineEvent base whose constructor passes StyleKind.LINE to super.
 */
package com.symeto.SymeTo.l.style;

import com.symeto.SymeTo.direction.StyleKind;
import com.symeto.SymeTo.timeline.TimelineEvent;

public abstract class LineStyle extends TimelineEvent {

    public LineStyle() {
        super(StyleKind.LINE);
    }
}
