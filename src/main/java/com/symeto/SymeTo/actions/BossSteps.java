package com.symeto.SymeTo.actions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TintedActor;
import com.symeto.SymeTo.debug.GameStage;

/**
 * A boss's script steps (boss, aura ...). The boss steps are Runnables for a DeferredCalls queue:
 * each one, when run, queues its actions and waits on the boss. The aura shows a glow colour on
 * the boss.
 */
public final class BossSteps {
    final ActionFactory2 actions;

    BossSteps(ActionFactory2 actions) {
        this.actions = actions;
    }

    /** Moves the boss to point over duration frames, easing out, and waits pause frames after arriving. */
    public final Runnable moveTo(final Bullet2 boss, final Vector2 point, final float duration, final float pause) {
        return () -> {
            boss.addAction(actions.sceneFactory.createMoveTo(boss, point, (int) duration, Interpolation.f));
            boss.waitFrames((int) duration + (int) pause);
        };
    }

    /** Moves the boss to point over 60 frames; awaitArrival then waits those frames out. */
    public final Runnable wanderTo(final Bullet2 boss, final Vector2 point) {
        return () -> boss.addAction(actions.sceneFactory.createMoveTo(boss, point, 60, Interpolation.f));
    }

    public final Runnable awaitArrival(final Bullet2 boss) {
        return () -> boss.waitFrames(60);
    }

    /** Flashes the boss in color over frames while it charges, and waits the charge out. */
    public final Runnable charge(final TintedActor boss, GameStage stage, final Color color, final int frames) {
        return () -> {
            boss.addAction(actions.sceneFactory.createFlash(boss, color, Interpolation.a, frames, 1));
            boss.waitFrames(frames);
        };
    }

    /**
     * A cast: the sound plays, the boss flashes in the scheme's glow colour for 30 frames, then
     * the attack runs (none when null). mirrored, count, direction, loop and the animation are
     * the attack's own settings, which the attack Runnable already carries.
     */
    public final Runnable cast(final TintedActor boss, GameStage stage, boolean mirrored, int count, com.symeto.SymeTo.Utils.Rotation direction,
            boolean loop, final com.symeto.SymeTo.Utils.SoundPlayer sound, final com.symeto.SymeTo.anchors.ColorScheme colors,
            com.symeto.SymeTo.sound.SpritePool animation, final Runnable attack) {
        return () -> {
            if (sound != null) sound.play();
            boss.addAction(actions.sceneFactory.createFlash(boss, colors.glow, Interpolation.a, 30, 1));
            boss.waitFrames(30);
            if (attack != null) attack.run();
        };
    }

    /** cast with the animation given first and the sound last (spellCircle). */
    public final Runnable cast(TintedActor boss, GameStage stage, boolean mirrored, int count, com.symeto.SymeTo.Utils.Rotation direction,
            boolean loop, com.symeto.SymeTo.sound.SpritePool animation, com.symeto.SymeTo.anchors.ColorScheme colors,
            com.symeto.SymeTo.Utils.SoundPlayer sound, Runnable attack) {
        return cast(boss, stage, mirrored, count, direction, loop, sound, colors, animation, attack);
    }

    /** casts.charge: a cast, arguments in spellCircle's order. */
    public final Runnable charge(TintedActor boss, GameStage stage, boolean mirrored, int count, com.symeto.SymeTo.Utils.Rotation direction,
            boolean loop, com.symeto.SymeTo.sound.SpritePool animation, com.symeto.SymeTo.anchors.ColorScheme colors,
            com.symeto.SymeTo.Utils.SoundPlayer sound, Runnable attack) {
        return cast(boss, stage, mirrored, count, direction, loop, sound, colors, animation, attack);
    }

    /** Moves the boss to a random point of the region over duration frames and waits there. */
    public final Runnable roam(final Bullet2 boss, final com.symeto.SymeTo.geometry.PointGenerator region, final float duration) {
        return () -> {
            boss.addAction(actions.sceneFactory.createMoveTo(boss, region.generate(actions.sceneFactory.random, true), (int) duration, Interpolation.f));
            boss.waitFrames((int) duration);
        };
    }

    /** A silent cast whose charge shows the aura animation (charge.channel). */
    public final Runnable channel(TintedActor boss, GameStage stage, boolean mirrored, int count, com.symeto.SymeTo.Utils.Rotation direction,
            boolean loop, com.symeto.SymeTo.sound.SpritePool aura, com.symeto.SymeTo.anchors.ColorScheme colors,
            com.symeto.SymeTo.sound.SpritePool animation, Runnable attack) {
        return cast(boss, stage, mirrored, count, direction, loop, (com.symeto.SymeTo.Utils.SoundPlayer) null, colors, animation, attack);
    }

    // The boss scripts' names for the steps above and a few more (Scripts.spell, Effects.intro).
    public final Runnable chargeThen(TintedActor boss, GameStage stage, boolean mirrored, int count, com.symeto.SymeTo.Utils.Rotation direction,
            boolean loop, com.symeto.SymeTo.Utils.SoundPlayer sound, com.symeto.SymeTo.anchors.ColorScheme colors,
            com.symeto.SymeTo.sound.SpritePool animation, Runnable attack) {
        return cast(boss, stage, mirrored, count, direction, loop, sound, colors, animation, attack);
    }

    /** The boss spins for 30 frames, then runs the loop (none when null). */
    public final Runnable spinThen(final Bullet2 boss, boolean mirrored, int count, com.symeto.SymeTo.Utils.Rotation direction, boolean loop, final Runnable then) {
        return () -> {
            boss.addAction(actions.sceneFactory.createSpin(boss, mirrored ? -12f : 12f, 30));
            boss.waitFrames(30);
            if (then != null) then.run();
        };
    }

    /** The boss moves times times to a random point of the region, 60 frames each, then runs then. */
    public final Runnable wanderThen(final Bullet2 boss, GameStage stage, final com.symeto.SymeTo.geometry.PointGenerator region, final int times, final Runnable then) {
        return () -> {
            for (int i = 0; i < times; i++) {
                boss.addAction(actions.sceneFactory.createMoveTo(boss, region.generate(actions.sceneFactory.random, true), 60, Interpolation.f));
                boss.waitFrames(60);
            }
            if (then != null) then.run();
        };
    }

    public final Runnable moveTo(final Bullet2 boss, GameStage stage, final Vector2 point) {
        return () -> {
            boss.addAction(actions.sceneFactory.createMoveTo(boss, point, 60, Interpolation.f));
            boss.waitFrames(60);
        };
    }

    public final Runnable moveToPoint(final Bullet2 boss, final float x, final float y, final int frames, final Interpolation path) {
        return () -> {
            boss.addAction(actions.sceneFactory.createMoveTo(boss, new Vector2(x, y), frames, path));
            boss.waitFrames(frames);
        };
    }

    /** Moves to point at speed units per frame. */
    public final Runnable glideTo(final Bullet2 boss, final Vector2 point, final float speed, final Interpolation path) {
        return () -> {
            float dx = point.a - boss.position.a, dy = point.b - boss.position.b;
            int frames = Math.max(1, (int) (Math.sqrt(dx * dx + dy * dy) / speed));
            boss.addAction(actions.sceneFactory.createMoveTo(boss, point, frames, path));
            boss.waitFrames(frames);
        };
    }

    /** Flashes the boss in color for 30 frames; to is the tint it keeps afterwards. */
    public final Runnable flash(final TintedActor boss, GameStage stage, final Color color, final Color to) {
        return () -> {
            boss.addAction(actions.sceneFactory.createFlash(boss, color, Interpolation.a, 30, 1));
            boss.waitFrames(30);
            boss.addAction(actions.spriteActionFactory.newColorFadeAction(boss, to, 1, Interpolation.a));
        };
    }

    /** The boss speeds away along its course until the stage culls it. */
    public final Runnable leave(final Bullet2 boss, com.symeto.SymeTo.direction.Direction direction) {
        return () -> boss.addAction(actions.sceneFactory.createLeave(boss));
    }

    public final void play(TintedActor boss, GameStage stage, Color color) { show(boss, stage, color); }

    public final void aura(TintedActor boss, GameStage stage, Color color) { show(boss, stage, color); }

    /** The boss fades in over 30 frames. */
    public final void appear(TintedActor boss) { boss.addAction(actions.sceneFactory.createAlphaTo(boss, 1f, 30, Interpolation.a)); }

    /** A charge step: the boss flashes in color over frames (charge.gather). */
    public final Runnable gather(TintedActor boss, GameStage stage, Color color, int frames) { return charge(boss, stage, color, frames); }

    public final Runnable chargeAndRun(Bullet2 boss, boolean mirrored, int count, com.symeto.SymeTo.Utils.Rotation direction, boolean loop, Runnable then) {
        return spinThen(boss, mirrored, count, direction, loop, then);
    }

    /** The boss's scale wobbles by amplitude at speed. */
    public final void wobble(TintedActor boss, float amplitude, float speed, int count, Interpolation path) {
        boss.addAction(actions.spriteActionFactory.newWobbleAction(boss, amplitude, speed));
    }

    public final void playAt(Bullet2 boss, GameStage stage, Vector2 point, Color color) { showAt(boss, stage, point, color); }

    /** Tints the boss to its aura colour over 20 frames. */
    public final void show(TintedActor boss, GameStage stage, Color color) {
        boss.addAction(actions.spriteActionFactory.newColorFadeAction(boss, color, 20, Interpolation.a));
    }

    /** Moves the boss to point over 20 frames while its aura shows. */
    public final void showAt(Bullet2 boss, GameStage stage, Vector2 point, Color color) {
        boss.addAction(actions.sceneFactory.createMoveTo(boss, point, 20, Interpolation.f));
        show((TintedActor) boss, stage, color);
    }

    /** Takes the aura colour off (back to white) over 20 frames. */
    public final void hide(TintedActor boss) {
        boss.addAction(actions.spriteActionFactory.newColorFadeAction(boss, Color.a, 20, Interpolation.a));
    }
}
