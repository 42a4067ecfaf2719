/*
 * Laser fanned between two aim points. activateIfMatch places and rotates the entity from aimFrom
 * and aimTo. It then queues a warm-up and a switch to full strength, plus a reverse phase and the
 * end when reverseCount is positive. configure first folds the stage scripts' alias fields into
 * Params. The static tmpVec is shared by every instance and rewritten on each call.
 */
package com.symeto.pattern.shot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.bullet.entity.BasicEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

public final class FanShot extends BasicEntity {
    
    public static final class Params {
        public int count;
        public int waitFirst;
        public int reverseCount;
        public Interpolation speedA, speedB;
        public Vector2 aimFrom, aimTo;
        public float spread;
        public Color color;
        public int layer;

        // Settings under the names the stage scripts use; settle() carries those that were set
        // into the fields above before the fan starts.
        /** The fan's width, like spread. */
        public float size;
        /** Frames held before the reverse phase, like waitFirst. */
        public int duration;
        /** Frames of the reverse phase, like reverseCount. */
        public int interval;
        /** Easing of the warm-up and of the reverse phase, like speedA and speedB. */
        public Interpolation easeIn, easeOut;
        /** The two aim points, like aimFrom and aimTo. */
        public Vector2 start, end;

        /**
         * Only positive or non-null aliases are taken, so zero or negative values leave the main
         * fields as they were; the caller's Params is changed in place.
         */
        final void settle() {
            if (this.size > 0f) this.spread = this.size;
            if (this.duration > 0) this.waitFirst = this.duration;
            if (this.interval > 0) this.reverseCount = this.interval;
            if (this.easeIn != null) this.speedA = this.easeIn;
            if (this.easeOut != null) this.speedB = this.easeOut;
            if (this.start != null) this.aimFrom = this.start;
            if (this.end != null) this.aimTo = this.end;
        }
    }

    private static Vector2 tmpVec = new Vector2();
    
    private ReflectionCalculator calculator;

    public FanShot(GameScreen s, GameStage g) {
        super(s, g);
        calculator = s.gameSession;
    }

    /** Starts the fan with the stage scripts' settings, as activateIfMatch. */
    public final FanShot configure(Params p) {
        p.settle();
        return activateIfMatch(p);
    }

    public final FanShot activateIfMatch(Params p) {
        
        final Params params = p;

        setOffset(0f, 0f);
        sendTargeted(1);
        drawable = false;
        deathFrame = 10;

        // The distance between the two aim points is passed to the one-frame createShot below.
        float distance = (float) ReflectionCalculator.vectorDistance(params.aimFrom, params.aimTo);
        tmpVec.a(params.aimTo);
        tmpVec.c(params.aimFrom);
        tmpVec.b(0.5f);
        setPosition(tmpVec);

        tmpVec.a(params.aimTo);
        tmpVec.b(params.aimFrom);
        setRotationFromDegrees(tmpVec.f());

        setOrigin(presets.pivots.laserOrigin);
        setColor(params.color);
        setAnchor(presets.pivots.laserAnchor);
        advance(3f);
        layer = params.layer;
        setAlpha(0f);

        final int count = params.count;
        final int reverseFrames = params.waitFirst;
        final int rcount = params.reverseCount;

        final Interpolation speedA = params.speedA;
        final Interpolation speedB = params.speedB;

        beginSequence();
        {
            addAction(factories.shots.createShot(this, distance, 1, speedA));
            // count - 5 goes straight into spawn and waitFrames, with no branch for small counts.
            // The remaining 5 frames are the spawn to 1 after the toggle, so it ends together with
            // createDelayed's count frames.
            addAction(factories.timed.spawn(this, .2f, count - 5, speedA));
            addAction(factories.shots.createDelayed(this, params.spread, count, speedA));
            
            waitFrames(count - 5);
            {
                addAction(factories.toggles.toggle(this, true));

                addAction(factories.timed.spawn(this, 1f, 5, speedA));
            }

            // Frames count from the toggle. For example, count 20, waitFirst 30 and reverseCount
            // 15 toggle on at frame 15, off at 45, and queue the end at 60. With reverseCount at 0
            // or less, no end action is queued.
            if (rcount > 0) {
                waitFrames(reverseFrames);
                {
                    addAction(factories.toggles.toggle(this, false));
                    
                    // speedB shapes only this reverse phase; speedA shapes everything before it.
                    addAction(factories.timed.spawn(this, 0f, rcount, speedB));
                    addAction(factories.shots.createDelayed(this, 0f, rcount, speedB));
                }
                waitFrames(rcount);
                {
                    addAction(factories.ends.end(this));
                }
            }

        }
        endSequence();
        
        return this;
    }
}
