/*
 * First-phase sweep. Each run queues a point pick inside the given area, a flag flip, a transform
 * reset, a move to the point over the block style's fade plus hold, the block effect, a second
 * flip, the tint restore, alignment to Direction.BOTTOM, and finally a wobble. It follows the same
 * order as BossStage2$11, but the caller supplies the rectangle and there is no sound or clamp
 * step. The point vector lives in a field so the deferred pick in BossStage2$15$1 and the move
 * share it.
 */
package com.symeto.pattern.boss;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BlockStyle;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.GameScreen;

final class BossStage2$15 implements Runnable {

    final BossStage2 owner;
    final GameScreen screen;
    final RectGenerator area;
    private BooleanState sweepFlag;
    private BlockStyle blockStyle;
    final Vector2 point;

    BossStage2$15(BossStage2 owner, GameScreen screen, RectGenerator area,
                  BooleanState sweepFlag, BlockStyle blockStyle) {
        this.owner = owner;
        this.screen = screen;
        this.area = area;
        this.sweepFlag = sweepFlag;
        this.blockStyle = blockStyle;
        // Every run reuses this one vector, so a second run queued before the first finishes would
        // overwrite the same point.
        point = new Vector2();
    }

    @Override
    public final void run() {
        // The current tint is captured at queue time and given to blocks.end after the block
        // effect.
        int savedColor = owner.tintColor;
        owner.addAction(owner.actions.motion.call(new BossStage2$15$1(this)));
        owner.addAction(owner.actions.flags.flip(sweepFlag));
        owner.addAction(owner.actions.visuals.resetTransform((TransformActor) owner));
        owner.addAction(owner.actions.motion.moveToPoint(owner, point,
                blockStyle.fade + blockStyle.hold, Interpolation.a));
        owner.effects.blocks.begin(owner, blockStyle);
        // The second flip puts sweepFlag back to its value from before the first flip.
        owner.addAction(owner.actions.flags.flip(sweepFlag));
        owner.effects.blocks.end(owner, blockStyle, savedColor);
        owner.addAction(owner.actions.visuals.alignTo(owner, Direction.BOTTOM));
        // The wobble is 10.0F over 30, smaller than BossStage2$11's 20.0F over 50.
        owner.addAction(owner.actions.motion.wobble(owner, 10.0F, 30));
    }
}
