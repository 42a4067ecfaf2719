package com.symeto.SymeTo.actions;

/**
 * The end of a spell or an enemy under the content's names (bonus, items, rewards, scoreEffects,
 * dissolve, lasers, finish, explosions, blasts, debris, particles, hitBuilder, sinkBuilder,
 * flashBuilder): drops, clears and bursts, each one of the pooled actions of the sub-factories.
 */
public final class DropActions {
    final ActionFactory2 actions;

    DropActions(ActionFactory2 actions) {
        this.actions = actions;
    }
}
