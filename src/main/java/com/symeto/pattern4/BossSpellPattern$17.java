/*
 * Launches one pooled RingEffect away from the pattern each time it runs, tinted with the given
 * actor's colour and starting at the actor's position. Its heading is the reverse of the
 * actor-to-pattern angle with up to 10 degrees of spread. Three motion actions stack on it: a
 * curve with the default angle, an accelerate from 5 to a random 1..3 over 30, and a second curve
 * whose angle comes from a random integer in 0..360.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;

final class BossSpellPattern$17 extends UpdateTask {
    private BossSpellPattern pattern;
    private GameScreen screen;
    private RingEffect.Options options;
    private GameStage stage;

    BossSpellPattern$17(BossSpellPattern pattern, GameScreen screen, RingEffect.Options options, GameStage stage) {
        this.pattern = pattern;
        this.screen = screen;
        this.options = options;
        this.stage = stage;
    }

    @Override
    public final void update(TransformActor actor) {
        // Adding 180 below reverses this angle, so 30 gives a base heading of 210, then 200..220
        // after the spread.
        float angle = this.screen.gameSession.angleBetween(actor, this.pattern);
        // The shared options object is written just before configure reads it, and the tint stays
        // in it after the call.
        this.options.tint = actor.getColor();
        RingEffect bullet = this.screen.chainBulletPool.obtain(this.screen, this.stage).configure(this.options);
        bullet.setPosition(actor.position);
        bullet.setDirection(angle + 180.0f + this.screen.inputHandler.random(-10.0f, 10.0f));
        bullet.addAction(this.pattern.spawnFactory.motions.curve(bullet, 0.1f, AngleCache.DEFAULT));
        bullet.addAction(this.pattern.spawnFactory.motions.accelerate(bullet, 5.0f, this.screen.inputHandler.random(1.0f, 3.0f), AngleCache.DEFAULT, 30, Interpolation.a));
        bullet.addAction(this.pattern.spawnFactory.motions.curve(bullet, 0.1f, AngleCache.of(this.screen.inputHandler.randomInt(0, 360))));
        addBullet((Bullet) bullet);
    }
}
