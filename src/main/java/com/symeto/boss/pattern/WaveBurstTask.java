/*
 * For each entry in the shared spawnedBullets set, filled with FanShooters by FanShotHit, this
 * task fires one laser head at that entry's position pointing at 90 degrees, with two motion
 * actions and the WaveBurstHit handler. Behind each head it builds a chain of ten non-collidable
 * tails, each following the shot before it with factor 0.8 and linked from it. With an empty set,
 * init creates nothing.
 */
package com.symeto.boss.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

final class WaveBurstTask extends PooledItem {

    final BossSpellSequence boss;
    final GameScreen screen;
    final GameStage stage;
    private TimedSet spawnedBullets;
    private CharacterDef def;
    private LaserShot.LaserParams waveParamsA;
    private LaserShot.LaserParams waveParamsB;
    private Callbacks.DualArgCallback hitHandler = new WaveBurstHit(this);

    WaveBurstTask(BossSpellSequence boss, GameScreen screen, GameStage stage, TimedSet spawnedBullets,
                  CharacterDef def, LaserShot.LaserParams waveParamsA, LaserShot.LaserParams waveParamsB) {
        this.boss = boss;
        this.screen = screen;
        this.stage = stage;
        this.spawnedBullets = spawnedBullets;
        this.def = def;
        this.waveParamsA = waveParamsA;
        this.waveParamsB = waveParamsB;
    }

    @Override
    public final void init() {
        // This loop only reads the set; entries are added by FanShotHit.
        for (Bullet2 parent : this.spawnedBullets) {
            LaserShot head = this.screen.hudState.shotFactory(this.screen, this.stage).create(waveParamsA);
            // Heads are stretched to 1.5 on scaleY2, and tails below to 2.0.
            head.scaleY2 = 1.5f;
            head.setWorldPosition(parent.worldPosition);
            head.addAction(boss.spawnBuilders.bulletFactory.motion(head, 20.0f, 15.0f, AngleCache.ANGLE_90, 30, Interpolation.a));
            head.addAction(boss.spawnBuilders.bulletFactory.motion(head, 400.0f, 2.0f));
            head.setAngle(90.0f);
            accept(head);
            head.addHitHandler(hitHandler);

            LaserShot previous = head;
            for (int t = 0; t < 10; t++) {
                // The same blend as SpiralBurstTask but over ten steps: fractions 0.1 up to 1.0,
                // from the head speed toward 4; waveParamsB keeps the last value afterwards.
                waveParamsB.speed = Interpolation.e.apply(waveParamsA.speed, 4.0f, (float)(t + 1) / 10.0f);
                LaserShot tail = this.screen.hudState.shotFactory(this.screen, this.stage).create(waveParamsB);
                tail.scaleY2 = 2.0f;
                tail.collidable = false;
                tail.setWorldPosition(head.worldPosition);
                tail.makeVisible();
                tail.addAction(boss.spawnBuilders.bulletFactory.motion(tail, previous, 0.8f));
                previous.linkTo(tail);
                accept(tail);
                previous = tail;
            }
        }
    }
}
