/*
 * Abstract TimelineEvent base that tags every subclass with StyleKind.CIRCLE through the super
 * constructor.
 */
package com.symeto.SymeTo.l.style;

import com.symeto.SymeTo.direction.StyleKind;
import com.symeto.SymeTo.timeline.TimelineEvent;

public abstract class CircleStyle extends TimelineEvent {

    public CircleStyle() {
        super(StyleKind.CIRCLE);
    }
}
