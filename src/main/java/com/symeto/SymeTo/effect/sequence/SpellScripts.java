/*
 * Builds the Runnables that script an enemy's attack steps. Each build method copies its arguments
 * into final locals and returns an anonymous Runnable. When run, that Runnable either queues
 * actions on the PatternEnemy through stage.actionFactory or bullets, or hands everything to one
 * draw method on stage. Inside a run, the order of addAction and waitFrames calls is the order the
 * steps are queued. Several runs create a fresh BooleanState, pass it to a move action and add it
 * to the enemy right after; the nested AimedVolleyTask wraps the top-level task of that name.
 */
package com.symeto.SymeTo.effect.sequence;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.Utils.SpriteSequence;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.actions.ActionFactory2;
import com.symeto.SymeTo.bullet.factory.FactoryRegistry;
import com.symeto.SymeTo.effect.bullet.pattern.ArcTask;
import com.symeto.SymeTo.effect.bullet.pattern.LerpTask;
import com.symeto.SymeTo.effect.bullet.pattern.ResetTask;
import com.symeto.SymeTo.effect.bullet.pattern.ShotHook;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;
import com.symeto.SymeTo.effect.bullet.pattern.TweenTask;
import com.symeto.SymeTo.effect.bullet.pattern.WaitTask;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.geometry.PointGenerator;
import com.symeto.SymeTo.sound.SpritePool;
import com.symeto.effects.RingEffect;

public final class SpellScripts {
    /**
     * Factory registry used only by buildDirectedMove and buildRadialBurst, through its
     * trailFactory and rippleFactory; the other builders go through stage.actionFactory.
     */
    final FactoryRegistry bullets;
    private final ActionFactory2 settings;
    /**
     * Not final and package-private. The top-level tasks read it as owner.stage, and the Runnables
     * here that use it look it up when run rather than when built, so replacing it in between
     * changes which SpellCardEffects a pending Runnable uses.
     */
    SpellCardEffects stage;

    public SpellScripts(SpellCardEffects effects, ActionFactory2 actions, FactoryRegistry bulletFactory) {
        this.stage = effects;
        this.settings = actions;
        this.bullets = bulletFactory;
    }

    /**
     * Queues a full attack in this order: a glow orb with 40, a trail action driven by a ShotHook
     * in the shot color, a PALETTE_G move with 60, a 50-frame wait, the delayed draw, and finally
     * a scene action running a ResetTask.
     */
    public final Runnable buildCombinedAttack(PatternEnemy pe, GameStage gs, Color orbColor, Color shotColor) {
        final PatternEnemy patternEnemy = pe;
        final GameStage gameStage = gs;
        final Color glowColor = orbColor;
        final Color hookColor = shotColor;
        return new Runnable() {
            @Override
            public final void run() {
                stage.drawGlowOrb(patternEnemy, gameStage, glowColor, 40);
                patternEnemy.addAction(
                        stage.actionFactory.trailFactory.create(
                                new ShotHook(stage, gameStage, hookColor, patternEnemy)));
                patternEnemy.addAction(stage.actionFactory.bulletMoveFactory.create(
                        patternEnemy, stage.game.styles.colors.PALETTE_G, 60, Bullet.BubbleSize.LARGE, 40.0f));
                patternEnemy.waitFrames(50);
                stage.drawWithDelay(patternEnemy, gameStage);
                patternEnemy.addAction(
                        stage.actionFactory.sceneFactory.create(new ResetTask(stage, patternEnemy)));
            }
        };
    }

    /**
     * Same move shape as buildCombinedAttack, but with the core color and 45 in place of PALETTE_G
     * and 60, followed by a block drawn in middleStyle.
     */
    public final Runnable buildRetreat(PatternEnemy pe) {
        final PatternEnemy patternEnemy = pe;
        return new Runnable() {
            @Override
            public final void run() {
                patternEnemy.addAction(stage.actionFactory.bulletMoveFactory.create(
                        patternEnemy, stage.game.styles.colors.core, 45, Bullet.BubbleSize.LARGE, 40.0f));
                stage.drawBlock(patternEnemy, stage.middleStyle);
            }
        };
    }

    /**
     * The two waits add up to duration. With 60, the first waitFrames gets 60 - 30 = 30 and the
     * second a fixed 30, with the PALETTE_F move and the stronger shake queued between them. A
     * duration under 30 would hand a negative count to the first wait.
     */
    public final Runnable buildTimedVolley(PatternEnemy pe, GameStage gs) {
        final PatternEnemy patternEnemy = pe;
        final GameStage gameStage = gs;
        return new Runnable() {
            private int duration = 60;

            @Override
            public final void run() {
                int destroyMode = duration;
                // Read when run, before any action below is queued, and handed to drawBlockTail at
                // the end.
                int turnCount = patternEnemy.remaining;
                patternEnemy.addAction(stage.actionFactory.trailFactory.create(
                        new WaitTask(stage, gameStage, patternEnemy)));
                patternEnemy.addAction(stage.actionFactory.bulletMoveFactory.shake(patternEnemy, 10.0f, 30, Interpolation.a));
                stage.drawStyledBlock(patternEnemy, stage.bossStyle);
                patternEnemy.waitFrames(destroyMode - 30);
                patternEnemy.addAction(stage.actionFactory.bulletMoveFactory.create(
                        patternEnemy, stage.game.styles.colors.PALETTE_F, 50, Bullet.BubbleSize.LARGE, 40.0f));
                patternEnemy.addAction(stage.actionFactory.bulletMoveFactory.shake(patternEnemy, 25.0f, 10, Interpolation.a));
                patternEnemy.waitFrames(30);
                // The final move gets 0.0f and is queued before drawBlockTail receives the
                // remaining count read at the start.
                patternEnemy.addAction(stage.actionFactory.bulletMoveFactory.create(patternEnemy, 0.0f));
                stage.drawBlockTail(patternEnemy, stage.bossStyle, turnCount);
            }
        };
    }

    /**
     * Thin wrapper over drawGlowOrb with a caller-chosen last argument; buildCombinedAttack calls
     * the same method with 40.
     */
    public final Runnable buildForwardShot(PatternEnemy pe, GameStage gs, Color color, int life) {
        final PatternEnemy patternEnemy = pe;
        final GameStage gameStage = gs;
        final Color orbColor = color;
        final int count = life;
        return new Runnable() {
            @Override
            public final void run() {
                stage.drawGlowOrb(patternEnemy, gameStage, orbColor, count);
            }
        };
    }

    /**
     * Passes the fixed 100 from the duration field, together with the sprite pool and color, to
     * drawOrbAt.
     */
    public final Runnable buildLaserSweep(
            PatternEnemy pe, GameStage gs, SpritePool pool, Color color) {
        final PatternEnemy patternEnemy = pe;
        final GameStage gameStage = gs;
        final SpritePool spritePool = pool;
        final Color orbColor = color;
        return new Runnable() {
            private int duration = 100;

            @Override
            public final void run() {
                stage.drawOrbAt(patternEnemy, gameStage, spritePool, orbColor, duration);
            }
        };
    }

    /**
     * Forwards all six values to drawRingSpin unchanged. Inside this method the boolean parameter
     * named bullets hides the bullets field.
     */
    public final Runnable buildDelayedFire(
            PatternEnemy pe, boolean direction, int chargeTime, Rotation chargeColor, boolean bullets, Runnable onComplete) {
        final PatternEnemy patternEnemy = pe;
        final boolean clockwise = direction;
        final int frames = chargeTime;
        final Rotation rotation = chargeColor;
        final boolean withBullets = bullets;
        final Runnable runnable = onComplete;
        return new Runnable() {
            @Override
            public final void run() {
                stage.drawRingSpin(patternEnemy, clockwise, frames, rotation, withBullets, runnable);
            }
        };
    }

    /**
     * Same forwarding as buildDelayedFire plus the game stage, sprite sequence, color scheme and
     * sound, all passed to drawSpinAndTimed in parameter order; here too the boolean bullets
     * parameter hides the field.
     */
    public final Runnable buildComplexBarrage(
            PatternEnemy pe,
            GameStage gs,
            boolean direction,
            int chargeTime,
            Rotation chargeColor,
            boolean bullets,
            SpriteSequence sequence,
            ColorScheme ds,
            SoundPlayer chargeSound,
            Runnable onComplete) {
        final PatternEnemy patternEnemy = pe;
        final GameStage gameStage = gs;
        final boolean clockwise = direction;
        final int frames = chargeTime;
        final Rotation rotation = chargeColor;
        final boolean withBullets = bullets;
        final SpriteSequence spriteSequence = sequence;
        final ColorScheme colorScheme = ds;
        final SoundPlayer soundPlayer = chargeSound;
        final Runnable runnable = onComplete;
        return new Runnable() {
            @Override
            public final void run() {
                stage.drawSpinAndTimed(
                        patternEnemy,
                        gameStage,
                        clockwise,
                        frames,
                        rotation,
                        withBullets,
                        spriteSequence,
                        colorScheme,
                        soundPlayer,
                        runnable);
            }
        };
    }

    /**
     * Bobs the enemy in this order: a scene action with the rotation, a pulse, a move down by
     * offset, a 10-frame wait, a move back up by offset, and another 10-frame wait.
     */
    public final Runnable buildSweepFire(PatternEnemy pe, Rotation rotation1, float distance) {
        final PatternEnemy patternEnemy = pe;
        final Rotation rotation = rotation1;
        final float offset = distance;
        return new Runnable() {
            private int duration = 5;
            private int interval = 10;
            private int life = 0;
            private Runnable onComplete = null;

            @Override
            public final void run() {
                int downStep = duration;
                int upStep = interval;
                // Both vectors are rebuilt each run from the captured offset, one pointing
                // straight up and one straight down along y.
                Vector2 up = new Vector2(0.0f, offset);
                Vector2 down = new Vector2(0.0f, -offset);
                patternEnemy.addAction(
                        stage.actionFactory.sceneFactory.create(patternEnemy, rotation));
                patternEnemy.addAction(stage.actionFactory.bulletMoveFactory.pulse((TransformActor) patternEnemy));
                // The step value is offset divided by downStep, truncated and held at least 1. An
                // offset of 40 gives 40 / 5 = 8, an offset of 3 gives 0, which is raised to 1, and
                // a negative offset also ends at 1.
                patternEnemy.addAction(stage.actionFactory.sceneFactory.create(
                        patternEnemy, down, Math.max(1, (int) (offset / downStep)), Interpolation.f));
                patternEnemy.waitFrames(10);
                patternEnemy.waitFrames(0);
                // Uses upStep 10, so the same offset of 40 gives 4 here, half the downward value.
                patternEnemy.addAction(stage.actionFactory.sceneFactory.create(
                        patternEnemy, up, Math.max(1, (int) (offset / upStep)), Interpolation.e));
                patternEnemy.waitFrames(10);
            }
        };
    }

    /**
     * Passes the fixed 30 with the target point to drawBurst.
     */
    public final Runnable buildTargetedShot(PatternEnemy pe, GameStage gs, Vector2 target) {
        final PatternEnemy patternEnemy = pe;
        final GameStage gameStage = gs;
        final Vector2 targetPoint = target;
        return new Runnable() {
            private int duration = 30;
            private Runnable onComplete = null;

            @Override
            public final void run() {
                stage.drawBurst(patternEnemy, gameStage, targetPoint, duration);
            }
        };
    }

    /**
     * The speed argument is passed as the frames value to drawSweep, alongside a fixed fadeOut of
     * 100.
     */
    public final Runnable buildRingPattern(
            PatternEnemy pe, GameStage gs, PointGenerator pg, int speed, Runnable onArrive) {
        final PatternEnemy patternEnemy = pe;
        final GameStage gameStage = gs;
        final PointGenerator pointGenerator = pg;
        final int frames = speed;
        final Runnable runnable = onArrive;
        return new Runnable() {
            private float fadeOut = 100.0f;

            @Override
            public final void run() {
                stage.drawSweep(patternEnemy, gameStage, pointGenerator, fadeOut, frames, runnable);
            }
        };
    }

    /**
     * Moves the enemy toward a point from the generator and draws rings along the way. run reads
     * the enemy's coordinates twice, from getX/getY and from getPosition, before any action is
     * queued, so the halo and core rings get the position as it stood at run time.
     */
    public final Runnable buildBeamPattern(
            PatternEnemy pe,
            GameStage gs,
            PointGenerator pg,
            float startRadius,
            int chargeTime,
            Interpolation easing,
            RingEffect.Options options,
            Runnable onChargeComplete) {
        final PatternEnemy patternEnemy = pe;
        final GameStage gameStage = gs;
        final PointGenerator pointGenerator = pg;
        final float radius = startRadius;
        final int frames = chargeTime;
        final Interpolation curve = easing;
        final RingEffect.Options ringOptions = options;
        final Runnable runnable = onChargeComplete;
        return new Runnable() {
            private int phase = 0;
            private int updateCount = 0;

            @Override
            public final void run() {
                float x = patternEnemy.getX();
                float y = patternEnemy.getY();
                float x2 = patternEnemy.getPosition().getX();
                float y2 = patternEnemy.getPosition().getY();
                // One Vector2 is given to the TweenTask and later to the slide, so both work on
                // the same object; the slide is queued after the TweenTask's scene action.
                Vector2 target = new Vector2();
                TweenTask lerpTask = new TweenTask(stage, target, pointGenerator, patternEnemy, radius);
                patternEnemy.addAction(stage.actionFactory.sceneFactory.create(lerpTask));
                stage.drawHaloStyled(patternEnemy, gameStage, x, x2, ringOptions);
                patternEnemy.waitFrames(0);
                patternEnemy.addAction(
                        stage.actionFactory.sceneFactory.slide(patternEnemy, target, frames, curve));
                // Uses the same frame count the slide received.
                patternEnemy.waitFrames(frames);
                stage.drawCoreRings(patternEnemy, x, y, x2, y2, 10, runnable);
            }
        };
    }

    /**
     * Works like buildBeamPattern, with three differences. The point comes through a LerpTask at
     * drift 100, and an ArcTask runs as a trail toward the same target. The slide takes 1 with
     * Interpolation.a after waiting updateCount (60) frames.
     */
    public final Runnable buildWaveBarrage(
            PatternEnemy pe,
            GameStage gs,
            PointGenerator pg,
            int life,
            int fadeOut,
            float radius,
            SpriteSequence sequence,
            ColorScheme ds,
            Runnable onArrive) {
        final PatternEnemy patternEnemy = pe;
        final GameStage gameStage = gs;
        final PointGenerator pointGenerator = pg;
        final int lifeFrames = life;
        final int fadeFrames = fadeOut;
        final float arcRadius = radius;
        final SpriteSequence spriteSequence = sequence;
        final ColorScheme colorScheme = ds;
        final Runnable runnable = onArrive;
        return new Runnable() {
            private float drift = 100.0f;
            private int updateCount = 60;

            @Override
            public final void run() {
                float speed = drift;
                int delay = updateCount;
                float x = patternEnemy.getX();
                float y = patternEnemy.getY();
                float x2 = patternEnemy.getPosition().getX();
                float y2 = patternEnemy.getPosition().getY();
                // Shared by the ArcTask, the LerpTask and the final slide, all three holding the
                // same object.
                Vector2 target = new Vector2();
                ArcTask animationTask =
                        new ArcTask(
                                stage,
                                gameStage,
                                spriteSequence,
                                colorScheme,
                                lifeFrames,
                                fadeFrames,
                                target,
                                arcRadius,
                                delay);
                LerpTask lerpTask = new LerpTask(stage, target, pointGenerator, patternEnemy, speed);
                patternEnemy.addAction(stage.actionFactory.sceneFactory.create(lerpTask));
                stage.drawFlash(patternEnemy, gameStage, x, x2, 10);
                patternEnemy.addAction(stage.actionFactory.trailFactory.create(animationTask));
                // The wait equals the delay given to the ArcTask, 60 unless updateCount changes.
                patternEnemy.waitFrames(delay);
                patternEnemy.addAction(
                        stage.actionFactory.sceneFactory.slide(patternEnemy, target, 1, Interpolation.a));
                stage.drawCoreRings(patternEnemy, x, y, x2, y2, 10, runnable);
            }
        };
    }

    /**
     * Forwards the two float values unchanged to drawFlashBoost.
     */
    public final Runnable buildSpreadPattern(PatternEnemy pe, PointGenerator pg, float first, float second) {
        final PatternEnemy patternEnemy = pe;
        final PointGenerator pointGenerator = pg;
        final float firstValue = first;
        final float secondValue = second;
        return new Runnable() {
            @Override
            public final void run() {
                stage.drawFlashBoost(patternEnemy, pointGenerator, firstValue, secondValue);
            }
        };
    }

    /**
     * Queues a follow action, then a generator-driven move with drift 100, the caller's offset and
     * variance 10 under Interpolation.d, then its arrival flag.
     */
    public final Runnable buildDropPattern(PatternEnemy pe, PointGenerator pg, float distance) {
        final PatternEnemy patternEnemy = pe;
        final PointGenerator pointGenerator = pg;
        final float offset = distance;
        return new Runnable() {
            private float drift = 100.0f;
            private float variance = 10.0f;

            @Override
            public final void run() {
                // New flag per run; the move action receives it, and the same object is then added
                // to the enemy after the move.
                BooleanState booleanState = new BooleanState(false);
                patternEnemy.addAction(stage.actionFactory.bulletMoveFactory.follow((TransformActor) patternEnemy));
                patternEnemy.addAction(stage.actionFactory.sceneFactory.create(
                        patternEnemy, pointGenerator, drift, offset, variance, Interpolation.d, booleanState));
                patternEnemy.addAction(booleanState);
            }
        };
    }

    /**
     * Generator-driven move with drift 100 and variance 20. Unlike buildDropPattern and
     * buildAngledSpread, it queues no follow action first and passes no offset or angle.
     */
    public final Runnable buildEnemyMove(PatternEnemy pe, PointGenerator pg) {
        final PatternEnemy patternEnemy = pe;
        final PointGenerator pointGenerator = pg;
        return new Runnable() {
            private float drift = 100.0f;
            private float variance = 20.0f;

            @Override
            public final void run() {
                float speed = drift;
                float spread = variance;
                BooleanState booleanState = new BooleanState(false);
                patternEnemy.addAction(stage.actionFactory.sceneFactory.create(
                        patternEnemy, pointGenerator, speed, spread, Interpolation.d, booleanState));
                patternEnemy.addAction(booleanState);
            }
        };
    }

    /**
     * A follow action plus a generator-driven move with drift 100, variance 150 and the caller's
     * angle and easing, then the arrival flag.
     */
    public final Runnable buildAngledSpread(
            PatternEnemy pe,
            PointGenerator pg,
            float numAngle,
            Interpolation easing) {
        final PatternEnemy patternEnemy = pe;
        final PointGenerator pointGenerator = pg;
        final float angle = numAngle;
        final Interpolation curve = easing;
        return new Runnable() {
            private float drift = 100.0f;
            private float variance = 150.0f;

            @Override
            public final void run() {
                BooleanState booleanState = new BooleanState(false);
                patternEnemy.addAction(stage.actionFactory.bulletMoveFactory.follow((TransformActor) patternEnemy));
                patternEnemy.addAction(stage.actionFactory.sceneFactory.create(
                        patternEnemy,
                        pointGenerator,
                        drift,
                        variance,
                        angle,
                        curve,
                        booleanState));
                patternEnemy.addAction(booleanState);
            }
        };
    }

    /**
     * Overload picked by the second argument's type: a Vector2 here draws a flash toward the point
     * with a fixed 5.0f instead of queuing a move. A bare null second argument would not compile,
     * as both overloads match it.
     */
    public final Runnable buildEnemyMove(PatternEnemy pe, Vector2 target) {
        final PatternEnemy patternEnemy = pe;
        final Vector2 targetPoint = target;
        return new Runnable() {
            private float duration = 5.0f;

            @Override
            public final void run() {
                stage.drawFlashVec(patternEnemy, targetPoint, duration);
            }
        };
    }

    /**
     * The distance argument is passed as the move's speed value, between the target and the
     * easing; a follow action comes first and the arrival flag last.
     */
    public final Runnable buildPathSpread(
            PatternEnemy pe,
            Vector2 target,
            float distance,
            Interpolation easing) {
        final PatternEnemy patternEnemy = pe;
        final Vector2 targetPoint = target;
        final float speed = distance;
        final Interpolation curve = easing;
        return new Runnable() {
            @Override
            public final void run() {
                BooleanState booleanState = new BooleanState(false);
                patternEnemy.addAction(stage.actionFactory.bulletMoveFactory.follow((TransformActor) patternEnemy));
                patternEnemy.addAction(stage.actionFactory.sceneFactory.create(
                        patternEnemy, targetPoint, speed, curve, booleanState));
                patternEnemy.addAction(booleanState);
            }
        };
    }

    /**
     * Passes interval 30 and an arc of 360.0f with the shot count to drawTimedBurst.
     */
    public final Runnable buildIntervalShot(
            PatternEnemy pe, GameStage gs, int count) {
        final PatternEnemy patternEnemy = pe;
        final GameStage gameStage = gs;
        final int shots = count;
        return new Runnable() {
            private int interval = 30;
            private float arc = 360.0f;
            private SoundPlayer sound = null;
            private boolean spin = false;

            @Override
            public final void run() {
                stage.drawTimedBurst(patternEnemy, gameStage, interval, arc, shots);
            }
        };
    }

    /**
     * Forwards scale, sag, frame count and easing to stretchRing unchanged.
     */
    public final Runnable buildRadialShot(PatternEnemy pe, float scale, float sag, int count, Interpolation easing) {
        final PatternEnemy patternEnemy = pe;
        final float scaleValue = scale;
        final float sagValue = sag;
        final int frames = count;
        final Interpolation curve = easing;
        return new Runnable() {
            @Override
            public final void run() {
                stage.stretchRing(patternEnemy, scaleValue, sagValue, frames, curve);
            }
        };
    }

    /**
     * Queues one trail action for the given direction, built from the bullets registry rather than
     * from stage.actionFactory.
     */
    public final Runnable buildDirectedMove(PatternEnemy pe, Direction direction) {
        final PatternEnemy patternEnemy = pe;
        final Direction moveDirection = direction;
        return new Runnable() {
            @Override
            public final void run() {
                patternEnemy.addAction(
                        bullets.trailFactory.create(
                                patternEnemy, moveDirection));
            }
        };
    }

    /**
     * The follow action and the ripple come from the bullets registry. The closing waitFrames uses
     * the same life value as the ripple, so the wait matches the ripple's frame count.
     */
    public final Runnable buildRadialBurst(
            PatternEnemy pe, float first, float second,
            int life, Interpolation easing) {
        final PatternEnemy patternEnemy = pe;
        final float firstValue = first;
        final float secondValue = second;
        final int frames = life;
        final Interpolation curve = easing;
        return new Runnable() {
            @Override
            public final void run() {
                patternEnemy.addAction(bullets.trailFactory.follow((TransformActor) patternEnemy));
                patternEnemy.addAction(
                        bullets.rippleFactory.spawn(
                                patternEnemy, firstValue, secondValue, frames, curve));
                patternEnemy.waitFrames(frames);
            }
        };
    }

    /**
     * The volley that aims at the player: each run moves the enemy toward the player's current
     * position, as the top-level AimedVolleyTask does with a rectangle of no size around the ship.
     */
    public static final class AimedVolleyTask implements Runnable {
        private final SpellScripts owner;
        private final PatternEnemy enemy;
        /**
         * Read on each run, so the rectangle is built around the ship's position as it is at that
         * moment.
         */
        private final com.symeto.SymeTo.enemy.attack.PlayerShip player;
        /**
         * Passed through to every top-level task this builds, so they all advance one counter.
         */
        private final com.symeto.SymeTo.Utils.IntState counter;
        /**
         * Goes in as the top-level task's spread argument.
         */
        private final int seed;

        public AimedVolleyTask(SpellScripts scripts, PatternEnemy pe, com.symeto.SymeTo.enemy.attack.PlayerShip player,
                com.symeto.SymeTo.Utils.IntState counter, int seed) {
            this.owner = scripts;
            this.enemy = pe;
            this.player = player;
            this.counter = counter;
            this.seed = seed;
        }

        @Override
        public void run() {
            // Inside SpellScripts the plain name AimedVolleyTask means this nested class, so the
            // top-level class needs its full name; a new one is built and run on each call.
            new com.symeto.SymeTo.effect.sequence.AimedVolleyTask(owner, enemy,
                    new com.symeto.SymeTo.geometry.RectGenerator(player.position, 0f, 0f), counter, seed).run();
        }
    }
}
