/*
 * Creates an invisible marker from screen.markers that follows the boss and is adopted by it, then
 * for level 1 adds one shooter and for level 2 or higher a second, mirrored one. Each shooter sits
 * on the marker; its head turns, scales and hides while the shooter slides sideways, and when its
 * script removes it a SideShotCallback adds it to the shared bullets list and raises enabledFlag.
 * SpellCardBoss shares that list and flag with ChainShotTask, which fires from each listed shooter
 * once the flag is up.
 */
package com.symeto.patterns.aimed;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.EntityList;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

/**
 * Spawns a hidden marker that follows the boss and, depending on
 * {@link #level}, one or two shooters that swing out from it.
 */
final class SideShotTask extends SpawnTask {
    private SpellCardBoss owner;
    private GameScreen screen;
    private GameStage stage;
    /**
     * Taken from intParam(0) in SpellCardBoss: 0 or less spawns only the marker, 1 one shooter, 2
     * or more two.
     */
    private int level;
    /** Finished shooters are added here. */
    final EntityList bullets;

    final BooleanState enabledFlag;

    /**
     * Frames before each shooter and its head start moving; duration is the length of both the
     * turn and the slide.
     */
    private int delay = 20;
    private int duration = 30;

    SideShotTask(
        SpellCardBoss owner, GameScreen screen,
        GameStage stage,
        int level,
        EntityList bullets,
        BooleanState enabledFlag) {
        this.owner = owner;
        this.screen = screen;
        this.stage = stage;
        this.level = level;
        this.bullets = bullets;
        this.enabledFlag = enabledFlag;
    }

    @Override public final void init() {
        Bullet2 seed =
            screen.markers.create(screen, stage);
        seed.visible = false;
        seed.setPosition(owner.position);
        // The marker follows the boss.
        seed.addAction(owner.actions.motion
            .follow(seed, owner, 0.3f));
        owner.adopt(seed);
        seed.spawnEffects();
        accept(seed);

        // The second shooter mirrors the first: its head turns the other way and it moves to the
        // opposite side.
        if(level > 0) spawnShooter(seed, 360, 60);
        if(level >= 2) spawnShooter(seed, -360, -60);
    }

    /**
     * One shooter on the marker: its head turns by {@code curve},
     * the shooter moves sideways by {@code menu}, then it is removed
     * and handed to {@link SideShotCallback}.
     */
    private void spawnShooter(
        Bullet2 seed, int curve,
        int menu) {
        AimedShooter shooter =
            new AimedShooter(
                screen, stage); shooter.setup();
        shooter.setParent(seed);
        shooter.setOffset(0.0f, 15.0f);

        shooter.head.setAngle(90.0f);
        shooter.head.beginScript();
        shooter.head.delay(delay);
        shooter.head.addAction(owner.script.motion
            .turnTo(
                shooter.head, curve,
                duration,
                Interpolation.f));
        shooter.head.endScript();
        shooter.head.beginScript();
        // 50 equals delay + duration, the point at which the first head script's turn ends.
        shooter.head.delay(50);
        shooter.head.addAction(owner.script.appearance
            .scaleTo(
                shooter.head, 50.0f,
                20, Interpolation.a));
        shooter.head.delay(20);
        shooter.head.addAction(owner.script.appearance
            .hide(shooter.head));
        shooter.head.endScript();

        shooter.beginScript();
        shooter.delay(delay);
        shooter.addAction(owner.script.motion
            .moveBy(
                shooter, menu, -20f,
                duration,
                Interpolation.f));
        shooter.delay(duration);
        // After removal, SideShotCallback adds this shooter to bullets and raises enabledFlag,
        // which releases SpellCardBoss's chain-shot block.
        shooter.addAction(owner.script.motion
            .removeThen(
                shooter,
                new SideShotCallback(this, shooter),
                false));
        shooter.endScript();
        shooter.spawnEffects();

        accept(shooter);
    }

}
