package com.symeto.SymeTo.anchors;

/**
 * The headings the spell scripts' speed ramps and charges take (DIRECT, DELAYED), under the name
 * the spell folder imports: they are AngleCache's.
 */
public final class Transition extends AngleCache {
    private Transition() {
    }
}
