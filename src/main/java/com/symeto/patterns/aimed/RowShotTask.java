/*
 * Spawn task that fires base = count + 4 lasers from the boss's position, all pointing at 90° and
 * shifted sideways across a spread of (base - 1) * 25 by GameUtils.spreadOffset, each with a
 * random speed and a 35-to-35 accelerate. SpellCardBoss passes deck as count and runs this one
 * instance three times.
 */
package com.symeto.patterns.aimed;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.constants.SpeedModes;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

/**
 * Fires a horizontal row of lasers, each at a random speed.
 */
final class RowShotTask extends SpawnTask {
    private SpellCardBoss owner;
    private int count;
    private LaserShot.LaserParams shot;
    private GameScreen screen;
    private GameStage stage;
    private CharacterDef character;

    private int base;

    RowShotTask(
        SpellCardBoss owner, int count,
        LaserShot.LaserParams shot, GameScreen screen,
        GameStage stage,
        CharacterDef character) {
        this.owner = owner;
        this.count = count;
        this.shot = shot;
        this.screen = screen;
        this.stage = stage;
        this.character = character;
        // With count 2, base is 6 and the spread is 5 * 25 = 125.
        this.base = count + 4;
    }

    @Override public final void init() {
        for(int i = 0; i < base; i++) {
            // This writes into the shared shot params before each spawn, so the 10f set in
            // SpellCardBoss never reaches a laser spawned here.
            shot.speed =
                screen.random.nextFloat(
                    6f, 15f);
            int spread = (base - 1) * 25;

            LaserShot guide =
                screen.hudState.forStage(screen, stage)
                    .spawn(shot);
            guide.setPosition(owner.position);
            guide.shift(
                GameUtils.spreadOffset(
                    base, i, spread,
                    true,
                    Interpolation.a),
                0.0f);
            guide.setAngle(90.0f);
            guide.addAction(owner.actions.motion
                .accelerate(
                    guide, 35f, 35f,
                    SpeedModes.DEFAULT, 10, Interpolation.a));
            accept(guide);
        }
    }
}
