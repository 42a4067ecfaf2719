/*
 * Bullet that serves as a fan turret, built with its own TurretCore child. The core uses the
 * magic-circle sprite at radius 45 on the low layer, with offsetY -15. The constructor parents the
 * core to the turret and queues a follow action for it. FanAttack then gives the turret and its
 * core separate sequences.
 */
package com.symeto.attackpattern;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class TurretEnemy extends Bullet2 {
    public TurretCore core;
    private static int spawnInterval = 60;

    public static final class TurretCore extends Bullet {
        public TurretCore(GameScreen screen, GameStage stage) {
            super(screen, stage);
            setSprite(atlas.textures.magicCircle);
            setRadius(45f);
            setDuration(2f);
            layer = GameConstants.LAYER_LOW;
            setTint(Color.h, 0f);
            offsetY = -15f;
        }
    }

    public TurretEnemy(GameScreen screen, GameStage stage) {
        super(screen, stage);
        core = new TurretCore(screen, stage);
        core.setParent(this);
        core.spawnEffects();
        addAction(bulletFactory.motion.follow(core));
    }
}
