/*
 * Spawns one phase-three scatter per call: count shots from the boss in independent random
 * directions, each easing from 15 toward 12, with a ring effect in typeSource's glow spawned
 * alongside every shot. The color comes from colors, the same list that $7 steps. That list holds
 * one entry, so stepping from two tasks never changes the color.
 */
package com.symeto.spellpattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

final class BossSpellPattern$9 extends SpawnTask {
    
    private BossSpellPattern owner;
    private GameScreen game;

    private int count;
    private AimedParams bulletSettings;
    private ColorScheme typeSource;
    private GameStage difficulty;
    private CyclicList<Color> colors;
    

    BossSpellPattern$9(BossSpellPattern owner, AimedParams bulletSettings, CyclicList<Color> colors, int count, GameScreen game, GameStage difficulty, ColorScheme typeSource) {
        this.owner = owner;
        this.bulletSettings = bulletSettings;
        this.colors = colors;
        this.count = count;
        this.game = game;
        this.difficulty = difficulty;
        this.typeSource = typeSource;
    }

    @Override
    public final void execute() {

        this.bulletSettings.color = colors.next();
        
        for (int i = 0; i < count; i++) {
            AimedShot shot = game.bulletPool.obtain(game, difficulty).configure(bulletSettings);

            shot.setPosition(owner.position);
            // Each shot draws its own direction, so the scatter has no fixed shape.
            shot.setAngle(game.random.range(0.0F, 360.0F));

            shot.attachBehavior(owner.movements.linear.moveEased(
                shot,
                15f, 12f, AngleCache.ANGLE_0,
                30, Interpolation.a
            ));

            this.spawn(shot);

            // Inside the loop: one ring and shoot sound per shot.
            this.spawn(game.effects.shots.ring.create(
                game, difficulty, owner, this.typeSource.glow, game.loader.audio.sounds.shoot
            ));
        }
    }
}
