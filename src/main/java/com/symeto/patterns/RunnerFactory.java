package com.symeto.patterns;

import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.actions.BossSteps;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.sound.SpritePool;

/**
 * Hands out the boss's runner steps as Runnables (FollowAttack hands one to the dash, BossStage$105
 * to a sequence): when run, the caster turns over count frames towards rotation, then next runs.
 */
final class RunnerFactory {
    private final BossSteps steps;

    RunnerFactory(BossSteps steps) {
        this.steps = steps;
    }

    /** The turn alone (BossSteps.start). */
    final Runnable create(final PatternEnemy boss, final boolean clockwise, final int count, final Rotation rotation,
            final boolean withBullets, final Runnable next) {
        return () -> steps.start(boss, clockwise, count, rotation, withBullets, next);
    }

    /** The turn after the sound and a glow in the scheme's colour (BossSteps.create). */
    final Runnable create(final PatternEnemy boss, final GameStage stage, final boolean clockwise, final int count,
            final Rotation rotation, final boolean withBullets, final SoundPlayer sound, final ColorScheme scheme,
            final SpritePool sprites, final Runnable next) {
        return () -> steps.create(boss, stage, clockwise, count, rotation, withBullets, sound, scheme, sprites, next);
    }
}
