package com.symeto.SymeTo.actions;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;

/**
 * A spell card's cast steps done at once on the caster (helper): where BossSteps hands out
 * Runnables for a queue, these queue their actions on the caster when called.
 */
public final class CastSteps {
    final ActionFactory2 actions;

    CastSteps(ActionFactory2 actions) {
        this.actions = actions;
    }

    /** The caster glows in color over frames. */
    public final void charge(PatternEnemy pe, GameStage stage, Color color, int frames) {
        actions.spellEffects.drawGlowOrb(pe, stage, color, frames);
    }

    /** The spell card's declaration: sound, a glow in the scheme's colour, the turn, then next. */
    public final void declare(PatternEnemy pe, GameStage stage, boolean clockwise, int count, Rotation rotation, boolean withBullets,
            com.badlogic.gdx.graphics.g2d.o background, ColorScheme scheme, SoundPlayer sound, Runnable next) {
        actions.boss.declare(pe, stage, clockwise, count, rotation, withBullets, background, scheme, sound, next);
    }
}
