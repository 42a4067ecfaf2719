/*
 * Builds a boss attack from two source bullets. emit gives each source a delayed death, hangs a
 * follow target off rSrc, and trails a chain of 75 links behind lSrc that sway sideways while
 * chasing that target. Each link is bound to a trigger that, when fired, sprays three spinning
 * shots from the link; the spread of the three shots grows with the link's place in the chain. The
 * shouldDie condition drives teardown: links vanish in staggered order once it holds, and both
 * sources are destroyed 300 frames after it.
 */
package com.symeto.boss.pattern2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.func.BulletValue;
import com.symeto.SymeTo.Utils.func.MappedValue;
import com.symeto.SymeTo.Utils.conditions.Condition;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.patterns.BulletTrigger;
import com.symeto.SymeTo.bullet.spawn.GameContext;
import com.symeto.SymeTo.bullet.spawn.ObjectSink;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.types.TetherMode;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

public final class BossPatterns {

    /**
     * One AimedParams, bulletStyle, configures every shot this instance fires. baseDistance shifts
     * the chain's follow distance, which is baseDistance + 1500.
     */
    public static final class SpiralPattern extends GameContext {
        private final float baseDistance;
        private int spacing = 20;
        private float speed = 1500f;
        private float spread = 25f;
        private float waveCount = 75f;
        private int burstCount = 3;
        private AimedShot.AimedParams bulletStyle;

        public SpiralPattern(GameScreen screen, GameStage stage, Color color, float baseDistance_) {
            super(screen, stage);
            this.baseDistance = baseDistance_;
            bulletStyle = new AimedShot.AimedParams();
            // This starting speed does not survive. The trigger writes a random 8 to 12 into the
            // same object before each spawn.
            bulletStyle.speed = 10f;
            bulletStyle.color = color;
            bulletStyle.layer = GameConstants.SHOT_LAYER;
            bulletStyle.aimed = false;
        }

        public final void emit(Bullet2 lSrc, Bullet2 rSrc, ObjectSink sink, Condition shouldDie) {
            lSrc.beginSequence();
            {
                // Both sources stay alive until shouldDie holds, then linger 300 frames. The
                // links, which vanish within 20 to 57 frames, are therefore gone before lSrc,
                // which carries them, is destroyed.
                lSrc.waitUntil(shouldDie);
                lSrc.waitFrames(5 * 60);
                lSrc.add(actions.lifecycle.destroy(lSrc));
            }
            lSrc.endSequence();

            rSrc.beginSequence();
            {
                rSrc.waitUntil(shouldDie);
                rSrc.waitFrames(5 * 60);
                rSrc.add(actions.lifecycle.destroy(rSrc));
            }
            rSrc.endSequence();

            // lw is the target every link follows, held at offset (0, -1500) from rSrc, so the
            // chain reaches from lSrc toward the other source.
            var lw = game.scoreBoard.spawn(game, camera);
            lw.beginSetup();
            {
                lw.attachTo(rSrc);
                lw.setOffset(0, -1500);
            }
            lw.endSetup();
            sink.accept(lw);

            final GameScreen screen = game;
            final GameStage stage = camera;
            final AimedShot.AimedParams style = this.bulletStyle;
            // Each link fires a fan of three shots that widens with the link's index
            BulletTrigger trigger = new BulletTrigger() {
                @Override
                public final void onTrigger(Bullet2 source) {
                    if (source.isDestroyed()) {
                        return;
                    }
                    // The fraction index / 75 picks a half-width between 0 and 25 through
                    // Interpolation.a. The three shots then take fractions 0, 0.5 and 1 of the
                    // span from -width to width.
                    float width = Interpolation.a.apply(0.0F, 25.0F, getIndex() / 75.0F);
                    for (int i = 0; i < 3; i++) {
                        // style is shared by every shot. The random speed is written just before
                        // configure and copied into shotSpeed, because the deferred runnable runs
                        // after later shots have overwritten style.speed.
                        style.speed = screen.random.range(8.0F, 12.0F);
                        final float shotSpeed = style.speed;
                        float offsetX = Interpolation.a.apply(-width, width, i / 2.0F);
                        AimedShot shot = screen.shotFactory.spawn(screen, stage).configure(style);
                        shot.setRelative();
                        // The offset is jittered by up to 3 sideways and up to 10 along, so
                        // repeated firings from one link don't land on the same spots.
                        shot.setOffset(offsetX + screen.random.range(-3.0F, 3.0F), screen.random.range(-10.0F, 10.0F));
                        shot.attachTo(source);
                        shot.add(SpiralPattern.this.motions.paths.spin(shot, 0.05F,
                                AngleCache.get(screen.random.range(0, 360))));
                        shot.beginSequence();
                        // After 10 frames the runnable queues two speed changes around twice the
                        // shot's speed, first plus and then minus a jitter of up to 2, each
                        // lasting 10 to 20 random frames. Example: shotSpeed 10 and jitter 1.5
                        // give 21.5, then 18.5.
                        shot.waitFrames(10);
                        shot.add(SpiralPattern.this.actions.control.run(shot, new Runnable() {
                            @Override
                            public final void run() {
                                float jitter = screen.random.range(-2, 2);
                                int firstFrames = screen.random.range(10, 20);
                                int secondFrames = screen.random.range(10, 20);
                                shot.add(SpiralPattern.this.actions.speeds.change(shot,
                                        shotSpeed * 2.0F + jitter, firstFrames, Interpolation.d));
                                shot.waitFrames(firstFrames);
                                shot.add(SpiralPattern.this.actions.speeds.change(shot,
                                        shotSpeed * 2.0F - jitter, secondFrames, Interpolation.d));
                                shot.waitFrames(secondFrames);
                            }
                        }));
                        shot.endSequence();
                        accept(shot);
                    }
                }
            };

            BulletValue distance = new BulletValue() {
                @Override
                public final float get(Bullet2 bullet) {
                    return bullet.motion.distance;
                }
            };
            // Sideways sway as a sine of the travelled distance, shifted by the stage's frame count
            MappedValue wave = new MappedValue(distance) {
                // phase is drawn once per emit call. All 75 links of one chain share it and sway
                // in step at equal distances, while separate chains are out of step.
                private float phase = SpiralPattern.this.game.random.range(0.0F, 100.0F);

                @Override
                public final float map(float value) {
                    // Amplitude is 10. The distance term repeats every 150 units of travel, and
                    // frameCount / 10 keeps the sway moving even while a link's distance is
                    // unchanged.
                    return (float) Math.sin(this.phase + SpiralPattern.this.camera.frameCount / 10.0F
                            + value * 6.2831855F / 150.0F) * 10.0F;
                }
            };

            // Chain of links trailing behind lSrc
            for (int i = 0; i < 75; i++) {
                Bullet2 link = game.scoreBoard.spawn(game, camera);
                link.beginSetup();
                link.setRelative();
                link.attachTo(lSrc);
                // Links start 20 apart behind lSrc; link 74 starts at offset -1480.
                link.setOffset(0.0F, -i * 20);
                link.add(motions.paths.wave(link, wave));
                // i is bound together with the trigger, matching the index the trigger divides by
                // 75 to size its fan.
                link.add(motions.paths.follow(link, lw, TetherMode.CHAIN, baseDistance + 1500.0F, true, true,
                        motions.triggers.bind(link, trigger, i)));
                link.beginSequence();
                link.waitUntil(shouldDie);
                // Staggered removal: link 0 vanishes 20 frames after shouldDie and link 74 after
                // 57 (74 × 0.5 + 20, truncated), so the chain dissolves from its front toward its
                // tail.
                link.waitFrames((int) (i * 0.5F + 20.0F));
                link.add(actions.control.vanish(link));
                link.endSequence();
                sink.accept(link);
            }
        }
    }
}
