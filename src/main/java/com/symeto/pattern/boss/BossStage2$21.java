/*
 * First phase's roaming attack. Each run queues ten rows; in each, the boss moves to a seeded
 * point in the area, emits copies through the BulletCopier, waits 10 frames, activates the column
 * pattern, and waits 2 more. The seed is drawn once at construction, and index keeps counting
 * across runs, so a second run samples the next ten indices instead of repeating the first ten.
 */
package com.symeto.pattern.boss;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.GameScreen;
import com.symeto.bullet2.BulletCopier;

final class BossStage2$21 implements Runnable {

    private BossStage2 owner;
    private GameScreen game;
    private RectGenerator area;
    private BulletCopier copier;
    private PooledItem pattern;
    private Vector2 point;
    private int seed;
    private int index;

    BossStage2$21(BossStage2 owner, GameScreen game, RectGenerator area,
                  BulletCopier copier, PooledItem pattern) {
        this.owner = owner;
        this.game = game;
        this.area = area;
        this.copier = copier;
        this.pattern = pattern;
        point = new Vector2();
        seed = game.inputHandler.randomInt(0, 1000000);
        index = 0;
    }

    @Override
    public final void run() {
        for(int row = 0; row < 10; ++row) {
            // The point is overwritten on every row, but moveToXY takes its two floats by value at
            // queue time, so earlier moves keep their own target.
            GameUtils.sampleInRect(area, point, index, seed);
            owner.addAction(owner.actions.motion.moveToXY(
                    owner, point.a, point.b, 10, Interpolation.f));
            // Copies are emitted from the boss's anchor with 20.0F and 10 as arguments, and the
            // 10-frame wait below follows them.
            owner.addAction(owner.actions.motion.emitCopies(
                    owner.getAnchor(), copier,
                    20.0F, 10));
            owner.waitFrames(10);
            for(int col = 0; col <= 0; ++col) {
                owner.addAction(owner.actions.spawning.activate(pattern));
                owner.waitFrames(2);
            }
            ++index;
        }
    }
}
