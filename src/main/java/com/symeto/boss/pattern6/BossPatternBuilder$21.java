/*
 * Drives one entity through a timed move toward a fixed grid point, then queues a shape spawn. On
 * a run where the shared flag is false, it sets the flag and turns the distance of the farthest
 * target from the owner's center into a frame count kept in the shared IntState. Each run then
 * queues on the entity, in order, two applies, a move and a speed tween lasting that count, a wait
 * of the same count, and a pooled spawn.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.Utils.Tier;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.bullet.factory.ShapeFactory2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.entity.SpeedEntity;
import com.symeto.GameScreen;

import java.util.Iterator;

final class BossPatternBuilder$21 implements Runnable {
    private BossPatternBuilder owner;

    private IntState count;

    private BossPatternBuilder.RotateConfig config;

    private BooleanState enabled;

    private SpeedEntity entity;

    private Tier tier;

    // Called with the parameter holder itself; the Config is filled from it.
    BossPatternBuilder$21(BossPatternBuilder owner, BooleanState enabled, BossPatternBuilder.StreamParams config, IntState count, SpeedEntity entity, Tier tier) {
        this(owner, enabled, BossPatternBuilder.RotateConfig.of(config), count, entity, tier);
    }

    BossPatternBuilder$21(BossPatternBuilder owner, BooleanState enabled, BossPatternBuilder.RotateConfig config, IntState count, SpeedEntity entity, Tier tier) {
        this.owner = owner;
        this.enabled = enabled;
        this.config = config;
        this.count = count;
        this.entity = entity;
        this.tier = tier;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The flag is set before the loop, so later runs skip the distance pass and reuse the
        // stored count.
        if (!this.enabled.enabled) {
            this.enabled.setEnabled(true);
            Iterator i = this.config.targets.iterator();
            while (i.hasNext()) {
                Bullet2 entity = (TransformActor) i.next();
                GameScreen game = this.owner.game;
                // frames needed to cover the distance, at least one
                int dis = Math.max((int) Math.ceil(ReflectionCalculator.vectorDistance(entity.worldPosition, this.owner.center) / this.config.interval), 1);
                // Only a larger value replaces the stored count, so the farthest target sets the
                // duration and a count already stored is never lowered.
                if (dis > this.count.value) {
                    this.count.setValue(dis);
                }
            }
        }
        this.entity.addAction(this.owner.messageListeners.basic.apply(this.entity, this.owner.laserMapC));
        this.entity.addAction(this.owner.messageListeners.basic.apply(this.entity, this.owner.renderFrames - 1));
        this.entity.addAction(this.owner.messageListeners.basic.moveTo(this.entity, this.owner.bullets.gridLayout.pointAt(0, 0), this.count.value, Interpolation.d));
        this.entity.addAction(this.owner.messageListeners.speed.tween(this.entity, this.owner.slowMotionDepth, this.count.value, Interpolation.d));
        // The wait uses the same count as the move and the tween, so the spawn queued below comes
        // after that whole span.
        this.entity.waitFrames(this.count.value);
        SpeedEntity receiver = this.entity;
        ShapeFactory2 factory = this.owner.messageListeners.shapes;
        Tier spawnTier = this.tier;
        ShapeFactory2.ShapeSpawn spawn = factory.spawnRegistry.obtain();
        spawn.source = factory.source;
        spawn.tier = spawnTier;
        receiver.addAction(spawn);
    }
}
