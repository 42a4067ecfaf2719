/*
 * Runs a one-off warning shot. When the stage's unusedCounter is nonzero, it also spawns a
 * StyledBullet. The constructor does all the setup: it picks the size, warning sprite and sound
 * from the drop level and style. It then queues a sequence that stops motion and spawns the
 * warning, plus the bullet when there is one, at the shot's position. The sequence activates the
 * shot, waits 15 frames and removes it. markCreated adds a stage shake and plays the shot sound.
 */
package com.symeto.shot.pattern;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.bullet.entity.ScalableEntity;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.SpritePool;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.bullet2.StyledBullet;

public final class TimedShot extends ScalableEntity {
    public static final class Level {
        public static final int SMALL = 1;
        public static final int MEDIUM = 2;
        public static final int LARGE = 3;
        /** The base level under the name other scripts use: the small one. */
        public static final int BASE = SMALL;
        private static final int[] ALL = {SMALL, MEDIUM, LARGE};

        public static int[] values() {
            // Returns a copy, so callers cannot change ALL.
            return (int[]) ALL.clone();
        }

        protected Level() { }
    }

    public static final class Mode {
        public static final int NORMAL = 1;
        public static final int REVERSE = 2;
        /** The mode under the name other scripts use; it drops like NORMAL. */
        public static final int DENSE = NORMAL;
        private static final int[] ALL = {NORMAL, REVERSE};

        public static int[] values() {
            return (int[]) ALL.clone();
        }

        protected Mode() {}
    }

    /** The shot shapes under the names the spell scripts pass as drop level: line drops like NORMAL, ring like REVERSE. */
    public static final class Shape {
        /**
         * These values go in as dropLevel: line (1) picks size 35, ring (2) picks size 70.
         */
        public static final int line = Mode.NORMAL;
        public static final int ring = Mode.REVERSE;

        protected Shape() {}
    }

    /** The aims under the names the spell scripts pass as style: aimed is style 1, fixed style 2. */
    public static final class Aim {
        /**
         * These values go in as style: aimed (1) picks the small warning sprites, fixed (2) the
         * medium ones.
         */
        public static final int aimed = Level.SMALL;
        public static final int fixed = Level.MEDIUM;

        protected Aim() {}
    }

    /** Shot sound a script sets; when set, hide() plays it instead of bulletSprite. */
    public SoundPlayer sound;
    private boolean aimed;
    private int burstCount;
    private int burstInterval;
    public SoundPlayer bulletSprite;
    private final GameStage owner;
    /**
     * Where the shot's bullets appear (Life.spawn's position): the shot's own position, as its
     * sister PairedEffect spawns them.
     */
    private final com.symeto.SymeTo.marker.MarkerItem container = this.position;
    private final int level;

    /**
     * Uses cooldown 10 and no pointer pool, and marks the shot aimed so markCreated shakes in a
     * burst of 2 every 5. The long constructor leaves aimed false, so its shots shake by level
     * instead.
     */
    public TimedShot(GameScreen playScreen, GameStage stage, int dropLevel, int style) {
        this(playScreen, stage, 10, dropLevel, style, null);
        this.aimed = true;
        this.burstCount = 2;
        this.burstInterval = 5;
    }

    public  TimedShot(GameScreen playScreen, GameStage stage, int cooldown, int dropLevel, int style,
                             a_2<ManagedEntity.ExpiringEntry> pointerPool) {
        super(playScreen, stage);
        this.owner = stage;
        this.level = dropLevel;

        setVariant(cooldown);
        // Stays inactive until the sequence's setActive step.
        active = false;

        // With a pointer pool, expiry after 600 is tracked in that list; otherwise the shot simply
        // expires after 600.
        if (pointerPool != null) {
            trackExpiry(600, pointerPool);
        } else {
            expireAfter(600);
        }

        // NORMAL gives 35, REVERSE gives 70, and any other dropLevel gives 0.
        setSize(dropLevel == Mode.NORMAL
                ? 35 : (dropLevel == Mode.REVERSE
                        ? 70 : 0));

        SpritePool warningRegion = null;
        // Any style or dropLevel not matched here leaves warningRegion null, and that null is
        // passed to titleMenu.spawn.
        switch (style) {
            case 1:
                switch (dropLevel) {
                    case Mode.NORMAL:
                        warningRegion = Assets.Sprites.WARNING_SMALL_NORMAL;
                        break;
                    case Mode.REVERSE:
                        warningRegion = Assets.Sprites.WARNING_SMALL_REVERSE;
                        break;
                }
                break;
            case 2:
                switch (dropLevel) {
                    case Mode.NORMAL:
                        warningRegion = Assets.Sprites.WARNING_MEDIUM_NORMAL;
                        break;
                    case Mode.REVERSE:
                        warningRegion = Assets.Sprites.WARNING_MEDIUM_REVERSE;
                        break;
                }
                break;
            case 3:
                switch (dropLevel) {
                    case Mode.NORMAL:
                        warningRegion = Assets.Sprites.WARNING_LARGE_NORMAL;
                        break;
                    case Mode.REVERSE:
                        warningRegion = Assets.Sprites.WARNING_LARGE_REVERSE;
                        break;
                }
                break;
        }
        // Other levels leave bulletSprite null, so markCreated plays nothing unless sound is set.
        switch (dropLevel) {
            case Mode.NORMAL:
                this.bulletSprite = playScreen.loader.audio.sfx.shotNormal;
                break;
            case Mode.REVERSE:
                this.bulletSprite = playScreen.loader.audio.sfx.shotReverse;
                break;
        }

        EffectActor warningBullet =
                playScreen.titleMenu.spawn(playScreen, stage, warningRegion);
        warningBullet.attach(Effects.Warning.flash(warningBullet));
        warningBullet.layer = GameConstants.WARNING_LAYER;

        StyledBullet realBullet = null;
        // A dropLevel other than NORMAL or REVERSE passes speedLevel 0 to the bullet.
        if (stage.unusedCounter != 0) {
            int speedLevel = 0;
            switch (dropLevel) {
                case Mode.NORMAL:
                    speedLevel = StyledBullet.SpeedLevel.SLOW;
                    break;
                case Mode.REVERSE:
                    speedLevel = StyledBullet.SpeedLevel.MEDIUM;
                    break;
            }
            realBullet = new StyledBullet(playScreen, stage,
                    stage.unusedCounter, speedLevel);
        }

        beginSequence();
        waitFrames(0);
        attach(Sequence.Motion.stop(this));
        attach(Sequence.Life.spawn(warningBullet, container, AngleCache.CENTER, null));
        // Repeats the unusedCounter check, so realBullet is spawned only when it was built.
        if (stage.unusedCounter != 0) {
            attach(Sequence.Life.spawn(realBullet, container, null, null));
        }
        attach(Sequence.State.setActive(this, true));
        // The shot lives 15 frames after it becomes active, then removes itself.
        waitFrames(15);
        attach(Sequence.Life.remove(this));
        endSequence();
    }

    @Override
    public final void markCreated() {
        super.markCreated();

        // An aimed shot shakes the stage in a burst. Otherwise NORMAL shakes at 5 and REVERSE at
        // 7, both over 10, and other levels do not shake. A sound set by a script takes the place
        // of the level's own sound.
        if (this.aimed) {
            owner.apply(Effects.Shake.burst(owner, this.burstCount, this.burstInterval));
        } else {
            switch (this.level) {
                case Mode.NORMAL:
                    owner.apply(Effects.Shake.shake(owner, 5f, 10));
                    break;
                case Mode.REVERSE:
                    owner.apply(Effects.Shake.shake(owner, 7f, 10));
                    break;
            }
        }

        SoundPlayer shotSound = sound != null ? sound : bulletSprite;
        // Without this step, a ring with innerCount 0 skips the collapse and is only ended by the
        // expiry set above.
        if (shotSound != null) {
            shotSound.play(owner.center);
        }
    }
}
