/*
 * Builds an aimed shooter body and its head bullet, both with completed set to false. The
 * constructor parents the head, starts its spawn effects and adds a follow action on it. setup()
 * is a separate call that runs prepare().
 */
package com.symeto.patterns.aimed;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class AimedShooter extends Bullet2 {
    public static final class AimedShooterHead extends Bullet {
        public AimedShooterHead(GameScreen s, GameStage stg) {
            super(s, stg);
            completed = false;
            setRegion(atlas.shooters.aimed);
            // Advances 2.2 rather than the 2 that the fan, side and wave heads use, and sets no
            // angle.
            advance(2.2f);
            layer = GameConstants.LAYER_SHOOTERS;
            tint(Color.o, 0f);
        }
    }

    private static int cooldown = 60;
    public AimedShooterHead head;

    public AimedShooter(GameScreen s, GameStage stg) {
        super(s, stg);
        completed = false;
        head = new AimedShooterHead(s, stg);
        head.setParent(this);
        head.spawnEffects();
        addAction(behaviors.tracking.follow(head));
    }

    /** The set-up step SideShotTask calls right after building the shooter, as TurretEnemy's prepare. */
    public final void setup() {
        prepare();
    }
}
