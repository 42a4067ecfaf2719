/*
 * Each update fires count groups of five linked BurstShot bullets from the actor's position,
 * evenly spaced from a random start angle, then adds a TrailBullet given the owner and the actor's
 * tint. Bullets in a group share one angle but start at staggered delays, turn by 60 degrees in a
 * direction set by flag, and later animate toward the actor's tint.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.bullet2.TrailBullet;

final class BossSpellPattern$30 extends UpdateTask {
    private BossSpellPattern owner;
    private GameScreen context;
    private com.symeto.effects.BurstShot.BurstParams burstParams;
    private BooleanState flag;
    private com.symeto.SymeTo.debug.GameStage stage;
    private int count;

    BossSpellPattern$30(BossSpellPattern owner, GameScreen context, com.symeto.effects.BurstShot.BurstParams burstParams, BooleanState flag, int count, com.symeto.SymeTo.debug.GameStage stage) {
        this.owner = owner;
        this.context = context;
        this.burstParams = burstParams;
        this.flag = flag;
        this.count = count;
        this.stage = stage;
    }

    /**
     * Kept as a field and reused. It is loaded from the actor's tint on each update, before the
     * bullets that animate to it are made.
     */
    private com.badlogic.gdx.graphics.Color tint = new com.badlogic.gdx.graphics.Color();

    @Override
    public final void update(TransformActor transformActor) {
        float atx = context.inputHandler.random(0, 360f);
        burstParams.color = com.badlogic.gdx.graphics.Color.a;
        tint.a(transformActor.getTintColor());
        // When flag is true this gives -1, so the turn below is -60 instead of 60.
        float dir = flag.value?-1f:1f;

        for (int n = 0; n < count; n++) {
            float derp = context.inputHandler.random(10f,20f);
            float speed = context.inputHandler.random(7f,9f);
            // Drawn once per group, so all five bullets of a group share derp, speed and o.
            int o = context.inputHandler.random(0,90);

            Bullet2 win = null;
            for (int v = 0; v < 5; v++) {
                com.symeto.effects.BurstShot chip = context.settingsMenu.obtain(context, stage).spawn(burstParams);
                chip.setPosition(transformActor.worldPosition);
                chip.setAngle(atx);

                chip.beginSequence();
                // v << 1 is 2·v, so the five delays are o, o+2, o+4, o+6 and o+8.
                chip.delay(o + (v << 1));
                chip.addAction(owner.bulletFactories.shapeFactory.turn(chip, 60f*dir, 180, Interpolation.a));
                chip.addAction(owner.bulletFactories.shapeFactory.changeSpeed(chip, derp, speed, AngleCache.ANGLE_90, 30, Interpolation.a));
                chip.endSequence();
                chip.beginSequence();
                chip.delay(30);
                chip.addAction(owner.bulletFactories.bulletFactory2.animate(chip, tint, 30, Interpolation.a));
                chip.addAction(owner.bulletFactories.effectFactory.animate(chip, tint, 30, Interpolation.a));
                chip.endSequence();
                accept(chip);
                if (v == 0) {
                    win = chip;
                } else {
                    // win is set only when v is 0, so the other four bullets are all passed to
                    // setChild on that first bullet.
                    win.setChild(chip);
                    chip.style = GameConstants.LINK_STYLE;
                }

            }
            // With count 4 and a start angle of 10, the groups aim at 10, 100, 190 and 280.
            atx += 360f/count;
        }

        accept(new TrailBullet(context, stage, owner, transformActor.getTintColor(), 0.6f, 500f, 30));
    }
}
