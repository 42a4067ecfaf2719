package com.symeto.shots.patterns.basic.aimed;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.entity.LaserBullet;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.attack.pattern.shot.variant.LaserPattern;

/** Builds an aimed laser from a LaserPattern.Config. */
public final class AimedShotBuilder {
    private final GameScreen screen;
    private final GameStage stage;

    public AimedShotBuilder(GameScreen screen, GameStage stage) {
        this.screen = screen;
        this.stage = stage;
    }

    /** A laser at config.origin, config.width wide, tinted config.color, drawn at config.depth. */
    public final ManagedEntity build(LaserPattern.Config config) {
        LaserBullet laser = new LaserBullet(this.screen, this.stage, config.depth);
        laser.setPosition(config.origin);
        laser.setWidth(config.width);
        laser.setColor(config.color);
        return laser;
    }
}
