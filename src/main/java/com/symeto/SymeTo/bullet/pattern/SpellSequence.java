/*
 * Scripts a boss stage's sequence on the stage's action queue. emitBurst zooms and, given a track,
 * fades it through a pooled MusicFade before a 300-frame wait. runSequence pulses a striker's
 * opacity, resets and tints the stage, spawns the spell card with its shadow and indicator, and
 * hands BossEntrance to showLoading. chargeUp dims and undims the stage, and finish follows it
 * with the scene finish. start and startWith simply forward to emitBurst and runSequence.
 */
package com.symeto.SymeTo.bullet.pattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.actions.ActionFactory2;
import com.symeto.SymeTo.level.bullet.factory.BeamFactory;
import com.symeto.SymeTo.bullet.factory.FactoryRegistry;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spellcard2.SpellCardAttack;
import com.symeto.bullet2.BossIndicator;
import com.symeto.bullet2.ShadowFollower;

public final class SpellSequence {

    public GameScreen game;

    ActionFactory2 factory;

    public FactoryRegistry actions;

    public SpellSequence(GameScreen game, ActionFactory2 factory, FactoryRegistry actions) {
        this.game = game;
        this.factory = factory;
        this.actions = actions;
    }

    public final void emitBurst(GameStage stage, MusicVolume track) {
        stage.addAction(actions.shockFactory.zoom(stage, 3.0F, 100, Interpolation.e));
        // A null track skips only the fade; the zoom and the 300-frame wait are queued either way.
        if (track != null) {
            // take a pooled fade action and fill it in
            BeamFactory beams = actions.beamFactory;
            GameScreen screen = game;
            Interpolation.j interpolation = Interpolation.d;
            // mixer, game, track, duration, interpolation and stage are all overwritten before the
            // fade is queued, so values from an earlier use of the pooled object do not carry over
            // for these fields.
            BeamFactory.MusicFade fade = beams.fadePool.obtain();
            fade.mixer = beams.mixer;
            fade.game = screen;
            fade.track = track;
            fade.duration = 240;
            fade.interpolation = interpolation;
            fade.stage = stage;
            stage.addAction(fade);
        }
        stage.waitFrames(300);
    }

    public final void chargeUp(GameStage stage) {
        stage.waitFrames(30);
        // waitForClear sits between the two waits, so dim is queued after both the 30 frames and
        // the clear; undim follows 250 frames after dim.
        stage.waitForClear();
        stage.addAction(actions.shockFactory.dim(stage));
        stage.waitFrames(250);
        stage.addAction(actions.shockFactory.undim(stage));
    }

    /** The boss stages' names for the steps, in the order they run: emitBurst, runSequence, chargeUp. */
    public final void start(GameStage stage, MusicVolume track) {
        emitBurst(stage, track);
    }

    public final void startWith(GameStage stage, SpellCardAttack spell, MusicVolume track) {
        runSequence(stage, spell, track);
    }

    /** The closing step, as StageScript.end queues it: chargeUp, then the stage's finish (its win). */
    public final void finish(GameStage stage) {
        chargeUp(stage);
        stage.addAction(stage.actions.scene.finish(stage));
    }

    public final void runSequence(GameStage stage, SpellCardAttack spell, MusicVolume track) {
        int count = 4;
        Bullet striker = new Bullet(game, stage);
        striker.setSprite(game.loader.sprites.striker.body);
        striker.setColor(Color.A);
        striker.setOpacity(0);
        // Offset 100 past both bounds; for example, right 800 and top 600 place the striker at
        // 900, 700.
        striker.placeAt(stage.bounds.right + 100f,
                stage.bounds.top + 100f);
        striker.setVelocity(0, 0);
        striker.renderMode = GameConstants.strikerMode;
        striker.prepare();
        striker.beginSequence();

        // Each of the 4 passes fades the striker to 0.3 over 15 with the strike cue, then back to
        // 0 over 55. That is 70 delay frames per pass and 280 in all; since opacity starts at 0,
        // the first fade goes from 0 to 0.3.
        for (int i = 0; i < count; i++) {
            striker.addAction(actions.trailFactory.fadeTo((TransformActor) striker,
                    0.3F, 15, (Interpolation) Interpolation.d));
            striker.addAction(actions.beamFactory.playCue(stage,
                    game.loader.audio.cues.strike));
            striker.delayFrames(15);
            striker.addAction(actions.trailFactory.fadeTo((TransformActor) striker,
                    0.0F, 55, (Interpolation) Interpolation.d));
            striker.delayFrames(55);
        }
        striker.addAction(actions.glowFactory.run(striker));
        striker.endSequence();
        striker.activate();

        stage.waitForClear();
        stage.waitFrames(100);

        stage.addAction(actions.shockFactory.reset(stage));
        stage.addAction(actions.beamFactory.fadeOut(
                game, Interpolation.d, stage));
        // BossColorMatch is queued just before the tint toward slateDeep, so it reads
        // stage.backgroundColor before that tint action runs.
        stage.addAction(actions.shockFactory.call(new BossColorMatch(this, stage, spell)));
        stage.addAction(actions.shockFactory.tint(stage, Colors.BlueGrays.slateDeep, Interpolation.a));

        boolean isDarkMode = GameConstants.darkMode;
        stage.addAction(actions.shockFactory.restore(stage));

        stage.addAction(actions.glowFactory.spawn(striker));
        stage.waitFrames(240);

        // The spell card, its ShadowFollower and its BossIndicator are spawned together 240 frames
        // after the striker spawn, and 120 frames pass before focus.
        stage.addAction(actions.glowFactory.spawn(spell));
        stage.addAction(actions.glowFactory.spawn(
                new ShadowFollower(game, stage, spell)));
        stage.addAction(actions.glowFactory.spawn(
                new BossIndicator(game, stage, spell)));

        stage.waitFrames(120);

        stage.addAction(actions.shockFactory.focus(stage, spell));

        spell.showLoading(new BossEntrance(this, stage, track));
    }
}
