/*
 * Queues a vanish step for a pattern enemy: after a wait of layer it plays a vanish sound, holds
 * the enemy, hides it and turns off its hits. Its alpha, sway amplitudes and angle then fade to
 * zero over 10. After a wait of 10 it runs a callback built from the AttackState and the enemy,
 * then finishes the enemy's sequence. It reverses the restore part of the launch and ring steps.
 */
package com.symeto.SymeTo.effect.sequence;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.pattern.AttackState;
import com.symeto.SymeTo.logic.attack.pattern.AttackState$2;

public final class ResetFadeAction implements Runnable {
    private SequenceFactory owner;
    private PatternEnemy enemy;
    private int layer;

    public ResetFadeAction(SequenceFactory context, PatternEnemy e, int spreadCount) {
        owner = context;
        enemy = e;
        layer = spreadCount;
    }

    @Override
    public final void run() {
        AttackState context = this.owner.context;
        final PatternEnemy e = this.enemy;
        final int layer = this.layer;
        // The sway periods are read at run time and passed back unchanged, so only the amplitudes
        // tween to zero while the period stays the same.
        final float period = e.getSwayPeriod();
        final float spritePeriod = e.getSprite().getSwayPeriod();
        e.delay(layer);
        e.addAction(context.actions.sound.play(e.scene, context.game.assets.sounds.effects.vanishSound));
        e.addAction(context.actions.tween.hold(e));
        e.addAction(context.actions.display.setVisible(e, false));
        e.addAction(context.actions.hit.setEnabled(e, false));
        e.addAction(context.actions.display.alphaTo(e, 0.0f, 10, Interpolation.d));
        e.addAction(context.actions.tween.swayTo(e, 0.0f, period, 10, Interpolation.t));
        e.addAction(context.actions.tween.swayTo(e.getSprite(), 0.0f, spritePeriod, 10, Interpolation.t));
        e.addAction(context.actions.rotation.rotateTo(e, 0.0f, 10, Interpolation.t));
        // The wait of 10 matches the fade tweens, so the callback and finish run after the enemy
        // has fully faded.
        e.delay(10);
        e.addAction(context.actions.flow.run(new AttackState$2(context, e)));
        e.addAction(context.actions.flow.finish(e));
    }

}
