package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.view.effect.EffectActor;

/** The spread helpers of GameUtils under the name the teleporter's patterns call. */
public final class PatternUtils {
    private PatternUtils() {}

    /** The angle of shot index of count, spread over spread degrees around base (GameUtils.spreadAngle). */
    public static float spreadAngle(int count, int index, float spread, float base, boolean reverse, Interpolation interp) {
        return GameUtils.spreadAngle(count, index, spread, base, reverse, interp);
    }

    /** Places effect where shot touched target (GameUtils.aimAtTarget). */
    public static void placeBetween(ManagedEntity shot, PatternEnemy target, EffectActor effect) {
        GameUtils.aimAtTarget(shot, target, effect);
    }
}
