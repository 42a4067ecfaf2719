/*
 * Each init fires a wheel of 150 AimedShots in 30 groups of 5, and adds one ring emission at the
 * owner. Each group rides an anchor bullet at the owner's origin whose sequence is delay(80) and
 * then a pooled acceleration of -0.5 over 300. angle persists across calls, so each wheel is
 * rotated from the last.
 */
package com.symeto.content.bosses.patterns;


import static com.symeto.SymeTo.anchors.AngleCache.a90;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.actions.BulletFactory;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

final class SpellWheel extends PooledItem {
    private int total = 150, gSize = 5;
    private float angle = 270;
    private AimedParams params;

    private BossStage owner;
    private GameScreen screen;
    private GameStage stage;

    SpellWheel(BossStage owner, GameScreen screen, GameStage stage, AimedParams params) {
        this.owner = owner;
        this.screen = screen;
        this.stage = stage;
        this.params = params;
    }

    @Override
    public void init() {
        // b starts null, but i = 0 always opens a group, so every shot gets an anchor as parent.
        Bullet2 b = null;
        float gAngle = 0;
        for (int i = 0; i < total; i++) {
            if (i % gSize == 0) {
                b = new Bullet2(screen, stage);
                b.setOrigin(owner.origin);
                // gAngle is the group's middle direction. At 360 / 150 = 2.4 degrees per shot, it
                // is angle + 2.4 * 4 / 2 = angle + 4.8, the direction of the group's third shot.
                gAngle = angle + 360f / total * (gSize - 1) / 2;
                b.setAngle(gAngle);
                b.addAction(owner.factories.motion.still(b));
                b.beginSequence();

                b.delay(80);
                // pooled acceleration action, filled in by hand
                BulletFactory factory = owner.effects.actions;
                Interpolation.j easing = Interpolation.d;
                BulletFactory.Acceleration accel = factory.accelPool.obtain();
                accel.target = b;
                accel.amount = -0.5f;
                accel.duration = 300;
                accel.interpolation = easing;
                accel.context = factory.context;
                b.addAction(accel);
                b.endSequence();

                add(b);
            }

            AimedShot shot = new AimedShot(screen, stage).withParams(params);
            shot.setParent(b);
            // Relative to the anchor's gAngle, the five shots get 90 plus -4.8, -2.4, 0, 2.4 and
            // 4.8 degrees.
            shot.setAngle(angle - gAngle + 90);
            shot.addAction(owner.factories.motion.changeSpeed(shot, 10, 2.5f, a90, 15, Interpolation.a));

            add(shot);

            angle += 360f / total;
        }
        add(screen.titleMenu.emitters.ringEmitter.emit(screen, stage, owner, ColorScheme.ACCENT.glow,
                screen.loader.sfx.shots.spread));
        // The loop already added 150 * 2.4 = 360, so the next call's wheel starts 30 degrees on
        // from this one.
        angle += 30;
    }
}
