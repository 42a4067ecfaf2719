package com.symeto.boss.spell;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameConstants;
import com.symeto.effects.RingEffect;
import com.symeto.bullets.enemy.shots.SparkShot;

/**
 * One wave: a hidden swaying anchor with count rings spread evenly around it, each ring firing
 * sparks.
 */
final class AimedSpreadSpell$1 extends PooledItem {
    private AimedSpreadSpell spell;
    private FloatState angle;
    private RingEffect.Options options;
    private BooleanState stop;
    private SparkShot.SparkParams sparkParams;
    private int count;
    private int holdTime = 120;
    private int cycleTime = 121;
    private int swing = 20;
    private float speed = 1.5F;

    AimedSpreadSpell$1(AimedSpreadSpell spell, FloatState angle, RingEffect.Options options, BooleanState stop,
            SparkShot.SparkParams sparkParams) {
        this.spell = spell;
        this.angle = angle;
        this.options = options;
        this.stop = stop;
        this.sparkParams = sparkParams;
        // Ring count per difficulty tier: 5, 7, 10, 13 or 17. At 5 rings they sit 72 degrees
        // apart.
        count = spell.stage.byDifficulty(5, 7, 10, 13, 17).intValue();
    }

    @Override
    public final void init() {
        // Invisible anchor that sways left and right; the rings ride on it.
        Bullet2 anchor = spell.game.anchors.obtain(spell.game, spell.stage);
        anchor.setParent(spell);
        anchor.hide();
        anchor.addAction(spell.actionsTo.move.hold(anchor));
        anchor.beginLoop();
        // The shared angle sweeps 0 to -20 over 60 frames, -20 to 20 over 120 frames, then 20 back
        // to 0 over 60 frames. Sparks fired meanwhile follow this sweep.
        anchor.addAction(spell.actionsBy.states.tween(angle, 0.0F, -20.0F, 60, Interpolation.f));
        // The wobble speed moves in step with the angle tweens: 0 to 1.5, 1.5 to -1.5, then -1.5
        // to 0.
        anchor.addAction(spell.actionsBy.move.wobble(anchor, 0.0F, 1.5F, 60, Interpolation.a, 181));
        anchor.delay(60);
        anchor.delay(121);
        anchor.addAction(spell.actionsBy.states.tween(angle, -20.0F, 20.0F, 120, Interpolation.d));
        anchor.addAction(spell.actionsBy.move.wobble(anchor, 1.5F, -1.5F, 120, Interpolation.a, 241));
        anchor.delay(120);
        anchor.delay(121);
        anchor.addAction(spell.actionsBy.states.tween(angle, 20.0F, 0.0F, 60, Interpolation.e));
        anchor.addAction(spell.actionsBy.move.wobble(anchor, -1.5F, 0.0F, 60, Interpolation.a, 60));
        anchor.delay(60);
        anchor.endLoop();
        spawn(anchor);

        // The first ring starts at 270 degrees, and the rest follow evenly around the circle.
        float base = 270.0F;
        for (int ring = 0; ring < count; ring++) {
            RingEffect effect = spell.game.ringEffects.obtain(spell.game, spell.stage).configure(options);
            effect.colorIndex = GameConstants.COLOR_QUINARY;
            // Parented to the anchor, so the ring moves with the anchor's sway.
            effect.setParent(anchor);
            effect.setAngle(base);
            // The ring's speed ramps from 10 down to 0.
            effect.addAction(spell.actionsTo.move.speedRampDelayed(effect, 10.0F, 0.0F, AngleCache.STRAIGHT, 30, Interpolation.a, 30));
            effect.beginSequence();
            // Rings are bound to the shared stop flag.
            effect.bindStop(stop);
            // Each ring fires one spark every 6 frames.
            effect.addAction(spell.actionsBy.tasks.loopEvery(new AimedSpreadSpell$1Shot(spell, effect, sparkParams, angle), 6));
            effect.endSequence();
            spell.attach(effect);
            spawn(effect);
            base += 360.0F / count;
        }
        spawn(spell.game.particles.shotFx.ringFlash.spawn(spell.game, spell.stage, spell, ColorScheme.NEUTRAL.color, spell.game.audio.effects.shots.ringSound));
    }
}
