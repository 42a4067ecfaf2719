package com.symeto.SymeTo.actions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.l.style.TextStyle;

/**
 * Stage effects under the content's names (stage, background): the shakes, tracking and colour
 * tweens of the stage factory (ActionFactory3).
 */
public final class StageEffects {
    final ActionFactory2 actions;

    StageEffects(ActionFactory2 actions) {
        this.actions = actions;
    }

    /** The stage follows target for frames; without a target it only waits those frames. */
    public final TextStyle track(GameStage stage, Bullet2 target, int frames) {
        return target == null ? actions.motionFactory.shake(stage, 0f, frames) : actions.motionFactory.spawnPause(stage, target, frames);
    }

    public final TextStyle shake(GameStage stage, float amplitude, int frames) {
        return actions.motionFactory.shake(stage, amplitude, frames);
    }

    public final TextStyle tintTo(GameStage stage, Color color, int frames, Interpolation path) {
        return actions.motionFactory.spawnColorFade(stage, color, frames, path);
    }

    /** Brightens the stage's tint up to level (1: full colour) over frames. */
    public final TextStyle fadeIn(GameStage stage, float level, int frames, Interpolation path) {
        return tintTo(stage, new Color(level, level, level, 1f), frames, path);
    }

    /** Darkens the stage's tint by level (1: to black) over frames. */
    public final TextStyle fadeOut(GameStage stage, float level, int frames, Interpolation path) {
        return tintTo(stage, new Color(1f - level, 1f - level, 1f - level, 1f), frames, path);
    }

    /** A boss's backdrop: the stage takes the boss colour over 30 frames. */
    public final void show(Bullet2 boss, GameStage stage, Vector2 at, Color color) {
        stage.addAction(tintTo(stage, color, 30, Interpolation.a));
    }

    /** Puts the boss's stage tint back to white over 30 frames. */
    public final void reset(Bullet2 boss) {
        boss.stage.addAction(tintTo(boss.stage, Color.a, 30, Interpolation.a));
    }

    // ---- More content names (stageEffects, group, pulses, sfx, soundCues, waveFactory, card, camera) ----

    /** A stage message pulse: x, y, lines, scale, frames and colour (play, pulse). */
    public final TextStyle pulse(GameStage stage, float x, int y, int lines, float scale, int frames, Color color) {
        return actions.motionFactory.flash(stage, x, y, lines, scale, frames, color);
    }

    public final TextStyle play(GameStage stage, float x, int y, int lines, float scale, int frames, Color color) {
        return pulse(stage, x, y, lines, scale, frames, color);
    }

    /** A fading screen shake (stageEffects.create). */
    public final TextStyle create(GameStage stage, float amplitude, int frames) {
        return actions.motionFactory.shake(stage, amplitude, frames);
    }

    /** Plays the sound on the stage (sfx, soundCues, waveFactory). */
    public final TextStyle play(GameStage stage, com.symeto.SymeTo.Utils.SoundPlayer sound) { return actions.waitFactory.play(stage, sound); }

    public final TextStyle playAt(GameStage stage, com.symeto.SymeTo.Utils.SoundPlayer sound) { return actions.waitFactory.play(stage, sound); }

    /** A spell card opens: the stage raises its spell banner (card.open). */
    public final TextStyle open(final GameStage stage) {
        return actions.motionFactory.run(() -> stage.showSpellBanner());
    }

    /** The stage takes the card's theme colour over 60 frames (card.changeTheme). */
    public final TextStyle changeTheme(GameStage stage, Color color, Interpolation path) {
        return tintTo(stage, color, 60, path);
    }

    /** The card's camera glides in: a 60-frame eased sway of nothing, so the script waits it out (camera.pan). */
    public final TextStyle pan(com.symeto.GameScreen game, Interpolation path, GameStage stage) {
        return actions.motionFactory.spawnShake(stage, 0f, 60);
    }

    /** A spell card closes: the stage's tint goes back to white (card.close). */
    public final TextStyle close(GameStage stage, Bullet2 boss) {
        return tintTo(stage, Color.a, 60, Interpolation.a);
    }

    /** The stage's scroll speed eases to speed over frames (stage.scroll); finish ends the stage. */
    public final TextStyle scroll(GameStage stage, float speed, int frames, Interpolation path) { return actions.motionFactory.scroll(stage, speed, frames, path); }

    public final TextStyle finish(GameStage stage) { return actions.motionFactory.finish(stage); }

    /** The stage's intro: the boss's character info is shown (stage.intro(this)). */
    public final TextStyle intro(final GameStage stage) { return actions.motionFactory.run(() -> stage.showBanner()); }

    /**
     * A sweep laser at (x, y) (boss.fx.burstEffects.spawnAt(boss, stage, x, y, 60, blast, config,
     * params) in the boss patterns' sweeps), as lasers.create; the patterns read reset, the boss's
     * stage tint put back, on the same object.
     */
    public final com.symeto.effects.SweepEffect spawnAt(Bullet2 boss, GameStage stage, float x, float y, int layer,
            com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BlastParams blast,
            com.symeto.effects.SweepEffect.Config config, com.symeto.effects.SweepEffect.Params params) {
        return actions.lasers.create(boss, stage, x, y, layer, blast, config, params);
    }
}
