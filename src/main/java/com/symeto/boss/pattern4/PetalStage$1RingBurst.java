/*
 * When run, this spawns rings of pooled shots at the anchor's world position: five rings of
 * BurstShots from burstPool, then one ring of AimedShots from petalPool with a three-stage script,
 * then a glow with the enemy burst sound on the anchor. Every shot and the glow are passed to
 * accept. Headings share scale.value as a base angle, and each shot's speed comes from its place
 * in a cycle of count/10 shots. The anchor is not set by the constructor, so it must be assigned
 * before init reads its worldPosition.
 */
package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.BurstShot;

final class PetalStage$1RingBurst extends PooledItem {
    Bullet2 anchor;
    private PetalStage owner;
    private GameScreen screen;
    private GameStage stage;
    private FloatState scale;
    private int count;
    private BurstShot.BurstParams burstParams;
    private AimedShot.AimedParams aimedParams;

    PetalStage$1RingBurst(PetalStage owner, BurstShot.BurstParams burstParams, AimedShot.AimedParams aimedParams, GameScreen screen, GameStage stage, FloatState scale) {
        super();
        // With 80 shots, the headings step by 360/80 = 4.5 degrees and segment = 80/10 = 8.
        this.count = 80;
        this.owner = owner;
        this.screen = screen;
        this.stage = stage;
        this.scale = scale;
        this.burstParams = burstParams;
        this.aimedParams = aimedParams;
    }

    @Override
    public final void init() {
        // five burst rings, each one slower than the last
        this.fire(0.0F);
        this.fire(-1.0F);
        this.fire(-2.0F);
        this.fire(-3.0F);
        this.fire(-4.0F);
        for(int i = 0; i < this.count; ++i) {
            AimedShot shot = ((AimedShot) this.owner.petalPool.obtain()).setParams(this.aimedParams);
            shot.setPosition(this.anchor.worldPosition);
            // For example, shot i = 10 heads scale.value + 45 degrees, so each ring closes evenly
            // for any count.
            shot.setHeading(this.scale.value + i * 360.0F / this.count);
            int segment = this.count / 10;
            // This passes true as the fourth argument to cycleIndex, where fire passes false.
            int index = GameUtils.cycleIndex(i, 0, segment, true, false);
            float segmentSize = segment;
            float speed = Interpolation.a.apply(4.0F, 7.0F, index / segmentSize);
            shot.beginScript();
            // The script chains three accelerate actions with waits of 40 and 60 between them,
            // turning from ANGLE_0 to ANGLE_270 after the first.
            shot.addAction(this.owner.bullets.shooter.accelerate(shot, speed, 0.0F, AngleCache.ANGLE_0, 60, Interpolation.a, 60));
            shot.delay(40);
            // This does not depend on i, so every aimed shot gets 8 * 0.2 + 4 = 5.6.
            float returnSpeed = segmentSize * 0.2F + 4.0F;
            shot.addAction(this.owner.bullets.shooter.accelerate(shot, 0.0F, returnSpeed, AngleCache.ANGLE_270, 60, Interpolation.e, 60));
            shot.delay(60);
            shot.addAction(this.owner.bullets.shooter.accelerate(shot, returnSpeed, 3.0F, AngleCache.ANGLE_270, 60, Interpolation.f));
            shot.endScript();
            this.accept(shot);
        }

        // The glow is attached after both ring loops and takes its colour from burstParams.
        this.accept(this.screen.effects.shots.glow.attach(this.screen, this.stage, this.anchor, this.burstParams.color, this.screen.assets.sounds.enemy.burst));
    }

    private void fire(float offset) {
        for(int i = 0; i < this.count; ++i) {
            BurstShot shot = ((BurstShot) this.owner.burstPool.obtain()).setParams(this.burstParams);
            shot.setPosition(this.anchor.worldPosition);
            shot.setHeading(this.scale.value + i * 360.0F / this.count);
            int segment = this.count / 10;
            // The offsets 0 to -4 give maxSpeed values of 5, 4, 3, 2 and 1.
            float maxSpeed = 5.0F + offset;
            float segmentSize = segment;
            // startSpeed and endSpeed use the same cycle fraction with their endpoints swapped, so
            // a shot that starts fast ends slow within its segment.
            float startSpeed = Interpolation.a.apply(maxSpeed, 0.0F, ((float) GameUtils.cycleIndex(i, 0, segment, false, false)) / segmentSize);
            float endSpeed = Interpolation.a.apply(0.0F, maxSpeed, GameUtils.cycleIndex(i, 0, segment, false, false) / segmentSize);
            // The +2 keeps endSpeed above its interpolated value, so it is never below 2.
            shot.addAction(this.owner.shotFactory.creator.accelerate(shot, startSpeed, endSpeed + 2.0F, AngleCache.ANGLE_0, 20, Interpolation.a));
            this.accept(shot);
        }
    }
}
