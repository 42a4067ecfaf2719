/*
 * Fires one fan of round shots from the boss anchor each time init runs. The constructor works out
 * the shot count from the upgrade level once. Init spreads that many shots over an arc that widens
 * with the level. Shots in a middle band take the first parameter set and the outer shots take the
 * second. Each shot is attached to the boss, given a speed change and spawned, and one spread
 * sound plays for the whole volley.
 */
package com.symeto.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

final class ArcSpreadAction extends PooledItem {
    private int level;
    private SpiralBossAttack boss;
    private GameScreen game;
    private CharacterDef shotData;
    private LaserShot.LaserParams altBulletData;
    private int total;
    private boolean alternate;
    private int gapWidth;
    private LaserShot.LaserParams bulletData;
    private GameStage target;

    ArcSpreadAction(SpiralBossAttack attack, int v,
                    LaserShot.LaserParams action, LaserShot.LaserParams laserParams,
                    GameScreen game, GameStage stage, CharacterDef def) {
        boss = attack;
        level = v;
        bulletData = action;
        altBulletData = laserParams;
        this.game = game;
        this.target = stage;
        shotData = def;

        // Level 0 gives floor(3) = 3 shots, level 1 gives floor(4.5) = 4 and level 2 gives 6; an
        // even count sets alternate and narrows the middle band from 3 to 2.
        total = (int) Math.floor(1.5f * level + 3);
        alternate = total % 2 == 0;
        gapWidth = alternate ? 2 : 3;
    }

    @Override
    public final void init() {
        // level * 25 is integer arithmetic before the float division, so level 2 gives 30 + 50 / 4
        // = 42.5.
        float wSpace = 30f + level * 25 / 4f;
        // With 4 shots the centre index is 1.5 and the band half-width is 1, so shots 1 and 2 take
        // bulletData and shots 0 and 3 take altBulletData; with 3 shots the half-width 1.5 covers
        // all three.
        for (int v = 0; v < total; v++) {
            float p = GameUtils.spreadPosition(total, v, wSpace, 90f, true,
                    Interpolation.a);
            // shots near the middle of the arc use the first parameter set
            LaserShot.LaserParams b = Math.abs(v - (total - 1) / 2f) <= gapWidth / 2f
                    ? bulletData : altBulletData;

            LaserShot shot = game.bullets.spreadEmitter(game, target).obtain(b);
            shot.setAngle(p);
            shot.attachTo(boss.anchor);
            shot.addAction(boss.actions.motion.changeSpeed(shot, 30f, 25f, AngleCache.base, 10, Interpolation.a));
            spawn(shot);
        }

        game.assets.audio.sfx.spread.play(target.soundPan);
    }
}
