/*
 * Each update spawns one RingEffect at the actor's world position, tinted like the actor and aimed
 * roughly opposite the angle from angleBetween. Three speed actions are then attached to the ring,
 * and the last one takes a random direction from AngleCache.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.GameScreen;

final class BossSpellPattern$29 extends UpdateTask {

    private BossSpellPattern owner;
    private GameScreen context;
    private com.symeto.effects.RingEffect.Options options;
    private com.symeto.SymeTo.debug.GameStage stage;

    BossSpellPattern$29(BossSpellPattern owner, GameScreen context, com.symeto.effects.RingEffect.Options options, com.symeto.SymeTo.debug.GameStage stage) {
        this.owner = owner;
        this.context = context;
        this.options = options;
        this.stage = stage;
    }

    @Override
    public final void update(TransformActor transformActor) {
        float atx = context.gameSession.angleBetween(transformActor, owner);
        // options is shared across spawns, so its color has to be set before spawn reads it.
        options.color = transformActor.getTintColor();
        com.symeto.effects.RingEffect ring = context.resultScreen.obtain(context, stage)
                .spawn(options);
        ring.setPosition(transformActor.worldPosition);
        // Adding 180 turns the angle around. With atx 90, the ring points somewhere between 260
        // and 280.
        ring.setAngle(atx + 180 + context.inputHandler.random(-10f,10f));
        ring.addAction(owner.factories.bulletFactory.setSpeed(ring, 0.1f, AngleCache.ANGLE_90));
        ring.addAction(owner.factories.bulletFactory.changeSpeed(ring, 5f, context.inputHandler.random(1f,3f), AngleCache.ANGLE_90, 30, Interpolation.a));
        ring.addAction(owner.factories.bulletFactory.setSpeed(ring,0.1f,AngleCache.getAngle(context.inputHandler.random(0,360))));
        accept(ring);
    }

}
