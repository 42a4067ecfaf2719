package com.symeto.barrage;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;
import com.symeto.shot.pattern.LaserShot.LaserParams;

/**
 * One pellet volley: a single pellet from each marker currently in the shared set.
 */
final class BossSpellCard$8 extends PooledItem {
    private BossSpellCard owner;
    private GameScreen screen;
    private GameStage stage;
    private TimedSet markers;
    private CharacterDef character;
    private LaserParams bulletStyle;

    BossSpellCard$8(BossSpellCard owner, TimedSet markers, GameScreen screen, GameStage stage, CharacterDef character, LaserParams bulletStyle) {
        this.owner = owner;
        this.markers = markers;
        this.screen = screen;
        this.stage = stage;
        this.character = character;
        this.bulletStyle = bulletStyle;
    }

    @Override
    public void init() {
        // An empty set fires nothing, and a marker added later is included in the next volley.
        for(Bullet2 source: markers) {
            LaserShot parent2 = screen.hudState.pelletShots(screen, stage).create(bulletStyle);
            parent2.setPosition(source.worldPosition);
            parent2.setAngle(90);
            // Starts at 90 degrees, then steers toward DEFAULT.
            parent2.addMotion(owner.actions.motion.steer(parent2, 30, 30, AngleCache.DEFAULT, 30, Interpolation.a));
            accept(parent2);
        }
    }
}
