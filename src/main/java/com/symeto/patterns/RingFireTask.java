/*
 * Spawns count shots at scattered arena points that are at least 100 units from the player. Each
 * shot aims, waits 15 frames, launches and grows to scale 12 over 60 frames, then waits on the
 * shared gate and despawns.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.Points;
import com.symeto.SymeTo.Utils.VectorUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.entity.task.SpawnTask;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.pattern.shot.CircleShot;

final class RingFireTask extends SpawnTask {
    private final Vector2 point = new Vector2();
    private BossActor boss;
    private GameScreen game;
    private int count;
    private RectGenerator area;
    private GameStage stage;
    private CircleShot.Params params;
    private BooleanState gate;

    /**
     * Drawn once per task from game.random. Paired with index, it drives Points.scatter; index is
     * never reset, so later executes continue the sequence instead of reusing points.
     */
    private final int seed;
    private int index = 0;

    RingFireTask(BossActor boss, GameScreen game, int count, RectGenerator area, GameStage stage,
                 CircleShot.Params params, BooleanState gate) {
        this.boss = boss;
        this.game = game;
        this.count = count;
        this.area = area;
        this.stage = stage;
        this.params = params;
        this.gate = gate;
        this.seed = game.random.range(0, 10000000);
    }

    @Override
    public final void execute() {
        for (int i = 0; i < count; i++) {
            // draw points until one lies far enough away from the player
            do {
                Points.scatter(area, point, index, seed);
                index++;
            } while (VectorUtils.distanceSquared(point, stage.player.position) < 10000.0);

            final CircleShot shot = new CircleShot(game, stage).configure(params);
            shot.setPosition(point);
            shot.setAngle(game.aiming.angleTo(shot));
            // The first group is the launch and scale, and the second holds the shot until the
            // gate changes and then despawns it.
            shot.beginGroup();
            shot.waitFrames(15);
            shot.addAction(boss.actions.tween.launch(shot, 0, 3, AngleCache.ORIGIN, 180, Interpolation.a));
            shot.addAction(boss.actions.scaling.scaleTo(shot, 12, 60, Interpolation.a));
            shot.endGroup();
            shot.beginGroup();
            shot.awaitGate(gate);
            shot.addAction(boss.actions.tween.despawn(shot));
            shot.endGroup();
            spawn(shot);
        }
    }
}
