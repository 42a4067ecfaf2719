/*
 * Update task that releases three scaled burst effects from an actor's position each time it runs.
 * All three are built from one settings object held by the task, whose tint and count are set
 * before each creation. Each burst gets a randomized heading 180 degrees past the value read from
 * the actor's world velocity, a move action, and a finish action queued after a 30-frame wait.
 */
package com.symeto.pattern4;

import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.GameScreen;
import com.symeto.effects.ScaledBurstEffect;

final class BossSpellPattern$5 extends com.symeto.SymeTo.bullet.tasks.UpdateTask
{
    private GameScreen screen;
    private com.symeto.SymeTo.debug.GameStage stage;
    private BossSpellPattern pattern;
    private ScaledBurstEffect.Settings settings;
    
    BossSpellPattern$5(final BossSpellPattern pattern, final ScaledBurstEffect.Settings settings, final GameScreen screen, final com.symeto.SymeTo.debug.GameStage stage) {
        super();
        this.pattern = pattern;
        this.settings = settings;
        this.screen = screen;
        this.stage = stage;
    }
    
    @Override
    public final void update(final TransformActor actor) {
        final float f = actor.worldVelocity.f();
        // The task holds a single settings object, so its tint is set here, before any create call
        // reads it.
        this.settings.tint = actor.getTintColor();
        for (int i = 0; i < 3; ++i) {
            // The count is redrawn for each burst, so the three bursts can differ in count.
            this.settings.count = this.screen.inputHandler.nextInt(8, 10);
            final ScaledBurstEffect create = this.screen.pauseMenu.create(this.screen, this.stage).create(this.settings);
            create.setPosition(actor.worldPosition);
            // The heading is f plus 180 with up to 30 degrees of random jitter either way; for
            // example, f = 90 and jitter -12 give 258 degrees.
            create.setRotationFromDegrees(f + 180.0f + this.screen.inputHandler.nextFloat(-30.0f, 30.0f));
            create.addAction(this.pattern.moveActions.moves.createMove(create, this.screen.inputHandler.nextFloat(3.0f, 15.0f), 2.0f, AngleCache.ANGLE_90, 30, com.badlogic.gdx.math.Interpolation.a));
            // waitFrames(30) sits between beginSequence and endSequence, so the finish action is
            // queued to follow a 30-frame wait.
            create.beginSequence();
            create.waitFrames(30);
            create.addAction(this.pattern.effectActions.spins.createFinish(create));
            create.endSequence();
            this.dispatch(create);
        }
    }
}
