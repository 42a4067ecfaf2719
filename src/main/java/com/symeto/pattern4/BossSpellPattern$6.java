/*
 * Update task that fires one ring effect from the actor each time it runs. The ring's heading
 * comes from the game session's aim angle for the actor and pattern, turned 180 degrees with up to
 * 10 degrees of random jitter. The ring then gets three move actions in a fixed order, and the
 * last one uses a random angle from the angle cache.
 */
package com.symeto.pattern4;

import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;

final class BossSpellPattern$6 extends com.symeto.SymeTo.bullet.tasks.UpdateTask
{
    private GameScreen screen;
    private com.symeto.SymeTo.debug.GameStage stage;
    private BossSpellPattern pattern;
    private RingEffect.Options options;
    
    BossSpellPattern$6(final BossSpellPattern pattern, final GameScreen screen, final RingEffect.Options options, final com.symeto.SymeTo.debug.GameStage stage) {
        super();
        this.pattern = pattern;
        this.screen = screen;
        this.options = options;
        this.stage = stage;
    }
    
    @Override
    public final void update(final TransformActor actor) {
        final float aimAngle = this.screen.gameSession.aimAngle(actor, this.pattern);
        // The shared options object is given the actor's tint before the ring is created from it.
        this.options.tint = actor.getTintColor();
        final RingEffect create = this.screen.resultScreen.create(this.screen, this.stage).create(this.options);
        create.setPosition(actor.worldPosition);
        // For example, an aim angle of 30 and jitter 4 give a heading of 214 degrees.
        create.setRotationFromDegrees(aimAngle + 180.0f + this.screen.inputHandler.nextFloat(-10.0f, 10.0f));
        // The moves are added in this order. Only the second carries a frame count and an
        // interpolation, and only the third uses a random angle: a whole number from nextInt(0,
        // 360) looked up in AngleCache.
        create.addAction(this.pattern.moveActions.moves.createMove(create, 0.1f, AngleCache.ANGLE_90));
        create.addAction(this.pattern.moveActions.moves.createMove(create, 5.0f, this.screen.inputHandler.nextFloat(1.0f, 3.0f), AngleCache.ANGLE_90, 30, com.badlogic.gdx.math.Interpolation.a));
        create.addAction(this.pattern.moveActions.moves.createMove(create, 0.1f, AngleCache.getAngle(this.screen.inputHandler.nextInt(0, 360))));
        this.dispatch(create);
    }
}
