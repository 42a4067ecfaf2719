/*
 * Sends three pooled ScaledBurstEffect bullets backwards from the given actor on each update,
 * tinted with the actor's colour and each sized by a random count of 8 to 10. Each one heads
 * opposite the actor's velocity angle with a random 30-degree spread either way. It accelerates
 * from a random 3..15 to 2 over 30, and a sequence stops it after a delay of 30.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.GameScreen;
import com.symeto.effects.ScaledBurstEffect;

final class BossSpellPattern$23 extends UpdateTask {
    private BossSpellPattern pattern;
    private ScaledBurstEffect.Settings settings;
    private GameScreen screen;
    private GameStage stage;

    BossSpellPattern$23(BossSpellPattern pattern, ScaledBurstEffect.Settings settings, GameScreen screen, GameStage stage) {
        this.pattern = pattern;
        this.settings = settings;
        this.screen = screen;
        this.stage = stage;
    }

    @Override
    public final void update(TransformActor actor) {
        // Used as an angle below: adding 180 turns it round, so 0 gives a base of 180 and a final
        // heading in 150..210.
        float angle = actor.velocity.f();
        // The shared settings are mutated before every configure call, so tint and count must be
        // written before obtain().configure reads them.
        this.settings.tint = actor.getColor();
        for (int i = 0; i < 3; i++) {
            // Rolled per burst, so the three bursts in one update can have different counts.
            this.settings.count = this.screen.inputHandler.randomInt(8, 10);
            ScaledBurstEffect bullet = this.screen.pauseMenu.obtain(this.screen, this.stage).configure(this.settings);
            bullet.setPosition(actor.position);
            bullet.setDirection(180.0f + angle + this.screen.inputHandler.random(-30.0f, 30.0f));
            // The starting speed is also rolled per burst, so the three spread out at different
            // rates before stopping.
            bullet.addAction(this.pattern.spawnFactory.motions.accelerate(bullet, this.screen.inputHandler.random(3.0f, 15.0f), 2.0f, AngleCache.DEFAULT, 30, Interpolation.a));
            bullet.beginSequence();
            bullet.delay(30);
            bullet.addAction(this.pattern.effectFactory.moves.stop(bullet));
            bullet.endSequence();
            addBullet((Bullet) bullet);
        }
    }
}
