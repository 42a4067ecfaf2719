/*
 * Spawns one spark particle per call to apply, placed near the actor it is given and built with
 * the ColorScheme supplied at construction. The offset vector is a single field reused by every
 * call. It is rebuilt in place from two random draws, the geometry between the actor and the boss,
 * and the actor's position, and is then handed to setPosition.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.GameScreen;
import com.symeto.bullet2.ShotBullet;

final class BossSpellPattern$1 extends UpdateTask {
    private BossSpellPattern boss;
    private GameScreen screen;
    private GameStage session;
    private ColorScheme colors;
    private Vector2 offset = new Vector2();

    BossSpellPattern$1(BossSpellPattern boss, GameScreen screen, GameStage session, ColorScheme colors) {
        super();
        this.boss = boss;
        this.screen = screen;
        this.session = session;
        this.colors = colors;
    }

    // Spawns a spark particle scattered around the given actor
    @Override
    public final void apply(TransformActor actor) {
        offset.a(0.0F, screen.random.range(0.0F, 20.0F));
        offset.d(screen.geometry.between(actor, boss));
        offset.a(screen.random.range(-1, 1));
        offset.c(actor.position);
        ShotBullet particle = new ShotBullet(screen, session, screen.resources.textures.spark, colors, 0.7F, true);
        particle.setPosition(offset);
        particle.setAngle(screen.random.range(0.0F, 360.0F));
        particle.grow(50.0F, 20, Interpolation.s);
        particle.fade(30, 30, Interpolation.e);
        // The particle is not returned. It goes out only through the inherited spawn call, so the
        // caller sees nothing but that side effect.
        spawn((Bullet2) particle);
    }
}
