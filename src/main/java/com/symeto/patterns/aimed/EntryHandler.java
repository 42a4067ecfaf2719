/*
 * Handler that plays the spell's opening on the boss: declaration sound, prepareEntry, a 360° spin
 * over 30 frames, an expanding TrailBullet ring spawned through the stage, and a flash. It then
 * queues a script on the boss that runs successTask only when plyHasDecoyOrLvPlus is true,
 * followed by deathSequenceTask in every case.
 */
package com.symeto.patterns.aimed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.palette.Tints;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.events.Handler;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.bullet2.TrailBullet;

/**
 * Opening of the spell: declaration sound, spin, expanding ring and flash,
 * then the ring shot (when enabled) and the death sequence.
 */
final class EntryHandler extends Handler {
    private SpellCardBoss owner;
    private GameStage stage;
    private GameScreen screen;
    private boolean plyHasDecoyOrLvPlus;
    private SpawnTask successTask;
    private SpawnTask deathSequenceTask;

    EntryHandler(
        SpellCardBoss owner, GameStage stage,
        GameScreen screen,
        boolean plyHasDecoyOrLvPlus,
        SpawnTask successTask,
        SpawnTask deathSequenceTask) {
        this.owner = owner;
        this.stage = stage;
        this.screen = screen;
        this.plyHasDecoyOrLvPlus = plyHasDecoyOrLvPlus;
        this.successTask = successTask;
        this.deathSequenceTask = deathSequenceTask;
    }

    @Override public final void run4() {
        owner.addAction(owner.actions.sounds.play(
            stage, screen.assets.audio.sfx.declare));

        owner.prepareEntry();

        owner.addAction(owner.actions.visuals.spin(
            owner, 360f, 30, Interpolation.a));

        // Expanding ring around the boss.
        stage.addAction(owner.actions.tasks.spawn(new TrailBullet(
            screen, stage,
            owner,
            Tints.primary.highlight, 0.4f,
            2000f, 120,
            Interpolation.k_2)));

        owner.addAction(owner.actions.visuals.flash(
            owner, Color.o,
            Interpolation.d, 20, 2));

        owner.beginScript();
        // SpellCardBoss passes its ringShotTask as successTask and boolParam(2) as the flag, so
        // the ring shot runs only when that parameter is set; the death sequence is queued after
        // it in the same script.
        if (plyHasDecoyOrLvPlus)
            owner.addAction(owner.script.tasks.run(successTask));
        owner.addAction(owner.script.tasks.run(deathSequenceTask));
        owner.endScript();
    }
}
