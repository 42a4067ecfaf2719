/*
 * Launches one ring of waves emitters per call, starting from an angle that persists between
 * calls. A Cycler sized by count is checked at the start of each call, and when it is at its start
 * the angle is re-aimed at the player; otherwise the ring continues from where the last one ended.
 * Each ring adds a full turn and then subtracts spin, so successive rings within a cycle turn by
 * minus spin. Each emitter repeats handler 3 times, carries a pulsing glow, and one burst effect
 * is spawned at the boss per call.
 */
package com.symeto.spell;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Transition;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.task.EmitterListener;
import com.symeto.SymeTo.action.task.Task;
import com.symeto.bullet2.ShotBullet;

final class TimedSpiralWave extends Task {

    /**
     * waves is the number of emitters per call, and spin is the number of degrees the ring turns
     * back after each call.
     */
    private int waves;
    private int count;
    private EmitterListener handler;
    private float spin;
    private ColorScheme origin;

    /** Counts volleys; the wave aims at the player again at the start of each cycle. */
    private Cycler timer;
    /** Angle of the next emitter. */
    private float angle = 0f;
    private TimedSpiralSpell self;

    TimedSpiralWave(TimedSpiralSpell self, int count, int waves, EmitterListener handler, ColorScheme origin, float spin) {
        this.timer = new Cycler(count);
        this.self = self;
        this.count = count;
        this.waves = waves;
        this.handler = handler;
        this.origin = origin;
        this.spin = spin;
    }

    @Override
    public final void execute() {

        // For example, with waves 7, spin 10 and the player at 250, the first call covers 250 to
        // about 558.6, ends at 600, and the next call starts there, 240 degrees modulo a full
        // turn.
        if (timer.atStart()) {
            angle = self.game.aim.angleToPlayer(self);
        }

        for (int a = 0; a < waves; a++) {
            Bullet2 bm = self.game.emitters.obtain(self.game, self.stage);

            bm.setAngle(angle);
            bm.moveTo(self.position);

            bm.beginSequence();

            bm.addAction(self.actions.motion.ramp(bm, 15f, 3f, Transition.DIRECT, 20, Interpolation.a));
            // The repeat count here is fixed at 3, unlike SpiralBurstWave, which takes its count
            // from the constructor.
            bm.addAction(self.actions.triggers.repeat(bm, handler, 3));
            bm.waitFrames(30);
            bm.addAction(self.actions.motion.ramp(bm, 0f, 10f, Transition.DIRECT, 30, Interpolation.a));
            bm.endSequence();
            bm.addBehavior(self.behaviors.speed.hold(bm, 30.0f));

            bm.release();
            spawn(bm);

            ShotBullet burst = new ShotBullet(self.game, self.stage, self.game.assets.textures.glowTexture, this.origin, 0.5f, true);
            burst.pulse(50f, 10, com.badlogic.gdx.math.Interpolation.s);
            burst.attachTo(bm);
            burst.show();
            burst.addBehavior(self.behaviors.speed.decay(burst, 5.0f, 0));
            spawn(burst);

            // With 13 emitters the step is about 27.7 degrees; the angle is never wrapped, so it
            // grows by 360 minus spin per call until it is re-aimed.
            angle += (360f / waves);
        }
        angle -= spin;
        spawn(self.game.visuals.effectFactory.burst.spawn(self.game, self.stage, self, this.origin.glow, null));
        // The timer advances last, so the atStart check on the next call sees the following
        // position.
        timer.advance();
    }
}
