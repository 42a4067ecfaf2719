/*
 * Update task that builds a rotating hub of five ring bullets around a scaled burst at the actor's
 * position. The burst carries a move-then action with a runnable that later queues the parent's
 * first three tasks, plus a delay action for the fourth task. A bullet made by the score board is
 * the burst's pending child and rotates, and the five rings are parented to it. The rings are
 * dispatched first, then a trail, then the burst and the hub.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.effects.ScaledBurstEffect;
import com.symeto.effects.RingEffect;
import com.symeto.bullet2.TrailBullet;
import com.symeto.GameScreen;

final class BossSpellPattern$8 extends com.symeto.SymeTo.bullet.tasks.UpdateTask
{
    private ScaledBurstEffect.Settings settings;
    private RingEffect.Options ringOptions;
    /**
     * Scratch vector reused for the ring offsets; it is set to (0, 50) once per run, before the
     * ring loop.
     */
    private Vector2 vector;
    final ColorScheme color;
    private com.symeto.SymeTo.anchors.ColorScheme ringColor;
    /**
     * The screen, stage, pattern, colour and first three tasks are not private because the
     * runnable reads them through its parent reference.
     */
    final GameScreen screen;
    final com.symeto.SymeTo.debug.GameStage stage;
    final BossSpellPattern pattern;
    final com.symeto.SymeTo.bullet.tasks.UpdateTask thirdTask;
    final com.symeto.SymeTo.bullet.tasks.UpdateTask firstTask;
    final com.symeto.SymeTo.bullet.tasks.UpdateTask secondTask;
    /**
     * Used only by the delay action added to each burst.
     */
    private com.symeto.SymeTo.bullet.tasks.UpdateTask fourthTask;
    
    BossSpellPattern$8(final BossSpellPattern pattern, final ScaledBurstEffect.Settings settings, final GameScreen screen, final com.symeto.SymeTo.debug.GameStage stage, final ColorScheme colorScheme, final com.symeto.SymeTo.bullet.tasks.UpdateTask updateTask, final com.symeto.SymeTo.bullet.tasks.UpdateTask updateTask2, final com.symeto.SymeTo.bullet.tasks.UpdateTask updateTask3, final com.symeto.SymeTo.bullet.tasks.UpdateTask updateTask4, final RingEffect.Options ringOptions, final ColorScheme colorScheme2) {
        super();
        this.vector = new Vector2();
        this.pattern = pattern;
        this.settings = settings;
        this.screen = screen;
        this.stage = stage;
        this.color = colorScheme;
        this.firstTask = updateTask;
        this.secondTask = updateTask2;
        this.thirdTask = updateTask3;
        this.fourthTask = updateTask4;
        this.ringOptions = ringOptions;
        this.ringColor = colorScheme2;
    }
    
    @Override
    public final void update(final TransformActor actor) {
        this.settings.tint = actor.getTintColor();
        final ScaledBurstEffect create = this.screen.pauseMenu.create(this.screen, this.stage).create(this.settings);
        // Opacity is forced to 1 on each new burst, regardless of the shared settings.
        create.setOpacity(1.0f);
        create.setPosition(actor.worldPosition);
        final BossSpellPattern$8$1 runnable = new BossSpellPattern$8$1(this, create);
        // A new runnable is built for each burst, so each deferred sequence acts on its own burst.
        create.addAction(this.pattern.moveActions.moves.createMoveThen(create, this.pattern, 15.0f, 25.0f, 300.0f, com.badlogic.gdx.math.Interpolation.a, 50.0f, runnable));
        create.addAction(this.pattern.moveActions.delays.createDelay(create, this.fourthTask, 1));
        final Bullet2 create2 = this.screen.scoreBoard.create(this.screen, this.stage);
        // The hub is linked both ways: the burst lists it as a pending child, and the hub names
        // the burst as its parent.
        create.addPendingChild(create2);
        create2.setParent(create);
        create2.spawnEffects();
        create2.addAction(this.pattern.moveActions.moves.createRotation(create2, -5.0f, 0));
        // five ring bullets around the hub, 72 degrees apart
        this.vector.a(0.0f, 50.0f);
        for (int i = 0; i < 5; ++i) {
            // The angle argument runs 0, 72, 144, 216 and 288 for i = 0 to 4, applied to the same
            // vector that was set only once before the loop.
            this.vector.d((float)(i * 72));
            final RingEffect create3 = this.screen.resultScreen.create(this.screen, this.stage).create(this.ringOptions);
            // Each ring is parented to the hub and given the current vector as its position.
            create3.setParent(create2);
            create3.activateListeners();
            create3.setPosition(this.vector);
            this.dispatch(create3);
        }
        // The trail takes the actor itself and the glow of the second colour scheme.
        this.dispatch(new TrailBullet(this.screen, this.stage, actor, this.ringColor.glow, 0.4f, 300.0f, 30));
        // The burst and hub are dispatched after all five rings that already reference the hub as
        // their parent.
        this.dispatch(create);
        this.dispatch(create2);
    }
}
