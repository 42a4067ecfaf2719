/*
 * Spawns count beams from the pattern's origin at equal angular steps each time init runs. Each
 * beam grows in length, emits pathEmitter along itself, moves over 120 to the pattern position
 * plus its offset, and spins. A sequence on each beam waits for signal, fires finishEmitter from
 * it and despawns after a delay of 1. The direction and offset vectors are fields reused across
 * beams and calls.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.GameScreen;
import com.symeto.bullet2.ShotBullet;

final class BossSpellPattern$20 extends PooledItem {
    private BossSpellPattern pattern;
    private int count;
    private GameScreen screen;
    private GameStage stage;
    private ColorScheme colorScheme;
    private UpdateTask pathEmitter;
    private BooleanState signal;
    private UpdateTask finishEmitter;
    private Vector2 direction = new Vector2();
    private Vector2 offset = new Vector2();

    BossSpellPattern$20(BossSpellPattern pattern, int count, GameScreen screen, GameStage stage, ColorScheme colorScheme, UpdateTask pathEmitter, BooleanState signal, UpdateTask finishEmitter) {
        this.pattern = pattern;
        this.count = count;
        this.screen = screen;
        this.stage = stage;
        this.colorScheme = colorScheme;
        this.pathEmitter = pathEmitter;
        this.signal = signal;
        this.finishEmitter = finishEmitter;
    }

    @Override
    public final void init() {
        // These two calls open every init before any beam is placed.
        this.direction.a(0.0f, 1000.0f);
        this.direction.e(270.0f);
        for (int i = 0; i < this.count; i++) {
            // offset is passed through a() with the current direction before each beam; its
            // components offset.a and offset.b are added to the pattern position below to form the
            // move target.
            this.offset.a(this.direction);
            // Each beam is a new ShotBullet, not a pooled one, with the shared colorScheme.
            ShotBullet beam = new ShotBullet(this.screen, this.stage, this.screen.loader.textures.beam, this.colorScheme, 1.0f, true);
            beam.growLength(100.0f, 20, Interpolation.s);
            beam.setPosition(this.pattern.origin);
            beam.addAction(this.pattern.spawnFactory.motions.emitAlong(beam, this.pathEmitter, 50.0f));
            // The target is computed once, when the action is built, from the pattern position at
            // init time; later pattern movement does not change it.
            beam.addAction(this.pattern.spawnFactory.motions.moveTo(beam, this.pattern.position.a + this.offset.a, this.pattern.position.b + this.offset.b, 120, Interpolation.f));
            beam.addAction(this.pattern.spawnFactory.motions.rotate(beam, 3.0f, 0));
            beam.beginSequence();
            // Beams stay alive until signal is raised; nothing in init raises it.
            beam.waitFor(this.signal);
            beam.addAction(this.pattern.effectFactory.spawns.emitFromActor(beam, this.finishEmitter));
            beam.delay(1);
            beam.addAction(this.pattern.effectFactory.spawns.despawn(beam));
            beam.endSequence();
            addBullet(beam);
            // The step is 360 / count, so count 4 gives 90 and count 6 gives 60; a count of 0
            // skips the loop, so this division never runs with zero.
            this.direction.f(360.0f / ((float) this.count));
        }
    }
}
