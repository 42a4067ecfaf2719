/*
 * Fires a 5 by 5 block of small lasers from the boss in one call, then plays the shot sound once.
 * The row index picks the angle through GameUtils.spreadAngle with 25 and 90. The column index
 * picks the first argument to accelerate.
 */
package com.symeto.attackpattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

final class GridAttack extends PooledItem {
    private TurretBoss outer;
    private GameScreen stage;
    private GameStage actor;
    private CharacterDef anchor;
    private LaserShot.LaserParams bulletSpec;
    private int rows = 5;
    private int cols = 5;

    GridAttack(TurretBoss owner, GameScreen screen, GameStage gameStage, CharacterDef def, LaserShot.LaserParams params) {
        outer = owner;
        stage = screen;
        actor = gameStage;
        anchor = def;
        bulletSpec = params;
    }

    @Override
    public final void init() {
        // While BurstAttack holds the pause flag, this returns at once, so neither shots nor sound
        // are produced.
        if (outer.pauseFlag.value) return;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                LaserShot shot = stage.hudState.small(stage, actor).build(bulletSpec);
                shot.setAngle(GameUtils.spreadAngle(rows, row, 25f, 90f, true, Interpolation.a));
                shot.setOrigin(outer.position);
                // The column speed is 25 - col * 3, giving 25, 22, 19, 16 and 13 for columns 0 to
                // 4.
                shot.addAction(outer.bulletFactory.shake.accelerate(shot, 25 - col * 3, 15f, AngleCache.initial, 10, Interpolation.a));
                accept(shot);
            }
        }
        stage.loader.sounds.effects.shotSound.playAt(actor.anchor);
    }
}
