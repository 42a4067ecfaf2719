package com.symeto.SymeTo.actions;

/** A spell card's block effect (blocks): the block sprite, and begin/end of the block on its boss. */
public final class SpellBlocks {
    final ActionFactory2 actions;

    SpellBlocks(ActionFactory2 actions) {
        this.actions = actions;
    }
}
