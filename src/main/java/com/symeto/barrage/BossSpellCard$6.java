package com.symeto.barrage;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;

/**
 * Spawns count orbiting carriers around the boss, each with a marker 65 units out that is added to
 * the shared set.
 */
final class BossSpellCard$6 extends PooledItem {
    private int count;
    private GameScreen screen;
    private GameStage stage;
    private TimedSet markers;
    private BossSpellCard owner;

    BossSpellCard$6(BossSpellCard owner, int count, GameScreen screen, GameStage stage, TimedSet markers) {
        this.owner = owner;
        this.count = count;
        this.screen = screen;
        this.stage = stage;
        this.markers = markers;
    }

    @Override
    public void init() {
        float facing = 90;
        // When count is zero or below the loop does not run and no division happens.
        for(int i = 0; i < count; i++) {
            Bullet2 child = screen.bulletSpawner.spawn(screen, stage);
            child.addMotion(owner.actions.motion.orbit(child, 7, 0));
            child.setAngle(facing);
            child.lockAngle();
            child.setParent(owner);
            child.register();
            BulletPattern parent2 = new BulletPattern(screen, stage, Color.A);
            parent2.setParent(child);
            parent2.setOffset(0, 65);
            parent2.register();
            accept(child);
            accept(parent2);
            markers.add(parent2);
            // The step is 360 / count, so with count 4 the facings are 90, 180, 270 and 360.
            facing += 360.0f / count;
        }
    }
}
