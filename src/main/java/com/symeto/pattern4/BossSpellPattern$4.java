/*
 * Update task that turns each actor it runs on into one spawned object and hands it to dispatch.
 */
package com.symeto.pattern4;

import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.GameScreen;

final class BossSpellPattern$4 extends com.symeto.SymeTo.bullet.tasks.UpdateTask
{
    private GameScreen screen;
    private com.symeto.SymeTo.debug.GameStage stage;
    private BossSpellPattern pattern;
    
    BossSpellPattern$4(final BossSpellPattern pattern, final GameScreen screen, final com.symeto.SymeTo.debug.GameStage stage) {
        super();
        this.pattern = pattern;
        this.screen = screen;
        this.stage = stage;
    }
    
    @Override
    public final void update(final TransformActor actor) {
        // The actor's tint is read when the task fires and passed to the spawner, together with
        // the repeated-aimed pool from the bullet context factory.
        this.dispatch(this.screen.titleMenu.factory.spawner.create(this.screen, this.stage, actor, actor.getTintColor(), this.screen.loader.bulletContext.factory.repeatedAimedPool));
    }
}
