/*
 * Grows a persistent circle together with a child RingBurst. The constructor builds the ring from
 * the settled config, parents and activates it, then queues three sequences. The first attaches
 * the ring, plays the ring sound and grows the circle to radius plus 10 over config.duration
 * frames. The second adds the callback condition followed by a finish action. The third waits
 * config.duration frames and then repeats a small pulse. pause() dismisses the ring, clears
 * actions, and shrinks and fades the circle over 20 frames.
 */
package com.symeto.patterns.ring;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.conditions.Condition;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.render.RenderStyle;
import com.symeto.GameScreen;

public final class RingWave extends Bullet {
    private RingBurst ring;

    public RingWave(GameScreen s, GameStage stg, RingBurst.RingBurstConfig config, Condition callback) {
        super(s, stg);
        // settle() runs here and again inside the RingBurst constructor on the same config.
        // Because it only copies fields, the second run leaves the same values.
        config.settle();
        completed = false;
        persistent = true;
        setRegion(atlas.circle.base);
        setRenderStyle(RenderStyle.BEAM);
        setEndRegion(atlas.circle.cap);
        setSize(0f, 0f);
        layer = config.layer;
        tint(Color.A, 0f);
        ring = new RingBurst(s, stg, config);
        ring.setParent(this);
        ring.activate();
        // For example, a config radius of 50 gives 60, and the pulse below swings the size between
        // 60 and 64.
        final float radius = config.radius + 10f;

        beginSequence();
        addAction(actions.lifecycle.attach(ring));
        addAction(actions.sound.play(stg, s.game.audio.sounds.ring));
        addAction(actions.tweens.sizeTo(this, radius, radius, config.duration, Interpolation.k_2));
        addAction(actions.rings.growTo(this, radius, config.duration, Interpolation.k_2));
        endSequence();

        beginSequence();
        addAction(callback);
        addAction(actions.basics.finish(this));
        endSequence();

        beginSequence();
        waitFrames(config.duration);
        final RingWave self = this;
        addAction(actions.basics.repeat(this, new Runnable() {
            @Override
            public void run() {
                self.addAction(self.actions.tweens.sizeTo(self, radius + 4f, radius + 4f, config.duration, Interpolation.k_2));
                self.waitFrames(5);
                self.addAction(self.actions.tweens.sizeTo(self, radius, radius, config.duration, Interpolation.k_2));
                self.waitFrames(5);
            }
        }));
        endSequence();
    }

    @Override
    public final void pause() {
        ring.dismiss();
        clearActions();
        addAction(actions.basics.halt(this));
        addAction(actions.tweens.sizeTo(this, 0f, 0f, 20, Interpolation.f));
        addAction(actions.tweens.alphaTo(this, 0f, 20, (Interpolation) Interpolation.f));
        waitFrames(20);
    }

    /** Turns the wave to the given rotation once (RingWaveBroadcast: the shooter head's). */
    public final void setBaseRotation(com.symeto.SymeTo.Utils.Rotation base) {
        setRotation(base.getAngle());
    }
}
