/*
 * Each init fires spiralCount laser heads from the boss, angled around 90 degrees by
 * GameUtils.spreadPosition, and gives each head a chain of tailCount non-collidable tails. A head
 * gets two motion actions and the SpiralBurstHit handler; each tail starts at its head's position,
 * follows the shot before it with factor 0.6 and is linked from it, so only the head carries a hit
 * handler.
 */
package com.symeto.boss.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

final class SpiralBurstTask extends PooledItem {

    final BossSpellSequence boss;
    private int upgradeLevel;
    private int spiralCount;
    private int tailCount = 5;
    final GameScreen screen;
    final GameStage stage;
    private CharacterDef def;
    private LaserShot.LaserParams spiralParams;
    private LaserShot.LaserParams spiralTailParams;
    private Callbacks.DualArgCallback hitHandler = new SpiralBurstHit(this);

    SpiralBurstTask(BossSpellSequence boss, int upgradeLevel, GameScreen screen, GameStage stage, CharacterDef def, LaserShot.LaserParams spiralParams, LaserShot.LaserParams spiralTailParams) {
        this.boss = boss;
        this.upgradeLevel = upgradeLevel;
        this.screen = screen;
        this.stage = stage;
        this.def = def;
        this.spiralParams = spiralParams;
        this.spiralTailParams = spiralTailParams;
        // depends on upgradeLevel, so it is set only after that field
        this.spiralCount = upgradeLevel / 2 + 3;
    }

    @Override
    public final void init() {
        for (int s = 0; s < spiralCount; s++) {
            LaserShot head = screen.hudState.shotFactory(screen, stage).create(spiralParams);
            head.setWorldPosition(boss.worldPosition);
            // The spread width grows with the count at 13 per head; for example upgradeLevel 3
            // gives 3 / 2 + 3 = 4 heads spread across 52 around 90.
            head.setAngle(GameUtils.spreadPosition(spiralCount, s, spiralCount * 13, 90.0f, true, Interpolation.a));
            head.addAction(boss.spawnBuilders.bulletFactory.motion(head, 20.0f, 10.0f, AngleCache.ANGLE_90, 10, Interpolation.a));
            head.addAction(boss.spawnBuilders.bulletFactory.motion(head, 100.0f, 2.0f, null, 400));
            accept(head);
            // The handler is added after accept, and every head from this task shares the one
            // SpiralBurstHit.
            head.addHitHandler(hitHandler);

            LaserShot previous = head;
            for (int t = 0; t < tailCount; t++) {
                // Tail speed is blended from the head speed toward 4 by (t + 1) / tailCount, that
                // is 0.2, 0.4, 0.6, 0.8 and 1.0 for five tails; the shared params keep the last
                // tail's speed afterwards.
                spiralTailParams.speed = Interpolation.e.apply(spiralParams.speed, 4.0f, (float)(t + 1) / tailCount);
                LaserShot tail = screen.hudState.shotFactory(screen, stage).create(spiralTailParams);
                tail.scaleY2 = 2.0f;
                tail.collidable = false;
                tail.setWorldPosition(head.worldPosition);
                tail.makeVisible();
                tail.addAction(boss.spawnBuilders.bulletFactory.motion(tail, previous, 0.6f));
                // previous moves down the chain, so the head links to tail 0, tail 0 to tail 1,
                // and so on.
                previous.linkTo(tail);
                accept(tail);
                previous = tail;
            }
        }
    }
}
