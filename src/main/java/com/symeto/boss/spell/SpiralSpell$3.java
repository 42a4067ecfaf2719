package com.symeto.boss.spell;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.Utils.Updater;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.effects.RingEffect;

/**
 * Per-frame ring emitter. It fires floor(accumulated rate) rings and carries the remainder
 * forward.
 */
final class SpiralSpell$3 extends PooledItem {
    private SpiralSpell spell;
    private BooleanState stop;
    private float rate;
    private ColorScheme scheme;
    private RingEffect.Options options;
    private Updater updater;
    /**
     * One counter shared by every ring this emitter creates.
     */
    private IntState counter = new IntState(1);
    private float accumulator = 0.0F;

    SpiralSpell$3(SpiralSpell spell, BooleanState stop, float rate, ColorScheme scheme, RingEffect.Options options,
            Updater updater) {
        this.spell = spell;
        this.stop = stop;
        this.rate = rate;
        this.scheme = scheme;
        this.options = options;
        this.updater = updater;
    }

    @Override
    public final void init() {
        // Once stopped, neither rings nor accumulation happen.
        if (stop.value) {
            return;
        }
        // Fractional rates fire one ring every few frames.
        if ((accumulator += rate) >= 1.0F) {
            spell.flashCharge();
            spawn(spell.game.particles.shotFx.muzzle.spawn(spell.game, spell.stage, spell, scheme.color, spell.game.audio.effects.shots.burstSound));
        }
        while (accumulator >= 1.0F) {
            float direction = spell.game.inputHandler.between(0.0F, 360.0F);
            float startSpeed = spell.game.inputHandler.between(7.0F, 10.0F);
            float endSpeed = spell.game.inputHandler.between(4.0F, 7.0F);
            RingEffect ring = spell.game.ringEffects.obtain(spell.game, spell.stage).configure(options);
            ring.setPosition(spell.position);
            ring.addAction(spell.actionsTo.move.homeAfter(ring, startSpeed, endSpeed, direction, 60, Interpolation.a, counter, spell.stage.player.position, updater));
            spawn(ring);
            // The fractional part is kept, e.g. 1.2 leaves 0.2 for the next frame.
            accumulator -= 1.0F;
        }
    }
}
