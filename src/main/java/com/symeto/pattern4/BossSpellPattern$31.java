/*
 * Each update builds a ScaledBurstEffect ripple at the actor's position that approaches the owner,
 * plus a child bullet locked to it and spinning, five RingEffects placed relative to that child,
 * and a TrailBullet on the actor. The think Runnable, handed to approach, queues a ring spawn on
 * the owner and a sequence on the ripple. That sequence plays a preset, invokes task1 to task3,
 * waits one unit and releases the ripple.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.GameScreen;
import com.symeto.bullet2.TrailBullet;
import com.symeto.effects.ScaledBurstEffect;

final class BossSpellPattern$31 extends UpdateTask {

    private BossSpellPattern owner;
    private GameScreen context;
    private com.symeto.SymeTo.debug.GameStage stage;
    private com.symeto.SymeTo.anchors.ColorScheme colors;
    private UpdateTask task1, task2, task3, task4;
    private com.symeto.effects.RingEffect.Options options;
    private ScaledBurstEffect.Settings settings;
    private com.symeto.SymeTo.anchors.ColorScheme colors1;

    BossSpellPattern$31(BossSpellPattern owner, com.symeto.effects.ScaledBurstEffect.Settings settings, GameScreen context, com.symeto.SymeTo.debug.GameStage stage, com.symeto.SymeTo.anchors.ColorScheme colors, UpdateTask task1, UpdateTask task2, UpdateTask task3, UpdateTask task4, com.symeto.effects.RingEffect.Options options, com.symeto.SymeTo.anchors.ColorScheme colors1) {
        this.owner = owner;
        this.settings = settings;
        this.context = context;
        this.stage = stage;
        this.colors = colors;
        this.task1 = task1;
        this.task2 = task2;
        this.task3 = task3;
        this.task4 = task4;
        this.options = options;
        this.colors1 = colors1;
    }

    private Vector2 offset = new Vector2();

    @Override
    public final void update(TransformActor transformActor) {
        // settings is shared, so its color must be set before spawn reads it.
        settings.color = transformActor.getTintColor();
        ScaledBurstEffect ripple = context.pauseMenu.obtain(context, stage).spawn(settings);
        ripple.setScale(1f);
        ripple.setPosition(transformActor.worldPosition);
        // ripple is never reassigned after this point, so each update's Runnable captures and acts
        // on its own ripple.
        Runnable think = new Runnable() {
            @Override
            public final void run() {
                owner.addAction(owner.factories.ringFactory.spawn(owner, colors.color, Interpolation.a, 20, 2));
                ripple.beginSequence();
                ripple.addAction(owner.bulletFactories.waveFactory.play(stage, context.loader.resources.presets.releasePreset));
                ripple.addAction(owner.bulletFactories.taskFactory.invoke(ripple, task1));
                ripple.addAction(owner.bulletFactories.taskFactory.invoke(ripple, task2));
                ripple.addAction(owner.bulletFactories.taskFactory.invoke(ripple, task3));
                // The one-unit delay places release after the three invokes in this sequence.
                ripple.delay(1);
                ripple.addAction(owner.bulletFactories.shapeFactory.release(ripple));
                ripple.endSequence();
            }
        };
        ripple.addAction(owner.factories.bulletFactory.approach(ripple, owner, 15f, 25f, 300f, Interpolation.a, 50, think));
        // task4 is attached here directly, not through think.
        ripple.addAction(owner.factories.laserFactory.attach(ripple, task4, 1));

        Bullet2 cup = context.scoreBoard.obtain(context, stage);
        // The link is made in both directions, with setChild on the ripple and setParent on cup,
        // before lockToParent is called.
        ripple.setChild(cup);
        cup.setParent(ripple);
        cup.lockToParent();
        cup.addAction(owner.factories.bulletFactory.spin(cup, -5f, 0));
        offset.a(0f, 50f);
        // five rings spaced 72 degrees apart around the center bullet
        for (int n = 0; n < 5; n++) {
            offset.d(n * 72f);
            com.symeto.effects.RingEffect banana = context.resultScreen.obtain(context, stage)
                    .spawn(options);
            banana.setParent(cup);
            // Called before setPosition, so offset is applied under relative positioning, with cup
            // as the parent.
            banana.useRelativePosition();
            banana.setPosition(offset);
            accept(banana);
        }

        // Unlike the trail in BossSpellPattern$30, this one is given the actor rather than the
        // owner, and it uses colors1.
        accept(new TrailBullet(context, stage, transformActor, colors1.color, 0.4f, 300f, 30));

        accept(ripple);
        accept(cup);
    }

}
