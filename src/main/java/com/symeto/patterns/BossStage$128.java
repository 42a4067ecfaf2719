/*
 * This task's dispatch builds two AimedShots from separate parameter sets and starts both at the
 * parent bullet's world position. It turns them in opposite directions and passes each one to
 * accept in turn.
 */
package com.symeto.patterns;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * Two aimed shots from the dispatched ring, one per color, 10 degrees apart.
 */
final class BossStage$128 extends PooledTask {
    private BossStage owner;
    private GameScreen context;
    private AimedShot.AimedParams first;
    private ColorScheme firstColor;
    private AimedShot.AimedParams second;
    private ColorScheme secondColor;
    private GameStage stage;

    BossStage$128(BossStage owner, GameScreen context, AimedShot.AimedParams first, ColorScheme firstColor, AimedShot.AimedParams second, ColorScheme secondColor, GameStage stage) {
        this.owner = owner;
        this.context = context;
        this.first = first;
        this.firstColor = firstColor;
        this.second = second;
        this.secondColor = secondColor;
        this.stage = stage;
    }

    @Override
    public final void dispatch(Bullet2 parent) {
        // Each shot is a new AimedShot configured by apply, so first and second can give the two
        // shots different speed, color or sprite.
        AimedShot shotA = new AimedShot(context, stage).apply(first);
        // The position is read from the parent when dispatch runs, so both shots start wherever
        // the parent is at that moment.
        shotA.setPosition(parent.getWorldPosition());
        // The headings -5 and +5 are symmetric about 0, which gives the 10-degree gap between the
        // two shots.
        shotA.setRotationFromDegrees(-5.0F);
        accept(shotA);
        AimedShot shotB = new AimedShot(context, stage).apply(second);
        shotB.setPosition(parent.getWorldPosition());
        shotB.setRotationFromDegrees(5.0F);
        accept(shotB);
    }
}
