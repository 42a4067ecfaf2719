/*
 * Pooled item that, when initialized, fills itself with count × targets basic shots placed at the
 * entity's world position. Each shot gets its own starting angle and a 20-frame motion tween from
 * angle + 15 to a value that depends on its target index.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.entity.SpeedEntity;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.shots.patterns.basic.BasicShot;

final class BossPatternBuilder$8 extends PooledItem {
    private BossPatternBuilder owner;

    private BossPatternBuilder.SpawnConfig config;

    private SpeedEntity entity;

    // Called with the parameter holder itself; the Config is filled from it.
    BossPatternBuilder$8(BossPatternBuilder owner, BossPatternBuilder.BurstParams config, SpeedEntity entity) {
        this(owner, BossPatternBuilder.SpawnConfig.of(config), entity);
    }

    BossPatternBuilder$8(BossPatternBuilder owner, BossPatternBuilder.SpawnConfig config, SpeedEntity entity) {
        this.owner = owner;
        this.config = config;
        this.entity = entity;
    }

    @Override // com.symeto.SymeTo.entity.spawn.PooledItem
    public final void init() {
        // One random offset from the game's random source turns the whole pattern, so each init
        // gives a differently rotated layout.
        float ran = this.owner.game.random.range(0, 360);
        for (int i = 0; i < this.config.count; i++) {
            for (int j = 0; j < this.config.targets; j++) {
                BasicShot proj = new BasicShot(this.owner.game, this.owner.bullets).withStyle(this.config.bulletStyle);
                proj.setPosition(this.entity.worldPosition);
                proj.setAngle(ran);
                add(proj);
                // The step of 360 / count is added after every shot of the inner loop. With count
                // 4 and targets 2, eight shots advance 90 degrees each. A count of 0 never reaches
                // this line.
                ran += 360.0f / ((float) this.config.count);
                // The end value grows with the target index j: j = 0 ends at angle, and j = 1 ends
                // at angle + speed.
                proj.addAction(this.owner.bulletListeners.motion.tween(proj, this.config.angle + 15.0f, this.config.angle + ((float) (j * this.config.speed)), AngleCache.standard, 20, Interpolation.f));
            }
        }
    }
}
