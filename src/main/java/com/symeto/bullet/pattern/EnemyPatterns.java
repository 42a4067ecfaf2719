/*
 * Builds two chained bullet patterns for enemies, each assembled by a GameContext subclass. The
 * constructor builds the shot parameters, a sine Modifier over a Source that reads position.b, and
 * PooledTask shooters once. Each call to apply then creates a fresh chain of pooled links and
 * passes every link to the given sink. Each link gets an offset mover driven by the sine modifier
 * and a follow mover whose trigger runs one of the tasks. It also gets a grouped animate, delay
 * and fadeOut. When a task runs on a context that is not activated, it obtains AimedShots, parents
 * them to that context and hands them on with accept; fire only forwards to apply.
 */
package com.symeto.bullet.pattern;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.Utils.ExportedPoints;
import com.symeto.SymeTo.Utils.modifiers.Modifier;
import com.symeto.SymeTo.Utils.modifiers.Source;
import com.symeto.SymeTo.motion.Direction;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.spawn.GameContext;
import com.symeto.SymeTo.bullet.spawn.ObjectSink;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.effects.AimedShot.AimedParams;

public final class EnemyPatterns {
    /**
     * Each apply call builds a new 15-link chain, reusing the params, tasks and (when not
     * mirrored) the single sine modifier that the constructor made.
     */
    public static final class RingSpellPattern extends GameContext {
        private int shotGap;
        private float ringRadius;
        private int ringCount;
        private float ringSpeed;
        private float burstSpeed;
        private int burstCount;
        /**
         * Decides where the ring aimer comes from: one shared modifier with phase 0 built here, or
         * a new modifier with a random phase built on every apply call.
         */
        private final boolean mirrored;
        private float spreadSpeed;
        private Source aimSource;
        private Modifier sineAim;
        private PooledTask ringAttack;
        private PooledTask burstAttack;

        public RingSpellPattern(GameScreen game, GameStage stage, Color primary, Color secondary, boolean mirrored) {
            super(game, stage);
            shotGap = 2;
            ringRadius = 10.0F;
            ringCount = 5;
            ringSpeed = 30.0F;
            burstSpeed = 15.0F;
            burstCount = 1;
            this.mirrored = mirrored;
            // Used as the sine period in createSineAimer, so with 100 the wave repeats each time
            // the value read by aimSource moves by 100.
            spreadSpeed = 100;

            // The ring and burst params get equal size, color and amplitude but stay separate
            // objects, so changing one set leaves the other alone.
            final AimedParams ringParams = new AimedParams();
            ringParams.size = 7.0F;
            ringParams.color = primary;
            ringParams.amplitude = GameConstants.MAIN_AMPLITUDE;

            final AimedParams burstParams = new AimedParams();
            burstParams.size = 7.0F;
            burstParams.color = primary;
            burstParams.amplitude = GameConstants.MAIN_AMPLITUDE;

            // Smaller, secondary-colored params with the accent amplitude, used only for the two
            // angled shots in burstAttack.
            final AimedParams spreadParams = new AimedParams();
            spreadParams.size = 3.0F;
            spreadParams.color = secondary;
            spreadParams.amplitude = GameConstants.ACCENT_AMPLITUDE;

            // The one Source behind every sine aimer of this pattern, both the shared one and the
            // ones apply makes per call.
            aimSource = new Source() {
                @Override
                public final float get(Bullet2 context) {
                    return context.position.b;
                }
            };

            // When mirrored, sineAim stays null; apply never reads it then, because it replaces
            // ringAimer before use.
            if (!mirrored) {
                sineAim = createSineAimer(aimSource, 0.0F, spreadSpeed);
            }

            ringAttack = new PooledTask() {
                @Override
                public final void dispatch(Bullet2 context) {
                    // A context for which isActivated() is true gets no shot from this task.
                    if (context.isActivated()) {
                        return;
                    }
                    // The bound i <= 0 makes the body run exactly once, so each dispatch adds a
                    // single ring shot.
                    for (int i = 0; i <= 0; i++) {
                        // The shot is obtained from the pool, set up, parented and layered before
                        // accept, and only then registered as a pending child of the triggering
                        // context.
                        AimedShot bullet = game.charSelect.obtain(game, stage).init(ringParams);
                        bullet.setParent(context);
                        bullet.renderLayer = GameConstants.SHOT_LAYER;
                        accept(bullet);
                        context.addPendingChild(bullet);
                    }
                }
            };

            burstAttack = new PooledTask() {
                @Override
                public final void dispatch(Bullet2 context) {
                    if (context.isActivated()) {
                        return;
                    }
                    // Adds five shots around the context: an angled pair at (±4, 3) with the
                    // spread params, a side pair at (±2, 0) and a center shot at (0, 5) with the
                    // burst params. Each one passes 20 as the second init argument.
                    AimedShot angleA = game.charSelect.obtain(game, stage).init(spreadParams, 20);
                    angleA.setPosition(4.0F, 3.0F);
                    angleA.setParent(context);
                    angleA.renderLayer = GameConstants.SHOT_LAYER;
                    accept(angleA);
                    context.addPendingChild(angleA);
                    AimedShot angleB = game.charSelect.obtain(game, stage).init(spreadParams, 20);
                    angleB.setPosition(-4.0F, 3.0F);
                    angleB.setParent(context);
                    angleB.renderLayer = GameConstants.SHOT_LAYER;
                    accept(angleB);
                    context.addPendingChild(angleB);
                    AimedShot right = game.charSelect.obtain(game, stage).init(burstParams, 20);
                    right.setPosition(2.0F, 0.0F);
                    right.setParent(context);
                    right.renderLayer = GameConstants.SHOT_LAYER;
                    accept(right);
                    context.addPendingChild(right);
                    AimedShot left = game.charSelect.obtain(game, stage).init(burstParams, 20);
                    left.setPosition(-2.0F, 0.0F);
                    left.setParent(context);
                    left.renderLayer = GameConstants.SHOT_LAYER;
                    accept(left);
                    context.addPendingChild(left);
                    AimedShot center = game.charSelect.obtain(game, stage).init(burstParams, 20);
                    center.setPosition(0.0F, 5.0F);
                    center.setParent(context);
                    center.renderLayer = GameConstants.SHOT_LAYER;
                    accept(center);
                    context.addPendingChild(center);
                }
            };
        }

        /**
         * Returns sin(2π·phase + 2π·value/period)·10, so output stays in [-10, 10]. With phase 0
         * and period 100, value 25 gives sin(π/2)·10 = 10 and value 50 gives about 0. Phase counts
         * whole cycles, so 0.25 shifts the wave by a quarter period.
         */
        private Modifier createSineAimer(Source source, final float phase, final float period) {
            return new Modifier(source) {
                @Override
                public final float modify(float value) {
                    return (float) Math.sin(phase * 6.2831855F + value * 6.2831855F / period) * 10.0F;
                }
            };
        }

        @Override
        public final void apply(Bullet2 context, ObjectSink sink) {
            Modifier ringAimer = sineAim;
            if (mirrored) {
                // A random phase in [0, 1] starts each mirrored chain at a different point of the
                // wave, while its period stays spreadSpeed.
                ringAimer = createSineAimer(aimSource, game.inputHandler.randomRange(0.0F, 1.0F), spreadSpeed);
            }
            // Set only while null, so it keeps the first link. Every later link is then added as a
            // pending child of that first link, not of its predecessor.
            ManagedEntity lastCreated = null;
            // The int counter runs against the float bound for i = 0..14, giving 15 links.
            for (int i = 0; i < 15.0F; i++) {
                ManagedEntity bullet = game.charSelect.obtain(game, camera);
                bullet.drawable = false;
                bullet.queueForRemoval();
                bullet.setParent(context);
                // Steps y down by 0.35714287 (about 5/14) per link: i = 0 gives 5.0, i = 7 gives
                // 2.5 and i = 14 gives about 0.
                bullet.setPosition(0.0F, 5.0F - i * 0.35714287F);
                // All links of one chain share the same ringAimer instance, so they all read the
                // wave through one modifier.
                bullet.addAction(resources.movers.offsetWith(bullet, ringAimer));
                // the first link carries the burst, the others the ring shot
                bullet.addAction(resources.movers.follow(bullet, context,
                        Direction.FORWARD, 5.0F, true, true,
                        resources.triggers.trigger(bullet, i == 0 ? burstAttack : ringAttack)));

                // The argument list names 4 four times and 6 once; the result is passed to animate
                // as its third argument.
                int shaderColor = camera.pickRandom(4, 4, 4, 4, 6);
                // The fifth animate argument, i*3 + 60, grows from 60 for the first link to 102
                // for the last. The delay of 60 and the fadeOut come after it within the same
                // begin/end group.
                bullet.beginSequence();
                bullet.addAction(renderer.tweens.animate(bullet, 0.0f,
                        shaderColor,
                        AngleCache.ANGLE_90, i * 3 + 60, com.badlogic.gdx.math.Interpolation.d));
                bullet.delay(60);
                bullet.addAction(renderer.tweens.fadeOut(bullet));
                bullet.endSequence();

                // The first link keeps its default render layer; only the links after it get
                // SHOT_LAYER.
                if (lastCreated == null)
                    lastCreated = bullet;
                else {
                    lastCreated.addPendingChild(bullet);
                    bullet.renderLayer = GameConstants.SHOT_LAYER;
                }

                // Every link, the first included, goes to the sink in creation order, top link
                // first.
                sink.accept(bullet);
            }
        }

        /** FlowerSpell's name for apply: the links go to sink (the burst task) as it runs. */
        public final void fire(Bullet2 context, ObjectSink sink) {
            // Forwards the arguments unchanged, so fire and apply always have the same effect.
            apply(context, sink);
        }
    }

    /**
     * The constructor reads the bossFace point set and builds four param sets, a wobble modifier
     * and two tasks; each apply call makes a 75-link chain that reuses them.
     */
    public static final class TongueBossPattern extends GameContext {
        private int eyeCount;
        private float eyeSpeed;
        private int tongueCount;
        private float tongueRange;
        private float tongueLength;
        private int burstRows;
        private Modifier wobbleAim;
        /**
         * Read from the point sets once in the constructor; the tongue task reaches it through the
         * captured pattern reference.
         */
        final ExportedPoints points;
        private PooledTask eyeAttack;
        private PooledTask tongueAttack;

        public TongueBossPattern(GameScreen game, GameStage stage, Color mainColor, Color tongueColor, Color tipColor) {
            super(game, stage);
            eyeCount = 20;
            eyeSpeed = 30.0F;
            tongueCount = 50;
            tongueRange = 1500.0F;
            tongueLength = 75.0F;
            burstRows = 2;
            points = this.game.loader.pointSets.bossFace;
            // The four param sets are: eye burst size 15, tongue projectile size 12 (both
            // mainColor), tip size 8 in tipColor, and tongue body size 6 in tongueColor with the
            // trail amplitude.
            final AimedParams eyeBurst = new AimedParams();
            eyeBurst.size = 15.0F;
            eyeBurst.color = mainColor;
            eyeBurst.amplitude = GameConstants.MAIN_AMPLITUDE;
            final AimedParams tongueProjectile = new AimedParams();
            tongueProjectile.size = 12.0F;
            tongueProjectile.color = mainColor;
            tongueProjectile.amplitude = GameConstants.MAIN_AMPLITUDE;
            final AimedParams tipProjectile = new AimedParams();
            tipProjectile.size = 8.0F;
            tipProjectile.color = tipColor;
            tipProjectile.amplitude = GameConstants.ACCENT_AMPLITUDE;
            final AimedParams tongueBody = new AimedParams();
            tongueBody.size = 6.0F;
            tongueBody.color = tongueColor;
            tongueBody.amplitude = GameConstants.TRAIL_AMPLITUDE;

            Source tongueY = new Source() {
                @Override
                public final float get(Bullet2 context) {
                    return context.position.b;
                }
            };

            // These final locals let the anonymous task classes below reach this pattern and the
            // stage.
            final TongueBossPattern pattern = this;
            final GameStage stageRef = stage;

            // Returns sin(2π·value/300)·30, so it stays in [-30, 30]: value 75 gives 30 and value
            // 150 gives about 0. All 75 links of every chain share this one instance.
            wobbleAim = new Modifier(tongueY) {
                private float offset = 0;

                @Override
                public final float modify(float value) {
                    return (float) Math.sin(value * 6.2831855F / 300.0F + 0.0F) * 30.0F;
                }
            };

            eyeAttack = new PooledTask() {
                @Override
                public final void dispatch(Bullet2 self) {
                    // Each dispatch on a context that is not activated adds two eye bursts. Each
                    // burst is at an independent random offset in [-10, 10] on both axes, parented
                    // to that context.
                    if (!self.isActivated()) {
                        for (int i = 0; i < 2; i++) {
                            AimedShot burst = game.charSelect.obtain(game, stage).init(eyeBurst);
                            burst.setPosition(game.inputHandler.randomRange(-10.0F, 10.0F), game.inputHandler.randomRange(-10.0F, 10.0F));
                            burst.setParent(self);
                            burst.activateListeners();

                            accept(burst);
                        }
                    }
                }
            };

            tongueAttack = new PooledTask() {
                // These four values are computed once when the task is built; dispatch reads only
                // tongueX1.
                private int tongueX1 = Math.round(pattern.points.maxWhere("orderBottom", "tongue", 1));
                private int tongueY1 = Math.round(pattern.points.minWhere("orderBottom", "tongue", 1));
                private int tongueX0 = Math.round(pattern.points.maxWhere("orderBottom", "tongue", 0));
                private int tongueY0 = Math.round(pattern.points.minWhere("orderBottom", "tongue", 0));

                @Override
                public final void dispatch(Bullet2 self) {
                    if (!self.isActivated()) {
                        // Each point yields exactly one shot. The eye attribute is checked first,
                        // then tongue, and any other point becomes a small bullet, so a point with
                        // both attributes equal to 1 becomes an eye shot.
                        for (int i = 0; i < pattern.points.length; i++) {
                            if (pattern.points.attribute("eye", i) == 1.0f) {
                                AimedShot eyeBlast = game.charSelect.obtain(game, stageRef).init(tipProjectile, 20);
                                // Point coordinates are scaled by 0.8 with y negated: a point at
                                // (50, 20) lands at (40, -16) relative to the context.
                                eyeBlast.setPosition(pattern.points.positionX.a(i).floatValue() * 0.8F, -pattern.points.positionY.a(i).floatValue() * 0.8F);
                                eyeBlast.setParent(self);
                                eyeBlast.activateListeners();

                                accept(eyeBlast);
                            } else if (pattern.points.attribute("tongue", i) == 1.0f) {
                                int order = Math.round(pattern.points.attribute("orderBottom", i));
                                // The shift binds looser than the minus, so this is 2·(tongueX1 −
                                // order) + 60. With tongueX1 = 10 and order 4 it gives 72; an
                                // order above tongueX1 gives less than 60.
                                int tongueDelay = (this.tongueX1 - order << 1) + 60;

                                AimedShot tongueSegment = game.charSelect.obtain(game, stageRef).init(tongueBody, tongueDelay);
                                // Tongue segments sit 10 higher than the other shots: a point with
                                // y 20 lands at 10 − 16 = −6 instead of −16.
                                tongueSegment.setPosition(pattern.points.positionX.a(i).floatValue() * 0.8F, 10.0F
                                        - pattern.points.positionY.a(i).floatValue() * 0.8F);
                                tongueSegment.setParent(self);
                                tongueSegment.beginSequence();
                                // Each segment waits order + 80 before dissolving, so order 4
                                // waits 84 and higher orders dissolve later.
                                tongueSegment.delay(order + 80);
                                tongueSegment.addAction(pattern.renderer.tweens.dissolve(tongueSegment));
                                tongueSegment.endSequence();
                                tongueSegment.activateListeners();
                                accept(tongueSegment);
                            } else {
                                // The order is doubled before use: orderBottom 7 gives 14 as the
                                // init argument, where eye shots always get 20.
                                int order = Math.round(pattern.points.attribute("orderBottom", i)) << 1;
                                AimedShot smallBullet = game.charSelect.obtain(game, stageRef).init(tongueProjectile, order);
                                smallBullet.setPosition(pattern.points.positionX.a(i).floatValue() * 0.8F, -pattern.points.positionY.a(i).floatValue() * 0.8F);
                                smallBullet.setParent(self);
                                smallBullet.activateListeners();

                                accept(smallBullet);
                            }
                        }
                    }
                }
            };
        }

        @Override
        public final void apply(Bullet2 self, ObjectSink sink) {
            // The int counter runs against the float bound for i = 0..74, giving 75 links.
            for (int i = 0; i < 75.0F; i++) {
                Bullet mainShot = game.emitterPool.obtain(game, camera);
                mainShot.queueForRemoval();
                mainShot.activateListeners();
                mainShot.setParent(self);
                // Steps y down by 0.6756757 (about 50/74) per link: i = 0 gives 50, i = 37 gives
                // 25 and i = 74 gives about 0.
                mainShot.setPosition(0.0F, 50.0F - i * 0.6756757F);
                mainShot.addAction(resources.movers.offsetWith(mainShot, wobbleAim));
                // The first link triggers tongueAttack and every other link triggers eyeAttack;
                // the follow distance argument is 50 here against 5 in the ring pattern.
                mainShot.addAction(resources.movers.follow(mainShot, self,
                        Direction.FORWARD, 50.0F, true, true,
                        resources.triggers.trigger(mainShot, i == 0 ? tongueAttack : eyeAttack)));
                mainShot.beginSequence();
                // The fifth animate argument, i*5 + 120, runs from 120 for the first link to 490
                // for the last.
                mainShot.addAction(renderer.tweens.animate(mainShot, 0.0f,
                        20.0F,
                        AngleCache.ANGLE_90, i * 5 + 120, com.badlogic.gdx.math.Interpolation.d));
                // The delay before fadeOut grows by 2 per link, from 100 at i = 0 to 248 at i =
                // 74.
                mainShot.delay(100 + (i << 1));
                mainShot.addAction(renderer.tweens.fadeOut(mainShot));
                mainShot.endSequence();

                // Links here are not chained as pending children and get no render layer; each
                // goes to the sink directly.
                sink.accept(mainShot);
            }
        }

        /** BurstPattern's name for apply: the links go to sink (the burst item) as it runs. */
        public final void fire(Bullet2 self, ObjectSink sink) {
            apply(self, sink);
        }
    }
}
