/*
 * Fires a sideways row of medium lasers from the boss's position and plays one shot sound, unless
 * the pause flag is set. The row size depends on the level. Each shot is displaced along origin.a
 * by GameUtils.spreadOffset, and all shots get the same acceleration.
 */
package com.symeto.attackpattern;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

final class RingSpawnAttack extends PooledItem {
    private TurretBoss outer;
    private int phase;
    private GameScreen stage;
    private GameStage actor;
    private CharacterDef anchor;
    private LaserShot.LaserParams bulletSpec;
    private int maxBullets;

    RingSpawnAttack(TurretBoss owner, int level, GameScreen screen, GameStage gameStage, CharacterDef def,
            LaserShot.LaserParams params) {
        outer = owner;
        phase = level;
        stage = screen;
        actor = gameStage;
        anchor = def;
        bulletSpec = params;
        // Level 0 gives 3 shots, level 2 gives 5, and level 3 or above gives the cap of 6. A level
        // of -3 or below gives 0 or less, so no shots fire but the sound still plays.
        maxBullets = Math.min(level + 3, 6);
    }

    @Override
    public final void init() {
        if (outer.pauseFlag.value) return;
        Vector2 origin = outer.position;
        for (int index = 0; index < maxBullets; index++) {
            // The width argument is (maxBullets - 1) * 25, for example 125 for six shots. Only
            // origin.a is shifted; origin.b stays the same for every shot.
            float offset = GameUtils.spreadOffset(maxBullets, index, (maxBullets - 1) * 25, true, Interpolation.a);
            LaserShot shot = stage.hudState.medium(stage, actor).build(bulletSpec);
            shot.setPosition(origin.a + offset, origin.b);
            shot.addAction(outer.bulletFactory.shake.accelerate(shot, 35f, 35f, AngleCache.initial, 10, Interpolation.a));
            accept(shot);
        }
        stage.loader.sounds.effects.shotSound.playAt(actor.anchor);
    }
}
