/*
 * Each init launches one ShotBullet from the owner's spawn point to a point sampled inside the
 * stage sprite bounds. A farther point from the owner's center gives a larger moveTo value. Colors
 * change only when the cycler is at its first position, and a sequence runs task2 and task3 after
 * a delay built from the wave-burst settings.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.GameScreen;
import com.symeto.bullet2.ShotBullet;

final class BossSpellPattern$32 extends PooledItem {

    private BossSpellPattern owner;
    private int count;
    private GameScreen context;
    private com.symeto.SymeTo.anchors.ColorScheme colors;
    private CyclicList angles;
    private com.symeto.SymeTo.debug.GameStage stage;
    private UpdateTask task1, task2, task3;

    BossSpellPattern$32(BossSpellPattern owner, int count, GameScreen context, com.symeto.SymeTo.anchors.ColorScheme colors, CyclicList angles, com.symeto.SymeTo.debug.GameStage stage, UpdateTask task1, UpdateTask task2, UpdateTask task3) {
        this.owner = owner;
        this.count = count;
        this.context = context;
        this.colors = colors;
        this.angles = angles;
        this.stage = stage;
        this.task1 = task1;
        this.task2 = task2;
        this.task3 = task3;
        // these need the constructor arguments, so they are set after them
        cycler = new Cycler(count);
        // Drawn once per instance. sampleInRect receives it together with shotCounter on every
        // init.
        startDelay = context.inputHandler.random(0,1000000);
    }

    /**
     * Assigned in the constructor. shotCounter, cooldownTicks and the other initialized fields
     * below get their values before the constructor body runs, wherever they appear in the file.
     */
    private Cycler cycler;

    private Vector2 aimOffset = new Vector2();

    private int startDelay;
    private int shotCounter = 0;

    private int cooldownTicks = 60;
    private int burstInterval = 10;
    private int burstCount = 10;

    @Override
    public final void init() {
        // colors is refreshed only when the cycler reports its first position, so the bullets
        // between refreshes share one scheme.
        if (cycler.isFirst()) {
            colors.copyFrom((com.symeto.SymeTo.anchors.ColorScheme) angles.next());
        }

        int driftDelay = context.inputHandler.random(0,10);
        GameUtils.sampleInRect(stage.spriteSet.bounds, aimOffset, shotCounter, startDelay);
        int distance = (int) ((float) ReflectionCalculator.vectorDistance(aimOffset, owner.center) / 10f);
        // The distance is divided by 10 and truncated: 254 gives 25, while anything under 10 gives
        // 0 and is raised to 1, so moveTo never receives 0 here.
        distance = Math.max(distance, 1);
        ShotBullet mekon = new ShotBullet(context, stage, context.loader.shotTextures.primary, colors, 0.8f, true);
        mekon.spiralBurst(100f, 20, Interpolation.s);
        mekon.setPosition(owner.spawnTarget);
        mekon.addAction(owner.factories.bulletFactory.triggerWithin(mekon, task1, 50f));
        mekon.addAction(owner.factories.bulletFactory.moveTo(mekon, aimOffset.a, aimOffset.b, distance, Interpolation.f));
        mekon.addAction(owner.factories.bulletFactory.spin(mekon, 3f, 0));
        mekon.addAction(owner.factories.bulletFactory.turn(mekon, 360f, 60, Interpolation.f));

        mekon.waveBurst(cooldownTicks + driftDelay, burstCount, Interpolation.e);
        mekon.beginSequence();
        // With driftDelay 5, the wave burst gets 65 and this delay is 65 + 10 - 2 = 73 before
        // task2 and task3 run.
        mekon.delay(cooldownTicks + driftDelay + burstCount - 2);
        mekon.addAction(owner.bulletFactories.taskFactory.invoke(mekon, task2));
        mekon.addAction(owner.bulletFactories.taskFactory.invoke(mekon, task3));
        mekon.endSequence();
        accept(mekon);


        shotCounter++;
        cycler.advance();
    }

}
