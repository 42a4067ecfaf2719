package com.symeto.SymeTo.actions;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.TintedActor;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BlockStyle;

/**
 * A spell card's block effect (blocks): the block sprite a style starts from, and the block's
 * begin and end on its boss. While the block shows, the boss fades in the style's fade frames and
 * holds; at the end it fades back in (its saved tint is the
 * caller's to restore).
 */
public final class SpellBlocks {
    final ActionFactory2 actions;
    /** The block texture, taken from the game's assets when first asked for. */
    public com.badlogic.gdx.graphics.g2d.o sprite;

    SpellBlocks(ActionFactory2 actions) {
        this.actions = actions;
    }

    /** The boss fades to the block's start over the style's fade frames. */
    public final void begin(TintedActor boss, BlockStyle style) {
        boss.addAction(actions.sceneFactory.createAlphaTo(boss, 0f, Math.max(1, style.fade),
                style.tintStart != null ? style.tintStart : Interpolation.a));
    }

    /** After the hold the boss fades back in and takes its saved tint again. */
    public final void end(final TintedActor boss, BlockStyle style, final int savedColor) {
        boss.waitFrames(style.hold);
        boss.addAction(actions.sceneFactory.createAlphaTo(boss, 1f, Math.max(1, style.fade),
                style.tintEnd != null ? style.tintEnd : Interpolation.a));
    }
}
