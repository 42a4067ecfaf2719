/*
 * Launches volleys emitters per call, spaced evenly around a full turn, with the first one aimed
 * at the player. Each emitter gets a motion sequence containing a trigger that repeats listener f
 * volleysN times, a held-speed behaviour, and an attached pulsing glow. A burst effect is also
 * spawned at the boss for each emitter. Every value comes from the constructor, and nothing
 * changes between calls.
 */
package com.symeto.spell;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Transition;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.task.EmitterListener;
import com.symeto.SymeTo.action.task.Task;
import com.symeto.bullet2.ShotBullet;

/**
 * Releases a ring of emitters starting at the player's direction; each emitter
 * calls its listener repeatedly and carries a glow.
 */
final class SpiralBurstWave extends Task {

    /**
     * volleys is the number of emitters per call, and volleysN is how many times each emitter's
     * trigger repeats f.
     */
    private int volleys;
    private EmitterListener f;
    private int volleysN;
    private ColorScheme c;
    private SpiralBurstSpell _s;

    SpiralBurstWave(SpiralBurstSpell _s, int volleys, EmitterListener f, int volleysN, ColorScheme c) {
        this._s = _s;
        this.volleys = volleys;
        this.f = f;
        this.volleysN = volleysN;
        this.c = c;
    }

    @Override
    public final void execute() {
        float ang = _s.game.aim.angleToPlayer(_s);
        for (int a = 0; a < this.volleys; a++) {
            Bullet2 bm = _s.game.emitters.obtain(_s.game, _s.stage);

            bm.setAngle(ang);
            bm.moveTo(_s.position);

            bm.beginSequence();

            // The sequence ramps from 15 to 3, adds the repeating trigger of f, waits 30 frames,
            // then ramps from 0 to 10.
            bm.addAction(_s.actions.motion.ramp(bm, 15f, 3f, Transition.DIRECT, 20, Interpolation.a));
            bm.addAction(_s.actions.triggers.repeat(bm, f, this.volleysN));
            bm.waitFrames(30);
            bm.addAction(_s.actions.motion.ramp(bm, 0f, 10f, Transition.DIRECT, 30, Interpolation.a));
            bm.endSequence();
            bm.addBehavior(_s.behaviors.speed.hold(bm, 30.0f));

            bm.release();
            spawn(bm);

            // Each emitter gets its own glow, attached to it and pulsing with the ColorScheme.
            ShotBullet burst = new ShotBullet(_s.game, _s.stage, _s.game.assets.textures.glowTexture, this.c, 0.5f, true);
            burst.pulse(50f, 10, com.badlogic.gdx.math.Interpolation.s);
            burst.attachTo(bm);
            burst.show();
            burst.addBehavior(_s.behaviors.speed.decay(burst, 5.0f, 0));
            spawn(burst);

            // The burst is spawned at the boss _s, not at the emitter, once per loop pass.
            spawn(_s.game.visuals.effectFactory.burst.spawn(_s.game, _s.stage, _s, this.c.glow, null));
            // With 3 emitters the angle steps 120 degrees, so the ring closes back on the player
            // angle.
            ang += (360f / this.volleys);
        }
    }
}
