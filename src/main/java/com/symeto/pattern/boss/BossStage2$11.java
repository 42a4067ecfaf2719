/*
 * Queues one third-phase sweep on the boss. The steps are: pick a target point, flip the sweep
 * flag, reset the transform, move to the point, run the block effect, flip the flag back, restore
 * the tint, align to Direction.BOTTOM, play the warp cue, wobble, and stay clamped to the arena
 * until the condition holds. The point is filled in by a deferred call, not at queue time, so the
 * move sees the value chosen when the queue reaches that step. Each run adds the whole sequence
 * again and reuses the same point vector.
 */
package com.symeto.pattern.boss;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.conditions.Condition;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BlockStyle;
import com.symeto.GameScreen;

final class BossStage2$11 implements Runnable {

    final BossStage2 owner;
    final GameScreen screen;
    final GameStage stage;
    private BooleanState sweepFlag;
    private BlockStyle blockStyle;
    private Condition condition;
    Vector2 point;

    BossStage2$11(BossStage2 owner, GameScreen screen, GameStage stage, BooleanState sweepFlag,
                  BlockStyle blockStyle, Condition condition) {
        this.owner = owner;
        this.screen = screen;
        this.stage = stage;
        this.sweepFlag = sweepFlag;
        this.blockStyle = blockStyle;
        this.condition = condition;
        // One vector is shared by BossStage2$11$1 and the move step and reused by every run; both
        // must refer to this instance.
        point = new Vector2();
    }

    @Override
    public final void run() {
        // The tint is read when the sequence is queued and handed to blocks.end, which closes the
        // block effect started below.
        int savedColor = owner.tintColor;

        // pick the next target point
        owner.addAction(owner.actions.motion.call(new BossStage2$11$1(this)));

        owner.addAction(owner.actions.flags.flip(sweepFlag));
        owner.addAction(owner.actions.visuals.resetTransform((TransformActor) owner));
        // The move lasts the block style's fade plus hold; for example, fade 10 and hold 20 give a
        // 30-frame move.
        owner.addAction(owner.actions.motion.moveToPoint(owner, point,
                blockStyle.fade + blockStyle.hold, Interpolation.a));

        owner.effects.blocks.begin(owner, blockStyle);

        // The second flip returns sweepFlag to its value from before the first flip, so the flag
        // is inverted only between the two flips.
        owner.addAction(owner.actions.flags.flip(sweepFlag));

        owner.effects.blocks.end(owner, blockStyle, savedColor);
        owner.addAction(owner.actions.visuals.alignTo(owner, Direction.BOTTOM));

        owner.addAction(owner.actions.audio.playSound(stage, screen.loader.sounds.cues.warp));
        owner.addAction(owner.actions.motion.wobble(owner, 20.0F, 50));
        // The clamp lasts until condition holds. BossStage2 passes an OrCondition over this
        // sweep's flag and the phase's cycle flag.
        owner.addAction(owner.actions.motion.until(
                owner.bulletActions.paths.clampToArena(owner), condition));
    }
}
