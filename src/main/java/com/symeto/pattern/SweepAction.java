/*
 * Fires two mirrored sweeps of needle shots, one offset 50 to one side and one 50 to the other.
 * Each sweep spawns count = 2v + 5 shots. A Cycler over that count supplies per-shot progress
 * values that set a turn between -10 and 10 and a start speed between 30 and 15. Each shot slides
 * sideways and turns over 20, stops, then speeds up and accelerates.
 */
package com.symeto.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

final class SweepAction extends PooledItem {
    private SpiralBossAttack boss;
    private GameScreen game;
    private GameStage owner;
    private CharacterDef shotData;
    private LaserShot.LaserParams bulletData;
    private Cycler random;
    private int count;
    private int shotCount;

    SweepAction(SpiralBossAttack attack, int v, GameScreen game, GameStage owner, CharacterDef d,
                LaserShot.LaserParams laserParams) {
        boss = attack;
        shotCount = v;
        this.game = game;
        this.owner = owner;
        shotData = d;
        bulletData = laserParams;

        // v = 0 gives 5 shots per side and v = 1 gives 7, so one volley fires 10 or 14 shots. The
        // same Cycler is advanced through both sides.
        count = ((v << 1) + 5);
        random = new Cycler(count);
    }

    @Override
    public final void init() {
        fireRing(50f);
        fireRing(-50f);
    }

    private void fireRing(float sign) {
        for (int v = 0; v < count; v++) {
            LaserShot shot = game.bullets.sweepEmitter(game, owner).obtain(bulletData);
            shot.lockAngle = true;
            shot.setAngle(90f);
            shot.setOwner(boss);

            shot.snapToAnchor();
            shot.alignToOwner();
            // The two sides draw the turn from opposite progress measures, with the negative side
            // using progress and the positive side using inverseProgress.
            float delta = Interpolation.a.apply(-10, 10,
                    sign < 0 ? random.progress() : random.inverseProgress());

            // Progress 0 gives the full start speed of 30, falling towards 15 as the cycler
            // advances.
            float speed = Interpolation.a.apply(30, 15, random.progress());
            shot.beginSequence();
            shot.addAction(boss.timeline.motion.moveBy(shot, sign, 0f, 20, Interpolation.f));
            shot.addAction(boss.timeline.motion.rotate(shot, delta, 20, Interpolation.f));
            // The delay of 19, the stop and the delay of 1 add up to the 20 used by moveBy and
            // rotate, so the shot is halted when its slide ends and before its speed is set.
            shot.delay(19);
            shot.addAction(boss.timeline.motion.stop(shot));
            shot.delay(1);
            shot.addAction(boss.timeline.motion.changeSpeed(shot, speed, 15f, AngleCache.base, 30, Interpolation.a));
            shot.addAction(boss.timeline.motion.accelerateFor(shot, 1000f, 2f, 400));

            shot.endSequence();

            spawn(shot);
            random.advance();
        }
    }
}
