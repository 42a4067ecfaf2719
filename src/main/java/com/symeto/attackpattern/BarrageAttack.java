/*
 * Builds a barrage sprite whose whole life is scheduled in its constructor. It starts hidden at x
 * 0, halfway up the arena, and sways. It slides in and fades up over cfg.frames, then stays active
 * for cfg.shotCount frames while a random run of alpha pulses plays. It then fades out and slides
 * back over cfg.exitFrames and removes itself. BarrageConfig carries every timing, speed, colour
 * and easing value, and two hit listeners add sparks, a stage shake and a sound on each hit.
 * BarrageBoss waits the same frames plus shotCount before its own exit, so the two timelines line
 * up.
 */
package com.symeto.attackpattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.entity.sprite.MovingSprite;
import com.symeto.SymeTo.entity.sprite.SparkHitListener;
import com.symeto.SymeTo.sound.SpritePool;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

/**
 * Parameterized barrage: slides in, pulses for a randomized number of bursts
 * while firing, then fades out and removes itself.
 */
public final class BarrageAttack extends MovingSprite {

    /** Configuration for one barrage attack. */
    public static final class BarrageConfig {
        public int angle;
        /**
         * Frames for the approach steps, and the wait before the active phase begins.
         */
        public int frames;
        /**
         * Frames for the final fade to 0 and slide to 0 before removal.
         */
        public int exitFrames;
        /**
         * Length in frames of the active phase, and the budget the random pulses are carved from.
         */
        public int shotCount;
        /**
         * Passed to the sway movement added before the sequence.
         */
        public int style;
        /**
         * Value passed to slideTo during the approach.
         */
        public float speed;
        public int colorId;
        /**
         * Easing shared by every approach step.
         */
        public Interpolation center;
        /**
         * Easing for the exit fade and slide.
         */
        public Interpolation target;
        // BurstAttack's emitter spec: the emitters' delay, run time and fire interval in frames,
        // the fan's angle, ways and density, and the shot size.
        public int delayFrames, durationFrames, fireInterval, angleRange, wayCount, density;
        public float size;
    }

    public BarrageAttack(final GameScreen screen, final GameStage stage, final BarrageConfig cfg) {
        super(screen, stage);
        // The anonymous classes below need the sprite itself; inside them, this would mean the
        // anonymous instance.
        final BarrageAttack self = this;

        setPaletteIndex(cfg.colorId);
        setVelocity(0f, 0f);
        visible = false;
        setAngle(cfg.angle);
        setAnimation(atlas.textures.glow);
        setColor(Colors.barrageTint);
        setOverlay(atlas.textures.aura);
        setSpeed(3f);
        layerRef = GameConstants.LAYER_BARRAGE;

        SpritePool spark = atlas.textures.hitSparkTexture;
        Color sparkTint = Colors.impactTint;
        addHitListener(new SparkHitListener(this, spark, sparkTint));

        // Each hit shakes the stage briefly and plays the hit sound.
        addHitListener(new Callbacks.DualArgCallback() {
            @Override
            public void onHit(PatternEnemy source, ManagedEntity target) {
                // Sets impact level 1 with a 5f, 5 shake; the defeated SpellcardBoss uses level 4
                // and a 30f, 15 shake.
                stage.impactLevel = 1;
                stage.addAction(self.spawnRegistry.camera.shake(stage, 5f, 5));
                screen.content.audio.sfx.hit.play(stage.soundSource);
            }
        });

        // Only shotCount is read inside the Runnable below; the rest feed the sequence calls
        // directly.
        final int frames = cfg.frames;
        final int shotCount = cfg.shotCount;
        final int exitFrames = cfg.exitFrames;
        final Interpolation shotCenter = cfg.center;
        final Interpolation exitTarget = cfg.target;

        setPosition(0f, stage.arena.height / 2f);

        // The sway is added before beginSequence, so it is not one of the sequenced steps below.
        addAction(spawnRegistry.movement.sway(this, cfg.style, 10));

        beginSequence();

                // These four steps are added with no wait between them; the only wait of the
                // approach phase is waitFrames(frames) after setActive(false).
                addAction(spriteFactory.motion.shift(this,
                        stage.arena.height, 1, shotCenter));
                addAction(spriteFactory.tween.fadeTo(this,
                        0.2f, frames, shotCenter));
                addAction(spriteFactory.motion.slideTo(this,
                        cfg.speed, frames, shotCenter));
                addAction(spriteFactory.tween.fadeTo(this,
                        1f, frames, shotCenter));

                // Kept inactive through the approach; it is switched on only when the shot phase
                // starts.
                addAction(spriteFactory.activity.setActive(this, false));
                waitFrames(frames);
                {

                // Split the shot time into random-length pulses; leftover frames too short for a pulse are skipped.
                addAction(spriteFactory.movement.runAfter(this, new Runnable() {
                    @Override
                    public void run() {
                        // Draws pulse lengths d between 5 and 30 and subtracts each from the
                        // budget r. With shotCount 40 and a first draw of 25, r becomes 15 and the
                        // pulse runs. If the next draw is 20, it exceeds 15, so the loop stops and
                        // those 15 frames go unpulsed. A shotCount of 0 or less plays no pulse.
                        int r = shotCount;
                        while (r > 0) {
                            int d = screen.random.range(5, 30);
                            if (r < d) {
                                break;
                            }
                            r -= d;
                            // Integer halving puts the odd frame in the fade back: d 25 gives 12
                            // frames down to 0.8 and 13 back up to 1.
                            int s = d / 2;
                            addAction(spriteFactory.tween.fadeTo(self,
                                    0.8f, s, Interpolation.d));
                            waitFrames(s);
                            addAction(spriteFactory.tween.fadeTo(self,
                                    1f, d - s, Interpolation.d));
                            waitFrames(d - s);
                        }
                    }
                }));
                }

                // The active phase lasts exactly shotCount frames; the pulses never add up to
                // more, since each is taken only while r still covers it.
                addAction(spriteFactory.activity.setActive(this, true));
                waitFrames(shotCount);
                addAction(spriteFactory.activity.setActive(this, false));

                // Fade and slide share exitFrames and the target easing, and removal is queued
                // only after that same wait.
                addAction(spriteFactory.tween.fadeTo(this,
                        0f, exitFrames, exitTarget));
                addAction(spriteFactory.motion.slideTo(this,
                        0f, exitFrames, exitTarget));
                waitFrames(exitFrames);

                addAction(spriteFactory.lifecycle.remove(this));

        endSequence();
    }
}
