/*
 * Fires a row of burstCount lasers from the boss, each pointing at 90 degrees, spread sideways by
 * offsets from GameUtils.spreadOffset over a total width of 25 per gap, and each given the same
 * motion action.
 */
package com.symeto.boss.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

final class RingShotTask extends PooledItem {

    private BossSpellSequence boss;
    private int upgradeLevel;
    private int burstCount;
    private GameScreen screen;
    private GameStage stage;
    private CharacterDef def;
    private LaserShot.LaserParams shotParams;

    /**
     * burstCount is fixed here, so the row size does not change after construction.
     */
    RingShotTask(BossSpellSequence boss, int upgradeLevel, GameScreen screen, GameStage stage, CharacterDef def, LaserShot.LaserParams shotParams) {
        this.boss = boss;
        this.upgradeLevel = upgradeLevel;
        this.screen = screen;
        this.stage = stage;
        this.def = def;
        this.shotParams = shotParams;
        // depends on upgradeLevel, so it is set only after that field
        this.burstCount = Math.min(upgradeLevel, 2) + 3;
    }

    @Override
    public final void init() {
        // upgradeLevel 0 gives 3 shots over 50, level 1 gives 4 over 75, and level 2 or higher is
        // capped at 5 shots over 100.
        int totalSpread = (burstCount - 1) * 25;

        for (int index = 0; index < burstCount; index++) {
            LaserShot shot = screen.hudState.laserFactory(screen, stage).create(shotParams);
            shot.setWorldPosition(boss.worldPosition);
            // index runs from 0 to burstCount - 1, so each slot of the spread is used once.
            shot.setOffset(GameUtils.spreadOffset(burstCount, index, totalSpread, true, Interpolation.a), 0.0f);
            shot.setAngle(90.0f);
            shot.addAction(boss.spawnBuilders.bulletFactory.motion(shot, 35.0f, 35.0f, AngleCache.ANGLE_90, 10, Interpolation.a));
            accept(shot);
        }
    }
}
