/*
 * Builds action queues for spell card attacks using the shared FactoryRegistry. burst spawns three
 * follower bullets, while intro and the three perform variants queue timed steps on the spell card
 * itself. Each perform variant starts with prepareCommon, waits 60 frames and draws the base
 * through SpellCardEffects, then ends with resetScale and lineFactory.end. The variants differ in
 * what they queue between drawBase and that close.
 */
package com.symeto.SymeTo.bullet.pattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.anchors.PositionOffsets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.actions.ActionFactory2;
import com.symeto.SymeTo.bullet.factory.FactoryRegistry;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.effects.RingEffect;
import com.symeto.bullet2.FollowerBullet;
import com.symeto.bullet2.TrailBullet;

public final class SpellAttacks {

    final GameScreen game;

    private final ActionFactory2 factory;

    public final FactoryRegistry actions;

    public final SpellCardEffects sequence;

    public SpellAttacks(GameScreen game, ActionFactory2 factory, FactoryRegistry actions,
            SpellCardEffects sequence) {
        this.game = game;
        this.factory = factory;
        this.actions = actions;
        this.sequence = sequence;
    }

    /**
     * The three FollowerBullets share the spell and color but use wide, medium and narrow ellipses
     * and last arguments -3, -2 and 2. All pulse with 0.7 and 100 and get speedScale 1; only right
     * also gets sizeScale 0.05. They are spawned in the order right, left, down.
     */
    public final void burst(SpellCardAttack spell, GameStage stage, Color destroyIconColor) {
        FollowerBullet right = new FollowerBullet(
                game, stage, spell, destroyIconColor, game.loader.ellipses.wide, -3.0F);
        FollowerBullet left = new FollowerBullet(
                game, stage, spell, destroyIconColor, game.loader.ellipses.medium, -2.0F);
        FollowerBullet down = new FollowerBullet(
                game, stage, spell, destroyIconColor, game.loader.ellipses.narrow, 2.0F);

        right.pulse(0.7F, 100);
        right.speedScale = 1f;
        right.sizeScale = 0.05f;
        left.speedScale = 1f;
        left.pulse(0.7F, 100);
        down.speedScale = 1f;
        down.pulse(0.7F, 100);

        spell.addAction(actions.glowFactory.spawn(right));
        spell.addAction(actions.glowFactory.spawn(left));
        spell.addAction(actions.glowFactory.spawn(down));
    }

    /**
     * The two 60-frame delays add up to 120, the same length given to moveToAnchor. onFinish is
     * queued last, so it comes after lineFactory.end.
     */
    public final void intro(SpellCardAttack spell) {
        spell.addAction(actions.trailFactory.reveal((TransformActor) spell));
        spell.addAction(actions.rippleFactory.moveToAnchor(spell, PositionOffsets.down400, 120, Interpolation.f));
        spell.delayFrames(60);
        spell.addAction(actions.trailFactory.emit(spell, game.loader.bubbles.region, 60,
                Bullet.BubbleSize.LARGE, 40f));
        spell.delayFrames(60);
        spell.addAction(actions.lineFactory.end(spell));
        spell.addAction(actions.rippleFactory.call(spell.onFinish));
    }

    public final void performWithTarget(SpellCardAttack spell, GameStage stage,
            Vector2 targetPosition, Color destroyIconColor) {
        prepareCommon(spell, stage, destroyIconColor);

        spell.delayFrames(60);
        sequence.drawBase(spell);
        spell.addAction(actions.trailFactory.reveal((TransformActor) spell));
        spell.addAction(actions.rippleFactory.moveToPoint(spell, targetPosition, 50, Interpolation.d));
        // Waits the same 50 passed to moveToPoint before the scale reset is queued.
        spell.delayFrames(50);
        resetScale(spell);
        spell.addAction(actions.lineFactory.end(spell));
    }

    public final void performWithHandler(SpellCardAttack spell, GameStage stage,
            Vector2 targetPosition, Color destroyIconColor,
            RingEffect.Options rippleOptions) {

        prepareCommon(spell, stage, destroyIconColor);
        spell.delayFrames(60);
        sequence.drawBase(spell);
        spell.addAction(actions.trailFactory.reveal((TransformActor) spell));
        // Unlike performWithTarget, the move starts through spell.motion.ring.moveTo with
        // rippleOptions and a null last argument instead of being queued with addAction. No
        // 50-frame delay follows before resetScale.
        spell.motion.ring.moveTo(spell,
                stage,
                targetPosition,
                50,
                Interpolation.f,
                rippleOptions, null);
        resetScale(spell);
        spell.addAction(actions.lineFactory.end(spell));
    }

    public final void performSimple(SpellCardAttack spell, GameStage stage,
            Color destroyIconColor) {
        prepareCommon(spell, stage, destroyIconColor);
        spell.delayFrames(60);
        sequence.drawBase(spell);
        // No reveal or move is queued; this 50-frame delay alone separates drawBase from
        // resetScale.
        spell.delayFrames(50);
        resetScale(spell);
        spell.addAction(actions.lineFactory.end(spell));
    }

    /**
     * The assignment sits inside a Runnable passed to rippleFactory.call, so the scale changes
     * when that queued action runs, in queue order, and not during resetScale itself.
     */
    public final void resetScale(SpellCardAttack spell) {
        spell.addAction(actions.rippleFactory.call(new Runnable() {
            @Override
            public final void run() {
                spell.scale = 0.0F;
            }
        }));
    }

    /**
     * Queues, in order: the cast effect task, stage focus and tracking on the spell, a shake with
     * 20f and 60, an effectFactory burst, and the repeated white flash from spawnEffect. Callers
     * append their own steps after these.
     */
    public final void prepareCommon(SpellCardAttack spell, GameStage stage,
            Color destroyIconColor) {
        PooledItem castEffect = new PooledItem() {
            @Override
            public final void init() {
                // This body runs when the task's init is invoked, not during prepareCommon, so the
                // cue activation and spellState change happen at that point in the queue.
                game.loader.audio.cues.spellStart.setActive(true);
                stage.spellState = 5;
                EffectActor effect = game.titleMenu.create(game, stage, game.loader.effects.spellBurst);
                effect.color = destroyIconColor;
                effect.follow(spell.position);
                effect.renderMode = GameConstants.effectMode;
                accept(effect);
                accept(new TrailBullet(game, stage, spell, destroyIconColor, 0.8F, 2000.0F, 60));
            }
        };
        spell.addAction(actions.glowFactory.run(castEffect));
        spell.addAction(actions.shockFactory.focus(stage, spell));
        spell.addAction(actions.shockFactory.track(stage, spell));
        spell.addAction(actions.rippleFactory.shake(spell, 20f, 60));
        spell.addAction(actions.effectFactory.burst(spell));

        // A new white Color is made on each call, so separate prepareCommon calls never share one
        // Color object.
        spawnEffect(spell, new Color(1f, 1f, 1f, 1f));
    }

    private void spawnEffect(SpellCardAttack spell, Color color) {
        // The Runnable queues its actions each time repeat invokes it. At 3 + 2 delay frames per
        // invocation, 22 invocations would add 110 frames.
        spell.addAction(actions.effectFactory.repeat(spell, 22, new Runnable() {
            @Override
            public final void run() {
                spell.delayFrames(3);
                spell.addAction(actions.trailFactory.flash(spell, color, Interpolation.a, 2, 3));
                spell.delayFrames(2);
            }
        }));
    }
}
