/*
 * Builds a shooter body with a separate head bullet: the constructor creates the head, parents it
 * to this body, starts its spawn effects and adds an action that follows it.
 */
package com.symeto.boss.attack;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class SideShooter extends Bullet2 {
    public static final class SideShooterHead extends Bullet {
        public SideShooterHead(GameScreen s, GameStage stg, boolean flip) {
            super(s, stg);
            // One flag picks both the mirrored or plain region and the matching tint, so a flipped
            // head never gets the unflipped tint.
            setRegion(flip ? atlas.shooters.sideFlipped : atlas.shooters.side);
            setAngle(45f);
            advance(2f);
            layer = GameConstants.LAYER_SHOOTERS;
            tint(flip ? Color.G : Color.o, 0f);
            offsetY = -15f;
        }
    }

    private static int cooldown = 60;
    public SideShooterHead head;

    public SideShooter(GameScreen s, GameStage stg, boolean flip) {
        super(s, stg);
        head = new SideShooterHead(s, stg, flip);
        head.setParent(this);
        head.spawnEffects();
        addAction(behaviors.tracking.follow(head));
    }
}
