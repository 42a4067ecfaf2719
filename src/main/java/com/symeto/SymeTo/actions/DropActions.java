package com.symeto.SymeTo.actions;

import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.l.style.CircleStyle;
import com.symeto.SymeTo.l.style.TextStyle;

/**
 * The end of a spell or an enemy under the content's names (bonus, items, rewards, scoreEffects,
 * dissolve, lasers, finish, explosions, blasts, debris, particles, hitBuilder, sinkBuilder,
 * flashBuilder): the stage shakes, the other patterns' bullets are cleared, effects go on the
 * spawner and sounds play, each one of the pooled actions of the sub-factories.
 */
public final class DropActions {
    final ActionFactory2 actions;

    DropActions(ActionFactory2 actions) {
        this.actions = actions;
    }

    /** The stage shakes by amplitude over frames, fading (create(stage, 10f, 10) as camera.shake). */
    public final TextStyle create(GameStage stage, float amplitude, int frames) {
        return actions.motionFactory.shake(stage, amplitude, frames);
    }

    public final TextStyle buildAndReset(GameStage stage, float amplitude, int frames) { return create(stage, amplitude, frames); }

    public final TextStyle build(GameStage stage, float amplitude, int frames) { return create(stage, amplitude, frames); }

    /** A defeated pattern: every other pattern's bullets are cleared, once (finish, explosions, blasts, debris). */
    public final TextStyle create(PatternEnemy pattern) {
        return actions.motionFactory.spawnClear(pattern.stage, pattern, 1);
    }

    public final TextStyle explode(PatternEnemy pattern) { return create(pattern); }

    public final TextStyle burst(PatternEnemy pattern) { return create(pattern); }

    /** Puts the bullet (a spark, a laser) on its stage's spawner. */
    public final CircleStyle release(Bullet2 bullet) { return actions.trailFactory.release(bullet); }

    public final CircleStyle spawn(Bullet2 bullet) { return actions.trailFactory.spawn(bullet); }

    /** Plays the effect's sound on the stage (hitBuilder, sinkBuilder). */
    public final TextStyle build(GameStage stage, SoundPlayer sound) { return actions.waitFactory.play(stage, sound); }
}
