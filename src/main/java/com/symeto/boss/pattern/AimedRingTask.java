/*
 * Each time init runs, this task fires one laser shot from the boss's position, built from the
 * ring parameters BossSpellSequence prepared. The shot gets a speed action, then a sequence that
 * waits 60 frames before a pause-builder action, and last the AimedRingHit handler, which reads
 * boss and firstShot back from this task through its package-visible fields.
 */
package com.symeto.boss.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

final class AimedRingTask extends PooledItem {

    final BossSpellSequence boss;
    final PooledTask firstShot;
    private GameScreen screen;
    private GameStage stage;
    private CharacterDef def;
    private LaserShot.LaserParams shotParams;
    private Interpolation easing;
    /**
     * One handler is made per task and attached to every shot this task creates, so all of them
     * report to the same owner.
     */
    private Callbacks.DualArgCallback hitHandler = new AimedRingHit(this);

    AimedRingTask(BossSpellSequence boss, PooledTask firstShot, GameScreen screen, GameStage stage, CharacterDef def, LaserShot.LaserParams shotParams, Interpolation easing) {
        this.boss = boss;
        this.firstShot = firstShot;
        this.screen = screen;
        this.stage = stage;
        this.def = def;
        this.shotParams = shotParams;
        this.easing = easing;
    }

    @Override
    public final void init() {
        LaserShot shot = screen.hudState.shotFactory(screen, stage).create(shotParams);
        shot.setWorldPosition(boss.worldPosition);
        accept(shot);
        // The easing passed in by BossSpellSequence is the same one the spawn and rainfall tasks
        // receive.
        shot.addAction(boss.spawnBuilders.speedBuilder.build(shot, 800.0f, 90, easing));
        shot.beginSequence();
        shot.waitFrames(60);
        shot.addAction(boss.actionBuilders.pauseBuilder.build(shot));
        shot.endSequence();
        shot.addHitHandler(hitHandler);
    }
}
