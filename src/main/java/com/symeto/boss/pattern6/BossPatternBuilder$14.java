/*
 * Moves an entity through two equal halves of settings.duration. In the first half it moves by
 * raiseOffset while turning toward the builder's restAngle; in the second it moves by lowerOffset
 * while turning toward tiltAngle. In each half the move and the turn start together, and a wait of
 * the same length separates the halves. The SpinParams constructor converts with PhaseConfig.of
 * and delegates.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.PositionOffsets;
import com.symeto.SymeTo.bullet.entity.SpeedEntity;

final class BossPatternBuilder$14 implements Runnable {
    private BossPatternBuilder owner;
    private SpeedEntity enemy;
    private BossPatternBuilder.PhaseConfig settings;

    // Called with the parameter holder itself; the Config is filled from it.
    BossPatternBuilder$14(BossPatternBuilder owner, SpeedEntity enemy, BossPatternBuilder.SpinParams settings) {
        this(owner, enemy, BossPatternBuilder.PhaseConfig.of(settings));
    }

    BossPatternBuilder$14(BossPatternBuilder owner, SpeedEntity enemy, BossPatternBuilder.PhaseConfig settings) {
        this.owner = owner;
        this.enemy = enemy;
        this.settings = settings;
    }

    @Override
    public final void run() {
        // A duration of 60 gives 30 to each move, turn and wait.
        enemy.addAction(owner.actions.movement.moveBy(enemy, PositionOffsets.raiseOffset, settings.duration / 2, Interpolation.f));
        enemy.addAction(owner.actions.turning.turnTo(enemy, owner.restAngle, settings.duration / 2, Interpolation.f));
        enemy.waitFrames(settings.duration / 2);
        enemy.addAction(owner.actions.movement.moveBy(enemy, PositionOffsets.lowerOffset, settings.duration / 2, Interpolation.f));
        enemy.addAction(owner.actions.turning.turnTo(enemy, owner.tiltAngle, settings.duration / 2, Interpolation.f));
        enemy.waitFrames(settings.duration / 2);
    }
}
