/*
 * Script for one minion in the scatter phase. It dashes by liftOffset, swings 40 past restAngle
 * and back, spawns the five-shot scatter, waits 50, drops by dropOffset at speed 500 and despawns.
 * Its waits add up to 20 + 15 + 15 + 50 + 10 = 110, and BossPatternBuilder$15 repeats the same
 * waits on the builder.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.anchors.PositionOffsets;
import com.symeto.SymeTo.bullet.entity.SpeedEntity;
import com.symeto.UserAtlas;

final class BossPatternBuilder$15$2$1 implements Runnable {
    final BossPatternBuilder$15$2 group;
    final SpeedEntity enemy;

    BossPatternBuilder$15$2$1(BossPatternBuilder$15$2 group, SpeedEntity enemy) {
        this.group = group;
        this.enemy = enemy;
    }

    @Override
    public final void run() {
        final BossPatternBuilder$15$2$1$1 scatter = new BossPatternBuilder$15$2$1$1(this);
        enemy.addAction(group.phase.outer.actions.movement.playEffect(enemy, UserAtlas.dashEffect));
        // A new Vector2 is built from enemy.position, so the c call works on that copy and does
        // not act on the enemy's own position object.
        enemy.addAction(group.phase.outer.actions.movement.moveTo(enemy, new Vector2(enemy.position).c(PositionOffsets.liftOffset), 20, Interpolation.k_2));
        enemy.waitFrames(20);
        enemy.addAction(group.phase.outer.actions.turning.turnTo(enemy, group.phase.outer.restAngle + 40.0f, 15, Interpolation.k_2));
        enemy.waitFrames(15);
        enemy.addAction(group.phase.outer.actions.turning.turnTo(enemy, group.phase.outer.restAngle, 15, Interpolation.j));
        enemy.waitFrames(15);
        // The scatter item reads this enemy's position through its flow field during init, so the
        // shots start from where the enemy is at that call.
        enemy.addAction(group.phase.outer.actions.spawning.spawnGroup(scatter));
        enemy.waitFrames(50);
        enemy.addAction(group.phase.outer.actions.movement.moveTo(enemy, new Vector2(enemy.position).c(PositionOffsets.dropOffset), 10, Interpolation.j));
        enemy.addAction(group.phase.outer.actions.movement.setSpeed(enemy, 500.0f));
        enemy.waitFrames(10);
        enemy.addAction(group.phase.outer.actions.movement.despawn(enemy));
    }
}
