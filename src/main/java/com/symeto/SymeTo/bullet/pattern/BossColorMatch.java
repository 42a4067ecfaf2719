/*
 * Runnable queued by SpellSequence.runSequence that recolors a spell card from the stage's
 * background. spell.color gets a copy of the background, and spell.secondaryColor gets a new Color
 * whose J, K and L parts are the background's divided by those of Colors.BlueGrays.slateDeep, with
 * alpha 1.
 */
package com.symeto.SymeTo.bullet.pattern;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.spellcard2.SpellCardAttack;

final class BossColorMatch implements Runnable {
    private SpellSequence owner;
    private GameStage stage;
    private SpellCardAttack spell;

    BossColorMatch(SpellSequence owner, GameStage stage, SpellCardAttack spell) {
        this.owner = owner;
        this.stage = stage;
        this.spell = spell;
    }

    @Override
    public final void run() {
        Color secondaryColor = stage.backgroundColor;
        Color logoColor =
                Colors.BlueGrays.slateDeep;

        // Plain float division: equal parts give 1, and a zero part in the divisor gives Infinity
        // or NaN rather than an exception.
        Color bgInverse = new Color(
                secondaryColor.J
                        / logoColor.J,
                secondaryColor.K
                        / logoColor.K,
                secondaryColor.L
                        / logoColor.L,
                1);

        spell.secondaryColor = bgInverse;
        spell.color = new Color(secondaryColor);
    }
}
