package com.symeto.patterns.ring;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Collision;
import com.symeto.SymeTo.bullet.laser.Laser;
import com.symeto.SymeTo.bullet.laser.LaserSegment;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.render.RenderStyle;
import com.symeto.GameScreen;

public final class RingBurst extends Laser {
    public RingBurst(GameScreen s, GameStage stg, RingBurstConfig config) {
        super(s, stg);
        config.settle();
        completed = false;
        setWidth(config.width);
        setOffset(0f, 0f);
        visible = false;

        setSegments(3);
        setRegion(laserAtlas.beam.body);
        setRenderStyle(RenderStyle.BEAM);
        setEndRegion(laserAtlas.beam.tip);
        advance(3f);
        layer = config.layer;
        final RingBurst self = this;
        // Inside the listener, this refers to the listener, so the laser is reached through self.
        setCollisionListener(new Collision.Listener() {
            @Override
            public final void onCollide(PlayerShip player, LaserSegment segment) {
                stg.addEffect(self.behaviors.shake.create(stg, 2f, 4));
            }
        });

        final int count = config.duration;
        final Interpolation interpolation = config.interpolation;

        // Placed at half the play area's height.
        setPosition(0f, stg.area.height / 2f);
        int waitPeriod = config.interval;
        addAction(behaviors.timers.pulse(this, waitPeriod, 10));

        beginSequence();
        // Length jumps to the full area height in one frame. Alpha and radius then ease in over
        // config.duration frames, without collision until the ease-in is over.
        addAction(actions.laser.lengthTo(this, stg.area.height, 1, interpolation));
        addAction(actions.tweens.alphaTo(this, config.alpha, count, interpolation));
        addAction(actions.laser.radiusTo(this, config.radius, count, interpolation));
        addAction(actions.collision.setEnabled(this, false));
        waitFrames(count);

        // Idle flicker loop: alpha dips to 85% of config.alpha over 10 frames and returns over 10,
        // giving a 20-frame cycle.
        addAction(actions.basics.repeat(this, new Runnable() {
            private int waitScaler = 20;

            @Override
            public void run() {
                final RingBurst rs = self;
                
                rs.addAction(rs.actions.tweens.alphaTo(self, config.alpha * 0.85f, 10, Interpolation.d));
                rs.waitFrames(10);

                rs.addAction(rs.actions.tweens.alphaTo(self, config.alpha * 1f, 10, Interpolation.d));
                rs.waitFrames(10);
            }
        }));
        
        addAction(actions.collision.setEnabled(this, true));
        endSequence();
    }

    /** Settings for a RingBurst. */
    public static final class RingBurstConfig {
        public float radius;
        /**
         * Period passed to the pulse timer.
         */
        public int interval;
        /**
         * Frame count for the alpha and radius ease-in and for the wait after it.
         */
        public int duration;
        public float alpha;
        public int width;
        public int layer;
        /**
         * Easing for the opening length, alpha and radius tweens.
         */
        public Interpolation interpolation;
        public Interpolation extraInterpolation;

        // Settings under the names BossSpellPattern writes; settle() carries those that were set
        // into the fields above before a ring is built from this config.
        /** Easing of the opening tweens, like interpolation. */
        public Interpolation origin;
        /** Like extraInterpolation. */
        public Interpolation target;
        /** Frames of the ease-in and of the wait after it, like duration. */
        public int wait;
        /** The ring's full alpha, like alpha. */
        public float speed;
        /** Period of the pulse timer, like interval. */
        public int layers;
        /** Draw layer (a GameConstants layer), like layer. */
        public int color;

        final void settle() {
            if (this.origin != null) this.interpolation = this.origin;
            if (this.target != null) this.extraInterpolation = this.target;
            if (this.wait > 0) this.duration = this.wait;
            if (this.speed > 0f) this.alpha = this.speed;
            if (this.layers > 0) this.interval = this.layers;
            if (this.color != 0) this.layer = this.color;
        }
    }
}
