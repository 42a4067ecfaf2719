/*
 * Each init builds two rings of 30 RingEffect shots spaced 12 degrees apart, each ring starting at
 * its own random angle. All shots are parented to one anchor bullet at the owner's origin, whose
 * guarded accelerate and turn come after awaitFlag(flagA). Each shot starts with a speed change
 * wrapped by cancelOn with flagA. It then has one sequence after flagA, which sets sprite sizeA
 * and tweens to Color.a over 20, and one after flagA and flagB, which sets sizeB, amount 100 and
 * tweens to options.color.
 */
package com.symeto.content.bosses.patterns;


import static com.symeto.SymeTo.anchors.AngleCache.a270;
import static com.symeto.SymeTo.anchors.AngleCache.a90;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;
import com.symeto.SymeTo.bullet.Bullet2;

final class RingBurst extends PooledItem {
    /**
     * Reset from a random value at the start of each ring, so nothing left in it by one init
     * affects the next.
     */
    private float angle;

    private BossStage owner;
    private GameScreen screen;
    private GameStage stage;
    private BooleanState flagA, flagB;
    private RingEffect.Options options;
    private int sizeA, sizeB;

    RingBurst(BossStage owner, GameScreen screen, GameStage stage,
              BooleanState flagA, BooleanState flagB, RingEffect.Options options,
              int sizeA, int sizeB) {
        this.owner = owner;
        this.screen = screen;
        this.stage = stage;
        this.flagA = flagA;
        this.flagB = flagB;
        this.options = options;
        this.sizeA = sizeA;
        this.sizeB = sizeB;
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

        for (int i = 0; i < 2; i++) {
            angle = screen.inputHandler.randomRange(0, 360);
            for (int j = 0; j < 30; j++) {
                // i is 0 for the first ring and 1 for the second, so the rings take
                // Interpolation.a at progress 0 and 1: between 5 and 1 for speed and between 2 and
                // 1 for decel. Both values depend only on i, though they are computed for every
                // shot.
                float spd = Interpolation.a.apply(5, 1, i), decel = Interpolation.a.apply(2, 1, i);
                // Shots are obtained from screen.resultScreen and given the shared options.
                // options.color is the colour the flagB sequence tweens to.
                RingEffect shot = screen.resultScreen.obtain(screen, stage).withOptions(options);
                shot.setParent(bs);
                shot.setAngle(angle);
                shot.addAction(owner.factories.motion.cancelOn(owner.factories.motion.changeSpeed(shot,
                        spd, decel, a90, 30, Interpolation.a), flagA, 0));

                shot.beginSequence();
                shot.awaitFlag(flagA);
                shot.addAction(owner.effects.actions.setSprite(shot, sizeA));
                shot.addAction(owner.effects.fillColor.tween(shot, Color.a, 20, Interpolation.f));
                shot.addAction(owner.effects.glowColor.tween(shot, Color.a, 20, Interpolation.f));
                shot.endSequence();

                shot.beginSequence();
                shot.awaitFlag(flagA);
                shot.awaitFlag(flagB);
                shot.addAction(owner.effects.actions.setSprite(shot, sizeB));
                shot.addAction(owner.effects.actions.setAmount(shot, 100f));
                shot.addAction(owner.effects.actions.changeSpeed(shot, 0, 3, a90, 30, Interpolation.a));
                shot.addAction(owner.effects.fillColor.tween(shot, options.color, 10, Interpolation.f));
                shot.addAction(owner.effects.glowColor.tween(shot, options.color, 10, Interpolation.f));
                shot.endSequence();

                add(shot);

                // Thirty steps of 12 degrees make 360, so each ring closes on its own start.
                angle += 12.0f;
            }
        }
    }
}
