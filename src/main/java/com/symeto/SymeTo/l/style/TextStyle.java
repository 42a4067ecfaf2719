package com.symeto.SymeTo.l.style;

import com.symeto.SymeTo.direction.StyleKind;
import com.symeto.SymeTo.timeline.TimelineEvent;

public abstract class TextStyle extends TimelineEvent {

    public TextStyle() {
        // Every subclass gets StyleKind.TEXT here; subclasses cannot pick another kind.
        super(StyleKind.TEXT);
    }
}
