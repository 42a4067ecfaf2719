/*
 * Builds a ring effect around a frozen pattern enemy and queues the enemy's return afterwards.
 * Like the launch step, the run saves the enemy's sway and angle, zeroes them and disables
 * collision and automatic movement. It creates a hub bullet parented to the enemy that grows to
 * radius over layer and keeps spinning. It hangs an inner and an outer effect sprite on the hub
 * for each spoke. A centre effect is spawned with the restore tweens once the layer wait has
 * passed.
 */
package com.symeto.SymeTo.effect.sequence;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.bullet.pattern.AttackState;
import com.symeto.SymeTo.sound.SpritePool;
import com.symeto.SymeTo.sound.pool.ImagePool;
import com.symeto.GameConstants;

public final class RingBurstAction implements Runnable {
    private SequenceFactory owner;
    private PatternEnemy enemy;
    private int layer;
    private float radius;
    private float spread;
    private float offsetY;
    private SpritePool innerStyle;
    private SpritePool outerStyle;
    private int delay;
    private Color color;
    
    /**
     * Several arguments are renamed: count becomes radius, spreadDelay becomes spread (the spoke
     * count), and interval becomes the trailing wait delay.
     */
    public RingBurstAction(SequenceFactory context, PatternEnemy e, int spreadCount, float count, float spreadDelay, float offsetY, SpritePool innerStyle, SpritePool outerStyle, int interval, Color color) {
        owner = context;
        enemy = e;
        layer = spreadCount;
        radius = count;
        spread = spreadDelay;
        this.offsetY = offsetY;
        this.innerStyle = innerStyle;
        this.outerStyle = outerStyle;
        delay = interval;
        this.color = color;
    }
    
    @Override
    public final void run() {
        AttackState context = this.owner.context;
        final PatternEnemy e = this.enemy;
        final int layer = this.layer;
        final float radius = this.radius;
        final float spread = this.spread;
        final float offsetY = this.offsetY;
        final SpritePool innerStyle = this.innerStyle;
        final SpritePool outerStyle = this.outerStyle;
        final int delay = this.delay;
        final Color color = this.color;
        final float period = e.getSwayPeriod();
        final float amplitude = e.getSwayAmplitude();
        final float spritePeriod = e.getSprite().getSwayPeriod();
        final float spriteAmplitude = e.getSprite().getSwayAmplitude();
        // Saved before the zeroing below, because the restore tweens later return to these values.
        final float angle = e.getAngle();
        e.setCollidable(false);
        e.autoMove = false;
        e.resetMotion();
        e.speed = 0.0f;
        e.setSway(0.0f, period);
        e.getSprite().setSway(0.0f, spritePeriod);
        e.setAngle(0.0f);
        final Bullet2 hub = context.game.bulletFactory.create(context.game, e.scene);
        hub.setParent(e);
        // The hub reaches radius in layer time, the same length each spoke sprite waits before
        // animating, so the sprites start once the ring has fully expanded.
        hub.addAction(context.childActions.motion.radiusTo(hub, radius, layer, Interpolation.a));
        hub.addAction(context.childActions.motion.angleTo(hub, 0.0f, layer, Interpolation.a));
        hub.addAction(context.childActions.motion.keepSpinning(hub));
        context.offset.a(0.0f, offsetY);
        // place an inner and an outer sprite on each spoke of the ring
        for (int i = 0; i < spread; i++) {
            // One random id serves as the seed for both sprites of a spoke, so each inner and
            // outer pair shares a seed while different spokes usually differ.
            final int id = context.game.random.between(100, 20000);
            final ImagePool factory = context.game.effectSpawner;
            final long seed = id;
            final EffectActor inner = factory.obtainTimed(context.game, e.scene, innerStyle, seed);
            inner.layer = GameConstants.LAYER_EFFECT;
            inner.color = color;
            inner.setParent(hub);
            inner.setOffset(context.offset);
            inner.applyOffset();
            // The wait and animation are bracketed between beginSequence and endSequence before
            // activate, so each sprite holds for layer and then animates.
            inner.beginSequence();
            inner.delay(layer);
            inner.addAction(context.actions.sprite.animate(inner));
            inner.endSequence();
            inner.activate();
            // Each sprite is spawned through the enemy's action list, in the same group as the
            // hub, before the enemy's wait of layer.
            e.addAction(context.actions.flow.spawn(inner));
            final EffectActor outer = factory.obtainTimed(context.game, e.scene, outerStyle, seed);
            outer.layer = GameConstants.LAYER_EFFECT;
            outer.color = Color.a;
            outer.setParent(hub);
            outer.setOffset(context.offset);
            outer.applyOffset();
            outer.beginSequence();
            outer.delay(layer);
            outer.addAction(context.actions.sprite.animate(outer));
            outer.endSequence();
            outer.activate();
            e.addAction(context.actions.flow.spawn(outer));
            // The argument is 360 divided by spread; for example, spread 6 gives 60.0f after each
            // spoke.
            context.offset.f(360.0f / spread);
        }
        // The centre effect uses obtain rather than obtainTimed and is parented to the enemy, not
        // the hub; it is spawned only after the layer wait, together with the restore tweens.
        final EffectActor core = context.game.effectSpawner.obtain(context.game, e.scene, context.game.assets.styles.centerStyle);
        core.layer = GameConstants.LAYER_EFFECT;
        core.color = color;
        core.setParent(e);
        e.addAction(context.actions.flow.spawn(hub));
        e.delay(layer);
        e.addAction(context.actions.display.alphaTo(e, 1.0f, 10, Interpolation.d));
        e.addAction(context.actions.tween.swayTo(e, amplitude, period, 10, Interpolation.k_2));
        e.addAction(context.actions.tween.swayTo(e.getSprite(), spriteAmplitude, spritePeriod, 10, Interpolation.j));
        e.addAction(context.actions.tween.colorTo(e, Color.a, Interpolation.d, 10, 2));
        e.addAction(context.actions.rotation.rotateTo(e, angle, 10, Interpolation.f));
        e.addAction(context.actions.sound.play(e.scene, context.game.assets.sounds.effects.returnSound));
        e.addAction(context.actions.flow.spawn(core));
        // The wait of 10 matches the 10-long restore tweens, so the enemy resumes and takes hits
        // only once they finish.
        e.delay(10);
        e.addAction(context.actions.tween.resume(e));
        e.addAction(context.actions.display.setVisible(e, true));
        e.addAction(context.actions.hit.setEnabled(e, true));
        e.delay(delay);
    }
}
