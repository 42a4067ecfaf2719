/*
 * Timed laser fired from an origin through an aim point. activateIfMatch settles the script
 * aliases in Params. It then places and rotates the entity from the origin, the aim point and a
 * far point built with four stage diagonals. Last, it queues one sequence: warm-up, full strength,
 * an optional shrink, and the end. When withSound is set, a sound start action runs during the
 * warm-up and a stop action sharing the same observed holder follows it; pause also stops any
 * looping sound. The static scratch vectors are shared by every instance and rewritten on each
 * call.
 */
package com.symeto.pattern.shot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.ObservableLong;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.bullet.factory.BulletFactory;
import com.symeto.SymeTo.bullet.entity.BasicEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class AimedShot extends BasicEntity {
    
    public static final class Params {
        public float spread;
        public int count;
        public int waitFirst;
        public int extraCount;
        public Interpolation speed, effect;
        public Vector2 aim, origin;
        public Color color;
        public int layer;
        public boolean withSound = true;

        // Settings under the names the bomb scripts use; settle() carries those that were set
        // into the fields above before the shot starts.
        /** The far end the laser aims through, like aim. */
        public Vector2 position;
        /** The laser's color, like color. */
        public Color tint;
        /** The laser's width, like spread. */
        public int angle;
        /** Frames of the warm-up, like count. */
        public int duration;
        /** Frames held before the laser shrinks away, like waitFirst. */
        public int delay;
        /** Frames of the shrink, like extraCount. */
        public int interval;
        /** Easing of the warm-up and of the shrink, like speed and effect. */
        public Interpolation inInterp, outInterp;

        // Settings under the names the sweep effect uses; settle() carries them over as well.
        /** The laser's width, like spread. */
        public float radius;
        /** Frames held before the shrink, like waitFirst. */
        public int gap;
        /** Easing of the warm-up and of the shrink, like speed and effect. */
        public Interpolation start, end;
        /** Only kept with the settings. */
        public boolean repeat = true;
        /** Draw layer, like layer. */
        public int layers;
        /** Where the laser starts, like origin. */
        public Vector2 spawnPoint;
        /** The way the laser points from its start; the aim point is the start plus this. */
        public Vector2 direction;

        /**
         * Aliases are applied top to bottom, and the later one wins. radius overrides angle for
         * spread, gap overrides delay for waitFirst, and start and end override inInterp and
         * outInterp. direction recomputes aim from origin after spawnPoint and position have been
         * applied. Zero and null mean unset, so no alias can bring a field to 0 or null.
         */
        final void settle() {
            if (this.position != null) this.aim = this.position;
            if (this.tint != null) this.color = this.tint;
            if (this.angle != 0) this.spread = this.angle;
            if (this.duration != 0) this.count = this.duration;
            if (this.delay != 0) this.waitFirst = this.delay;
            if (this.interval != 0) this.extraCount = this.interval;
            if (this.inInterp != null) this.speed = this.inInterp;
            if (this.outInterp != null) this.effect = this.outInterp;
            if (this.radius != 0f) this.spread = this.radius;
            if (this.gap != 0) this.waitFirst = this.gap;
            if (this.start != null) this.speed = this.start;
            if (this.end != null) this.effect = this.end;
            if (this.layers != 0) this.layer = this.layers;
            if (this.spawnPoint != null) this.origin = this.spawnPoint;
            if (this.direction != null && this.origin != null) this.aim = new Vector2(this.origin).c(this.direction);
        }

        public Params() {
        
        }
        
        /**
         * Copies every field by assignment, so the new Params shares the same Vector2, Color and
         * Interpolation objects as p.
         */
        public Params(AimedShot.Params p) {
            spread = p.spread;
            count = p.count;
            waitFirst = p.waitFirst;
            extraCount = p.extraCount;
            speed = p.speed;
            effect = p.effect;
            aim = p.aim;
            origin = p.origin;
            color = p.color;
            layer = p.layer;
            withSound = p.withSound;
            position = p.position;
            tint = p.tint;
            angle = p.angle;
            duration = p.duration;
            delay = p.delay;
            interval = p.interval;
            inInterp = p.inInterp;
            outInterp = p.outInterp;
            radius = p.radius;
            gap = p.gap;
            start = p.start;
            end = p.end;
            repeat = p.repeat;
            layers = p.layers;
            spawnPoint = p.spawnPoint;
            direction = p.direction;
        }
    }

    /**
     * Scratch vectors shared by all instances; their contents are meaningful only inside one
     * activateIfMatch call.
     */
    private static Vector2 tmpA = new Vector2();
    private static Vector2 tmpB = new Vector2();
    
    private ReflectionCalculator calculator;
    private GameScreen screen;
    private GameStage stage;

    /**
     * Given to both the sound start and stop actions as soundId, so the stop works on the same
     * holder the start was given.
     */
    private ObservableLong observed = new ObservableLong();
    
    public AimedShot(GameScreen s, GameStage g) {
        super(s, g);
        calculator = s.gameSession;
        screen = s;
        stage = g;
    }

    public final AimedShot activateIfMatch(Params p) {
        
        final Params params = p;
        // settle works on the caller's own Params object, so the settled values stay in it after
        // this call.
        params.settle();

        // Four stage diagonals, used together with origin and aim to build the far point in tmpB.
        float aimBehind = stage.stageSize.diagonal * 4f;

        tmpB.a(params.origin);
        tmpB.b(params.aim);
        tmpB.c(aimBehind);
        tmpB.c(params.aim);

        setOffset(0f, 0f);
        sendTargeted(1);
        drawable = false;
        startFrame = GameConstants.aimedLaserStart;
        disableUpdates();
        deathFrame = 10;

        // The span from the aim point to tmpB; it is passed to the createShot calls below.
        float distance = (float) ReflectionCalculator.vectorDistance(params.aim, tmpB);
        tmpA.a(tmpB);
        tmpA.c(params.aim);
        tmpA.b(0.5f);
        setPosition(tmpA);

        tmpA.a(tmpB);
        tmpA.b(params.aim);
        setRotationFromDegrees(tmpA.f());

        setOrigin(presets.pivots.laserOrigin);
        setColor(params.color);
        setAnchor(presets.pivots.laserAnchor);
        advance(3f);
        layer = params.layer;
        setAlpha(0f);

        final int count = params.count;
        final int reverseFrames = params.waitFirst;
        final int rcount = params.extraCount;

        final Interpolation speed = params.speed;
        final Interpolation effect = params.effect;

        beginSequence();
        {
            // The warm-up is five frames shorter than count, so the 5-frame spawn to 1 after it
            // finishes together with createDelayed's count frames. For example, count 30 gives 25
            // frames to 0.2, then 5 frames to 1, both ending at frame 30.
            final int delay = count - 5;
            if (delay > 0) {
                if (params.withSound) {
                    BulletFactory soundFactory = factories.bullets;
                    BulletFactory.SoundStartAction start = soundFactory.startPool.obtain();
                    start.owner = soundFactory.owner;
                    start.stage = stage;
                    start.player = screen.loader.services.resources.sound;
                    start.soundId = observed;
                    addAction(start);
                }
                addAction(factories.shots.createShot(this, distance, 1, speed));
                addAction(factories.timed.spawn(this, .2f, delay, speed));
                addAction(factories.shots.createDelayed(this, params.spread, count, speed));
                
                waitFrames(delay);
            } else {
                addAction(factories.shots.createShot(this, distance, 1, speed));
                addAction(factories.timed.spawn(this, .2f, 1, speed));
                addAction(factories.shots.createDelayed(this, params.spread, 1, speed));
                
                waitFrames(1);
            }
            
            if (params.withSound) {
                BulletFactory soundFactory = factories.bullets;
                BulletFactory.SoundStopAction stop = soundFactory.stopPool.obtain();
                stop.owner = soundFactory.owner;
                stop.player = screen.loader.services.resources.sound;
                stop.soundId = observed;
                addAction(stop);
            }

            if (params.withSound) {
                addAction(factories.bullets.create(stage, screen.loader.services.resources.music));
            }

            // This runs once the warm-up wait is over, at frame count - 5 when count is above 5.
            addAction(factories.toggles.toggle(this, true));

            addAction(factories.timed.spawn(this, 1f, 5, speed));

            // With extraCount at 0 or less, no shrink or end action is queued. Otherwise the
            // shrink starts waitFirst frames after the toggle. For example, count 30, waitFirst 60
            // and extraCount 20 toggle off at frame 85 and end at 105.
            if (rcount > 0) {
                waitFrames(reverseFrames);
                {
                    addAction(factories.toggles.toggle(this, false));
                    
                    addAction(factories.timed.spawn(this, 0f, rcount, effect));
                    addAction(factories.shots.createDelayed(this, 0f, rcount, effect));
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

    @Override
    public final void pause() {
        // Stops any looping sound on the shared player, including after a pause during the warm-up
        // before the queued stop action is reached.
        screen.loader.services.resources.sound.stopIfLooping();
        super.pause();
    }
}
