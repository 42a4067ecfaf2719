/*
 * Spawns one phase-three volley per call: twenty directions around the current heading, each fired
 * as a pair of shots 2 degrees apart that ease from 15 toward 13. The heading is aimed at the
 * player only on the first step of timer's 50-step cycle; otherwise it carries over between calls
 * and is shifted by speed after each volley. A ring effect in typeSource's glow comes with every
 * shot, 40 per volley. The bullet color is stepped from colors at the start of each call.
 */
package com.symeto.spellpattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

// Twenty bullet pairs per volley, turning 18 degrees between pairs
final class BossSpellPattern$7 extends SpawnTask {

    private BossSpellPattern owner;
    private CyclicList<Color> colors;
    /**
     * Degrees the heading shifts per volley, not a bullet speed.
     */
    private float speed;
    private ColorScheme typeSource;
    private AimedParams bulletSettings;
    /**
     * 50 steps, matching the 50 triggers that $8 queues.
     */
    private Cycler timer = new Cycler(50);
    private GameScreen game;
    private GameStage difficulty;
    /**
     * Its progress decides the sign of the shift, which changes halfway through each 8-step cycle.
     */
    private Cycler timer2 = new Cycler(8);
    private float angleOffset;

	BossSpellPattern$7(BossSpellPattern owner, AimedParams bulletSettings, CyclicList<Color> colors, GameScreen game, GameStage difficulty, ColorScheme typeSource, float speed) {
        this.owner = owner;
        this.bulletSettings = bulletSettings;
        this.colors = colors;
        this.game = game;
        this.difficulty = difficulty;
        this.typeSource = typeSource;
        this.speed = speed;
    }

	@Override
    public final void execute() {

        this.bulletSettings.color = colors.next();
        if (this.timer.isFirst()) {
            this.angleOffset = game.gameSession.angleToPlayer(owner);
        }

        for (int i = 0; i < 20; i++) {
            for (int ii = 0; ii < 2; ii++) {
                AimedShot shot = game.bulletPool.obtain(game, difficulty).configure(bulletSettings);
                shot.setPosition(owner.position);
                shot.setAngle(GameUtils.spreadAngle(2, ii, 2.0f, this.angleOffset, true, Interpolation.a));

                shot.attachBehavior(owner.movements.linear.moveEased(
                    shot,
                    15.0f, 13.0f, AngleCache.ANGLE_0,
                    30, Interpolation.a
                ));

                this.spawn(shot);
    
                this.spawn(game.effects.shots.ring.create(
                    game, difficulty, owner, this.typeSource.glow, game.loader.audio.sounds.shoot
                ));
            }

            // After twenty steps the heading has turned a full 360 degrees, so the net turn per
            // volley comes only from the shift below.
            this.angleOffset += 360.0f/20.0f;
        }

        // With speed 4 in an even timer cycle, the heading moves +4 while timer2's progress is at
        // most 0.5 and -4 after that; odd cycles reverse both signs.
        if (this.timer2.progress() > 0.5f) {
            this.angleOffset -= (this.timer.isEvenCycle()) ? this.speed : -this.speed;
        } else {
            this.angleOffset += (this.timer.isEvenCycle()) ? this.speed : -this.speed;
        }

        this.timer.advance();
        this.timer2.advance();
    }
}
