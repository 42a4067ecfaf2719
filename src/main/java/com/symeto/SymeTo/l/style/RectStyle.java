/*
 * Abstract TimelineEvent base whose constructor passes StyleKind.RECT to super.
 */
package com.symeto.SymeTo.l.style;

import com.symeto.SymeTo.direction.StyleKind;
import com.symeto.SymeTo.timeline.TimelineEvent;

public abstract class RectStyle extends TimelineEvent {

    public RectStyle() {
        super(StyleKind.RECT);
    }
}
