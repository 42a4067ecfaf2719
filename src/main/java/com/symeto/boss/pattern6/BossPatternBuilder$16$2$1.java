/*
 * Script for one minion in the drift phase. Like the scatter script, it dashes by liftOffset and
 * swings 40 past restAngle. After a wait of 15, however, it adds the turn back, the drop and the
 * trail spawning together with no wait between them, then waits 10 and despawns. Its waits add up
 * to 20 + 15 + 10 = 45.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.anchors.PositionOffsets;
import com.symeto.SymeTo.bullet.entity.SpeedEntity;
import com.symeto.UserAtlas;

final class BossPatternBuilder$16$2$1 implements Runnable {
    final BossPatternBuilder$16$2 group;
    final SpeedEntity enemy;

    BossPatternBuilder$16$2$1(BossPatternBuilder$16$2 group, SpeedEntity enemy) {
        this.group = group;
        this.enemy = enemy;
    }

    @Override
    public final void run() {
        final BossPatternBuilder$16$2$1$1 trail = new BossPatternBuilder$16$2$1$1(this);
        enemy.addAction(group.phase.outer.actions.movement.playEffect(enemy, UserAtlas.dashEffect));
        enemy.addAction(group.phase.outer.actions.movement.moveTo(enemy, new Vector2(enemy.position).c(PositionOffsets.liftOffset), 20, Interpolation.k_2));
        enemy.waitFrames(20);
        enemy.addAction(group.phase.outer.actions.turning.turnTo(enemy, group.phase.outer.restAngle + 40.0f, 15, Interpolation.k_2));
        enemy.waitFrames(15);
        enemy.addAction(group.phase.outer.actions.turning.turnTo(enemy, group.phase.outer.restAngle, 70, Interpolation.k_2));
        enemy.addAction(group.phase.outer.actions.movement.moveTo(enemy, new Vector2(enemy.position).c(PositionOffsets.dropOffset), 10, Interpolation.j));
        // The trail item built at the top of run is handed over here with 3. Each init reads
        // enemy.position, so particles are placed around the enemy's position at that call.
        enemy.addAction(group.phase.outer.actions.spawning.spawnGroupTimes(trail, 3));
        enemy.waitFrames(10);
        enemy.addAction(group.phase.outer.actions.movement.despawn(enemy));
    }
}
