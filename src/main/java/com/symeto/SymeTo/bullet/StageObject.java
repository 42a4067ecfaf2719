package com.symeto.SymeTo.bullet;

/**
 * An object on the stage that keeps collision entries: a layer holds them in its entry list until
 * it is reset.
 */
public interface StageObject {
    /** One entry in a layer's list; reset clears it and gives it back to its pool. */
    interface CollisionEntry {
        void reset();
    }
}
