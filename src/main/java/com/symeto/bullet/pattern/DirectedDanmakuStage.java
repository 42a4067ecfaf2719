/*
 * Builds a scripted bullet-pattern stage on top of BasePanel. onPrepare sets the panel's sprite,
 * colour, speed scale and shared values, then cues the spell sound. buildExtra defines one pool
 * factory per enemy pattern type, then scripts a run of steps between startSequence and
 * finishSequence, with nextStep separating them. Each step sets the emitter's label, adds start
 * and end hooks made through the SpecHooks overloads, and configures the emitter with a pool. It
 * may also set a shape or pattern supplier before exactly one emit call, then waits a fixed number
 * of frames.
 */
package com.symeto.bullet.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.PoolFactory;
import com.symeto.SymeTo.Utils.suppliers.ChannelVector;
import com.symeto.SymeTo.Utils.suppliers.RandomFloat;
import com.symeto.SymeTo.Utils.suppliers.VerticalOffsetVector;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.geometry.CircleGenerator;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.debug.BasePanel;
import com.symeto.SymeTo.CharacterFactory;
import com.symeto.bullet2.StyledBullet.ColorKind;

public final class DirectedDanmakuStage extends BasePanel {

    /**
     * The character factory goes straight to BasePanel; the stage keeps no other constructor
     * state.
     */
    public DirectedDanmakuStage(CharacterFactory chara) {
        super(chara);
    }

    /**
     * The stage's spec factory (paths) under the name buildExtra calls it by. The a overloads are
     * the entry specs (timed move, paced exit, angled straight entry, ring burst, orbit of a
     * template), b the angled exit. paths is read on each call, so it is the one init built.
     */
    private final SpecHooks BulletFactory = new SpecHooks();

    /**
     * The compiler picks an overload by the arguments' count and types. Two floats, two ints and
     * an Interpolation go to createTimed; one float, two ints and an Interpolation go to
     * createPaced. Five plain numbers go to createTripleShot, and a leading CharTarget goes to the
     * chaser. A call such as a(0, 300f, 80, 80, Interpolation.f) therefore builds a timed move.
     */
    private final class SpecHooks {
        final com.symeto.SymeTo.timeline.ActionSpec a(float x, float y, int frames, int wait, Interpolation easing) {
            return paths.createTimed(x, y, frames, wait, easing);
        }

        final com.symeto.SymeTo.timeline.ActionSpec a(float dy, int frames, int wait, Interpolation easing) {
            return paths.createPaced(dy, frames, wait, easing);
        }

        final com.symeto.SymeTo.timeline.ActionSpec a(float speed, float endSpeed, float angle, int frames, int wait) {
            return paths.createTripleShot(speed, endSpeed, angle, frames, wait);
        }

        /**
         * Forwards all eight ring-burst values unchanged, in the same order, to the spec factory.
         */
        final com.symeto.SymeTo.timeline.ActionSpec a(int count, float speedMin, float speedRandom, float spawnRadius,
                com.symeto.SymeTo.sound.SpritePool spawnSound, com.symeto.SymeTo.sound.SpritePool fireSound, int interval,
                com.badlogic.gdx.graphics.Color tint) {
            return paths.createRingBurst(count, speedMin, speedRandom, spawnRadius, spawnSound, fireSound, interval, tint);
        }

        /** The ring burst with the sounds the stage passes (SoundPlayer rather than SpritePool). */
        final com.symeto.SymeTo.timeline.ActionSpec a(int count, float speedMin, float speedRandom, float spawnRadius,
                com.symeto.SymeTo.Utils.SoundPlayer spawnSound, com.symeto.SymeTo.Utils.SoundPlayer fireSound, int interval,
                com.badlogic.gdx.graphics.Color tint) {
            return paths.createRingBurst(count, speedMin, speedRandom, spawnRadius, spawnSound, fireSound, interval, tint);
        }

        final com.symeto.SymeTo.timeline.ActionSpec a(com.symeto.SymeTo.bullet.Bullet2 template, float x, float y, int count,
                float speed, int spawnDelayFrames, int interval) {
            return paths.createSpawn(template, x, y, count, speed, spawnDelayFrames, interval);
        }

        /**
         * The Character Chaser spec: createChaser on the ship the player steers (target), read when
         * the step's hook is built, as SpellStage passes target to its chaser steps.
         */
        final com.symeto.SymeTo.timeline.ActionSpec a(CharTarget chara, float x, float y, int count,
                float speed, int spawnDelayFrames, int interval) {
            // The returned wrapper builds the chaser spec only when createRunnable runs, so paths
            // and the captured arguments are read at that moment rather than when the step is
            // scripted.
            return new com.symeto.SymeTo.timeline.ActionSpec() {
                @Override
                public Runnable createRunnable() {
                    com.symeto.SymeTo.timeline.ActionSpec spec = paths.createChaser(target, x, y, count, speed, spawnDelayFrames, interval);
                    // Unqualified priority, style, layer and pool resolve to the wrapper's own
                    // inherited ActionSpec fields. Settings applied to the returned wrapper are
                    // copied onto the inner spec before it makes the runnable; without this the
                    // inner spec would keep its own defaults.
                    spec.priority = priority;
                    spec.style = style;
                    spec.layer = layer;
                    spec.pool = pool;
                    return spec.createRunnable();
                }
            };
        }

        /**
         * The one b overload makes the angled exit, with speed, angle in degrees, frames, wait and
         * easing passed in that order.
         */
        final com.symeto.SymeTo.timeline.ActionSpec b(float speed, float angle, int frames, int wait, Interpolation easing) {
            return paths.createRadialBurst(speed, angle, frames, wait, easing);
        }
    }

    /** Marks the Character Chaser steps' first argument: the spec chases the player's ship. */
    private static final class CharTarget {
    }

    /**
     * Only the type of this instance matters: it carries no state and exists to select the chaser
     * overload of a.
     */
    private final CharTarget getCharDirectedVelocity = new CharTarget();

    /** The spell cue from a sound group (its spell sound), with its turns, as setSpell takes it. */
    private void playSpell(com.symeto.SymeTo.assets.SoundManager.GameSounds sounds, int turns) {
        setSpell(sounds.spell, turns);
    }

    @Override
    public final void onPrepare() {
        // Shared panel settings read by the patterns this stage spawns. The spell cue at the end
        // gets 35 turns through playSpell.
        speedScale = 1f;
        setSprite(game.assets.sprites.white);
        setColor(Colors.BlueGrays.silverGray);
        int blueKind = ColorKind.BLUE;
        sharedField = 3;
        slaver = true;
        sharedFloat = 0.4f;
        shotSound = game.assets.sounds.shot;
        playSpell(game.assets.sounds.spell, 35);
    }
    
    @Override
    public final void buildExtra() {
        // The four palettes are held in final locals so the anonymous pool factories below can
        // capture them inside reset.
        final ColorScheme yCol = ColorScheme.PALETTE_Y;
        final ColorScheme lCol = ColorScheme.PALETTE_L;
        final ColorScheme jCol = ColorScheme.PALETTE_J;
        final ColorScheme gCol = ColorScheme.PALETTE_G;
        
        // Inside the anonymous factories this refers to the factory, so self carries the stage
        // into each pattern constructor.
        final DirectedDanmakuStage self = this;
        // Each factory pairs newObject, which builds a pattern bound to the game and this stage,
        // with reset, which reapplies palette settings to a pooled object. reset casts to the
        // class its own newObject creates and ignores slot, so handing it another pattern type
        // throws ClassCastException.
        final PoolFactory spiralShot = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
            	return new SpiralPattern(self.game, self);
            }
            @Override
            public final void reset(final PatternEnemy obj, final int slot) {
                ((SpiralPattern)obj).computeAspectScale(yCol);
            }
        };
        // The two burst factories differ only in reset: this one fires with yCol and jCol and
        // passes true, while burstShotG uses gCol and jCol and passes false.
        final PoolFactory burstShot = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
            	return new BurstPattern(self.game, self);
            }
            @Override
            public final void reset(final PatternEnemy obj, final int slot) {
                ((BurstPattern)obj).fireBurst(yCol, jCol, true);
            }
        };
        final PoolFactory burstShotG = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new BurstPattern(self.game, self);
            }
            @Override
            public final void reset(final PatternEnemy obj, final int slot) {
                ((BurstPattern)obj).fireBurst(gCol, jCol, false);
            }
        };
        final PoolFactory spiralSpell = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new SpiralSpell(self.game, self);
            }
            @Override
            public final void reset(final PatternEnemy obj, final int slot) {
                ((SpiralSpell)obj).computeAspectScale(lCol);
            }
        };
        
        // The ring, random and flower spells all reset by firing with the same yCol and gCol pair.
        final PoolFactory ringSpell = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new RingSpell(self.game, self);
            }
            @Override
            public final void reset(final PatternEnemy obj, final int slot) {
                ((RingSpell)obj).fire(yCol, gCol);
            }
        };
        final PoolFactory ringShot = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
            	return new RingPattern(self.game, self);
            }
            @Override
            public final void reset(final PatternEnemy obj, final int slot) {
                ((RingPattern)obj).computeAspectScale(yCol);
            }
        };
        final PoolFactory randomSpell = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new RandomSpell(self.game, self);
            }
            @Override
            public final void reset(final PatternEnemy obj, final int slot) {
                ((RandomSpell)obj).fire(yCol, gCol);
            }
        };
        final PoolFactory flowerSpell = new PoolFactory() {
            @Override
            public final PatternEnemy newObject() {
                return new FlowerSpell(self.game, self);
            }
            @Override
            public final void reset(final PatternEnemy obj, final int slot) {
            	((FlowerSpell)obj).fire(yCol, gCol);
            }
        };
        
        // Computed once and shared by every chaser step below, so all of them use the same value
        // for the same difficulty.
        final float normal = byDifficulty(1f, 2f, 2.5f);
        
        startSequence();
        
        // A two-point cyclic path from left upper to right upper, walked by emitPath.
        final CyclicList<Vector2> curve = new CyclicList<Vector2>();
        curve.add(points.leftUpper);
        curve.add(points.rightUpper);
        emitter.label = "Shoot directed danmaku from sides";
        // The start and end hooks come in mirrored pairs: timed moves to x offsets -200 and 200,
        // then exits at angles 180 and 0.
        emitter.addStartHook(BulletFactory.a(-200, 0, 100, 100, Interpolation.f));
        emitter.addStartHook(BulletFactory.a(200, 0, 100, 100, Interpolation.f));
        emitter.addEndHook(BulletFactory.b(5, 180, 60, 60, Interpolation.e));
        emitter.addEndHook(BulletFactory.b(5, 0, 60, 60, Interpolation.e));
        emitter.configureImmediate(spiralShot, 2, 0, 1, 0);
        emitter.shape = new VerticalOffsetVector(game, 50);
        emitter.emitPath(curve);
        waitFrames(200);
        
        nextStep();
        emitter.label = "Directed big danmaku creator from top";
        // Five plain numbers select the angled straight entry: speed 15, end speed 4, angle 270,
        // 40 frames, wait 50.
        emitter.addStartHook(BulletFactory.a(15, 4, 270, 40, 50));
        emitter.configureImmediate(flowerSpell, 10, 20, 1, 0);
        emitter.shape = new VerticalOffsetVector(game, 50);
        // Random values between -5 and 5 are set alongside the vertical offset shape before
        // emitCurve runs.
        emitter.pattern = new RandomFloat(game, -5, 5);
        emitter.emitCurve(points.topLeft, points.topRight);
        waitFrames(200);
        
        nextStep();
        emitter.label = "Circle of Random Directions";
        // A timed move to (0, 300) over 80 frames with an 80-frame wait, followed by an exit at
        // angle 90 using Interpolation.a.
        emitter.addStartHook(BulletFactory.a(0, 300f, 80, 80, Interpolation.f));
        emitter.addEndHook(BulletFactory.b(3f, 90, 100, 100, Interpolation.a));
        emitter.configureImmediate(randomSpell, 2, 0, 1, 0);
        emitter.emitLine(points.topLeft, points.topRight);
        waitFrames(200);
        
        nextStep();
        emitter.label = "Shoot directed danmaku from sides";
        emitter.addStartHook(BulletFactory.a(0, 350, 100, 100, Interpolation.f));
        emitter.addEndHook(BulletFactory.b(3, 270, 60, 60, Interpolation.e));
        emitter.configureImmediate(spiralShot, 4, 0, 1, 0);
        emitter.shape = new VerticalOffsetVector(game, 50);
        emitter.emitLine(points.topLeftInner, points.topRightInner);
        waitFrames(200);
        
        nextStep();
        emitter.label = "Directed big snake";
        // Ring burst traced by position: count 60, minimum speed 360, random speed 5, spawn radius
        // 150, interval 0, tinted with yCol.core. The snake start and end sounds are passed as
        // spawn and fire sounds.
        emitter.addStartHook(BulletFactory.a(60, 360, 5f, 150, game.assets.sounds.snakeStart, game.assets.sounds.snakeEnd, 0, yCol.core));
        emitter.addEndHook(BulletFactory.b(5f, 180, 60, 120, Interpolation.e));
        emitter.addEndHook(BulletFactory.b(5f, 0, 60, 120, Interpolation.e));
        emitter.configureImmediate(burstShot, 2, 0, 1, 0);
        // The line runs between grid cells (-25, 20) and (25, 20), which are symmetric about the
        // grid's zero column.
        emitter.emitLine(grid.cell(-25, 20), grid.cell(25, 20));
        waitFrames(100);
        
        nextStep();
        emitter.label = "Directed mini walls";
        emitter.addStartHook(BulletFactory.a(0, 350, 50, 50, Interpolation.f));
        emitter.addEndHook(BulletFactory.b(5, 90, 60, 60, Interpolation.e));
        // The mini-wall steps share one hook pattern, a move to (0, 350) over 50 frames and an
        // exit at 90. Only the emit point changes from step to step.
        emitter.configureImmediate(spiralSpell, 1, 0, 1, 0);
        emitter.shape = new VerticalOffsetVector(game, 50);
        emitter.emitAt(points.topCenter);
        waitFrames(50);
        
        nextStep();
        emitter.label = "Directed big danmaku creator from left";
        // The same triple shot as the top variant, except the angle is 5 instead of 270, emitted
        // along the left edge.
        emitter.addStartHook(BulletFactory.a(15, 4, 5, 40, 50));
        emitter.configureImmediate(flowerSpell, 10, 20, 1, 0);
        emitter.shape = new VerticalOffsetVector(game, 50);
        emitter.pattern = new RandomFloat(game, -5, 5);
        emitter.emitCurve(points.leftUpper, points.leftLower);
        waitFrames(50);
        
        nextStep();
        emitter.label = "Directed mini walls";
        emitter.addStartHook(BulletFactory.a(0, 350, 50, 50, Interpolation.f));
        emitter.addEndHook(BulletFactory.b(5, 90, 60, 60, Interpolation.e));
        emitter.configureImmediate(spiralSpell, 1, 0, 1, 0);
        emitter.shape = new VerticalOffsetVector(game, 50);
        emitter.emitAt(points.topQuarterLeft);
        waitFrames(50);
        
        nextStep();
        emitter.label = "Character Chaser from top";
        // The chaser overload takes its arguments by position: x 5, y normal, count 100, speed 1,
        // spawn delay 1000000 frames, interval 100.
        emitter.addStartHook(BulletFactory.a(getCharDirectedVelocity, 5, normal, 100, 1, 1000000, 100));
        emitter.configureImmediate(ringSpell, 1, 0, 1, 0);
        emitter.emitAt(points.topCenterHigh);
        waitFrames(100);
        
        nextStep();
        emitter.label = "Directed mini walls";
        emitter.addStartHook(BulletFactory.a(0, 350, 50, 50, Interpolation.f));
        emitter.addEndHook(BulletFactory.b(5, 90, 60, 60, Interpolation.e));
        emitter.configureImmediate(spiralSpell, 1, 0, 1, 0);
        emitter.shape = new VerticalOffsetVector(game, 50);
        emitter.emitAt(points.topQuarterRight);
        waitFrames(50);
        
        nextStep();
        emitter.label = "Directed mini walls";
        emitter.addStartHook(BulletFactory.a(0, 350, 50, 50, Interpolation.f));
        emitter.addEndHook(BulletFactory.b(5, 90, 60, 60, Interpolation.e));
        emitter.configureImmediate(spiralSpell, 1, 0, 1, 0);
        emitter.shape = new VerticalOffsetVector(game, 50);
        emitter.emitAt(points.topEdgeLeft);
        waitFrames(50);
        
        nextStep();
        emitter.label = "Directed big snake";
        emitter.addStartHook(BulletFactory.a(60, 360, 5f, 150, game.assets.sounds.snakeStart, game.assets.sounds.snakeEnd, 0, yCol.core));
        emitter.addEndHook(BulletFactory.b(5f, 180, 60, 120, Interpolation.e));
        // The single-point snake keeps only the 180-degree exit hook, and configureImmediate is
        // given 1 instead of 2.
        emitter.configureImmediate(burstShot, 1, 0, 1, 0);
        emitter.emitAt(grid.cell(-25, 20));
        waitFrames(100);
        
        nextStep();
        emitter.label = "Character Chaser from top";
        emitter.addStartHook(BulletFactory.a(getCharDirectedVelocity, 5, normal, 100, 1, 1000000, 100));
        emitter.configureImmediate(ringSpell, 1, 0, 1, 0);
        emitter.emitAt(points.topCenter);
        waitFrames(50);
        
        nextStep();
        emitter.label = "Character Chaser from top";
        emitter.addStartHook(BulletFactory.a(getCharDirectedVelocity, 5, normal, 100, 1, 1000000, 100));
        // Uses the five-value int form of byDifficulty, unlike the three-float form used for
        // normal.
        emitter.configureImmediate(ringSpell, byDifficulty(2, 2, 2, 2, 4), 0, 1, 0);
        emitter.emitLine(points.topLeftInner, points.topRightInner);
        waitFrames(50);
        
        nextStep();
        emitter.label = "Circle creator";
        emitter.addStartHook(BulletFactory.a(0, 350, 80, 80, Interpolation.f));
        emitter.addEndHook(BulletFactory.b(3, 90, 100, 100, Interpolation.a));
        emitter.configureImmediate(ringShot, 1, 0, 1, 0);
        emitter.emitAt(points.topQuarterRight);
        waitFrames(50);
                
        nextStep();
        emitter.label = "Directed big danmaku creator from top left";
        emitter.addStartHook(BulletFactory.a(15, 4, 270, 40, 50));
        emitter.configureImmediate(flowerSpell, 10, 20, 1, 0);
        emitter.shape = new VerticalOffsetVector(game, 50);
        // Random values from 0 to 10 here, where the other flower steps use -5 to 5.
        emitter.pattern = new RandomFloat(game, 0, 10);
        emitter.emitCurve(points.cornerLeft, points.cornerInner);
        waitFrames(100);
        
        nextStep();
        emitter.label = "Directed big snake";
        emitter.addStartHook(BulletFactory.a(60, 360, 5f, 150, game.assets.sounds.snakeStart, game.assets.sounds.snakeEnd, 0, yCol.core));
        emitter.addEndHook(BulletFactory.b(5f, 180, 60, 120, Interpolation.e));
        emitter.addEndHook(BulletFactory.b(5f, 0, 60, 120, Interpolation.e));
        // burstShotG is used with 30 in the second configureImmediate slot. A circle-based
        // ChannelVector replaces the vertical offset shape for this line.
        emitter.configureImmediate(burstShotG, 3, 30, 1, 0);
        emitter.shape = new ChannelVector(game, new CircleGenerator(10));
        emitter.emitLine(grid.cell(-30, 30), grid.cell(30, 30));
        waitFrames(100);
        
        nextStep();
        emitter.label = "Character Chaser from top";
        emitter.addStartHook(BulletFactory.a(getCharDirectedVelocity, 5, normal, 100, 1, 1000000, 100));
        emitter.configureImmediate(ringSpell, byDifficulty(2, 3, 3, 3, 5), 0, 1, 0);
        emitter.emitLine(points.topLeftInner, points.topRightInner);
        waitFrames(100);
                
        nextStep();
        // A separate list with the same two points as curve, so this step does not share the
        // earlier path object.
        final CyclicList<Vector2> curve2 = new CyclicList<Vector2>();
        curve2.add(points.leftUpper);
        curve2.add(points.rightUpper);
        emitter.label = "Many Circle from side";
        emitter.addStartHook(BulletFactory.a(-200, 0, 100, 100, Interpolation.f));
        emitter.addStartHook(BulletFactory.a(200, 0, 100, 100, Interpolation.f));
        emitter.addEndHook(BulletFactory.b(5, 180, 60, 60, Interpolation.e));
        emitter.addEndHook(BulletFactory.b(5, 0, 60, 60, Interpolation.e));
        emitter.configureImmediate(ringShot, 2, 0, 1, 0);
        emitter.emitPath(curve2);
        // The longest wait in the script, 400 frames, comes after the two-sided ring emission.
        waitFrames(400);
                
        nextStep();
        emitter.label = "Directed big danmaku creator from top";
        emitter.addStartHook(BulletFactory.a(15, 4, 270, 40, 50));
        emitter.configureImmediate(flowerSpell, 10, 20, 1, 0);
        emitter.shape = new VerticalOffsetVector(game, 50);
        emitter.pattern = new RandomFloat(game, -5, 5);
        emitter.emitCurve(points.topLeft, points.topRight);
        waitFrames(100);
        
        nextStep();
        emitter.label = "Random Direction from top";
        emitter.addStartHook(BulletFactory.a(0, 400f, 60, 80, Interpolation.f));
        // The end hook here is a paced move rather than a b exit: dy -400 over 120 frames, wait
        // 300.
        emitter.addEndHook(BulletFactory.a(-400f, 120, 300, Interpolation.e));
        emitter.configureImmediate(randomSpell, 1, 0, 1, 0);
        emitter.emitAt(points.topCenter);
        waitFrames(150);
        
        nextStep();
        emitter.label = "Directed big danmaku creator from top";
        emitter.addStartHook(BulletFactory.a(15, 4, 270, 40, 50));
        emitter.configureImmediate(flowerSpell, 10, 20, 1, 0);
        emitter.shape = new VerticalOffsetVector(game, 50);
        emitter.pattern = new RandomFloat(game, -5, 5);
        emitter.emitCurve(points.topLeft, points.topRight);
        waitFrames(50);
        
        nextStep();
        emitter.label = "Directed big snake";
        emitter.addStartHook(BulletFactory.a(60, 360, 5f, 150, game.assets.sounds.snakeStart, game.assets.sounds.snakeEnd, 0, yCol.core));
        emitter.addEndHook(BulletFactory.b(5f, 180, 60, 120, Interpolation.e));
        emitter.configureImmediate(burstShot, 3, 0, 1, 0);
        // The last step emits and has no waitFrames before finishSequence closes the script.
        emitter.emitLine(grid.cell(-25, 20), grid.cell(25, 20));
        
        finishSequence();
    }
}
