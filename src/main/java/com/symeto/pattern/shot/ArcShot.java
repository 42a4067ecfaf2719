/*
 * Laser that sweeps through an arc. activateIfMatch sets the pivot, anchor, color and layer. It
 * then queues a shot of arc over count frames together with a spin toward a vector built from (0,
 * 1) and half the arc. When reverseCount is positive, it also queues a reverse spin toward one
 * built from (0, -1), followed by the end.
 */
package com.symeto.pattern.shot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.bullet.entity.BasicEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

public final class ArcShot extends BasicEntity {
    
    public static final class Params {
        public float arc;
        public Interpolation speedA, speedB;
        public Color color;
        public int layer;
        public int count;
        public int reverseCount;
        public int extraCount;
        public float turnRate;
    }

    public ArcShot(GameScreen s, GameStage g) {
        super(s, g);
    }

    public final ArcShot activateIfMatch(Params p) {
        final Params params = p;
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
            addAction(factories.shots.createShot(this, params.arc, params.count, params.speedA));

            addAction(factories.shots.createDelayed(this, params.turnRate, 1, params.speedA));
            addAction(factories.moves.spinTo(this, (new Vector2(0f, 1f)).b(params.arc / 2f), params.count, params.speedA));

            // Without a reverse phase, nothing queued here ends the shot. With count 60,
            // extraCount 20 and reverseCount 40, the reverse starts at frame 80 and the end comes
            // at frame 120.
            if (params.reverseCount > 0) {
                waitFrames(params.count + params.extraCount);
                {
                    addAction(factories.shots.createShot(this, 0f, params.reverseCount, params.speedB));
                    addAction(factories.moves.spinTo(this, (new Vector2(0f, -1f)).b(params.arc / 2f), params.reverseCount, params.speedB));
                }
                waitFrames(params.reverseCount);
                addAction(factories.ends.end(this));
            }
        }
        endSequence();
        
        return this;
    }
}
