/*
 * run builds SpawnBullet markers from the shared marker params and places each one on a circle
 * around the owner. Each marker is given one of two pooled tasks, then the owner queues the
 * marker's fire action and waits before making the next.
 */
package com.symeto.patterns;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.bullet2.SpawnBullet;

/**
 * Places six spawn markers around the boss, 30 frames apart, alternating the two tasks.
 */
final class BossStage$133 implements Runnable {
    private BossStage owner;
    private GameScreen context;
    private GameStage stage;
    private SpawnBullet.SpawnParams marker;
    private ColorScheme inner;
    private ColorScheme outer;
    private PooledTask shots;
    private PooledTask rings;

    BossStage$133(BossStage owner, GameScreen context, GameStage stage, SpawnBullet.SpawnParams marker, ColorScheme inner, ColorScheme outer, PooledTask shots, PooledTask rings) {
        this.owner = owner;
        this.context = context;
        this.stage = stage;
        this.marker = marker;
        this.inner = inner;
        this.outer = outer;
        this.shots = shots;
        this.rings = rings;
    }

    @Override
    public final void run() {
        // Six markers around the boss; each in turn fires its shots and then its rice ring.
        for (int n = 0; n < 6; n++) {
            SpawnBullet spawn = new SpawnBullet(context, stage, marker);
            // The marker is placed at the owner first and then moved by translate, so it sits
            // relative to where the owner is right now.
            spawn.setPosition(owner.getWorldPosition());
            // This is an offset on a 100-unit circle in 60-degree steps; n 1 gives cos 60 × 100 =
            // 50 and sin 60 × 100 ≈ 86.6.
            spawn.translate((float) Math.cos(Math.toRadians(n * 60.0F)) * 100.0F, (float) Math.sin(Math.toRadians(n * 60.0F)) * 100.0F);
            // Even n attach shots and odd n attach rings, so three markers get each task.
            spawn.addAction(owner.actions.patterns.attach(spawn, n % 2 == 0 ? shots : rings));
            owner.addAction(owner.spriteFactory.spawns.fire(spawn));
            // Six waits of 30 frames make each run last 180 frames.
            owner.waitFrames(30);
        }
    }
}
