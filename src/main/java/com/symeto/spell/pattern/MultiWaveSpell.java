/*
 * Builds a boss that starts with a spinning, unhittable startup phase and then queues three timed
 * blocks: a fan burst, optional side spinners and a final large burst. Four settings read in the
 * constructor size every phase. Anonymous ActionGroup subclasses capture those settings and three
 * shot presets, so each populate builds bullets from values fixed at construction. The startup
 * routine turns several boss flags off while it spins and turns the same flags back on at its end.
 * A finish listener tears the boss down once it is done.
 */
package com.symeto.spell.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.Curves;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.PositionOffsets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.entity.group.ActionGroup;
import com.symeto.SymeTo.entity.wave.Wave;
import com.symeto.SymeTo.mode.StartupRoutine;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.basic.Shot;

/**
 * Multi-Wave Spell
 * Spinning startup with optional ring bursts, followed by a fan burst,
 * optional spinners and a final burst.
 */
public final class MultiWaveSpell extends PlayerShip {

    public MultiWaveSpell(final GameScreen game, final GameStage stage,
                         final CharacterDef character, final boolean attackInvincible) {
        super(game, stage, character, attackInvincible);

        setLives(1);
        applyStats(character);
        clearTransitions();
        disposeCurrentScreen();
        applyAppearance(character);
        applyHitbox(character);
        applyAudio(character);
        setScale(3.0f);
        bodyRadius = 20.0f;

        layer = GameConstants.layerBoss;
        applyAura(Colors.primary, character);

        // Settings by index: 0 sets the startup length, speed and turns; 1 sets the spinner count
        // and the final-burst size; 2 turns the ring bursts on or off; 3 sets the fan-burst size
        // and spread.
        final int level = intSetting(0);
        final int spinnerCount = intSetting(1);
        final boolean withRings = boolSetting(2);
        final int burstLevel = intSetting(3);

        // Length of the spinning startup phase
        final int phaseLength = level * 10 + 50;

        applyBackground(character);

        // The duration is five ticks longer than the startup phase; level 2 gives a phase of
        // 2*10+50 = 70 ticks and a duration of 75.
        setDuration(phaseLength + 5);

        // Named reference to the boss, so the anonymous groups, the startup routine and the
        // listener below reach the boss and not their own this.
        final MultiWaveSpell self = this;

        // Five ring bursts fanned out around the boss
        final ActionGroup ringBursts = new ActionGroup() {
            @Override
            public void populate() {
                // Five bursts are spaced by spreadPosition with 40 as the spread argument and the
                // same 90 argument the other bursts use. Each takes the boss position at the
                // moment populate runs.
                for (int i = 0; i < 5; i++) {
                    RingBurst burst = new RingBurst(game, stage, character, self);
                    burst.setAngle(GameUtils.spreadPosition(5, i, 40.0f, 90.0f, true, Interpolation.a));
                    burst.setPosition(self.position);
                    add(burst);
                }
            }
        };

        // Spin-up speed target: level 2 gives (int)(2*1.7*10+85) = 119, level 0 gives 85, and the
        // cast drops any fraction. With level 2, turns is 6, so rotate is asked for 2160 degrees
        // over the phase.
        final int speed = (int) (level * 1.7f * 10.0f + 85.0f);
        final int turns = level + 4;

        // Mode startup
        setStartup(new StartupRoutine() {
            @Override
            public void start() {
                game.assets.audio.sfx.spellStart.play(stage.sfxVolume);

                // The wave is created when startup runs, not at construction, so it is placed at
                // the boss position of that moment.
                Wave wave = game.spawners.waves.defaultWave.create(game, stage);
                wave.setPosition(self.position);

                self.stopActions();
                self.beginSequence();

                // Ring bursts are queued only when setting 2 is true; otherwise the sequence opens
                // with the wave spawn.
                if (withRings) {
                    self.addAction(self.actions.spawner.spawnGroup(ringBursts));
                }
                self.addAction(self.actions.spawner.spawn(wave));
                self.addAction(self.actions.control.flash(self, com.badlogic.gdx.graphics.Color.o, Interpolation.d, 20, 2));
                // While spinning, the boss stops homing, pauses its timer, becomes unhittable,
                // moves to the hidden boss layer and hides its info. Each of these is undone once
                // the phase ends.
                self.addAction(self.actions.behavior.setHoming(self, false));
                self.addAction(self.actions.control.pauseTimer(self));
                self.addAction(self.actions.visibility.setHittable(self, false));
                self.addAction(self.actions.movement.setLayer(self, GameConstants.layerBossHidden));
                self.addAction(self.actions.control.hideInfo(self));

                // Wobble, speed change and rotation all take phaseLength as their length. The wait
                // of phaseLength - 1 plus the one-tick wait after stopWobble puts the restore
                // steps phaseLength ticks after these start.
                self.addAction(self.actions.behavior.startWobble(self, 5, phaseLength));
                self.addAction(self.actions.control.changeSpeed(self, speed, phaseLength));
                self.addAction(self.actions.control.rotate(self, turns * 360, phaseLength, Interpolation.a));
                self.waitTicks(phaseLength - 1);

                // Wobble is stopped one tick before the restore steps, so it has ended before
                // homing and hittability come back.
                self.addAction(self.actions.behavior.stopWobble(self));
                self.waitTicks(1);
                self.addAction(self.actions.behavior.setHoming(self, true));
                self.addAction(self.actions.movement.setLayer(self, GameConstants.layerBoss));
                self.addAction(self.actions.visibility.setHittable(self, true));
                self.addAction(self.actions.control.resumeTimer(self));
                self.addAction(self.actions.control.showInfo(self));
                self.endSequence();
            }
        });

        // Bullet presets
        final Shot.Preset smallPreset = new Shot.Preset();
        // Three presets are shared by every shot the groups build. Small and medium differ in
        // size, color and scale. Large adds a higher layer, hit radius 15, a 60-tick lifetime and
        // no rotation.
        smallPreset.size = 6.0f;
        smallPreset.color = Colors.light;
        smallPreset.layer = GameConstants.layerLow;
        smallPreset.hitRadius = 6;
        smallPreset.angleOffset = 0.0f;
        smallPreset.scale = 0.4f;

        final Shot.Preset mediumPreset = new Shot.Preset();
        mediumPreset.size = 7.0f;
        mediumPreset.color = Colors.accent;
        mediumPreset.layer = GameConstants.layerLow;
        mediumPreset.hitRadius = 6;
        mediumPreset.angleOffset = 0.0f;
        mediumPreset.scale = 0.5f;

        final Shot.Preset largePreset = new Shot.Preset();
        largePreset.size = 12.0f;
        largePreset.color = Colors.deep;
        largePreset.layer = GameConstants.layerMid;
        largePreset.hitRadius = 15;
        largePreset.angleOffset = 0.0f;
        largePreset.scale = 0.7f;
        largePreset.lifetime = 60;
        largePreset.rotates = false;

        // Fan burst; shots near straight up use the medium preset
        final ActionGroup fanBurst = new ActionGroup() {
            @Override
            public void populate() {
                // burstLevel 1 gives count 5 and spread 20; burstLevel 0 gives 4 shots and a
                // spread of 15.
                int count = burstLevel + 4;
                int spread = burstLevel * 5 + 15;
                for (int i = 0; i < count; i++) {
                    float degree = GameUtils.spreadPosition(count, i, spread, 90.0f, true, Curves.soft);
                    // Only shots whose computed angle lies within 5 degrees of 90 get the medium
                    // preset; all others use the small one.
                    Shot.Preset preset = Math.abs(degree - 90.0f) < 5.0f ? mediumPreset : smallPreset;
                    Shot shot = game.shotFactory.primaryShot(game, stage).build(preset);
                    shot.setAngle(degree);
                    shot.setPosition(self.position);
                    // The burst sound plays once per shot inside the loop, so a five-shot burst
                    // plays it five times.
                    shot.addAction(self.sharedActions.movement.launchEased(shot, 33.0f, 33.0f, AngleCache.ahead, 10, Interpolation.a));
                    add(shot);
                    game.assets.audio.sfx.burstShot.play(stage.sfxVolume);
                }
            }
        };

        // Three blocks follow in order: the fan burst after a 2-tick wait, the spinners after 20
        // ticks when any are asked for, then the final burst after 20 ticks with a 5-tick wait at
        // its end.
        beginBlock();
        waitTicks(2);
        addAction(actions.spawner.spawnGroup(fanBurst));
        endBlock();

        // Spinners on the left and right
        final ActionGroup spinners = new ActionGroup() {
            @Override
            public void populate() {
                // A count of 1 adds only the left spinner turning -360. A count of 2 or more also
                // adds the right spinner turning 360, and higher counts add no more.
                if (spinnerCount > 0) {
                    add(new RotatingSpinner(game, stage, character, self,
                        -360, PositionOffsets.left));
                }
                if (spinnerCount >= 2) {
                    add(new RotatingSpinner(game, stage, character, self,
                        360, PositionOffsets.right));
                }
            }
        };

        // When spinnerCount is zero or negative, the whole block, including its 20-tick wait, is
        // left out of the script.
        if (spinnerCount > 0) {
            beginBlock();
            waitTicks(20);
            addAction(actions.spawner.spawnGroup(spinners));
            endBlock();
        }

        // Final burst with the large preset
        final ActionGroup finalBurst = new ActionGroup() {
            // This is evaluated once, when the group is created. spinnerCount 2 gives (2<<1)+4 = 8
            // shots, with count*10 = 80 as the spread argument.
            private final int count = (spinnerCount << 1) + 4;

            @Override
            public void populate() {
                for (int i = 0; i < count; i++) {
                    Shot shot = game.shotFactory.secondaryShot(game, stage).build(largePreset);
                    shot.setPosition(self.position);
                    shot.setAngle(GameUtils.spreadPosition(count, i, count * 10, 90.0f, true, Interpolation.a));
                    shot.addAction(self.sharedActions.movement.launchEased(shot, 30.0f, 20.0f, AngleCache.ahead, 10, Interpolation.a));
                    add(shot);
                }
            }
        };

        beginBlock();
        waitTicks(20);
        addAction(actions.spawner.spawnGroup(finalBurst));
        waitTicks(5);
        endBlock();

        setTargetable(false);
        showOverlay(sprites.overlays.boss, false);
        showOverlay(stage.backdrop, false);
        enter();
        spawn();

        addFinishListener(new EnemyBase.Callback() {
            @Override
            public void onFinished(EnemyBase combatant) {
                // On finish the boss freezes the stage for 4 frames, stops colliding, goes
                // inactive and clears its bullets before the sound plays. The camera shake is
                // added to the stage's actions rather than the boss's, and the boss's own despawn
                // is queued last.
                stage.freezeFrames = 4;
                self.setCollidable(false);
                self.active = false;
                self.clearBullets();

                game.assets.audio.sfx.defeat.play(stage.sfxVolume);
                stage.addAction(self.sharedActions.camera.shake(stage, 30.0f, 15));
                self.addAction(self.sharedActions.spawner.despawn(self));
            }
        });
    }
}
