/*
 * Turns attack settings into Runnables that, when run, append actions and waits to a pattern
 * enemy's sequence. Each method captures its arguments in an anonymous Runnable and does nothing
 * until that Runnable is run. The separate action classes in this package take this factory as
 * their owner and read its AttackState the same way. Groups of actions are separated by the
 * enemy's delay calls, so the order of addAction and delay calls inside each run sets the timing.
 */
package com.symeto.SymeTo.effect.sequence;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.pattern.AttackState;
import com.symeto.GameConstants;

public final class SequenceFactory {
    /**
     * Package-private so the action classes here can read it as owner.context; every Runnable
     * reads it when run, so replacing it affects Runnables built earlier but not yet run.
     */
    AttackState context;
    
    public SequenceFactory(AttackState context) {
        this.context = context;
    }
    
    /**
     * Queues one move of (startX, startY) over spreadCount with targetPos easing, then a wait of
     * interval before anything queued later. The stages give the move turned half round from the
     * field's axes (an entry from the top has a positive y, one from the left edge a negative x,
     * the side that its exit by angle, 180, leaves by), so it moves by (-startX, -startY).
     */
    public final Runnable fireBullet(final PatternEnemy enemy, final float startX, final float startY, final int spreadCount, final int interval, final Interpolation targetPos) {
        return new Runnable() {
            @Override
            public final void run() {
                enemy.addAction(context.actions.motion.moveBy(enemy, -startX, -startY, spreadCount, targetPos));
                enemy.delay(interval);
            }
        };
    }
    
    /**
     * Waits interval first, then moves the enemy by -fireSpread on y over bulletCount; for
     * example, fireSpread 150 lowers y by 150. It unmirrors the enemy, waits bulletCount so the
     * move can complete, then finishes.
     */
    public final Runnable buildVolley(final PatternEnemy enemy, final float fireSpread, final int bulletCount, final int interval, final Interpolation spreadDir) {
        return new Runnable() {
            private float offsetX = 0.0f;
            
            @Override
            public final void run() {
                enemy.delay(interval);
                enemy.addAction(context.actions.motion.moveBy(enemy, offsetX, -fireSpread, bulletCount, spreadDir));
                enemy.addAction(context.actions.tween.unmirror((TransformActor) enemy));
                enemy.delay(bulletCount);
                enemy.addAction(context.actions.flow.finish(enemy));
            }
        };
    }
    
    /**
     * Halts the enemy and sets its mirroring at once, then turns it by fixedAngle after fireDelay;
     * unlike buildCountedShot, the wait comes between the halt and the turn.
     */
    public final Runnable buildTimedShot(final PatternEnemy enemy, final int fireDelay, final boolean mirrored, final float fixedAngle) {
        return new Runnable() {
            @Override
            public final void run() {
                enemy.addAction(context.actions.motion.halt(enemy));
                if (mirrored) {
                    enemy.addAction(context.actions.tween.mirror((TransformActor) enemy));
                } else {
                    enemy.addAction(context.actions.tween.unmirror((TransformActor) enemy));
                }
                enemy.delay(fireDelay);
                enemy.addAction(context.actions.motion.turn(enemy, fixedAngle));
            }
        };
    }
    
    /**
     * Waits fireDelay first, then halts, sets the mirroring and turns by angleOffset converted to
     * float, all in one group; the enemy must be a Bullet2 for the turn cast.
     */
    public final Runnable buildCountedShot(final PatternEnemy enemy, final int fireDelay, final boolean mirrored, final int angleOffset) {
        return new Runnable() {
            @Override
            public final void run() {
                enemy.delay(fireDelay);
                enemy.addAction(context.actions.motion.halt(enemy));
                if (mirrored) {
                    enemy.addAction(context.actions.tween.mirror((TransformActor) enemy));
                } else {
                    enemy.addAction(context.actions.tween.unmirror((TransformActor) enemy));
                }
                enemy.addAction(context.actions.motion.turn((Bullet2) enemy, (float) angleOffset));
            }
        };
    }
    
    /**
     * The curved move takes diffuseDelay as its duration, but the turn waits fireDelay, so a
     * fireDelay shorter than diffuseDelay queues the turn before the move ends.
     */
    public final Runnable buildTripleShot(final PatternEnemy enemy, final float fireSpread, final float fireDirection, final float spreadAngle, final int diffuseDelay, final int fireDelay, final int fixedAngle) {
        return new Runnable() {
            @Override
            public final void run() {
                enemy.addAction(context.actions.motion.moveCurved(enemy, fireSpread, fireDirection, spreadAngle, diffuseDelay, Interpolation.a));
                enemy.delay(fireDelay);
                enemy.addAction(context.actions.motion.turn((Bullet2) enemy, (float) fixedAngle));
            }
        };
    }
    
    /**
     * Hides the enemy above its home position at scale zero and then drops it back into place. The
     * enemy's layer, angle and sprite scale are saved first and restored by the queued actions.
     */
    public final Runnable buildRecoverySequence(final PatternEnemy enemy, final int fireDelay, final Interpolation fireDirection, final int spreadAngle) {
        return new Runnable() {
            // riseDistance is used for the start position, setDrop and dropIn, so all three stay
            // consistent; riseDuration 20 gives half-length tweens of 10.
            private float riseDistance = 300.0f;
            private int riseDuration = 20;
            private float shakeStrength = 5.0f;
            private int phase = 0;
            
            @Override
            public final void run() {
                final int savedLayer = enemy.layer;
                final float savedAngle = enemy.getAngle();
                // The sprite scale must be read before the sprite is set to 0.0f below, or the
                // scale tween would target zero.
                final float savedScale = enemy.getSprite().getScale();
                // hide the enemy above its home position before dropping it back in
                enemy.layer = GameConstants.LAYER_BACKGROUND;
                enemy.setScale(0.0f);
                enemy.speed = 0.0f;
                enemy.setPosition(enemy.origin.a, enemy.origin.b + riseDistance);
                enemy.setDrop(riseDistance);
                enemy.resetMotion();
                enemy.autoMove = false;
                enemy.setCollidable(false);
                enemy.autoFire = false;
                enemy.setAngle(0.0f);
                enemy.getSprite().setScale(0.0f);
                // Integer division halves the delay, for example fireDelay 25 gives 12, so the
                // sprite regains its saved scale before the wait of fireDelay ends.
                enemy.addAction(context.actions.tween.scaleTo((TransformActor) enemy.getSprite(), savedScale, fireDelay / 2, Interpolation.f));
                enemy.delay(fireDelay);
                enemy.addAction(context.actions.tween.dropIn(enemy, riseDistance, riseDuration, fireDirection));
                // The enemy itself tweens to scale 1.0f, not to a saved value, because only the
                // sprite's scale was saved.
                enemy.addAction(context.actions.tween.scaleTo((TransformActor) enemy, 1.0f, riseDuration / 2, fireDirection));
                enemy.addAction(context.actions.display.alphaTo(enemy, 1.0f, riseDuration / 2, fireDirection));
                enemy.addAction(context.actions.rotation.rotateTo(enemy, savedAngle, riseDuration / 2, fireDirection));
                enemy.delay(riseDuration);
                enemy.addAction(context.actions.sound.play(enemy.scene, context.game.assets.sounds.effects.landSound));
                // The land sound and a shake of strength 5.0f over spreadAngle come after the full
                // riseDuration wait, once the drop has finished.
                enemy.addAction(context.actions.motion.shake(enemy, shakeStrength, spreadAngle));
                enemy.addAction(context.actions.tween.resume(enemy));
                enemy.addAction(context.actions.display.setVisible(enemy, true));
                enemy.addAction(context.actions.hit.setEnabled(enemy, true));
                // The saved layer is restored through a queued action, so the enemy stays on the
                // background layer until this point in the sequence.
                enemy.addAction(context.actions.motion.setLayer(enemy, savedLayer));
                enemy.addAction(context.actions.tween.release(enemy));
                enemy.delay(0);
            }
        };
    }
}
