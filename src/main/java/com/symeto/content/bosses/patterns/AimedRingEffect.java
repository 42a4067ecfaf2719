/*
 * Each init builds a formation and adds every part to this pooled item: one anchor bullet at the
 * owner's origin, six children parented to it, and thirty AimedShots under each child. The
 * anchor's sequence starts with awaitFlag(flagA), and its accelerate and turn are each guarded
 * with flagB. Each shot has three sequences. The first is timed by its index, the second is gated
 * on flagA, and the third on flagA and then flagB; these swap its sprite, launch taskA or taskB
 * and recolour it.
 */
package com.symeto.content.bosses.patterns;


import static com.symeto.SymeTo.anchors.AngleCache.a270;
import static com.symeto.SymeTo.anchors.AngleCache.a90;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

final class AimedRingEffect extends PooledItem {
    /**
     * Both vectors are allocated once and rewritten inside init on every call, so the same two
     * objects serve every child and shot.
     */
    private Vector2 aim = new Vector2(), vel = new Vector2();
    private BooleanState flagA, flagB;
    private AimedParams params;
    private PooledTask taskA, taskB;
    private int delayA, delayB;

    private GameScreen screen;
    private GameStage stage;
    private BossStage owner;

    AimedRingEffect(BossStage owner, GameScreen screen, GameStage stage,
                    BooleanState flagA, BooleanState flagB, AimedParams params,
                    PooledTask taskA, PooledTask taskB, int delayA, int delayB) {
        this.owner = owner;
        this.screen = screen;
        this.stage = stage;
        this.flagA = flagA;
        this.flagB = flagB;
        this.params = params;
        this.taskA = taskA;
        this.taskB = taskB;
        this.delayA = delayA;
        this.delayB = delayB;
    }

    @Override
    public void init() {
        Bullet2 bs = new Bullet2(screen, stage);
        bs.setOrigin(owner.origin);
        bs.addAction(owner.factories.motion.still(bs));
        add(bs);

        bs.beginSequence();
        bs.awaitFlag(flagA);
        bs.addAction(owner.effects.actions.guard(owner.factories.motion.accelerate(bs, 0, 5, a270, 150, Interpolation.a), flagB));
        bs.addAction(owner.effects.actions.guard(owner.factories.motion.turn(bs, 120, 150, Interpolation.f), flagB));
        bs.endSequence();

        aim.a(100, 0);
        aim.d(screen.inputHandler.randomRange(0, 360));

        // Six children in all. aim.f(60) is called after each child's shots are built, so each
        // child reads aim through setAngle and setOffset before that call.
        for (int i = 0; i < 6; i++) {
            Bullet2 b = new Bullet2(screen, stage);
            b.setParent(bs);
            b.setAngle(aim.f() + 20);
            b.setOffset(aim);
            b.addAction(owner.factories.motion.still(b));
            add(b);

            b.alpha = 0.5f;
            vel.a(70, 0);
            // With 30 shots per child, one init call adds 180 shots, plus the six children and the
            // anchor, for 187 bullets.
            for (int j = 0; j < 30; j++) {
                AimedShot shot = screen.charSelect.obtain(screen, stage).withParamsAt(params, j);
                shot.setParent(b);
                shot.setHeading(vel);
                shot.setOffset(vel);
                shot.addAction(owner.factories.motion.changeRadius(shot, 0, 100, 150, Interpolation.a));
                shot.beginSequence();
                // Shot j's first sequence is delay(j) and then the taskA launch, so the delay runs
                // from 0 for the first shot up to 29 for the last.
                shot.delay(j);
                shot.addAction(owner.effects.tasks.launchOn(shot, taskA));
                shot.endSequence();

                // This attach with taskB sits outside every sequence, alongside the changeRadius
                // action added above.
                shot.addAction(owner.factories.spawner.attach(shot, taskB));

                shot.beginSequence();
                shot.awaitFlag(flagA);
                shot.addAction(owner.effects.actions.setSprite(shot, delayA));
                shot.addAction(owner.effects.tasks.launchOn(shot, taskB));
                shot.addAction(owner.effects.fillColor.tween(shot, Color.a, 10, Interpolation.f));
                shot.addAction(owner.effects.glowColor.tween(shot, Color.a, 10, Interpolation.f));
                shot.endSequence();

                // This sequence waits on flagA and then on flagB. Unlike the flagA-only sequence,
                // it sets the amount to 100, changes speed and tweens to params.color instead of
                // Color.a.
                shot.beginSequence();
                shot.awaitFlag(flagA);
                shot.awaitFlag(flagB);
                shot.addAction(owner.effects.actions.setSprite(shot, delayB));
                shot.addAction(owner.effects.actions.setAmount(shot, 100f));
                shot.addAction(owner.effects.actions.changeSpeed(shot, 0, 3, a90, 30, Interpolation.a));
                shot.addAction(owner.effects.tasks.launchOn(shot, taskB));
                shot.addAction(owner.effects.fillColor.tween(shot, params.color, 10, Interpolation.f));
                shot.addAction(owner.effects.glowColor.tween(shot, params.color, 10, Interpolation.f));
                shot.endSequence();

                add(shot);
                // vel.f(12) runs after the shot has been given vel through setHeading and
                // setOffset. vel.a(70, 0) runs again before the next child's loop, so each child's
                // sequence of vel values starts over.
                vel.f(12);
            }
            aim.f(60);
        }
    }
}
