/*
 * Each init launches twenty rings from the owner's world position and then a glow ring emitter,
 * unless done already tests true. Each ring's speed goes from 20 to 0 over 30 frames with
 * AngleCache.ANGLE_0, so the rings halt around where the owner stood. Each ring carries task, so
 * the task can dispatch from that ring.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.RingEffect;

/**
 * Twenty rings that stop around the boss and then fire their bursts, until done is set.
 */
final class BossStage$118 extends PooledItem {
    private BossStage owner;
    private GameScreen context;
    private GameStage stage;
    private RingEffect.Options options;
    private BooleanState done;
    private PooledTask task;
    private ColorScheme color;

    BossStage$118(BossStage owner, GameScreen context, GameStage stage, RingEffect.Options options, BooleanState done, PooledTask task, ColorScheme color) {
        this.owner = owner;
        this.context = context;
        this.stage = stage;
        this.options = options;
        this.done = done;
        this.task = task;
        this.color = color;
    }

    @Override
    public final void init() {
        // Stops adding rings once the charge has been released.
        if (done.test()) {
            return;
        }
        for (int n = 0; n < 20; n++) {
            RingEffect ring = new RingEffect(context, stage).apply(options);
            ring.setPosition(owner.getWorldPosition());
            // 18-degree steps over 20 rings give 0, 18, ..., 342: a full, even circle.
            ring.setRotationFromDegrees(n * 18.0F);
            ring.addAction(owner.shots.paths.changeSpeed(ring, 20.0F, 0.0F, AngleCache.ANGLE_0, 30, Interpolation.a));
            // One shared task instance is attached to all twenty rings, so any state it keeps is
            // shared by every ring.
            ring.addAction(owner.actions.patterns.attach(ring, task));
            spawn(ring);
        }
        spawn(context.titleMenu.emitters.ring.create(context, stage, owner, color.glow, context.loader.sounds.enemy.shoot));
    }
}
