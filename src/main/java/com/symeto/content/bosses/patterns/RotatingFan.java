/*
 * Each init builds one ring of 30 AimedShots spaced 12 degrees apart, parented to an anchor bullet
 * at the owner's origin. The ring's start angle carries over between calls. step counts calls
 * modulo 20: at step 0 the start is random, and each later call starts 1.5 degrees past where the
 * previous ring began. Speed and decel are drawn by step. Each shot launches taskA twice, once in
 * its flagA sequence and once in its flagA-and-flagB sequence.
 */
package com.symeto.content.bosses.patterns;


import static com.symeto.SymeTo.anchors.AngleCache.a270;
import static com.symeto.SymeTo.anchors.AngleCache.a90;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

final class RotatingFan extends PooledItem {
    /**
     * step and rotation are the only fields init changes, and they carry the ring's position from
     * one call to the next.
     */
    private int step = 0;
    private float rotation;

    private BossStage owner;
    private GameScreen screen;
    private GameStage stage;
    private BooleanState flagA, flagB;
    private AimedParams params;
    private int delayA;
    private PooledTask taskA;
    private int delayB;

    RotatingFan(BossStage owner, GameScreen screen, GameStage stage,
                BooleanState flagA, BooleanState flagB, AimedParams params,
                int delayA, PooledTask taskA, int delayB) {
        this.owner = owner;
        this.screen = screen;
        this.stage = stage;
        this.flagA = flagA;
        this.flagB = flagB;
        this.params = params;
        this.delayA = delayA;
        this.taskA = taskA;
        this.delayB = delayB;
    }

    @Override
    public void init() {
        if (step == 0) {
            rotation = screen.inputHandler.randomRange(0, 360);
        } else {
            // The 30 shots below add 360 degrees, so this 1.5 is the net turn between rings. A
            // ring starting at 10 ends with rotation 370, and the next starts at 371.5, the same
            // direction as 11.5.
            rotation += 1.5f;
        }

        Bullet2 bs = new Bullet2(screen, stage);
        bs.setOrigin(owner.origin);
        bs.addAction(owner.factories.motion.still(bs));
        add(bs);

        bs.beginSequence();
        bs.awaitFlag(flagA);
        bs.addAction(owner.effects.actions.guard(owner.factories.motion.accelerate(bs, 0, 5, a270, 150, Interpolation.a), flagB));
        bs.addAction(owner.effects.actions.guard(owner.factories.motion.turn(bs, 120, 150, Interpolation.f), flagB));
        bs.endSequence();

        // step / 19f is 0 at step 0 and 1 at step 19, the last step before the wrap. It is the
        // progress given to Interpolation.a between 10 and 0.5 for speed and between 2 and 0.5 for
        // decel.
        float spd = Interpolation.a.apply(10, 0.5f, step / 19f), decel = Interpolation.a.apply(2, 0.5f, step / 19f);
        for (int j = 0; j < 30; j++) {
            AimedShot shot = screen.charSelect.obtain(screen, stage).withParams(params);
            shot.setParent(bs);
            shot.setAngle(rotation);
            // The initial speed change is wrapped by cancelOn with flagA and 0, while the flag
            // sequences below add their own setSprite and changeSpeed.
            shot.addAction(owner.factories.motion.cancelOn(owner.factories.motion.changeSpeed(shot,
                    spd, decel, a90, 30, Interpolation.a), flagA, 0));

            shot.beginSequence();
            shot.awaitFlag(flagA);
            shot.addAction(owner.effects.actions.setSprite(shot, delayA));
            shot.addAction(owner.effects.tasks.launchOn(shot, taskA));
            shot.addAction(owner.effects.fillColor.tween(shot, Color.a, 20, Interpolation.f));
            shot.addAction(owner.effects.glowColor.tween(shot, Color.a, 20, Interpolation.f));
            shot.endSequence();

            shot.beginSequence();
            shot.awaitFlag(flagA);
            shot.awaitFlag(flagB);
            shot.addAction(owner.effects.actions.setSprite(shot, delayB));
            shot.addAction(owner.effects.tasks.launchOn(shot, taskA));
            shot.addAction(owner.effects.actions.setAmount(shot, 100f));
            shot.addAction(owner.effects.actions.changeSpeed(shot, 0, 3, a90, 30, Interpolation.a));
            shot.addAction(owner.effects.fillColor.tween(shot, params.color, 10, Interpolation.f));
            shot.addAction(owner.effects.glowColor.tween(shot, params.color, 10, Interpolation.f));
            shot.endSequence();

            add(shot);

            rotation += 12.0f;
        }

        // Increment, then modulo: step 19 becomes 20 and wraps to 0. The 21st call therefore picks
        // a fresh random rotation.
        step = ++step % 20;
    }
}
