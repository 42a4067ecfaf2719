package com.symeto.content.patterns.bullets.shapes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.bullet.entity.SpeedEntity;
import com.symeto.SymeTo.debug.GameStage;

/** Builds the shard a ring burst leaves at its origin. */
public final class ShardFactory {
    private final GameScreen screen;
    private final GameStage stage;

    /**
     * count shots at speed spread over range (eased by curve) around origin, drawn in color at
     * depth.
     */
    public static class Params {
        public float speed;
        public float range;
        public int count;
        public Interpolation curve;
        public Color color;
        public int depth;
        public Vector2 origin;
    }

    public ShardFactory(GameScreen screen, GameStage stage) {
        this.screen = screen;
        this.stage = stage;
    }

    /** A shard placed at params.origin, moving at params.speed, tinted and layered from params. */
    public final ManagedEntity build(Params params) {
        SpeedEntity shard = new SpeedEntity(this.screen, this.stage, 0) {
        };
        shard.setPosition(params.origin);
        shard.setSpeed(params.speed);
        shard.setColor(params.color);
        shard.setDepth(params.depth);
        return shard;
    }
}
