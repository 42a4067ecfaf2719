package com.symeto.pattern.shot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.bullet.factory.BulletFactory4;
import com.symeto.SymeTo.bullet.entity.BasicEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

public final class CircleShot extends BasicEntity {
    
    public static final class Params {
        public Vector2 from;
        public Vector2 to;
        public float speed;
        public int count;
        public float delay;
        public Interpolation position;
        public Color color;
        public int layer;
        public Runnable callback;
    }

    private ReflectionCalculator calculator;

    public CircleShot(GameScreen s, GameStage g) {
        super(s, g);
        calculator = s.gameSession;
    }

    public final CircleShot activateIfMatch(Params params) {
        
        // The distanceBetween result is used as the rotation in degrees, not as a length.
        float angle = calculator.distanceBetween(params.from, params.to);
        float distance = (float) ReflectionCalculator.vectorDistance(params.from, params.to);

        setRotationFromDegrees(angle);
        setPosition(params.from);
        sendTargeted(1);
        setOffset(0f, 0f);
        deathFrame = 10;
        setOrigin(presets.pivots.laserOrigin);
        setColor(params.color);
        setAnchor(presets.pivots.laserAnchor);
        advance(3f);
        layer = params.layer;

        beginSequence();
        {
            BulletFactory4 shotFactory = factories.shots;
            // A pooled action is filled field by field so params.callback can go through
            // unchanged.
            BulletFactory4.CallbackShotAction shot = shotFactory.callbackPool.obtain();
            shot.owner = shotFactory.owner;
            shot.target = this;
            shot.speed = params.speed;
            shot.distance = distance;
            // frames equals the count the sequence waits below, so end is queued as the shot's
            // frames run out.
            shot.frames = params.count;
            shot.interpolation = params.position;
            shot.callback = params.callback;
            addAction(shot);
            addAction(factories.shots.createDelayed(this, params.delay, 1, params.position));

            // End comes after count frames whether or not the callback has run.
            waitFrames(params.count);
            {
                addAction(factories.ends.end(this));
            }
        }

        endSequence();
        
        return this;
    }
}
