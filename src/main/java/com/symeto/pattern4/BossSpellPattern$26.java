/*
 * Places count ShotBullets at the owner's spawn point on each init. Each one moves over 120 to a
 * point offset from the owner's center, then reaches awaitFlag on the shared flag before its final
 * invoke runs. The position vector is adjusted with g between bullets, so each bullet gets its own
 * destination.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameScreen;
import com.symeto.bullet2.ShotBullet;

final class BossSpellPattern$26 extends PooledItem {

    private BossSpellPattern owner;
    private com.symeto.SymeTo.anchors.ColorScheme colors;
    private CyclicList angles;
    private int count;
    private GameScreen context;
    private com.symeto.SymeTo.debug.GameStage stage;
    private PooledTask task;
    private BooleanState flag;

    BossSpellPattern$26(BossSpellPattern owner, com.symeto.SymeTo.anchors.ColorScheme colors, CyclicList angles, int count, GameScreen context, com.symeto.SymeTo.debug.GameStage stage, PooledTask task, BooleanState flag) {
        this.owner = owner;
        this.colors = colors;
        this.angles = angles;
        this.count = count;
        this.context = context;
        this.stage = stage;
        this.task = task;
        this.flag = flag;
    }

    private Vector2 position = new Vector2();

    @Override
    public final void init() {
        // The list's next element is cast to ColorScheme and copied into colors once, before the
        // loop, so every shot of one call is built from the same scheme.
        colors.copyFrom((com.symeto.SymeTo.anchors.ColorScheme) angles.next());
        position.a(0f, 1000f);
        position.e(270);
        // count << 1 is twice count, so this first step is half the per-bullet step at the end of
        // the loop: with count 6 it is 30, then 60 for each later bullet.
        position.g(360f / (count << 1));
        for (int n = 0; n < count; n++) {
            ShotBullet shot = new ShotBullet(context, stage, context.loader.shotTextures.primary, colors, 0.8f, true);
            shot.spiralBurst(100f, 20, Interpolation.s);
            shot.setPosition(owner.spawnTarget);
            shot.addAction(owner.factories.bulletFactory.triggerWithin(shot, task, 125f));
            shot.addAction(owner.factories.bulletFactory.moveTo(shot, owner.center.a + position.a, owner.center.b + position.b, 120, Interpolation.f));
            shot.addAction(owner.factories.bulletFactory.spin(shot, 3f, 0));
            shot.beginSequence();
            // The invoke below sits in the same sequence, so it runs only after awaitFlag lets the
            // bullet pass.
            shot.awaitFlag(flag);
            shot.addAction(owner.bulletFactories.taskFactory.invoke(shot));
            shot.endSequence();
            accept(shot);
            position.g(360f / count);
        }
    }

}
