/*
 * Builds a fan shooter body and its head bullet. The head is created, parented to this body and
 * given spawn effects, and the body then adds a tracking action that follows it.
 */
package com.symeto.boss.pattern;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class FanShooter extends Bullet2 {
    public static final class FanShooterHead extends Bullet {
        public FanShooterHead(GameScreen s, GameStage stg) {
            super(s, stg);
            setRegion(atlas.shooters.fan);
            setAngle(45f);
            advance(2f);
            layer = GameConstants.LAYER_SHOOTERS;
            tint(Color.A, 0f);
            // Uses the same y offset of -15 as the side shooter head; the wave shooter head uses
            // -10.
            offsetY = -15f;
        }
    }

    private static int cooldown = 60;
    public FanShooterHead head;

    public FanShooter(GameScreen s, GameStage stg) {
        super(s, stg);
        head = new FanShooterHead(s, stg);
        head.setParent(this);
        head.spawnEffects();
        addAction(behaviors.tracking.follow(head));
    }
}
