/*
 * Spawn task the opening runs when its flag is set: it fires count (6) lasers from shot, each
 * delayed a little more than the last, at a shuffled angle drawn from the per-task seed and step.
 * Each laser's script runs next on it, pulls it to the boss's position, turns it to a mirrored
 * facing while braking from a random speed, then after 30 frames speeds it up, grows it to 300
 * (which starts a further acceleration) and then to 1000. Hits on any of them go to one shared
 * RingCallback.
 */
package com.symeto.patterns.aimed;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.constants.SpeedModes;
import com.symeto.SymeTo.bullet.Callbacks.DualArgCallback;
import com.symeto.SymeTo.entity.task.EntityTask;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

/**
 * Fires {@link #count} lasers at shuffled angles between 210° and 330°.
 * Each one runs {@link #next}, is drawn to the boss, turned and sped up.
 */
final class RingShotTask extends SpawnTask {
    final SpellCardBoss owner;
    final GameScreen screen;
    final GameStage stage;
    private CharacterDef character;

    private LaserShot.LaserParams shot;

    /** Task run on each laser. */
    private EntityTask next;

    /** Random seed for the shuffled angles. */
    private final int seed;

    /** Laser counter — increments once per spawned laser. */
    private int step;

    private int count = 6;

    private DualArgCallback callback;

    RingShotTask(
        SpellCardBoss owner, GameScreen screen,
        GameStage stage,
        CharacterDef character, LaserShot.LaserParams shot,
        EntityTask next) {
        this.owner = owner;
        this.screen = screen;
        this.stage = stage;
        this.character = character;
        this.shot = shot;
        this.next = next;

        // The seed is drawn once per task, so every init of this task draws from one shuffle
        // sequence, indexed by step.
        this.seed = screen.random.nextInt(0, 1000000);
        this.step = 0;
        this.callback = new RingCallback(this);
    }

    @Override public final void init() {
        for(int i = 0; i < count; i++) {
            // step is not reset in init, so it runs 1 to 6 on the first call and continues from 7
            // if init runs again, giving new shuffled angles.
            step++;

            // Each laser starts a little later than the previous one.
            int rowAngle =
                (int) Interpolation.a.apply(
                    0.0f, 20.0f,
                    (float) i / count);
            LaserShot rowInner =
                screen.hudState.forStage(screen, stage)
                    .spawnDelayed(shot, rowAngle);
            rowInner.widthScale = 1.0f;

            float facing =
                GameUtils.shuffledAngle(
                    210.0f, 330.0f, step,
                    seed);
            // Both branches equal 90 - facing up to a full turn; the branch picks the value: 210
            // gives -120, 269 gives -179, 270 gives 180 and 330 gives 120.
            float facingBackward =
                facing < 270.0f
                    ? -(facing - 90.0f)
                    : 450.0f - facing;
            float speed = screen.random.nextFloat(10.0f, 15.0f);

            rowInner.setAngle(facing);

            final LaserShot laser = rowInner;
            // Run by growThen once the laser has grown to 300; it adds a 0-to-20 acceleration over
            // 20 frames to the laser captured as laser.
            Runnable changeFacing =
                new Runnable() {
                    @Override public final void run() {
                        laser.addAction(owner.actions.motion
                            .accelerate(
                                laser, 0.0f,
                                20.0f,
                                SpeedModes.DEFAULT, 20,
                                Interpolation.a));
                    }
                };

            rowInner.setHitCallback(callback);
            rowInner.beginScript();
            rowInner.delay(rowAngle);
            rowInner.addAction(owner.script.tasks
                .runAt(rowInner, next));
            rowInner.addAction(owner.script.motion
                .moveTo(
                    rowInner,
                    owner.position));
            rowInner.addAction(owner.script.motion
                .turnTo(
                    rowInner,
                    facingBackward,
                    30, Interpolation.e));
            rowInner.addAction(owner.script.motion
                .accelerate(
                    rowInner, speed,
                    0.0f,
                    SpeedModes.DEFAULT, 30,
                    Interpolation.a));
            rowInner.delay(30);
            rowInner.addAction(owner.script.motion
                .accelerateSlot(
                    rowInner, 0.0f,
                    10.0f,
                    SpeedModes.DEFAULT, 30,
                    Interpolation.a, 0));
            rowInner.addAction(owner.script.motion
                .growThen(
                    rowInner, 300.0f,
                    5f, changeFacing, 0));
            rowInner.addAction(owner.script.motion
                .grow(
                    rowInner, 1000.0f,
                    0.5f));
            rowInner.endScript();

            accept(rowInner);
        }
    }

}
