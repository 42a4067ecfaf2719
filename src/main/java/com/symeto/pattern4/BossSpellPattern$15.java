/*
 * Adds one explosion effect at the actor each time it runs, using the actor's colour at that
 * moment and the burst sound.
 */
package com.symeto.pattern4;

import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class BossSpellPattern$15 extends UpdateTask {
    private BossSpellPattern pattern;
    private GameScreen screen;
    private GameStage stage;

    BossSpellPattern$15(BossSpellPattern pattern, GameScreen screen, GameStage stage) {
        this.pattern = pattern;
        this.screen = screen;
        this.stage = stage;
    }

    @Override
    public final void update(TransformActor actor) {
        // Nothing is kept between calls; each update builds and hands over a single effect.
        addBullet(this.screen.titleMenu.effects.explosion.create(this.screen, this.stage, actor, actor.getColor(), this.screen.loader.audio.sfx.burst));
    }
}
