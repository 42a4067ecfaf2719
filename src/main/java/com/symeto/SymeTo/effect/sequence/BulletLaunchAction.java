/*
 * Builds a delayed launch step for a pattern enemy: when run, it freezes the enemy, attaches a
 * bullet effect to it and queues the enemy's return to its earlier pose. The constructor only
 * stores arguments, and run reads the AttackState from the owning SequenceFactory at call time.
 * The run first reads the enemy's sway amplitudes, sway periods and angle, then zeroes them and
 * turns off collision and automatic movement. It then spawns a ShotBullet child and queues a
 * per-frame action. After a wait of count it queues tweens back to the saved values over 10, waits
 * 10, re-enables the enemy and waits layer.
 */
package com.symeto.SymeTo.effect.sequence;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.SpriteSequence;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.pattern.AttackState;
import com.symeto.SymeTo.logic.attack.pattern.AttackState$1;
import com.symeto.bullet2.ShotBullet;

/**
 * Each field keeps its constructor argument unchanged, so running the same instance twice queues
 * the same sequence twice on the same enemy.
 */
public final class BulletLaunchAction implements Runnable {
    private SequenceFactory owner;
    private PatternEnemy enemy;
    private float startX;
    private float startY;
    private int count;
    private int layer;
    private ColorScheme style;
    private SpriteSequence color;
    private float speed;
    private float radius;
    private float acceleration;
    
    public BulletLaunchAction(SequenceFactory context, PatternEnemy e, float startX, float startY, int count, int layer, ColorScheme style, SpriteSequence color, float speed, float radius, float acceleration) {
        owner = context;
        enemy = e;
        this.startX = startX;
        this.startY = startY;
        this.count = count;
        this.layer = layer;
        this.style = style;
        this.color = color;
        this.speed = speed;
        this.radius = radius;
        this.acceleration = acceleration;
    }
    
    @Override
    public final void run() {
        AttackState context = this.owner.context;
        final PatternEnemy e = this.enemy;
        final float startX = this.startX;
        final float startY = this.startY;
        final int count = this.count;
        final int layer = this.layer;
        final ColorScheme style = this.style;
        final SpriteSequence color = this.color;
        final float speed = this.speed;
        final float radius = this.radius;
        final float acceleration = this.acceleration;
        // These reads must come before the zeroing below, because the restore tweens go back to
        // these values; if they were read after the zeroing they would capture zero amplitude and
        // angle.
        final float period = e.getSwayPeriod();
        final float amplitude = e.getSwayAmplitude();
        final float spritePeriod = e.getSprite().getSwayPeriod();
        final float spriteAmplitude = e.getSprite().getSwayAmplitude();
        final float angle = e.getAngle();
        e.setCollidable(false);
        e.autoMove = false;
        e.resetMotion();
        e.speed = 0.0f;
        // Only the amplitude is zeroed and the saved period is passed back in, so the later swayTo
        // calls can reuse the same period and only grow the amplitude again.
        e.setSway(0.0f, period);
        e.getSprite().setSway(0.0f, spritePeriod);
        e.setAngle(0.0f);
        final ShotBullet effect = new ShotBullet(context.game, e.scene, color, style, speed, true);
        effect.spiralBurst(radius, 10, Interpolation.n);
        effect.waveBurst(count, 20, Interpolation.d);
        effect.addAction(context.childActions.motion.spin(effect, acceleration, 0));
        // The effect is parented to the enemy and then spawned through the enemy's own action
        // list, so it appears at this point in the enemy's sequence rather than at once.
        effect.setParent(e);
        e.addAction(context.actions.flow.spawn(effect));
        context.offset.a(0.0f, 0.0f);
        context.altOffset.a(0.0f, 0.0f);
        // The per-frame action takes startY before startX, the reverse of this class's field
        // order, so keep that order if the call is changed.
        e.addAction(context.actions.display.everyFrame(e, new AttackState$1(context, count, startY, startX, e)));
        // The same count sets both the wave burst's first argument and this wait; for example,
        // count 30 gives 30 before the restore tweens begin.
        e.delay(count);
        // restore the sway, colour and angle saved above
        e.addAction(context.actions.display.alphaTo(e, 1.0f, 10, Interpolation.d));
        e.addAction(context.actions.tween.swayTo(e, amplitude, period, 10, Interpolation.k_2));
        e.addAction(context.actions.tween.swayTo(e.getSprite(), spriteAmplitude, spritePeriod, 10, Interpolation.j));
        e.addAction(context.actions.tween.colorTo(e, Color.a, Interpolation.d, 10, 2));
        e.addAction(context.actions.rotation.rotateTo(e, angle, 10, Interpolation.f));
        e.addAction(context.actions.sound.play(e.scene, context.game.assets.sounds.effects.returnSound));
        // The wait of 10 matches the 10-long restore tweens above, so resume, visibility and hit
        // enabling only happen once those tweens have finished.
        e.delay(10);
        e.addAction(context.actions.tween.resume(e));
        e.addAction(context.actions.display.setVisible(e, true));
        e.addAction(context.actions.hit.setEnabled(e, true));
        // The trailing wait of layer holds back anything the caller queues after this step.
        e.delay(layer);
    }
}
