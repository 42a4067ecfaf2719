/*
 * Keeps a pair of effect actors alive on a PatternEnemy while that enemy is within bounds. The
 * constructor attaches this shot to the enemy and queues a step that asks the enemy to schedule
 * activate(). Each updateTargetLine then moves the shot to the enemy's position. When the enemy
 * enters bounds it spawns both effects from their SpritePools with one shared seed, and when the
 * enemy leaves it fades them out. The active flag records whether the pair exists, so spawning and
 * fading each happen once per crossing, and pause drops the trigger and fades any live pair.
 */
package com.symeto.bullet2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.k;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.SpritePool;
import com.symeto.GameScreen;

public final class DualShot
extends Bullet2 {
    private PatternEnemy trigger;
    private final SpritePool firstPattern;
    private final SpritePool secondPattern;
    private EffectActor first;
    private EffectActor second;
    private final Color tint;
    private int count;
    private GameScreen game;
    private GameStage owner;
    /**
     * True while first and second are live; it starts false so that the first in-bounds update
     * spawns them.
     */
    private boolean active = false;

    public DualShot(final GameScreen game, final GameStage owner, final PatternEnemy trigger, SpritePool first, SpritePool second, final Color tint, final int count) {
        super(game, owner);
        this.game = game;
        this.owner = owner;
        this.trigger = trigger;
        this.firstPattern = first;
        this.secondPattern = second;
        this.tint = tint;
        this.count = count;
        trigger.attach(this);
        this.activateListeners();
        this.beginSequence();
        // Queued as a step of the sequence opened above, so the trigger is asked to schedule
        // activate() when that step runs rather than during construction.
        this.addAction(SequenceActions.control.run(new Runnable(){

            @Override
            public final void run() {
                trigger.schedule(new Runnable(){

                    @Override
                    public final void run() {
                        DualShot.this.activate();
                    }
                }, true);
            }
        }));
        this.endSequence();
    }

    @Override
    public final void updateTargetLine() {
        super.updateTargetLine();
        boolean isInBounds = GameUtils.isInBounds(this.trigger);
        if (isInBounds) {
            this.setPosition(this.trigger.worldPosition.a, this.trigger.worldPosition.b);
        }
        if (!this.active && isInBounds) {
            this.active = true;
            // One seed is passed to both spawns, so the two effects are built from the same random
            // value.
            long seed = k.a.nextLong();
            this.first = this.game.effectSpawner.spawn(this.game, this.owner, this.firstPattern, seed);
            this.first.layer = this.count;
            this.first.setParent(this);
            // Only the first effect takes the tint; both share the layer count and this shot as
            // parent.
            this.first.tint3 = this.tint;
            this.second = this.game.effectSpawner.spawn(this.game, this.owner, this.secondPattern, seed);
            this.second.layer = this.count;
            this.second.setParent(this);
            this.addAction(BulletActions.lifecycle.spawn(this.first));
            this.addAction(BulletActions.lifecycle.spawn(this.second));
        }
        // Leaving bounds fades the live pair out, and a later return spawns a fresh pair.
        if (this.active && !isInBounds) {
            this.active = false;
            this.first.addAction(BulletActions.exit.fadeOutAndRemove(this.first));
            this.second.addAction(BulletActions.exit.fadeOutAndRemove(this.second));
        }
    }

    @Override
    public final void pause() {
        // Drops the reference to the enemy; a live pair is faded out just as when the enemy leaves
        // bounds.
        this.trigger = null;
        if (this.active) {
            this.active = false;
            this.first.addAction(BulletActions.exit.fadeOutAndRemove(this.first));
            this.second.addAction(BulletActions.exit.fadeOutAndRemove(this.second));
        }
    }

}
