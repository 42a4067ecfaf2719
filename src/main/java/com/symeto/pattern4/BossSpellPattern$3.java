/*
 * Each update spawns one ShotBullet near the actor, at a random angle, with spiral-in and wave-out
 * settings. The offset vector is rebuilt on every call from a random value up to 20, the angle
 * between actor and owner, a small random value and the actor's world position.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.GameScreen;
import com.symeto.bullet2.ShotBullet;

final class BossSpellPattern$3 extends UpdateTask {

    private BossSpellPattern owner;
    private GameScreen context;
    private com.symeto.SymeTo.debug.GameStage stage;
    private com.symeto.SymeTo.anchors.ColorScheme colors;

    BossSpellPattern$3(BossSpellPattern owner, GameScreen context, com.symeto.SymeTo.debug.GameStage stage, com.symeto.SymeTo.anchors.ColorScheme colors) {
        this.owner = owner;
        this.context = context;
        this.stage = stage;
        this.colors = colors;
    }

    private Vector2 offset = new Vector2();

    @Override
    public final void update(TransformActor transformActor) {
        // These four calls run in this order on the same vector and end with the actor's world
        // position. Only setPosition reads the result.
        offset.a(0, context.inputHandler.random(0f, 20f));
        offset.d(context.gameSession.angleBetween(transformActor, owner));
        offset.a(context.inputHandler.random(-1,1));
        offset.c(transformActor.worldPosition);

        ShotBullet bebo = new ShotBullet(context, stage, context.loader.shotTextures.primary, colors, 0.7f, true);
        bebo.setPosition(offset);
        bebo.setAngle(context.inputHandler.random(0f,360f));
        bebo.spiralIn(50f, 20, Interpolation.s);
        bebo.waveOut(30, 30,Interpolation.e);
        accept(bebo);
    }
}
