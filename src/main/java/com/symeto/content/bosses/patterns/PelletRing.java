/*
 * Each init builds a line of HomingShots across the stage, one column for every 30 units of
 * stageSize.width with two shots per column. Each shot gets random jitter in angle and position, a
 * spawner attached with the given SpawnTask, and setSpeed 5 at a90. Every shot is added to this
 * item.
 */
package com.symeto.content.bosses.patterns;


import static com.symeto.SymeTo.anchors.AngleCache.a90;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.BatchDispatcher;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.world.tasks.SpawnTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.pattern3.HomingShot;

final class PelletRing extends PooledItem {
    private BossStage owner;
    private GameScreen screen;
    private GameStage stage;
    private ColorScheme scheme;
    private BatchDispatcher batch;
    private SpawnTask task;

    PelletRing(BossStage owner, GameStage stage, GameScreen screen, ColorScheme scheme, BatchDispatcher batch, SpawnTask task) {
        this.owner = owner;
        this.stage = stage;
        this.screen = screen;
        this.scheme = scheme;
        this.batch = batch;
        this.task = task;
    }

    @Override
    public void init() {
        float width = stage.stageSize.width;
        // The column count rounds up. A width of 384 gives 12.8, so 13 columns and 26 shots. A
        // width of 0 or less gives no shots.
        long count = Math.round(Math.ceil(width / 30));
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < 2; j++) {
                HomingShot b = new HomingShot(screen, stage, scheme, 35, false, batch);
                b.configure(100, 4);
                // The angle is 270 with up to 2 degrees either way.
                b.setAngle(270 + screen.inputHandler.randomRange(-2, 2));
                // x feeds the column's share i/(count - 1), 0 for the first column and 1 for the
                // last, to Interpolation.a between -width/2 and width/2, then adds up to 5 either
                // way. y is height/2 + 30 plus up to 20, and the second shot of a column (j = 1)
                // sits 20 higher.
                b.placeAt(screen.inputHandler.randomRange(-5, 5) + Interpolation.a.apply(-width / 2, width / 2, i / (float) (count - 1)),
                        screen.inputHandler.randomRange(0, 20) + stage.stageSize.height / 2f + 30 + j * 20);
                b.addAction(owner.factories.spawner.attach(b, task));
                b.addAction(owner.factories.motion.setSpeed(b, 5, a90));
                add(b);
            }
        }
    }
}
