/*
 * Spawns a single shot from the boss anchor, aimed by spreadPosition, drawn on layer 1 and slowed
 * from speed 15 to 2 with a duration argument of 60.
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

final class CenterShotAction extends PooledItem {
    CenterShotAction(SpiralBossAttack shot, GameScreen game, GameStage stage, CharacterDef def,
                     LaserShot.LaserParams params) {
        this.boss = shot;
        this.game = game;
        this.stage = stage;
        this.def = def;
        lParams = params;
    }

    private SpiralBossAttack boss;
    private GameScreen game;
    private GameStage stage;
    private CharacterDef def;
    private LaserShot.LaserParams lParams;

    private int index = 1;

    @Override
    public final void init() {
        int off = 0;
        // off bounds both ends of the range, so the loop body runs exactly once, with v = 0, and
        // spreadPosition is asked for position 0 of a one-shot spread.
        for (int v = off; v <= off; v++) {
            LaserShot.LaserParams t = lParams;
            LaserShot shot = game.bullets.centerEmitter(game, stage).obtain(t);
            // Ring shots in SpiralRingAction use zIndex 2, so this shot's layer differs from
            // theirs.
            shot.zIndex = 1f;
            shot.attachTo(boss.anchor);
            shot.setAngle(GameUtils.spreadPosition(1, v, 40f, 90f, true, Interpolation.a));

            // Unlike the other actions' shots, this one decelerates sharply, ending at speed 2
            // rather than keeping or gaining speed.
            shot.addAction(boss.actions.motion.changeSpeed(shot, 15f, 2f, AngleCache.base, 60, Interpolation.a));
            spawn(shot);
        }
    }
}
