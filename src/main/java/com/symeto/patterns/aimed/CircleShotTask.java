/*
 * Spawn task that fires count (10) lasers from shot at the boss's position, each aimed by
 * GameUtils.spreadAngle from its index and given a 15-to-15 accelerate over 10 frames, then
 * accepted. SpellCardBoss runs it once, after a 30-frame delay, only when deck is 4 or more.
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

final class CircleShotTask extends SpawnTask {
    private SpellCardBoss owner;
    private GameScreen screen;
    private GameStage stage;
    private CharacterDef character;
    private LaserShot.LaserParams shot;

    private int count = 10;

    CircleShotTask(
        SpellCardBoss owner, GameScreen screen,
        GameStage stage,
        CharacterDef character, LaserShot.LaserParams shot) {
        this.owner = owner;
        this.screen = screen;
        this.stage = stage;
        this.character = character;
        this.shot = shot;
    }

    @Override public final void init() {
        for (int i = 0; i < this.count; i++) {
            LaserShot guide =
                screen.hudState.forStage(screen, stage)
                    .spawn(shot);
            guide.setPosition(owner.position);
            // spreadAngle gets the literal 10, equal to count, beside the index i; count and this
            // argument are separate values.
            guide.setAngle(
                GameUtils.spreadAngle(
                    10, i, 90.0f, 90.0f,
                    true,
                    Interpolation.a));
            guide.addAction(owner.actions.motion
                .accelerate(
                    guide, 15f, 15f,
                    SpeedModes.DEFAULT, 10, Interpolation.a));
            accept(guide);
        }
    }

}
