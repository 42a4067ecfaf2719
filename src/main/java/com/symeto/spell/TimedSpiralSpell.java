/*
 * Builds a boss whose loop runs a charge-up and then queues volleys calls of one TimedSpiralWave,
 * 10 frames apart. Each call sends out a ring of emitters, and each emitter triggers listener g.
 * When the emitter is inside the play area, g drops a ring there. After 60 frames each ring calls
 * listener f once, which fires a bullet at a random angle from the ring's position. Params b and
 * ringConfig are shared by every bullet and ring, and the single wave object keeps its angle
 * between calls.
 */
package com.symeto.spell;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.Anchor;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Transition;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.enemy.task.EmitterListener;
import com.symeto.SymeTo.action.task.Task;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.RingEffect;

/**
 * Spell: Timed Spiral Burst — after a charge-up the boss releases volleys of emitters.
 * It aims at the player at the start of each cycle of volleys and turns the ring
 * by a fixed step after every volley.
 */
final class TimedSpiralSpell extends PatternEnemy {

    private int spriteId;

    /**
     * Creates the spell with references to the game's core objects.
     */
    TimedSpiralSpell(GameScreen game, GameStage stage) {
        super(game, stage);
    }

    /**
     * Sets up the boss and its attack sequence.
     */
    final void build(final ColorScheme c) {

        setSpawnTable(com.symeto.spell.shot.SpawnTables.timedSpiral);

        final Circle bossPattern = game.gameStateLoader.clock.create(this);
        bossPattern.radius = 15f;

        pattern = bossPattern;
        clearPattern();
        setAnimation(res.sprites.boss.large);
        setSpeed(3.9f);
        offsetY = 20f;

        layer = spriteId = GameConstants.BOSS_SPRITE;
        homing = true;

        resetRotation();

        setTint(c.glow);

        setColorRgba(Anchor.CENTER, Interpolation.f);

        endSetup();

        // Bullet released by each ring at a random angle.
        final AimedShot.AimedParams b = new AimedShot.AimedParams();
        // All bullets start from speed 8, and f ramps each one from 0.0 to a fixed 2.0, with no
        // per-difficulty change.
        b.speed = 8.0f;
        b.color = c.glow;
        b.layer = GameConstants.BULLET_LAYER;

        final TimedSpiralSpell self = this;

        final EmitterListener f = new EmitterListener() {
            @Override
            public void onEmit(Bullet2 r) {
                // A fresh random angle in the range 0 to 360 is drawn for each bullet, independent
                // of the emitter's direction.
                float ang = self.game.random.range(0.0f, 360.0f);

                AimedShot bullet = self.game.bulletFactory.forStage(self.game, self.stage).create(b);
                bullet.moveTo(r.position);
                bullet.setAngle(ang);

                bullet.addBehavior(self.behaviors.speed.ramp(bullet, 0.0f, 2.0f, Transition.DIRECT, 100, Interpolation.a));

                spawn(self.game.visuals.effectFactory.spark.spawn(self.game, self.stage, r, com.badlogic.gdx.graphics.Color.a, self.game.assets.audio.sfx.shot));
                spawn(bullet);
            }
        };

        final RingEffect.Options ringConfig = new RingEffect.Options();
        ringConfig.size = 10f;
        ringConfig.tint = c.glow;
        ringConfig.lifetime = GameConstants.RING_LIFETIME;
        ringConfig.count = 0;
        ringConfig.angle = 0f;
        ringConfig.fadeIn = false;

        // Each emitter drops a ring while it is inside the play area.
        final EmitterListener g = new EmitterListener() {
            @Override
            public void onEmit(Bullet2 r) {
                // An emitter outside the playfield drops no ring, so it produces no later bullet
                // and no laser flash.
                if (!self.stage.playfield.bounds.contains(r.position)) {
                    return;
                }
                RingEffect ring2 = self.game.ringFactory.forStage(self.game, self.stage).create(ringConfig);

                ring2.moveTo(r.position);
                // The ring waits 60 frames, fires f once, waits 1 frame, then stops its motion.
                ring2.beginSequence();
                ring2.waitFrames(60);

                ring2.addAction(self.actions.triggers.once(ring2, f));
                ring2.waitFrames(1);
                ring2.addAction(self.actions.motion.stop(ring2));
                ring2.endSequence();

                spawn(self.game.visuals.effectFactory.flash.spawn(self.game, self.stage, r, c.glow, self.game.assets.audio.sfx.laser));
                spawn(ring2);
            }
        };

        // Number of emitters per volley, by difficulty.
        final int waves = stage.byDifficulty(3, 7, 7, 9, 13);
        // Number of volleys per charge; the boss aims at the player once per this many volleys.
        final int volleys = stage.byDifficulty(1, 2, 3, 4, 4);
        // After each volley the wave turns its angle back by spinRate, for example by 10 degrees
        // on the middle settings.
        final float spinRate = stage.byDifficulty(15, 10, 10, 5, 5);

        // The argument order matches the TimedSpiralWave constructor: volleys becomes its count,
        // which sizes its Cycler, and waves becomes its emitters per call.
        final Task mainWave = new TimedSpiralWave(this, volleys, waves, g, c, spinRate);

        // This adds volleys trigger and wait pairs, so 4 volleys wait 40 frames in total per
        // charge.
        final Runnable onFire = new Runnable() {
            public void run() {
                int v = 0;
                while (v < volleys) {
                    self.addAction(self.actions.triggers.run(mainWave));
                    self.waitFrames(10);
                    ++v;
                }
            }
        };

        setAngle(270f);
        beginSequence();
        beginLoop();
        // onFire is the last argument to the charge preset, and the preset is created and run
        // between beginLoop and endLoopRepeat.
        presets.charge.create(this, stage, true,
            2, Transition.DELAYED, true,
            game.assets.textures.glow, c, game.assets.audio.sfx.charge, onFire
        ).run();
        endLoopRepeat();
        endSequence();
        endLoop();
        setPosition(c.glow, 200f);
        setPosition(c.glow, 300f);

        setDeathSound(res.sounds.defeat);
        setOpacity(stage.opacity);

        addDefeatListener(new EnemyBase.Callback() {
            @Override
            public void onDefeat(EnemyBase _a) {
                self.stage.freezeFrames = 2;
                self.unregisterStage(false);
                self.game.assets.audio.sfx.bossDefeat.play(self.stage.volume);
                self.stage.add(self.behaviors.shake.create(self.stage, 10f, 10));
                self.stage.add(self.behaviors.removal.create(self));
            }
        });
    }
}
