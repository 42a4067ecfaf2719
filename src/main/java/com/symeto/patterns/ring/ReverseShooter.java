/*
 * Builds a reverse shooter body and its head bullet, both marked not completed. The head is
 * parented to this body and given spawn effects, and the body then adds a follow action that
 * tracks it.
 */
package com.symeto.patterns.ring;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class ReverseShooter extends Bullet2 {
    public static final class ReverseShooterHead extends Bullet {
        public ReverseShooterHead(GameScreen s, GameStage stg) {
            super(s, stg);
            completed = false;
            setRegion(atlas.shooters.reverse);
            // Same as the aimed head: advance 2.2, with no angle and no y offset.
            advance(2.2f);
            layer = GameConstants.LAYER_SHOOTERS;
            tint(Color.A, 0f);
        }
    }

    private static int cooldown = 60;
    public ReverseShooterHead head;

    public ReverseShooter(GameScreen s, GameStage stg) {
        super(s, stg);
        completed = false;
        head = new ReverseShooterHead(s, stg);
        head.setParent(this);
        head.spawnEffects();
        addAction(behaviors.tracking.follow(head));
    }
}
