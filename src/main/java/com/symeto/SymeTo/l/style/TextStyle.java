package com.symeto.SymeTo.l.style;

import com.symeto.SymeTo.direction.StyleKind;
import com.symeto.SymeTo.timeline.TimelineEvent;

public abstract class TextStyle extends TimelineEvent {

    public TextStyle() {
        // Every subclass gets StyleKind.TEXT here; subclasses cannot pick another kind.
        super(StyleKind.TEXT);
    }

    /** The name the one-shot actions use for finish: the action ends itself after its update. */
    public final void release() { finish(); }

    /** The tutorial fillers' name for finish: the filler ends itself. */
    public final void stop() { finish(); }
}
