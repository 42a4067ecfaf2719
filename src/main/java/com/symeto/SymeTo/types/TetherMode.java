package com.symeto.SymeTo.types;

/** How a follower keeps to its leader: CHAIN keeps it at the tether's length, as a chain link. */
public enum TetherMode {
    CHAIN
}
