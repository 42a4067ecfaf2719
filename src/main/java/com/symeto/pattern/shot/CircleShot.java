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

        // Settings under the names the stage scripts use; settle() carries those that were set
        // into the fields above before the shot starts.
        /** The shot's width, like speed. */
        public float size;
        /** How far the shot reaches from origin along velocity. */
        public float range;
        /** Start point, like from. */
        public Vector2 origin;
        /** Direction the shot reaches in; to lies range along it from origin. */
        public Vector2 velocity;
        /** Frames the shot lasts, like count. */
        public int duration;
        /** Easing of the shot, like position. */
        public Interpolation easing;

        final void settle() {
            if (this.size > 0f) this.speed = this.size;
            if (this.origin != null) this.from = this.origin;
            if (this.velocity != null && this.from != null) {
                this.to = new Vector2(this.velocity).e().b(this.range).c(this.from);
            }
            if (this.duration > 0) this.count = this.duration;
            if (this.easing != null) this.position = this.easing;
        }
    }

    private ReflectionCalculator calculator;

    public CircleShot(GameScreen s, GameStage g) {
        super(s, g);
        calculator = s.gameSession;
    }

    /** Starts the shot with the stage scripts' settings, as activateIfMatch. */
    public final CircleShot configure(Params params) {
        params.settle();
        return activateIfMatch(params);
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

    /** Waits in the open group until gate is raised, as awaitFlag. */
    public final void awaitGate(com.symeto.SymeTo.Utils.BooleanState gate) {
        awaitFlag(gate);
    }
}
