/*
 * Third-phase pattern that, on each init, fires a ring of chained shots around an orbit offset
 * from the boss and rotated at random. step runs from 0 to 19; it widens the orbit by 20 per step,
 * adds one arm every three steps, and feeds t into the speed and colour applies. At step 0 two new
 * colour schemes are pulled from the cyclic list. Each arm is an outer AimedShot that moves by a
 * random dist and back, trailed by five attached inner shots, each delayed by one more frame and
 * given its own speed. aimedA.speed and aimedB.speed are rewritten in place, so the shared param
 * objects change on every call.
 */
package com.symeto.pattern.boss;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.geometry.CircleGenerator;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

final class BossStage2$7 extends PooledItem {

    private BossStage2 owner;
    private GameScreen game;
    private CyclicList colorCycle;
    private AimedShot.AimedParams aimedA;
    private GameStage config;
    private AimedShot.AimedParams aimedB;
    /**
     * The orbit's first component is 50 at step 0 and reaches 50 + 19*20 = 430 at step 19.
     */
    private final float baseRadius;
    private int step;
    private final Vector2 orbit;
    private final CircleGenerator spawnRange;
    /**
     * These stay null until the first step-0 call; step starts at 0, so the first init always
     * fills them before the colour reads.
     */
    private ColorScheme colorStart;
    private ColorScheme colorEnd;

    BossStage2$7(BossStage2 owner, GameScreen game, CyclicList colorCycle,
                 AimedShot.AimedParams aimedA, GameStage config, AimedShot.AimedParams aimedB) {
        baseRadius = 50.0F;
        step = 0;
        orbit = new Vector2();
        spawnRange = new CircleGenerator(2.0F);
        colorStart = null;
        colorEnd = null;
        this.owner = owner;
        this.game = game;
        this.colorCycle = colorCycle;
        this.aimedA = aimedA;
        this.config = config;
        this.aimedB = aimedB;
    }

    @Override
    public final void init() {
        orbit.a(baseRadius + step * 20.0F, 0.0F);
        orbit.d(game.inputHandler.randomFloat(0.0F, 360.0F));
        if(step == 0) {
            colorStart = (ColorScheme) colorCycle.next();
            colorEnd = (ColorScheme) colorCycle.next();
        }
        // arms is 5 for steps 0–2, 6 for steps 3–5, and so on up to 5 + 19/3 = 11 at step 19,
        // using integer division.
        int arms = 5 + step / 3;
        // t reaches 1 at step 19 (19 / 19.0F).
        float   t   = step / 19.0F;
        aimedA.speed = Interpolation.k_2.apply(15.0F, 8.0F, t);
        // The J, K and L fields of the two glow colours are applied at t once per call, and every
        // shot of this call uses the same three values.
        float lr = Interpolation.j.apply(colorStart.glow.J, colorEnd.glow.J, t);
        float lg = Interpolation.j.apply(colorStart.glow.K, colorEnd.glow.K, t);
        float lb = Interpolation.j.apply(colorStart.glow.L, colorEnd.glow.L, t);

        for(int outer = 0; outer < arms; ++outer) {
            AimedShot outerShot = game.charSelect.obtain(game, config).configure(aimedA);
            Vector2 offset = spawnRange.sample(game.inputHandler, false);
            outerShot.placeAt(owner.position.a + orbit.a + offset.a,
                         owner.position.b + orbit.b + offset.b);
            outerShot.addAction(owner.bulletActions.paths.scaleIn(
                    outerShot, 100.0F, 4));
            // dist is drawn per arm between 50 and 80, and interimTime is dist / 3 truncated; for
            // example, 65 gives 21 frames.
            float dist = game.inputHandler.randomFloat(50.0F, 80.0F);
            int interimTime = (int) (dist / 3.0F);
            outerShot.beginGroup();
            // The outer group resets motion, moves by dist, waits, colours, moves back by -dist,
            // and waits again, so it ends where it started relative to its spawn point.
            outerShot.addAction(owner.actions.motion.resetMotion(
                    outerShot));
            outerShot.addAction(owner.actions.motion.moveBy(
                    outerShot, 0.0F, dist, interimTime, Interpolation.f));
            outerShot.waitFrames(interimTime);
            outerShot.addAction(owner.actions.visuals.colorTo(
                    outerShot, lr, lg, lb, interimTime, Interpolation.d));
            outerShot.addAction(owner.actions.motion.moveBy(
                    outerShot, 0.0F, -dist, interimTime, Interpolation.e));
            outerShot.waitFrames(interimTime);
            outerShot.endGroup();

            // each trailing shot is chained to the one before it
            Bullet2 chainHandle = outerShot;
            for(int inner = 0; inner < 5; ++inner) {
                // The third argument runs 0.2, 0.4, 0.6, 0.8 and 1.0 for inner 0 to 4 and reuses
                // aimedA.speed set above, so aimedB changes for each inner shot.
                aimedB.speed = Interpolation.e.apply(
                        aimedA.speed, aimedA.speed * 0.4F, (inner + 1) / 5.0F);
                AimedShot innerShot = game.charSelect.obtain(game, config).configure(aimedB);
                innerShot.setPosition(outerShot.position);
                // Only the inner shots are moved to the trail layer and made non-grazeable; the
                // outer shot keeps its settings from configure.
                innerShot.drawLayer = GameConstants.TRAIL_LAYER;
                innerShot.grazeable = false;
                innerShot.addAction(owner.bulletActions.paths.scaleIn(
                        innerShot, 100.0F, 4));
                innerShot.beginGroup();
                innerShot.addAction(owner.actions.motion.resetMotion(innerShot));
                // The wait of inner + 1 frames staggers the chain: inner 0 starts one frame late
                // and inner 4 five frames late.
                innerShot.waitFrames(inner + 1);
                innerShot.addAction(owner.actions.motion.moveBy(
                        innerShot, 0.0F, dist, interimTime, Interpolation.f));
                innerShot.waitFrames(interimTime);
                innerShot.addAction(owner.actions.visuals.colorTo(
                        innerShot, lr, lg, lb, interimTime, Interpolation.d));
                innerShot.addAction(owner.actions.motion.moveBy(
                        innerShot, 0.0F, -dist, interimTime, Interpolation.e));
                innerShot.waitFrames(interimTime);
                innerShot.addAction(owner.actions.spawning.activate(innerShot));
                innerShot.endGroup();
                chainHandle.attach(innerShot);
                spawn(innerShot);
                chainHandle = innerShot;
            }
            // The outer shot is spawned only after its five inner shots.
            spawn(outerShot);
            // The argument is 360 / arms, for example 72 with 5 arms and about 32.7 with 11.
            orbit.f(360.0F / arms);
        }
        // step wraps to 0 after 19, so every 20th call draws two new schemes from the list.
        step = (step + 1) % 20;
    }
}
