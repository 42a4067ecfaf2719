/*
 * Launches a carrier bullet from the boss and hangs up to four turrets on it. The carrier is
 * attached to the boss, waits 30 frames, then is detached. Each turret spins, moves to its own
 * offset, and then puts itself into the pending set through a FanCallback. layers decides how many
 * turrets appear: 0 or less gives none, 1 gives one, and 4 or more gives four.
 */
package com.symeto.attackpattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;

final class FanAttack extends PooledItem {
    private TurretBoss outer;
    private GameScreen stage;
    private GameStage actor;
    private int layers;
    /**
     * Package-visible so that FanCallback can add each turret once its move sequence reaches
     * onArrive.
     */
    final TimedSet pending;
    private int spawnDelay = 30;
    private int lifetime = 60;

    FanAttack(TurretBoss owner, GameScreen screen, GameStage gameStage, int layerCount, TimedSet targets) {
        outer = owner;
        stage = screen;
        actor = gameStage;
        layers = layerCount;
        pending = targets;
    }

    @Override
    public final void init() {
        Bullet2 launched = stage.spawner.create(stage, actor);
        launched.setOrigin(outer.position);
        launched.beginSequence();
        launched.addAction(outer.actions.shake.attachTo(launched, outer));
        launched.waitFrames(30);
        launched.addAction(outer.actions.shake.detachFrom(launched, outer));
        launched.endSequence();
        outer.register(launched);
        launched.spawnEffects();
        accept(launched);

        // The turrets come in mirrored pairs with spin and x negated. Layers 1 and 2 go to (70, 0)
        // and (-70, 0); layers 3 and 4 go to (40, -60) and (-40, -60).
        if (layers > 0) spawnFanBullet(launched, 360, 70, 0);
        if (layers >= 2) spawnFanBullet(launched, -360, -70, 0);
        if (layers >= 3) spawnFanBullet(launched, 360, 40, -60);
        if (layers >= 4) spawnFanBullet(launched, -360, -40, -60);
    }

    /**
     * Builds one turret at local offset (0, 15) on parent. Its core queues a rotation by spin
     * after 30 frames, and a resize to 50 after 90 frames followed by finish 20 frames later. The
     * turret waits 30 frames, moves by the offset over 60 frames, waits 60, and then registers a
     * FanCallback.
     */
    private void spawnFanBullet(Bullet2 parent, int spin, int offsetX, int offsetY) {
        TurretEnemy turret = new TurretEnemy(stage, actor);
        turret.prepare();
        turret.setParent(parent);
        turret.setPosition(0f, 15f);

        turret.core.beginSequence();
        turret.core.waitFrames(30);
        turret.core.addAction(outer.actions.shake.rotate(turret.core, spin, 60, Interpolation.f));
        turret.core.endSequence();
        turret.core.beginSequence();
        turret.core.waitFrames(90);
        turret.core.addAction(outer.actions.size.resize(turret.core, 50f, 20, Interpolation.a));
        turret.core.waitFrames(20);
        turret.core.addAction(outer.actions.size.finish(turret.core));
        turret.core.endSequence();
        turret.beginSequence();
        turret.waitFrames(30);
        turret.addAction(outer.actions.shake.moveBy(turret, offsetX, offsetY, 60, Interpolation.f));
        turret.waitFrames(60);
        turret.addAction(outer.actions.shake.onArrive(turret, new FanCallback(this, turret), false));
        turret.endSequence();
        turret.spawnEffects();
        accept(turret);
    }
}
