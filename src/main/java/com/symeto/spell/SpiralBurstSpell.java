/*
 * Builds a boss whose loop runs a charge-up and then hands control to one SpiralBurstWave. The
 * wave sends out emitters, and each emitter triggers listener g. When the emitter is inside the
 * play area, g drops a ring there. After 60 frames each ring calls listener f once, and f fires
 * one bullet at a random angle from the ring's position. The chain therefore runs boss, wave,
 * emitter, g, ring, f, bullet, with params b shared by every bullet and ringConfig shared by every
 * ring.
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
 * Spell: SpiralBurstSpell — after a charge-up the boss releases emitters aimed at the
 * player; each emitter drops rings that in turn release bullets at random angles.
 */
final class SpiralBurstSpell extends PatternEnemy {

    private int spriteId;

    /**
     * Creates the spell with references to the game's core objects.
     */
    SpiralBurstSpell(GameScreen game, GameStage stage) {
        super(game, stage);
    }

    /**
     * Sets up the boss and its attack sequence.
     */
    final void build(final ColorScheme c) {

        setSpawnTable(com.symeto.spell.shot.SpawnTables.spiralBurst);

        final Circle bossPattern = game.gameStateLoader.clock.create(this);
        bossPattern.radius = 15f;

        pattern = bossPattern;
        clearPattern();
        setAnimation(res.sprites.boss.small);
        setSpeed(3.0f);
        offsetY = 20f;

        layer = spriteId = GameConstants.BOSS_SPRITE;
        homing = true;

        resetRotation();
        disableDrops();

        setColorRgba(Anchor.CENTER, Interpolation.f);

        endSetup();

        // Bullet released by each ring at a random angle.
        final AimedShot.AimedParams b = new AimedShot.AimedParams();
        // The bullet base speed is 7 on the last difficulty setting and 8 on all others.
        b.speed = stage.byDifficulty(8, 8, 8, 8, 7);
        b.color = c.glow;
        b.layer = GameConstants.BULLET_LAYER;

        final RingEffect.Options ringConfig = new RingEffect.Options();
        ringConfig.size = 10f;
        ringConfig.tint = c.glow;
        ringConfig.lifetime = GameConstants.RING_LIFETIME;
        ringConfig.count = 0;
        ringConfig.angle = 0f;
        ringConfig.fadeIn = false;

        // triggerCount reaches the wave as volleysN, which is the repeat count given to each
        // emitter's trigger of g: 5 on the first setting, falling to 2.
        final int triggerCount = stage.byDifficulty(5, 3, 3, 2, 2);

        final SpiralBurstSpell self = this;

        final EmitterListener f = new EmitterListener() {
            @Override
            public void onEmit(Bullet2 r) {
                float ang = self.game.random.range(0.0f, 360.0f);
                // On LUNATIC each bullet draws its own third ramp value between 1.0 and 1.5; on
                // other settings every bullet uses 2.0.
                float s = self.stage.is(GameStage.Difficulty.LUNATIC) ? self.game.random.range(1.0f, 1.5f) : 2.0f;
                AimedShot bullet = self.game.bulletFactory.forStage(self.game, self.stage).create(b);

                bullet.moveTo(r.position);
                bullet.setAngle(ang);

                // The ramp starts at 0.0 and moves to s over 100 with Interpolation.a, so each
                // bullet sets off from a standstill.
                bullet.addBehavior(self.behaviors.speed.ramp(bullet, 0.0f, s, Transition.DIRECT, 100, Interpolation.a));

                spawn(self.game.visuals.effectFactory.spark.spawn(self.game, self.stage, r, com.badlogic.gdx.graphics.Color.a, self.game.assets.audio.sfx.shot));
                spawn(bullet);
            }
        };

        // Each emitter drops a ring while it is inside the play area.
        final EmitterListener g = new EmitterListener() {
            @Override
            public void onEmit(Bullet2 r) {
                // When an emitter triggers outside the playfield, nothing happens: no ring, no
                // later bullet and no laser flash.
                if (!self.stage.playfield.bounds.contains(r.position)) {
                    return;
                }
                RingEffect ring2 = self.game.ringFactory.forStage(self.game, self.stage).create(ringConfig);

                ring2.moveTo(r.position);
                // The ring's sequence waits 60 frames, fires f once, waits 1 frame, then stops the
                // ring's motion, so f always fires before the stop.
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

        // volleys is the number of emitters per wave: 1, or 3 on the last setting, where they sit
        // 120 degrees apart.
        final int volleys = stage.byDifficulty(1, 1, 1, 1, 3);

        // The argument order matches the SpiralBurstWave constructor: g becomes the wave's f, and
        // triggerCount becomes its volleysN.
        final Task mainWave = new SpiralBurstWave(this, volleys, g, triggerCount, c);

        // This Runnable is the last argument to the charge preset and queues a single wave
        // trigger.
        final Runnable onFire = new Runnable() {
            public void run() {
                self.addAction(self.actions.triggers.run(mainWave));
            }
        };

        setAngle(270f);
        beginSequence();
        beginLoop();
        presets.charge.create(this, stage, true,
            2, Transition.DELAYED, true,
            game.assets.textures.glow, c, game.assets.audio.sfx.charge, onFire
        ).run();
        endLoopRepeat();
        endSequence();
        endLoop();
        setPosition(c.glow, 200f);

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
