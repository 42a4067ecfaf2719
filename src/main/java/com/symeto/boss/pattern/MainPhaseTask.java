/*
 * Handler that plays the boss's spin phase. execute turns the spell flag off, then records one
 * sequence on the boss: the finish effect task, a 20-frame wait, one spin round and, when the
 * third upgrade is owned, a second identical round, ending with a spell-builder action that sets
 * the flag back on. Each round resets rotation, spins 360 degrees over 30 frames, runs the spawn,
 * rainfall and aimed-ring tasks, blinks, adds the burst sink effect and waits 30 frames.
 */
package com.symeto.boss.pattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.events.Handler;
import com.symeto.GameScreen;

final class MainPhaseTask extends Handler {

    private BooleanState spellFlag;
    private BossSpellSequence boss;
    private PooledItem finishTask;
    private PooledItem spawnTask;
    private PooledItem rainTask;
    private PooledItem ringTask;
    private GameStage stage;
    private GameScreen screen;
    /**
     * Comes from hasUpgrade(2) in BossSpellSequence.
     */
    private boolean hasThirdUpgrade;

    MainPhaseTask(BossSpellSequence boss, BooleanState spellFlag, PooledItem finishTask,
                  PooledItem spawnTask, PooledItem rainTask, PooledItem ringTask,
                  GameStage stage, GameScreen screen, boolean hasThirdUpgrade) {
        this.boss = boss;
        this.spellFlag = spellFlag;
        this.finishTask = finishTask;
        this.spawnTask = spawnTask;
        this.rainTask = rainTask;
        this.ringTask = ringTask;
        this.stage = stage;
        this.screen = screen;
        this.hasThirdUpgrade = hasThirdUpgrade;
    }

    @Override
    public final void execute() {
        // The flag is the condition BossSpellSequence attached to itself, so it stays off until
        // the final spell action in this sequence runs.
        spellFlag.setEnabled(false);
        boss.beginSequence();
        boss.addAction(boss.actionBuilders.pauseBuilder.build(finishTask));
        boss.waitFrames(20);
        // Rotation is reset before each spin, so every round starts from the same angle.
        boss.addAction(boss.actionBuilders.rotateBuilder.resetRotation(boss));
        boss.addAction(boss.actionBuilders.rotateBuilder.rotate(boss, 360.0f, 30, Interpolation.a));
        boss.addAction(boss.actionBuilders.pauseBuilder.build(spawnTask));
        boss.addAction(boss.actionBuilders.pauseBuilder.build(rainTask));
        boss.addAction(boss.actionBuilders.pauseBuilder.build(ringTask));
        boss.addAction(boss.actionBuilders.rotateBuilder.blink(boss, Color.A, Interpolation.d, 20, 2));
        boss.addAction(boss.actionBuilders.sinkBuilder.build(stage, screen.loader.bulletSystem.effects.burstEffect));
        boss.waitFrames(30);
        // With the upgrade the recorded waits total 20 + 30 + 30 = 80 frames instead of 50, and
        // the spawn, rainfall and ring tasks each run twice.
        if (hasThirdUpgrade) {
            boss.addAction(boss.actionBuilders.rotateBuilder.resetRotation(boss));
            boss.addAction(boss.actionBuilders.rotateBuilder.rotate(boss, 360.0f, 30, Interpolation.a));
            boss.addAction(boss.actionBuilders.pauseBuilder.build(spawnTask));
            boss.addAction(boss.actionBuilders.pauseBuilder.build(rainTask));
            boss.addAction(boss.actionBuilders.pauseBuilder.build(ringTask));
            boss.addAction(boss.actionBuilders.rotateBuilder.blink(boss, Color.A, Interpolation.d, 20, 2));
            boss.addAction(boss.actionBuilders.sinkBuilder.build(stage, screen.loader.bulletSystem.effects.burstEffect));
            boss.waitFrames(30);
        }
        // Must stay last in the sequence so the flag comes back only after every round.
        boss.addAction(boss.actionBuilders.spellBuilder.build(spellFlag, true));
        boss.endSequence();
    }
}
